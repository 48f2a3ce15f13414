/*
 * Binds the dialog_wealth_level_reward layout: a close button, a title, a tips text and three
 * parallel groups, first, second and third, each with a container view, a user tag TextView, a
 * reward ImageView, a reward TextView and a use TextView. bind looks up all eighteen views in a
 * fixed order under the LinearLayout root and throws on the first missing one, and both inflate
 * overloads end in bind. Every field of a finished binding is non-null and final.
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

public final class DialogWealthLevelRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * secondLayout and thirdLayout.
   */
  @NonNull
  public final View firstLayout;

  @NonNull
  public final TextView tvFirstUserTag;

  @NonNull
  public final ImageView ivFirstReward;

  @NonNull
  public final TextView tvFirstReward;

  @NonNull
  public final View secondLayout;

  @NonNull
  public final TextView tvSecondUserTag;

  @NonNull
  public final ImageView ivSecondReward;

  @NonNull
  public final TextView tvSecondReward;

  @NonNull
  public final View thirdLayout;

  @NonNull
  public final TextView tvThirdUserTag;

  @NonNull
  public final ImageView ivThirdReward;

  @NonNull
  public final TextView tvThirdReward;

  @NonNull
  public final TextView tvTips;

  /**
   * The three use TextViews are declared and looked up after tvTips, apart from the rest of their
   * groups.
   */
  @NonNull
  public final TextView tvFirstUse;

  @NonNull
  public final TextView tvSecondUse;

  @NonNull
  public final TextView tvThirdUse;

  /**
   * Takes eighteen views plus the root; most share the TextView type, so the argument order in
   * bind must match this list exactly, or views would land in the wrong fields without a compile
   * error.
   */
  private DialogWealthLevelRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle, @NonNull View firstLayout, @NonNull TextView tvFirstUserTag,
      @NonNull ImageView ivFirstReward, @NonNull TextView tvFirstReward, @NonNull View secondLayout,
      @NonNull TextView tvSecondUserTag, @NonNull ImageView ivSecondReward,
      @NonNull TextView tvSecondReward, @NonNull View thirdLayout, @NonNull TextView tvThirdUserTag,
      @NonNull ImageView ivThirdReward, @NonNull TextView tvThirdReward, @NonNull TextView tvTips,
      @NonNull TextView tvFirstUse, @NonNull TextView tvSecondUse, @NonNull TextView tvThirdUse) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.firstLayout = firstLayout;
    this.tvFirstUserTag = tvFirstUserTag;
    this.ivFirstReward = ivFirstReward;
    this.tvFirstReward = tvFirstReward;
    this.secondLayout = secondLayout;
    this.tvSecondUserTag = tvSecondUserTag;
    this.ivSecondReward = ivSecondReward;
    this.tvSecondReward = tvSecondReward;
    this.thirdLayout = thirdLayout;
    this.tvThirdUserTag = tvThirdUserTag;
    this.ivThirdReward = ivThirdReward;
    this.tvThirdReward = tvThirdReward;
    this.tvTips = tvTips;
    this.tvFirstUse = tvFirstUse;
    this.tvSecondUse = tvSecondUse;
    this.tvThirdUse = tvThirdUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWealthLevelRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWealthLevelRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout's root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_wealth_level_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWealthLevelRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_close, tv_title, then each group's layout, user tag, reward image and
    // reward text in first, second, third order, then tv_tips and the three use texts; id always
    // holds the current one.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Found as a plain View, so a view of any type with this id passes the check.
      id = R.id.first_layout;
      View firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.tv_first_user_tag;
      TextView tvFirstUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstUserTag == null) {
        break missingId;
      }

      id = R.id.iv_first_reward;
      ImageView ivFirstReward = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstReward == null) {
        break missingId;
      }

      id = R.id.tv_first_reward;
      TextView tvFirstReward = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstReward == null) {
        break missingId;
      }

      id = R.id.second_layout;
      View secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.tv_second_user_tag;
      TextView tvSecondUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondUserTag == null) {
        break missingId;
      }

      id = R.id.iv_second_reward;
      ImageView ivSecondReward = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondReward == null) {
        break missingId;
      }

      id = R.id.tv_second_reward;
      TextView tvSecondReward = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondReward == null) {
        break missingId;
      }

      id = R.id.third_layout;
      View thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.tv_third_user_tag;
      TextView tvThirdUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdUserTag == null) {
        break missingId;
      }

      id = R.id.iv_third_reward;
      ImageView ivThirdReward = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdReward == null) {
        break missingId;
      }

      id = R.id.tv_third_reward;
      TextView tvThirdReward = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdReward == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Example: a layout with every view but tv_second_use passes sixteen lookups, breaks at this
      // seventeenth check's successor, and the message names tv_second_use.
      id = R.id.tv_first_use;
      TextView tvFirstUse = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstUse == null) {
        break missingId;
      }

      id = R.id.tv_second_use;
      TextView tvSecondUse = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondUse == null) {
        break missingId;
      }

      id = R.id.tv_third_use;
      TextView tvThirdUse = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdUse == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, otherwise ClassCastException.
      return new DialogWealthLevelRewardBinding((LinearLayout) rootView, ivClose, tvTitle,
          firstLayout, tvFirstUserTag, ivFirstReward, tvFirstReward, secondLayout, tvSecondUserTag,
          ivSecondReward, tvSecondReward, thirdLayout, tvThirdUserTag, ivThirdReward, tvThirdReward,
          tvTips, tvFirstUse, tvSecondUse, tvThirdUse);
    }
    // Reached only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
