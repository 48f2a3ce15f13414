/*
 * Gives typed access to the child views of the dialog_family_treasure_hunt_task layout. Both
 * inflate overloads end in bind, which finds each required child of the root by id and wraps the
 * included empty-state layout in its own binding before calling the private constructor. The
 * fields are final, so an instance keeps the same view objects for its whole life, and getRoot
 * hands back the ConstraintLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFamilyTreasureHuntTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivTitleBar;

  @NonNull
  public final LayoutFamilyTreasureHuntListEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final TextView tvTitle;

  private DialogFamilyTreasureHuntTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg, @NonNull ImageView ivTitleBar,
      @NonNull LayoutFamilyTreasureHuntListEmptyBinding layoutEmpty,
      @NonNull RecyclerView rvTaskList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.ivTitleBar = ivTitleBar;
    this.layoutEmpty = layoutEmpty;
    this.rvTaskList = rvTaskList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyTreasureHuntTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyTreasureHuntTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root that suit it.
    // Attaching is left to the step below because an inflater that attaches returns the parent,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.dialog_family_treasure_hunt_task, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyTreasureHuntTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_title_bar;
      ImageView ivTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBar == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The included layout is found as a plain View and handed to
      // LayoutFamilyTreasureHuntListEmptyBinding.bind, so the field keeps that binding rather than
      // the raw View.
      LayoutFamilyTreasureHuntListEmptyBinding binding_layoutEmpty = LayoutFamilyTreasureHuntListEmptyBinding.bind(layoutEmpty);

      id = R.id.rv_task_list;
      RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; another root type throws
      // ClassCastException here even when every child was found.
      return new DialogFamilyTreasureHuntTaskBinding((ConstraintLayout) rootView, ivClose,
          ivDialogBg, ivTitleBar, binding_layoutEmpty, rvTaskList, tvTitle);
    }
    // Reached only by a break, while id still holds the lookup that failed; getResourceName turns
    // it into a package:id/entry name, such as one ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
