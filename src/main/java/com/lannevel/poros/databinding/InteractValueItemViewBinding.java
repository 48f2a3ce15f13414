/*
 * Binds the interact_value_item_view layout, whose ConstraintLayout root holds two ImageViews, a
 * ProgressBar and a TextView. Instances come only from bind, reached directly or through inflate
 * after the layout is inflated. bind looks the four views up in order and stops at the first one
 * absent, so a built binding always has all four fields non-null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class InteractValueItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarLeftIv;

  @NonNull
  public final ImageView avatarRightIv;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView valueView;

  private InteractValueItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarLeftIv, @NonNull ImageView avatarRightIv,
      @NonNull ProgressBar progressView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.avatarLeftIv = avatarLeftIv;
    this.avatarRightIv = avatarRightIv;
    this.progressView = progressView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractValueItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractValueItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interact_value_item_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractValueItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still naming that view. For example, if
    // avatar_left_iv and avatar_right_iv resolve but progress_view does not, the message names
    // progress_view and value_view is never searched.
    missingId: {
      id = R.id.avatar_left_iv;
      ImageView avatarLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeftIv == null) {
        break missingId;
      }

      id = R.id.avatar_right_iv;
      ImageView avatarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarRightIv == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new InteractValueItemViewBinding((ConstraintLayout) rootView, avatarLeftIv,
          avatarRightIv, progressView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
