/*
 * Binds the reminder fragment layout to typed references, including a DateTimePicker from this
 * app's custom package and two RecyclerViews. inflate builds the tree from
 * R.layout.fragment_reminder and passes it to bind. bind resolves eleven child ids in a fixed
 * order beneath a LinearLayout root and throws on the first missing one. The binding carries only
 * these final references and the root that getRoot returns; it does no setup of the views.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.demo.aftercall.R;
import com.demo.aftercall.custom.DateTimePicker;

public final class FragmentReminderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelReminder;

  @NonNull
  public final ImageView clearTitle;

  @NonNull
  public final ImageView createReminder;

  @NonNull
  public final ImageView emptyView;

  /**
   * Returned as found: this class sets no adapter or layout manager on this RecyclerView or on
   * reminderListView.
   */
  @NonNull
  public final RecyclerView reminderColorListView;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final RecyclerView reminderListView;

  @NonNull
  public final EditText reminderTitle;

  @NonNull
  public final AppCompatButton saveReminder;

  @NonNull
  public final LinearLayout setReminderLayout;

  /**
   * The view at R.id.time_picker must be a DateTimePicker or a subclass; otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DateTimePicker timePicker;

  /**
   * Parameters come in the order bind supplies them. Two AppCompatButtons, two RecyclerViews,
   * three ImageViews and two LinearLayouts share types, so a swap would compile and bind the wrong
   * view.
   */
  public FragmentReminderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelReminder, @NonNull ImageView clearTitle,
      @NonNull ImageView createReminder, @NonNull ImageView emptyView,
      @NonNull RecyclerView reminderColorListView, @NonNull LinearLayout reminderLayout,
      @NonNull RecyclerView reminderListView, @NonNull EditText reminderTitle,
      @NonNull AppCompatButton saveReminder, @NonNull LinearLayout setReminderLayout,
      @NonNull DateTimePicker timePicker) {
    this.rootView = rootView;
    this.cancelReminder = cancelReminder;
    this.clearTitle = clearTitle;
    this.createReminder = createReminder;
    this.emptyView = emptyView;
    this.reminderColorListView = reminderColorListView;
    this.reminderLayout = reminderLayout;
    this.reminderListView = reminderListView;
    this.reminderTitle = reminderTitle;
    this.saveReminder = saveReminder;
    this.setReminderLayout = setReminderLayout;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-specific layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout's LinearLayout root. It is added to the parent
    // only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, after any break, it names the view that was not
    // found.
    missingId: {
      id = R.id.cancelReminder;
      AppCompatButton cancelReminder = ViewBindings.findChildViewById(rootView, id);
      if (cancelReminder == null) {
        break missingId;
      }

      id = R.id.clearTitle;
      ImageView clearTitle = ViewBindings.findChildViewById(rootView, id);
      if (clearTitle == null) {
        break missingId;
      }

      id = R.id.createReminder;
      ImageView createReminder = ViewBindings.findChildViewById(rootView, id);
      if (createReminder == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.reminderColorListView;
      RecyclerView reminderColorListView = ViewBindings.findChildViewById(rootView, id);
      if (reminderColorListView == null) {
        break missingId;
      }

      id = R.id.reminderLayout;
      LinearLayout reminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderLayout == null) {
        break missingId;
      }

      id = R.id.reminderListView;
      RecyclerView reminderListView = ViewBindings.findChildViewById(rootView, id);
      if (reminderListView == null) {
        break missingId;
      }

      id = R.id.reminderTitle;
      EditText reminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitle == null) {
        break missingId;
      }

      id = R.id.saveReminder;
      AppCompatButton saveReminder = ViewBindings.findChildViewById(rootView, id);
      if (saveReminder == null) {
        break missingId;
      }

      id = R.id.setReminderLayout;
      LinearLayout setReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (setReminderLayout == null) {
        break missingId;
      }

      // The id is time_picker while the field is timePicker, so a layout change must keep the id
      // spelled this way.
      id = R.id.time_picker;
      DateTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Requires a LinearLayout at the layout's top level; another root type throws
      // ClassCastException after all eleven lookups succeed.
      return new FragmentReminderBinding((LinearLayout) rootView, cancelReminder, clearTitle,
          createReminder, emptyView, reminderColorListView, reminderLayout, reminderListView,
          reminderTitle, saveReminder, setReminderLayout, timePicker);
    }
    // For example, if R.id.emptyView is missing, cancelReminder, clearTitle and createReminder
    // resolve first, then the break leaves id at R.id.emptyView and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
