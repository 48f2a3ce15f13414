/*
 * Binds the dialog_announce_task layout, whose required children are four Guideline anchors, four
 * ImageViews, a RecyclerView and two TextViews. The inflate overloads create the tree and delegate
 * to bind. bind finds each child by id in declaration order and throws a NullPointerException
 * naming the first one missing. It then passes the children with the root to the private
 * constructor. Guidelines are ConstraintLayout helpers that take part in layout but draw nothing,
 * yet bind requires each of them to be present just like a visible child.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogAnnounceTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holding the Guideline lets code move this anchor at runtime, for example with
   * setGuidelinePercent. Any views constrained to it follow on the next layout pass.
   */
  @NonNull
  public final Guideline guideCloseTop;

  @NonNull
  public final Guideline guideCountdownTop;

  @NonNull
  public final Guideline guideListTop;

  @NonNull
  public final Guideline guidePagerTop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  /**
   * Found here but not configured: a LayoutManager and an adapter must be attached by the caller
   * before rows appear.
   */
  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvPage;

  /**
   * Eleven children plus the root. Argument order matches the order bind looks them up, so adding
   * a view means updating the field, this constructor and the call in bind together.
   */
  private DialogAnnounceTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideCloseTop, @NonNull Guideline guideCountdownTop,
      @NonNull Guideline guideListTop, @NonNull Guideline guidePagerTop, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivNext, @NonNull ImageView ivPrev,
      @NonNull RecyclerView rvTasks, @NonNull TextView tvCountdown, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.guideCloseTop = guideCloseTop;
    this.guideCountdownTop = guideCountdownTop;
    this.guideListTop = guideListTop;
    this.guidePagerTop = guidePagerTop;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.rvTasks = rvTasks;
    this.tvCountdown = tvCountdown;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnounceTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have nothing to resolve against
    // and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnounceTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root. With true it would return parent
    // instead, and bind would then search the parent.
    View root = inflater.inflate(R.layout.dialog_announce_task, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnounceTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for every failure: any null lookup jumps past it with
    // id still set to the id just searched.
    missingId: {
      id = R.id.guide_close_top;
      // The declared type forces a cast on the returned view. A view with this id that is not a
      // Guideline throws ClassCastException instead of breaking out.
      Guideline guideCloseTop = ViewBindings.findChildViewById(rootView, id);
      if (guideCloseTop == null) {
        break missingId;
      }

      id = R.id.guide_countdown_top;
      Guideline guideCountdownTop = ViewBindings.findChildViewById(rootView, id);
      if (guideCountdownTop == null) {
        break missingId;
      }

      id = R.id.guide_list_top;
      Guideline guideListTop = ViewBindings.findChildViewById(rootView, id);
      if (guideListTop == null) {
        break missingId;
      }

      id = R.id.guide_pager_top;
      Guideline guidePagerTop = ViewBindings.findChildViewById(rootView, id);
      if (guidePagerTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.rv_tasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level view is a ConstraintLayout, matching the
      // return type of getRoot.
      return new DialogAnnounceTaskBinding((ConstraintLayout) rootView, guideCloseTop,
          guideCountdownTop, guideListTop, guidePagerTop, ivBg, ivClose, ivNext, ivPrev, rvTasks,
          tvCountdown, tvPage);
    }
    // Example: if iv_next is missing, every earlier lookup succeeded and id equals R.id.iv_next,
    // so the message ends with the resource name id/iv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
