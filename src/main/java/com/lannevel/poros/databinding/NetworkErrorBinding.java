/*
 * Binds the network_error layout: a description TextView, an icon ImageView, a refresh TextView
 * and the ConstraintLayout that contains them. inflate creates the tree and calls bind, which
 * checks the three child ids in order and throws NullPointerException naming the first one
 * missing. The container field is never searched for, because it is the root view itself;
 * getRoot() and llErrorContainer therefore return the same object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class NetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout llErrorContainer;

  @NonNull
  public final TextView tvOnRefresh;

  private NetworkErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView des,
      @NonNull ImageView icon, @NonNull ConstraintLayout llErrorContainer,
      @NonNull TextView tvOnRefresh) {
    this.rootView = rootView;
    this.des = des;
    this.icon = icon;
    this.llErrorContainer = llErrorContainer;
    this.tvOnRefresh = tvOnRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; a true attachToParent with a null parent makes
    // the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // If des is found but icon is missing, id still holds R.id.icon at the break, so the message
      // names icon.
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container gets no lookup and no null check because it is the root, and
      // findChildViewById searches only below the view it is given. This step can never break out
      // of the block; a root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout llErrorContainer = (ConstraintLayout) rootView;

      id = R.id.tv_on_refresh;
      TextView tvOnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvOnRefresh == null) {
        break missingId;
      }

      return new NetworkErrorBinding((ConstraintLayout) rootView, des, icon, llErrorContainer,
          tvOnRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
