/*
 * Binds the view_quick_match_light_up layout, inflated directly into a caller-supplied parent, and
 * exposes an image, two text views and a plain background View. The parent becomes the root, and
 * bind requires all four children under it before building the instance.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewQuickMatchLightUpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLightUp;

  @NonNull
  public final TextView tvLightUpCoin;

  @NonNull
  public final TextView tvLightUpStatus;

  /**
   * Looked up as a plain View, so any view class at view_light_up_bg satisfies bind.
   */
  @NonNull
  public final View viewLightUpBg;

  private ViewQuickMatchLightUpBinding(@NonNull View rootView, @NonNull ImageView ivLightUp,
      @NonNull TextView tvLightUpCoin, @NonNull TextView tvLightUpStatus,
      @NonNull View viewLightUpBg) {
    this.rootView = rootView;
    this.ivLightUp = ivLightUp;
    this.tvLightUpCoin = tvLightUpCoin;
    this.tvLightUpStatus = tvLightUpStatus;
    this.viewLightUpBg = viewLightUpBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflation attaches the layout's views to parent and bind then runs on parent, so getRoot is
   * the parent itself. A null parent throws NullPointerException("parent") before inflation.
   */
  @NonNull
  public static ViewQuickMatchLightUpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_quick_match_light_up, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuickMatchLightUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup so the throw can name the first absent view. For example,
    // if tv_light_up_status is missing, the first two lookups succeed and view_light_up_bg is
    // never checked.
    missingId: {
      id = R.id.iv_lightUp;
      ImageView ivLightUp = ViewBindings.findChildViewById(rootView, id);
      if (ivLightUp == null) {
        break missingId;
      }

      id = R.id.tv_light_up_coin;
      TextView tvLightUpCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvLightUpCoin == null) {
        break missingId;
      }

      id = R.id.tv_light_up_status;
      TextView tvLightUpStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLightUpStatus == null) {
        break missingId;
      }

      id = R.id.view_light_up_bg;
      View viewLightUpBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLightUpBg == null) {
        break missingId;
      }

      return new ViewQuickMatchLightUpBinding(rootView, ivLightUp, tvLightUpCoin, tvLightUpStatus, viewLightUpBg);
    }
    // getResourceName converts the id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
