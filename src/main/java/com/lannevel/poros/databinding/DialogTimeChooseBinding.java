/*
 * Binds the time-choose dialog, whose root is a LinearLayout, unlike the ConstraintLayout roots of
 * the neighbouring bindings. bind looks up the commit text view, then the date picker, then the
 * time picker, and returns a binding only if all three are present. inflate supplies bind with the
 * freshly inflated tree.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogTimeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitBt;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TimePicker timePicker;

  private DialogTimeChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView commitBt,
      @NonNull DatePicker datePicker, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.commitBt = commitBt;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
  }

  /**
   * Returning LinearLayout narrows the View declared by ViewBinding.getRoot, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done explicitly afterwards and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_time_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeChooseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.commit_bt;
      TextView commitBt = ViewBindings.findChildViewById(rootView, id);
      if (commitBt == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Even when all three children were found, this cast throws ClassCastException if bind was
      // given a tree whose root is not a LinearLayout.
      return new DialogTimeChooseBinding((LinearLayout) rootView, commitBt, datePicker,
          timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
