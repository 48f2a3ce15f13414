/*
 * Wraps the popu_security_center_sub_item_view layout: a LinearLayout root holding a TextView and
 * a plain View, with the root itself also exposed as rccSubItem. Both inflate overloads end in
 * bind, which casts the root, resolves the two children by id and constructs the binding through
 * the private constructor.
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

public final class PopuSecurityCenterSubItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind casts the root into this field.
   */
  @NonNull
  public final LinearLayout rccSubItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDiv;

  private PopuSecurityCenterSubItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rccSubItem, @NonNull TextView tvTitle, @NonNull View vDiv) {
    this.rootView = rootView;
    this.rccSubItem = rccSubItem;
    this.tvTitle = tvTitle;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuSecurityCenterSubItemViewBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // The root needs no lookup, so this cast cannot reach the missing-view path; a
      // non-LinearLayout root throws ClassCastException before any child is searched.
      LinearLayout rccSubItem = (LinearLayout) rootView;

      // tv_title is tried before v_div; the first null keeps its id for the error message and
      // skips the rest.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      return new PopuSecurityCenterSubItemViewBinding((LinearLayout) rootView, rccSubItem, tvTitle,
          vDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopuSecurityCenterSubItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuSecurityCenterSubItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here; attaching is done below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.popu_security_center_sub_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
