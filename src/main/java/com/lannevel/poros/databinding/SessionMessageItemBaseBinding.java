/*
 * Gives typed access to the views of the session_message_item_base layout, so callers don't repeat
 * lookups. Both inflate overloads end in bind. bind looks up each required child in a fixed order
 * and builds the binding only when all of them exist. If one is absent, it throws and names the
 * first id it could not find. getRoot returns the ConstraintLayout that the binding was built
 * around.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;

/**
 * The constructor is private and is called only from bind, after every lookup has succeeded. So
 * each field of a binding you obtain is non-null and belongs to the tree rooted at rootView.
 */
public final class SessionMessageItemBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView h5Tag;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivMessageFail;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final ProgressBar messageProgress;

  /**
   * This is not a separate child view. bind stores the cast root here, so it is the same object
   * that getRoot returns, and changes made through either reference affect the same container.
   */
  @NonNull
  public final ConstraintLayout nimMessageItemTextContainer;

  @NonNull
  public final View spacerLeft;

  @NonNull
  public final View spacerRight;

  @NonNull
  public final TextView tvMessageFail;

  @NonNull
  public final TextView tvMessageItemTime;

  private SessionMessageItemBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull TextView h5Tag, @NonNull ImageView ivAnim,
      @NonNull ImageView ivLeftHead, @NonNull ImageView ivMessageFail,
      @NonNull ImageView ivRightHead, @NonNull ProgressBar messageProgress,
      @NonNull ConstraintLayout nimMessageItemTextContainer, @NonNull View spacerLeft,
      @NonNull View spacerRight, @NonNull TextView tvMessageFail,
      @NonNull TextView tvMessageItemTime) {
    this.rootView = rootView;
    this.content = content;
    this.h5Tag = h5Tag;
    this.ivAnim = ivAnim;
    this.ivLeftHead = ivLeftHead;
    this.ivMessageFail = ivMessageFail;
    this.ivRightHead = ivRightHead;
    this.messageProgress = messageProgress;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
    this.spacerLeft = spacerLeft;
    this.spacerRight = spacerRight;
    this.tvMessageFail = tvMessageFail;
    this.tvMessageItemTime = tvMessageItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionMessageItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is inflated without layout parameters from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionMessageItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters
    // from it. With true, inflate would return the parent instead of the layout root, and bind
    // would then search from the wrong view.
    View root = inflater.inflate(R.layout.session_message_item_base, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionMessageItemBaseBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup fails and breaks out of the block, id still
    // holds the missing view's id for the error message below.
    int id;
    // The labeled block gives every failed lookup one exit. The block can only finish through the
    // return at its end or through a break.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131363590;
      TextView h5Tag = ViewBindings.findChildViewById(rootView, id);
      if (h5Tag == null) {
        break missingId;
      }

      id = 2131363919;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = 2131364096;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = 2131364125;
      ImageView ivMessageFail = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageFail == null) {
        break missingId;
      }

      id = 2131364200;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = 2131365331;
      ProgressBar messageProgress = ViewBindings.findChildViewById(rootView, id);
      if (messageProgress == null) {
        break missingId;
      }

      // No lookup happens here; the root itself is reused. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException instead of the missing-view exception.
      ConstraintLayout nimMessageItemTextContainer = (ConstraintLayout) rootView;

      id = R.id.spacerLeft;
      View spacerLeft = ViewBindings.findChildViewById(rootView, id);
      if (spacerLeft == null) {
        break missingId;
      }

      id = R.id.spacerRight;
      View spacerRight = ViewBindings.findChildViewById(rootView, id);
      if (spacerRight == null) {
        break missingId;
      }

      id = 2131367766;
      TextView tvMessageFail = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageFail == null) {
        break missingId;
      }

      id = 2131367767;
      TextView tvMessageItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageItemTime == null) {
        break missingId;
      }

      return new SessionMessageItemBaseBinding((ConstraintLayout) rootView, content, h5Tag, ivAnim,
          ivLeftHead, ivMessageFail, ivRightHead, messageProgress, nimMessageItemTextContainer,
          spacerLeft, spacerRight, tvMessageFail, tvMessageItemTime);
    }
    // Reached only through a break. getResourceName converts the integer id into its
    // package:type/entry name. For example, a layout without spacerLeft, where every earlier
    // lookup succeeded, is reported by that name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
