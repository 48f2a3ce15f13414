/*
 * Binds the dialog_friend_more_action layout: a ConstraintLayout root holding a line view and two
 * text views. inflate builds the tree and hands its root to bind, which finds line, tvItem and
 * tvReport in that order and either constructs the binding or throws a NullPointerException naming
 * the first missing view.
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

import com.sobot.chat.R;

public final class DialogFriendMoreActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvReport;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private DialogFriendMoreActionBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvItem, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.line = line;
    this.tvItem = tvItem;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; attaching, when asked, is done by
    // parent.addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_friend_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendMoreActionBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so the exception can name the missing view.
    int id;
    // A break skips the return and reaches the throw with id still holding the ID that was not
    // found.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131367696;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = 2131367910;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new DialogFriendMoreActionBinding((ConstraintLayout) rootView, line, tvItem, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
