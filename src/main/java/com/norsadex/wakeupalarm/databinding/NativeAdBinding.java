package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsadex.wakeupalarm.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binds native_ad, included by fragment_native_ad as innerLayout; only its NativeAdView root is
 * held.
 */
public final class NativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  private NativeAdBinding(@NonNull NativeAdView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the NativeAdView root and not the parent.
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // No child is looked up, so the only failure is the cast when the root is not a NativeAdView.
    return new NativeAdBinding((NativeAdView) rootView);
  }
}
