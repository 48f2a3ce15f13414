/*
 * Binds the item_like_danmu layout: a LinearLayout root holding two avatar ImageViews. Both
 * inflate overloads and direct calls to bind go through bind. bind looks up both avatars by id and
 * throws if either is absent, so a returned binding never holds a null view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemLikeDanmuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fromAvatarIv;

  @NonNull
  public final ImageView toAvatarIv;

  private ItemLikeDanmuBinding(@NonNull LinearLayout rootView, @NonNull ImageView fromAvatarIv,
      @NonNull ImageView toAvatarIv) {
    this.rootView = rootView;
    this.fromAvatarIv = fromAvatarIv;
    this.toAvatarIv = toAvatarIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for a detached inflate with no parent, so the root receives no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_like_danmu, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeDanmuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fromAvatarIv;
      ImageView fromAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (fromAvatarIv == null) {
        break missingId;
      }

      // This is reached only once fromAvatarIv was found, so a layout missing both views reports
      // fromAvatarIv.
      id = R.id.toAvatarIv;
      ImageView toAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (toAvatarIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemLikeDanmuBinding((LinearLayout) rootView, fromAvatarIv, toAvatarIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
