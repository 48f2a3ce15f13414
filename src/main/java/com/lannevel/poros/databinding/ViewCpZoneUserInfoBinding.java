/*
 * Wraps a LinearLayout-rooted layout with ten named children (image views, text views and one
 * plain View) so callers can reach each one through a field. Creation runs through inflate into
 * bind, or through bind alone for a view that is already inflated. bind checks the ten ids one
 * after another and either builds the binding or throws, naming the first id that is absent. The
 * binding keeps the views found at bind time and does not look them up again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpZoneUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRomanticEnter;

  @NonNull
  public final ImageView ivLetter;

  @NonNull
  public final View memDayLayout;

  @NonNull
  public final ImageView ivMemDay;

  @NonNull
  public final TextView tvTimeCountDown;

  @NonNull
  public final TextView tvMemDayBtn;

  @NonNull
  public final TextView tvTimeState;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvMemDayHelp;

  @NonNull
  public final ImageView ivPrivilegeGuide;

  private ViewCpZoneUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRomanticEnter, @NonNull ImageView ivLetter, @NonNull View memDayLayout,
      @NonNull ImageView ivMemDay, @NonNull TextView tvTimeCountDown, @NonNull TextView tvMemDayBtn,
      @NonNull TextView tvTimeState, @NonNull TextView tvTimeDesc, @NonNull TextView tvMemDayHelp,
      @NonNull ImageView ivPrivilegeGuide) {
    this.rootView = rootView;
    this.ivRomanticEnter = ivRomanticEnter;
    this.ivLetter = ivLetter;
    this.memDayLayout = memDayLayout;
    this.ivMemDay = ivMemDay;
    this.tvTimeCountDown = tvTimeCountDown;
    this.tvMemDayBtn = tvMemDayBtn;
    this.tvTimeState = tvTimeState;
    this.tvTimeDesc = tvTimeDesc;
    this.tvMemDayHelp = tvMemDayHelp;
    this.ivPrivilegeGuide = ivPrivilegeGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and gets no layout
    // params from a parent, so a caller adding it later either supplies params or takes the
    // defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; when attachToParent is true, addView attaches
    // it once, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_cp_zone_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, and each failed one jumps past the return with id naming
    // that view; a layout missing both iv_letter and iv_privilege_guide therefore reports only
    // iv_letter.
    missingId: {
      id = R.id.iv_romantic_enter;
      ImageView ivRomanticEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivRomanticEnter == null) {
        break missingId;
      }

      id = R.id.iv_letter;
      ImageView ivLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivLetter == null) {
        break missingId;
      }

      id = R.id.mem_day_layout;
      View memDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (memDayLayout == null) {
        break missingId;
      }

      id = R.id.iv_mem_day;
      ImageView ivMemDay = ViewBindings.findChildViewById(rootView, id);
      if (ivMemDay == null) {
        break missingId;
      }

      id = R.id.tv_time_count_down;
      TextView tvTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountDown == null) {
        break missingId;
      }

      id = R.id.tv_mem_day_btn;
      TextView tvMemDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMemDayBtn == null) {
        break missingId;
      }

      id = R.id.tv_time_state;
      TextView tvTimeState = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeState == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_mem_day_help;
      TextView tvMemDayHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvMemDayHelp == null) {
        break missingId;
      }

      id = R.id.iv_privilege_guide;
      ImageView ivPrivilegeGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilegeGuide == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child has been found, so a wrong
      // root type shows up as a ClassCastException rather than as the missing-view message.
      return new ViewCpZoneUserInfoBinding((LinearLayout) rootView, ivRomanticEnter, ivLetter,
          memDayLayout, ivMemDay, tvTimeCountDown, tvMemDayBtn, tvTimeState, tvTimeDesc,
          tvMemDayHelp, ivPrivilegeGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
