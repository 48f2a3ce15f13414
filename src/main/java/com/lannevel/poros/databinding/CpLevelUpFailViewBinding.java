/*
 * Inflates or binds the cp_level_up_fail_view layout and holds its root plus eight child views in
 * final fields. Both inflate overloads hand the new view to bind, the only place children are
 * looked up. bind either returns a binding with every field set or throws.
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

public final class CpLevelUpFailViewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; clRoot is a different view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView tvOtherSubTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvWithdrawTip;

  private CpLevelUpFailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView giftImg, @NonNull ImageView imgBg,
      @NonNull TextView title, @NonNull TextView tvContent, @NonNull TextView tvOtherSubTitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvWithdrawTip) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.giftImg = giftImg;
    this.imgBg = imgBg;
    this.title = title;
    this.tvContent = tvContent;
    this.tvOtherSubTitle = tvOtherSubTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvWithdrawTip = tvWithdrawTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static CpLevelUpFailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpLevelUpFailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so root is the layout's own top view rather
    // than the parent. parent is still passed so the layout params fit it. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.cp_level_up_fail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpLevelUpFailViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so with several views missing the message names the
    // earliest. If imgBg and tvContent are both absent, id is R.id.imgBg at the break.
    missingId: {
      id = R.id.clRoot;
      // The found view is cast to the field type on assignment, so a non-ConstraintLayout with
      // this id throws ClassCastException instead of breaking out.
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

      id = R.id.tvOtherSubTitle;
      TextView tvOtherSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSubTitle == null) {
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

      // Casting rootView fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new CpLevelUpFailViewBinding((ConstraintLayout) rootView, clRoot, giftImg, imgBg,
          title, tvContent, tvOtherSubTitle, tvSubTitle, tvWithdrawTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
