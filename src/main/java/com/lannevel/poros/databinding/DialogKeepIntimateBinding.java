/*
 * Binds the dialog_keep_intimate layout, exposing its LinearLayout root, a close ImageView and an
 * IntimateLevelListView as final fields. Instances come only from bind, reached directly or
 * through either inflate overload, after both child views have been found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lannevel.porostwo.business.intimate.view.IntimateLevelListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogKeepIntimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final IntimateLevelListView rvLevels;

  private DialogKeepIntimateBinding(@NonNull LinearLayout rootView, @NonNull ImageView icClose,
      @NonNull IntimateLevelListView rvLevels) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.rvLevels = rvLevels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeepIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeepIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that container.
    // The manual addView that follows runs only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_keep_intimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeepIntimateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.rv_levels;
      // The lookup is typed by the variable, so a view with ID rv_levels of another class fails
      // here with ClassCastException rather than with the missing-view error.
      IntimateLevelListView rvLevels = ViewBindings.findChildViewById(rootView, id);
      if (rvLevels == null) {
        break missingId;
      }

      return new DialogKeepIntimateBinding((LinearLayout) rootView, icClose, rvLevels);
    }
    // Only a failed lookup gets here, and id names that view. For example, it is ic_close if the
    // close icon was absent, since checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
