/*
 * Turns the activity_live_pk layout into an object with typed references to its views. The inflate
 * methods build the view tree and pass it to bind. bind looks up the one required child by id and
 * uses the root itself for the second field. It then returns a new binding, or throws an exception
 * that names the missing id. The root must be a ConstraintLayout, or the casts in bind fail.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityLivePkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final ConstraintLayout main;

  private ActivityLivePkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFl, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Passing false stops the
    // inflater from attaching the root, so it is attached once below and only when asked. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_live_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePkBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout, not a child found by id, so main and getRoot
      // return the same object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityLivePkBinding((ConstraintLayout) rootView, contentFl, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
