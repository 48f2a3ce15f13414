/*
 * Inflates or binds the cp_level_up_view layout, exposing its root and eleven child views: eight
 * text views, two images and the clRoot container. inflate builds the tree and passes it to bind,
 * which looks up each child by id in turn. Only when all eleven are present does bind call the
 * private constructor, so every public field is non-null. If the root is not a ConstraintLayout,
 * the final cast throws.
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

public final class CpLevelUpViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Bound from the id expire_view in bind, not from an id spelled like the field.
   */
  @NonNull
  public final TextView expireView;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView refuseBtnView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWithdrawTip;

  /**
   * Parameters follow the field order, which matches the lookup order in bind. Adding a view means
   * changing the constructor, the call and the lookup together.
   */
  private CpLevelUpViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull ConstraintLayout clRoot, @NonNull TextView expireView, @NonNull ImageView giftImg,
      @NonNull ImageView imgBg, @NonNull TextView refuseBtnView, @NonNull TextView title,
      @NonNull TextView tvContent, @NonNull TextView tvSubTitle, @NonNull TextView tvTips,
      @NonNull TextView tvWithdrawTip) {
    this.rootView = rootView;
    this.btn = btn;
    this.clRoot = clRoot;
    this.expireView = expireView;
    this.giftImg = giftImg;
    this.imgBg = imgBg;
    this.refuseBtnView = refuseBtnView;
    this.title = title;
    this.tvContent = tvContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTips = tvTips;
    this.tvWithdrawTip = tvWithdrawTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpLevelUpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpLevelUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that container while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.cp_level_up_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpLevelUpViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // There are eleven lookups, one per child field, each followed by a null check. If
    // refuse_btn_view were missing, id would be R.id.refuse_btn_view when the break jumps to the
    // throw below, and title onward would not be searched.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.expire_view;
      TextView expireView = ViewBindings.findChildViewById(rootView, id);
      if (expireView == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.refuse_btn_view;
      TextView refuseBtnView = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtnView == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTip;
      TextView tvWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      return new CpLevelUpViewBinding((ConstraintLayout) rootView, btn, clRoot, expireView, giftImg,
          imgBg, refuseBtnView, title, tvContent, tvSubTitle, tvTips, tvWithdrawTip);
    }
    // The message carries the resource name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
