/*
 * Binds the dialog_cp_unique_popup layout to typed references for its root ConstraintLayout and
 * seven children: three TextViews and four ImageViews. inflate builds the tree, optionally adds it
 * to a parent, and then calls bind. bind resolves the ids in field order and constructs the
 * binding only when every lookup has succeeded. The first failed lookup ends bind with a
 * NullPointerException that carries the view's resource name.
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

public final class DialogCpUniquePopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The widget under btn_enter_space must be a TextView or a subclass, or the lookup's assignment
   * throws ClassCastException.
   */
  @NonNull
  public final TextView btnEnterSpace;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, after each view has been checked.
   */
  private DialogCpUniquePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEnterSpace, @NonNull ImageView ivAvatarLeft,
      @NonNull ImageView ivAvatarRight, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull TextView tvDesc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnEnterSpace = btnEnterSpace;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpUniquePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpUniquePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.dialog_cp_unique_popup, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpUniquePopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each search runs only within this rootView's tree, so ids such as iv_bg or tv_desc used in
    // other layouts do not satisfy it. id stays outside the block so that it still names the
    // failed lookup after a break.
    missingId: {
      id = R.id.btn_enter_space;
      TextView btnEnterSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterSpace == null) {
        break missingId;
      }

      id = R.id.iv_avatar_left;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new DialogCpUniquePopupBinding((ConstraintLayout) rootView, btnEnterSpace, ivAvatarLeft,
          ivAvatarRight, ivBg, ivClose, tvDesc, tvTime);
    }
    // Reached only through a break; the resource name makes the error point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
