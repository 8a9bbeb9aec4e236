/*
 * Binds a template row layout built around swipe action views from the swipeactionview library. It
 * exposes delete and send text views, an upper linear layout, a template text view and the root
 * again as the field root. The inflate overloads inflate the layout and pass it to bind. bind
 * resolves each child by id and returns an instance only when all of them are found.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;

import me.thanel.swipeactionview.MultiSwipeActionView;
import me.thanel.swipeactionview.SwipeActionView;

public final class LayoutTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final LinearLayout llUpper;

  @NonNull
  public final MultiSwipeActionView multiSwipeView;

  /**
   * Holds the same ConstraintLayout as rootView, so root and getRoot() are one view. The separate
   * field reflects an id on the layout's top element.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwipeActionView swipeView;

  @NonNull
  public final TextView tvTemplate;

  private LayoutTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnSend, @NonNull LinearLayout llUpper,
      @NonNull MultiSwipeActionView multiSwipeView, @NonNull ConstraintLayout root,
      @NonNull SwipeActionView swipeView, @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSend = btnSend;
    this.llUpper = llUpper;
    this.multiSwipeView = multiSwipeView;
    this.root = root;
    this.swipeView = swipeView;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; bind always gets the row's own root.
    View root = inflater.inflate(R.layout.layout_template, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.llUpper;
      LinearLayout llUpper = ViewBindings.findChildViewById(rootView, id);
      if (llUpper == null) {
        break missingId;
      }

      // Here, as with swipe_view, the layout id uses underscores while the field is camelCase, so
      // renames must match the R.id names.
      id = R.id.multi_swipe_view;
      MultiSwipeActionView multiSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (multiSwipeView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it cannot trigger the missing-view
      // path. The root must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.swipe_view;
      SwipeActionView swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      return new LayoutTemplateBinding((ConstraintLayout) rootView, btnDelete, btnSend, llUpper,
          multiSwipeView, root, swipeView, tvTemplate);
    }
    // id names the first lookup that returned null, because every failing check breaks out before
    // the next id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
