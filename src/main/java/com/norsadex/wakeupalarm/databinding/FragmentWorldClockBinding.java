/*
 * Binds the fragment_world_clock layout, whose root is a ConstraintLayout, to typed fields for an
 * app bar, a collapsing toolbar, a TextClock, a recycler, a button, progress and no-data views,
 * and two text views. The inflate overloads build the tree and pass its root to bind. bind finds
 * nine children in a fixed order and constructs the binding only when all nine exist. Otherwise it
 * throws a NullPointerException that names the first missing ID.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding class for {@link com.norsadex.wakeupalarm.R.layout#fragment_world_clock}.
 */
public final class FragmentWorldClockBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is the layout root itself, not a found child. bind casts it to
   * ConstraintLayout, so another root type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnAddTimezone;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final RecyclerView clockRecycler;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final MaterialTextView tvTimeZone;

  private FragmentWorldClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnAddTimezone,
      @NonNull TextClock clock, @NonNull RecyclerView clockRecycler,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout noDataLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView tvNoData,
      @NonNull MaterialTextView tvTimeZone) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddTimezone = btnAddTimezone;
    this.clock = clock;
    this.clockRecycler = clockRecycler;
    this.collapsingToolbar = collapsingToolbar;
    this.noDataLayout = noDataLayout;
    this.progressBar = progressBar;
    this.tvNoData = tvNoData;
    this.tvTimeZone = tvTimeZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's XML layout parameters are not applied
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root that bind needs. The
    // parent is used only for layout parameters, and addView below attaches the root when
    // requested. That call fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_world_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldClockBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Each null result breaks out with id holding the ID
    // just tried, and the views after it are not searched. The search covers only views below the
    // root.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAddTimezone;
      MaterialButton btnAddTimezone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTimezone == null) {
        break missingId;
      }

      id = R.id.clock;
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.clockRecycler;
      RecyclerView clockRecycler = ViewBindings.findChildViewById(rootView, id);
      if (clockRecycler == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // Nested containers such as this one are found because findChildViewById searches each
      // child's whole subtree, not just direct children.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // no_data_layout and progress_bar are app-wide IDs shared with other layouts. Only this tree
      // is searched, so views of the same name elsewhere do not count.
      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTimeZone;
      MaterialTextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field of the new instance refers to
      // a found view.
      return new FragmentWorldClockBinding((ConstraintLayout) rootView, appBarLayout, btnAddTimezone,
          clock, clockRecycler, collapsingToolbar, noDataLayout, progressBar, tvNoData,
          tvTimeZone);
    }
    // For example, if the lookups through progress_bar succeed and tvNoData is missing, id is
    // R.id.tvNoData, and tvTimeZone is never searched. The message then names that one resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
