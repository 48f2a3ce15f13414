/*
 * Gives typed access to the children of the live_game_result_member layout: an SVGAImageView
 * alongside image and text views. bind searches the given root for eight ids in declaration order
 * and builds the binding only when all of them are present. Otherwise it throws an exception with
 * the name of the first absent id. The inflate overloads differ only in whether a parent supplies
 * layout params and receives the new root.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LiveGameResultMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView name;

  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvUpNum;

  private LiveGameResultMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView ivUp, @NonNull TextView name,
      @NonNull SVGAImageView svgaAnim, @NonNull TextView tvCoin, @NonNull TextView tvFree,
      @NonNull TextView tvSend, @NonNull TextView tvUpNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivUp = ivUp;
    this.name = name;
    this.svgaAnim = svgaAnim;
    this.tvCoin = tvCoin;
    this.tvFree = tvFree;
    this.tvSend = tvSend;
    this.tvUpNum = tvUpNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGameResultMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params, and false keeps the
    // addView branch from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGameResultMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_game_result_member, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, the null reaches parent.addView unchecked
      // and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGameResultMemberBinding bind(@NonNull View rootView) {
    int id;
    // The avatar id is checked first, so when several views are missing, the exception names
    // avatar ahead of any later one such as tv_up_num.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.svga_anim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_up_num;
      TextView tvUpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUpNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; rootView itself must also be
      // a ConstraintLayout for the cast to succeed.
      return new LiveGameResultMemberBinding((ConstraintLayout) rootView, avatar, ivUp, name,
          svgaAnim, tvCoin, tvFree, tvSend, tvUpNum);
    }
    // Uses the id left by the failed lookup; for a missing svga_anim, the message is Missing
    // required view with ID: followed by a package:id/svga_anim resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
