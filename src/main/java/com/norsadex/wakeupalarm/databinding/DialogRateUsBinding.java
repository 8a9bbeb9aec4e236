/*
 * Binds the dialog_rate_us layout: inflate creates the views and bind resolves its cancel and rate
 * buttons and a ScaleRatingBar from the com.willy.ratingbar library in order, wrapping them with
 * the LinearLayout root only when all three are found.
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
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Binding class for {@link com.norsadex.wakeupalarm.R.layout#dialog_rate_us}.
 */
public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView rateBtn;

  /**
   * Typed as ScaleRatingBar, so the view with id rating_bar must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  private DialogRateUsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView rateBtn, @NonNull ScaleRatingBar ratingBar) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.rateBtn = rateBtn;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent afterward, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is cancel_btn, rate_btn, rating_bar, and id is updated before each search, so a
      // row missing both rate_btn and rating_bar is reported as rate_btn.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      TextView rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise the cast throws.
      return new DialogRateUsBinding((LinearLayout) rootView, cancelBtn, rateBtn, ratingBar);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
