/*
 * Holds one inflated task_progress_item_view layout and keeps seven of its child views as final
 * fields next to the ConstraintLayout root. Both inflate overloads end in bind, which looks up the
 * children by id in declaration order. It constructs the object only when all seven are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class TaskProgressItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnLayout;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final TextView guestTaskBtnView;

  @NonNull
  public final TextView progressTitleView;

  @NonNull
  public final TextView progressValueView;

  /**
   * Typed as ProgressBar, so callers drive it through the ProgressBar API; this class sets no
   * progress, max or range on it.
   */
  @NonNull
  public final ProgressBar timeProgressView;

  @NonNull
  public final ImageView tipView;

  /**
   * Private, so only bind calls it, after each reference has been checked for null.
   */
  private TaskProgressItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnLayout, @NonNull TextView btnWithdraw,
      @NonNull TextView guestTaskBtnView, @NonNull TextView progressTitleView,
      @NonNull TextView progressValueView, @NonNull ProgressBar timeProgressView,
      @NonNull ImageView tipView) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnWithdraw = btnWithdraw;
    this.guestTaskBtnView = guestTaskBtnView;
    this.progressTitleView = progressTitleView;
    this.progressValueView = progressValueView;
    this.timeProgressView = timeProgressView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProgressItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes have no parent to
    // resolve against, and the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskProgressItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the false flag defers attachment to the addView
    // call. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.task_progress_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static TaskProgressItemViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Example: a layout without progress_value_view passes the first four lookups and stops here
    // with id set to R.id.progress_value_view. The time_progress_view and tip_view lookups are
    // skipped, and the exception carries that id's resource name.
    missingId: {
      id = R.id.btn_layout;
      FrameLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.guest_task_btn_view;
      TextView guestTaskBtnView = ViewBindings.findChildViewById(rootView, id);
      if (guestTaskBtnView == null) {
        break missingId;
      }

      id = R.id.progress_title_view;
      TextView progressTitleView = ViewBindings.findChildViewById(rootView, id);
      if (progressTitleView == null) {
        break missingId;
      }

      id = R.id.progress_value_view;
      TextView progressValueView = ViewBindings.findChildViewById(rootView, id);
      if (progressValueView == null) {
        break missingId;
      }

      id = R.id.time_progress_view;
      // The lookup result is cast at assignment, so a view under time_progress_view that is not a
      // ProgressBar throws ClassCastException instead of being treated as missing.
      ProgressBar timeProgressView = ViewBindings.findChildViewById(rootView, id);
      if (timeProgressView == null) {
        break missingId;
      }

      id = R.id.tip_view;
      ImageView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, and only after all seven children were found.
      return new TaskProgressItemViewBinding((ConstraintLayout) rootView, btnLayout, btnWithdraw,
          guestTaskBtnView, progressTitleView, progressValueView, timeProgressView, tipView);
    }
    // Turns the numeric id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
