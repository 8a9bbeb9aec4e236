/*
 * Binds the activity_alarm layout to typed fields. inflate builds the view tree from the layout
 * resource, optionally attaches it to a parent, and hands the root to bind. bind looks up every
 * required child by ID and passes them all to the private constructor. None of the views is
 * optional, so a layout lacking any listed ID makes bind throw rather than return a partial
 * binding. Once built, the final fields keep pointing at the same views for the binding's
 * lifetime.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;
import com.norsadex.wakeupalarm.view.RippleBackground;

/**
 * Implements ViewBinding, whose contract is the getRoot method below.
 */
public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSnooze;

  @NonNull
  public final TextView dateText;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout, so one field can show or hide several views together.
   */
  @NonNull
  public final Group groupSnooze;

  @NonNull
  public final Group groupTempData;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageFilterView ivDismiss;

  @NonNull
  public final AppCompatImageView ivMinusTime;

  @NonNull
  public final AppCompatImageView ivPlusTime;

  @NonNull
  public final AppCompatImageView ivSun;

  @NonNull
  public final ImageFilterView ivTempIndicator;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout llWeather;

  /**
   * A view class from this app's own view package rather than a platform widget.
   */
  @NonNull
  public final RippleBackground rlRipple;

  @NonNull
  public final TextClock textClock;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvSunInfo;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final AppCompatTextView tvWeatherTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSnooze, @NonNull TextView dateText,
      @NonNull Group groupSnooze, @NonNull Group groupTempData, @NonNull Guideline guideLine,
      @NonNull ImageFilterView ivDismiss, @NonNull AppCompatImageView ivMinusTime,
      @NonNull AppCompatImageView ivPlusTime, @NonNull AppCompatImageView ivSun,
      @NonNull ImageFilterView ivTempIndicator, @NonNull TextView labelText,
      @NonNull ConstraintLayout llWeather, @NonNull RippleBackground rlRipple,
      @NonNull TextClock textClock, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvSunInfo, @NonNull AppCompatTextView tvTemp,
      @NonNull AppCompatTextView tvWeatherTitle) {
    this.rootView = rootView;
    this.btnSnooze = btnSnooze;
    this.dateText = dateText;
    this.groupSnooze = groupSnooze;
    this.groupTempData = groupTempData;
    this.guideLine = guideLine;
    this.ivDismiss = ivDismiss;
    this.ivMinusTime = ivMinusTime;
    this.ivPlusTime = ivPlusTime;
    this.ivSun = ivSun;
    this.ivTempIndicator = ivTempIndicator;
    this.labelText = labelText;
    this.llWeather = llWeather;
    this.rlRipple = rlRipple;
    this.textClock = textClock;
    this.tvDesc = tvDesc;
    this.tvSunInfo = tvSunInfo;
    this.tvTemp = tvTemp;
    this.tvWeatherTitle = tvWeatherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which is the one case where a null parent is
    // allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even with attaching off so the inflater can build layout params for the
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any required view, bind throws NullPointerException instead of
    // returning.
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a failed lookup it still names that view for the error
    // message after the block.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and only completing
    // all eighteen lookups reaches the return. Order matters: if both date_text and tvTemp are
    // missing, the error names date_text.
    missingId: {
      id = R.id.btnSnooze;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when the ID is absent; the view type is inferred from the local variable.
      AppCompatTextView btnSnooze = ViewBindings.findChildViewById(rootView, id);
      if (btnSnooze == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.groupSnooze;
      Group groupSnooze = ViewBindings.findChildViewById(rootView, id);
      if (groupSnooze == null) {
        break missingId;
      }

      id = R.id.group_temp_data;
      Group groupTempData = ViewBindings.findChildViewById(rootView, id);
      if (groupTempData == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      ImageFilterView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ivMinusTime;
      AppCompatImageView ivMinusTime = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusTime == null) {
        break missingId;
      }

      id = R.id.ivPlusTime;
      AppCompatImageView ivPlusTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusTime == null) {
        break missingId;
      }

      id = R.id.ivSun;
      AppCompatImageView ivSun = ViewBindings.findChildViewById(rootView, id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.ivTempIndicator;
      ImageFilterView ivTempIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTempIndicator == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.llWeather;
      ConstraintLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.rlRipple;
      RippleBackground rlRipple = ViewBindings.findChildViewById(rootView, id);
      if (rlRipple == null) {
        break missingId;
      }

      id = R.id.text_clock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSunInfo;
      AppCompatTextView tvSunInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSunInfo == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      AppCompatTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvWeatherTitle;
      AppCompatTextView tvWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityAlarmBinding((ConstraintLayout) rootView, btnSnooze, dateText,
          groupSnooze, groupTempData, guideLine, ivDismiss, ivMinusTime, ivPlusTime, ivSun,
          ivTempIndicator, labelText, llWeather, rlRipple, textClock, tvDesc, tvSunInfo, tvTemp,
          tvWeatherTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
