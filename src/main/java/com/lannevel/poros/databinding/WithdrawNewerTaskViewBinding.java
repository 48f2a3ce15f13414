/*
 * Binds the views of the withdraw_newer_task_view layout to typed fields. Callers inflate the
 * layout through either inflate method, which both end in bind, or pass an already inflated root
 * to bind directly. bind looks up five child views by id in a fixed order and builds the binding
 * only when all of them are found. The first missing view aborts the lookup with an exception that
 * names its resource id. The root must be a ConstraintLayout, because bind casts it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.view.GuestWithdrawView;

public final class WithdrawNewerTaskViewBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, returned by getRoot; it is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View everyMouthLine;

  @NonNull
  public final GuestWithdrawView guestWithdrawView;

  @NonNull
  public final ConstraintLayout newerTaskContainer;

  @NonNull
  public final TextView newerTitle;

  @NonNull
  public final RecyclerView rvNewerView;

  private WithdrawNewerTaskViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View everyMouthLine, @NonNull GuestWithdrawView guestWithdrawView,
      @NonNull ConstraintLayout newerTaskContainer, @NonNull TextView newerTitle,
      @NonNull RecyclerView rvNewerView) {
    this.rootView = rootView;
    this.everyMouthLine = everyMouthLine;
    this.guestWithdrawView = guestWithdrawView;
    this.newerTaskContainer = newerTaskContainer;
    this.newerTitle = newerTitle;
    this.rvNewerView = rvNewerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawNewerTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawNewerTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets bind receive the layout's
    // own root, not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.withdraw_newer_task_view, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawNewerTaskViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.every_mouth_line;
      View everyMouthLine = ViewBindings.findChildViewById(rootView, id);
      if (everyMouthLine == null) {
        break missingId;
      }

      id = R.id.guest_withdraw_view;
      GuestWithdrawView guestWithdrawView = ViewBindings.findChildViewById(rootView, id);
      if (guestWithdrawView == null) {
        break missingId;
      }

      id = R.id.newer_task_container;
      ConstraintLayout newerTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (newerTaskContainer == null) {
        break missingId;
      }

      id = R.id.newer_title;
      TextView newerTitle = ViewBindings.findChildViewById(rootView, id);
      if (newerTitle == null) {
        break missingId;
      }

      id = R.id.rv_newer_view;
      RecyclerView rvNewerView = ViewBindings.findChildViewById(rootView, id);
      if (rvNewerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new WithdrawNewerTaskViewBinding((ConstraintLayout) rootView, everyMouthLine,
          guestWithdrawView, newerTaskContainer, newerTitle, rvNewerView);
    }
    // id still holds the value from the failed lookup, so a layout lacking newer_title reports
    // newer_title, not rv_newer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
