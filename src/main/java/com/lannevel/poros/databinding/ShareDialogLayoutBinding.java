/*
 * Binds the share_dialog_layout view tree to a RecyclerView field and a title TextView field.
 * inflate creates the tree without attaching it, optionally adds it to the parent, and hands the
 * root to bind. bind requires both children, checks rv_share first, and throws if either is
 * missing. The root must be a ConstraintLayout, because bind casts it.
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

public final class ShareDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView titleTv;

  private ShareDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvShare, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.rvShare = rvShare;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields the layout root together with
    // parent-derived layout parameters. A true attachToParent needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.share_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only rv_share is reported, because it is looked up first and
    // the block exits at the first null.
    missingId: {
      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = 2131367285;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ShareDialogLayoutBinding((ConstraintLayout) rootView, rvShare, titleTv);
    }
    // Runs only after a break. getResourceName gives the missing view's resource name, which the
    // exception message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
