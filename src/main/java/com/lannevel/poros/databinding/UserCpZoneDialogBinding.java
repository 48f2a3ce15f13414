/*
 * Gives typed access to the views of the user_cp_zone_dialog layout, whose root is a
 * ConstraintLayout holding a ViewPager2, a TabLayout, a PAGImageView and many image and text
 * views. Callers either inflate the layout through one of the two inflate methods or hand an
 * already inflated root to bind. Both routes end in bind, which looks up each of the twenty-one
 * child views by id and builds the binding. If any lookup fails, bind throws rather than returning
 * a partly filled binding, so every public field is non-null once an instance exists.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import com.google.android.material.tabs.TabLayout;
import com.lannevel.porostwo.business.mine.view.CPZoneLovePrivilegeView;

import org.libpag.PAGImageView;

public final class UserCpZoneDialogBinding implements ViewBinding {
  /**
   * The root is not found by id; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 content;

  @NonNull
  public final CPZoneLovePrivilegeView cpZonePrivilege;

  @NonNull
  public final FrameLayout flLine;

  /**
   * A ConstraintLayout Group applies its own visibility to each view it references, which can
   * override visibility set on those views one by one.
   */
  @NonNull
  public final Group gpAchieve;

  @NonNull
  public final ImageView ivAchieve;

  @NonNull
  public final ImageView ivAchieveTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCpBg;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLetter;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llDays;

  @NonNull
  public final NestedScrollView nsAchieve;

  @NonNull
  public final PAGImageView pagLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAchieveValue;

  @NonNull
  public final TextView tvCpLoveDays;

  @NonNull
  public final TextView tvCpLoveValue;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; all
   * fields are final, so a binding never points at different views later.
   */
  private UserCpZoneDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 content,
      @NonNull CPZoneLovePrivilegeView cpZonePrivilege, @NonNull FrameLayout flLine,
      @NonNull Group gpAchieve, @NonNull ImageView ivAchieve, @NonNull ImageView ivAchieveTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivCpBg,
      @NonNull ImageView ivLeft, @NonNull ImageView ivLetter, @NonNull ImageView ivLine,
      @NonNull ImageView ivRight, @NonNull ImageView ivTop, @NonNull LinearLayout llDays,
      @NonNull NestedScrollView nsAchieve, @NonNull PAGImageView pagLine,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAchieveValue,
      @NonNull TextView tvCpLoveDays, @NonNull TextView tvCpLoveValue) {
    this.rootView = rootView;
    this.content = content;
    this.cpZonePrivilege = cpZonePrivilege;
    this.flLine = flLine;
    this.gpAchieve = gpAchieve;
    this.ivAchieve = ivAchieve;
    this.ivAchieveTop = ivAchieveTop;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCpBg = ivCpBg;
    this.ivLeft = ivLeft;
    this.ivLetter = ivLetter;
    this.ivLine = ivLine;
    this.ivRight = ivRight;
    this.ivTop = ivTop;
    this.llDays = llDays;
    this.nsAchieve = nsAchieve;
    this.pagLine = pagLine;
    this.tabLayout = tabLayout;
    this.tvAchieveValue = tvAchieveValue;
    this.tvCpLoveDays = tvCpLoveDays;
    this.tvCpLoveValue = tvCpLoveValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, so code holding only the binding can still reach the
    // whole view hierarchy.
    return rootView;
  }

  @NonNull
  public static UserCpZoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so its size
    // is decided later by whatever container it is added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCpZoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams built for that parent type, but
    // attachToRoot is always false. The inflater therefore returns the layout's own root rather
    // than the parent, which bind needs.
    View root = inflater.inflate(R.layout.user_cp_zone_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws NullPointerException
      // here, after the layout was already inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCpZoneDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id it is about to look up before the lookup, so a break leaves this
    // block with id naming the view not found. For example, if content is present but
    // cp_zone_privilege is missing, the second break fires with id still R.id.cp_zone_privilege.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest one in this order is reported.
      id = R.id.content;
      ViewPager2 content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cp_zone_privilege;
      CPZoneLovePrivilegeView cpZonePrivilege = ViewBindings.findChildViewById(rootView, id);
      if (cpZonePrivilege == null) {
        break missingId;
      }

      id = R.id.fl_line;
      FrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.gp_achieve;
      Group gpAchieve = ViewBindings.findChildViewById(rootView, id);
      if (gpAchieve == null) {
        break missingId;
      }

      id = R.id.iv_achieve;
      ImageView ivAchieve = ViewBindings.findChildViewById(rootView, id);
      if (ivAchieve == null) {
        break missingId;
      }

      id = R.id.iv_achieve_top;
      ImageView ivAchieveTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAchieveTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cp_bg;
      ImageView ivCpBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCpBg == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_letter;
      ImageView ivLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivLetter == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_days;
      LinearLayout llDays = ViewBindings.findChildViewById(rootView, id);
      if (llDays == null) {
        break missingId;
      }

      id = R.id.ns_achieve;
      NestedScrollView nsAchieve = ViewBindings.findChildViewById(rootView, id);
      if (nsAchieve == null) {
        break missingId;
      }

      id = R.id.pag_line;
      PAGImageView pagLine = ViewBindings.findChildViewById(rootView, id);
      if (pagLine == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_achieve_value;
      TextView tvAchieveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveValue == null) {
        break missingId;
      }

      id = R.id.tv_cp_love_days;
      TextView tvCpLoveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCpLoveDays == null) {
        break missingId;
      }

      id = R.id.tv_cp_love_value;
      TextView tvCpLoveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCpLoveValue == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new UserCpZoneDialogBinding((ConstraintLayout) rootView, content, cpZonePrivilege,
          flLine, gpAchieve, ivAchieve, ivAchieveTop, ivBack, ivClose, ivCpBg, ivLeft, ivLetter,
          ivLine, ivRight, ivTop, llDays, nsAchieve, pagLine, tabLayout, tvAchieveValue,
          tvCpLoveDays, tvCpLoveValue);
    }
    // Turns the numeric id into its full resource name for the message; only reached through a
    // break, so id is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
