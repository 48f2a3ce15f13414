/*
 * Binds R.layout.progress_with_num_bar, a LinearLayout root that must contain a TextView,
 * progressTv, and a CustomProgressView, progressView, from the porostwo widgets package. inflate
 * creates the tree and passes it to bind. bind finds progressTv first and then progressView, and
 * it fails on the first one that is absent.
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
import com.lannevel.porostwo.widgets.CustomProgressView;

public final class ProgressWithNumBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView progressTv;

  /**
   * Found by R.id.progress_view; the generic findChildViewById result is assigned straight to
   * CustomProgressView, so a view of another class under that id fails with a ClassCastException.
   */
  @NonNull
  public final CustomProgressView progressView;

  private ProgressWithNumBarBinding(@NonNull LinearLayout rootView, @NonNull TextView progressTv,
      @NonNull CustomProgressView progressView) {
    this.rootView = rootView;
    this.progressTv = progressTv;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWithNumBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressWithNumBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the root take layout params from it, while attachToRoot false keeps
    // the root detached until the optional addView.
    View root = inflater.inflate(R.layout.progress_with_num_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressWithNumBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CustomProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which the @NonNull fields rely on.
      return new ProgressWithNumBarBinding((LinearLayout) rootView, progressTv, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
