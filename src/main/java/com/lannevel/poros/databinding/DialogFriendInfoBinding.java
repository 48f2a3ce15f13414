/*
 * Holds typed references to the seventeen child views of the dialog_friend_info layout and to its
 * ConstraintLayout root, so callers reach them as fields. An instance comes from an inflate
 * method, which inflates the layout and passes its root to bind, or from bind called on an already
 * inflated root. bind resolves the children in a fixed order and either builds the binding with
 * all of them or throws on the first one it cannot find, so a returned binding never holds a null
 * view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sobot.chat.R;

public final class DialogFriendInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object passed to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field from here on was found under the root by bind and checked for null
   * before the constructor ran, so callers may use it without a null check.
   */
  @NonNull
  public final ConstraintLayout applyLayout;

  @NonNull
  public final TextView familyNameView;

  @NonNull
  public final TextView groupNameView;

  @NonNull
  public final ImageView ivOfficialCp;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView moreActionTv;

  @NonNull
  public final TextView relationshipTagTv;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvApplyTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMenu3;

  @NonNull
  public final TextView tvUserLabel;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final ConstraintLayout userTeamNameLayout;

  /**
   * Private so instances only come from bind, which has already verified every argument; the
   * constructor does no checking of its own and just stores the references.
   */
  private DialogFriendInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout applyLayout, @NonNull TextView familyNameView,
      @NonNull TextView groupNameView, @NonNull ImageView ivOfficialCp,
      @NonNull ImageView ivUserHead, @NonNull View line, @NonNull AppCompatImageView moreActionTv,
      @NonNull TextView relationshipTagTv, @NonNull TextView tvAgree,
      @NonNull TextView tvApplyTitle, @NonNull TextView tvCancel, @NonNull TextView tvMenu1,
      @NonNull TextView tvMenu2, @NonNull TextView tvMenu3, @NonNull TextView tvUserLabel,
      @NonNull TextView tvUserNickname, @NonNull ConstraintLayout userTeamNameLayout) {
    this.rootView = rootView;
    this.applyLayout = applyLayout;
    this.familyNameView = familyNameView;
    this.groupNameView = groupNameView;
    this.ivOfficialCp = ivOfficialCp;
    this.ivUserHead = ivUserHead;
    this.line = line;
    this.moreActionTv = moreActionTv;
    this.relationshipTagTv = relationshipTagTv;
    this.tvAgree = tvAgree;
    this.tvApplyTitle = tvApplyTitle;
    this.tvCancel = tvCancel;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu3 = tvMenu3;
    this.tvUserLabel = tvUserLabel;
    this.tvUserNickname = tvUserNickname;
    this.userTeamNameLayout = userTeamNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a container and
   * the caller must place it.
   */
  @NonNull
  public static DialogFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because attaching is done with
   * parent.addView.
   */
  @NonNull
  public static DialogFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root instead of
    // parent, which is what bind needs; parent, when present, still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_friend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the successful path casts it.
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so an
   * ID carried only by the root counts as missing.
   */
  @NonNull
  public static DialogFriendInfoBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so the exception can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception; the only normal exit is the return at its end.
    missingId: {
      id = 2131361956;
      ConstraintLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = 2131363121;
      TextView familyNameView = ViewBindings.findChildViewById(rootView, id);
      if (familyNameView == null) {
        break missingId;
      }

      id = 2131363493;
      TextView groupNameView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameView == null) {
        break missingId;
      }

      id = R.id.iv_official_cp;
      ImageView ivOfficialCp = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialCp == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131365399;
      AppCompatImageView moreActionTv = ViewBindings.findChildViewById(rootView, id);
      if (moreActionTv == null) {
        break missingId;
      }

      id = 2131365951;
      TextView relationshipTagTv = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTagTv == null) {
        break missingId;
      }

      // Lookups run strictly in this order: if tvAgree and tvCancel were both absent, the block
      // would exit here with id holding tvAgree's ID, tvCancel would never be checked, and only
      // tvAgree would be named.
      id = 2131367384;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = 2131367398;
      TextView tvApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      id = 2131367457;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131367761;
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = 2131367762;
      TextView tvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = 2131367763;
      TextView tvMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu3 == null) {
        break missingId;
      }

      id = R.id.tv_user_label;
      TextView tvUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = 2131369068;
      ConstraintLayout userTeamNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userTeamNameLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogFriendInfoBinding((ConstraintLayout) rootView, applyLayout, familyNameView,
          groupNameView, ivOfficialCp, ivUserHead, line, moreActionTv, relationshipTagTv, tvAgree,
          tvApplyTitle, tvCancel, tvMenu1, tvMenu2, tvMenu3, tvUserLabel, tvUserNickname,
          userTeamNameLayout);
    }
    // Converts the saved integer ID to its full resource name of the form package:id/name, so a
    // failure on the line lookup yields a name ending in id/line.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
