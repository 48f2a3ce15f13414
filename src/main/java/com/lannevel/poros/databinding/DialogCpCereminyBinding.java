/*
 * Binds the views of the dialog_cp_cereminy layout, two head slots, an SVGA animation view, a
 * marquee text and a watch image, to typed fields. Both inflate overloads end in bind, which casts
 * the root and then looks up eight children by id in a fixed order. It either builds the binding
 * or throws NullPointerException naming the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.MarqueTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogCpCereminyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so this field and getRoot give the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flLeftHead;

  @NonNull
  public final FrameLayout flRightHead;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final ImageView ivToWatch;

  @NonNull
  public final LinearLayout llHeadContainer;

  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final MarqueTextView tvContent;

  private DialogCpCereminyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout flLeftHead,
      @NonNull FrameLayout flRightHead, @NonNull ImageView ivLeftHead,
      @NonNull ImageView ivRightHead, @NonNull ImageView ivToWatch,
      @NonNull LinearLayout llHeadContainer, @NonNull SVGAImageView svgaAnim,
      @NonNull MarqueTextView tvContent) {
    this.rootView = rootView;
    this.container = container;
    this.flLeftHead = flLeftHead;
    this.flRightHead = flRightHead;
    this.ivLeftHead = ivLeftHead;
    this.ivRightHead = ivRightHead;
    this.ivToWatch = ivToWatch;
    this.llHeadContainer = llHeadContainer;
    this.svgaAnim = svgaAnim;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpCereminyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpCereminyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; a given parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_cp_cereminy, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpCereminyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any check below leaves id set to the view that was not found, and control falls
    // through to the throw after this block.
    missingId: {
      // The container is the root view itself, so it is taken by cast rather than by lookup. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fl_left_head;
      FrameLayout flLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (flLeftHead == null) {
        break missingId;
      }

      id = R.id.fl_right_head;
      FrameLayout flRightHead = ViewBindings.findChildViewById(rootView, id);
      if (flRightHead == null) {
        break missingId;
      }

      id = R.id.iv_left_head;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.iv_to_watch;
      ImageView ivToWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivToWatch == null) {
        break missingId;
      }

      id = R.id.ll_head_container;
      LinearLayout llHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadContainer == null) {
        break missingId;
      }

      id = R.id.svga_anim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MarqueTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView is cast again here, and the result is the same object already held in container.
      return new DialogCpCereminyBinding((ConstraintLayout) rootView, container, flLeftHead,
          flRightHead, ivLeftHead, ivRightHead, ivToWatch, llHeadContainer, svgaAnim, tvContent);
    }
    // Example: if iv_to_watch is missing, the four head lookups pass, id holds R.id.iv_to_watch,
    // and the message names that id even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
