/*
 * Binds item_winning_prize_notice, a ConstraintLayout root with an ImageView, ivIcon, and a
 * TextView, tvMsg. Both inflate overloads feed bind, which looks up the two children and builds
 * the binding only when each is found.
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

public final class ItemWinningPrizeNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMsg;

  private ItemWinningPrizeNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinningPrizeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinningPrizeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows the parent's layout params. Attachment,
    // when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_winning_prize_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinningPrizeNoticeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still naming that view. So if iv_icon is
    // absent, tv_msg is never searched and iv_icon is the one reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ItemWinningPrizeNoticeBinding((ConstraintLayout) rootView, ivIcon, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
