/*
 * Inflates the dialog_cp_v2_reject layout and binds ten required children, covering two avatars,
 * two nicknames, an emoji image, a close image and two messages, to public final fields. The
 * inflate overloads feed the inflated root to bind; bind tries each id in a fixed order and either
 * passes all found views to the private constructor or throws with the name of the first missing
 * id. A caller therefore receives either a binding with every field set or an exception, never a
 * null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCpV2RejectBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivCenterEmoji;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as ImageView even though it is bound from the id ll_title; the view the layout defines
   * under that id must be an ImageView.
   */
  @NonNull
  public final ImageView llTitle;

  @NonNull
  public final TextView tvMainMsg;

  @NonNull
  public final TextView tvNicknameLeft;

  @NonNull
  public final TextView tvNicknameRight;

  @NonNull
  public final TextView tvSubMsg;

  /**
   * Performs no lookups; every argument must already be non-null, as bind guarantees.
   */
  private DialogCpV2RejectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView,
      @NonNull ImageView ivAvatarLeft, @NonNull ImageView ivAvatarRight,
      @NonNull ImageView ivCenterEmoji, @NonNull ImageView ivClose, @NonNull ImageView llTitle,
      @NonNull TextView tvMainMsg, @NonNull TextView tvNicknameLeft,
      @NonNull TextView tvNicknameRight, @NonNull TextView tvSubMsg) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivCenterEmoji = ivCenterEmoji;
    this.ivClose = ivClose;
    this.llTitle = llTitle;
    this.tvMainMsg = tvMainMsg;
    this.tvNicknameLeft = tvNicknameLeft;
    this.tvNicknameRight = tvNicknameRight;
    this.tvSubMsg = tvSubMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpV2RejectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpV2RejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; the view is attached, if at
    // all, in the next step.
    View root = inflater.inflate(R.layout.dialog_cp_v2_reject, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpV2RejectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If both ivCenterEmoji and tvSubMsg are missing, the message names ivCenterEmoji, because id
    // was last set to it before the break.
    missingId: {
      // The resource id is bg_view while the field is bgView; renaming either side must keep them
      // matched.
      id = R.id.bg_view;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ivAvatarLeft;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatarRight;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.ivCenterEmoji;
      ImageView ivCenterEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterEmoji == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // The cast happens at assignment, so if the ll_title view is not an ImageView this line
      // throws ClassCastException instead of breaking out.
      ImageView llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvMainMsg;
      TextView tvMainMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMsg == null) {
        break missingId;
      }

      id = R.id.tvNicknameLeft;
      TextView tvNicknameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLeft == null) {
        break missingId;
      }

      id = R.id.tvNicknameRight;
      TextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      id = R.id.tvSubMsg;
      TextView tvSubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMsg == null) {
        break missingId;
      }

      // Reached only after all ten lookups found a view; the root cast needs the layout's top
      // element to be a ConstraintLayout.
      return new DialogCpV2RejectBinding((ConstraintLayout) rootView, bgView, ivAvatarLeft,
          ivAvatarRight, ivCenterEmoji, ivClose, llTitle, tvMainMsg, tvNicknameLeft,
          tvNicknameRight, tvSubMsg);
    }
    // getResourceName gives a package:type/entry string; if the id is not known to these
    // resources, Resources.NotFoundException is thrown instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
