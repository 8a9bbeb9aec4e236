/*
 * Binds one lap row of the item_lap layout: inflate creates the tree and bind fills three text
 * views, elapsed_time, lap_number and total_time, beside the LinearLayout root, throwing instead
 * of returning a partial binding.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;

/**
 * Binding class for {@link com.norsadex.wakeupalarm.R.layout#item_lap}.
 */
public final class ItemLapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final TextView lapNumber;

  @NonNull
  public final TextView totalTime;

  private ItemLapBinding(@NonNull LinearLayout rootView, @NonNull TextView elapsedTime,
      @NonNull TextView lapNumber, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.elapsedTime = elapsedTime;
    this.lapNumber = lapNumber;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout parameters from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachToParent true adds the row afterward and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_lap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order elapsed_time, lap_number, total_time, with id set before each, so if
      // only total_time is missing the exception names total_time.
      id = R.id.elapsed_time;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.lap_number;
      TextView lapNumber = ViewBindings.findChildViewById(rootView, id);
      if (lapNumber == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemLapBinding((LinearLayout) rootView, elapsedTime, lapNumber, totalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
