/*
 * Holds typed references to the four views of item_world_clock under a FrameLayout root. inflate
 * builds the view tree and hands it to bind, which looks each child up by id in a fixed order.
 * bind throws on the first child it cannot find, so a binding only exists when every field is set.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;

/**
 * Binds item_world_clock; container is the tinted row inside the root, which also takes the long
 * press.
 */
public final class ItemWorldClockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cityNameText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextClock textClock;

  private ItemWorldClockBinding(@NonNull FrameLayout rootView, @NonNull TextView cityNameText,
      @NonNull LinearLayout container, @NonNull TextView subText, @NonNull TextClock textClock) {
    this.rootView = rootView;
    this.cityNameText = cityNameText;
    this.container = container;
    this.subText = subText;
    this.textClock = textClock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorldClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorldClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root's layout parameters are resolved against it
    // without attaching. Attaching is done separately by addView, and only when the caller asks.
    View root = inflater.inflate(R.layout.item_world_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorldClockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, and a miss breaks out of this block. So the
    // code after the block runs only on failure, with id naming the missing view.
    missingId: {
      id = R.id.city_name_text;
      TextView cityNameText = ViewBindings.findChildViewById(rootView, id);
      if (cityNameText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text_clock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new ItemWorldClockBinding((FrameLayout) rootView, cityNameText, container, subText,
          textClock);
    }
    // getResourceName turns the int id into its package:type/name form for the message. For
    // example, a layout without sub_text reports that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
