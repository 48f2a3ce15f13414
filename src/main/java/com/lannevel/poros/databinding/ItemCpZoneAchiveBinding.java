/*
 * Gives typed access to the item_cp_zone_achive layout: its root ConstraintLayout and the ivBubble
 * image. Both inflate overloads end in bind, which looks up ivBubble below the root and either
 * builds the holder or throws a NullPointerException naming the absent ID.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCpZoneAchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBubble;

  private ItemCpZoneAchiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBubble) {
    this.rootView = rootView;
    this.ivBubble = ivBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpZoneAchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpZoneAchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView below, because an
    // inflate call that attaches returns the parent rather than the new root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.item_cp_zone_achive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpZoneAchiveBinding bind(@NonNull View rootView) {
    // Looks up the child; if it is missing, breaks out to the error below.
    int id;
    missingId: {
      View ivBubble = ViewBindings.findChildViewById(rootView, R.id.iv_bubble);
      if (ivBubble == null) {
        id = R.id.iv_bubble;
        break missingId;
      }
      ImageView ivBubble_ = (ImageView) ivBubble;

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCpZoneAchiveBinding((ConstraintLayout) rootView, ivBubble_);
    }
    // This is reached only after a break, so id holds the absent view's ID, turned into its full
    // resource name ending in id/iv_bubble.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
