/*
 * Wraps the dialog_base_make_partner layout: three ImageViews, three TextViews and an inner
 * ConstraintLayout, all held under a ConstraintLayout root. Both inflate methods funnel into bind,
 * which searches the given root for each of the eight ids in turn. bind builds the instance only
 * once all eight are found; otherwise it throws naming the first id that was absent. Callers
 * therefore never see an instance with a missing view, and the fields are fixed after
 * construction.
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

public final class DialogBaseMakePartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivIconBg;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private DialogBaseMakePartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLeft, @NonNull TextView btnRight,
      @NonNull ConstraintLayout clMainLayout, @NonNull ImageView ivClose,
      @NonNull ImageView ivGiftIcon, @NonNull ImageView ivIconBg, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.clMainLayout = clMainLayout;
    this.ivClose = ivClose;
    this.ivGiftIcon = ivGiftIcon;
    this.ivIconBg = ivIconBg;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseMakePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container, so the returned root is detached and has no
    // parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseMakePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to resolve layout parameters. Attaching happens in the addView
    // step, and only when requested, so passing attachToParent true with a null parent fails with
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_base_make_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseMakePartnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order btn_left, btn_right, cl_mainLayout, iv_close, iv_giftIcon,
    // iv_iconBg, tv_info, tv_title. If both iv_close and tv_info are missing, only iv_close is
    // reported, because the break happens at the first failure and id still holds that value.
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.cl_mainLayout;
      ConstraintLayout clMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_giftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_iconBg;
      ImageView ivIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBg == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException even when
      // all eight children were found.
      return new DialogBaseMakePartnerBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          clMainLayout, ivClose, ivGiftIcon, ivIconBg, tvInfo, tvTitle);
    }
    // Converts the last attempted id into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
