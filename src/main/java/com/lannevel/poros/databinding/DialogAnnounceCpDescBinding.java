/*
 * Binds the root of the dialog_announce_cp_desc layout and its six required children to final
 * fields. Either inflate overload ends in bind. bind looks each child up by id in a fixed order
 * and throws a NullPointerException naming the first one that is absent. Two children, info_layout
 * and rv_ann_layout, are typed as ConstraintLayout, so the views with those ids must be of that
 * type or a subclass, or the cast fails.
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

public final class DialogAnnounceCpDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView ivBgBot;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout rvAnnLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * Reached only from bind. The root is kept private and exposed through getRoot, while the
   * children are public final fields.
   */
  private DialogAnnounceCpDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView ivBgBot, @NonNull ImageView ivBgTop,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout rvAnnLayout,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.ivBgBot = ivBgBot;
    this.ivBgTop = ivBgTop;
    this.ivClose = ivClose;
    this.rvAnnLayout = rvAnnLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnounceCpDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnounceCpDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately, so the method returns
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_announce_cp_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnounceCpDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before its lookup, so a break leaves id pointing at the missing view.
    // For example, a layout lacking iv_close stops at that step and reports iv_close, and
    // rv_ann_layout and tv_content are left unchecked.
    missingId: {
      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg_bot;
      ImageView ivBgBot = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBot == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_ann_layout;
      ConstraintLayout rvAnnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogAnnounceCpDescBinding((ConstraintLayout) rootView, infoLayout, ivBgBot,
          ivBgTop, ivClose, rvAnnLayout, tvContent);
    }
    // Reached only through a break, so id holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
