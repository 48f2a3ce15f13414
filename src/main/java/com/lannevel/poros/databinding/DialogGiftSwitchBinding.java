/*
 * Exposes the five required children of the dialog_gift_switch layout as typed fields on one
 * binding object. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves each child by id in field order and only then calls the private constructor, so no
 * binding exists with a view missing. Two fields use the SVGAImageView and MarqueTextView classes,
 * so the layout must declare those classes, or subclasses of them, under these ids.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.MarqueTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogGiftSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLeftHead;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivToWatch;

  /**
   * Declared as SVGAImageView, so a plain ImageView under this id in the layout would fail the
   * cast in bind.
   */
  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final MarqueTextView tvContent;

  private DialogGiftSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLeftHead, @NonNull ImageView ivLeftHead,
      @NonNull ImageView ivToWatch, @NonNull SVGAImageView svgaAnim,
      @NonNull MarqueTextView tvContent) {
    this.rootView = rootView;
    this.flLeftHead = flLeftHead;
    this.ivLeftHead = ivLeftHead;
    this.ivToWatch = ivToWatch;
    this.svgaAnim = svgaAnim;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates against no parent and does not attach. The caller adds the returned root to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.flLeftHead;
      FrameLayout flLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (flLeftHead == null) {
        break missingId;
      }

      id = R.id.ivLeftHead;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.ivToWatch;
      ImageView ivToWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivToWatch == null) {
        break missingId;
      }

      id = R.id.svgaAnim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = R.id.tvContent;
      MarqueTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogGiftSwitchBinding((ConstraintLayout) rootView, flLeftHead, ivLeftHead,
          ivToWatch, svgaAnim, tvContent);
    }
    // Reached only through a break. If the first three views exist but svgaAnim does not, this
    // names svgaAnim and tvContent is never looked up. A partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
