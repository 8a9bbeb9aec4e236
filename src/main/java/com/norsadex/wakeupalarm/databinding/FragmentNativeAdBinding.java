/*
 * Wraps the fragment_native_ad layout, whose only required child is an included layout bound by
 * NativeAdBinding. Inflating passes the root to bind. bind finds the innerLayout view, hands it to
 * NativeAdBinding.bind, and stores that nested binding. If innerLayout is absent, it throws a
 * NullPointerException naming that ID.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;

/**
 * Binding class for {@link com.norsadex.wakeupalarm.R.layout#fragment_native_ad}.
 */
public final class FragmentNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeAdBinding innerLayout;

  private FragmentNativeAdBinding(@NonNull FrameLayout rootView,
      @NonNull NativeAdBinding innerLayout) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.innerLayout;
      // The child is found as a plain View because only its subtree matters here:
      // NativeAdBinding.bind checks its contents.
      View innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }
      // Any failure inside the nested bind comes from NativeAdBinding itself, not from the
      // missingId path below.
      NativeAdBinding binding_innerLayout = NativeAdBinding.bind(innerLayout);

      // The cast requires the layout root to be a FrameLayout; any other root type throws a
      // ClassCastException.
      return new FragmentNativeAdBinding((FrameLayout) rootView, binding_innerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
