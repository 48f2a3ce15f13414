/*
 * Keeps typed references to the children of the view_new_cp_love_task layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout detached and hand the root to bind.
 * bind looks up five required children by ID and either builds the binding or throws
 * NullPointerException. The binding only stores views; it sets no text, progress or images itself.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.view.task.NewCpLoveTaskListView;

public final class ViewNewCpLoveTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewCpLoveTaskListView cpLoveTaskListView;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvLoveValue;

  @NonNull
  public final TextView tvMaxScore;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ViewNewCpLoveTaskBinding(@NonNull LinearLayout rootView,
      @NonNull NewCpLoveTaskListView cpLoveTaskListView, @NonNull ImageView ivHeart,
      @NonNull ProgressBar progress, @NonNull TextView tvLoveValue,
      @NonNull TextView tvMaxScore) {
    this.rootView = rootView;
    this.cpLoveTaskListView = cpLoveTaskListView;
    this.ivHeart = ivHeart;
    this.progress = progress;
    this.tvLoveValue = tvLoveValue;
    this.tvMaxScore = tvMaxScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewCpLoveTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewCpLoveTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; a non-null parent only supplies layout parameters,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_new_cp_love_task, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewCpLoveTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the block to the error path, with id still holding the ID that was just
    // tried.
    missingId: {
      id = R.id.cpLoveTaskListView;
      NewCpLoveTaskListView cpLoveTaskListView = (NewCpLoveTaskListView) ViewBindings.findChildViewById(rootView, id);
      if (cpLoveTaskListView == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_love_value;
      TextView tvLoveValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValue == null) {
        break missingId;
      }

      id = R.id.tv_max_score;
      TextView tvMaxScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxScore == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewNewCpLoveTaskBinding((LinearLayout) rootView, cpLoveTaskListView, ivHeart,
          progress, tvLoveValue, tvMaxScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
