/*
 * Holds typed references to the views of the dialog_hit_golden_result layout, whose root is a
 * LinearLayout. Both inflate methods build the layout and pass its root to bind. bind looks up
 * seven required children by id in a fixed order. It either returns a binding holding all of them
 * or throws, naming the first one it could not find. Callers show getRoot and fill the public
 * fields; the binding keeps no other state.
 */
package com.lannevel.libsprite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.libsprite.R;

public final class DialogHitGoldenResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivResult;

  /**
   * Private, so instances come only from bind after every view has been found; no field is ever
   * null.
   */
  private DialogHitGoldenResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull TextView tvTimer, @NonNull TextView tvTopTitle,
      @NonNull ImageView ivTitle, @NonNull ImageView ivBg, @NonNull ImageView ivResult) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTimer = tvTimer;
    this.tvTopTitle = tvTopTitle;
    this.ivTitle = ivTitle;
    this.ivBg = ivBg;
    this.ivResult = ivResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHitGoldenResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHitGoldenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, so the binding wraps the layout's own
    // root rather than the parent. The parent is still passed so its layout params are applied.
    View root = inflater.inflate(R.layout.dialog_hit_golden_result, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHitGoldenResultBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the missing view.
    int id;
    // Every break jumps past the return to the exception below; the block can only end by
    // returning or breaking.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      return new DialogHitGoldenResultBinding((LinearLayout) rootView, tvConfirm, tvTitle, tvTimer,
          tvTopTitle, ivTitle, ivBg, ivResult);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_timer is reported
    // with id/tv_timer at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
