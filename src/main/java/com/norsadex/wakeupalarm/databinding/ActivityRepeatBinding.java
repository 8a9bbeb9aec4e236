/*
 * Binds the views of the activity_repeat layout to typed fields so callers reach them without
 * their own lookups. A caller either inflates the layout through one of the inflate overloads or
 * hands an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id and builds the object only when every one is present; the fields are final, so the
 * same view instances are returned for the object's whole life.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds one final reference per view id that bind requires; none can be null once an instance
 * exists, because the constructor is private and bind calls it only after every lookup has
 * succeeded.
 */
public final class ActivityRepeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backIcon;

  @NonNull
  public final CheckBox everydayCheck;

  @NonNull
  public final CheckBox fridayCheck;

  @NonNull
  public final CheckBox mondayCheck;

  @NonNull
  public final CheckBox neverCheck;

  @NonNull
  public final CheckBox saturdayCheck;

  @NonNull
  public final CheckBox sundayCheck;

  @NonNull
  public final CheckBox thursdayCheck;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox tuesdayCheck;

  @NonNull
  public final CheckBox wednesdayCheck;

  /**
   * Private, so instances come only from bind, which passes the views positionally in this
   * parameter order; reordering parameters here must be mirrored in the call at the end of bind.
   */
  private ActivityRepeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backIcon, @NonNull CheckBox everydayCheck,
      @NonNull CheckBox fridayCheck, @NonNull CheckBox mondayCheck, @NonNull CheckBox neverCheck,
      @NonNull CheckBox saturdayCheck, @NonNull CheckBox sundayCheck,
      @NonNull CheckBox thursdayCheck, @NonNull TextView titleText, @NonNull CheckBox tuesdayCheck,
      @NonNull CheckBox wednesdayCheck) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.everydayCheck = everydayCheck;
    this.fridayCheck = fridayCheck;
    this.mondayCheck = mondayCheck;
    this.neverCheck = neverCheck;
    this.saturdayCheck = saturdayCheck;
    this.sundayCheck = sundayCheck;
    this.thursdayCheck = thursdayCheck;
    this.titleText = titleText;
    this.tuesdayCheck = tuesdayCheck;
    this.wednesdayCheck = wednesdayCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterward: giving the parent still lets
    // the inflater build layout params for the root, and addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepeatBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed. Lookups run in alphabetical field order, so when several views
    // are missing the first in that order is named: with friday_check and title_text both absent,
    // the message reports friday_check.
    missingId: {
      id = R.id.back_icon;
      ShapeableImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.everyday_check;
      CheckBox everydayCheck = ViewBindings.findChildViewById(rootView, id);
      if (everydayCheck == null) {
        break missingId;
      }

      id = R.id.friday_check;
      CheckBox fridayCheck = ViewBindings.findChildViewById(rootView, id);
      if (fridayCheck == null) {
        break missingId;
      }

      id = R.id.monday_check;
      CheckBox mondayCheck = ViewBindings.findChildViewById(rootView, id);
      if (mondayCheck == null) {
        break missingId;
      }

      id = R.id.never_check;
      CheckBox neverCheck = ViewBindings.findChildViewById(rootView, id);
      if (neverCheck == null) {
        break missingId;
      }

      id = R.id.saturday_check;
      CheckBox saturdayCheck = ViewBindings.findChildViewById(rootView, id);
      if (saturdayCheck == null) {
        break missingId;
      }

      id = R.id.sunday_check;
      CheckBox sundayCheck = ViewBindings.findChildViewById(rootView, id);
      if (sundayCheck == null) {
        break missingId;
      }

      id = R.id.thursday_check;
      CheckBox thursdayCheck = ViewBindings.findChildViewById(rootView, id);
      if (thursdayCheck == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tuesday_check;
      CheckBox tuesdayCheck = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayCheck == null) {
        break missingId;
      }

      id = R.id.wednesday_check;
      CheckBox wednesdayCheck = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayCheck == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast requires the root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new ActivityRepeatBinding((ConstraintLayout) rootView, backIcon, everydayCheck,
          fridayCheck, mondayCheck, neverCheck, saturdayCheck, sundayCheck, thursdayCheck, titleText,
          tuesdayCheck, wednesdayCheck);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
