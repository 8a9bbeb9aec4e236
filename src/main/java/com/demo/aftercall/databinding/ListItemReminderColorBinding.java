/*
 * Wraps the reminder color list item layout: a RelativeLayout root with two ImageViews and two
 * FrameLayouts as children. Both inflate overloads end in bind, which looks up the four ids in a
 * fixed order. Every field of a returned binding is non-null, because bind throws on the first id
 * it cannot find instead of constructing.
 */
package com.demo.aftercall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.demo.aftercall.R;

/**
 * The view references are fixed once the constructor runs, and the class keeps no other state, so
 * one instance belongs to one inflated item view.
 */
public final class ListItemReminderColorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView frameColorItem;

  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final ImageView frameMain1;

  @NonNull
  public final FrameLayout frameSelectedBack;

  public ListItemReminderColorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView frameColorItem, @NonNull FrameLayout frameMain,
      @NonNull ImageView frameMain1, @NonNull FrameLayout frameSelectedBack) {
    this.rootView = rootView;
    this.frameColorItem = frameColorItem;
    this.frameMain = frameMain;
    this.frameMain1 = frameMain1;
    this.frameSelectedBack = frameSelectedBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReminderColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReminderColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the item itself, so root is the item view and not
    // the parent; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.list_item_reminder_color, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReminderColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.frame_color_item;
      ImageView frameColorItem = ViewBindings.findChildViewById(rootView, id);
      if (frameColorItem == null) {
        break missingId;
      }

      id = R.id.frameMain;
      FrameLayout frameMain = ViewBindings.findChildViewById(rootView, id);
      if (frameMain == null) {
        break missingId;
      }

      id = R.id.frameMain1;
      // Each lookup result is cast to its declared type, so a view with this id that is not an
      // ImageView fails with ClassCastException rather than yielding null.
      ImageView frameMain1 = ViewBindings.findChildViewById(rootView, id);
      if (frameMain1 == null) {
        break missingId;
      }

      id = R.id.frame_selected_back;
      FrameLayout frameSelectedBack = ViewBindings.findChildViewById(rootView, id);
      if (frameSelectedBack == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ListItemReminderColorBinding((RelativeLayout) rootView, frameColorItem, frameMain,
          frameMain1, frameSelectedBack);
    }
    // With frame_color_item and frameMain found but frameMain1 absent, id is R.id.frameMain1 and
    // the frame_selected_back lookup never runs, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
