/*
 * Inflates or wraps the item_cp_love_task layout and keeps typed references to five of its
 * children, one a CPTaskProgressView and one a plain View. inflate builds the tree and passes its
 * root to bind. bind finds each child in a fixed order and calls the private constructor only when
 * none is missing. The first absent child is reported by a NullPointerException naming its
 * resource. All references are final.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.view.CPTaskProgressView;

public final class ItemCpLoveTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btToSession;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Held as a plain View, so the layout may use any view type under line_bottom.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final CPTaskProgressView taskProgress;

  private ItemCpLoveTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView btToSession,
      @NonNull TextView tvTitle, @NonNull ImageView ivIcon, @NonNull View lineBottom,
      @NonNull CPTaskProgressView taskProgress) {
    this.rootView = rootView;
    this.btToSession = btToSession;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
    this.lineBottom = lineBottom;
    this.taskProgress = taskProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpLoveTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpLoveTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only uses parent for layout params. The explicit add
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cp_love_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpLoveTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_to_session;
      TextView btToSession = ViewBindings.findChildViewById(rootView, id);
      if (btToSession == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.task_progress;
      // The found view must be a CPTaskProgressView or a subclass, else the assignment throws
      // ClassCastException.
      CPTaskProgressView taskProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      return new ItemCpLoveTaskBinding((LinearLayout) rootView, btToSession, tvTitle, ivIcon,
          lineBottom, taskProgress);
    }
    // Reached only by a break, with id naming the child lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
