/*
 * Binds nine required views of the dialog_cp_respond layout, namely TextViews, ImageViews, a
 * FrameLayout and an SVGAImageView, to public final fields on a LinearLayout root. Both inflate
 * overloads inflate the layout and hand its root to bind. bind resolves the ids in a fixed order
 * and throws NullPointerException naming the first that is missing. A returned binding therefore
 * always has every field set, and the root and the fields belong to the same view tree.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogCpRespondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goP2pChatTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout msgFl;

  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final TextView matchRateTv;

  @NonNull
  public final ImageView anchorAvatarIv;

  @NonNull
  public final ImageView mineAvatarIv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView msgTv;

  /**
   * Private; bind is the sole caller and passes the views in the order it looked them up.
   */
  private DialogCpRespondBinding(@NonNull LinearLayout rootView, @NonNull TextView goP2pChatTv,
      @NonNull ImageView closeIv, @NonNull FrameLayout msgFl, @NonNull SVGAImageView svgaAnim,
      @NonNull TextView matchRateTv, @NonNull ImageView anchorAvatarIv,
      @NonNull ImageView mineAvatarIv, @NonNull TextView tipTv, @NonNull TextView msgTv) {
    this.rootView = rootView;
    this.goP2pChatTv = goP2pChatTv;
    this.closeIv = closeIv;
    this.msgFl = msgFl;
    this.svgaAnim = svgaAnim;
    this.matchRateTv = matchRateTv;
    this.anchorAvatarIv = anchorAvatarIv;
    this.mineAvatarIv = mineAvatarIv;
    this.tipTv = tipTv;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpRespondBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpRespondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it while
    // still returning the layout's own root.
    View root = inflater.inflate(R.layout.dialog_cp_respond, parent, false);
    if (attachToParent) {
      // If parent is null this throws NullPointerException, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpRespondBinding bind(@NonNull View rootView) {
    int id;
    // When several views are missing, only the earliest in lookup order is reported, for example
    // close_iv before msg_tv.
    missingId: {
      id = R.id.go_p2p_chat_tv;
      TextView goP2pChatTv = ViewBindings.findChildViewById(rootView, id);
      if (goP2pChatTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.msg_fl;
      FrameLayout msgFl = ViewBindings.findChildViewById(rootView, id);
      if (msgFl == null) {
        break missingId;
      }

      id = R.id.svga_anim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = R.id.match_rate_tv;
      TextView matchRateTv = ViewBindings.findChildViewById(rootView, id);
      if (matchRateTv == null) {
        break missingId;
      }

      id = R.id.anchor_avatar_iv;
      ImageView anchorAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatarIv == null) {
        break missingId;
      }

      id = R.id.mine_avatar_iv;
      ImageView mineAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarIv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout root is not a LinearLayout.
      return new DialogCpRespondBinding((LinearLayout) rootView, goP2pChatTv, closeIv, msgFl,
          svgaAnim, matchRateTv, anchorAvatarIv, mineAvatarIv, tipTv, msgTv);
    }
    // The local string shares its name with the block label, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
