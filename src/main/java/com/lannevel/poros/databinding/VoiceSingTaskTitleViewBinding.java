/*
 * Gives typed access to the three children of the voice_sing_task_title_view layout. Both inflate
 * overloads expand the layout and hand its root to bind. bind looks each child up by ID and either
 * builds an instance holding them or throws, naming the first child it did not find. All fields
 * are final and are set once in the private constructor.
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

public final class VoiceSingTaskTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftView;

  @NonNull
  public final ImageView rightView;

  @NonNull
  public final TextView taskTitleView;

  private VoiceSingTaskTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftView, @NonNull ImageView rightView,
      @NonNull TextView taskTitleView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.taskTitleView = taskTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSingTaskTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSingTaskTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns the layout's own root. The parent, if one is given,
    // still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.voice_sing_task_title_view, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSingTaskTitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so after a break id names the missing view.
    // When several views are absent, the exception reports the first one in checking order.
    missingId: {
      id = R.id.left_view;
      ImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      ImageView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.task_title_view;
      TextView taskTitleView = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleView == null) {
        break missingId;
      }

      return new VoiceSingTaskTitleViewBinding((ConstraintLayout) rootView, leftView, rightView,
          taskTitleView);
    }
    // getResourceName turns the numeric ID into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
