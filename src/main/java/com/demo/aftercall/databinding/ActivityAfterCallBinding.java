/*
 * Binds the after-call screen layout to typed view references. inflate builds the view tree from
 * R.layout.activity_after_call, adds it to a parent if asked, and hands the root to bind. bind
 * looks up sixteen required child views by id and throws on the first one it cannot find, so a
 * binding returned by bind has every field set. The object then holds only those final references
 * plus the LinearLayout root, and one binding belongs to one view tree.
 */
package com.demo.aftercall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.demo.aftercall.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implementing ViewBinding lets callers reach the root generically through getRoot. Everything
 * else is reached through the public final fields, which never change after construction.
 */
public final class ActivityAfterCallBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts it to LinearLayout, and getRoot returns this
   * same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView actionAppIcon;

  @NonNull
  public final ImageView actionCall;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout clUserProfile;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView textCallDateTime;

  @NonNull
  public final TextView textCallDuration;

  @NonNull
  public final TextView textCallType;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final TextView txtUserProName;

  @NonNull
  public final TabLayout viewTabLayout;

  public ActivityAfterCallBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView actionAppIcon, @NonNull ImageView actionCall,
      @NonNull ImageView actionClose, @NonNull FrameLayout adViewContainer,
      @NonNull ConstraintLayout clUserProfile, @NonNull RelativeLayout firstLayout,
      @NonNull ViewPager2 pagerView, @NonNull ImageView profileImage,
      @NonNull RelativeLayout profileLayout, @NonNull RelativeLayout secondLayout,
      @NonNull TextView textCallDateTime, @NonNull TextView textCallDuration,
      @NonNull TextView textCallType, @NonNull TextView textUsername,
      @NonNull TextView txtUserProName, @NonNull TabLayout viewTabLayout) {
    this.rootView = rootView;
    this.actionAppIcon = actionAppIcon;
    this.actionCall = actionCall;
    this.actionClose = actionClose;
    this.adViewContainer = adViewContainer;
    this.clUserProfile = clUserProfile;
    this.firstLayout = firstLayout;
    this.pagerView = pagerView;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.secondLayout = secondLayout;
    this.textCallDateTime = textCallDateTime;
    this.textCallDuration = textCallDuration;
    this.textCallType = textCallType;
    this.textUsername = textUsername;
    this.txtUserProName = txtUserProName;
    this.viewTabLayout = viewTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent. A non-null parent still lets the inflater create layout parameters
    // that match that parent's type.
    View root = inflater.inflate(R.layout.activity_after_call, parent, false);
    // When attaching, parent must be non-null because addView is called on it. The view is added
    // before bind runs, so it is already in the parent if a lookup then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterCallBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup just failed.
    int id;
    // Each step records the id, searches beneath rootView and breaks out on null; reaching the
    // return means all sixteen were found. For example, if the layout has no pagerView, the six
    // lookups before it succeed, the break leaves id equal to R.id.pagerView, and the exception
    // names that id.
    missingId: {
      id = R.id.actionAppIcon;
      ShapeableImageView actionAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionAppIcon == null) {
        break missingId;
      }

      id = R.id.actionCall;
      ImageView actionCall = ViewBindings.findChildViewById(rootView, id);
      if (actionCall == null) {
        break missingId;
      }

      id = R.id.actionClose;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.cl_user_profile;
      ConstraintLayout clUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (clUserProfile == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.pagerView;
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.textCallDateTime;
      TextView textCallDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textCallDateTime == null) {
        break missingId;
      }

      id = R.id.textCallDuration;
      TextView textCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (textCallDuration == null) {
        break missingId;
      }

      id = R.id.textCallType;
      TextView textCallType = ViewBindings.findChildViewById(rootView, id);
      if (textCallType == null) {
        break missingId;
      }

      id = R.id.textUsername;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.txt_user_pro_name;
      TextView txtUserProName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProName == null) {
        break missingId;
      }

      id = R.id.viewTabLayout;
      TabLayout viewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here, after every child lookup has already passed.
      return new ActivityAfterCallBinding((LinearLayout) rootView, actionAppIcon, actionCall,
          actionClose, adViewContainer, clUserProfile, firstLayout, pagerView, profileImage,
          profileLayout, secondLayout, textCallDateTime, textCallDuration, textCallType,
          textUsername, txtUserProName, viewTabLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning an object with a null field, means callers never
    // receive a partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
