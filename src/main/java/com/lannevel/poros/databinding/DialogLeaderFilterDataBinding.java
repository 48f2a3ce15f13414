/*
 * Binds the dialog_leader_filter_data layout, a RelativeLayout root holding one ImageView and
 * three TextViews. Either inflate overload inflates the tree and delegates to bind, which can also
 * be called on a view inflated elsewhere. bind returns a binding only once every child is found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * Holds references into one view tree and adds no state of its own; each inflate call yields a
 * fresh tree and a fresh binding for it.
 */
public final class DialogLeaderFilterDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final TextView tvCP;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTime;

  private DialogLeaderFilterDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAnchor, @NonNull TextView tvCP, @NonNull TextView tvCoin,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.tvCP = tvCP;
    this.tvCoin = tvCoin;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaderFilterDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaderFilterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_leader_filter_data, parent, false);
    // Attaching is done by hand after inflating detached, so the returned binding's root is the
    // new layout even when it ends up inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaderFilterDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById searches only the views beneath rootView, so an id on the root itself
      // does not count, and a root that is not a ViewGroup finds nothing and leads to the throw.
      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.tvCP;
      TextView tvCP = ViewBindings.findChildViewById(rootView, id);
      if (tvCP == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogLeaderFilterDataBinding((RelativeLayout) rootView, ivAnchor, tvCP, tvCoin,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
