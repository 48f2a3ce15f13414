/*
 * Binds the activity_assistant_chat layout, whose root is a FrameLayout, to typed fields. inflate
 * builds the tree and hands it to bind. bind resolves six children by id and reuses the root
 * itself for llContainer. It then returns the finished holder, or throws naming the first id it
 * could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.chat.AssistantBottomView;

public final class ActivityAssistantChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AssistantBottomView inputView;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Refers to the same FrameLayout object as rootView, not to a separate child, so anything done
   * through either field affects the root view.
   */
  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final FrameLayout msgLayout;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextView tvName;

  private ActivityAssistantChatBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AssistantBottomView inputView,
      @NonNull ImageView ivLeft, @NonNull FrameLayout llContainer, @NonNull FrameLayout msgLayout,
      @NonNull RecyclerView rvMsg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.inputView = inputView;
    this.ivLeft = ivLeft;
    this.llContainer = llContainer;
    this.msgLayout = msgLayout;
    this.rvMsg = rvMsg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the layout root is returned; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assistant_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantChatBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the failing id in place for the error
    // message.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.inputView;
      AssistantBottomView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // The root view itself is the container
      FrameLayout llContainer = (FrameLayout) rootView;

      // llContainer skipped the lookup and the null check, so it can never be the id reported as
      // missing.
      id = R.id.msgLayout;
      FrameLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.rvMsg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both this cast and the earlier cast for llContainer throw ClassCastException if the root
      // is not a FrameLayout; the earlier one runs first, before msgLayout is even looked up.
      return new ActivityAssistantChatBinding((FrameLayout) rootView, clTitle, inputView, ivLeft,
          llContainer, msgLayout, rvMsg, tvName);
    }
    // Converts the failed integer id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
