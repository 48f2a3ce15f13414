/*
 * Wraps an inflated text-recognition layout whose root is a ConstraintLayout, exposing its
 * background image, item container and progress bar as final fields. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing view to bind. Both paths end
 * in bind, which finds every child before the private constructor runs, so a constructed binding
 * never holds a null view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewWzryTextRecognitionBinding implements ViewBinding {
  /**
   * This is the same object as imageLayout, because bind passes the root view for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final FrameLayout itemViewContainer;

  @NonNull
  public final ProgressBar progressView;

  private ViewWzryTextRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImageView, @NonNull ConstraintLayout imageLayout,
      @NonNull FrameLayout itemViewContainer, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.imageLayout = imageLayout;
    this.itemViewContainer = itemViewContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWzryTextRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWzryTextRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so when attachToParent is
    // true the parent must be non-null or addView fails; with false, a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_wzry_text_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWzryTextRecognitionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The id is written before each lookup so that, after a break, it still names the child that
      // was not found.
      id = 2131362078;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      // The image layout is the root view itself.
      ConstraintLayout imageLayout = (ConstraintLayout) rootView;

      id = R.id.item_view_container;
      FrameLayout itemViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ViewWzryTextRecognitionBinding((ConstraintLayout) rootView, bgImageView,
          imageLayout, itemViewContainer, progressView);
    }
    // This point is reached only through a break, and getResourceName turns the id held at that
    // moment into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
