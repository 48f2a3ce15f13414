/*
 * Binds nine views of the family_item_chatroom_qunique_cp_msg layout, seven text views and two
 * images, to final fields beside a LinearLayout root. Both inflate overloads inflate and pass the
 * tree to bind. bind looks the children up one after another and calls the private constructor
 * only when every lookup succeeded. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FamilyItemChatroomQuniqueCpMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGpPromotion;

  @NonNull
  public final TextView expireView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView refuseBtnView;

  @NonNull
  public final TextView tvTips;

  /**
   * The parameter order matches the lookup order in bind. Many neighbours are TextViews, so a
   * reordered argument list would compile yet fill the wrong fields.
   */
  private FamilyItemChatroomQuniqueCpMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGpPromotion, @NonNull TextView expireView, @NonNull TextView tvSubTitle,
      @NonNull TextView tvContent, @NonNull ImageView giftImg, @NonNull ImageView imgBg,
      @NonNull TextView title, @NonNull TextView refuseBtnView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvGpPromotion = tvGpPromotion;
    this.expireView = expireView;
    this.tvSubTitle = tvSubTitle;
    this.tvContent = tvContent;
    this.giftImg = giftImg;
    this.imgBg = imgBg;
    this.title = title;
    this.refuseBtnView = refuseBtnView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomQuniqueCpMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomQuniqueCpMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so the parent only lends layout params. addView, used
    // when attachToParent is true, needs a non-null parent.
    View root = inflater.inflate(R.layout.family_item_chatroom_qunique_cp_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomQuniqueCpMsgBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is assigned before each lookup, so a break always leaves it on the view that
    // came back null. The statements after the block rely on that.
    missingId: {
      id = R.id.tv_gp_promotion;
      TextView tvGpPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvGpPromotion == null) {
        break missingId;
      }

      id = R.id.expire_view;
      TextView expireView = ViewBindings.findChildViewById(rootView, id);
      if (expireView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // R.id.tv_content is also used by DialogWelcomeFreshmenNotifyBinding. The lookup is confined
      // to this root, so the two bindings never share a view.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // R.id.title also appears in DialogWelcomeJoinUnionBinding. As elsewhere, only views under
      // this rootView are considered.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.refuse_btn_view;
      TextView refuseBtnView = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtnView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast then requires the root to be a
      // LinearLayout.
      return new FamilyItemChatroomQuniqueCpMsgBinding((LinearLayout) rootView, tvGpPromotion,
          expireView, tvSubTitle, tvContent, giftImg, imgBg, title, refuseBtnView, tvTips);
    }
    // For example, if refuse_btn_view is absent, the first seven lookups pass, id is
    // R.id.refuse_btn_view at the break, tv_tips is never checked, and the message carries a name
    // of the form package:id/refuse_btn_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
