/*
 * Binds the dialog_label layout: inflate creates the views and bind gathers its text field and its
 * cancel and ok buttons beside the FrameLayout root, failing as a whole if any of the three is
 * absent.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;

/**
 * Binding class for {@link com.norsadex.wakeupalarm.R.layout#dialog_label}.
 */
public final class DialogLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView okBtn;

  /**
   * Declared as EditText, so the view with id text_edit must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText textEdit;

  private DialogLabelBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView okBtn, @NonNull EditText textEdit) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.textEdit = textEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_label, parent, false);
    // Valid only with a non-null parent; the view is added here after inflating, not by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go cancel_btn, ok_btn, text_edit, with id updated before each, so the error names
      // the first one that is missing.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.text_edit;
      EditText textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new DialogLabelBinding((FrameLayout) rootView, cancelBtn, okBtn, textEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
