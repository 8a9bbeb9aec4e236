/*
 * Gives typed access to the views of the activity_app_consent layout. Either inflate creates the
 * tree and passes its root to bind, or a caller holding an existing root calls bind directly. bind
 * resolves fourteen children by ID in a fixed order and constructs the binding only when all of
 * them are present. The first absent ID ends the search with a NullPointerException naming that
 * resource.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norsadex.wakeupalarm.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityAppConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameText;

  /**
   * Held as an animation view rather than a button widget; this binding attaches no click
   * handling, so the code using the binding must do so.
   */
  @NonNull
  public final LottieAnimationView btnStart;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  /**
   * A Group whose visibility setting applies to every view it references, letting callers toggle a
   * block of views with one call.
   */
  @NonNull
  public final Group notificationGroup;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final MaterialTextView tvCallPhone;

  @NonNull
  public final MaterialTextView tvCallPhoneDesc;

  @NonNull
  public final MaterialTextView tvNotification;

  @NonNull
  public final MaterialTextView tvNotificationDesc;

  @NonNull
  public final MaterialTextView tvOverLay;

  @NonNull
  public final MaterialTextView tvOverlayDescription;

  @NonNull
  public final MaterialTextView tvPermissionTitle;

  /**
   * Reached only from bind, so every argument has already passed the null check.
   */
  private ActivityAppConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appNameText, @NonNull LottieAnimationView btnStart, @NonNull ImageView ivDot,
      @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull Group notificationGroup,
      @NonNull TextView policyText, @NonNull MaterialTextView tvCallPhone,
      @NonNull MaterialTextView tvCallPhoneDesc, @NonNull MaterialTextView tvNotification,
      @NonNull MaterialTextView tvNotificationDesc, @NonNull MaterialTextView tvOverLay,
      @NonNull MaterialTextView tvOverlayDescription,
      @NonNull MaterialTextView tvPermissionTitle) {
    this.rootView = rootView;
    this.appNameText = appNameText;
    this.btnStart = btnStart;
    this.ivDot = ivDot;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.notificationGroup = notificationGroup;
    this.policyText = policyText;
    this.tvCallPhone = tvCallPhone;
    this.tvCallPhoneDesc = tvCallPhoneDesc;
    this.tvNotification = tvNotification;
    this.tvNotificationDesc = tvNotificationDesc;
    this.tvOverLay = tvOverLay;
    this.tvOverlayDescription = tvOverlayDescription;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; the parent still shapes the
    // root's layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_app_consent, parent, false);
    // attachToParent true with a null parent fails on addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppConsentBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the code after the labeled block knows which one
    // failed.
    int id;
    missingId: {
      id = R.id.app_name_text;
      // Returns null for an absent ID instead of throwing, which the break-on-null pattern depends
      // on.
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.btnStart;
      // The same lookup-then-break step repeats for each remaining ID. Order decides which missing
      // view is reported: if ivDot1 and policy_text are both absent, the error names ivDot1.
      LottieAnimationView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivDot1;
      ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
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

      id = R.id.policy_text;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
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

      id = R.id.tvOverLay;
      MaterialTextView tvOverLay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverLay == null) {
        break missingId;
      }

      id = R.id.tvOverlayDescription;
      MaterialTextView tvOverlayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayDescription == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      MaterialTextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; a different root type throws
      // ClassCastException even after all fourteen lookups succeed.
      return new ActivityAppConsentBinding((ConstraintLayout) rootView, appNameText, btnStart,
          ivDot, ivDot1, ivDot2, notificationGroup, policyText, tvCallPhone, tvCallPhoneDesc,
          tvNotification, tvNotificationDesc, tvOverLay, tvOverlayDescription, tvPermissionTitle);
    }
    // Only a break reaches here; converting the numeric ID to its resource name makes the
    // exception message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
