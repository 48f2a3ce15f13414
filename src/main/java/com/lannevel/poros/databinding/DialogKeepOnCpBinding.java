/*
 * Maps the dialog_keep_on_cp layout onto typed view fields. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up five children by id and either wraps them in a new
 * immutable instance or throws, naming the first id it could not find.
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

public final class DialogKeepOnCpBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView goOnTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ImageView topIv;

  private DialogKeepOnCpBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView cancelTv, @NonNull TextView goOnTv, @NonNull TextView tipTv,
      @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.bg = bg;
    this.cancelTv = cancelTv;
    this.goOnTv = goOnTv;
    this.tipTv = tipTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeepOnCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeepOnCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only lends layout params. The addView
    // below does the attaching, so attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_keep_on_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeepOnCpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.go_on_tv;
      TextView goOnTv = ViewBindings.findChildViewById(rootView, id);
      if (goOnTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, which is what lets every field be @NonNull.
      return new DialogKeepOnCpBinding((ConstraintLayout) rootView, bg, cancelTv, goOnTv, tipTv,
          topIv);
    }
    // Example: bg is found but cancel_tv is absent, so id still holds R.id.cancel_tv. The message
    // names it as package:id/cancel_tv, even if tip_tv is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
