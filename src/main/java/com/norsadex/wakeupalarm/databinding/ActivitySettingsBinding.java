/*
 * Binds the settings screen's layout to typed view references. inflate builds the view tree from
 * R.layout.activity_settings and hands its root to bind. bind looks up each required child by id
 * and, only if all are present, passes them to the private constructor, which stores them in final
 * fields. A caller either inflates a fresh tree or calls bind on a tree it already has, and
 * getRoot then returns the same root bind received. No view is looked up again after construction,
 * so the fields stay tied to the tree they came from.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances hold nothing but the view references, and no method changes them after construction.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root is kept apart from the children because ViewBindings.findChildViewById searches below
   * the root, not the root itself, so bind casts it instead of looking it up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor fills every public field below once, with a view that bind has already checked
   * for null, which is what makes the NonNull annotations hold.
   */
  @NonNull
  public final TextView appearanceText;

  @NonNull
  public final ShapeableImageView backIcon;

  @NonNull
  public final ConstraintLayout clBtnPremium;

  @NonNull
  public final LinearLayout consentPrivacyLayout;

  /**
   * Declared as the platform android.widget.Switch, so the view with this id in the layout must be
   * that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch darkModeSwitch;

  @NonNull
  public final LinearLayout displaySecondLayout;

  @NonNull
  public final AppCompatImageView icNext;

  @NonNull
  public final AppCompatImageView icReward;

  @NonNull
  public final ShapeableImageView languageIcon;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final ShapeableImageView modeIcon;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final ShapeableImageView privacyIcon;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final ShapeableImageView rateIcon;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView selectLanguageText;

  @NonNull
  public final ShapeableImageView shareIcon;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final Switch showSecondsSwitch;

  @NonNull
  public final LinearLayout themeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView tvGoPremium;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final ShapeableImageView volumeIcon;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final AppCompatSeekBar volumeSeekbar;

  /**
   * Private, so bind is the only way to build an instance. It assigns without checks and relies on
   * bind to have rejected any null lookup first.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appearanceText, @NonNull ShapeableImageView backIcon,
      @NonNull ConstraintLayout clBtnPremium, @NonNull LinearLayout consentPrivacyLayout,
      @NonNull Switch darkModeSwitch, @NonNull LinearLayout displaySecondLayout,
      @NonNull AppCompatImageView icNext, @NonNull AppCompatImageView icReward,
      @NonNull ShapeableImageView languageIcon, @NonNull LinearLayout languageLayout,
      @NonNull TextView languageText, @NonNull ShapeableImageView modeIcon,
      @NonNull TextView modeText, @NonNull TextView otherText,
      @NonNull ShapeableImageView privacyIcon, @NonNull LinearLayout privacyPolicyLayout,
      @NonNull ShapeableImageView rateIcon, @NonNull LinearLayout rateLayout,
      @NonNull TextView selectLanguageText, @NonNull ShapeableImageView shareIcon,
      @NonNull LinearLayout shareLayout, @NonNull Switch showSecondsSwitch,
      @NonNull LinearLayout themeLayout, @NonNull TextView titleText,
      @NonNull AppCompatTextView tvGoPremium, @NonNull AppCompatTextView tvInfo,
      @NonNull ShapeableImageView volumeIcon, @NonNull LinearLayout volumeLayout,
      @NonNull AppCompatSeekBar volumeSeekbar) {
    this.rootView = rootView;
    this.appearanceText = appearanceText;
    this.backIcon = backIcon;
    this.clBtnPremium = clBtnPremium;
    this.consentPrivacyLayout = consentPrivacyLayout;
    this.darkModeSwitch = darkModeSwitch;
    this.displaySecondLayout = displaySecondLayout;
    this.icNext = icNext;
    this.icReward = icReward;
    this.languageIcon = languageIcon;
    this.languageLayout = languageLayout;
    this.languageText = languageText;
    this.modeIcon = modeIcon;
    this.modeText = modeText;
    this.otherText = otherText;
    this.privacyIcon = privacyIcon;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.rateIcon = rateIcon;
    this.rateLayout = rateLayout;
    this.selectLanguageText = selectLanguageText;
    this.shareIcon = shareIcon;
    this.shareLayout = shareLayout;
    this.showSecondsSwitch = showSecondsSwitch;
    this.themeLayout = themeLayout;
    this.titleText = titleText;
    this.tvGoPremium = tvGoPremium;
    this.tvInfo = tvInfo;
    this.volumeIcon = volumeIcon;
    this.volumeLayout = volumeLayout;
    this.volumeSeekbar = volumeSeekbar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater creates no
   * LayoutParams for the root from its layout attributes, so whatever adds the root later must
   * supply them.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams matching it, and attaching
    // is always left false here. That keeps the returned View the layout's own root, which bind
    // requires, rather than the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true needs a non-null parent; with a
    // null parent addView would throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a missing or wrongly typed view fails the same way
    // whether the tree was just inflated or passed in directly.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block stands in for a chain of nested ifs. Each lookup stores its id in id
    // before searching, and break jumps past the return to the error code below with id still
    // naming the view that failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if several views are absent
      // only the earliest one in this sequence is reported.
      id = R.id.appearance_text;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view of another class under this id throws ClassCastException here rather than returning
      // null.
      TextView appearanceText = ViewBindings.findChildViewById(rootView, id);
      if (appearanceText == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ShapeableImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.clBtnPremium;
      ConstraintLayout clBtnPremium = ViewBindings.findChildViewById(rootView, id);
      if (clBtnPremium == null) {
        break missingId;
      }

      id = R.id.consent_privacy_layout;
      LinearLayout consentPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentPrivacyLayout == null) {
        break missingId;
      }

      // For example, if the layout had no dark_mode_switch, the four earlier lookups succeed, id
      // is set to R.id.dark_mode_switch, the null result breaks out, and the exception message
      // ends with that resource name.
      id = R.id.dark_mode_switch;
      Switch darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitch == null) {
        break missingId;
      }

      id = R.id.display_second_layout;
      LinearLayout displaySecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (displaySecondLayout == null) {
        break missingId;
      }

      id = R.id.icNext;
      AppCompatImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.icReward;
      AppCompatImageView icReward = ViewBindings.findChildViewById(rootView, id);
      if (icReward == null) {
        break missingId;
      }

      id = R.id.language_icon;
      ShapeableImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.language_layout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.mode_icon;
      ShapeableImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.mode_text;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.other_text;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.privacy_icon;
      ShapeableImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyIcon == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.rate_icon;
      ShapeableImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.select_language_text;
      TextView selectLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguageText == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ShapeableImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.show_seconds_switch;
      Switch showSecondsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showSecondsSwitch == null) {
        break missingId;
      }

      id = R.id.theme_layout;
      LinearLayout themeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvGoPremium;
      AppCompatTextView tvGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPremium == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      ShapeableImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      AppCompatSeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The root itself is cast, so a layout whose top
      // element is not a ConstraintLayout fails here with a ClassCastException even though every
      // child exists.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, appearanceText, backIcon,
          clBtnPremium, consentPrivacyLayout, darkModeSwitch, displaySecondLayout, icNext, icReward,
          languageIcon, languageLayout, languageText, modeIcon, modeText, otherText, privacyIcon,
          privacyPolicyLayout, rateIcon, rateLayout, selectLanguageText, shareIcon, shareLayout,
          showSecondsSwitch, themeLayout, titleText, tvGoPremium, tvInfo, volumeIcon, volumeLayout,
          volumeSeekbar);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message reads
    // like com.norsadex.wakeupalarm:id/dark_mode_switch rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
