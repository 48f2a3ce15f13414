/*
 * Exposes the seven child views of the live_room_violation_dialog layout as final fields: a close
 * image, a JQTextView confirm control, description, scope and title texts, and two plain Views.
 * Both inflate methods funnel into bind, which resolves ids in a fixed order under the root. It
 * then constructs the binding with all seven views or throws an exception naming the first one
 * missing. Once built, the binding holds the same view instances for its lifetime.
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
import com.lannevel.porostwo.widgets.JQTextView;

public final class LiveRoomViolationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final JQTextView confirmTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView scopeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Plain View, so any view type the layout declares under v_bg passes the lookup.
   */
  @NonNull
  public final View vBg;

  private LiveRoomViolationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull JQTextView confirmTv, @NonNull TextView descTv,
      @NonNull View line, @NonNull TextView scopeTv, @NonNull TextView titleTv,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.descTv = descTv;
    this.line = line;
    this.scopeTv = scopeTv;
    this.titleTv = titleTv;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomViolationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomViolationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching happens through addView
    // below, so the layout's own root goes to bind.
    View root = inflater.inflate(R.layout.live_room_violation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomViolationDialogBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order close_iv, confirm_tv, desc_tv, line, scope_tv, title_tv,
    // v_bg; the first null result skips the constructor call and goes to the exception code.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      JQTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // Unlike the other ids here, line is read from another package's R class, so the layout's
      // view must use that same id value.
      id = com.sobot.chat.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.scope_tv;
      TextView scopeTv = ViewBindings.findChildViewById(rootView, id);
      if (scopeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // every child was found.
      return new LiveRoomViolationDialogBinding((ConstraintLayout) rootView, closeIv, confirmTv,
          descTv, line, scopeTv, titleTv, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
