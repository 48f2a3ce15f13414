/*
 * Binds the assistant_center_bottom_item layout: one TextView found by ID, plus the LinearLayout
 * root, which is exposed both through getRoot and as tvItemLayout. Both inflate overloads route
 * through bind, and bind throws with the resource name of tv_item when that view is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class AssistantCenterBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItem;

  /**
   * An alias of the root LinearLayout, not a separate child view.
   */
  @NonNull
  public final LinearLayout tvItemLayout;

  private AssistantCenterBottomItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItem, @NonNull LinearLayout tvItemLayout) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.tvItemLayout = tvItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantCenterBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantCenterBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives only layout params here. When attachToParent is true the root is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.assistant_center_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantCenterBottomItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_item;
      // Searched among rootView's descendants; a null result sends control past the block to the
      // exception.
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Assigned only after tv_item is found, so a wrong root type shows up as a
      // ClassCastException, never as a missing ID.
      LinearLayout tvItemLayout = (LinearLayout) rootView;

      return new AssistantCenterBottomItemBinding((LinearLayout) rootView, tvItem, tvItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
