/*
 * Holds typed references to the views of the activity_cp_letter_detail layout, so callers can
 * reach them without their own ID lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up thirteen child views by ID and only then calls the private
 * constructor, so every instance has all fields set. A missing view stops construction with a
 * NullPointerException naming that view's resource, and the root must be a ConstraintLayout for
 * the final cast to succeed.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.cp.memoria.widget.CpDayBtnStatusView;

public final class ActivityAlriNorDetailBinding implements ViewBinding {
  /**
   * The layout's own top view, kept private and exposed only through getRoot; every public field
   * is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChoice;

  @NonNull
  public final CheckBox cbPraise;

  @NonNull
  public final CpDayBtnStatusView cpStatusView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPageView;

  @NonNull
  public final ConstraintLayout moreMenuLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPageViewCount;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final ImageView userAvatar;

  private ActivityAlriNorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChoice, @NonNull CheckBox cbPraise, @NonNull CpDayBtnStatusView cpStatusView,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout headView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPageView,
      @NonNull ConstraintLayout moreMenuLayout, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvPageViewCount, @NonNull TextView tvPraiseCount,
      @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.btnChoice = btnChoice;
    this.cbPraise = cbPraise;
    this.cpStatusView = cpStatusView;
    this.frameLayout = frameLayout;
    this.headView = headView;
    this.ivBack = ivBack;
    this.ivPageView = ivPageView;
    this.moreMenuLayout = moreMenuLayout;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPageViewCount = tvPageViewCount;
    this.tvPraiseCount = tvPraiseCount;
    this.userAvatar = userAvatar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached tree: no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityAlriNorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlriNorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs, while a given parent still supplies the root's layout params. Attaching is done by
    // hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cp_letter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout; ViewBindings.findChildViewById searches the
   * descendants of rootView, not rootView itself.
   */
  @NonNull
  public static ActivityAlriNorDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // throw with id still holding the ID that failed. Lookups run in a fixed order, so only the
    // first missing view is reported: if btn_choice is found but cb_praise is not, the message
    // names cb_praise and the later views are never checked.
    missingId: {
      id = R.id.btn_choice;
      Button btnChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnChoice == null) {
        break missingId;
      }

      id = R.id.cb_praise;
      CheckBox cbPraise = ViewBindings.findChildViewById(rootView, id);
      if (cbPraise == null) {
        break missingId;
      }

      id = R.id.cp_status_view;
      CpDayBtnStatusView cpStatusView = ViewBindings.findChildViewById(rootView, id);
      if (cpStatusView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      ConstraintLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pageView;
      ImageView ivPageView = ViewBindings.findChildViewById(rootView, id);
      if (ivPageView == null) {
        break missingId;
      }

      id = R.id.moreMenuLayout;
      ConstraintLayout moreMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pageView_count;
      TextView tvPageViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPageViewCount == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a ConstraintLayout,
      // even when all thirteen children were found.
      return new ActivityAlriNorDetailBinding((ConstraintLayout) rootView, btnChoice, cbPraise,
          cpStatusView, frameLayout, headView, ivBack, ivPageView, moreMenuLayout, tvDate, tvName,
          tvPageViewCount, tvPraiseCount, userAvatar);
    }
    // getResourceName turns the failed ID into its full package:type/entry name, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
