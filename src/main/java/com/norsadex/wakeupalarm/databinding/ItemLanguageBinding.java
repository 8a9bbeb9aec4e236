/*
 * Binds a language row of the item_language layout: inflate builds the views and bind resolves a
 * LinearLayout container, the language name text and a radio button beside the FrameLayout root,
 * returning an instance only when none is missing.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;

/**
 * Binding class for {@link com.norsadex.wakeupalarm.R.layout#item_language}.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id container must be a LinearLayout or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final RadioButton radioButtonSelect;

  private ItemLanguageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView languageText, @NonNull RadioButton radioButtonSelect) {
    this.rootView = rootView;
    this.container = container;
    this.languageText = languageText;
    this.radioButtonSelect = radioButtonSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters; with attachToParent true the root is added afterward,
    // so parent must not be null then.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run container, language_text, radioButtonSelect, each setting id first; if
      // language_text and radioButtonSelect are both absent, the error names language_text.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.radioButtonSelect;
      RadioButton radioButtonSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSelect == null) {
        break missingId;
      }

      // Needs a FrameLayout root; any other root type throws ClassCastException here.
      return new ItemLanguageBinding((FrameLayout) rootView, container, languageText,
          radioButtonSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
