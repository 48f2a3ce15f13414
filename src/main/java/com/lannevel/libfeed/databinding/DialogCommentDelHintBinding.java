/*
 * Binds the dialog_comment_del_hint layout to a typed holder of its root ConstraintLayout and two
 * TextViews. Callers either inflate, which builds the layout, optionally adds it to a parent and
 * passes it to bind, or call bind directly on a view that is already inflated. bind finds each
 * child by ID and fails with the missing ID's resource name if one is absent.
 */
package com.lannevel.libfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.libfeed.R;

public final class DialogCommentDelHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView titleTv;

  private DialogCommentDelHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnText, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentDelHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentDelHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params; addView below does the
    // attaching and dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_comment_del_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentDelHintBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogCommentDelHintBinding((ConstraintLayout) rootView, btnText, titleTv);
    }
    // id still holds the ID that failed. For example, if btn_text is found but title_tv is not,
    // the message names title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
