/*
 * Gives typed access to the views of the activity_set_alarm layout: three number pickers, label,
 * repeat, sound, snooze and vibrate rows with their texts and switches, a RecyclerView, two
 * FrameLayout containers and several icons. Both inflate overloads funnel into bind, which looks
 * up all twenty-three required children by id and constructs the object only when none is missing,
 * otherwise throwing with the name of the first absent view. Fields are final and set once in the
 * private constructor, so callers share these exact view instances for the binding's life and
 * reach the top ConstraintLayout through getRoot.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each public field maps to exactly one view id that bind requires; an instance exists only when
 * all of them were found, so callers never need null checks on these fields.
 */
public final class ActivitySetAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ShapeableImageView backIcon;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView doneIcon;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final LinearLayout pickerLayout;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager, so the
   * caller must supply both before items appear.
   */
  @NonNull
  public final RecyclerView recyclerViewWeekdays;

  @NonNull
  public final LinearLayout repeatLayout;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final TextView ringtoneText;

  @NonNull
  public final LinearLayout snoozeLayout;

  @NonNull
  public final Switch snoozeSwitch;

  @NonNull
  public final LinearLayout soundLayout;

  @NonNull
  public final NumberPicker statePicker;

  /**
   * Like divider, typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View timerView;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as AppCompatTextView, so the view under this id must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvSelectedDay;

  @NonNull
  public final LinearLayout vibrateLayout;

  @NonNull
  public final Switch vibrateSwitch;

  /**
   * Private and purely positional: bind passes twenty-three views in this order, so adding or
   * moving a view means changing this signature and the call at the end of bind together.
   */
  private ActivitySetAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull ShapeableImageView backIcon,
      @NonNull FrameLayout bannerContainer, @NonNull View divider,
      @NonNull ShapeableImageView doneIcon, @NonNull NumberPicker hourPicker,
      @NonNull LinearLayout labelLayout, @NonNull TextView labelText,
      @NonNull NumberPicker minutePicker, @NonNull LinearLayout pickerLayout,
      @NonNull RecyclerView recyclerViewWeekdays, @NonNull LinearLayout repeatLayout,
      @NonNull TextView repeatText, @NonNull TextView ringtoneText,
      @NonNull LinearLayout snoozeLayout, @NonNull Switch snoozeSwitch,
      @NonNull LinearLayout soundLayout, @NonNull NumberPicker statePicker,
      @NonNull View timerView, @NonNull TextView titleText, @NonNull AppCompatTextView tvSelectedDay,
      @NonNull LinearLayout vibrateLayout, @NonNull Switch vibrateSwitch) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backIcon = backIcon;
    this.bannerContainer = bannerContainer;
    this.divider = divider;
    this.doneIcon = doneIcon;
    this.hourPicker = hourPicker;
    this.labelLayout = labelLayout;
    this.labelText = labelText;
    this.minutePicker = minutePicker;
    this.pickerLayout = pickerLayout;
    this.recyclerViewWeekdays = recyclerViewWeekdays;
    this.repeatLayout = repeatLayout;
    this.repeatText = repeatText;
    this.ringtoneText = ringtoneText;
    this.snoozeLayout = snoozeLayout;
    this.snoozeSwitch = snoozeSwitch;
    this.soundLayout = soundLayout;
    this.statePicker = statePicker;
    this.timerView = timerView;
    this.titleText = titleText;
    this.tvSelectedDay = tvSelectedDay;
    this.vibrateLayout = vibrateLayout;
    this.vibrateSwitch = vibrateSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // then casts; attaching is done separately only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAlarmBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // Each lookup stores its id before searching so a break leaves the failing id behind for the
    // message. Lookups follow alphabetical field order, so if both snooze_switch and
    // vibrate_layout are absent, the exception names snooze_switch, and fixing it exposes the next
    // missing one on the following run.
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

      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.done_icon;
      ShapeableImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.picker_layout;
      LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase; each constant must match the layout's id exactly,
      // so renaming an id in the layout makes this reference fail to compile.
      id = R.id.recyclerViewWeekdays;
      RecyclerView recyclerViewWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWeekdays == null) {
        break missingId;
      }

      id = R.id.repeat_layout;
      LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.repeat_text;
      TextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.ringtone_text;
      TextView ringtoneText = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneText == null) {
        break missingId;
      }

      id = R.id.snooze_layout;
      LinearLayout snoozeLayout = ViewBindings.findChildViewById(rootView, id);
      if (snoozeLayout == null) {
        break missingId;
      }

      id = R.id.snooze_switch;
      Switch snoozeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (snoozeSwitch == null) {
        break missingId;
      }

      id = R.id.sound_layout;
      LinearLayout soundLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundLayout == null) {
        break missingId;
      }

      id = R.id.state_picker;
      NumberPicker statePicker = ViewBindings.findChildViewById(rootView, id);
      if (statePicker == null) {
        break missingId;
      }

      id = R.id.timerView;
      View timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvSelectedDay;
      AppCompatTextView tvSelectedDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDay == null) {
        break missingId;
      }

      id = R.id.vibrate_layout;
      LinearLayout vibrateLayout = ViewBindings.findChildViewById(rootView, id);
      if (vibrateLayout == null) {
        break missingId;
      }

      id = R.id.vibrate_switch;
      Switch vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeeded; the cast requires the layout root
      // to be a ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ActivitySetAlarmBinding((ConstraintLayout) rootView, adLayout, backIcon,
          bannerContainer, divider, doneIcon, hourPicker, labelLayout, labelText, minutePicker,
          pickerLayout, recyclerViewWeekdays, repeatLayout, repeatText, ringtoneText, snoozeLayout,
          snoozeSwitch, soundLayout, statePicker, timerView, titleText, tvSelectedDay,
          vibrateLayout, vibrateSwitch);
    }
    // Converts the failing numeric id into its package:type/name resource name so the
    // NullPointerException message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
