/*
 * Gives typed access to the dialog_voice_channel_quit layout: two JQTextView children, one
 * TextView and a ConstraintLayout root. inflate builds the tree and hands its root to bind, which
 * looks up tvCancel, tvConfirm and tvDesc in that order. bind constructs the instance only when
 * all three are found, and otherwise throws with the first missing ID.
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
import com.lannevel.porostwo.widgets.JQTextView;

public final class DialogVoiceChannelQuitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the JQTextView type itself, so the view found under R.id.tvCancel must be of
   * that class.
   */
  @NonNull
  public final JQTextView tvCancel;

  @NonNull
  public final JQTextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  /**
   * Only bind calls this, after confirming each child is non-null.
   */
  private DialogVoiceChannelQuitBinding(@NonNull ConstraintLayout rootView,
      @NonNull JQTextView tvCancel, @NonNull JQTextView tvConfirm, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceChannelQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceChannelQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToParent false in the inflate call so the layout root, not parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.dialog_voice_channel_quit, parent, false);
    // parent must be non-null when attaching, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceChannelQuitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvCancel;
      // The generic lookup hands back the view at the declared type. A view with this ID that is
      // not a JQTextView fails with ClassCastException on this assignment.
      JQTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      JQTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast only after all three children are found.
      return new DialogVoiceChannelQuitBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
          tvDesc);
    }
    // id still holds the failed lookup's ID. For example, a missing tvDesc yields a message ending
    // in that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
