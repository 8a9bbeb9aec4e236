/*
 * Wraps the location-permission dialog layout in an object whose public fields point at its two
 * buttons, a dot image and two text views. Both inflate overloads read the layout resource and
 * pass the resulting tree to bind. bind builds the instance only after it finds every required
 * child, so a returned binding never holds a null view.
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

public final class LayoutLocationPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnGrant;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final MaterialTextView tvNotification;

  @NonNull
  public final MaterialTextView tvNotificationDesc;

  private LayoutLocationPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnGrant,
      @NonNull ImageView ivDot2, @NonNull MaterialTextView tvNotification,
      @NonNull MaterialTextView tvNotificationDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGrant = btnGrant;
    this.ivDot2 = ivDot2;
    this.tvNotification = tvNotification;
    this.tvNotificationDesc = tvNotificationDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can derive layout params from
    // it while still returning the layout's own root. If it attached here, inflate would return
    // the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_location_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationPermissionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. For example, if btnCancel is
    // found but btnGrant is not, id still holds R.id.btnGrant when the block is left.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGrant;
      MaterialButton btnGrant = ViewBindings.findChildViewById(rootView, id);
      if (btnGrant == null) {
        break missingId;
      }

      id = R.id.ivDot2;
      ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      MaterialTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationDesc;
      MaterialTextView tvNotificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDesc == null) {
        break missingId;
      }

      return new LayoutLocationPermissionDialogBinding((ConstraintLayout) rootView, btnCancel,
          btnGrant, ivDot2, tvNotification, tvNotificationDesc);
    }
    // This is reached only through a break, so id names the first missing view, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
