/*
 * Holds typed references to the seven required views of the activity_language layout. The inflate
 * overloads create the tree and hand its root to bind, which finds each child by id in a fixed
 * order and either builds the holder or throws, naming the first view not found. The root must be
 * a ConstraintLayout, and getRoot returns it.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is non-null after construction, since the private constructor is reached
     * only from bind once every lookup has succeeded.
     */
    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final ShapeableImageView backIcon;

    @NonNull
    public final FrameLayout bannerView;

    @NonNull
    public final ShapeableImageView doneIcon;

    @NonNull
    public final RecyclerView languageRecycler;

    @NonNull
    public final ShimmerFrameLayout shimmerLay;

    @NonNull
    public final TextView titleText;

    private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adLayout, @NonNull ShapeableImageView backIcon,
            @NonNull FrameLayout bannerView, @NonNull ShapeableImageView doneIcon,
            @NonNull RecyclerView languageRecycler, @NonNull ShimmerFrameLayout shimmerLay,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.backIcon = backIcon;
        this.bannerView = bannerView;
        this.doneIcon = doneIcon;
        this.languageRecycler = languageRecycler;
        this.shimmerLay = shimmerLay;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false, so the root itself is
        // returned and bound; it is attached by hand only on request. A true attachToParent with a
        // null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Leaving this block by break skips the return, and id still names the failing lookup. For
        // example, if ad_layout and back_icon are found but bannerView is not, the thrown message
        // ends with a resource name of the form package:id/bannerView. Views checked later are
        // never examined, so only the first missing one is reported.
        missingId: {
            id = R.id.ad_layout;
            FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.back_icon;
            ShapeableImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.bannerView;
            FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.done_icon;
            ShapeableImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
            if (doneIcon == null) {
                break missingId;
            }

            id = R.id.language_recycler;
            RecyclerView languageRecycler = ViewBindings.findChildViewById(rootView, id);
            if (languageRecycler == null) {
                break missingId;
            }

            id = R.id.shimmerLay;
            ShimmerFrameLayout shimmerLay = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLay == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast happens after all lookups pass; a root that is not a ConstraintLayout
            // raises a ClassCastException here.
            return new ActivityLanguageBinding((ConstraintLayout) rootView, adLayout, backIcon,
                    bannerView, doneIcon, languageRecycler, shimmerLay, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
