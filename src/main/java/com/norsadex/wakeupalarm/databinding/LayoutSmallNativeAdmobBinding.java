/*
 * Binds a small native ad layout whose root is a NativeAdView from the Google Mobile Ads library.
 * Its fields expose the app icon, headline, body, call-to-action button and two linear layouts.
 * Both inflate overloads pass the inflated root to bind. bind resolves the children by id in order
 * and throws naming the first that is absent. adView is not looked up but taken from the root
 * itself.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutSmallNativeAdmobBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as adView.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * Holds the root NativeAdView, not a child, so adView and getRoot() refer to one view.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * This field is declared as a LinearLayout, so the view with id textView3 must be a LinearLayout
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout textView3;

  private LayoutSmallNativeAdmobBinding(@NonNull NativeAdView rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull NativeAdView adView, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout textView3) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adView = adView;
    this.linearLayout3 = linearLayout3;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallNativeAdmobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallNativeAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, if requested, happens in the next
    // step.
    View root = inflater.inflate(R.layout.layout_small_native_admob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallNativeAdmobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so the layout's top element
      // must be a NativeAdView. The id variable is left unchanged, still R.id.ad_headline, until
      // the next lookup.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      LinearLayout textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // adView and the first argument are the same cast root, passed twice.
      return new LayoutSmallNativeAdmobBinding((NativeAdView) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adView, linearLayout3, textView3);
    }
    // Reached only through a break, so id identifies the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
