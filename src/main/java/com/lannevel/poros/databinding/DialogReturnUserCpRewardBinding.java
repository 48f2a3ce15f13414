/*
 * Binds the dialog_return_user_cp_reward layout, holding ten views: a background, close icon,
 * description, go-room text, ring image, ring name and value, a Space, tip text and top image.
 * inflate creates the layout and passes its root to bind. bind looks each view up in declaration
 * order and stops at the first absent one, so a caller gets either every field set or an exception
 * naming that view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class DialogReturnUserCpRewardBinding implements ViewBinding {
  /**
   * Root from bind, exposed through getRoot; the ten public fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView goRoomTv;

  @NonNull
  public final ImageView ringIv;

  @NonNull
  public final TextView ringNameTv;

  @NonNull
  public final TextView ringValueTv;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ImageView topIv;

  private DialogReturnUserCpRewardBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView closeIv, @NonNull TextView descTv, @NonNull TextView goRoomTv,
      @NonNull ImageView ringIv, @NonNull TextView ringNameTv, @NonNull TextView ringValueTv,
      @NonNull Space space, @NonNull TextView tipTv, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.bg = bg;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.goRoomTv = goRoomTv;
    this.ringIv = ringIv;
    this.ringNameTv = ringNameTv;
    this.ringValueTv = ringValueTv;
    this.space = space;
    this.tipTv = tipTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnUserCpRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no container-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnUserCpRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root rather
    // than the parent. bind depends on that, because it searches below this view and casts it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_return_user_cp_reward, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and a layout missing several views reports only the first one in
   * this order; for example, without both descTv and tipTv, the message names descTv's resource.
   */
  @NonNull
  public static DialogReturnUserCpRewardBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131362062;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = 2131362585;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = 2131362838;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = 2131363474;
      TextView goRoomTv = ViewBindings.findChildViewById(rootView, id);
      if (goRoomTv == null) {
        break missingId;
      }

      id = 2131366031;
      ImageView ringIv = ViewBindings.findChildViewById(rootView, id);
      if (ringIv == null) {
        break missingId;
      }

      id = 2131366032;
      TextView ringNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ringNameTv == null) {
        break missingId;
      }

      id = 2131366034;
      TextView ringValueTv = ViewBindings.findChildViewById(rootView, id);
      if (ringValueTv == null) {
        break missingId;
      }

      // The Space is resolved through R.id.space like the others and is required just the same; a
      // missing spacer aborts the whole bind.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = 2131367252;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = 2131367322;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // Construction happens only after all ten lookups succeed, so no partially filled binding
      // escapes.
      return new DialogReturnUserCpRewardBinding((ConstraintLayout) rootView, bg, closeIv, descTv,
          goRoomTv, ringIv, ringNameTv, ringValueTv, space, tipTv, topIv);
    }
    // id still holds the value set just before the failing lookup because each step assigns id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
