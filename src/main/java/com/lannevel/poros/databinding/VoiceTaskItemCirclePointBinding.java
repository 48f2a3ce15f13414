/*
 * Gives typed access to the ten required children of the voice_task_item_circle_point layout,
 * whose root must be a RelativeLayout. Either inflate overload expands the layout and passes the
 * root to bind. bind checks each ID in turn and either builds the binding or throws a
 * NullPointerException carrying the resource name of the first child not found. The fields are
 * public and final, so callers read the views directly.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class VoiceTaskItemCirclePointBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its static type is RelativeLayout because bind casts
   * the passed root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadFrame;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivUniqueCpAvatar;

  @NonNull
  public final ImageView ivUniqueCpTag;

  @NonNull
  public final SVGAImageView svgaPointWarn;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPointBalance;

  @NonNull
  public final TextView tvScore;

  private VoiceTaskItemCirclePointBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivHeadFrame, @NonNull ImageView ivLevel,
      @NonNull ImageView ivUniqueCpAvatar, @NonNull ImageView ivUniqueCpTag,
      @NonNull SVGAImageView svgaPointWarn, @NonNull TextView tvCheckDetail,
      @NonNull TextView tvNickName, @NonNull TextView tvPointBalance, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHeadFrame = ivHeadFrame;
    this.ivLevel = ivLevel;
    this.ivUniqueCpAvatar = ivUniqueCpAvatar;
    this.ivUniqueCpTag = ivUniqueCpTag;
    this.svgaPointWarn = svgaPointWarn;
    this.tvCheckDetail = tvCheckDetail;
    this.tvNickName = tvNickName;
    this.tvPointBalance = tvPointBalance;
    this.tvScore = tvScore;
  }

  /**
   * Returns RelativeLayout instead of the interface's View, a covariant override that saves
   * callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceTaskItemCirclePointBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root comes back detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceTaskItemCirclePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the return value as the inflated root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.voice_task_item_circle_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceTaskItemCirclePointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checking runs from iv_head, iv_head_frame and iv_level on to tv_score. Because id is set
    // before each lookup, a break leaves it on the first missing view. For example, if only
    // svga_point_warn is absent, id equals that ID and the later text views are never looked up.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_frame;
      ImageView ivHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadFrame == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_unique_cp_avatar;
      ImageView ivUniqueCpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUniqueCpAvatar == null) {
        break missingId;
      }

      id = R.id.iv_unique_cp_tag;
      ImageView ivUniqueCpTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUniqueCpTag == null) {
        break missingId;
      }

      id = R.id.svga_point_warn;
      // This assignment fixes the generic return type of findChildViewById. A view with this ID
      // that is not an SVGAImageView therefore fails here with ClassCastException rather than
      // yielding null.
      SVGAImageView svgaPointWarn = ViewBindings.findChildViewById(rootView, id);
      if (svgaPointWarn == null) {
        break missingId;
      }

      id = R.id.tv_check_detail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_point_balance;
      TextView tvPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPointBalance == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new VoiceTaskItemCirclePointBinding((RelativeLayout) rootView, ivHead, ivHeadFrame,
          ivLevel, ivUniqueCpAvatar, ivUniqueCpTag, svgaPointWarn, tvCheckDetail, tvNickName,
          tvPointBalance, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
