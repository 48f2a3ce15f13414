/*
 * Binds the fragment_feed_more_dialog layout, whose root LinearLayout is exposed as both getRoot
 * and llReport, along with two TextViews. inflate builds the tree and passes it to bind. bind
 * takes the root by cast and then looks up the cancel and report text views by ID, throwing for
 * the first one missing.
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

public final class FragmentFeedMoreDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReport;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * llReport.
   */
  private FragmentFeedMoreDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReport, @NonNull TextView tvCancel, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.llReport = llReport;
    this.tvCancel = tvCancel;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; a true attachToParent adds the root afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedMoreDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llReport = (LinearLayout) rootView;

    // llReport was taken above by casting the root, outside the labeled block, because
    // findChildViewById never matches the root itself. A root that is not a LinearLayout throws
    // ClassCastException before either child is looked up.
    int id;
    missingId: {
      // tv_cancel is searched before tv_report, so with both missing only tv_cancel is reported.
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

      return new FragmentFeedMoreDialogBinding((LinearLayout) rootView, llReport, tvCancel,
          tvReport);
    }
    // id still holds the ID whose lookup returned null; its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
