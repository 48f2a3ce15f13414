/*
 * Holds typed references to fourteen views of the dialog_normal_game_match_entrance layout, whose
 * root is a FrameLayout. inflate creates the tree and passes its root to bind, which looks up each
 * view by id in a fixed order. bind builds the binding only if all fourteen are present; otherwise
 * it throws, naming the first missing id. Unlike the other lookups, the one for content takes its
 * id from a library's R class instead of the app's.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogNormalGameMatchEntranceBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind, so getRoot returns it without any cast by
   * callers.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAction;

  /**
   * Bound through an id that bind reads from a different package's R class than every other field
   * here.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivFamilyAvatar;

  @NonNull
  public final ImageView ivRankTrophy;

  @NonNull
  public final LinearLayout rankContainer;

  @NonNull
  public final LinearLayout slotContainer;

  /**
   * slotScroll and slotTitleScroll are separate scroll views; the binding keeps no link between
   * their scroll positions.
   */
  @NonNull
  public final HorizontalScrollView slotScroll;

  @NonNull
  public final HorizontalScrollView slotTitleScroll;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSlotTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWinStreak;

  private DialogNormalGameMatchEntranceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAction, @NonNull LinearLayout content, @NonNull ImageView ivDialogBg,
      @NonNull ImageView ivFamilyAvatar, @NonNull ImageView ivRankTrophy,
      @NonNull LinearLayout rankContainer, @NonNull LinearLayout slotContainer,
      @NonNull HorizontalScrollView slotScroll,
      @NonNull HorizontalScrollView slotTitleScroll, @NonNull TextView tvFamilyName,
      @NonNull TextView tvRank, @NonNull TextView tvSlotTitle, @NonNull TextView tvTime,
      @NonNull TextView tvWinStreak) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.content = content;
    this.ivDialogBg = ivDialogBg;
    this.ivFamilyAvatar = ivFamilyAvatar;
    this.ivRankTrophy = ivRankTrophy;
    this.rankContainer = rankContainer;
    this.slotContainer = slotContainer;
    this.slotScroll = slotScroll;
    this.slotTitleScroll = slotTitleScroll;
    this.tvFamilyName = tvFamilyName;
    this.tvRank = tvRank;
    this.tvSlotTitle = tvSlotTitle;
    this.tvTime = tvTime;
    this.tvWinStreak = tvWinStreak;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalGameMatchEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalGameMatchEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root itself is returned and added by
    // hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_normal_game_match_entrance, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalGameMatchEntranceBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on the error path it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // This is the only id here not taken from the app's R class. findChildViewById compares
      // integer ids, so this lookup succeeds only if this field's value equals the id the layout
      // gave its content view. On failure, the error message shows this field's resource name.
      id = com.bun.miitmdid.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_family_avatar;
      ImageView ivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rank_trophy;
      ImageView ivRankTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivRankTrophy == null) {
        break missingId;
      }

      id = R.id.rank_container;
      LinearLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.slot_container;
      LinearLayout slotContainer = ViewBindings.findChildViewById(rootView, id);
      if (slotContainer == null) {
        break missingId;
      }

      id = R.id.slot_scroll;
      HorizontalScrollView slotScroll = ViewBindings.findChildViewById(rootView, id);
      if (slotScroll == null) {
        break missingId;
      }

      id = R.id.slot_title_scroll;
      HorizontalScrollView slotTitleScroll = ViewBindings.findChildViewById(rootView, id);
      if (slotTitleScroll == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_slot_title;
      TextView tvSlotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_win_streak;
      TextView tvWinStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvWinStreak == null) {
        break missingId;
      }

      // The cast to FrameLayout throws a ClassCastException if the root is another type, even when
      // all fourteen children were found.
      return new DialogNormalGameMatchEntranceBinding((FrameLayout) rootView, btnAction, content,
          ivDialogBg, ivFamilyAvatar, ivRankTrophy, rankContainer, slotContainer, slotScroll,
          slotTitleScroll, tvFamilyName, tvRank, tvSlotTitle, tvTime, tvWinStreak);
    }
    // Reached only after a break, when id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
