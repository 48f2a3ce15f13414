/*
 * Binds the dialog_room_live_notice layout: a ConstraintLayout root and five children found by ID.
 * inflate builds the tree and calls bind, or callers use bind on an existing tree. bind builds the
 * binding only when all five children exist, and otherwise throws with the missing ID.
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

public final class DialogRoomLiveNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelView;

  @NonNull
  public final ConstraintLayout editContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private, so the only entry points are bind and the two inflate overloads that delegate to it.
   */
  private DialogRoomLiveNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelView, @NonNull ConstraintLayout editContainer,
      @NonNull TextView titleView, @NonNull TextView tvContent, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.editContainer = editContainer;
    this.titleView = titleView;
    this.tvContent = tvContent;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached; the caller adds getRoot to a container.
   */
  @NonNull
  public static DialogRoomLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's LayoutParams here. Attaching is left to the check below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_live_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomLiveNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out here, skipping the return. The id set just before that lookup is
    // what the exception reports.
    missingId: {
      id = R.id.cancel_view;
      // The result is cast to ImageView by assignment, so a different view class under cancel_view
      // throws ClassCastException.
      ImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.edit_container;
      ConstraintLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Casts the root, so the layout's top-level view must be a ConstraintLayout.
      return new DialogRoomLiveNoticeBinding((ConstraintLayout) rootView, cancelView, editContainer,
          titleView, tvContent, tvSubTitle);
    }
    // The name has the package:type/entry form, for example ending in :id/tv_subTitle when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
