/*
 * Binds the activity_family_notice_detail layout: five text views, a header, a NestedScrollView
 * and two image views. Both inflate overloads end in bind, which finds the nine views by ID in
 * alphabetical ID order and only then calls the private constructor, so every field is non-null in
 * a built binding. The root must be a ConstraintLayout, because bind casts it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityFamilyNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTitleTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView titleContentTv;

  @NonNull
  public final TextView titleTv;

  private ActivityFamilyNoticeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTitleTv, @NonNull TextView contentTv, @NonNull TextView copyTv,
      @NonNull CustomHeader header, @NonNull ImageView leftIv, @NonNull NestedScrollView nsv,
      @NonNull ImageView rightIv, @NonNull TextView titleContentTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTitleTv = contentTitleTv;
    this.contentTv = contentTv;
    this.copyTv = copyTv;
    this.header = header;
    this.leftIv = leftIv;
    this.nsv = nsv;
    this.rightIv = rightIv;
    this.titleContentTv = titleContentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is left to the addView
    // below, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_family_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyNoticeDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.content_title_tv;
      // findChildViewById looks below rootView, not at rootView itself, and the result is cast to
      // TextView by this assignment, so this ID on a view of another class throws
      // ClassCastException.
      TextView contentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.header;
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.nsv;
      // The NestedScrollView is fetched by ID like the other views; views nested inside it are
      // still found, since each lookup searches the whole subtree under rootView.
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.title_content_tv;
      TextView titleContentTv = ViewBindings.findChildViewById(rootView, id);
      if (titleContentTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Argument order must match the constructor; several neighbours are TextViews or ImageViews,
      // so swapping two would compile yet bind the wrong view.
      return new ActivityFamilyNoticeDetailBinding((ConstraintLayout) rootView, contentTitleTv,
          contentTv, copyTv, header, leftIv, nsv, rightIv, titleContentTv, titleTv);
    }
    // On a break, id is the last ID tried: if only nsv is absent, the first five checks pass and
    // the message ends with a name of the form package:id/nsv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
