/*
 * Gives typed access to the item_center_gift_record_details layout. It has a ConstraintLayout
 * root, one ImageView, ten TextViews and two plain Views. Both inflate overloads pass the inflated
 * root to bind. bind looks up all thirteen children in field order, throws on the first one that
 * is absent, and only then calls the private constructor. The result is a fixed set of non-null
 * references with no other state.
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

public final class ItemCenterGiftRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvApplyState;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinU;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointU;

  @NonNull
  public final TextView tvSendOrReceive;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeName;

  @NonNull
  public final TextView tvToDetails;

  @NonNull
  public final TextView tvToName;

  /**
   * vBg and vLine are typed as View, so bind accepts any view class under those IDs.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vLine;

  /**
   * Takes the thirteen children after the root, in the same order bind looks them up. Ten of them
   * are TextViews, so a misplaced argument still compiles and binds the wrong view to a field.
   */
  private ItemCenterGiftRecordDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvApplyState, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinU, @NonNull TextView tvPoint, @NonNull TextView tvPointU,
      @NonNull TextView tvSendOrReceive, @NonNull TextView tvTime, @NonNull TextView tvTimeName,
      @NonNull TextView tvToDetails, @NonNull TextView tvToName, @NonNull View vBg,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvApplyState = tvApplyState;
    this.tvCoin = tvCoin;
    this.tvCoinU = tvCoinU;
    this.tvPoint = tvPoint;
    this.tvPointU = tvPointU;
    this.tvSendOrReceive = tvSendOrReceive;
    this.tvTime = tvTime;
    this.tvTimeName = tvTimeName;
    this.tvToDetails = tvToDetails;
    this.tvToName = tvToName;
    this.vBg = vBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterGiftRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout attributes are not converted into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterGiftRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent; bind must receive
    // the root.
    View root = inflater.inflate(R.layout.item_center_gift_record_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterGiftRecordDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // IDs are snake_case and fields camelCase, for example R.id.tv_send_or_receive feeds
      // tvSendOrReceive. That pairing lives only in this method, so renaming an ID in the layout
      // means updating both the lookup and its null-check constant.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        id = R.id.iv_avatar;
        break missingId;
      }

      TextView tvApplyState = ViewBindings.findChildViewById(rootView, R.id.tv_apply_state);
      if (tvApplyState == null) {
        id = R.id.tv_apply_state;
        break missingId;
      }

      TextView tvCoin = ViewBindings.findChildViewById(rootView, R.id.tv_coin);
      if (tvCoin == null) {
        id = R.id.tv_coin;
        break missingId;
      }

      TextView tvCoinU = ViewBindings.findChildViewById(rootView, R.id.tv_coin_u);
      if (tvCoinU == null) {
        id = R.id.tv_coin_u;
        break missingId;
      }

      TextView tvPoint = ViewBindings.findChildViewById(rootView, R.id.tv_point);
      if (tvPoint == null) {
        id = R.id.tv_point;
        break missingId;
      }

      TextView tvPointU = ViewBindings.findChildViewById(rootView, R.id.tv_point_u);
      if (tvPointU == null) {
        id = R.id.tv_point_u;
        break missingId;
      }

      // Each typed lookup casts at its assignment. A view with the right ID but a class that is
      // not a TextView throws ClassCastException here instead of being reported as missing.
      TextView tvSendOrReceive = ViewBindings.findChildViewById(rootView, R.id.tv_send_or_receive);
      if (tvSendOrReceive == null) {
        id = R.id.tv_send_or_receive;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      TextView tvTimeName = ViewBindings.findChildViewById(rootView, R.id.tv_time_name);
      if (tvTimeName == null) {
        id = R.id.tv_time_name;
        break missingId;
      }

      TextView tvToDetails = ViewBindings.findChildViewById(rootView, R.id.tv_to_details);
      if (tvToDetails == null) {
        id = R.id.tv_to_details;
        break missingId;
      }

      TextView tvToName = ViewBindings.findChildViewById(rootView, R.id.tv_to_name);
      if (tvToName == null) {
        id = R.id.tv_to_name;
        break missingId;
      }

      View vBg = ViewBindings.findChildViewById(rootView, R.id.v_bg);
      if (vBg == null) {
        id = R.id.v_bg;
        break missingId;
      }

      // If only v_line is absent, all twelve earlier lookups succeed and the exception names
      // v_line. When several are absent the earliest in this order wins, so tv_coin is reported
      // before v_bg.
      View vLine = ViewBindings.findChildViewById(rootView, R.id.v_line);
      if (vLine == null) {
        id = R.id.v_line;
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all thirteen lookups have
      // passed.
      return new ItemCenterGiftRecordDetailsBinding((ConstraintLayout) rootView, ivAvatar,
          tvApplyState, tvCoin, tvCoinU, tvPoint, tvPointU, tvSendOrReceive, tvTime, tvTimeName,
          tvToDetails, tvToName, vBg, vLine);
    }
    // The message ends with the full resource name in package:type/entry form, such as
    // "<package>:id/v_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
