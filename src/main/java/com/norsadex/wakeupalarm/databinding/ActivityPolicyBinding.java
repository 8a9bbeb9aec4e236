/*
 * Holds typed references to five required views of the activity_policy layout. The inflate
 * overloads create the tree and pass its root to bind, which looks up each child by id in order
 * and either builds the holder or throws, naming the first view not found. The root must be a
 * ConstraintLayout, returned by getRoot.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;

public final class ActivityPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView appSubText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView policyText;

    @NonNull
    public final TextView startBtn;

    /**
     * Private, so every instance comes from bind and each view field is already known to be
     * non-null.
     */
    private ActivityPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameText,
            @NonNull TextView appSubText, @NonNull ImageView image, @NonNull TextView policyText,
            @NonNull TextView startBtn) {
        this.rootView = rootView;
        this.appNameText = appNameText;
        this.appSubText = appSubText;
        this.image = image;
        this.policyText = policyText;
        this.startBtn = startBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is attached by hand, which needs a
        // non-null parent when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPolicyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Any failed lookup breaks out of this block with id still set to it. For example, if the
        // first three views are found but policy_text is not, the thrown message ends with a name
        // of the form package:id/policy_text, and start_btn is never checked.
        missingId: {
            id = R.id.app_name_text;
            TextView appNameText = ViewBindings.findChildViewById(rootView, id);
            if (appNameText == null) {
                break missingId;
            }

            id = R.id.app_sub_text;
            TextView appSubText = ViewBindings.findChildViewById(rootView, id);
            if (appSubText == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.policy_text;
            TextView policyText = ViewBindings.findChildViewById(rootView, id);
            if (policyText == null) {
                break missingId;
            }

            id = R.id.start_btn;
            TextView startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            // The cast is reached only after all five lookups succeed; a root of another type
            // throws a ClassCastException here.
            return new ActivityPolicyBinding((ConstraintLayout) rootView, appNameText, appSubText,
                    image, policyText, startBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
