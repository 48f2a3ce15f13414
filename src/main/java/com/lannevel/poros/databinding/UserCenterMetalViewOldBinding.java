/*
 * Binds a layout with a ConstraintLayout root that holds a FrameLayout title, two TextViews and
 * three ll_metal entries, each wrapped in a nested ItemUserCenterMetalViewBinding. inflate
 * inflates the layout and passes the root to bind. bind searches the children in a fixed order,
 * builds each nested binding as soon as its view is found, and returns the outer binding only
 * after all six lookups succeed. Callers reach each entry's own views through llMetal1 to llMetal3
 * rather than through fields of this class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class UserCenterMetalViewOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * Nested binding for the ll_metal1 view, made by ItemUserCenterMetalViewBinding.bind; the same
   * holds for llMetal2 and llMetal3.
   */
  @NonNull
  public final ItemUserCenterMetalViewBinding llMetal1;

  @NonNull
  public final ItemUserCenterMetalViewBinding llMetal2;

  @NonNull
  public final ItemUserCenterMetalViewBinding llMetal3;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvRelationTitle;

  private UserCenterMetalViewOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ItemUserCenterMetalViewBinding llMetal1,
      @NonNull ItemUserCenterMetalViewBinding llMetal2,
      @NonNull ItemUserCenterMetalViewBinding llMetal3, @NonNull TextView tvManage,
      @NonNull TextView tvRelationTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.llMetal1 = llMetal1;
    this.llMetal2 = llMetal2;
    this.llMetal3 = llMetal3;
    this.tvManage = tvManage;
    this.tvRelationTitle = tvRelationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterMetalViewOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since the root is then added to it
   * with addView.
   */
  @NonNull
  public static UserCenterMetalViewOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_center_metal_view_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterMetalViewOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ll_metal1;
      // Found as a plain View because the field holds a binding built from it rather than the view
      // itself.
      View llMetal1 = ViewBindings.findChildViewById(rootView, id);
      if (llMetal1 == null) {
        break missingId;
      }
      // Nested bindings are built in the middle of the search, so one can be created even when a
      // later lookup, such as tvManage, then fails and bind throws.
      ItemUserCenterMetalViewBinding binding_llMetal1 = ItemUserCenterMetalViewBinding.bind(llMetal1);

      id = R.id.ll_metal2;
      View llMetal2 = ViewBindings.findChildViewById(rootView, id);
      if (llMetal2 == null) {
        break missingId;
      }
      ItemUserCenterMetalViewBinding binding_llMetal2 = ItemUserCenterMetalViewBinding.bind(llMetal2);

      id = R.id.ll_metal3;
      View llMetal3 = ViewBindings.findChildViewById(rootView, id);
      if (llMetal3 == null) {
        break missingId;
      }
      ItemUserCenterMetalViewBinding binding_llMetal3 = ItemUserCenterMetalViewBinding.bind(llMetal3);

      // tvManage is checked after all three entries, so a layout missing both ll_metal3 and
      // tvManage reports ll_metal3.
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

      // Casting the root to ConstraintLayout fails for any other root type.
      return new UserCenterMetalViewOldBinding((ConstraintLayout) rootView, flTitle,
          binding_llMetal1, binding_llMetal2, binding_llMetal3, tvManage, tvRelationTitle);
    }
    // Only ids checked in this method reach this message. For example, a missing ll_metal2 reads
    // as com.lannevel.poros:id/ll_metal2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
