/*
 * Ties the fragment_user_cp_zone_rank layout to 27 typed view references plus its LinearLayout
 * root. The views fall into groups: a RecyclerView with a TextView tvEmpty; a container with three
 * slots suffixed One, Two and Third, each with two head images, two name texts and a love-value
 * text; a mine-rank group; and a MagicIndicator tab. inflate produces the tree and passes its root
 * to bind. bind resolves ids in that same group order and constructs the holder only when every
 * one is found; the first absent id ends binding with a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentUserCpZoneRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in the same order bind looks them up and passes them to the constructor.
   */
  @NonNull
  public final RecyclerView rcvRank;

  /**
   * tvEmpty is bound alongside rcvRank and both are required, so a layout without tv_empty cannot
   * be bound even when the list exists.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ConstraintLayout clRank;

  /**
   * The slot containers One, Two and Third are looked up before any view carrying the same suffix,
   * so a missing container is reported ahead of a missing head or name.
   */
  @NonNull
  public final ConstraintLayout clRankOne;

  @NonNull
  public final ConstraintLayout clRankTwo;

  @NonNull
  public final ConstraintLayout clRankThird;

  /**
   * The three slots use identical types in identical order (left head, right head, left name,
   * right name, love value), so code can handle each slot's five fields the same way.
   */
  @NonNull
  public final ImageView ivLeftHeadOne;

  @NonNull
  public final ImageView ivRightHeadOne;

  @NonNull
  public final TextView tvLeftNameOne;

  @NonNull
  public final TextView tvRightNameOne;

  @NonNull
  public final TextView tvLoveValueOne;

  @NonNull
  public final ImageView ivLeftHeadTwo;

  @NonNull
  public final ImageView ivRightHeadTwo;

  @NonNull
  public final TextView tvLeftNameTwo;

  @NonNull
  public final TextView tvRightNameTwo;

  @NonNull
  public final TextView tvLoveValueTwo;

  @NonNull
  public final ImageView ivLeftHeadThird;

  @NonNull
  public final ImageView ivRightHeadThird;

  @NonNull
  public final TextView tvLeftNameThird;

  @NonNull
  public final TextView tvRightNameThird;

  @NonNull
  public final TextView tvLoveValueThird;

  /**
   * A plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vDivBg;

  /**
   * clMineRank, ivMineAvatar, tvMineRank and tvRankDec form the mine-rank group, looked up after
   * all three slots.
   */
  @NonNull
  public final ConstraintLayout clMineRank;

  @NonNull
  public final ImageView ivMineAvatar;

  @NonNull
  public final TextView tvMineRank;

  @NonNull
  public final TextView tvRankDec;

  @NonNull
  public final MagicIndicator magicIndicatorTab;

  /**
   * Private and positional: with 28 parameters, many of the same type in a row, swapping two
   * arguments here or in the call in bind still compiles but stores the wrong view in a field.
   */
  private FragmentUserCpZoneRankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvRank, @NonNull TextView tvEmpty, @NonNull ConstraintLayout clRank,
      @NonNull ConstraintLayout clRankOne, @NonNull ConstraintLayout clRankTwo,
      @NonNull ConstraintLayout clRankThird, @NonNull ImageView ivLeftHeadOne,
      @NonNull ImageView ivRightHeadOne, @NonNull TextView tvLeftNameOne,
      @NonNull TextView tvRightNameOne, @NonNull TextView tvLoveValueOne,
      @NonNull ImageView ivLeftHeadTwo, @NonNull ImageView ivRightHeadTwo,
      @NonNull TextView tvLeftNameTwo, @NonNull TextView tvRightNameTwo,
      @NonNull TextView tvLoveValueTwo, @NonNull ImageView ivLeftHeadThird,
      @NonNull ImageView ivRightHeadThird, @NonNull TextView tvLeftNameThird,
      @NonNull TextView tvRightNameThird, @NonNull TextView tvLoveValueThird, @NonNull View vDivBg,
      @NonNull ConstraintLayout clMineRank, @NonNull ImageView ivMineAvatar,
      @NonNull TextView tvMineRank, @NonNull TextView tvRankDec,
      @NonNull MagicIndicator magicIndicatorTab) {
    this.rootView = rootView;
    this.rcvRank = rcvRank;
    this.tvEmpty = tvEmpty;
    this.clRank = clRank;
    this.clRankOne = clRankOne;
    this.clRankTwo = clRankTwo;
    this.clRankThird = clRankThird;
    this.ivLeftHeadOne = ivLeftHeadOne;
    this.ivRightHeadOne = ivRightHeadOne;
    this.tvLeftNameOne = tvLeftNameOne;
    this.tvRightNameOne = tvRightNameOne;
    this.tvLoveValueOne = tvLoveValueOne;
    this.ivLeftHeadTwo = ivLeftHeadTwo;
    this.ivRightHeadTwo = ivRightHeadTwo;
    this.tvLeftNameTwo = tvLeftNameTwo;
    this.tvRightNameTwo = tvRightNameTwo;
    this.tvLoveValueTwo = tvLoveValueTwo;
    this.ivLeftHeadThird = ivLeftHeadThird;
    this.ivRightHeadThird = ivRightHeadThird;
    this.tvLeftNameThird = tvLeftNameThird;
    this.tvRightNameThird = tvRightNameThird;
    this.tvLoveValueThird = tvLoveValueThird;
    this.vDivBg = vDivBg;
    this.clMineRank = clMineRank;
    this.ivMineAvatar = ivMineAvatar;
    this.tvMineRank = tvMineRank;
    this.tvRankDec = tvRankDec;
    this.magicIndicatorTab = magicIndicatorTab;
  }

  /**
   * Returns the same LinearLayout object that bind received and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCpZoneRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCpZoneRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root rather than parent; parent only
    // lends layout params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.fragment_user_cp_zone_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCpZoneRankBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each of the 27 lookups, so whenever control breaks out of this block
    // it holds the id that failed.
    missingId: {
      id = R.id.rcv_rank;
      // Each lookup's result is cast to the declared variable type at assignment, so a view with
      // the right id but a different class throws ClassCastException on that line.
      RecyclerView rcvRank = ViewBindings.findChildViewById(rootView, id);
      if (rcvRank == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.cl_rank;
      ConstraintLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
        break missingId;
      }

      id = R.id.cl_rank_one;
      ConstraintLayout clRankOne = ViewBindings.findChildViewById(rootView, id);
      if (clRankOne == null) {
        break missingId;
      }

      id = R.id.cl_rank_two;
      ConstraintLayout clRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (clRankTwo == null) {
        break missingId;
      }

      id = R.id.cl_rank_third;
      ConstraintLayout clRankThird = ViewBindings.findChildViewById(rootView, id);
      if (clRankThird == null) {
        break missingId;
      }

      id = R.id.iv_left_head_one;
      // Example: if cl_rank_third exists but iv_left_head_one does not, binding stops here, and
      // the remaining heads, names and love values of all three slots are never searched.
      ImageView ivLeftHeadOne = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHeadOne == null) {
        break missingId;
      }

      id = R.id.iv_right_head_one;
      ImageView ivRightHeadOne = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHeadOne == null) {
        break missingId;
      }

      id = R.id.tv_left_name_one;
      TextView tvLeftNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNameOne == null) {
        break missingId;
      }

      id = R.id.tv_right_name_one;
      TextView tvRightNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNameOne == null) {
        break missingId;
      }

      id = R.id.tv_love_value_one;
      TextView tvLoveValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValueOne == null) {
        break missingId;
      }

      id = R.id.iv_left_head_two;
      ImageView ivLeftHeadTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHeadTwo == null) {
        break missingId;
      }

      id = R.id.iv_right_head_two;
      ImageView ivRightHeadTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHeadTwo == null) {
        break missingId;
      }

      id = R.id.tv_left_name_two;
      TextView tvLeftNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_right_name_two;
      TextView tvRightNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_love_value_two;
      TextView tvLoveValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValueTwo == null) {
        break missingId;
      }

      id = R.id.iv_left_head_third;
      ImageView ivLeftHeadThird = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHeadThird == null) {
        break missingId;
      }

      id = R.id.iv_right_head_third;
      ImageView ivRightHeadThird = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHeadThird == null) {
        break missingId;
      }

      id = R.id.tv_left_name_third;
      TextView tvLeftNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNameThird == null) {
        break missingId;
      }

      id = R.id.tv_right_name_third;
      TextView tvRightNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNameThird == null) {
        break missingId;
      }

      id = R.id.tv_love_value_third;
      TextView tvLoveValueThird = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValueThird == null) {
        break missingId;
      }

      id = R.id.v_div_bg;
      View vDivBg = ViewBindings.findChildViewById(rootView, id);
      if (vDivBg == null) {
        break missingId;
      }

      id = R.id.cl_mine_rank;
      ConstraintLayout clMineRank = ViewBindings.findChildViewById(rootView, id);
      if (clMineRank == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      ImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.tv_mine_rank;
      TextView tvMineRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMineRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_dec;
      TextView tvRankDec = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDec == null) {
        break missingId;
      }

      id = R.id.magic_indicator_tab;
      // magicIndicatorTab is the 27th and last lookup, so it is checked only after every earlier
      // view was found.
      MagicIndicator magicIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTab == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another class,
      // even with all 27 children present. Argument order must match the constructor exactly.
      return new FragmentUserCpZoneRankBinding((LinearLayout) rootView, rcvRank, tvEmpty, clRank,
          clRankOne, clRankTwo, clRankThird, ivLeftHeadOne, ivRightHeadOne, tvLeftNameOne,
          tvRightNameOne, tvLoveValueOne, ivLeftHeadTwo, ivRightHeadTwo, tvLeftNameTwo,
          tvRightNameTwo, tvLoveValueTwo, ivLeftHeadThird, ivRightHeadThird, tvLeftNameThird,
          tvRightNameThird, tvLoveValueThird, vDivBg, clMineRank, ivMineAvatar, tvMineRank,
          tvRankDec, magicIndicatorTab);
    }
    // getResourceName turns the numeric id into a package:id/entry name, for example ending in
    // id/tv_rank_dec when that view is missing, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
