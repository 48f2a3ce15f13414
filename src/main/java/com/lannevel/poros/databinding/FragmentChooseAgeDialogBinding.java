/*
 * Inflates the fragment_choose_age_dialog layout and holds typed, final references to a WheelView
 * and two text views, with the LinearLayout root exposed through getRoot. Both inflate overloads
 * route into bind, which looks up the three children by id in order. bind returns the holder only
 * if all three exist; otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.WheelView;

public final class FragmentChooseAgeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView rvWheelChoose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  private FragmentChooseAgeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView rvWheelChoose, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rvWheelChoose = rvWheelChoose;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseAgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachment off so the root receives layout params from it.
   * The root is added afterwards only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentChooseAgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_age_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAgeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvWheelChoose;
      // findChildViewById returns the view cast to the declared type, so a view with this id that
      // is not a WheelView fails with ClassCastException rather than giving null.
      WheelView rvWheelChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvWheelChoose == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new FragmentChooseAgeDialogBinding((LinearLayout) rootView, rvWheelChoose, tvCancel,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
