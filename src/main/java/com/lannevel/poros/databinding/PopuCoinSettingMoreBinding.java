/*
 * Wraps the popu_coin_setting_more layout: a LinearLayout root with two TextViews, tvReceive and
 * tvSend, exposed as final fields. Either inflate overload inflates the layout and ends in bind,
 * which resolves both children by id and constructs the binding. bind can also be called on a root
 * inflated elsewhere.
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

public final class PopuCoinSettingMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSend;

  private PopuCoinSettingMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReceive,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuCoinSettingMoreBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the missing one.
    int id;
    // If tv_receive and tv_send are both missing, only tv_receive is named, because the lookup
    // stops at the first null.
    missingId: {
      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another type fails with ClassCastException.
      return new PopuCoinSettingMoreBinding((LinearLayout) rootView, tvReceive, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopuCoinSettingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuCoinSettingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, addView below throws NullPointerException; the
    // single-argument overload avoids this by passing null and false.
    View root = inflater.inflate(R.layout.popu_coin_setting_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
