/*
 * Binds the activity_cp_value_rank layout to typed fields for its views. These include three
 * groups of views suffixed One, Two and Third, several views prefixed Mine, a MagicIndicator, a
 * RecyclerView, an empty text and a plain View. inflate creates the tree and passes its root to
 * bind. bind finds all 33 views by id in the alphabetical order of the field names and throws a
 * NullPointerException naming the first id not found. The constructor is private and bind calls it
 * only after every lookup has succeeded, so each instance holds only non-null views.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every view field is public and final, so callers read views directly but cannot replace them
 * after binding.
 */
public final class ActivityCpValueRankBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMineRank;

  @NonNull
  public final ConstraintLayout clRank;

  /**
   * clRankOne, clRankTwo and clRankThird are bound as separate fields. The image and text fields
   * with the same suffix are searched from rootView, not from inside these containers, so they are
   * found wherever they sit in the tree.
   */
  @NonNull
  public final ConstraintLayout clRankOne;

  @NonNull
  public final ConstraintLayout clRankThird;

  @NonNull
  public final ConstraintLayout clRankTwo;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Typed as AppCompatImageView, which is narrower than the ImageView used for the other image
   * fields. The element with id iv_left must therefore be that class or a subclass, or the
   * assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivLeft;

  /**
   * Each of the suffixes One, Two and Third has a left and a right head image and a left and a
   * right name text, which gives six head images and six name texts in all.
   */
  @NonNull
  public final ImageView ivLeftHeadOne;

  @NonNull
  public final ImageView ivLeftHeadThird;

  @NonNull
  public final ImageView ivLeftHeadTwo;

  @NonNull
  public final ImageView ivMineAvatar;

  @NonNull
  public final ImageView ivRankOne;

  @NonNull
  public final ImageView ivRankThird;

  @NonNull
  public final ImageView ivRankTwo;

  @NonNull
  public final ImageView ivRightHeadOne;

  @NonNull
  public final ImageView ivRightHeadThird;

  @NonNull
  public final ImageView ivRightHeadTwo;

  @NonNull
  public final MagicIndicator magicIndicatorTab;

  @NonNull
  public final RecyclerView rcvRank;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLeftNameOne;

  @NonNull
  public final TextView tvLeftNameThird;

  @NonNull
  public final TextView tvLeftNameTwo;

  /**
   * There is one love-value text per suffix; like the other text fields, it is only bound here,
   * and callers set its content.
   */
  @NonNull
  public final TextView tvLoveValueOne;

  @NonNull
  public final TextView tvLoveValueThird;

  @NonNull
  public final TextView tvLoveValueTwo;

  @NonNull
  public final TextView tvMineRank;

  @NonNull
  public final TextView tvRankDec;

  @NonNull
  public final TextView tvRightNameOne;

  @NonNull
  public final TextView tvRightNameThird;

  @NonNull
  public final TextView tvRightNameTwo;

  /**
   * Typed as AppCompatTextView, so the class rule given for ivLeft applies to the element with id
   * tv_title as well.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as a plain View, so an element of any view type with id v_div_bg satisfies the
   * lookup.
   */
  @NonNull
  public final View vDivBg;

  /**
   * The arguments must match the call in bind position by position. Many parameters in a row share
   * a type, so swapping two of them would still compile but would bind the wrong views.
   */
  private ActivityCpValueRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMineRank, @NonNull ConstraintLayout clRank,
      @NonNull ConstraintLayout clRankOne, @NonNull ConstraintLayout clRankThird,
      @NonNull ConstraintLayout clRankTwo, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivLeft, @NonNull ImageView ivLeftHeadOne,
      @NonNull ImageView ivLeftHeadThird, @NonNull ImageView ivLeftHeadTwo,
      @NonNull ImageView ivMineAvatar, @NonNull ImageView ivRankOne,
      @NonNull ImageView ivRankThird, @NonNull ImageView ivRankTwo,
      @NonNull ImageView ivRightHeadOne, @NonNull ImageView ivRightHeadThird,
      @NonNull ImageView ivRightHeadTwo, @NonNull MagicIndicator magicIndicatorTab,
      @NonNull RecyclerView rcvRank, @NonNull TextView tvEmpty, @NonNull TextView tvLeftNameOne,
      @NonNull TextView tvLeftNameThird, @NonNull TextView tvLeftNameTwo,
      @NonNull TextView tvLoveValueOne, @NonNull TextView tvLoveValueThird,
      @NonNull TextView tvLoveValueTwo, @NonNull TextView tvMineRank, @NonNull TextView tvRankDec,
      @NonNull TextView tvRightNameOne, @NonNull TextView tvRightNameThird,
      @NonNull TextView tvRightNameTwo, @NonNull AppCompatTextView tvTitle, @NonNull View vDivBg) {
    this.rootView = rootView;
    this.clMineRank = clMineRank;
    this.clRank = clRank;
    this.clRankOne = clRankOne;
    this.clRankThird = clRankThird;
    this.clRankTwo = clRankTwo;
    this.clTitle = clTitle;
    this.ivLeft = ivLeft;
    this.ivLeftHeadOne = ivLeftHeadOne;
    this.ivLeftHeadThird = ivLeftHeadThird;
    this.ivLeftHeadTwo = ivLeftHeadTwo;
    this.ivMineAvatar = ivMineAvatar;
    this.ivRankOne = ivRankOne;
    this.ivRankThird = ivRankThird;
    this.ivRankTwo = ivRankTwo;
    this.ivRightHeadOne = ivRightHeadOne;
    this.ivRightHeadThird = ivRightHeadThird;
    this.ivRightHeadTwo = ivRightHeadTwo;
    this.magicIndicatorTab = magicIndicatorTab;
    this.rcvRank = rcvRank;
    this.tvEmpty = tvEmpty;
    this.tvLeftNameOne = tvLeftNameOne;
    this.tvLeftNameThird = tvLeftNameThird;
    this.tvLeftNameTwo = tvLeftNameTwo;
    this.tvLoveValueOne = tvLoveValueOne;
    this.tvLoveValueThird = tvLoveValueThird;
    this.tvLoveValueTwo = tvLoveValueTwo;
    this.tvMineRank = tvMineRank;
    this.tvRankDec = tvRankDec;
    this.tvRightNameOne = tvRightNameOne;
    this.tvRightNameThird = tvRightNameThird;
    this.tvRightNameTwo = tvRightNameTwo;
    this.tvTitle = tvTitle;
    this.vDivBg = vDivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpValueRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpValueRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root, not the parent, reaches bind. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_cp_value_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below and stop at the first null. If both iv_rank_third and
   * iv_rank_two are missing, the exception names iv_rank_third, because alphabetical order
   * searches it first.
   */
  @NonNull
  public static ActivityCpValueRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.cl_mine_rank;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing when nothing matches; that null drives each break.
      ConstraintLayout clMineRank = ViewBindings.findChildViewById(rootView, id);
      if (clMineRank == null) {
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

      id = R.id.cl_rank_third;
      ConstraintLayout clRankThird = ViewBindings.findChildViewById(rootView, id);
      if (clRankThird == null) {
        break missingId;
      }

      id = R.id.cl_rank_two;
      ConstraintLayout clRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (clRankTwo == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_left;
      // A view with id iv_left that is not an AppCompatImageView fails here with
      // ClassCastException, before the null check runs.
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_head_one;
      ImageView ivLeftHeadOne = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHeadOne == null) {
        break missingId;
      }

      id = R.id.iv_left_head_third;
      ImageView ivLeftHeadThird = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHeadThird == null) {
        break missingId;
      }

      id = R.id.iv_left_head_two;
      ImageView ivLeftHeadTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHeadTwo == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      ImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rank_one;
      ImageView ivRankOne = ViewBindings.findChildViewById(rootView, id);
      if (ivRankOne == null) {
        break missingId;
      }

      id = R.id.iv_rank_third;
      ImageView ivRankThird = ViewBindings.findChildViewById(rootView, id);
      if (ivRankThird == null) {
        break missingId;
      }

      id = R.id.iv_rank_two;
      ImageView ivRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivRankTwo == null) {
        break missingId;
      }

      id = R.id.iv_right_head_one;
      ImageView ivRightHeadOne = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHeadOne == null) {
        break missingId;
      }

      id = R.id.iv_right_head_third;
      ImageView ivRightHeadThird = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHeadThird == null) {
        break missingId;
      }

      id = R.id.iv_right_head_two;
      ImageView ivRightHeadTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHeadTwo == null) {
        break missingId;
      }

      id = R.id.magic_indicator_tab;
      MagicIndicator magicIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTab == null) {
        break missingId;
      }

      id = R.id.rcv_rank;
      RecyclerView rcvRank = ViewBindings.findChildViewById(rootView, id);
      if (rcvRank == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_left_name_one;
      TextView tvLeftNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNameOne == null) {
        break missingId;
      }

      id = R.id.tv_left_name_third;
      TextView tvLeftNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNameThird == null) {
        break missingId;
      }

      id = R.id.tv_left_name_two;
      TextView tvLeftNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_love_value_one;
      TextView tvLoveValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValueOne == null) {
        break missingId;
      }

      id = R.id.tv_love_value_third;
      TextView tvLoveValueThird = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValueThird == null) {
        break missingId;
      }

      id = R.id.tv_love_value_two;
      TextView tvLoveValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValueTwo == null) {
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

      id = R.id.tv_right_name_one;
      TextView tvRightNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNameOne == null) {
        break missingId;
      }

      id = R.id.tv_right_name_third;
      TextView tvRightNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNameThird == null) {
        break missingId;
      }

      id = R.id.tv_right_name_two;
      TextView tvRightNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_div_bg;
      // This is the last lookup, so reaching the return below means all 33 views were found.
      View vDivBg = ViewBindings.findChildViewById(rootView, id);
      if (vDivBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given a view other than this layout's root.
      return new ActivityCpValueRankBinding((ConstraintLayout) rootView, clMineRank, clRank,
          clRankOne, clRankThird, clRankTwo, clTitle, ivLeft, ivLeftHeadOne, ivLeftHeadThird,
          ivLeftHeadTwo, ivMineAvatar, ivRankOne, ivRankThird, ivRankTwo, ivRightHeadOne,
          ivRightHeadThird, ivRightHeadTwo, magicIndicatorTab, rcvRank, tvEmpty, tvLeftNameOne,
          tvLeftNameThird, tvLeftNameTwo, tvLoveValueOne, tvLoveValueThird, tvLoveValueTwo,
          tvMineRank, tvRankDec, tvRightNameOne, tvRightNameThird, tvRightNameTwo, tvTitle, vDivBg);
    }
    // getResourceName gives the package:type/entry form, so the message ends like ":id/tv_title".
    // An id with no resource entry makes getResourceName throw Resources.NotFoundException instead
    // of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
