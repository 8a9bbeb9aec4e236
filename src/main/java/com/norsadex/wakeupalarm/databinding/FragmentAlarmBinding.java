/*
 * Binds the fragment_alarm layout's recycler and its no_data_layout view to final fields. The
 * inflate overloads build the tree and pass the root to bind. bind looks up both children in order
 * and returns an instance only when both are found; otherwise it throws a NullPointerException
 * naming the missing ID.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;

/**
 * Binding class for {@link com.norsadex.wakeupalarm.R.layout#fragment_alarm}.
 */
public final class FragmentAlarmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView alarmRecycler;

  @NonNull
  public final LinearLayout noDataLayout;

  private FragmentAlarmBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView alarmRecycler, @NonNull LinearLayout noDataLayout) {
    this.rootView = rootView;
    this.alarmRecycler = alarmRecycler;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind. The optional parent only
    // shapes the root's layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the current lookup, so breaking out names the view that failed. If
    // alarmRecycler is missing, no_data_layout is never searched.
    missingId: {
      id = R.id.alarmRecycler;
      RecyclerView alarmRecycler = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecycler == null) {
        break missingId;
      }

      // R.id.no_data_layout is one app-wide value shared by several layouts, so the match depends
      // on which tree is searched.
      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      return new FragmentAlarmBinding((FrameLayout) rootView, alarmRecycler, noDataLayout);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
