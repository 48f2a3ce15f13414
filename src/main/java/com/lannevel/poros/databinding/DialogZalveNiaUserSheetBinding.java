/*
 * Binds a user sheet dialog whose root is a RelativeLayout. The resource it inflates is
 * dialog_normal_game_room_user_sheet, and the class name does not follow that resource name. The
 * eleven required children include action and content rows, a head area with an avatar image and a
 * PAGImageView, and several text views. Two of those text views are typed AppCompatTextView.
 * inflate builds the tree and passes its root to bind. bind finds the children one after another
 * in a fixed order and builds the binding only when all are present, so callers never see a partly
 * filled binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGImageView;

public final class DialogZalveNiaUserSheetBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, so callers get that type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * The PAGImageView type comes from the imported org.libpag package.
   */
  @NonNull
  public final PAGImageView pagUserFrame;

  @NonNull
  public final TextView tvCharmValueLevel;

  /**
   * tv_close_broadcast and tv_off_mic are declared as AppCompatTextView while the other texts are
   * plain TextView. The view under each id must be at least the declared type, or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCloseBroadcast;

  @NonNull
  public final TextView tvFamilyInfo;

  @NonNull
  public final AppCompatTextView tvOffMic;

  @NonNull
  public final TextView tvUserCpNickname;

  private DialogZalveNiaUserSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionRow, @NonNull LinearLayout contentLl,
      @NonNull RelativeLayout headLayout, @NonNull ImageView ivMoreAction,
      @NonNull ImageView ivUserHead, @NonNull PAGImageView pagUserFrame,
      @NonNull TextView tvCharmValueLevel, @NonNull AppCompatTextView tvCloseBroadcast,
      @NonNull TextView tvFamilyInfo, @NonNull AppCompatTextView tvOffMic,
      @NonNull TextView tvUserCpNickname) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.contentLl = contentLl;
    this.headLayout = headLayout;
    this.ivMoreAction = ivMoreAction;
    this.ivUserHead = ivUserHead;
    this.pagUserFrame = pagUserFrame;
    this.tvCharmValueLevel = tvCharmValueLevel;
    this.tvCloseBroadcast = tvCloseBroadcast;
    this.tvFamilyInfo = tvFamilyInfo;
    this.tvOffMic = tvOffMic;
    this.tvUserCpNickname = tvUserCpNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalveNiaUserSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalveNiaUserSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated resource is dialog_normal_game_room_user_sheet. The parent, when given, shapes
    // the layout params, and attaching happens only in the addView below.
    View root = inflater.inflate(R.layout.dialog_normal_game_room_user_sheet, parent, false);
    // A true attachToParent calls addView on parent directly, so parent has to be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalveNiaUserSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Eleven lookups follow in this order. For each one, id is set before the search so that the
      // throw below can name it.
      id = R.id.action_row;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.head_layout;
      // Each search covers the whole subtree of every direct child of the root. Views nested
      // inside head_layout or the other rows are therefore found too.
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.iv_more_action;
      ImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.pag_user_frame;
      // When several descendants share an id, the first direct child whose subtree contains it
      // supplies the view.
      PAGImageView pagUserFrame = ViewBindings.findChildViewById(rootView, id);
      if (pagUserFrame == null) {
        break missingId;
      }

      id = R.id.tv_charm_value_level;
      TextView tvCharmValueLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueLevel == null) {
        break missingId;
      }

      id = R.id.tv_close_broadcast;
      AppCompatTextView tvCloseBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_family_info;
      TextView tvFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyInfo == null) {
        break missingId;
      }

      id = R.id.tv_off_mic;
      AppCompatTextView tvOffMic = ViewBindings.findChildViewById(rootView, id);
      if (tvOffMic == null) {
        break missingId;
      }

      id = R.id.tv_user_cp_nickname;
      TextView tvUserCpNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCpNickname == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all eleven children were found.
      return new DialogZalveNiaUserSheetBinding((RelativeLayout) rootView, actionRow,
          contentLl, headLayout, ivMoreAction, ivUserHead, pagUserFrame, tvCharmValueLevel,
          tvCloseBroadcast, tvFamilyInfo, tvOffMic, tvUserCpNickname);
    }
    // Reached only through a break. The message carries the full resource name in
    // package:type/entry form, for example com.lannevel.poros:id/tv_off_mic.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a missing view also escapes from either inflate overload,
    // which call bind last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
