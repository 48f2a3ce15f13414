/*
 * Gives typed access to three text views, tvMakeCp, tvStopWaiting and tvWait, in the
 * dialog_quick_match_continue_wait layout with a LinearLayout root. bind resolves them by ID in
 * that order and either constructs the binding or throws for the first missing one; both inflate
 * overloads end in bind.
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

public final class DialogQuickMatchContinueWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMakeCp;

  @NonNull
  public final TextView tvStopWaiting;

  @NonNull
  public final TextView tvWait;

  private DialogQuickMatchContinueWaitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMakeCp, @NonNull TextView tvStopWaiting, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.tvMakeCp = tvMakeCp;
    this.tvStopWaiting = tvStopWaiting;
    this.tvWait = tvWait;
  }

  /**
   * Returns the same LinearLayout that bind received, so adding it to a window or container shows
   * all three bound views.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickMatchContinueWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickMatchContinueWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout parameters; the view is not yet in parent's
    // hierarchy.
    View root = inflater.inflate(R.layout.dialog_quick_match_continue_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickMatchContinueWaitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is overwritten before each lookup, on a break it holds the ID of the view that
    // was just checked and not found.
    missingId: {
      id = R.id.tv_make_cp;
      TextView tvMakeCp = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeCp == null) {
        break missingId;
      }

      id = R.id.tv_stop_waiting;
      TextView tvStopWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvStopWaiting == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast of rootView throws ClassCastException if bind was
      // given a root that is not a LinearLayout.
      return new DialogQuickMatchContinueWaitBinding((LinearLayout) rootView, tvMakeCp,
          tvStopWaiting, tvWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
