/*
 * Wraps the message option row layout, a LinearLayout holding an option TextView plus select and
 * send ImageViews. Either inflate overload inflates the row and passes its root to bind. bind
 * finds the three children by id in order, then either builds the binding with all of them or
 * throws, naming the first one missing.
 */
package com.demo.aftercall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.demo.aftercall.R;

public final class MessageOptionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView sendIcon;

  public MessageOptionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView optionText,
      @NonNull ImageView selectIcon, @NonNull ImageView sendIcon) {
    this.rootView = rootView;
    this.optionText = optionText;
    this.selectIcon = selectIcon;
    this.sendIcon = sendIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself, which bind needs as its root;
    // attaching it to the parent is a separate step.
    View root = inflater.inflate(R.layout.message_option_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.sendIcon;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new MessageOptionItemBinding((LinearLayout) rootView, optionText, selectIcon,
          sendIcon);
    }
    // If optionText and selectIcon exist but sendIcon does not, id is R.id.sendIcon here and the
    // exception carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
