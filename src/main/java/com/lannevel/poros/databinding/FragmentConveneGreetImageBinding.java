/*
 * Inflates fragment_convene_greet_image and exposes its ConstraintLayout root, an image container
 * FrameLayout and two ImageViews. inflate builds the view tree detached and adds it to the parent
 * only when asked. It then hands the root to bind, which resolves each child by ID in a fixed
 * order and constructs the holder only when all three are found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentConveneGreetImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null.
   */
  private FragmentConveneGreetImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImageContainer, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConveneGreetImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build the root's layout params from, so
    // the root's layout attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConveneGreetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_convene_greet_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConveneGreetImageBinding bind(@NonNull View rootView) {
    // The ID of the last looked-up view is kept so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view. If ivDelete is absent, id still holds R.id.ivDelete
    // at the break, so the error names ivDelete and ivImage is never searched.
    missingId: {
      id = R.id.flImageContainer;
      FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new FragmentConveneGreetImageBinding((ConstraintLayout) rootView, flImageContainer,
          ivDelete, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not a resource exception, so callers
    // that catch by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
