/*
 * Gives typed access to the views of the activity_angel_guard layout through final fields, so
 * callers need no lookups of their own. A caller either inflates the layout with one of the two
 * inflate methods, which pass the new tree to bind, or hands an already inflated tree straight to
 * bind. bind looks up each required view by id in a fixed order. It calls the private constructor
 * only when all are found; otherwise it throws, naming the first missing id. After construction
 * neither the fields nor the root change.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * An instance can only come out of bind, so each public field holds a non-null view from the same
 * inflated tree, and holding the binding keeps that whole tree reachable.
 */
public final class ActivityAngelGuardBinding implements ViewBinding {
  /**
   * The top-level view of the layout, handed out by getRoot; bind casts it to ConstraintLayout, so
   * a root of any other class fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView genderTagIv;

  @NonNull
  public final RecyclerView giftRankRv;

  @NonNull
  public final ImageView headBorder;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout myRankList;

  @NonNull
  public final TextView name;

  /**
   * Like bgBottom, privilegeBg and vRankList, this field is typed only as View, so anything beyond
   * View methods needs a cast by the caller.
   */
  @NonNull
  public final View noHeadIv;

  @NonNull
  public final View privilegeBg;

  @NonNull
  public final ImageView privilegeHeadBorder;

  @NonNull
  public final TextView privilegeHeadBorderTv;

  @NonNull
  public final ImageView privilegeHeadMessage;

  @NonNull
  public final TextView privilegeHeadMessageTv;

  @NonNull
  public final TextView privilegeName;

  @NonNull
  public final ImageView rankUserAvatar;

  @NonNull
  public final TextView rankUserName;

  @NonNull
  public final TextView tempNoCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView userRankNum;

  @NonNull
  public final View vRankList;

