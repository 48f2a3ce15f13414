/*
 * Binds the message_item_image layout: an ImageView, a ProgressBar and a TextView found under a
 * ConstraintLayout root, plus a root field aliasing that same ConstraintLayout. inflate creates
 * the tree and passes it to bind, which fails with a NullPointerException naming the first child
 * it cannot find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class MessageItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as getRoot; it is not found by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvQuickMatchBonus;

  private MessageItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout root,
      @NonNull TextView tvQuickMatchBonus) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
    this.root = root;
    this.tvQuickMatchBonus = tvQuickMatchBonus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout parameters. Adding to parent happens
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.message_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Assigned from the root directly, so id keeps R.id.progress until the next lookup; the cast
      // needs a ConstraintLayout root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_quick_match_bonus;
      TextView tvQuickMatchBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMatchBonus == null) {
        break missingId;
      }

      return new MessageItemImageBinding((ConstraintLayout) rootView, image, progress, root,
          tvQuickMatchBonus);
    }
    // With image and progress present but tv_quick_match_bonus absent, id is
    // R.id.tv_quick_match_bonus and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
