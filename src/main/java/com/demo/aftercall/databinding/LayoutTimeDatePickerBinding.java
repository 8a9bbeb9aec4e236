/*
 * Holds the root and the three wheel pickers (date, hour and minutes) of the time and date picker
 * layout, so callers can reach them as fields. Either inflate overload inflates the layout and
 * hands its root to bind; bind can also be called on a root that is already inflated. bind finds
 * every child before it constructs anything, so a returned instance has all fields set, and a
 * missing child ends in an exception instead.
 */
package com.demo.aftercall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.demo.aftercall.R;
import com.demo.aftercall.datetimepicker.WheelPicker;

public final class LayoutTimeDatePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WheelPicker datePicker;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutesPicker;

  public LayoutTimeDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelPicker datePicker, @NonNull WheelPicker hourPicker,
      @NonNull WheelPicker minutesPicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.hourPicker = hourPicker;
    this.minutesPicker = minutesPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, so it returns the inflated
    // root rather than the parent, while the parent still supplies layout params; attaching is
    // done just below.
    View root = inflater.inflate(R.layout.layout_time_date_picker, parent, false);
    // With attachToParent true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.date_picker;
      WheelPicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      WheelPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutes_picker;
      WheelPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutTimeDatePickerBinding((ConstraintLayout) rootView, datePicker, hourPicker,
          minutesPicker);
    }
    // If date_picker is found but hour_picker is absent, id still holds R.id.hour_picker,
    // minutes_picker is never looked up, and the message names hour_picker by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
