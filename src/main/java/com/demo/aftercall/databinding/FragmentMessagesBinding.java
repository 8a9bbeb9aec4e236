/*
 * Binds the messages fragment layout, whose root is a NestedScrollView, to typed references.
 * inflate builds the tree from R.layout.fragment_messages and calls bind, which looks up seven
 * child ids in order and stops at the first missing one. Three of those ids mark included layouts.
 * For these, bind wraps the found view with MessageOptionItemBinding.bind and stores that nested
 * binding instead of the raw view.
 */
package com.demo.aftercall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.demo.aftercall.R;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Holds the nested binding for the included layout, not the View itself; the same holds for
   * notTalkLayout and onWayLayout.
   */
  @NonNull
  public final MessageOptionItemBinding callLaterLayout;

  @NonNull
  public final LinearLayout liMain;

  @NonNull
  public final EditText messageText;

  @NonNull
  public final MessageOptionItemBinding notTalkLayout;

  @NonNull
  public final MessageOptionItemBinding onWayLayout;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final ImageView sendMessage;

  public FragmentMessagesBinding(@NonNull NestedScrollView rootView,
      @NonNull MessageOptionItemBinding callLaterLayout, @NonNull LinearLayout liMain,
      @NonNull EditText messageText, @NonNull MessageOptionItemBinding notTalkLayout,
      @NonNull MessageOptionItemBinding onWayLayout, @NonNull LinearLayout sendLayout,
      @NonNull ImageView sendMessage) {
    this.rootView = rootView;
    this.callLaterLayout = callLaterLayout;
    this.liMain = liMain;
    this.messageText = messageText;
    this.notTalkLayout = notTalkLayout;
    this.onWayLayout = onWayLayout;
    this.sendLayout = sendLayout;
    this.sendMessage = sendMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so the view bind receives is the
    // layout's NestedScrollView, not the parent.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.callLaterLayout;
      // An included layout is first found as a plain View by the id on the include.
      // MessageOptionItemBinding.bind is called only after the null check, so a missing include is
      // reported by this method's own message.
      View callLaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLaterLayout == null) {
        break missingId;
      }
      MessageOptionItemBinding binding_callLaterLayout = MessageOptionItemBinding.bind(callLaterLayout);

      id = R.id.li_main;
      LinearLayout liMain = ViewBindings.findChildViewById(rootView, id);
      if (liMain == null) {
        break missingId;
      }

      id = R.id.messageText;
      EditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.notTalkLayout;
      View notTalkLayout = ViewBindings.findChildViewById(rootView, id);
      if (notTalkLayout == null) {
        break missingId;
      }
      MessageOptionItemBinding binding_notTalkLayout = MessageOptionItemBinding.bind(notTalkLayout);

      id = R.id.onWayLayout;
      View onWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (onWayLayout == null) {
        break missingId;
      }
      MessageOptionItemBinding binding_onWayLayout = MessageOptionItemBinding.bind(onWayLayout);

      id = R.id.sendLayout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      ImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      // The cast needs a NestedScrollView at the layout's top level. The three included-layout
      // arguments are the nested bindings built above, not Views.
      return new FragmentMessagesBinding((NestedScrollView) rootView, binding_callLaterLayout,
          liMain, messageText, binding_notTalkLayout, binding_onWayLayout, sendLayout, sendMessage);
    }
    // Reports whichever id was current at the break, which is the first missing one in lookup
    // order. For example, if the callLaterLayout include exists but li_main does not, R.id.li_main
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
