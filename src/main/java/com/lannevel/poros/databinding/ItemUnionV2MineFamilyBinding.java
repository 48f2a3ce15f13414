/*
 * Binds the item_union_v2_mine_family layout to twelve typed fields: an action text, a family icon
 * and name, a leader row with name and avatar, and two matching groups of a frame, a text and a
 * background image. inflate builds the view hierarchy from the layout and passes its root to bind.
 * bind finds each child by ID in a fixed order and builds the immutable binding. If a child is
 * missing, no binding is returned; instead a NullPointerException names the first absent ID.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemUnionV2MineFamilyBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; it is never replaced after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView even though its ID is btn_family_action. Its click handling, if any, must
   * be set on this TextView.
   */
  @NonNull
  public final TextView btnFamilyAction;

  @NonNull
  public final ImageView ivFamilyIcon;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final LinearLayout llFamilyLeader;

  @NonNull
  public final TextView tvLeaderName;

  @NonNull
  public final ImageView ivLeaderAvatar;

  /**
   * flFamilyMale, tvFamilyMale and ivFamilyMaleBg form one group, and the three female fields
   * mirror it. Each group is bound as three separate fields rather than through the frame.
   */
  @NonNull
  public final FrameLayout flFamilyMale;

  @NonNull
  public final TextView tvFamilyMale;

  @NonNull
  public final ImageView ivFamilyMaleBg;

  @NonNull
  public final FrameLayout flFamilyFemale;

  @NonNull
  public final TextView tvFamilyFemale;

  @NonNull
  public final ImageView ivFamilyFemaleBg;

  /**
   * Private, and filled only from bind's lookups, so each field refers to a view inside rootView's
   * hierarchy.
   */
  private ItemUnionV2MineFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFamilyAction, @NonNull ImageView ivFamilyIcon,
      @NonNull TextView tvFamilyName, @NonNull LinearLayout llFamilyLeader,
      @NonNull TextView tvLeaderName, @NonNull ImageView ivLeaderAvatar,
      @NonNull FrameLayout flFamilyMale, @NonNull TextView tvFamilyMale,
      @NonNull ImageView ivFamilyMaleBg, @NonNull FrameLayout flFamilyFemale,
      @NonNull TextView tvFamilyFemale, @NonNull ImageView ivFamilyFemaleBg) {
    this.rootView = rootView;
    this.btnFamilyAction = btnFamilyAction;
    this.ivFamilyIcon = ivFamilyIcon;
    this.tvFamilyName = tvFamilyName;
    this.llFamilyLeader = llFamilyLeader;
    this.tvLeaderName = tvLeaderName;
    this.ivLeaderAvatar = ivLeaderAvatar;
    this.flFamilyMale = flFamilyMale;
    this.tvFamilyMale = tvFamilyMale;
    this.ivFamilyMaleBg = ivFamilyMaleBg;
    this.flFamilyFemale = flFamilyFemale;
    this.tvFamilyFemale = tvFamilyFemale;
    this.ivFamilyFemaleBg = ivFamilyFemaleBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionV2MineFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionV2MineFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; a non-null parent still supplies the
    // root's layout params. Attachment is done by hand below, which requires a parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_union_v2_mine_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionV2MineFamilyBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so once the block is left by a break it names the child that
    // was not found.
    int id;
    missingId: {
      id = R.id.btn_family_action;
      // findChildViewById searches rootView's descendants and casts without checking. A view of
      // the wrong class under this ID throws ClassCastException on this assignment rather than
      // reaching the missing-view message.
      TextView btnFamilyAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFamilyAction == null) {
        break missingId;
      }

      id = R.id.iv_family_icon;
      ImageView ivFamilyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyIcon == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.ll_family_leader;
      LinearLayout llFamilyLeader = ViewBindings.findChildViewById(rootView, id);
      if (llFamilyLeader == null) {
        break missingId;
      }

      id = R.id.tv_leader_name;
      TextView tvLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderName == null) {
        break missingId;
      }

      id = R.id.iv_leader_avatar;
      ImageView ivLeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderAvatar == null) {
        break missingId;
      }

      // The frame for each group is looked up before its text and image, so when several are
      // missing, the frame's ID is the one reported.
      id = R.id.fl_family_male;
      FrameLayout flFamilyMale = ViewBindings.findChildViewById(rootView, id);
      if (flFamilyMale == null) {
        break missingId;
      }

      id = R.id.tv_family_male;
      TextView tvFamilyMale = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMale == null) {
        break missingId;
      }

      id = R.id.iv_family_male_bg;
      ImageView ivFamilyMaleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyMaleBg == null) {
        break missingId;
      }

      id = R.id.fl_family_female;
      FrameLayout flFamilyFemale = ViewBindings.findChildViewById(rootView, id);
      if (flFamilyFemale == null) {
        break missingId;
      }

      id = R.id.tv_family_female;
      TextView tvFamilyFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyFemale == null) {
        break missingId;
      }

      id = R.id.iv_family_female_bg;
      ImageView ivFamilyFemaleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyFemaleBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return views. The cast to LinearLayout fails if the
      // layout's root is a different type.
      return new ItemUnionV2MineFamilyBinding((LinearLayout) rootView, btnFamilyAction,
          ivFamilyIcon, tvFamilyName, llFamilyLeader, tvLeaderName, ivLeaderAvatar, flFamilyMale,
          tvFamilyMale, ivFamilyMaleBg, flFamilyFemale, tvFamilyFemale, ivFamilyFemaleBg);
    }
    // Reached only through a break. getResourceName resolves the ID to its full name, for example
    // one ending in id/tv_leader_name, and it throws Resources.NotFoundException for an unknown
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
