/*
 * Inflates or binds the cp_level_up_success_view layout and exposes its root and eight child views
 * as final fields. Callers obtain an instance only through inflate or bind. inflate creates the
 * view tree and passes it to bind, which walks the expected ids in a fixed order and either builds
 * the binding or throws, naming the first absent id.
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

public final class CpLevelUpSuccessViewBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, typed as ConstraintLayout because bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so a Button or any other TextView subclass in the layout also fits. An
   * unrelated view type with this id fails the cast in bind.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvWithdrawTip;

  private CpLevelUpSuccessViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView giftImg, @NonNull ImageView imgBg,
      @NonNull TextView title, @NonNull TextView tvContent, @NonNull TextView tvSubTitle,
      @NonNull TextView tvWithdrawTip) {
    this.rootView = rootView;
    this.btn = btn;
    this.clRoot = clRoot;
    this.giftImg = giftImg;
    this.imgBg = imgBg;
    this.title = title;
    this.tvContent = tvContent;
    this.tvSubTitle = tvSubTitle;
    this.tvWithdrawTip = tvWithdrawTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpLevelUpSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpLevelUpSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated layout's top view whatever attachToParent is, because attaching is done
    // separately with addView.
    View root = inflater.inflate(R.layout.cp_level_up_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpLevelUpSuccessViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup starts with btn, so a layout lacking btn fails at once and no other view is
    // searched.
    missingId: {
      id = R.id.btn;
      // A rootView that is not a ViewGroup has no children to search, so this first lookup returns
      // null and the error names btn.
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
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

      id = R.id.tvWithdrawTip;
      TextView tvWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      return new CpLevelUpSuccessViewBinding((ConstraintLayout) rootView, btn, clRoot, giftImg,
          imgBg, title, tvContent, tvSubTitle, tvWithdrawTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
