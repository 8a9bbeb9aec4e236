/*
 * Binds the fragment_stop_watch layout: the button row, the count text, four text views named as
 * buttons, the no-data view, a progress bar and a recycler. The inflate overloads build the tree
 * and pass its root to bind. bind checks each of the nine IDs in order. It constructs the binding
 * only when all nine are found, so its fields are never null afterward. The first missing ID ends
 * the search with a NullPointerException that carries the resource name.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;

/**
 * Binding class for {@link com.norsadex.wakeupalarm.R.layout#fragment_stop_watch}.
 */
public final class FragmentStopWatchBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It must be a FrameLayout, because bind casts the root view to that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView lapButton;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView stopButton;

  @NonNull
  public final RecyclerView stopwatchRecycler;

  private FragmentStopWatchBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull TextView countDownText,
      @NonNull TextView lapButton, @NonNull LinearLayout noDataLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView resetButton,
      @NonNull TextView startButton, @NonNull TextView stopButton,
      @NonNull RecyclerView stopwatchRecycler) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.countDownText = countDownText;
    this.lapButton = lapButton;
    this.noDataLayout = noDataLayout;
    this.progressBar = progressBar;
    this.resetButton = resetButton;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.stopwatchRecycler = stopwatchRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStopWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not generated for any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the stop-watch root itself, not the parent.
    // Attaching is done separately by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_stop_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopWatchBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's ID. The views after it are never searched. findChildViewById matches descendants of
    // the root only, not the root itself.
    missingId: {
      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.lap_button;
      TextView lapButton = ViewBindings.findChildViewById(rootView, id);
      if (lapButton == null) {
        break missingId;
      }

      // This ID and several others here, such as start_button, are app-wide values also used in
      // other layouts. Each binding finds them only within its own tree.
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

      id = R.id.reset_button;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      TextView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.stopwatch_recycler;
      RecyclerView stopwatchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchRecycler == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null, so every constructor argument is a
      // found view.
      return new FragmentStopWatchBinding((FrameLayout) rootView, buttonLayout, countDownText,
          lapButton, noDataLayout, progressBar, resetButton, startButton, stopButton,
          stopwatchRecycler);
    }
    // For example, if the first seven views are found but stop_button is missing, id is
    // R.id.stop_button and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
