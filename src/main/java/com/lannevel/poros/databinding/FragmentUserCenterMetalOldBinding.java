/*
 * Gives typed access to the fifteen required children of a NestedScrollView-rooted layout,
 * including one section bound through UserCenterMetalViewOldBinding. inflate builds the tree and
 * hands its root to bind. bind walks the ids in a fixed sequence, jumps to the error path at the
 * first one missing, and otherwise passes every reference to the private constructor. Field names,
 * view types and lookup order match FragmentUserCenterMetalBinding; only the inflated layout and
 * the nested binding's type differ.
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

public final class FragmentUserCenterMetalOldBinding implements ViewBinding {
  @NonNull private final NestedScrollView rootView;

  @NonNull public final ImageView cancelCp;

  /**
   * A UserCenterMetalViewOldBinding rather than a view. bind finds center_metal_view and wraps it,
   * so the included section's contents are reached through this object.
   */
  @NonNull public final UserCenterMetalViewOldBinding centerMetalView;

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
   * Only assigns. The argument order matches the order of the fields and of the lookups in bind.
   */
  private FragmentUserCenterMetalOldBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView cancelCp, @NonNull UserCenterMetalViewOldBinding centerMetalView,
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
  public static FragmentUserCenterMetalOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params
    // until a container is supplied later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterMetalOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_center_metal_old, parent, false);
    if (attachToParent) {
      // The manual addView keeps root as the inflated NestedScrollView. Passing true to inflate
      // would instead return parent, and the cast in bind would fail. A null parent with
      // attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterMetalOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.cancel_cp;
      ImageView cancelCp = ViewBindings.findChildViewById(rootView, id);
      if (cancelCp == null) {
        break missingId;
      }

      id = R.id.center_metal_view;
      // Only existence is checked at this point. The view is then passed to
      // UserCenterMetalViewOldBinding.bind, and any failure from that call happens before cl_top
      // is checked.
      View centerMetalView = ViewBindings.findChildViewById(rootView, id);
      if (centerMetalView == null) {
        break missingId;
      }
      UserCenterMetalViewOldBinding binding_centerMetalView = UserCenterMetalViewOldBinding.bind(centerMetalView);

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

      // The id is spelled with capitals exactly as the generated R.id field, which mirrors the
      // layout's id name.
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

      // Runs only when no lookup broke out. The root must be a NestedScrollView, or the cast
      // throws ClassCastException.
      return new FragmentUserCenterMetalOldBinding((NestedScrollView) rootView, cancelCp,
          binding_centerMetalView, clTop, ivBg, ivCpLevelLabel, ivHeart, ivLeftHead, ivRightHead,
          pagBg, pagHeart, relationWallEntry, tvCpTips, tvLeftNick, tvNextCP, tvRightNick);
    }
    // id is whichever value was assigned just before the break. If pag_bg is the first missing
    // view, the message names pag_bg even when later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
