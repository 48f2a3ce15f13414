/*
 * Binds a small entrance layout with two images and a countdown text whose views are inflated
 * straight into a parent supplied by the caller, so that parent becomes the binding root. inflate
 * attaches the views to the parent and then passes the parent to bind. bind looks up each required
 * child by id and either builds the binding or throws an exception that names the first id it
 * could not find.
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

/**
 * Instances are created only through bind, so every public view field is final and non-null once
 * an object exists.
 */
public final class ViewBelriLorEntranceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLuckyPackIcon;

  @NonNull
  public final ImageView ivLuckyPackTriggerLabel;

  @NonNull
  public final TextView tvLuckyPackCountdown;

  private ViewBelriLorEntranceBinding(@NonNull View rootView,
      @NonNull ImageView ivLuckyPackIcon, @NonNull ImageView ivLuckyPackTriggerLabel,
      @NonNull TextView tvLuckyPackCountdown) {
    this.rootView = rootView;
    this.ivLuckyPackIcon = ivLuckyPackIcon;
    this.ivLuckyPackTriggerLabel = ivLuckyPackTriggerLabel;
    this.tvLuckyPackCountdown = tvLuckyPackCountdown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBelriLorEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is only an annotation and is not checked at run time, so this explicit check gives a
    // clear failure; the inflated views need a parent to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than a returned child view.
    inflater.inflate(R.layout.view_belri_lor_entrance, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBelriLorEntranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed; for example, if the icon is found but the trigger
    // label is not, the message names the trigger label id and the countdown is never searched.
    missingId: {
      id = R.id.iv_lucky_pack_icon;
      ImageView ivLuckyPackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyPackIcon == null) {
        break missingId;
      }

      id = R.id.iv_lucky_pack_trigger_label;
      ImageView ivLuckyPackTriggerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyPackTriggerLabel == null) {
        break missingId;
      }

      id = R.id.tv_lucky_pack_countdown;
      TextView tvLuckyPackCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyPackCountdown == null) {
        break missingId;
      }

      return new ViewBelriLorEntranceBinding(rootView, ivLuckyPackIcon, ivLuckyPackTriggerLabel,
          tvLuckyPackCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
