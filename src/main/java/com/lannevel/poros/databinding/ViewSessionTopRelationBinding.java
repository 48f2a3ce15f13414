/*
 * Binds the view_session_top_relation layout: a LinearLayout root plus 34 required children, among
 * them a SwipeConstraintLayout, a ConstraintLayout, a CpHandAnimView, six PAGImageView instances
 * and many image and text views. inflate builds the tree and passes it to bind. bind resolves
 * every child by id in a fixed order and either returns a fully populated instance or throws,
 * naming the first absent id. All fields are final and set once in the private constructor, so an
 * instance never holds only part of the views.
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
import com.lannevel.porostwo.business.cpv2.view.CpHandAnimView;
import com.lannevel.porostwo.business.cpv2.view.SwipeConstraintLayout;

import org.libpag.PAGImageView;

public final class ViewSessionTopRelationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed LinearLayout because bind casts the supplied
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as SwipeConstraintLayout, so bind's generic lookup casts to it; a view of another
   * class under the bigLayout id makes bind throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final SwipeConstraintLayout bigLayout;

  @NonNull
  public final TextView btnCollapse;

  @NonNull
  public final TextView btnToCpSpace;

  @NonNull
  public final ImageView ivBigBg;

  @NonNull
  public final ImageView ivCpLevelLabel;

  @NonNull
  public final ImageView ivCpTargetUserHead;

  @NonNull
  public final ImageView ivCpUserHead;

  /**
   * ivHeart and pagHeart are separate views with separate ids; bind requires both, so removing
   * either from the layout makes binding fail.
   */
  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivKinRankTag;

  @NonNull
  public final ImageView ivLeftUserHead;

  @NonNull
  public final ImageView ivMissing;

  /**
   * Typed CpHandAnimView although its name shares the iv prefix of the ImageView fields; it is
   * looked up under iv_missing_hand.
   */
  @NonNull
  public final CpHandAnimView ivMissingHand;

  @NonNull
  public final ImageView ivRightUserHead;

  @NonNull
  public final ImageView ivSmallBg;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final ImageView mineTagBg;

  @NonNull
  public final TextView mineTagTv;

  /**
   * Each PAGImageView field has a like-named ImageView field, e.g. pagCpUserHead and ivCpUserHead,
   * or pagLevelIcon and levelIcon; they are distinct views found under distinct ids.
   */
  @NonNull
  public final PAGImageView pagCpTargetUserHead;

  @NonNull
  public final PAGImageView pagCpUserHead;

  @NonNull
  public final PAGImageView pagHeart;

  @NonNull
  public final PAGImageView pagLeftUserHead;

  @NonNull
  public final PAGImageView pagLevelIcon;

  @NonNull
  public final PAGImageView pagRightUserHead;

  /**
   * A plain ConstraintLayout looked up independently of bigLayout; both are required for bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout smallLayout;

  @NonNull
  public final ImageView tarTagBg;

  @NonNull
  public final TextView tarTagTv;

  @NonNull
  public final TextView tvCpLevelLabel;

  @NonNull
  public final TextView tvCronyDays;

  @NonNull
  public final TextView tvHotValue;

  @NonNull
  public final TextView tvMissingInfo;

  @NonNull
  public final TextView tvTaskInfo;

  @NonNull
  public final TextView tvTopTitleInfo;

  /**
   * Last of the 34 child fields; adding one needs a matching constructor parameter, an assignment
   * and a lookup in bind, or the class will not compile or the field stays unbound.
   */
  @NonNull
  public final TextView tvUpgradeCp;

  /**
   * Only bind calls this. Parameters follow the field order, which is alphabetical by field name,
   * and many neighbours share a type, so swapping two TextView or ImageView arguments still
   * compiles but wires the wrong view.
   */
  private ViewSessionTopRelationBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeConstraintLayout bigLayout, @NonNull TextView btnCollapse,
      @NonNull TextView btnToCpSpace, @NonNull ImageView ivBigBg, @NonNull ImageView ivCpLevelLabel,
      @NonNull ImageView ivCpTargetUserHead, @NonNull ImageView ivCpUserHead,
      @NonNull ImageView ivHeart, @NonNull ImageView ivKinRankTag,
      @NonNull ImageView ivLeftUserHead, @NonNull ImageView ivMissing,
      @NonNull CpHandAnimView ivMissingHand, @NonNull ImageView ivRightUserHead,
      @NonNull ImageView ivSmallBg, @NonNull ImageView levelIcon, @NonNull TextView levelTv,
      @NonNull ImageView mineTagBg, @NonNull TextView mineTagTv,
      @NonNull PAGImageView pagCpTargetUserHead, @NonNull PAGImageView pagCpUserHead,
      @NonNull PAGImageView pagHeart, @NonNull PAGImageView pagLeftUserHead,
      @NonNull PAGImageView pagLevelIcon, @NonNull PAGImageView pagRightUserHead,
      @NonNull ConstraintLayout smallLayout, @NonNull ImageView tarTagBg,
      @NonNull TextView tarTagTv, @NonNull TextView tvCpLevelLabel, @NonNull TextView tvCronyDays,
      @NonNull TextView tvHotValue, @NonNull TextView tvMissingInfo, @NonNull TextView tvTaskInfo,
      @NonNull TextView tvTopTitleInfo, @NonNull TextView tvUpgradeCp) {
    // Each final field is assigned exactly once here; none can be rebound later, so a new root
    // needs a new instance from bind.
    this.rootView = rootView;
    this.bigLayout = bigLayout;
    this.btnCollapse = btnCollapse;
    this.btnToCpSpace = btnToCpSpace;
    this.ivBigBg = ivBigBg;
    this.ivCpLevelLabel = ivCpLevelLabel;
    this.ivCpTargetUserHead = ivCpTargetUserHead;
    this.ivCpUserHead = ivCpUserHead;
    this.ivHeart = ivHeart;
    this.ivKinRankTag = ivKinRankTag;
    this.ivLeftUserHead = ivLeftUserHead;
    this.ivMissing = ivMissing;
    this.ivMissingHand = ivMissingHand;
    this.ivRightUserHead = ivRightUserHead;
    this.ivSmallBg = ivSmallBg;
    this.levelIcon = levelIcon;
    this.levelTv = levelTv;
    this.mineTagBg = mineTagBg;
    this.mineTagTv = mineTagTv;
    this.pagCpTargetUserHead = pagCpTargetUserHead;
    this.pagCpUserHead = pagCpUserHead;
    this.pagHeart = pagHeart;
    this.pagLeftUserHead = pagLeftUserHead;
    this.pagLevelIcon = pagLevelIcon;
    this.pagRightUserHead = pagRightUserHead;
    this.smallLayout = smallLayout;
    this.tarTagBg = tarTagBg;
    this.tarTagTv = tarTagTv;
    this.tvCpLevelLabel = tvCpLevelLabel;
    this.tvCronyDays = tvCronyDays;
    this.tvHotValue = tvHotValue;
    this.tvMissingInfo = tvMissingInfo;
    this.tvTaskInfo = tvTaskInfo;
    this.tvTopTitleInfo = tvTopTitleInfo;
    this.tvUpgradeCp = tvUpgradeCp;
  }

  /**
   * Returns the same root passed to bind; after inflate with attachToParent true it is already a
   * child of parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes get no LayoutParams until the caller adds
   * the root to a ViewGroup.
   */
  @NonNull
  public static ViewSessionTopRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSessionTopRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply LayoutParams while attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.view_session_top_relation, parent, false);
    // Needs a non-null parent when true; parent.addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Resolves every child with ViewBindings.findChildViewById, which searches below rootView; each
   * result is cast to its local variable's type, so each id must point at a view of the declared
   * class.
   */
  @NonNull
  public static ViewSessionTopRelationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and identifies the
    // missing view.
    int id;
    // Any null lookup breaks out of this block; the success path returns from inside it, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.bigLayout;
      SwipeConstraintLayout bigLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigLayout == null) {
        break missingId;
      }

      id = R.id.btnCollapse;
      TextView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.btnToCpSpace;
      TextView btnToCpSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnToCpSpace == null) {
        break missingId;
      }

      id = R.id.ivBigBg;
      ImageView ivBigBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBigBg == null) {
        break missingId;
      }

      id = R.id.ivCpLevelLabel;
      ImageView ivCpLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivCpLevelLabel == null) {
        break missingId;
      }

      id = R.id.ivCpTargetUserHead;
      ImageView ivCpTargetUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCpTargetUserHead == null) {
        break missingId;
      }

      id = R.id.ivCpUserHead;
      ImageView ivCpUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCpUserHead == null) {
        break missingId;
      }

      // Some ids are snake_case (iv_heart, iv_kin_rank_tag, iv_missing, iv_missing_hand) while
      // their fields are camelCase; renaming an id in the layout changes the R.id constant used
      // here.
      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_kin_rank_tag;
      ImageView ivKinRankTag = ViewBindings.findChildViewById(rootView, id);
      if (ivKinRankTag == null) {
        break missingId;
      }

      id = R.id.ivLeftUserHead;
      ImageView ivLeftUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftUserHead == null) {
        break missingId;
      }

      id = R.id.iv_missing;
      ImageView ivMissing = ViewBindings.findChildViewById(rootView, id);
      if (ivMissing == null) {
        break missingId;
      }

      id = R.id.iv_missing_hand;
      CpHandAnimView ivMissingHand = ViewBindings.findChildViewById(rootView, id);
      if (ivMissingHand == null) {
        break missingId;
      }

      id = R.id.ivRightUserHead;
      ImageView ivRightUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightUserHead == null) {
        break missingId;
      }

      id = R.id.ivSmallBg;
      ImageView ivSmallBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallBg == null) {
        break missingId;
      }

      id = R.id.levelIcon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.mineTagBg;
      ImageView mineTagBg = ViewBindings.findChildViewById(rootView, id);
      if (mineTagBg == null) {
        break missingId;
      }

      id = R.id.mineTagTv;
      TextView mineTagTv = ViewBindings.findChildViewById(rootView, id);
      if (mineTagTv == null) {
        break missingId;
      }

      // Lookups run in constructor-parameter order; e.g. if both iv_heart and tvHotValue are
      // absent, the block is left at iv_heart and only that name is reported.
      id = R.id.pagCpTargetUserHead;
      PAGImageView pagCpTargetUserHead = ViewBindings.findChildViewById(rootView, id);
      if (pagCpTargetUserHead == null) {
        break missingId;
      }

      id = R.id.pagCpUserHead;
      PAGImageView pagCpUserHead = ViewBindings.findChildViewById(rootView, id);
      if (pagCpUserHead == null) {
        break missingId;
      }

      id = R.id.pagHeart;
      PAGImageView pagHeart = ViewBindings.findChildViewById(rootView, id);
      if (pagHeart == null) {
        break missingId;
      }

      id = R.id.pagLeftUserHead;
      PAGImageView pagLeftUserHead = ViewBindings.findChildViewById(rootView, id);
      if (pagLeftUserHead == null) {
        break missingId;
      }

      id = R.id.pagLevelIcon;
      PAGImageView pagLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (pagLevelIcon == null) {
        break missingId;
      }

      id = R.id.pagRightUserHead;
      PAGImageView pagRightUserHead = ViewBindings.findChildViewById(rootView, id);
      if (pagRightUserHead == null) {
        break missingId;
      }

      id = R.id.smallLayout;
      ConstraintLayout smallLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallLayout == null) {
        break missingId;
      }

      id = R.id.tarTagBg;
      ImageView tarTagBg = ViewBindings.findChildViewById(rootView, id);
      if (tarTagBg == null) {
        break missingId;
      }

      id = R.id.tarTagTv;
      TextView tarTagTv = ViewBindings.findChildViewById(rootView, id);
      if (tarTagTv == null) {
        break missingId;
      }

      id = R.id.tvCpLevelLabel;
      TextView tvCpLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCpLevelLabel == null) {
        break missingId;
      }

      id = R.id.tvCronyDays;
      TextView tvCronyDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCronyDays == null) {
        break missingId;
      }

      id = R.id.tvHotValue;
      TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValue == null) {
        break missingId;
      }

      id = R.id.tvMissingInfo;
      TextView tvMissingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingInfo == null) {
        break missingId;
      }

      id = R.id.tvTaskInfo;
      TextView tvTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskInfo == null) {
        break missingId;
      }

      id = R.id.tvTopTitleInfo;
      TextView tvTopTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitleInfo == null) {
        break missingId;
      }

      id = R.id.tvUpgradeCp;
      TextView tvUpgradeCp = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeCp == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewSessionTopRelationBinding((LinearLayout) rootView, bigLayout, btnCollapse,
          btnToCpSpace, ivBigBg, ivCpLevelLabel, ivCpTargetUserHead, ivCpUserHead, ivHeart,
          ivKinRankTag, ivLeftUserHead, ivMissing, ivMissingHand, ivRightUserHead, ivSmallBg,
          levelIcon, levelTv, mineTagBg, mineTagTv, pagCpTargetUserHead, pagCpUserHead, pagHeart,
          pagLeftUserHead, pagLevelIcon, pagRightUserHead, smallLayout, tarTagBg, tarTagTv,
          tvCpLevelLabel, tvCronyDays, tvHotValue, tvMissingInfo, tvTaskInfo, tvTopTitleInfo,
          tvUpgradeCp);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, e.g. one ending
    // in id/iv_heart, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that need to recover from a layout lacking one
    // of these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
