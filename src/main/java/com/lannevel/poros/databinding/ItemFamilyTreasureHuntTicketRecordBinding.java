/*
 * Holds typed references to the seven children of a row under a ConstraintLayout root, among them
 * a nested ConstraintLayout and two LinearLayouts. inflate builds the row from its layout
 * resource, optionally adds it to the given parent, and passes the root to bind. bind looks each
 * child up by id in a fixed order and returns a binding only if all seven are present; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemFamilyTreasureHuntTicketRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final LinearLayout layoutChange;

  /**
   * A separate ConstraintLayout below the root. Its id is searched among the root's descendants,
   * so it cannot be the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind, which guarantees every argument was found.
   */
  private ItemFamilyTreasureHuntTicketRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemBg, @NonNull LinearLayout layoutChange,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutInfo,
      @NonNull TextView tvChange, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivItemBg = ivItemBg;
    this.layoutChange = layoutChange;
    this.layoutContent = layoutContent;
    this.layoutInfo = layoutInfo;
    this.tvChange = tvChange;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyTreasureHuntTicketRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The row is inflated detached and with no parent, so the root layout params from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyTreasureHuntTicketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned root is the row itself. Any parent only shapes
    // its layout params until the addView below.
    View root = inflater.inflate(R.layout.item_family_treasure_hunt_ticket_record, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyTreasureHuntTicketRecordBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // The first missing id in lookup order is the one reported. For example, with layoutInfo and
    // tvTime both absent, the message names layoutInfo.
    missingId: {
      id = R.id.ivItemBg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.layoutChange;
      LinearLayout layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the row's root is not a ConstraintLayout.
      return new ItemFamilyTreasureHuntTicketRecordBinding((ConstraintLayout) rootView, ivItemBg,
          layoutChange, layoutContent, layoutInfo, tvChange, tvTime, tvTitle);
    }
    // getResourceName gives the id's full resource name, so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
