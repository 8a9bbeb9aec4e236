/*
 * Binds the subscription screen layout to typed view references. inflate builds
 * R.layout.activity_subscription and passes the root to bind, which finds each required descendant
 * by id in a fixed order and fails on the first one absent. The root is exposed twice, through
 * getRoot and through the main field, and both point at the same ConstraintLayout. Besides plain
 * views, the layout must hold CardView, ScrollView and LottieAnimationView instances of the
 * declared types, or the typed assignments in bind throw.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norsadex.wakeupalarm.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds only final view references set at construction and has no listeners or other behavior of
 * its own.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView btnClose;

  /**
   * btnIap and paymentIndicatorLottie are typed as LottieAnimationView, so the views with these
   * ids must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView btnIap;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final CardView clMonthlyPurchase;

  @NonNull
  public final ConstraintLayout clUpgradeScreen;

  @NonNull
  public final CardView clYearlyPurchase;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ScrollView featureTable;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * bind assigns this straight from the root, so it is the same object as rootView and the value
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LottieAnimationView paymentIndicatorLottie;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvMonthTitle;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView tvYearTitle;

  /**
   * Private. bind calls it only after every lookup returned a view, and it stores the arguments as
   * given, so main and rootView arrive as the same reference.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnClose, @NonNull LottieAnimationView btnIap,
      @NonNull TextView btnRestore, @NonNull CardView clMonthlyPurchase,
      @NonNull ConstraintLayout clUpgradeScreen, @NonNull CardView clYearlyPurchase,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ScrollView featureTable, @NonNull LinearLayout header,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout main,
      @NonNull LottieAnimationView paymentIndicatorLottie, @NonNull TextView tvMonthPrice,
      @NonNull TextView tvMonthTitle, @NonNull TextView tvOffer, @NonNull TextView tvPrivacy,
      @NonNull TextView tvTerm, @NonNull TextView tvYearPrice, @NonNull TextView tvYearTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnIap = btnIap;
    this.btnRestore = btnRestore;
    this.clMonthlyPurchase = clMonthlyPurchase;
    this.clUpgradeScreen = clUpgradeScreen;
    this.clYearlyPurchase = clYearlyPurchase;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.featureTable = featureTable;
    this.header = header;
    this.linearLayout4 = linearLayout4;
    this.main = main;
    this.paymentIndicatorLottie = paymentIndicatorLottie;
    this.tvMonthPrice = tvMonthPrice;
    this.tvMonthTitle = tvMonthTitle;
    this.tvOffer = tvOffer;
    this.tvPrivacy = tvPrivacy;
    this.tvTerm = tvTerm;
    this.tvYearPrice = tvYearPrice;
    this.tvYearTitle = tvYearTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater generates no LayoutParams for the root from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams creation. Attaching is always deferred to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step records its id before searching, so when a lookup returns null the break leaves id
    // naming that view for the error message.
    missingId: {
      id = R.id.btnClose;
      ShapeableImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnIap;
      LottieAnimationView btnIap = ViewBindings.findChildViewById(rootView, id);
      if (btnIap == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.clMonthlyPurchase;
      CardView clMonthlyPurchase = ViewBindings.findChildViewById(rootView, id);
      if (clMonthlyPurchase == null) {
        break missingId;
      }

      id = R.id.clUpgradeScreen;
      ConstraintLayout clUpgradeScreen = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeScreen == null) {
        break missingId;
      }

      id = R.id.clYearlyPurchase;
      CardView clYearlyPurchase = ViewBindings.findChildViewById(rootView, id);
      if (clYearlyPurchase == null) {
        break missingId;
      }

      // constraintLayout and constraintLayout2 are distinct ids, each looked up on its own. A
      // layout with only one of them would fail on whichever is missing first in this order.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.featureTable;
      ScrollView featureTable = ViewBindings.findChildViewById(rootView, id);
      if (featureTable == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // There is no lookup for main because findChildViewById searches only the root's
      // descendants, so the root is cast directly instead. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the later lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // For example, if paymentIndicatorLottie were absent, the eleven earlier lookups pass, id
      // holds R.id.paymentIndicatorLottie, and the thrown message ends with its resource name,
      // while the text views after it are never checked.
      id = R.id.paymentIndicatorLottie;
      LottieAnimationView paymentIndicatorLottie = ViewBindings.findChildViewById(rootView, id);
      if (paymentIndicatorLottie == null) {
        break missingId;
      }

      id = R.id.tvMonthPrice;
      TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tvMonthTitle;
      TextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tvYearPrice;
      TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      id = R.id.tvYearTitle;
      TextView tvYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTitle == null) {
        break missingId;
      }

      // rootView is cast again here for the rootView argument. It already passed the same cast for
      // main, so this cast cannot fail at this point.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnClose, btnIap,
          btnRestore, clMonthlyPurchase, clUpgradeScreen, clYearlyPurchase, constraintLayout,
          constraintLayout2, featureTable, header, linearLayout4, main, paymentIndicatorLottie,
          tvMonthPrice, tvMonthTitle, tvOffer, tvPrivacy, tvTerm, tvYearPrice, tvYearTitle);
    }
    // Builds the message from the resource name of the last id tried, in package:type/entry form,
    // and throws a NullPointerException so no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
