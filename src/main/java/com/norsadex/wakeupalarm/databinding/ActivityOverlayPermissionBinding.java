/*
 * Holds typed references to the views of the activity_overlay_permission layout. The inflate
 * overloads build the tree and pass its root to bind, which finds four required children by id in
 * a fixed order and throws, naming the first one absent, if any lookup fails. One more field
 * refers to the root itself, so getRoot and that field return the same ConstraintLayout.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityOverlayPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnOverLayPermission;

    @NonNull
    public final ImageView ivOverlay;

    /**
     * Same object as rootView, not a separate child.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ConstraintLayout overLayPermissionLay;

    @NonNull
    public final MaterialTextView tvDescription;

    private ActivityOverlayPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnOverLayPermission, @NonNull ImageView ivOverlay,
            @NonNull ConstraintLayout main, @NonNull ConstraintLayout overLayPermissionLay,
            @NonNull MaterialTextView tvDescription) {
        this.rootView = rootView;
        this.btnOverLayPermission = btnOverLayPermission;
        this.ivOverlay = ivOverlay;
        this.main = main;
        this.overLayPermissionLay = overLayPermissionLay;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root, not the parent, is returned and bound; the parent
        // only supplies layout params. With attachToParent true the parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_overlay_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOverlayPermissionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A break leaves this block with id holding the lookup that failed, so the throw below
        // names it. For example, if btnOverLayPermission is found but ivOverlay is not, the
        // message ends with a name of the form package:id/ivOverlay, and later views are not
        // checked.
        missingId: {
            id = R.id.btnOverLayPermission;
            MaterialButton btnOverLayPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnOverLayPermission == null) {
                break missingId;
            }

            id = R.id.ivOverlay;
            ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
            if (ivOverlay == null) {
                break missingId;
            }

            // No lookup is needed because this is the root cast to ConstraintLayout, so it can
            // never be missing. A root of another type throws a ClassCastException here, after the
            // first two lookups have passed and before the rest run.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.overLayPermissionLay;
            ConstraintLayout overLayPermissionLay = ViewBindings.findChildViewById(rootView, id);
            if (overLayPermissionLay == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            return new ActivityOverlayPermissionBinding((ConstraintLayout) rootView,
                    btnOverLayPermission, ivOverlay, main, overLayPermissionLay, tvDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
