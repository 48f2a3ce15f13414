/*
 * Gives typed access to the reward settlement dialog: close and background images, a content
 * container, a reward row, a confirm text and a title. Either inflate overload creates the layout
 * and passes its root to bind. bind resolves each view by id in a fixed order, throws on the first
 * one absent, and otherwise passes all of them to the private constructor. The row's children are
 * not bound here and must be reached or added through the row itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFamilyTreasureHuntRewardSettleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Bound as a plain LinearLayout with none of its children exposed, so anything inside it has to
   * be reached or added through this container.
   */
  @NonNull
  public final LinearLayout layoutRewardRow;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogFamilyTreasureHuntRewardSettleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutRewardRow,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.layoutContent = layoutContent;
    this.layoutRewardRow = layoutRewardRow;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyTreasureHuntRewardSettleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are only resolved once some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyTreasureHuntRewardSettleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, and only when attachToParent is true. In that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_family_treasure_hunt_reward_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyTreasureHuntRewardSettleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Storing each id before its lookup lets the exception after the block name exactly the view
      // that was not found.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_reward_row;
      LinearLayout layoutRewardRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardRow == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point. The root cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogFamilyTreasureHuntRewardSettleBinding((ConstraintLayout) rootView, ivClose,
          ivDialogBg, layoutContent, layoutRewardRow, tvConfirm, tvTitle);
    }
    // For example, if tv_confirm is absent, the four earlier views have been found, id holds
    // R.id.tv_confirm, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
