/*
 * Gives typed access to the fifteen required children of a layout rooted in a NestedScrollView,
 * one of which is wrapped in a nested UserCenterMetalViewBinding. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each id in a fixed order and stops at the
 * first one absent. Only when every lookup succeeds does it call the private constructor, whose
 * final fields then hold the references for the binding's lifetime.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGImageView;

public final class FragmentUserCenterMetalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a NestedScrollView rather than a
   * plain View.
   */
  @NonNull private final NestedScrollView rootView;

  @NonNull public final ImageView cancelCp;

  /**
   * Holds a binding object, not a view. bind wraps the found center_metal_view in
   * UserCenterMetalViewBinding, and callers reach that section's contents through this field.
   */
  @NonNull public final UserCenterMetalViewBinding centerMetalView;

  @NonNull public final ConstraintLayout clTop;

  @NonNull public final ImageView ivBg;

  @NonNull public final ImageView ivCpLevelLabel;

  @NonNull public final ImageView ivHeart;

  @NonNull public final ImageView ivLeftHead;

  @NonNull public final ImageView ivRightHead;

  @NonNull public final PAGImageView pagBg;

  @NonNull public final PAGImageView pagHeart;

  @NonNull public final ImageView relationWallEntry;

  @NonNull public final TextView tvCpTips;

  @NonNull public final TextView tvLeftNick;

  @NonNull public final TextView tvNextCP;

  @NonNull public final TextView tvRightNick;

  /**
   * Only assigns. The arguments follow field declaration order, which is also the order in which
   * bind checks their ids.
   */
  private FragmentUserCenterMetalBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView cancelCp, @NonNull UserCenterMetalViewBinding centerMetalView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBg, @NonNull ImageView ivCpLevelLabel,
      @NonNull ImageView ivHeart, @NonNull ImageView ivLeftHead, @NonNull ImageView ivRightHead,
      @NonNull PAGImageView pagBg, @NonNull PAGImageView pagHeart,
      @NonNull ImageView relationWallEntry, @NonNull TextView tvCpTips,
      @NonNull TextView tvLeftNick, @NonNull TextView tvNextCP, @NonNull TextView tvRightNick) {
    this.rootView = rootView;
    this.cancelCp = cancelCp;
    this.centerMetalView = centerMetalView;
    this.clTop = clTop;
    this.ivBg = ivBg;
    this.ivCpLevelLabel = ivCpLevelLabel;
    this.ivHeart = ivHeart;
    this.ivLeftHead = ivLeftHead;
    this.ivRightHead = ivRightHead;
    this.pagBg = pagBg;
    this.pagHeart = pagHeart;
    this.relationWallEntry = relationWallEntry;
    this.tvCpTips = tvCpTips;
    this.tvLeftNick = tvLeftNick;
    this.tvNextCP = tvNextCP;
    this.tvRightNick = tvRightNick;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterMetalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterMetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_center_metal, parent, false);
    if (attachToParent) {
      // Adding the view here, rather than passing true to inflate, keeps root equal to the
      // inflated NestedScrollView. Inflating with attach set to true would return the parent,
      // which bind could not cast.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterMetalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.cancel_cp;
      ImageView cancelCp = ViewBindings.findChildViewById(rootView, id);
      if (cancelCp == null) {
        break missingId;
      }

      id = R.id.center_metal_view;
      // Found as a plain View because only its presence is checked here. It is then handed to
      // UserCenterMetalViewBinding.bind, and anything that call throws surfaces before cl_top is
      // looked up.
      View centerMetalView = ViewBindings.findChildViewById(rootView, id);
      if (centerMetalView == null) {
        break missingId;
      }
      UserCenterMetalViewBinding binding_centerMetalView = UserCenterMetalViewBinding.bind(centerMetalView);

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cp_level_label;
      ImageView ivCpLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivCpLevelLabel == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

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

      id = R.id.pag_bg;
      PAGImageView pagBg = ViewBindings.findChildViewById(rootView, id);
      if (pagBg == null) {
        break missingId;
      }

      id = R.id.pag_heart;
      PAGImageView pagHeart = ViewBindings.findChildViewById(rootView, id);
      if (pagHeart == null) {
        break missingId;
      }

      id = R.id.relation_wall_entry;
      ImageView relationWallEntry = ViewBindings.findChildViewById(rootView, id);
      if (relationWallEntry == null) {
        break missingId;
      }

      id = R.id.tv_cp_tips;
      TextView tvCpTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCpTips == null) {
        break missingId;
      }

      id = R.id.tv_left_nick;
      TextView tvLeftNick = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNick == null) {
        break missingId;
      }

      // The capital letters are part of the id. R.id field names mirror the layout's id names, so
      // renaming only one side stops this line compiling.
      id = R.id.tv_next_CP;
      TextView tvNextCP = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCP == null) {
        break missingId;
      }

      id = R.id.tv_right_nick;
      TextView tvRightNick = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNick == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires the layout root to be a
      // NestedScrollView, or a ClassCastException is thrown here.
      return new FragmentUserCenterMetalBinding((NestedScrollView) rootView, cancelCp,
          binding_centerMetalView, clTop, ivBg, ivCpLevelLabel, ivHeart, ivLeftHead, ivRightHead,
          pagBg, pagHeart, relationWallEntry, tvCpTips, tvLeftNick, tvNextCP, tvRightNick);
    }
    // id still holds the last value assigned before the break. For example, with both cl_top and
    // iv_bg absent the message names cl_top, because iv_bg is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
