/*
 * Inflates or wraps the dialog_gashapon_rec layout and exposes ten required children as final
 * fields beside the root: four ImageViews, four TextViews, a nested ConstraintLayout and a
 * LinearLayout. Both inflate overloads end in bind, the only caller of the private constructor, so
 * either every field is set or no binding is created. bind checks the ids in a fixed order and
 * stops at the first absent one. It reports that id by resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogGashaponRecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  /**
   * A second ConstraintLayout inside the root. getRoot returns rootView, never this child.
   */
  @NonNull
  public final ConstraintLayout bgCl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView giftPriceTv;

  @NonNull
  public final LinearLayout sendGiftLl;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ImageView topIv;

  private DialogGashaponRecBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIv,
      @NonNull ConstraintLayout bgCl, @NonNull ImageView closeIv, @NonNull TextView contentTv,
      @NonNull TextView giftPriceTv, @NonNull LinearLayout sendGiftLl, @NonNull TextView sendTv,
      @NonNull TextView tipTv, @NonNull ImageView topBg, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.bgCl = bgCl;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.giftPriceTv = giftPriceTv;
    this.sendGiftLl = sendGiftLl;
    this.sendTv = sendTv;
    this.tipTv = tipTv;
    this.topBg = topBg;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGashaponRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGashaponRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params,
    // and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_gashapon_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGashaponRecBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bgCl;
      ConstraintLayout bgCl = ViewBindings.findChildViewById(rootView, id);
      if (bgCl == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.giftPriceTv;
      TextView giftPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (giftPriceTv == null) {
        break missingId;
      }

      // send_gift_ll and send_tv are snake case, while the other ids match the camelCase field
      // names. Renaming any of these ids in the layout means changing the reference here as well.
      id = R.id.send_gift_ll;
      LinearLayout sendGiftLl = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftLl == null) {
        break missingId;
      }

      id = R.id.send_tv;
      TextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // This is the last of ten checks. If only topIv is absent, the nine earlier lookups succeed,
      // the block exits here with id equal to R.id.topIv, and that name is reported.
      id = R.id.topIv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // Eight arguments are ImageViews or TextViews. A swapped pair of the same type compiles and
      // wires the wrong view to a field.
      return new DialogGashaponRecBinding((ConstraintLayout) rootView, avatarIv, bgCl, closeIv,
          contentTv, giftPriceTv, sendGiftLl, sendTv, tipTv, topBg, topIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
