/*
 * Inflates the fragment_birthday layout and keeps typed, final references to its date picker, two
 * plain views and a JQTextView, with the ConstraintLayout root returned by getRoot. Both inflate
 * overloads finish in bind, which fetches each child by id in a fixed order. It either builds the
 * holder from all four or throws a NullPointerException naming the first id not found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQTextView;

public final class FragmentBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final JQTextView next;

  private FragmentBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker datePicker, @NonNull View line1, @NonNull View line2,
      @NonNull JQTextView next) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.line1 = line1;
    this.line2 = line2;
    this.next = next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent so the root gets its layout params from it, but attaches the root by hand
   * only when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // This id is read from androidx.media.R, not this app's R. The lookup matches the int value
      // only, so line1 is found only if a view in this layout carries that same value.
      id = androidx.media.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.next;
      JQTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a top view of any other type
      // throws ClassCastException.
      return new FragmentBirthdayBinding((ConstraintLayout) rootView, datePicker, line1, line2,
          next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
