/*
 * Holds the item_view_topic_task_notify layout: a ConstraintLayout root and two TextViews,
 * tv_task_value_txt and tv_topic_task_content. Both inflate overloads end in bind, which resolves
 * each TextView by id and constructs the binding only when both are present.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemViewTopicTaskNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTaskValueTxt;

  @NonNull
  public final TextView tvTopicTaskContent;

  private ItemViewTopicTaskNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTaskValueTxt, @NonNull TextView tvTopicTaskContent) {
    this.rootView = rootView;
    this.tvTaskValueTxt = tvTaskValueTxt;
    this.tvTopicTaskContent = tvTopicTaskContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTopicTaskNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTopicTaskNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is used only for layout params,
    // and addView attaches the root afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_topic_task_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTopicTaskNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id then still holds that child's
    // id, so the exception below names it. If tv_task_value_txt is absent, tv_topic_task_content
    // is never searched.
    missingId: {
      id = R.id.tv_task_value_txt;
      TextView tvTaskValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskValueTxt == null) {
        break missingId;
      }

      id = R.id.tv_topic_task_content;
      TextView tvTopicTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTaskContent == null) {
        break missingId;
      }

      return new ItemViewTopicTaskNotifyBinding((ConstraintLayout) rootView, tvTaskValueTxt,
          tvTopicTaskContent);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
