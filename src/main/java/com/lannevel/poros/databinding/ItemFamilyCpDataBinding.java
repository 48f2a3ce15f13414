/*
 * Binds the item_family_cp_data layout, whose root is a RelativeLayout. It holds ten typed child
 * views: three ImageViews, a LinearLayout, five TextViews and a plain View. The inflate overloads
 * defer to bind. bind checks each child in a fixed order and constructs the binding only if all
 * ten are present, otherwise it throws with the name of the first id that failed. Callers then
 * fill these views directly through the public final fields.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemFamilyCpDataBinding implements ViewBinding {
  /**
   * Private RelativeLayout root, exposed through getRoot with that same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCPDays;

  @NonNull
  public final TextView tvCPLastScore;

  @NonNull
  public final TextView tvCPTotalScore;

  @NonNull
  public final TextView tvNickLeft;

  @NonNull
  public final TextView tvNickRight;

  /**
   * vvHead is typed ImageView, so the view under vv_head must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView vvHead;

  /**
   * vvLine is typed only as View, so any view class under vv_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View vvLine;

  private ItemFamilyCpDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeftHead,
      @NonNull ImageView ivRightHead, @NonNull LinearLayout llTitle, @NonNull TextView tvCPDays,
      @NonNull TextView tvCPLastScore, @NonNull TextView tvCPTotalScore,
      @NonNull TextView tvNickLeft, @NonNull TextView tvNickRight, @NonNull ImageView vvHead,
      @NonNull View vvLine) {
    this.rootView = rootView;
    this.ivLeftHead = ivLeftHead;
    this.ivRightHead = ivRightHead;
    this.llTitle = llTitle;
    this.tvCPDays = tvCPDays;
    this.tvCPLastScore = tvCPLastScore;
    this.tvCPTotalScore = tvCPTotalScore;
    this.tvNickLeft = tvNickLeft;
    this.tvNickRight = tvNickRight;
    this.vvHead = vvHead;
    this.vvLine = vvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyCpDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The RelativeLayout root then lacks LayoutParams until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyCpDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that bind is given the inflated RelativeLayout and not the parent.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_family_cp_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyCpDataBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    // Ten lookups run in field order, each assigning id first. The first null breaks out, so at
    // most one missing view is ever reported per call.
    missingId: {
      id = R.id.iv_left_head;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Field names do not always mirror the ids letter for letter: tvCPDays comes from
      // tv_cp_days, and likewise for the two score fields.
      id = R.id.tv_cp_days;
      TextView tvCPDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCPDays == null) {
        break missingId;
      }

      id = R.id.tv_cp_last_score;
      TextView tvCPLastScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCPLastScore == null) {
        break missingId;
      }

      id = R.id.tv_cp_total_score;
      TextView tvCPTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCPTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_nick_left;
      TextView tvNickLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNickLeft == null) {
        break missingId;
      }

      id = R.id.tv_nick_right;
      TextView tvNickRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNickRight == null) {
        break missingId;
      }

      id = R.id.vv_head;
      ImageView vvHead = ViewBindings.findChildViewById(rootView, id);
      if (vvHead == null) {
        break missingId;
      }

      // This is the last lookup, so if vv_line is the only missing child, the other nine views
      // have already been found before the exception is thrown.
      id = R.id.vv_line;
      View vvLine = ViewBindings.findChildViewById(rootView, id);
      if (vvLine == null) {
        break missingId;
      }

      // Requires a RelativeLayout root for the cast. The argument order here must match the
      // constructor's parameter order, because several neighbouring parameters share the TextView
      // or ImageView type and a swap would still compile.
      return new ItemFamilyCpDataBinding((RelativeLayout) rootView, ivLeftHead, ivRightHead, llTitle,
          tvCPDays, tvCPLastScore, tvCPTotalScore, tvNickLeft, tvNickRight, vvHead, vvLine);
    }
    // For a layout missing both tv_cp_days and tv_nick_left, id is R.id.tv_cp_days here, because
    // that lookup comes first. The message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
