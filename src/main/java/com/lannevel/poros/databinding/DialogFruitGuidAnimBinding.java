/*
 * Gives typed access to the animContainer FrameLayout and the animView FruitGuidAnimView inside
 * the dialog_fruit_guid_anim layout, under its ConstraintLayout root. Both inflate methods inflate
 * that layout and pass its root to bind, which looks up the two children in order and throws
 * naming the first one missing; otherwise the three references are stored in final fields.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.game.partner.widget.FruitGuidAnimView;

public final class DialogFruitGuidAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animContainer;

  @NonNull
  public final FruitGuidAnimView animView;

  private DialogFruitGuidAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animContainer, @NonNull FruitGuidAnimView animView) {
    this.rootView = rootView;
    this.animContainer = animContainer;
    this.animView = animView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFruitGuidAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFruitGuidAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fruit_guid_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFruitGuidAnimBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so the exception can name the missing view.
    int id;
    // If animContainer is present but animView is not, the first check passes, id is reassigned,
    // the second check breaks, and the exception names animView.
    missingId: {
      id = 2131361934;
      FrameLayout animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer == null) {
        break missingId;
      }

      id = 2131361936;
      // The generic lookup result is cast to FruitGuidAnimView on assignment, so a view with this
      // ID that is of another class throws ClassCastException here.
      FruitGuidAnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      return new DialogFruitGuidAnimBinding((ConstraintLayout) rootView, animContainer, animView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
