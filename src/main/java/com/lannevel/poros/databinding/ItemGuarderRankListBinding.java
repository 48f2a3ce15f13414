/*
 * Binds the item_guarder_rank_list layout, whose root is a LinearLayout, to seven public fields:
 * three text views, two image views, a RecyclerView, and the root itself again as rankItemRoot.
 * The inflate overloads create the view and pass it to bind, and bind can also be given a view
 * inflated elsewhere. Lookups run in a fixed order, and the first missing child ends the search
 * with a NullPointerException naming its id. A returned binding therefore has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * ItemGuarderRankListBinding类实现ViewBinding
 * 用于获取布局文件里面的控件对象，方便使用
 * @see ViewBinding
 */
public final class ItemGuarderRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final TextView guarderName;

  @NonNull
  public final ImageView ivRankNum;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout rankItemRoot;

  @NonNull
  public final ImageView rankUserAvatar;

  @NonNull
  public final RecyclerView rvGiftList;

  @NonNull
  public final TextView tvRankNum;

  private ItemGuarderRankListBinding(@NonNull LinearLayout rootView, @NonNull TextView coinNum,
      @NonNull TextView guarderName, @NonNull ImageView ivRankNum,
      @NonNull LinearLayout rankItemRoot, @NonNull ImageView rankUserAvatar,
      @NonNull RecyclerView rvGiftList, @NonNull TextView tvRankNum) {
    this.rootView = rootView;
    this.coinNum = coinNum;
    this.guarderName = guarderName;
    this.ivRankNum = ivRankNum;
    this.rankItemRoot = rankItemRoot;
    this.rankUserAvatar = rankUserAvatar;
    this.rvGiftList = rvGiftList;
    this.tvRankNum = tvRankNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuarderRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuarderRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; false makes inflate return the new root, and the
    // optional attach follows.
    View root = inflater.inflate(R.layout.item_guarder_rank_list, parent, false);
    // A true flag needs a non-null parent, since parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuarderRankListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is updated before every lookup, so on a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.coinNum;
      TextView coinNum = ViewBindings.findChildViewById(rootView, id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.guarder_name;
      TextView guarderName = ViewBindings.findChildViewById(rootView, id);
      if (guarderName == null) {
        break missingId;
      }

      id = R.id.iv_rank_num;
      ImageView ivRankNum = ViewBindings.findChildViewById(rootView, id);
      if (ivRankNum == null) {
        break missingId;
      }

      // The root itself serves as rankItemRoot, so this step does no lookup and leaves id
      // unchanged. A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout rankItemRoot = (LinearLayout) rootView;

      id = R.id.rank_user_avatar;
      ImageView rankUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rankUserAvatar == null) {
        break missingId;
      }

      id = R.id.rv_gift_list;
      RecyclerView rvGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftList == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rankItemRoot.
      return new ItemGuarderRankListBinding((LinearLayout) rootView, coinNum, guarderName,
          ivRankNum, rankItemRoot, rankUserAvatar, rvGiftList, tvRankNum);
    }
    // Builds the message from the resource name of the id left by the break; for example, a
    // missing rv_gift_list gives a name ending in id/rv_gift_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
