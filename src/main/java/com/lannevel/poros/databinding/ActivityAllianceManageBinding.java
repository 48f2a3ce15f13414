/*
 * Binds the activity_alliance_manage layout to typed fields for its text, image, container and
 * custom DrawableCenterTextView views. Both inflate methods build the tree from that layout and
 * pass the root to bind. bind fetches each required child in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names it. When all are present, it
 * builds the binding through the private constructor. One field, llContainer, is not looked up at
 * all but reuses the root view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.DrawableCenterTextView;

public final class ActivityAllianceManageBinding implements ViewBinding {
  /**
   * Same object that bind receives, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final ConstraintLayout clFamilyApply;

  @NonNull
  public final ConstraintLayout clMyFamily;

  @NonNull
  public final TextView configTv;

  @NonNull
  public final ConstraintLayout familyBroadcast;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMyFamilyIcon;

  /**
   * Holds the very same instance as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final ConstraintLayout msgConfig;

  @NonNull
  public final ConstraintLayout myGroupCl;

  /**
   * Typed as the app's own DrawableCenterTextView, so the layout must declare this id with that
   * class or a subclass. A plain TextView under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final DrawableCenterTextView myGroupExitTv;

  @NonNull
  public final ImageView myGroupIv;

  @NonNull
  public final TextView myGroupTextTv;

  @NonNull
  public final TextView myGroupTv;

  @NonNull
  public final TextView noGroupTv;

  @NonNull
  public final ConstraintLayout notPermissionGroupCl;

  @NonNull
  public final TextView notPermissionGroupTextTv;

  @NonNull
  public final TextView open;

  @NonNull
  public final TextView permissionCancelTv;

  @NonNull
  public final ConstraintLayout permissionGroupCl;

  @NonNull
  public final ImageView permissionGroupIv;

  @NonNull
  public final TextView permissionGroupTextTv;

  @NonNull
  public final TextView permissionGroupTv;

  @NonNull
  public final TextView reportTv;

  @NonNull
  public final TextView subjectTv;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final DrawableCenterTextView tvEdit;

  @NonNull
  public final DrawableCenterTextView tvEditFamily;

  @NonNull
  public final DrawableCenterTextView tvExitFamily;

  @NonNull
  public final TextView tvFamilyApply;

  @NonNull
  public final TextView tvFamilyApplyCount;

  @NonNull
  public final TextView tvMyFamily;

  @NonNull
  public final TextView tvMyFamilyDesc;

  @NonNull
  public final TextView tvMyFamilyName;

  /**
   * Private, so every instance comes from bind after all lookups succeeded. The argument order
   * matches bind's final call exactly, and swapping two same-typed arguments would compile but
   * bind the wrong views.
   */
  private ActivityAllianceManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeTv, @NonNull TextView backTv,
      @NonNull ConstraintLayout clFamilyApply, @NonNull ConstraintLayout clMyFamily,
      @NonNull TextView configTv, @NonNull ConstraintLayout familyBroadcast,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClose, @NonNull ImageView ivHead,
      @NonNull ImageView ivMyFamilyIcon, @NonNull ConstraintLayout llContainer,
      @NonNull ConstraintLayout msgConfig, @NonNull ConstraintLayout myGroupCl,
      @NonNull DrawableCenterTextView myGroupExitTv, @NonNull ImageView myGroupIv,
      @NonNull TextView myGroupTextTv, @NonNull TextView myGroupTv, @NonNull TextView noGroupTv,
      @NonNull ConstraintLayout notPermissionGroupCl, @NonNull TextView notPermissionGroupTextTv,
      @NonNull TextView open, @NonNull TextView permissionCancelTv,
      @NonNull ConstraintLayout permissionGroupCl, @NonNull ImageView permissionGroupIv,
      @NonNull TextView permissionGroupTextTv, @NonNull TextView permissionGroupTv,
      @NonNull TextView reportTv, @NonNull TextView subjectTv, @NonNull TextView textView3,
      @NonNull DrawableCenterTextView tvEdit, @NonNull DrawableCenterTextView tvEditFamily,
      @NonNull DrawableCenterTextView tvExitFamily, @NonNull TextView tvFamilyApply,
      @NonNull TextView tvFamilyApplyCount, @NonNull TextView tvMyFamily,
      @NonNull TextView tvMyFamilyDesc, @NonNull TextView tvMyFamilyName) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.backTv = backTv;
    this.clFamilyApply = clFamilyApply;
    this.clMyFamily = clMyFamily;
    this.configTv = configTv;
    this.familyBroadcast = familyBroadcast;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivMyFamilyIcon = ivMyFamilyIcon;
    this.llContainer = llContainer;
    this.msgConfig = msgConfig;
    this.myGroupCl = myGroupCl;
    this.myGroupExitTv = myGroupExitTv;
    this.myGroupIv = myGroupIv;
    this.myGroupTextTv = myGroupTextTv;
    this.myGroupTv = myGroupTv;
    this.noGroupTv = noGroupTv;
    this.notPermissionGroupCl = notPermissionGroupCl;
    this.notPermissionGroupTextTv = notPermissionGroupTextTv;
    this.open = open;
    this.permissionCancelTv = permissionCancelTv;
    this.permissionGroupCl = permissionGroupCl;
    this.permissionGroupIv = permissionGroupIv;
    this.permissionGroupTextTv = permissionGroupTextTv;
    this.permissionGroupTv = permissionGroupTv;
    this.reportTv = reportTv;
    this.subjectTv = subjectTv;
    this.textView3 = textView3;
    this.tvEdit = tvEdit;
    this.tvEditFamily = tvEditFamily;
    this.tvExitFamily = tvExitFamily;
    this.tvFamilyApply = tvFamilyApply;
    this.tvFamilyApplyCount = tvFamilyApplyCount;
    this.tvMyFamily = tvMyFamily;
    this.tvMyFamilyDesc = tvMyFamilyDesc;
    this.tvMyFamilyName = tvMyFamilyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityAllianceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller decides where the tree
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllianceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, when given, only lets the root's layout attributes
    // be turned into params. If attachToParent is true, parent must be non-null, since addView is
    // then called on it. Otherwise the call fails with a NullPointerException that carries no view
    // id.
    View root = inflater.inflate(R.layout.activity_alliance_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllianceManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break anywhere inside jumps past the constructor call to the throw at the end. Falling off
    // the block is impossible, because its last statement returns. For example, if cl_my_family
    // and msg_config were both absent, the block stops at cl_my_family and msg_config is never
    // searched.
    missingId: {
      id = R.id.agree_tv;
      // Each find returns a view typed by the variable it is assigned to. A view under the right
      // id but of another class therefore throws ClassCastException at this assignment, not the
      // missing-view exception.
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.cl_family_apply;
      ConstraintLayout clFamilyApply = ViewBindings.findChildViewById(rootView, id);
      if (clFamilyApply == null) {
        break missingId;
      }

      id = R.id.cl_my_family;
      ConstraintLayout clMyFamily = ViewBindings.findChildViewById(rootView, id);
      if (clMyFamily == null) {
        break missingId;
      }

      id = R.id.config_tv;
      TextView configTv = ViewBindings.findChildViewById(rootView, id);
      if (configTv == null) {
        break missingId;
      }

      id = R.id.family_broadcast;
      ConstraintLayout familyBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (familyBroadcast == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_my_family_icon;
      ImageView ivMyFamilyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyFamilyIcon == null) {
        break missingId;
      }

      // The root layout itself is the container.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      // No lookup happened for llContainer, so id still holds iv_my_family_icon at this point. No
      // break can occur before id is reassigned here, so the reported name stays accurate.
      id = R.id.msg_config;
      ConstraintLayout msgConfig = ViewBindings.findChildViewById(rootView, id);
      if (msgConfig == null) {
        break missingId;
      }

      id = R.id.my_group_cl;
      ConstraintLayout myGroupCl = ViewBindings.findChildViewById(rootView, id);
      if (myGroupCl == null) {
        break missingId;
      }

      id = R.id.my_group_exit_tv;
      // Like tv_edit, tv_edit_family and tv_exit_family further down, this id must resolve to a
      // DrawableCenterTextView for the typed assignment to succeed.
      DrawableCenterTextView myGroupExitTv = ViewBindings.findChildViewById(rootView, id);
      if (myGroupExitTv == null) {
        break missingId;
      }

      id = R.id.my_group_iv;
      ImageView myGroupIv = ViewBindings.findChildViewById(rootView, id);
      if (myGroupIv == null) {
        break missingId;
      }

      id = R.id.my_group_text_tv;
      TextView myGroupTextTv = ViewBindings.findChildViewById(rootView, id);
      if (myGroupTextTv == null) {
        break missingId;
      }

      id = R.id.my_group_tv;
      TextView myGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (myGroupTv == null) {
        break missingId;
      }

      id = R.id.no_group_tv;
      TextView noGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (noGroupTv == null) {
        break missingId;
      }

      id = R.id.not_permission_group_cl;
      ConstraintLayout notPermissionGroupCl = ViewBindings.findChildViewById(rootView, id);
      if (notPermissionGroupCl == null) {
        break missingId;
      }

      id = R.id.not_permission_group_text_tv;
      TextView notPermissionGroupTextTv = ViewBindings.findChildViewById(rootView, id);
      if (notPermissionGroupTextTv == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.permission_cancel_tv;
      TextView permissionCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionCancelTv == null) {
        break missingId;
      }

      id = R.id.permission_group_cl;
      ConstraintLayout permissionGroupCl = ViewBindings.findChildViewById(rootView, id);
      if (permissionGroupCl == null) {
        break missingId;
      }

      id = R.id.permission_group_iv;
      ImageView permissionGroupIv = ViewBindings.findChildViewById(rootView, id);
      if (permissionGroupIv == null) {
        break missingId;
      }

      id = R.id.permission_group_text_tv;
      TextView permissionGroupTextTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionGroupTextTv == null) {
        break missingId;
      }

      id = R.id.permission_group_tv;
      TextView permissionGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionGroupTv == null) {
        break missingId;
      }

      id = R.id.report_tv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      id = R.id.subject_tv;
      TextView subjectTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTv == null) {
        break missingId;
      }

      id = R.id.textView3;
      // The id is used exactly as the layout names it, textView3, with no snake-case form.
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      DrawableCenterTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_family;
      DrawableCenterTextView tvEditFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFamily == null) {
        break missingId;
      }

      id = R.id.tv_exit_family;
      DrawableCenterTextView tvExitFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvExitFamily == null) {
        break missingId;
      }

      id = R.id.tv_family_apply;
      TextView tvFamilyApply = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyApply == null) {
        break missingId;
      }

      id = R.id.tv_family_apply_count;
      TextView tvFamilyApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_my_family;
      TextView tvMyFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFamily == null) {
        break missingId;
      }

      id = R.id.tv_my_family_desc;
      TextView tvMyFamilyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFamilyDesc == null) {
        break missingId;
      }

      id = R.id.tv_my_family_name;
      TextView tvMyFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFamilyName == null) {
        break missingId;
      }

      // Passing rootView again for the root and llContainer for the container field means both
      // hold one object. The cast here repeats the one made for llContainer, so a
      // non-ConstraintLayout root has already failed before this line.
      return new ActivityAllianceManageBinding((ConstraintLayout) rootView, agreeTv, backTv,
          clFamilyApply, clMyFamily, configTv, familyBroadcast, ivArrow, ivClose, ivHead,
          ivMyFamilyIcon, llContainer, msgConfig, myGroupCl, myGroupExitTv, myGroupIv, myGroupTextTv,
          myGroupTv, noGroupTv, notPermissionGroupCl, notPermissionGroupTextTv, open,
          permissionCancelTv, permissionGroupCl, permissionGroupIv, permissionGroupTextTv,
          permissionGroupTv, reportTv, subjectTv, textView3, tvEdit, tvEditFamily, tvExitFamily,
          tvFamilyApply, tvFamilyApplyCount, tvMyFamily, tvMyFamilyDesc, tvMyFamilyName);
    }
    // getResourceName maps the integer back to its package:id/entry form, so the message names the
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that no caller ever receives a binding with
    // some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
