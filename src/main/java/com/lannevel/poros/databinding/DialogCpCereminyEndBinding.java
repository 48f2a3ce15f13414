/*
 * Binds the views of the dialog_cp_cereminy_end layout to typed fields, giving the same set of
 * fields as DialogCpCereminyBinding but inflated from a different layout. The inflate overloads
 * both lead to bind. bind casts the root, then finds eight children by id in a set order. It
 * builds the binding only when every lookup succeeds, and otherwise throws NullPointerException
 * naming the first id that failed.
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

public final class DialogCpCereminyEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view under a second name; it is the same object that getRoot returns.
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

  private DialogCpCereminyEndBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogCpCereminyEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpCereminyEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the parent, if any, only lends
    // layout params, and attaching is done separately.
    View root = inflater.inflate(R.layout.dialog_cp_cereminy_end, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpCereminyEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every null check breaks to the code after this block with id naming the missing view, so
    // lookup order decides which id is reported.
    missingId: {
      // Because the container is the root itself, no lookup is done for it; a non-ConstraintLayout
      // root fails here with ClassCastException before any child lookup runs.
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

      // Both constructor arguments for the root come from the same view, so rootView and container
      // end up identical.
      return new DialogCpCereminyEndBinding((ConstraintLayout) rootView, container, flLeftHead,
          flRightHead, ivLeftHead, ivRightHead, ivToWatch, llHeadContainer, svgaAnim, tvContent);
    }
    // Example: with svga_anim absent, the six lookups before it pass, id holds R.id.svga_anim, and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
