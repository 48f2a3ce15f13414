/*
 * Binds a layout with a ConstraintLayout root that holds a RecyclerView, a FrameLayout title area
 * and two TextViews. inflate inflates the layout without attaching it and passes the root to bind.
 * bind finds the four children by id, stops at the first one that is absent, and returns a binding
 * whose fields all point into that same view tree.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * All fields are final and are set once by the private constructor.
 */
public final class UserCenterMetalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView closeFriendRv;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvRelationTitle;

  private UserCenterMetalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView closeFriendRv, @NonNull FrameLayout flTitle, @NonNull TextView tvManage,
      @NonNull TextView tvRelationTitle) {
    this.rootView = rootView;
    this.closeFriendRv = closeFriendRv;
    this.flTitle = flTitle;
    this.tvManage = tvManage;
    this.tvRelationTitle = tvRelationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterMetalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on
   * parent.
   */
  @NonNull
  public static UserCenterMetalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_center_metal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterMetalViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order close_friend_rv, fl_title, tvManage, tv_relation_title. id is
    // reassigned before each search, so after a break it holds the id that was not found, e.g.
    // fl_title if the RecyclerView exists but the FrameLayout does not.
    missingId: {
      id = R.id.close_friend_rv;
      RecyclerView closeFriendRv = ViewBindings.findChildViewById(rootView, id);
      if (closeFriendRv == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_relation_title;
      TextView tvRelationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws.
      return new UserCenterMetalViewBinding((ConstraintLayout) rootView, closeFriendRv, flTitle,
          tvManage, tvRelationTitle);
    }
    // Reached only through a break; the full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
