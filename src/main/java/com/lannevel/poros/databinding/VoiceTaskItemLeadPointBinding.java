/*
 * Gives typed access to the eight required children of the voice_task_item_lead_point layout,
 * which has a RelativeLayout root. Both inflate overloads lead into bind. bind finds each child by
 * ID, throws naming the first one that is absent, and otherwise hands all eight to the private
 * constructor. The binding only holds references and sets no content on the views.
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

public final class VoiceTaskItemLeadPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFemaleHead;

  @NonNull
  public final ImageView ivMaleHead;

  @NonNull
  public final SVGAImageView svgaPointWarn;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvFemaleNickName;

  @NonNull
  public final TextView tvMaleNickName;

  @NonNull
  public final TextView tvPointBalance;

  @NonNull
  public final TextView tvScore;

  /**
   * Private, so bind is the only way to create an instance, and bind guarantees every argument is
   * non-null.
   */
  private VoiceTaskItemLeadPointBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFemaleHead, @NonNull ImageView ivMaleHead,
      @NonNull SVGAImageView svgaPointWarn, @NonNull TextView tvCheckDetail,
      @NonNull TextView tvFemaleNickName, @NonNull TextView tvMaleNickName,
      @NonNull TextView tvPointBalance, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivFemaleHead = ivFemaleHead;
    this.ivMaleHead = ivMaleHead;
    this.svgaPointWarn = svgaPointWarn;
    this.tvCheckDetail = tvCheckDetail;
    this.tvFemaleNickName = tvFemaleNickName;
    this.tvMaleNickName = tvMaleNickName;
    this.tvPointBalance = tvPointBalance;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceTaskItemLeadPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only works with a non-null parent, because addView is then called on it. With
   * attach false, the parent still shapes the root's layout parameters.
   */
  @NonNull
  public static VoiceTaskItemLeadPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_task_item_lead_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceTaskItemLeadPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is iv_female_head, iv_male_head, svga_point_warn, tv_check_detail, the two
    // nickname views, tv_point_balance and tv_score. The first null breaks out with id still set
    // to that ID, so no later lookup runs.
    missingId: {
      id = R.id.iv_female_head;
      ImageView ivFemaleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleHead == null) {
        break missingId;
      }

      id = R.id.iv_male_head;
      ImageView ivMaleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleHead == null) {
        break missingId;
      }

      id = R.id.svga_point_warn;
      // The assignment fixes the generic result type, so a view with this ID of another class
      // throws ClassCastException here instead of returning null.
      SVGAImageView svgaPointWarn = ViewBindings.findChildViewById(rootView, id);
      if (svgaPointWarn == null) {
        break missingId;
      }

      id = R.id.tv_check_detail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tv_female_nick_name;
      TextView tvFemaleNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleNickName == null) {
        break missingId;
      }

      id = R.id.tv_male_nick_name;
      TextView tvMaleNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleNickName == null) {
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

      // The root cast requires the layout to have a RelativeLayout root; any other root type
      // throws ClassCastException.
      return new VoiceTaskItemLeadPointBinding((RelativeLayout) rootView, ivFemaleHead, ivMaleHead,
          svgaPointWarn, tvCheckDetail, tvFemaleNickName, tvMaleNickName, tvPointBalance, tvScore);
    }
    // Converts the failing numeric ID to its full resource name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
