/*
 * Inflates or wraps the item_ocr_player layout and holds typed references to its ConstraintLayout
 * root and its four required children: three ImageViews and one TextView. Both inflate overloads
 * end in bind, which looks up each child by id. bind then either builds the holder through the
 * private constructor or throws, naming the first id it could not find. Because bind is the only
 * caller of the constructor, every field of a returned instance is non-null.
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

public final class ItemOcrPlayerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers reach the layout root through the ViewBinding
   * interface rather than a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarCoverIv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final ImageView tagIv;

  private ItemOcrPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarCoverIv,
      @NonNull ImageView avatarIv, @NonNull TextView resultTv, @NonNull ImageView tagIv) {
    this.rootView = rootView;
    this.avatarCoverIv = avatarCoverIv;
    this.avatarIv = avatarIv;
    this.resultTv = resultTv;
    this.tagIv = tagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcrPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams derived from a parent, so a container that
    // later adds this view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcrPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout root and not the
    // parent. The parent, if given, only supplies LayoutParams. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_ocr_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcrPlayerBinding bind(@NonNull View rootView) {
    // Finds each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.avatar_cover_iv;
      ImageView avatarCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarCoverIv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four children were found.
      return new ItemOcrPlayerBinding((ConstraintLayout) rootView, avatarCoverIv, avatarIv,
          resultTv, tagIv);
    }
    // Reached only through a break. For example, if avatar_cover_iv exists but avatar_iv does not,
    // id still holds R.id.avatar_iv, and the message ends with that resource's full name, of the
    // form package:id/avatar_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
