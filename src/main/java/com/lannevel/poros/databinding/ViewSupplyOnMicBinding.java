/*
 * Gives typed access to the ten child views of the view_supply_on_mic layout, whose root is a
 * ConstraintLayout. Both inflate methods create the tree and hand its root to bind, and bind can
 * also be called directly on a tree inflated elsewhere. bind finds each child by ID in a fixed
 * order and constructs the binding only when all ten are present; otherwise it throws a
 * NullPointerException naming the first missing ID. Every field is final, so a binding always
 * points into the one tree that getRoot returns.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.task.supply.widget.SupplyOnMicListView;

public final class ViewSupplyOnMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final FrameLayout containerList;

  @NonNull
  public final ImageView ivSubTitle;

  @NonNull
  public final SupplyOnMicListView onMicListView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to all the views it references in
   * the layout, so those views can be shown or hidden together through this one reference.
   */
  @NonNull
  public final Group subTitleLayout;

  @NonNull
  public final TextView taskSubRightTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitleMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private ViewSupplyOnMicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull FrameLayout containerList, @NonNull ImageView ivSubTitle,
      @NonNull SupplyOnMicListView onMicListView, @NonNull Group subTitleLayout,
      @NonNull TextView taskSubRightTitle, @NonNull TextView tvDesc, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSubTitleMoney, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.containerList = containerList;
    this.ivSubTitle = ivSubTitle;
    this.onMicListView = onMicListView;
    this.subTitleLayout = subTitleLayout;
    this.taskSubRightTitle = taskSubRightTitle;
    this.tvDesc = tvDesc;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleMoney = tvSubTitleMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplyOnMicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplyOnMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build LayoutParams for the root; attachment is left false so the
    // call returns the layout's own root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.view_supply_on_mic, parent, false);
    // When attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplyOnMicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // id is set before every lookup so that, after any break, it still holds the ID of the view
      // that was not found.
      id = 2131362204;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = 2131362647;
      FrameLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = 2131364227;
      ImageView ivSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitle == null) {
        break missingId;
      }

      id = 2131365575;
      SupplyOnMicListView onMicListView = ViewBindings.findChildViewById(rootView, id);
      if (onMicListView == null) {
        break missingId;
      }

      id = R.id.subTitleLayout;
      Group subTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLayout == null) {
        break missingId;
      }

      id = R.id.taskSubRightTitle;
      TextView taskSubRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskSubRightTitle == null) {
        break missingId;
      }

      id = 2131367561;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = 2131368000;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = 2131368001;
      TextView tvSubTitleMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleMoney == null) {
        break missingId;
      }

      id = 2131368037;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child has been found; a root that is not a
      // ConstraintLayout then fails with ClassCastException rather than with the missing-view
      // message.
      return new ViewSupplyOnMicBinding((ConstraintLayout) rootView, btn, containerList, ivSubTitle,
          onMicListView, subTitleLayout, taskSubRightTitle, tvDesc, tvSubTitle, tvSubTitleMoney,
          tvTitle);
    }
    // getResourceName gives the ID's full package:type/name for the message, and itself throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
