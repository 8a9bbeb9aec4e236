/*
 * Binds the permission settings guide dialog: an allow button, a title, a description and a text
 * view for steps. The inflate overloads inflate the layout and hand the tree to bind. bind looks
 * up the four children and returns an instance only when all are present, otherwise it throws
 * naming the missing id.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutPermissionSettingsGuideDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAllow;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvPermissionAllowSteps;

  @NonNull
  public final MaterialTextView tvTitle;

  private LayoutPermissionSettingsGuideDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAllow, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvPermissionAllowSteps, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.tvDescription = tvDescription;
    this.tvPermissionAllowSteps = tvPermissionAllowSteps;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionSettingsGuideDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionSettingsGuideDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params, and bind
    // still receives the layout root itself.
    View root = inflater.inflate(R.layout.layout_permission_settings_guide_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionSettingsGuideDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.btnAllow;
      MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      // The ids here use underscores, for example tv_description, while the fields use camelCase.
      // Renaming an id in the layout means changing these R.id references, not the field names.
      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_permission_allow_steps;
      MaterialTextView tvPermissionAllowSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionAllowSteps == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new LayoutPermissionSettingsGuideDialogBinding((ConstraintLayout) rootView, btnAllow,
          tvDescription, tvPermissionAllowSteps, tvTitle);
    }
    // Reached only after a break, with id set to the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
