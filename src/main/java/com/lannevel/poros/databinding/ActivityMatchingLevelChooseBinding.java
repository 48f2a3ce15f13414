/*
 * Binds the level-choosing screen's layout to fourteen required child views held in public final
 * fields. Inflate builds the tree from the layout resource and calls bind. Bind looks each child
 * up under the root in the order the fields are declared, passes them to the private constructor
 * in that same order, and casts the root to ConstraintLayout. The first child not found stops the
 * chain and becomes the ID in the thrown exception, so bind never returns a partly filled binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityMatchingLevelChooseBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns this same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final FrameLayout matchNumberLayout;

  @NonNull
  public final RecyclerView rlLevel;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvDescText;

  @NonNull
  public final TextView tvMatchNum;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRemainingTries;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive positionally from bind; swapping two of the same type, such as two
   * ImageViews or two TextViews, would still compile yet wire fields to the wrong views.
   */
  private ActivityMatchingLevelChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descLayout, @NonNull EditText etIntroduce, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivGender,
      @NonNull FrameLayout matchNumberLayout, @NonNull RecyclerView rlLevel,
      @NonNull ImageView topBg, @NonNull TextView tvDescText, @NonNull TextView tvMatchNum,
      @NonNull TextView tvNickName, @NonNull TextView tvRemainingTries, @NonNull TextView tvStart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.etIntroduce = etIntroduce;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivGender = ivGender;
    this.matchNumberLayout = matchNumberLayout;
    this.rlLevel = rlLevel;
    this.topBg = topBg;
    this.tvDescText = tvDescText;
    this.tvMatchNum = tvMatchNum;
    this.tvNickName = tvNickName;
    this.tvRemainingTries = tvRemainingTries;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchingLevelChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchingLevelChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attachToRoot stays false so the call
    // returns the new root for bind.
    View root = inflater.inflate(R.layout.activity_matching_level_choose, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchingLevelChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Because id is reassigned before every lookup, after a break it names the failing child; if
    // iv_back and tv_start are both missing, only iv_back is reported.
    missingId: {
      id = R.id.desc_layout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.et_introduce;
      // findChildViewById has a generic return type, so a view with this ID that is not an
      // EditText throws ClassCastException on assignment instead of breaking out.
      EditText etIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.match_number_layout;
      FrameLayout matchNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchNumberLayout == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RecyclerView rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_desc_text;
      TextView tvDescText = ViewBindings.findChildViewById(rootView, id);
      if (tvDescText == null) {
        break missingId;
      }

      id = R.id.tv_match_num;
      TextView tvMatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchNum == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_remaining_tries;
      TextView tvRemainingTries = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTries == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // This lookup uses a literal integer ID rather than an R field; a failure is still reported
      // through getResourceName like the others.
      id = 2131368037;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast fails with ClassCastException if
      // bind was given a root other than a ConstraintLayout.
      return new ActivityMatchingLevelChooseBinding((ConstraintLayout) rootView, descLayout,
          etIntroduce, ivAvatar, ivBack, ivGender, matchNumberLayout, rlLevel, topBg, tvDescText,
          tvMatchNum, tvNickName, tvRemainingTries, tvStart, tvTitle);
    }
    // The message comes from the last ID tried and gives a package:type/entry name, such as one
    // ending in id/tv_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
