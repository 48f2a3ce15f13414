/*
 * Binds the views of the dialog_personal_dress_gift_anim layout to typed fields. These cover two
 * ConstraintLayout Groups, avatar and bubble images and text, a PAG view, a PAG image view and an
 * SVGA view. inflate builds the layout and passes its root to bind. bind performs nine ID lookups
 * in a fixed order and either returns a filled instance or throws, naming the first ID it could
 * not find. Every field is final and non-null once an instance exists, so callers can drive the
 * animation views without null checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGImageView;
import org.libpag.PAGView;

public final class DialogPersonalDressGiftAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so one call can
   * show or hide the whole avatar area.
   */
  @NonNull
  public final Group avatarGroup;

  /**
   * Toggles the bubble views together in the same way avatarGroup does for the avatar area.
   */
  @NonNull
  public final Group bubbleGroup;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivHead;

  /**
   * PAG animations can be shown by two different widgets. pagAnim is a PAGView and pagIvFrame a
   * PAGImageView, and each is looked up under its own ID.
   */
  @NonNull
  public final PAGView pagAnim;

  @NonNull
  public final PAGImageView pagIvFrame;

  /**
   * A third animation surface of another format, bound independently of the PAG views.
   */
  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final TextView tvBubbleContent;

  @NonNull
  public final TextView tvNickName;

  private DialogPersonalDressGiftAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group avatarGroup, @NonNull Group bubbleGroup, @NonNull ImageView ivBubble,
      @NonNull ImageView ivHead, @NonNull PAGView pagAnim, @NonNull PAGImageView pagIvFrame,
      @NonNull SVGAImageView svgaAnim, @NonNull TextView tvBubbleContent,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.avatarGroup = avatarGroup;
    this.bubbleGroup = bubbleGroup;
    this.ivBubble = ivBubble;
    this.ivHead = ivHead;
    this.pagAnim = pagAnim;
    this.pagIvFrame = pagIvFrame;
    this.svgaAnim = svgaAnim;
    this.tvBubbleContent = tvBubbleContent;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalDressGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalDressGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens in addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_personal_dress_gift_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalDressGiftAnimBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the failed ID ready for
    // the error. The order is avatarGroup through tvNickName, so with several views absent only
    // the earliest is reported.
    missingId: {
      id = 2131361990;
      Group avatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (avatarGroup == null) {
        break missingId;
      }

      id = 2131362357;
      Group bubbleGroup = ViewBindings.findChildViewById(rootView, id);
      if (bubbleGroup == null) {
        break missingId;
      }

      id = 2131363964;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      // Some lookups use R.id fields and others numeric literals. Both are checked the same way
      // against the root's descendants.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = 2131365642;
      PAGView pagAnim = ViewBindings.findChildViewById(rootView, id);
      if (pagAnim == null) {
        break missingId;
      }

      id = 2131365652;
      PAGImageView pagIvFrame = ViewBindings.findChildViewById(rootView, id);
      if (pagIvFrame == null) {
        break missingId;
      }

      id = R.id.svga_anim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = 2131367436;
      TextView tvBubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogPersonalDressGiftAnimBinding((ConstraintLayout) rootView, avatarGroup,
          bubbleGroup, ivBubble, ivHead, pagAnim, pagIvFrame, svgaAnim, tvBubbleContent,
          tvNickName);
    }
    // The resource name gives the message a readable ID rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
