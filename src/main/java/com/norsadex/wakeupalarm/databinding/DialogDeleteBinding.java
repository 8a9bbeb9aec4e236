/*
 * Binds the dialog_delete layout's title text, message text and cancel and ok buttons to public
 * fields: inflate builds the views and bind looks up all four in turn, returning an instance only
 * when every one is present.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;

/**
 * Binding class for {@link com.norsadex.wakeupalarm.R.layout#dialog_delete}.
 */
public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView dialogMsgText;

  @NonNull
  public final TextView dialogTitleText;

  @NonNull
  public final TextView okBtn;

  private DialogDeleteBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView dialogMsgText, @NonNull TextView dialogTitleText, @NonNull TextView okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogMsgText = dialogMsgText;
    this.dialogTitleText = dialogTitleText;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent still shapes the layout parameters,
    // and attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before searching, so after a break id names the missing view.
      // Lookups run cancel_btn, dialog_msg_text, dialog_title_text, ok_btn, and the first gap
      // wins: with both cancel_btn and ok_btn absent, the error reports cancel_btn.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_msg_text;
      TextView dialogMsgText = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsgText == null) {
        break missingId;
      }

      id = R.id.dialog_title_text;
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogDeleteBinding((FrameLayout) rootView, cancelBtn, dialogMsgText,
          dialogTitleText, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
