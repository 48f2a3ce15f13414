/*
 * Binds the view_push_toast layout. Its root is an UpScrollDismissView holding a countdown
 * progress view, a card with a ConstraintLayout message area, two images, and title and content
 * text. inflate leads into bind, which checks seven child ids and takes the root itself as the
 * push-content field. Because llPushContent and getRoot return the same object, code using either
 * one affects the same view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.CountdownProgressView;
import com.lannevel.porostwo.widgets.UpScrollDismissView;

public final class ViewPushToastBinding implements ViewBinding {
  /**
   * Same object as llPushContent; both are set from the root passed to bind.
   */
  @NonNull
  private final UpScrollDismissView rootView;

  @NonNull
  public final CountdownProgressView countdownProgressView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Not looked up by id: bind assigns the root view here, so it never differs from rootView.
   */
  @NonNull
  public final UpScrollDismissView llPushContent;

  @NonNull
  public final ImageView micTag;

  @NonNull
  public final CardView notifyCardView;

  @NonNull
  public final ConstraintLayout notifyMsgContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ViewPushToastBinding(@NonNull UpScrollDismissView rootView,
      @NonNull CountdownProgressView countdownProgressView, @NonNull ImageView ivHead,
      @NonNull UpScrollDismissView llPushContent, @NonNull ImageView micTag,
      @NonNull CardView notifyCardView, @NonNull ConstraintLayout notifyMsgContent,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countdownProgressView = countdownProgressView;
    this.ivHead = ivHead;
    this.llPushContent = llPushContent;
    this.micTag = micTag;
    this.notifyCardView = notifyCardView;
    this.notifyMsgContent = notifyMsgContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public UpScrollDismissView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params to the unattached inflation. The view is added only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ViewPushToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_push_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from countdownProgressView to tv_title, with id updated before each, so the
    // exception below names the first absent child.
    missingId: {
      id = R.id.countdownProgressView;
      CountdownProgressView countdownProgressView = ViewBindings.findChildViewById(rootView, id);
      if (countdownProgressView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The root view itself is the push content container.
      UpScrollDismissView llPushContent = (UpScrollDismissView) rootView;

      // The cast to UpScrollDismissView sits between lookups. A root of another type throws
      // ClassCastException after countdownProgressView and iv_head are found but before micTag is
      // checked.
      id = R.id.micTag;
      ImageView micTag = ViewBindings.findChildViewById(rootView, id);
      if (micTag == null) {
        break missingId;
      }

      id = R.id.notifyCardView;
      CardView notifyCardView = ViewBindings.findChildViewById(rootView, id);
      if (notifyCardView == null) {
        break missingId;
      }

      id = R.id.notifyMsgContent;
      ConstraintLayout notifyMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (notifyMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and llPushContent receive the same root object, cast once more here.
      return new ViewPushToastBinding((UpScrollDismissView) rootView, countdownProgressView, ivHead,
          llPushContent, micTag, notifyCardView, notifyMsgContent, tvContent, tvTitle);
    }
    // For example, if the card is missing, id is R.id.notifyCardView and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
