/*
 * Binds the views of the fragment_after_call_view layout to typed final fields so callers reach
 * them without their own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds six required children by ID and throws a NullPointerException naming the first
 * one it cannot find. The constructor is private and bind is the only code that calls it, so every
 * field of a returned instance holds a view that was found.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;

/**
 * Binding class for {@link com.norsadex.wakeupalarm.R.layout#fragment_after_call_view
 * }.
 */
public final class FragmentAfterCallViewBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind casts the root to FrameLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionAddAlarm;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final AppCompatTextView tvSunInfo;

  @NonNull
  public final AppCompatImageView tvTempIndicator;

  @NonNull
  public final AppCompatTextView tvWeatherTitle;

  private FragmentAfterCallViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionAddAlarm, @NonNull Guideline guideLine,
      @NonNull LinearLayout noDataLayout, @NonNull AppCompatTextView tvSunInfo,
      @NonNull AppCompatImageView tvTempIndicator, @NonNull AppCompatTextView tvWeatherTitle) {
    this.rootView = rootView;
    this.actionAddAlarm = actionAddAlarm;
    this.guideLine = guideLine;
    this.noDataLayout = noDataLayout;
    this.tvSunInfo = tvSunInfo;
    this.tvTempIndicator = tvTempIndicator;
    this.tvWeatherTitle = tvWeatherTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAfterCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfterCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs.
    // The parent only supplies the root's layout parameters, and attaching is done by addView
    // below. If attachToParent is true and the parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_after_call_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAfterCallViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a miss breaks out of this labeled
    // block, so id then holds the first missing view. findChildViewById searches only below the
    // root. A found view of the wrong class fails with a ClassCastException at the assignment, not
    // with a break.
    missingId: {
      id = R.id.actionAddAlarm;
      LinearLayout actionAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (actionAddAlarm == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.tvSunInfo;
      AppCompatTextView tvSunInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSunInfo == null) {
        break missingId;
      }

      id = R.id.tvTempIndicator;
      AppCompatImageView tvTempIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTempIndicator == null) {
        break missingId;
      }

      id = R.id.tvWeatherTitle;
      AppCompatTextView tvWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTitle == null) {
        break missingId;
      }

      return new FragmentAfterCallViewBinding((FrameLayout) rootView, actionAddAlarm, guideLine,
          noDataLayout, tvSunInfo, tvTempIndicator, tvWeatherTitle);
    }
    // For example, if actionAddAlarm is found but guideLine is not, the break leaves id at
    // R.id.guideLine and the message ends with that resource's id/guideLine name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
