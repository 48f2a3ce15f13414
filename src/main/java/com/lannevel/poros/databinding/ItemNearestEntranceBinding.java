/*
 * Binds the nearest-entrance item layout, a LinearLayout root holding an avatar, an action
 * container and three texts, to typed fields. Each inflate call inflates the layout unattached,
 * optionally adds it to the parent, and hands the root to bind. bind resolves the five children in
 * order and throws on the first one absent, which guarantees the constructor receives no nulls.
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

public final class ItemNearestEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView relationshipTv;

  private ItemNearestEntranceBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull ConstraintLayout clAction, @NonNull TextView descTv, @NonNull TextView nameTv,
      @NonNull TextView relationshipTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.clAction = clAction;
    this.descTv = descTv;
    this.nameTv = nameTv;
    this.relationshipTv = relationshipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearestEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearestEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView when attachToParent
    // is true, so a null parent is allowed only when it is false.
    View root = inflater.inflate(R.layout.item_nearest_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearestEntranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go avatar_iv, cl_action, desc_tv, name_tv, relationship_tv. If cl_action is missing,
    // id holds R.id.cl_action when the block is left.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.cl_action;
      // The lookup's result is typed by the variable it is assigned to, so a view with this id
      // that is not a ConstraintLayout fails here with ClassCastException instead of breaking out.
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.relationship_tv;
      TextView relationshipTv = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; any other root type throws
      // ClassCastException.
      return new ItemNearestEntranceBinding((LinearLayout) rootView, avatarIv, clAction, descTv,
          nameTv, relationshipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
