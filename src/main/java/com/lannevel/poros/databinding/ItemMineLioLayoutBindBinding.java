/*
 * Gives typed access to the item_cp_wall_layout_bind layout: two head images with name texts,
 * three images, two counter texts, a bottom container and a divider view, all under a
 * ConstraintLayout root. Both inflate overloads pass the inflated root to bind, which resolves
 * eleven children in a fixed order and throws a NullPointerException naming the first absent ID.
 * itemLayout is not searched for, because it is the root itself, so rootView and itemLayout always
 * refer to the same view.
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
import com.lannevel.porostwo.widgets.RoundImageView;

public final class ItemMineLioLayoutBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Holds the same object as the private rootView field, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivLoveBrowse;

  @NonNull
  public final ImageView ivLovePraise;

  @NonNull
  public final RoundImageView leftHeadIcon;

  @NonNull
  public final TextView leftName;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RoundImageView rightHeadIcon;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView tvLoveBrowse;

  @NonNull
  public final TextView tvLovePraise;

  /**
   * Private, and reached only from bind once every child has been found.
   */
  private ItemMineLioLayoutBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView ivLove, @NonNull ImageView ivLoveBrowse, @NonNull ImageView ivLovePraise,
      @NonNull RoundImageView leftHeadIcon, @NonNull TextView leftName, @NonNull View line,
      @NonNull RoundImageView rightHeadIcon, @NonNull TextView rightName,
      @NonNull TextView tvLoveBrowse, @NonNull TextView tvLovePraise) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.itemLayout = itemLayout;
    this.ivLove = ivLove;
    this.ivLoveBrowse = ivLoveBrowse;
    this.ivLovePraise = ivLovePraise;
    this.leftHeadIcon = leftHeadIcon;
    this.leftName = leftName;
    this.line = line;
    this.rightHeadIcon = rightHeadIcon;
    this.rightName = rightName;
    this.tvLoveBrowse = tvLoveBrowse;
    this.tvLovePraise = tvLovePraise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineLioLayoutBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineLioLayoutBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is item_cp_wall_layout_bind. parent only supplies layout params, and
    // attaching is done below so that bind receives the new root, not the parent.
    View root = inflater.inflate(R.layout.item_cp_wall_layout_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineLioLayoutBindBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      View bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
      if (bottomLayout == null) {
        id = R.id.bottom_layout;
        break missingId;
      }
      ConstraintLayout bottomLayout_ = (ConstraintLayout) bottomLayout;

      // There is no lookup here: findChildViewById only searches beneath rootView, so the root is
      // taken directly. This step can never trigger the missing-view error.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      View ivLove = ViewBindings.findChildViewById(rootView, R.id.iv_love);
      if (ivLove == null) {
        id = R.id.iv_love;
        break missingId;
      }
      ImageView ivLove_ = (ImageView) ivLove;

      View ivLoveBrowse = ViewBindings.findChildViewById(rootView, R.id.iv_love_browse);
      if (ivLoveBrowse == null) {
        id = R.id.iv_love_browse;
        break missingId;
      }
      ImageView ivLoveBrowse_ = (ImageView) ivLoveBrowse;

      View ivLovePraise = ViewBindings.findChildViewById(rootView, R.id.iv_love_praise);
      if (ivLovePraise == null) {
        id = R.id.iv_love_praise;
        break missingId;
      }
      ImageView ivLovePraise_ = (ImageView) ivLovePraise;

      View leftHeadIcon = ViewBindings.findChildViewById(rootView, R.id.left_head_icon);
      if (leftHeadIcon == null) {
        id = R.id.left_head_icon;
        break missingId;
      }
      // leftHeadIcon and rightHeadIcon must be RoundImageView instances in the layout, or these
      // casts throw ClassCastException.
      RoundImageView leftHeadIcon_ = (RoundImageView) leftHeadIcon;

      View leftName = ViewBindings.findChildViewById(rootView, R.id.left_name);
      if (leftName == null) {
        id = R.id.left_name;
        break missingId;
      }
      TextView leftName_ = (TextView) leftName;

      // line needs no cast because its field is declared as View, so only its presence is checked.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      View rightHeadIcon = ViewBindings.findChildViewById(rootView, R.id.right_head_icon);
      if (rightHeadIcon == null) {
        id = R.id.right_head_icon;
        break missingId;
      }
      RoundImageView rightHeadIcon_ = (RoundImageView) rightHeadIcon;

      View rightName = ViewBindings.findChildViewById(rootView, R.id.right_name);
      if (rightName == null) {
        id = R.id.right_name;
        break missingId;
      }
      TextView rightName_ = (TextView) rightName;

      View tvLoveBrowse = ViewBindings.findChildViewById(rootView, R.id.tv_love_browse);
      if (tvLoveBrowse == null) {
        id = R.id.tv_love_browse;
        break missingId;
      }
      TextView tvLoveBrowse_ = (TextView) tvLoveBrowse;

      View tvLovePraise = ViewBindings.findChildViewById(rootView, R.id.tv_love_praise);
      if (tvLovePraise == null) {
        id = R.id.tv_love_praise;
        break missingId;
      }
      TextView tvLovePraise_ = (TextView) tvLovePraise;

      // rootView appears here twice: once as the private root and, through itemLayout, again as
      // the item layout.
      return new ItemMineLioLayoutBindBinding((ConstraintLayout) rootView, bottomLayout_,
          itemLayout, ivLove_, ivLoveBrowse_, ivLovePraise_, leftHeadIcon_, leftName_, line,
          rightHeadIcon_, rightName_, tvLoveBrowse_, tvLovePraise_);
    }
    // If leftName were the first absent view, every lookup up to leftHeadIcon would pass and id
    // would become left_name. The message then names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
