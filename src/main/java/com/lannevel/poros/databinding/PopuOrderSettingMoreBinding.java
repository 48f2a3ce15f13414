/*
 * Wraps the popu_order_setting_more layout: a LinearLayout root holding the TextViews tvMyApply
 * and tvWithDeal. The inflate overloads inflate the layout and defer to bind, which looks up both
 * children by id and constructs the binding. If a child cannot be found, bind fails with a
 * NullPointerException that names the first one missing.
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

public final class PopuOrderSettingMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMyApply;

  @NonNull
  public final TextView tvWithDeal;

  private PopuOrderSettingMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMyApply,
      @NonNull TextView tvWithDeal) {
    this.rootView = rootView;
    this.tvMyApply = tvMyApply;
    this.tvWithDeal = tvWithDeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuOrderSettingMoreBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the missing one.
    int id;
    // Only the first null lookup is reported: tv_my_apply is tried before tv_with_deal, and a
    // failure skips the remaining lookups.
    missingId: {
      id = R.id.tv_my_apply;
      TextView tvMyApply = ViewBindings.findChildViewById(rootView, id);
      if (tvMyApply == null) {
        break missingId;
      }

      id = R.id.tv_with_deal;
      TextView tvWithDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDeal == null) {
        break missingId;
      }

      return new PopuOrderSettingMoreBinding((LinearLayout) rootView, tvMyApply, tvWithDeal);
    }
    // getResourceName renders the id as package:type/name, for example ending in id/tv_with_deal
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopuOrderSettingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuOrderSettingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added to it separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popu_order_setting_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
