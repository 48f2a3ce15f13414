/*
 * Binds a dialog layout with a LinearLayout root and three TextViews for block, cancel and report.
 * Creation goes through inflate or bind. bind resolves the three children in the order tv_block,
 * tv_cancel, tv_report and builds the binding only when all three exist.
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

public final class UserActionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReport;

  /**
   * Only bind calls this, after each of the three views has been found.
   */
  private UserActionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBlock,
      @NonNull TextView tvCancel, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.tvBlock = tvBlock;
    this.tvCancel = tvCancel;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static UserActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching in one place, the addView call below, which requires parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out leaves id at the view that failed, so getResourceName below reports that view;
    // if tv_cancel is missing, tv_report is never searched.
    missingId: {
      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new UserActionDialogBinding((LinearLayout) rootView, tvBlock, tvCancel, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
