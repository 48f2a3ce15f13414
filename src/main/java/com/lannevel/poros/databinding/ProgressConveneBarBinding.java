/*
 * Holds the views of R.layout.progress_convene_bar under a FrameLayout root: a ProgressBar, two
 * TextViews and a plain View. bind looks up the four in a fixed order, conveneProgress,
 * progressTv, tvConvene and then viewConveneTip, and returns a binding only when all were found.
 * The inflate methods just create the tree and delegate to bind. The public fields are final, so a
 * binding keeps pointing at the views of the tree it was built from.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ProgressConveneBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar conveneProgress;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView tvConvene;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View viewConveneTip;

  private ProgressConveneBarBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar conveneProgress, @NonNull TextView progressTv,
      @NonNull TextView tvConvene, @NonNull View viewConveneTip) {
    this.rootView = rootView;
    this.conveneProgress = conveneProgress;
    this.progressTv = progressTv;
    this.tvConvene = tvConvene;
    this.viewConveneTip = viewConveneTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressConveneBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressConveneBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; the root is attached by hand below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_convene_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressConveneBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.convene_progress;
      ProgressBar conveneProgress = ViewBindings.findChildViewById(rootView, id);
      if (conveneProgress == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.tv_convene;
      TextView tvConvene = ViewBindings.findChildViewById(rootView, id);
      if (tvConvene == null) {
        break missingId;
      }

      id = R.id.view_convene_tip;
      View viewConveneTip = ViewBindings.findChildViewById(rootView, id);
      if (viewConveneTip == null) {
        break missingId;
      }

      return new ProgressConveneBarBinding((FrameLayout) rootView, conveneProgress, progressTv,
          tvConvene, viewConveneTip);
    }
    // For example, if convene_progress and progress_tv are found but tv_convene is not, id still
    // holds R.id.tv_convene, so the message names that view and view_convene_tip is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
