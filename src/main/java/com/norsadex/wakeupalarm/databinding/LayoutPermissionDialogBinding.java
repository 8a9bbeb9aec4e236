/*
 * Binds the general permission dialog, which has a title, two buttons and two sections: phone call
 * and notification. Each section has a dot image, a heading and a description, and its
 * ConstraintLayout Group can show or hide that section's views together. Inflation goes through
 * bind, which resolves all eleven child views in declaration order. It builds the instance only if
 * every one of them exists, otherwise it throws with the first missing id. The object keeps no
 * state apart from these final references.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutPermissionDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnGrant;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivDot2;

  /**
   * A Group holds no content of its own; setting its visibility changes every view it references
   * in the ConstraintLayout, so one call hides a whole notification or phone-call section.
   */
  @NonNull
  public final Group notificationGroup;

  @NonNull
  public final Group phoneCallGroup;

  @NonNull
  public final MaterialTextView tvCallPhone;

  @NonNull
  public final MaterialTextView tvCallPhoneDesc;

  @NonNull
  public final MaterialTextView tvNotification;

  @NonNull
  public final MaterialTextView tvNotificationDesc;

  @NonNull
  public final MaterialTextView tvPermissionTitle;

  private LayoutPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnGrant,
      @NonNull ImageView ivDot, @NonNull ImageView ivDot2, @NonNull Group notificationGroup,
      @NonNull Group phoneCallGroup, @NonNull MaterialTextView tvCallPhone,
      @NonNull MaterialTextView tvCallPhoneDesc, @NonNull MaterialTextView tvNotification,
      @NonNull MaterialTextView tvNotificationDesc,
      @NonNull MaterialTextView tvPermissionTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGrant = btnGrant;
    this.ivDot = ivDot;
    this.ivDot2 = ivDot2;
    this.notificationGroup = notificationGroup;
    this.phoneCallGroup = phoneCallGroup;
    this.tvCallPhone = tvCallPhone;
    this.tvCallPhoneDesc = tvCallPhoneDesc;
    this.tvNotification = tvNotification;
    this.tvNotificationDesc = tvNotificationDesc;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is what reaches bind, because attachment to parent is done separately
    // by addView rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_permission_dialog, parent, false);
    // When attachToParent is true, parent must not be null; the one-argument overload always
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // With eleven lookups the order matters for diagnosis: if the layout lacked both ivDot2 and
    // tvPermissionTitle, only ivDot2 would be reported, because the search stops at the first
    // failure.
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

      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivDot2;
      ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.notificationGroup;
      Group notificationGroup = ViewBindings.findChildViewById(rootView, id);
      if (notificationGroup == null) {
        break missingId;
      }

      id = R.id.phoneCallGroup;
      Group phoneCallGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallGroup == null) {
        break missingId;
      }

      id = R.id.tvCallPhone;
      MaterialTextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tvCallPhoneDesc;
      MaterialTextView tvCallPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhoneDesc == null) {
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

      id = R.id.tvPermissionTitle;
      MaterialTextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutPermissionDialogBinding((ConstraintLayout) rootView, btnCancel, btnGrant,
          ivDot, ivDot2, notificationGroup, phoneCallGroup, tvCallPhone, tvCallPhoneDesc,
          tvNotification, tvNotificationDesc, tvPermissionTitle);
    }
    // id is the last value assigned before the break, so the message names the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
