/*
 * Gives typed access to the item_black_list layout: a ConstraintLayout root with an avatar
 * ImageView and three TextViews, moveOutTv, nameTv and timeTv. An instance is created by inflate,
 * which calls bind, which calls the private constructor. bind checks the four children in field
 * order and throws on the first one that is absent. The public fields are set once and are never
 * null.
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

public final class ItemBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView moveOutTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  private ItemBlackListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIv,
      @NonNull TextView moveOutTv, @NonNull TextView nameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.moveOutTv = moveOutTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root's XML layout attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind. The optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, R.id.avatarIv);
      if (avatarIv == null) {
        id = R.id.avatarIv;
        break missingId;
      }

      // Example: a layout that lacks both moveOutTv and timeTv produces an exception naming only
      // moveOutTv, because the search stops at the first gap.
      TextView moveOutTv = ViewBindings.findChildViewById(rootView, R.id.moveOutTv);
      if (moveOutTv == null) {
        id = R.id.moveOutTv;
        break missingId;
      }

      TextView nameTv = ViewBindings.findChildViewById(rootView, R.id.nameTv);
      if (nameTv == null) {
        id = R.id.nameTv;
        break missingId;
      }

      TextView timeTv = ViewBindings.findChildViewById(rootView, R.id.timeTv);
      if (timeTv == null) {
        id = R.id.timeTv;
        break missingId;
      }

      // The three TextViews share a type, so swapping moveOutTv, nameTv and timeTv here would
      // still compile. The arguments must follow the constructor's parameter order.
      return new ItemBlackListBinding((ConstraintLayout) rootView, avatarIv, moveOutTv, nameTv,
          timeTv);
    }
    // getResourceName returns the full name in package:type/entry form, such as
    // "<package>:id/timeTv", and that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