  /**
   * Private, so bind is the only way in; bind has already null-checked every argument, and the
   * constructor itself only stores the references.
   */
  private ActivityAngelGuardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull View bgBottom, @NonNull TextView coinCount, @NonNull ImageView coinIv,
      @NonNull TextView empty, @NonNull ImageView genderTagIv, @NonNull RecyclerView giftRankRv,
      @NonNull ImageView headBorder, @NonNull ImageView headIv, @NonNull TextView help,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout myRankList, @NonNull TextView name,
      @NonNull View noHeadIv, @NonNull View privilegeBg, @NonNull ImageView privilegeHeadBorder,
      @NonNull TextView privilegeHeadBorderTv, @NonNull ImageView privilegeHeadMessage,
      @NonNull TextView privilegeHeadMessageTv, @NonNull TextView privilegeName,
      @NonNull ImageView rankUserAvatar, @NonNull TextView rankUserName,
      @NonNull TextView tempNoCount, @NonNull TextView title, @NonNull FrameLayout titleLayout,
      @NonNull TextView tvDec, @NonNull TextView userRankNum, @NonNull View vRankList) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgBottom = bgBottom;
    this.coinCount = coinCount;
    this.coinIv = coinIv;
    this.empty = empty;
    this.genderTagIv = genderTagIv;
    this.giftRankRv = giftRankRv;
    this.headBorder = headBorder;
    this.headIv = headIv;
    this.help = help;
    this.ivBack = ivBack;
    this.myRankList = myRankList;
    this.name = name;
    this.noHeadIv = noHeadIv;
    this.privilegeBg = privilegeBg;
    this.privilegeHeadBorder = privilegeHeadBorder;
    this.privilegeHeadBorderTv = privilegeHeadBorderTv;
    this.privilegeHeadMessage = privilegeHeadMessage;
    this.privilegeHeadMessageTv = privilegeHeadMessageTv;
    this.privilegeName = privilegeName;
    this.rankUserAvatar = rankUserAvatar;
    this.rankUserName = rankUserName;
    this.tempNoCount = tempNoCount;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvDec = tvDec;
    this.userRankNum = userRankNum;
    this.vRankList = vRankList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already known to be a ConstraintLayout, so callers
    // get the specific type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityAngelGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is not attached, and its XML layout params
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAngelGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because
    // attaching there would make it return the parent instead of the layout root, and bind would
    // then search the wrong view; a non-null parent still lends the root suitable layout params.
    View root = inflater.inflate(R.layout.activity_angel_guard, parent, false);
    // With attachToParent true and a null parent this throws NullPointerException, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that already holds this layout's views, whether inflated here or
   * elsewhere.
   */
  @NonNull
  public static ActivityAngelGuardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so the break leaves the failing one behind; for
    // example, if bg and bgBottom are found but coinCount is not, id ends as R.id.coinCount and
    // the checks for the later views are skipped.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches beneath rootView and returns null on no match; the assignment
      // casts the result to the local's type, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bgBottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.coinCount;
      TextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.gender_tag_iv;
      ImageView genderTagIv = ViewBindings.findChildViewById(rootView, id);
      if (genderTagIv == null) {
        break missingId;
      }

      id = R.id.giftRankRv;
      RecyclerView giftRankRv = ViewBindings.findChildViewById(rootView, id);
      if (giftRankRv == null) {
        break missingId;
      }

      id = R.id.headBorder;
      ImageView headBorder = ViewBindings.findChildViewById(rootView, id);
      if (headBorder == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.myRankList;
      ConstraintLayout myRankList = ViewBindings.findChildViewById(rootView, id);
      if (myRankList == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noHeadIv;
      View noHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (noHeadIv == null) {
        break missingId;
      }

      id = R.id.privilegeBg;
      View privilegeBg = ViewBindings.findChildViewById(rootView, id);
      if (privilegeBg == null) {
        break missingId;
      }

      id = R.id.privilegeHeadBorder;
      ImageView privilegeHeadBorder = ViewBindings.findChildViewById(rootView, id);
      if (privilegeHeadBorder == null) {
        break missingId;
      }

      id = R.id.privilegeHeadBorderTv;
      TextView privilegeHeadBorderTv = ViewBindings.findChildViewById(rootView, id);
      if (privilegeHeadBorderTv == null) {
        break missingId;
      }

      id = R.id.privilegeHeadMessage;
      ImageView privilegeHeadMessage = ViewBindings.findChildViewById(rootView, id);
      if (privilegeHeadMessage == null) {
        break missingId;
      }

      id = R.id.privilegeHeadMessageTv;
      TextView privilegeHeadMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (privilegeHeadMessageTv == null) {
        break missingId;
      }

      id = R.id.privilegeName;
      TextView privilegeName = ViewBindings.findChildViewById(rootView, id);
      if (privilegeName == null) {
        break missingId;
      }

      id = R.id.rankUserAvatar;
      ImageView rankUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rankUserAvatar == null) {
        break missingId;
      }

      id = R.id.rankUserName;
      TextView rankUserName = ViewBindings.findChildViewById(rootView, id);
      if (rankUserName == null) {
        break missingId;
      }

      id = R.id.temp_no_count;
      TextView tempNoCount = ViewBindings.findChildViewById(rootView, id);
      if (tempNoCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.userRankNum;
      TextView userRankNum = ViewBindings.findChildViewById(rootView, id);
      if (userRankNum == null) {
        break missingId;
      }

      id = R.id.vRankList;
      View vRankList = ViewBindings.findChildViewById(rootView, id);
      if (vRankList == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new ActivityAngelGuardBinding((ConstraintLayout) rootView, bg, bgBottom, coinCount,
          coinIv, empty, genderTagIv, giftRankRv, headBorder, headIv, help, ivBack, myRankList,
          name, noHeadIv, privilegeBg, privilegeHeadBorder, privilegeHeadBorderTv,
          privilegeHeadMessage, privilegeHeadMessageTv, privilegeName, rankUserAvatar, rankUserName,
          tempNoCount, title, titleLayout, tvDec, userRankNum, vRankList);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; when several views are absent, only the first one in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, not as a resource or state exception, so a caller that
    // wants to catch a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
