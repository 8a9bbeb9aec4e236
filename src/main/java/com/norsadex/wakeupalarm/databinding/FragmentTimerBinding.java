/*
 * Binds the fragment_timer layout's fourteen required children to final fields: three
 * NumberPickers, the layouts that hold them and the count display, a CircularProgressBar, and
 * several text views. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves the IDs one at a time in a fixed order. It creates the binding only when all fourteen
 * are found. The first ID that is not found stops the search, and the method throws a
 * NullPointerException whose message carries that ID's resource name.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Binding class for {@link com.norsadex.wakeupalarm.R.layout#fragment_timer}.
 */
public final class FragmentTimerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so the layout's root must be that
   * type or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final TextView countDownText;

  /**
   * Also a FrameLayout but a separate view. It was found below the root, because findChildViewById
   * never matches the root itself.
   */
  @NonNull
  public final FrameLayout countingLayout;

  @NonNull
  public final TextView finishTimeText;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final TextView lastColon;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final TextView pauseButton;

  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final NumberPicker secondPicker;

  @NonNull
  public final TextView secondsText;

  @NonNull
  public final TextView startButton;

  private FragmentTimerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull TextView cancelButton,
      @NonNull CircularProgressBar circularProgressBar, @NonNull TextView countDownText,
      @NonNull FrameLayout countingLayout, @NonNull TextView finishTimeText,
      @NonNull NumberPicker hourPicker, @NonNull TextView lastColon,
      @NonNull NumberPicker minutePicker, @NonNull TextView pauseButton,
      @NonNull LinearLayout pickerLayout, @NonNull NumberPicker secondPicker,
      @NonNull TextView secondsText, @NonNull TextView startButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.circularProgressBar = circularProgressBar;
    this.countDownText = countDownText;
    this.countingLayout = countingLayout;
    this.finishTimeText = finishTimeText;
    this.hourPicker = hourPicker;
    this.lastColon = lastColon;
    this.minutePicker = minutePicker;
    this.pauseButton = pauseButton;
    this.pickerLayout = pickerLayout;
    this.secondPicker = secondPicker;
    this.secondsText = secondsText;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no container-specific layout parameters, and the returned
    // tree stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the timer root for bind rather than the
    // parent. The parent, if any, only supplies layout parameters, and addView attaches the root
    // afterward. A null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerBinding bind(@NonNull View rootView) {
    int id;
    // Each step first writes the ID it is about to search into id, then breaks out of the labeled
    // block if the search returns null. The later lookups are skipped, and the error path reports
    // exactly the failing ID.
    missingId: {
      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      // The found view is cast to CircularProgressBar. A view with this ID but of another class
      // throws a ClassCastException here instead of taking the missing-ID path.
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.counting_layout;
      FrameLayout countingLayout = ViewBindings.findChildViewById(rootView, id);
      if (countingLayout == null) {
        break missingId;
      }

      id = R.id.finish_time_text;
      TextView finishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (finishTimeText == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.last_colon;
      TextView lastColon = ViewBindings.findChildViewById(rootView, id);
      if (lastColon == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.pause_button;
      TextView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.picker_layout;
      LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.second_picker;
      NumberPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      id = R.id.seconds_text;
      TextView secondsText = ViewBindings.findChildViewById(rootView, id);
      if (secondsText == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // All fourteen locals are non-null at this point, because each null check above would have
      // broken out first.
      return new FragmentTimerBinding((FrameLayout) rootView, buttonLayout, cancelButton,
          circularProgressBar, countDownText, countingLayout, finishTimeText, hourPicker,
          lastColon, minutePicker, pauseButton, pickerLayout, secondPicker, secondsText,
          startButton);
    }
    // For example, if the thirteen earlier views exist but start_button does not, id is
    // R.id.start_button and the message names that resource. getResourceName itself throws if the
    // ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
