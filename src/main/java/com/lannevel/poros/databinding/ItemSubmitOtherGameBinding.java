/*
 * Binds the item_submit_other_game layout, whose root is a FrameLayout holding one required
 * ImageView. Either inflate overload produces the root and hands it to bind. bind finds the image
 * child, casts the root, and returns the pair, or throws naming the missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemSubmitOtherGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private ItemSubmitOtherGameBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitOtherGameBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the view is created without layout params taken from a
    // parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params; attachment is always
    // false here and handled separately below, so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.item_submit_other_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitOtherGameBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; any other root type fails with
      // ClassCastException after the child was found.
      return new ItemSubmitOtherGameBinding((FrameLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
