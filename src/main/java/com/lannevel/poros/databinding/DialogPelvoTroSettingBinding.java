/*
 * Binds the dialog_family_pk_setting layout, exposing its LinearLayout root, a close ImageView and
 * two text views, stage and end, as final fields. Either inflate overload ends in bind, the only
 * caller of the private constructor, so an instance always holds all three child views.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogPelvoTroSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView stage;

  @NonNull
  public final TextView end;

  private DialogPelvoTroSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView stage, @NonNull TextView end) {
    this.rootView = rootView;
    this.close = close;
    this.stage = stage;
    this.end = end;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPelvoTroSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPelvoTroSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to the check below so the
    // bound view is the layout root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_family_pk_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPelvoTroSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID about to be looked up in id before the lookup, so the exception
    // after the block reports exactly the first view not found. For example, it reports stage if
    // close exists but stage does not.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.stage;
      TextView stage = ViewBindings.findChildViewById(rootView, id);
      if (stage == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new DialogPelvoTroSettingBinding((LinearLayout) rootView, close, stage, end);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
