/*
 * Binds the views of one dialog layout with a ConstraintLayout root, so callers reach thirty-one
 * child views through typed final fields instead of looking each one up by id. inflate creates the
 * view tree and passes its root to bind, and bind can also be called directly on a tree that is
 * already inflated. bind looks up the children in field order, stops at the first one that is
 * missing and throws with that view's resource name. Only when every lookup succeeds does it call
 * the private constructor, and after that the object just hands out the references it was built
 * with.
 */
package com.lannevel.libsprite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.libsprite.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * All references are final, so a binding stays tied to the one view tree given to bind; a newly
 * inflated tree needs a new binding.
 */
public final class DialogOpenLuckyGoldenTemplateBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clForwardFamily;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout flForward;

  @NonNull
  public final Space glSvgaAnim;

  /**
   * A ConstraintLayout Group is a helper rather than a visible view: visibility set on it is
   * applied to every view it references, and the same holds for groupOpen below.
   */
  @NonNull
  public final Group groupAudience;

  @NonNull
  public final Group groupOpen;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoFamilyArrow;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLuckyTiger;

  @NonNull
  public final ImageView ivOpenTiger;

  @NonNull
  public final ImageView ivRewards;

  @NonNull
  public final LinearLayout llGoldenCoin;

  @NonNull
  public final RecyclerView rvMembers;

  /**
   * Comes from the svgaplayer library; bind only finds this view, so loading and starting an
   * animation on it is left to callers.
   */
  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final TextView tvAudience;

  @NonNull
  public final TextView tvEndOpen;

  @NonNull
  public final TextView tvGiftCoins;

  @NonNull
  public final TextView tvGoFamilyHit;

  @NonNull
  public final TextView tvGoldenHitTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNeedCoin;

  @NonNull
  public final TextView tvPutBag;

  @NonNull
  public final TextView tvRewards;

  @NonNull
  public final TextView tvRewardsTitle;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; the arguments are in field declaration order and are stored unchanged.
   */
  private DialogOpenLuckyGoldenTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clForwardFamily, @NonNull ConstraintLayout clTop,
      @NonNull LinearLayout flForward, @NonNull Space glSvgaAnim, @NonNull Group groupAudience,
      @NonNull Group groupOpen, @NonNull ImageView ivAbout, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivGoFamilyArrow, @NonNull ImageView ivLevel,
      @NonNull ImageView ivLuckyTiger, @NonNull ImageView ivOpenTiger, @NonNull ImageView ivRewards,
      @NonNull LinearLayout llGoldenCoin, @NonNull RecyclerView rvMembers,
      @NonNull SVGAImageView svgaAnim, @NonNull TextView tvAudience, @NonNull TextView tvEndOpen,
      @NonNull TextView tvGiftCoins, @NonNull TextView tvGoFamilyHit,
      @NonNull TextView tvGoldenHitTitle, @NonNull TextView tvLevel, @NonNull TextView tvNeedCoin,
      @NonNull TextView tvPutBag, @NonNull TextView tvRewards, @NonNull TextView tvRewardsTitle,
      @NonNull TextView tvTimer, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clForwardFamily = clForwardFamily;
    this.clTop = clTop;
    this.flForward = flForward;
    this.glSvgaAnim = glSvgaAnim;
    this.groupAudience = groupAudience;
    this.groupOpen = groupOpen;
    this.ivAbout = ivAbout;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivGoFamilyArrow = ivGoFamilyArrow;
    this.ivLevel = ivLevel;
    this.ivLuckyTiger = ivLuckyTiger;
    this.ivOpenTiger = ivOpenTiger;
    this.ivRewards = ivRewards;
    this.llGoldenCoin = llGoldenCoin;
    this.rvMembers = rvMembers;
    this.svgaAnim = svgaAnim;
    this.tvAudience = tvAudience;
    this.tvEndOpen = tvEndOpen;
    this.tvGiftCoins = tvGiftCoins;
    this.tvGoFamilyHit = tvGoFamilyHit;
    this.tvGoldenHitTitle = tvGoldenHitTitle;
    this.tvLevel = tvLevel;
    this.tvNeedCoin = tvNeedCoin;
    this.tvPutBag = tvPutBag;
    this.tvRewards = tvRewards;
    this.tvRewardsTitle = tvRewardsTitle;
    this.tvTimer = tvTimer;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the layout_ attributes on the
   * root element cannot be resolved against any parent.
   */
  @NonNull
  public static DialogOpenLuckyGoldenTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for that parent type even when the root
   * is not attached to it.
   */
  @NonNull
  public static DialogOpenLuckyGoldenTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand, because with true LayoutInflater would
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.OooO0Oo, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate. Each child is
   * searched for below rootView, and rootView itself must be a ConstraintLayout because of the
   * cast at the end.
   */
  @NonNull
  public static DialogOpenLuckyGoldenTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each lookup stores its id in id before searching. When a break leaves the labelled block, id
    // still holds the id that failed. The success path returns from inside the block and never
    // reaches the code after it.
    missingId: {
      id = R.id.OooO0OO;
      ConstraintLayout clForwardFamily = ViewBindings.findChildViewById(rootView, id);
      if (clForwardFamily == null) {
        break missingId;
      }

      // Worked case: if clForwardFamily is found but clTop is not, the break here leaves id equal
      // to R.id.OooO0Oo, and flForward and every later view are never looked up.
      id = R.id.OooO0Oo;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.OooO0o0;
      LinearLayout flForward = ViewBindings.findChildViewById(rootView, id);
      if (flForward == null) {
        break missingId;
      }

      id = R.id.OooO0o;
      // The search result is cast to the type of the local variable. A view of another class under
      // this id therefore fails here with a ClassCastException, not through the missing-view path,
      // and the same holds for every lookup.
      Space glSvgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (glSvgaAnim == null) {
        break missingId;
      }

      id = R.id.OooO0oO;
      Group groupAudience = ViewBindings.findChildViewById(rootView, id);
      if (groupAudience == null) {
        break missingId;
      }

      id = R.id.OooO0oo;
      Group groupOpen = ViewBindings.findChildViewById(rootView, id);
      if (groupOpen == null) {
        break missingId;
      }

      id = R.id.OooOO0o;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.OooOOO0;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.OooOOO;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.OooOOOO;
      ImageView ivGoFamilyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGoFamilyArrow == null) {
        break missingId;
      }

      id = R.id.OooOOo0;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.OooOOo;
      ImageView ivLuckyTiger = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyTiger == null) {
        break missingId;
      }

      id = R.id.OooOOoo;
      ImageView ivOpenTiger = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenTiger == null) {
        break missingId;
      }

      id = R.id.OooOo0;
      ImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.OooOoO0;
      LinearLayout llGoldenCoin = ViewBindings.findChildViewById(rootView, id);
      if (llGoldenCoin == null) {
        break missingId;
      }

      id = R.id.OooOoO;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.OooOoOO;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = R.id.Oooo0oO;
      TextView tvAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvAudience == null) {
        break missingId;
      }

      id = R.id.OoooO;
      TextView tvEndOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOpen == null) {
        break missingId;
      }

      id = R.id.o000oOoO;
      TextView tvGiftCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoins == null) {
        break missingId;
      }

      id = R.id.OoooOOO;
      TextView tvGoFamilyHit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFamilyHit == null) {
        break missingId;
      }

      id = R.id.OoooOOo;
      TextView tvGoldenHitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldenHitTitle == null) {
        break missingId;
      }

      id = R.id.OoooOo0;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.OoooOoO;
      TextView tvNeedCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCoin == null) {
        break missingId;
      }

      id = R.id.Ooooo00;
      TextView tvPutBag = ViewBindings.findChildViewById(rootView, id);
      if (tvPutBag == null) {
        break missingId;
      }

      id = R.id.OooooOO;
      TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = R.id.OooooOo;
      TextView tvRewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsTitle == null) {
        break missingId;
      }

      id = R.id.Oooooo0;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.Oooooo;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.OoooooO;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ooOO;
      // The last required lookup: reaching the return below means all thirty-one children were
      // found.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all lookups have succeeded.
      return new DialogOpenLuckyGoldenTemplateBinding((ConstraintLayout) rootView, clForwardFamily,
          clTop, flForward, glSvgaAnim, groupAudience, groupOpen, ivAbout, ivBg, ivClose,
          ivGoFamilyArrow, ivLevel, ivLuckyTiger, ivOpenTiger, ivRewards, llGoldenCoin, rvMembers,
          svgaAnim, tvAudience, tvEndOpen, tvGiftCoins, tvGoFamilyHit, tvGoldenHitTitle, tvLevel,
          tvNeedCoin, tvPutBag, tvRewards, tvRewardsTitle, tvTimer, tvTips, tvTitle, viewBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time means callers never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
