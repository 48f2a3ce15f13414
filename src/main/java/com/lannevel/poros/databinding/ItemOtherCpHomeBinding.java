/*
 * Inflates or wraps the item_other_cp_home layout and exposes its ConstraintLayout root plus
 * twelve required children: seven ImageViews, four TextViews and one LinearLayout. The
 * one-argument inflate delegates to the three-argument form. That form inflates without attaching,
 * optionally adds the root to the parent, and passes it to bind. bind checks the twelve ids in a
 * fixed order and either builds the holder through the private constructor or throws, naming the
 * first id it could not find. So every public field of a returned instance refers to a view that
 * was present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemOtherCpHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView femaleAvatarIv;

  @NonNull
  public final TextView femaleNameTv;

  @NonNull
  public final TextView homeNumTv;

  @NonNull
  public final ImageView loveIv;

  @NonNull
  public final ImageView maleAvatarIv;

  @NonNull
  public final TextView maleNameTv;

  /**
   * onMicAvatar1 to onMicAvatar3 are three independent fields, each bound to its own id. The
   * binding keeps no array of them, so code that fills them by position must address each field by
   * name.
   */
  @NonNull
  public final ImageView onMicAvatar1;

  @NonNull
  public final ImageView onMicAvatar2;

  @NonNull
  public final ImageView onMicAvatar3;

  @NonNull
  public final LinearLayout onMicInfoLayout;

  @NonNull
  public final TextView onMicNum;

  /**
   * Private, so bind is the only place an instance is created, and it passes only views it has
   * already checked against null.
   */
  private ItemOtherCpHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull ImageView femaleAvatarIv, @NonNull TextView femaleNameTv,
      @NonNull TextView homeNumTv, @NonNull ImageView loveIv, @NonNull ImageView maleAvatarIv,
      @NonNull TextView maleNameTv, @NonNull ImageView onMicAvatar1,
      @NonNull ImageView onMicAvatar2, @NonNull ImageView onMicAvatar3,
      @NonNull LinearLayout onMicInfoLayout, @NonNull TextView onMicNum) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.femaleAvatarIv = femaleAvatarIv;
    this.femaleNameTv = femaleNameTv;
    this.homeNumTv = homeNumTv;
    this.loveIv = loveIv;
    this.maleAvatarIv = maleAvatarIv;
    this.maleNameTv = maleNameTv;
    this.onMicAvatar1 = onMicAvatar1;
    this.onMicAvatar2 = onMicAvatar2;
    this.onMicAvatar3 = onMicAvatar3;
    this.onMicInfoLayout = onMicInfoLayout;
    this.onMicNum = onMicNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherCpHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflated root without parent-derived LayoutParams; a
    // container that adds it later has to provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherCpHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root itself rather than
    // the parent. Attaching happens separately below, and only when asked. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_other_cp_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherCpHomeBinding bind(@NonNull View rootView) {
    // Finds each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // The order of these checks only decides which id is reported when several are absent. With
      // both love_iv and on_mic_num missing, the block exits at love_iv, and the error names
      // love_iv.
      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.female_avatar_iv;
      ImageView femaleAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (femaleAvatarIv == null) {
        break missingId;
      }

      id = R.id.female_name_tv;
      TextView femaleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (femaleNameTv == null) {
        break missingId;
      }

      id = R.id.home_num_tv;
      TextView homeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (homeNumTv == null) {
        break missingId;
      }

      id = R.id.love_iv;
      ImageView loveIv = ViewBindings.findChildViewById(rootView, id);
      if (loveIv == null) {
        break missingId;
      }

      id = R.id.male_avatar_iv;
      ImageView maleAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (maleAvatarIv == null) {
        break missingId;
      }

      id = R.id.male_name_tv;
      TextView maleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (maleNameTv == null) {
        break missingId;
      }

      id = R.id.on_mic_avatar_1;
      ImageView onMicAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (onMicAvatar1 == null) {
        break missingId;
      }

      id = R.id.on_mic_avatar_2;
      ImageView onMicAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (onMicAvatar2 == null) {
        break missingId;
      }

      id = R.id.on_mic_avatar_3;
      ImageView onMicAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (onMicAvatar3 == null) {
        break missingId;
      }

      id = R.id.on_mic_info_layout;
      // findChildViewById returns whatever type the assignment asks for. If the view with id
      // on_mic_info_layout is not a LinearLayout, this assignment throws ClassCastException rather
      // than producing null.
      LinearLayout onMicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (onMicInfoLayout == null) {
        break missingId;
      }

      id = R.id.on_mic_num;
      TextView onMicNum = ViewBindings.findChildViewById(rootView, id);
      if (onMicNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException only
      // at this point, after all twelve lookups succeeded.
      return new ItemOtherCpHomeBinding((ConstraintLayout) rootView, bgIv, femaleAvatarIv,
          femaleNameTv, homeNumTv, loveIv, maleAvatarIv, maleNameTv, onMicAvatar1, onMicAvatar2,
          onMicAvatar3, onMicInfoLayout, onMicNum);
    }
    // id still holds the value set just before the failed lookup. For example, a missing
    // on_mic_avatar_2 yields a message ending in a name of the form package:id/on_mic_avatar_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
