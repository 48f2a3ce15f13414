/*
 * Binds the dialog_church_host_order layout, holding a FrameLayout fl_accept and three text views:
 * tv_reject, tv_activity_time and tv_accept. inflate yields the tree and defers to bind. bind
 * checks the four IDs in order and builds the binding only if each is found under the root; a
 * missing view ends in a NullPointerException that names it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogChurchHostOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout, the only container among the bound views; the other three are TextViews.
   */
  @NonNull
  public final FrameLayout flAccept;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvAccept;

  private DialogChurchHostOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAccept, @NonNull TextView tvReject, @NonNull TextView tvActivityTime,
      @NonNull TextView tvAccept) {
    this.rootView = rootView;
    this.flAccept = flAccept;
    this.tvReject = tvReject;
    this.tvActivityTime = tvActivityTime;
    this.tvAccept = tvAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChurchHostOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChurchHostOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_church_host_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChurchHostOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_accept;
      // findChildViewById searches the root's descendants, not the root itself, so the root's own
      // ID cannot satisfy any of these lookups.
      FrameLayout flAccept = ViewBindings.findChildViewById(rootView, id);
      if (flAccept == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_activity_time;
      TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      // tv_accept is looked up separately from fl_accept and both must exist. If only tv_accept is
      // missing, the error names tv_accept.
      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      // The argument order mirrors the constructor: flAccept, tvReject, tvActivityTime, tvAccept.
      return new DialogChurchHostOrderBinding((LinearLayout) rootView, flAccept, tvReject,
          tvActivityTime, tvAccept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
