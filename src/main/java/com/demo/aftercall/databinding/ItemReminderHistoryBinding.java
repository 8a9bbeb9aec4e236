/*
 * Binds one row of the reminder history list, rooted at a RelativeLayout, to typed references for
 * its six child views. inflate builds the row from R.layout.item_reminder_history and hands it to
 * bind. bind resolves the ids in order and throws on the first absent one. Each call yields a new
 * binding tied to the views of one inflated row.
 */
package com.demo.aftercall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.demo.aftercall.R;

public final class ItemReminderHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView frameColorItem;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout liDelete;

  @NonNull
  public final TextView reminderDetails;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtTime;

  public ItemReminderHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView frameColorItem, @NonNull ImageView imgDelete,
      @NonNull LinearLayout liDelete, @NonNull TextView reminderDetails, @NonNull TextView txtDay,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.frameColorItem = frameColorItem;
    this.imgDelete = imgDelete;
    this.liDelete = liDelete;
    this.reminderDetails = reminderDetails;
    this.txtDay = txtDay;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from its argument, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemReminderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, passing the list as parent with attachToParent false gives the row that
    // parent's layout parameters while leaving attachment to the list.
    View root = inflater.inflate(R.layout.item_reminder_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here are mostly snake_case, for example frame_color_item for frameColorItem. Renaming
      // an id in the layout means changing the matching R.id reference here.
      id = R.id.frame_color_item;
      ImageView frameColorItem = ViewBindings.findChildViewById(rootView, id);
      if (frameColorItem == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.li_delete;
      LinearLayout liDelete = ViewBindings.findChildViewById(rootView, id);
      if (liDelete == null) {
        break missingId;
      }

      id = R.id.reminderDetails;
      TextView reminderDetails = ViewBindings.findChildViewById(rootView, id);
      if (reminderDetails == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout as the row's top element.
      return new ItemReminderHistoryBinding((RelativeLayout) rootView, frameColorItem, imgDelete,
          liDelete, reminderDetails, txtDay, txtTime);
    }
    // If a row layout lacks txt_time, the first five lookups pass and the message names
    // R.id.txt_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
