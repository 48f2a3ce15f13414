/*
 * Gives typed access to the name TextView and user icon ImageView of the
 * last_version_user_item_view layout, whose root is a ConstraintLayout. Either inflate overload
 * creates the tree and delegates to bind, which resolves both children or throws a
 * NullPointerException naming the first id it could not find.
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

public final class LastVersionUserItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView userIconView;

  private LastVersionUserItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameView, @NonNull ImageView userIconView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.userIconView = userIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastVersionUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-supplied layout params; callers that
    // will add it to a ViewGroup can use the three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastVersionUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.last_version_user_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastVersionUserItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // nameView is checked before userIconView, so when both are absent the error names nameView.
    missingId: {
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.userIconView;
      ImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      return new LastVersionUserItemViewBinding((ConstraintLayout) rootView, nameView, userIconView);
    }
    // For a missing userIconView this resolves to a name such as
    // "com.lannevel.poros:id/userIconView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
