/*
 * Inflates the fragment_choose_sex_dialog layout and keeps typed, final references to two buttons
 * and three text views, with the ConstraintLayout root returned by getRoot. Both inflate overloads
 * feed bind, which resolves the five children by id in a fixed order. bind builds the holder only
 * if all five are present; otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentChooseSexDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button femaleBtn;

  @NonNull
  public final Button maleBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  private FragmentChooseSexDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button femaleBtn, @NonNull Button maleBtn, @NonNull TextView titleTv,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.femaleBtn = femaleBtn;
    this.maleBtn = maleBtn;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseSexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params come from it, then adds the root by hand
   * only if attachToParent is true. A null parent combined with true fails in addView.
   */
  @NonNull
  public static FragmentChooseSexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_sex_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseSexDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup returns null when no view under rootView has the id. A view with the id but of
      // another type fails with ClassCastException at the assignment.
      id = R.id.female_btn;
      Button femaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (femaleBtn == null) {
        break missingId;
      }

      id = R.id.male_btn;
      Button maleBtn = ViewBindings.findChildViewById(rootView, id);
      if (maleBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      return new FragmentChooseSexDialogBinding((ConstraintLayout) rootView, femaleBtn, maleBtn,
          titleTv, tvCancel, tvSave);
    }
    // For example, with both buttons and title_tv present but tvCancel absent, id holds
    // R.id.tvCancel here and tvSave is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
