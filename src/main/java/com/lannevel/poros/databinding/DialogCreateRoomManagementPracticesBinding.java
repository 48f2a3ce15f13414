/*
 * Binds the dialog_create_room_management_practices layout: a ConstraintLayout root with four
 * TextViews and one ImageView. inflate creates the tree and passes its root to bind. bind looks up
 * five ids in order and either constructs the holder or throws, naming the first missing id.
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

public final class DialogCreateRoomManagementPracticesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topIv;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found first.
   */
  private DialogCreateRoomManagementPracticesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptTv, @NonNull TextView cancelTv, @NonNull TextView contentTv,
      @NonNull TextView titleTv, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.acceptTv = acceptTv;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateRoomManagementPracticesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateRoomManagementPracticesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false and attaches manually afterwards. This needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_create_room_management_practices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateRoomManagementPracticesBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run from accept_tv to top_iv. A null at any step skips the rest and goes
    // straight to the exception.
    missingId: {
      id = R.id.accept_tv;
      TextView acceptTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      // Last lookup. It is checked only after all four TextViews were found, so it is reported as
      // missing only when every earlier id exists.
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogCreateRoomManagementPracticesBinding((ConstraintLayout) rootView, acceptTv,
          cancelTv, contentTv, titleTv, topIv);
    }
    // Converts the failing numeric id into its resource name before building the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
