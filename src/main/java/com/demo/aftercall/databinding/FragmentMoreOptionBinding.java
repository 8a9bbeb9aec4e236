/*
 * Binds the more-options fragment layout to typed references. inflate builds the tree from
 * R.layout.fragment_more_option, adds it to a parent if asked, and passes it to bind. bind looks
 * up twelve child ids one after another beneath a LinearLayout root and throws as soon as one is
 * absent. Eight of the entries are LinearLayouts, with two ImageViews and two TextViews among
 * them. The binding keeps no state besides these final references.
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

public final class FragmentMoreOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSkype;

  @NonNull
  public final LinearLayout btnTelegram;

  @NonNull
  public final LinearLayout btnWhatsapp;

  @NonNull
  public final LinearLayout calendar;

  @NonNull
  public final LinearLayout editContact;

  @NonNull
  public final ImageView editIcon;

  /**
   * Typed as TextView despite its name, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final LinearLayout messages;

  @NonNull
  public final LinearLayout sendMail;

  @NonNull
  public final ImageView smsIcon;

  @NonNull
  public final TextView smsText;

  @NonNull
  public final LinearLayout web;

  /**
   * Takes the root and the twelve children in the order bind passes them. Eight parameters share
   * the LinearLayout type, so a swapped argument still compiles and silently points a field at the
   * wrong view.
   */
  public FragmentMoreOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSkype, @NonNull LinearLayout btnTelegram,
      @NonNull LinearLayout btnWhatsapp, @NonNull LinearLayout calendar,
      @NonNull LinearLayout editContact, @NonNull ImageView editIcon, @NonNull TextView editText,
      @NonNull LinearLayout messages, @NonNull LinearLayout sendMail, @NonNull ImageView smsIcon,
      @NonNull TextView smsText, @NonNull LinearLayout web) {
    this.rootView = rootView;
    this.btnSkype = btnSkype;
    this.btnTelegram = btnTelegram;
    this.btnWhatsapp = btnWhatsapp;
    this.calendar = calendar;
    this.editContact = editContact;
    this.editIcon = editIcon;
    this.editText = editText;
    this.messages = messages;
    this.sendMail = sendMail;
    this.smsIcon = smsIcon;
    this.smsText = smsText;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument, typed so no cast is needed.
    return rootView;
  }

  @NonNull
  public static FragmentMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent-specific layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attachment happens below, so the
    // inflater returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_more_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreOptionBinding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups follow one pattern: set id, search, break on null. Because each result is
    // assigned to a typed local, a view with the right id but an incompatible class throws
    // ClassCastException instead of breaking.
    missingId: {
      id = R.id.btnSkype;
      LinearLayout btnSkype = ViewBindings.findChildViewById(rootView, id);
      if (btnSkype == null) {
        break missingId;
      }

      id = R.id.btnTelegram;
      LinearLayout btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      LinearLayout btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.calendar;
      LinearLayout calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.editContact;
      LinearLayout editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.messages;
      LinearLayout messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.sendMail;
      LinearLayout sendMail = ViewBindings.findChildViewById(rootView, id);
      if (sendMail == null) {
        break missingId;
      }

      id = R.id.smsIcon;
      ImageView smsIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsIcon == null) {
        break missingId;
      }

      id = R.id.smsText;
      TextView smsText = ViewBindings.findChildViewById(rootView, id);
      if (smsText == null) {
        break missingId;
      }

      id = R.id.web;
      LinearLayout web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Argument order must match the constructor, and with eight LinearLayout parameters the
      // compiler cannot catch a swap.
      return new FragmentMoreOptionBinding((LinearLayout) rootView, btnSkype, btnTelegram,
          btnWhatsapp, calendar, editContact, editIcon, editText, messages, sendMail, smsIcon,
          smsText, web);
    }
    // For example, if only R.id.web is absent, eleven lookups succeed, id ends as R.id.web, and
    // the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
