/*
 * Holds typed references to the views of the activity_city layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind, and bind can also be given a tree inflated elsewhere. bind looks up nine required child
 * views by id in a fixed order and builds the holder only if all are found; otherwise it throws,
 * naming the first one missing. The root must be a ConstraintLayout, and getRoot returns it.
 */
package com.norsadex.wakeupalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.wakeupalarm.R;
import com.ehamutcu.sectionpicker.SectionPicker;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityCityBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; it is the same view bind
     * received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is non-null once an instance exists, because bind calls the private
     * constructor only after each lookup has returned a view.
     */
    @NonNull
    public final ShapeableImageView backIcon;

    @NonNull
    public final RecyclerView cityRecycler;

    @NonNull
    public final ImageView clearSearchBtn;

    @NonNull
    public final LinearLayout noDataLayout;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final SectionPicker sectionPicker;

    @NonNull
    public final TextView textviewSection;

    @NonNull
    public final TextView titleText;

    private ActivityCityBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView backIcon,
            @NonNull RecyclerView cityRecycler, @NonNull ImageView clearSearchBtn,
            @NonNull LinearLayout noDataLayout, @NonNull EditText searchEdit,
            @NonNull LinearLayout searchLayout, @NonNull SectionPicker sectionPicker,
            @NonNull TextView textviewSection, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.cityRecycler = cityRecycler;
        this.clearSearchBtn = clearSearchBtn;
        this.noDataLayout = noDataLayout;
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.sectionPicker = sectionPicker;
        this.textviewSection = textviewSection;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached; the
        // caller must add it somewhere, for example through getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build the root's layout
        // params from the parent yet return the root itself rather than the parent; attaching is
        // then done by hand below. When attachToParent is true the parent must be non-null, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A break out of this labeled block skips the return and lands on the throw, with id still
        // holding the failed lookup. For example, if back_icon is found but city_recycler is not,
        // id is R.id.city_recycler at the break and the message ends with a name of the form
        // package:id/city_recycler. When several views are missing, only the first in this order
        // is reported.
        missingId: {
            id = R.id.back_icon;
            ShapeableImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.city_recycler;
            RecyclerView cityRecycler = ViewBindings.findChildViewById(rootView, id);
            if (cityRecycler == null) {
                break missingId;
            }

            id = R.id.clear_search_btn;
            ImageView clearSearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearSearchBtn == null) {
                break missingId;
            }

            id = R.id.no_data_layout;
            LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }

            id = R.id.search_edit;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.search_layout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.section_picker;
            SectionPicker sectionPicker = ViewBindings.findChildViewById(rootView, id);
            if (sectionPicker == null) {
                break missingId;
            }

            id = R.id.textview_section;
            TextView textviewSection = ViewBindings.findChildViewById(rootView, id);
            if (textviewSection == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast runs only after all nine lookups succeed, so a root of another type fails
            // here with a ClassCastException rather than the missing-view message.
            return new ActivityCityBinding((ConstraintLayout) rootView, backIcon, cityRecycler,
                    clearSearchBtn, noDataLayout, searchEdit, searchLayout, sectionPicker,
                    textviewSection, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
