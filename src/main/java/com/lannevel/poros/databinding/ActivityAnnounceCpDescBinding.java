/*
 * Gives typed access to the views of the activity_announce_cp_desc layout, whose root is a
 * LinearLayout. The flow matches the other bindings: inflate builds the tree without attaching it,
 * optionally adds it to a parent, and passes it to bind. bind resolves each required view by id
 * and constructs the binding only when none is missing. Otherwise it throws a NullPointerException
 * naming the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * Immutable after bind returns; each field points into the one tree whose root getRoot exposes.
 */
public final class ActivityAnnounceCpDescBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that class; a layout whose root is
   * another class fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout annInfoLayout;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView btnDesc;

  @NonNull
  public final ConstraintLayout cpInfoLayout;

  @NonNull
  public final ImageView ivBgBot;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivGiftInfo;

  @NonNull
  public final ImageView ivHeart;

  /**
   * ivHeartTrans, topGapView, vvAnnounce, vvAnnounceMar and vvThree are typed only as View, so
   * callers get just View methods without a cast.
   */
  @NonNull
  public final View ivHeartTrans;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ConstraintLayout rvAnnLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View topGapView;

  @NonNull
  public final TextView tvAnnTitle;

  @NonNull
  public final View vvAnnounce;

  @NonNull
  public final View vvAnnounceMar;

  @NonNull
  public final View vvThree;

  /**
   * Private and unchecked; bind verifies every reference is non-null before calling it.
   */
  private ActivityAnnounceCpDescBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout annInfoLayout, @NonNull ImageView bg, @NonNull ImageView btnDesc,
      @NonNull ConstraintLayout cpInfoLayout, @NonNull ImageView ivBgBot,
      @NonNull ImageView ivBgTop, @NonNull ImageView ivGiftInfo, @NonNull ImageView ivHeart,
      @NonNull View ivHeartTrans, @NonNull ImageView ivLeftHead, @NonNull ImageView ivRightHead,
      @NonNull LinearLayout llTitle, @NonNull ConstraintLayout rvAnnLayout,
      @NonNull NestedScrollView scrollView, @NonNull View topGapView, @NonNull TextView tvAnnTitle,
      @NonNull View vvAnnounce, @NonNull View vvAnnounceMar, @NonNull View vvThree) {
    this.rootView = rootView;
    this.annInfoLayout = annInfoLayout;
    this.bg = bg;
    this.btnDesc = btnDesc;
    this.cpInfoLayout = cpInfoLayout;
    this.ivBgBot = ivBgBot;
    this.ivBgTop = ivBgTop;
    this.ivGiftInfo = ivGiftInfo;
    this.ivHeart = ivHeart;
    this.ivHeartTrans = ivHeartTrans;
    this.ivLeftHead = ivLeftHead;
    this.ivRightHead = ivRightHead;
    this.llTitle = llTitle;
    this.rvAnnLayout = rvAnnLayout;
    this.scrollView = scrollView;
    this.topGapView = topGapView;
    this.tvAnnTitle = tvAnnTitle;
    this.vvAnnounce = vvAnnounce;
    this.vvAnnounceMar = vvAnnounceMar;
    this.vvThree = vvThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object bind received, already proven to be a LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAnnounceCpDescBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceCpDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, which bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_announce_cp_desc, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnounceCpDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Assigning id before each lookup means a break leaves the failing id behind; for example, if
    // ann_info_layout, bg and btnDesc resolve but cpInfoLayout does not, id holds
    // R.id.cpInfoLayout and the remaining lookups never run.
    missingId: {
      id = R.id.ann_info_layout;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment rather than taking the missing-view path.
      ConstraintLayout annInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (annInfoLayout == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnDesc;
      ImageView btnDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnDesc == null) {
        break missingId;
      }

      id = R.id.cpInfoLayout;
      ConstraintLayout cpInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpInfoLayout == null) {
        break missingId;
      }

      id = R.id.ivBgBot;
      ImageView ivBgBot = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBot == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_gift_info;
      ImageView ivGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftInfo == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivHeartTrans;
      View ivHeartTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartTrans == null) {
        break missingId;
      }

      id = R.id.ivLeftHead;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.ivRightHead;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_ann_layout;
      ConstraintLayout rvAnnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topGapView;
      View topGapView = ViewBindings.findChildViewById(rootView, id);
      if (topGapView == null) {
        break missingId;
      }

      id = R.id.tvAnnTitle;
      TextView tvAnnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnTitle == null) {
        break missingId;
      }

      id = R.id.vvAnnounce;
      View vvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (vvAnnounce == null) {
        break missingId;
      }

      id = R.id.vvAnnounceMar;
      View vvAnnounceMar = ViewBindings.findChildViewById(rootView, id);
      if (vvAnnounceMar == null) {
        break missingId;
      }

      id = R.id.vvThree;
      View vvThree = ViewBindings.findChildViewById(rootView, id);
      if (vvThree == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityAnnounceCpDescBinding((LinearLayout) rootView, annInfoLayout, bg, btnDesc,
          cpInfoLayout, ivBgBot, ivBgTop, ivGiftInfo, ivHeart, ivHeartTrans, ivLeftHead,
          ivRightHead, llTitle, rvAnnLayout, scrollView, topGapView, tvAnnTitle, vvAnnounce,
          vvAnnounceMar, vvThree);
    }
    // Converts the numeric id to its readable resource name for the message; only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
