/*
 * Binds the activity_family_access_req_list layout: a title bar with left icon and right text, a
 * RecyclerView, an empty-state TextView and a bottom LinearLayout holding add and commit buttons.
 * Either inflate overload inflates that layout and hands its root to bind, which can also be
 * called directly on an existing hierarchy. bind looks up nine required children in a fixed order,
 * stops at the first one not found and throws a NullPointerException naming its id; otherwise it
 * casts the root to ConstraintLayout and passes everything to the private constructor that sets
 * the final fields.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityFamilyAccessReqListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed LinearLayout, so bind requires the view under bot_commit_layout to be a LinearLayout or
   * a subclass of it.
   */
  @NonNull
  public final LinearLayout botCommitLayout;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final RecyclerView rvAccessReq;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityFamilyAccessReqListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout botCommitLayout, @NonNull TextView btnAdd, @NonNull TextView btnCommit,
      @NonNull ConstraintLayout clTitle, @NonNull TextView emptyTv,
      @NonNull AppCompatImageView ivLeft, @NonNull RecyclerView rvAccessReq,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.botCommitLayout = botCommitLayout;
    this.btnAdd = btnAdd;
    this.btnCommit = btnCommit;
    this.clTitle = clTitle;
    this.emptyTv = emptyTv;
    this.ivLeft = ivLeft;
    this.rvAccessReq = rvAccessReq;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyAccessReqListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyAccessReqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the inflated root instead of parent; bind would
    // fail on parent because the required ids sit below the inflated root.
    View root = inflater.inflate(R.layout.activity_family_access_req_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyAccessReqListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are absent: if both
      // bot_commit_layout and tv_title are missing, only bot_commit_layout is named.
      id = R.id.bot_commit_layout;
      LinearLayout botCommitLayout = ViewBindings.findChildViewById(rootView, id);
      if (botCommitLayout == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // empty_tv is required like the rest, even though its display state is left to callers.
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rv_access_req;
      RecyclerView rvAccessReq = ViewBindings.findChildViewById(rootView, id);
      if (rvAccessReq == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, after all nine lookups have succeeded.
      return new ActivityFamilyAccessReqListBinding((ConstraintLayout) rootView, botCommitLayout,
          btnAdd, btnCommit, clTitle, emptyTv, ivLeft, rvAccessReq, tvRight, tvTitle);
    }
    // id holds the value of the lookup that failed, and getResourceName expands it to a
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
