/*
 * Binds the four required views of the dialog_cp_sign_tip layout, two TextViews and two
 * ImageViews, on a LinearLayout root. Either inflate overload leads to bind. bind resolves
 * tv_countdown, iv_avatar_left, iv_avatar_right and tv_enter_cp_zone in that order and throws
 * NullPointerException naming the first it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCpSignTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final TextView tvEnterCpZone;

  /**
   * Only bind constructs instances, once every view is known to be non-null.
   */
  private DialogCpSignTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCountdown,
      @NonNull ImageView ivAvatarLeft, @NonNull ImageView ivAvatarRight,
      @NonNull TextView tvEnterCpZone) {
    this.rootView = rootView;
    this.tvCountdown = tvCountdown;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.tvEnterCpZone = tvEnterCpZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpSignTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpSignTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cp_sign_tip, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpSignTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_countdown is also an id in DialogCpIntimacySubsidyBinding; the lookup searches only
      // under this rootView, so the two layouts resolve separately.
      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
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

      id = R.id.tv_enter_cp_zone;
      TextView tvEnterCpZone = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCpZone == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogCpSignTipBinding((LinearLayout) rootView, tvCountdown, ivAvatarLeft,
          ivAvatarRight, tvEnterCpZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
