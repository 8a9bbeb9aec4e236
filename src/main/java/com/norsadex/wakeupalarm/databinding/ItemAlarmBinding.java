/*
 * Lets an alarm row reach its five child views through typed fields instead of repeated lookups:
 * each inflate overload turns item_alarm into views and passes the root to bind, which searches
 * the children in order and builds an instance only when all five exist, with getRoot returning
 * the FrameLayout row.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;

/**
 * Binds item_alarm, one alarm row: the card holds the time and repeat texts, the on/off switch and
 * the selection checkbox the adapter shows in its place while selecting.
 */
public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A framework Switch, so the view with id alarm_on_off_switch must be android.widget.Switch or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Switch alarmOnOffSwitch;

  @NonNull
  public final TextView alarmTimeText;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final CheckBox selectionCheck;

  private ItemAlarmBinding(@NonNull FrameLayout rootView, @NonNull Switch alarmOnOffSwitch,
      @NonNull TextView alarmTimeText, @NonNull CardView card, @NonNull TextView repeatText,
      @NonNull CheckBox selectionCheck) {
    this.rootView = rootView;
    this.alarmOnOffSwitch = alarmOnOffSwitch;
    this.alarmTimeText = alarmTimeText;
    this.card = card;
    this.repeatText = repeatText;
    this.selectionCheck = selectionCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the row is added to parent by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order is switch, time text, card, repeat text, checkbox, with id set before
      // each; if the card and the checkbox are both missing, the exception names card.
      id = R.id.alarm_on_off_switch;
      Switch alarmOnOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmOnOffSwitch == null) {
        break missingId;
      }

      id = R.id.alarm_time_text;
      TextView alarmTimeText = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeText == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.repeat_text;
      TextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.selection_check;
      CheckBox selectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheck == null) {
        break missingId;
      }

      // The row root must be a FrameLayout for this cast; any other root type throws
      // ClassCastException.
      return new ItemAlarmBinding((FrameLayout) rootView, alarmOnOffSwitch, alarmTimeText, card,
          repeatText, selectionCheck);
    }
    // Reached only after a break; it turns the last id tried into a readable resource name for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
