/*
 * Holds typed references to the thirteen required views of the activity_main layout, found once so
 * callers can use plain fields. An inflate overload builds the view tree from the layout and
 * passes its root to bind; bind can also wrap a tree inflated elsewhere. bind looks up every child
 * by id in the order listed and builds the holder only when all thirteen are found; otherwise it
 * throws a NullPointerException naming the first one that is absent. The root must be a
 * ConstraintLayout and is returned by getRoot.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norsadex.wakeupalarm.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private root of the bound tree, the same view passed to bind, reachable only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * None of the public view fields can be null: bind calls the private constructor only after
     * each of the thirteen lookups has returned a view.
     */
    @NonNull
    public final TextView actionOverlayPermission;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final ShapeableImageView addIcon;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ShapeableImageView closeButton;

    @NonNull
    public final ShapeableImageView deleteAlarmIcon;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout overlayViewLayout;

    @NonNull
    public final LottieAnimationView premium;

    @NonNull
    public final ShapeableImageView settingIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so every instance comes from bind with views that were already found.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView actionOverlayPermission, @NonNull FrameLayout adLayout,
            @NonNull ShapeableImageView addIcon, @NonNull FrameLayout bannerContainer,
            @NonNull BottomNavigationView bottomNavigation, @NonNull ShapeableImageView closeButton,
            @NonNull ShapeableImageView deleteAlarmIcon, @NonNull FrameLayout fragmentContainer,
            @NonNull LinearLayout headerLayout, @NonNull LinearLayout overlayViewLayout,
            @NonNull LottieAnimationView premium, @NonNull ShapeableImageView settingIcon,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionOverlayPermission = actionOverlayPermission;
        this.adLayout = adLayout;
        this.addIcon = addIcon;
        this.bannerContainer = bannerContainer;
        this.bottomNavigation = bottomNavigation;
        this.closeButton = closeButton;
        this.deleteAlarmIcon = deleteAlarmIcon;
        this.fragmentContainer = fragmentContainer;
        this.headerLayout = headerLayout;
        this.overlayViewLayout = overlayViewLayout;
        this.premium = premium;
        this.settingIcon = settingIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given layout params from a container;
        // the caller must place it, typically via getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater derive the root's layout
        // params from it while still returning the root rather than the parent. Attaching is done
        // separately below, and requires a non-null parent; a null parent with attachToParent true
        // throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and reaching
        // the throw with id set to that lookup. For example, if the first five views are found but
        // close_button is not, id is R.id.close_button and the message ends with a name of the
        // form package:id/close_button. Lookups after the failing one never run, so when several
        // views are missing only the earliest in this order is reported; reordering these steps
        // changes which one is named.
        missingId: {
            id = R.id.actionOverlayPermission;
            TextView actionOverlayPermission = ViewBindings.findChildViewById(rootView, id);
            if (actionOverlayPermission == null) {
                break missingId;
            }

            id = R.id.ad_layout;
            FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.add_icon;
            ShapeableImageView addIcon = ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }

            id = R.id.banner_container;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.close_button;
            ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.delete_alarm_icon;
            ShapeableImageView deleteAlarmIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteAlarmIcon == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.overlayViewLayout;
            LinearLayout overlayViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayViewLayout == null) {
                break missingId;
            }

            id = R.id.premium;
            LottieAnimationView premium = ViewBindings.findChildViewById(rootView, id);
            if (premium == null) {
                break missingId;
            }

            id = R.id.setting_icon;
            ShapeableImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingIcon == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast is reached only when all thirteen views were found; a root of another type
            // fails here with a ClassCastException rather than the missing-view message.
            return new ActivityMainBinding((ConstraintLayout) rootView, actionOverlayPermission,
                    adLayout, addIcon, bannerContainer, bottomNavigation, closeButton,
                    deleteAlarmIcon, fragmentContainer, headerLayout, overlayViewLayout, premium,
                    settingIcon, titleText);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
