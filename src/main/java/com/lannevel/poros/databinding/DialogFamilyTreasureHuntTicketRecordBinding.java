/*
 * Binds the required child views of the dialog_family_treasure_hunt_ticket_record layout,
 * including a SmartRefreshLayout, a RecyclerView and an included empty-state layout, to public
 * fields. Each inflate path builds the root and passes it to bind. bind checks the ids in
 * declaration order, turns the included layout into its own binding and then calls the private
 * constructor. A missing id stops the process with an exception that names it, so no partial
 * binding is ever returned.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogFamilyTreasureHuntTicketRecordBinding implements ViewBinding {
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

  /**
   * The pull-to-refresh container from the scwang smart refresh library. Its id is refreshLayout
   * in camel case, unlike the snake-case ids of the other children.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecordList;

  @NonNull
  public final TextView tvTitle;

  private DialogFamilyTreasureHuntTicketRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg, @NonNull ImageView ivTitleBar,
      @NonNull LayoutFamilyTreasureHuntListEmptyBinding layoutEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecordList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.ivTitleBar = ivTitleBar;
    this.layoutEmpty = layoutEmpty;
    this.refreshLayout = refreshLayout;
    this.rvRecordList = rvRecordList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyTreasureHuntTicketRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyTreasureHuntTicketRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is needed for bind, so the inflater never attaches. The parent only
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.dialog_family_treasure_hunt_ticket_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyTreasureHuntTicketRecordBinding bind(@NonNull View rootView) {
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
      // The included layout must exist under layout_empty before its own binding is built. The
      // nested bind gets that view as its root, not the dialog root.
      LayoutFamilyTreasureHuntListEmptyBinding binding_layoutEmpty = LayoutFamilyTreasureHuntListEmptyBinding.bind(layoutEmpty);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record_list;
      RecyclerView rvRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The nested empty-state binding is
      // stored in place of the raw layout_empty view.
      return new DialogFamilyTreasureHuntTicketRecordBinding((ConstraintLayout) rootView, ivClose,
          ivDialogBg, ivTitleBar, binding_layoutEmpty, refreshLayout, rvRecordList, tvTitle);
    }
    // id still names the lookup that failed, so the message points at the first absent view in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
