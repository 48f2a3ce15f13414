/*
 * Holds typed references to the eight views of one list-item layout, each found by id under a
 * single root view. Callers either pass an existing root to bind, or call inflate, which adds the
 * layout's views directly into the given parent and then binds against that parent. bind resolves
 * the ids in a fixed order and fails with a NullPointerException naming the first id it cannot
 * find, so a constructed instance always has every field set.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;

public final class ViewActivePkListItemBinding implements ViewBinding {
  /**
   * The view passed to bind; when the binding is built through inflate, this is the caller's
   * parent ViewGroup rather than a view created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLeftAvatar;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LottieAnimationView laVoiceAnim;

  @NonNull
  public final RecyclerView leftAvatarRv;

  @NonNull
  public final TextView tvHotValue;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvMemberCnt;

  @NonNull
  public final TextView tvOnlineCount;

  private ViewActivePkListItemBinding(@NonNull View rootView, @NonNull ImageView ivLeftAvatar,
      @NonNull ImageView ivTag, @NonNull LottieAnimationView laVoiceAnim,
      @NonNull RecyclerView leftAvatarRv, @NonNull TextView tvHotValue,
      @NonNull TextView tvLeftName, @NonNull TextView tvMemberCnt,
      @NonNull TextView tvOnlineCount) {
    this.rootView = rootView;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivTag = ivTag;
    this.laVoiceAnim = laVoiceAnim;
    this.leftAvatarRv = leftAvatarRv;
    this.tvHotValue = tvHotValue;
    this.tvLeftName = tvLeftName;
    this.tvMemberCnt = tvMemberCnt;
    this.tvOnlineCount = tvOnlineCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each id is written to id just before its lookup, so on failure it holds exactly the missing
   * one. For example, if the avatar and tag are found but la_voice_anim is not, the block exits
   * with id set to R.id.la_voice_anim and the remaining five lookups never run.
   */
  @NonNull
  public static ViewActivePkListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_left_avatar;
      ImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.la_voice_anim;
      LottieAnimationView laVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (laVoiceAnim == null) {
        break missingId;
      }

      id = R.id.left_avatar_rv;
      RecyclerView leftAvatarRv = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarRv == null) {
        break missingId;
      }

      id = R.id.tv_hot_value;
      TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValue == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_member_cnt;
      TextView tvMemberCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCnt == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      return new ViewActivePkListItemBinding(rootView, ivLeftAvatar, ivTag, laVoiceAnim,
          leftAvatarRv, tvHotValue, tvLeftName, tvMemberCnt, tvOnlineCount);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There is no attachToParent flag here. The two-argument LayoutInflater.inflate attaches the
   * inflated views to parent because parent is non-null. bind then searches parent itself, so the
   * returned binding's root is parent.
   */
  @NonNull
  public static ViewActivePkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation,
    // because the @NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_active_pk_list_item, parent);
    return bind(parent);
  }
}
