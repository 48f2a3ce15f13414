/*
 * Holds typed references to the twenty-one child views of the view_cp_hot_level_detail layout,
 * among them CpAvatarLineView and CpHotProgressView widgets, a ConstraintLayout Group and a Space.
 * Inflating creates the tree and passes its root to bind. bind resolves each child by id in field
 * order and stops at the first one missing; otherwise it builds the instance through the private
 * constructor. All references are final and tied to the one tree they were found in.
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
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.cpv2.view.CpAvatarLineView;
import com.lannevel.porostwo.business.cpv2.view.CpHotProgressView;

public final class ViewCpHotLevelDetailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, which bind ensures by casting the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CpAvatarLineView avatarLineView;

  @NonNull
  public final TextView btnSendCpGift;

  /**
   * A Group is a ConstraintLayout helper that draws nothing itself; visibility set on it is
   * applied to each view it references.
   */
  @NonNull
  public final Group giftGroup;

  /**
   * A nested ConstraintLayout found by id below the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout zalreVanLayout;

  @NonNull
  public final CpHotProgressView hotProgressView;

  @NonNull
  public final LinearLayout imprintLayout;

  @NonNull
  public final ImageView ivCpGift;

  @NonNull
  public final ImageView ivCpLevel;

  @NonNull
  public final ImageView ivCurrentLevel;

  @NonNull
  public final ImageView ivMaxLevel;

  /**
   * A Space takes layout room but draws nothing.
   */
  @NonNull
  public final Space tipSpace;

  @NonNull
  public final TextView tvCpGiftDesc;

  @NonNull
  public final TextView tvCpGiftName;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvHotValue;

  @NonNull
  public final TextView tvHotValueHelp;

  @NonNull
  public final TextView tvHotValueRecent;

  @NonNull
  public final TextView tvHotValueTotal;

  @NonNull
  public final TextView tvMaxLevel;

  @NonNull
  public final TextView tvSeeRecord;

  @NonNull
  public final TextView tvTodayHotValueInfo;

  /**
   * Private and reached only from bind once every argument is known non-null; the argument order
   * must match the order bind passes them in, or same-typed views would be swapped silently.
   */
  private ViewCpHotLevelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CpAvatarLineView avatarLineView, @NonNull TextView btnSendCpGift,
      @NonNull Group giftGroup, @NonNull ConstraintLayout zalreVanLayout,
      @NonNull CpHotProgressView hotProgressView, @NonNull LinearLayout imprintLayout,
      @NonNull ImageView ivCpGift, @NonNull ImageView ivCpLevel, @NonNull ImageView ivCurrentLevel,
      @NonNull ImageView ivMaxLevel, @NonNull Space tipSpace, @NonNull TextView tvCpGiftDesc,
      @NonNull TextView tvCpGiftName, @NonNull TextView tvCurrentLevel,
      @NonNull TextView tvHotValue, @NonNull TextView tvHotValueHelp,
      @NonNull TextView tvHotValueRecent, @NonNull TextView tvHotValueTotal,
      @NonNull TextView tvMaxLevel, @NonNull TextView tvSeeRecord,
      @NonNull TextView tvTodayHotValueInfo) {
    this.rootView = rootView;
    this.avatarLineView = avatarLineView;
    this.btnSendCpGift = btnSendCpGift;
    this.giftGroup = giftGroup;
    this.zalreVanLayout = zalreVanLayout;
    this.hotProgressView = hotProgressView;
    this.imprintLayout = imprintLayout;
    this.ivCpGift = ivCpGift;
    this.ivCpLevel = ivCpLevel;
    this.ivCurrentLevel = ivCurrentLevel;
    this.ivMaxLevel = ivMaxLevel;
    this.tipSpace = tipSpace;
    this.tvCpGiftDesc = tvCpGiftDesc;
    this.tvCpGiftName = tvCpGiftName;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvHotValue = tvHotValue;
    this.tvHotValueHelp = tvHotValueHelp;
    this.tvHotValueRecent = tvHotValueRecent;
    this.tvHotValueTotal = tvHotValueTotal;
    this.tvMaxLevel = tvMaxLevel;
    this.tvSeeRecord = tvSeeRecord;
    this.tvTodayHotValueInfo = tvTodayHotValueInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpHotLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no parent LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpHotLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so inflate returns the new root (not the parent), while a
    // non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.view_cp_hot_level_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpHotLevelDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // If avatarLineView through hotProgressView are found but imprintLayout is not, id is left as
    // R.id.imprintLayout, the remaining fifteen lookups never run, and control jumps to the throw
    // after this block.
    missingId: {
      id = R.id.avatarLineView;
      // findChildViewById is generic, so this assignment inserts a cast; a view with this id but a
      // different class fails with ClassCastException rather than the missing-view error.
      CpAvatarLineView avatarLineView = ViewBindings.findChildViewById(rootView, id);
      if (avatarLineView == null) {
        break missingId;
      }

      id = R.id.btnSendCpGift;
      TextView btnSendCpGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCpGift == null) {
        break missingId;
      }

      id = R.id.giftGroup;
      // A Group is itself a View, so it is found by id like any other child.
      Group giftGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftGroup == null) {
        break missingId;
      }

      id = R.id.zalreVanLayout;
      // The search covers views below rootView, so a match here is a nested layout, never the root
      // itself.
      ConstraintLayout zalreVanLayout = ViewBindings.findChildViewById(rootView, id);
      if (zalreVanLayout == null) {
        break missingId;
      }

      id = R.id.hotProgressView;
      CpHotProgressView hotProgressView = ViewBindings.findChildViewById(rootView, id);
      if (hotProgressView == null) {
        break missingId;
      }

      id = R.id.imprintLayout;
      LinearLayout imprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (imprintLayout == null) {
        break missingId;
      }

      id = R.id.ivCpGift;
      ImageView ivCpGift = ViewBindings.findChildViewById(rootView, id);
      if (ivCpGift == null) {
        break missingId;
      }

      id = R.id.ivCpLevel;
      ImageView ivCpLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCpLevel == null) {
        break missingId;
      }

      id = R.id.ivCurrentLevel;
      ImageView ivCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLevel == null) {
        break missingId;
      }

      id = R.id.ivMaxLevel;
      ImageView ivMaxLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxLevel == null) {
        break missingId;
      }

      id = R.id.tipSpace;
      Space tipSpace = ViewBindings.findChildViewById(rootView, id);
      if (tipSpace == null) {
        break missingId;
      }

      id = R.id.tvCpGiftDesc;
      TextView tvCpGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCpGiftDesc == null) {
        break missingId;
      }

      id = R.id.tvCpGiftName;
      TextView tvCpGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpGiftName == null) {
        break missingId;
      }

      id = R.id.tvCurrentLevel;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tvHotValue;
      TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValue == null) {
        break missingId;
      }

      id = R.id.tvHotValueHelp;
      TextView tvHotValueHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValueHelp == null) {
        break missingId;
      }

      id = R.id.tvHotValueRecent;
      TextView tvHotValueRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValueRecent == null) {
        break missingId;
      }

      id = R.id.tvHotValueTotal;
      TextView tvHotValueTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValueTotal == null) {
        break missingId;
      }

      id = R.id.tvMaxLevel;
      TextView tvMaxLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLevel == null) {
        break missingId;
      }

      id = R.id.tvSeeRecord;
      TextView tvSeeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeRecord == null) {
        break missingId;
      }

      id = R.id.tvTodayHotValueInfo;
      TextView tvTodayHotValueInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayHotValueInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type fails here with
      // ClassCastException after all twenty-one lookups have succeeded.
      return new ViewCpHotLevelDetailBinding((ConstraintLayout) rootView, avatarLineView,
          btnSendCpGift, giftGroup, zalreVanLayout, hotProgressView, imprintLayout, ivCpGift,
          ivCpLevel, ivCurrentLevel, ivMaxLevel, tipSpace, tvCpGiftDesc, tvCpGiftName,
          tvCurrentLevel, tvHotValue, tvHotValueHelp, tvHotValueRecent, tvHotValueTotal, tvMaxLevel,
          tvSeeRecord, tvTodayHotValueInfo);
    }
    // getResourceName turns the remaining id into its package:type/entry name, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
