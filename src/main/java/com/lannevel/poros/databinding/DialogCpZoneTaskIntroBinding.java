/*
 * Binds the dialog_cp_zone_task_intro layout, whose LinearLayout root holds a FrameLayout, a
 * LinearLayoutCompat, a TextView and two included sections. For each included section, bind finds
 * the section's root view by id and hands it to that section's own binding class. The resulting
 * nested binding objects are stored in place of raw views. Lookups follow a fixed order, and the
 * first missing id raises an exception carrying its resource name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCpZoneTaskIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPageContainer;

  /**
   * Holds the nested binding built for the view with id ll_about_tiger_root, not the view itself.
   * Its children are reached through that object's fields.
   */
  @NonNull
  public final ViewCpTaskIntroTabAboutBinding llAboutTigerRoot;

  @NonNull
  public final LinearLayoutCompat llTitleContainer;

  @NonNull
  public final ViewCpTaskIntroTabRateBinding taskView;

  @NonNull
  public final TextView tvConfirm;

  private DialogCpZoneTaskIntroBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPageContainer, @NonNull ViewCpTaskIntroTabAboutBinding llAboutTigerRoot,
      @NonNull LinearLayoutCompat llTitleContainer,
      @NonNull ViewCpTaskIntroTabRateBinding taskView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.flPageContainer = flPageContainer;
    this.llAboutTigerRoot = llAboutTigerRoot;
    this.llTitleContainer = llTitleContainer;
    this.taskView = taskView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpZoneTaskIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpZoneTaskIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cp_zone_task_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpZoneTaskIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_page_container;
      FrameLayout flPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPageContainer == null) {
        break missingId;
      }

      id = R.id.ll_about_tiger_root;
      // Looked up as a plain View because only its presence is checked here. The nested bind
      // handles the section's own children.
      View llAboutTigerRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAboutTigerRoot == null) {
        break missingId;
      }
      // Runs before ll_title_container, task_view and tv_confirm are checked, so whatever the
      // nested bind does with its own missing children happens first.
      ViewCpTaskIntroTabAboutBinding binding_llAboutTigerRoot = ViewCpTaskIntroTabAboutBinding.bind(llAboutTigerRoot);

      id = R.id.ll_title_container;
      LinearLayoutCompat llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.task_view;
      View taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }
      // Same pattern as the about section. It is placed after the title container lookup, so a
      // missing ll_title_container is reported before this nested bind is called.
      ViewCpTaskIntroTabRateBinding binding_taskView = ViewCpTaskIntroTabRateBinding.bind(taskView);

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Passes the two nested binding objects, not the raw views found for their ids.
      return new DialogCpZoneTaskIntroBinding((LinearLayout) rootView, flPageContainer,
          binding_llAboutTigerRoot, llTitleContainer, binding_taskView, tvConfirm);
    }
    // Only ids in this class reach this path. Failures inside the nested binds are handled by
    // their own bind methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
