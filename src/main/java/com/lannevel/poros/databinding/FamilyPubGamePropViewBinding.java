/*
 * Binds a layout of three ImageViews under a ConstraintLayout root to typed public fields. The
 * inflate overloads inflate the layout and pass its root to bind. A caller that already holds an
 * inflated root can call bind directly. bind looks up every child before the object is built, so a
 * returned binding never holds a null view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FamilyPubGamePropViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adventure;

  @NonNull
  public final ImageView familyPubDiceView;

  @NonNull
  public final ImageView sincere;

  private FamilyPubGamePropViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adventure, @NonNull ImageView familyPubDiceView,
      @NonNull ImageView sincere) {
    this.rootView = rootView;
    this.adventure = adventure;
    this.familyPubDiceView = familyPubDiceView;
    this.sincere = sincere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyPubGamePropViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyPubGamePropViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only shapes the root's layout params and the root
    // is not attached here. Attaching happens below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.family_pub_game_prop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyPubGamePropViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the last id looked up, so a break leaves it naming the first missing child. With
      // adventure found and family_pub_dice_view absent, the exception names family_pub_dice_view.
      id = R.id.adventure;
      ImageView adventure = ViewBindings.findChildViewById(rootView, id);
      if (adventure == null) {
        break missingId;
      }

      id = R.id.family_pub_dice_view;
      ImageView familyPubDiceView = ViewBindings.findChildViewById(rootView, id);
      if (familyPubDiceView == null) {
        break missingId;
      }

      id = R.id.sincere;
      ImageView sincere = ViewBindings.findChildViewById(rootView, id);
      if (sincere == null) {
        break missingId;
      }

      return new FamilyPubGamePropViewBinding((ConstraintLayout) rootView, adventure,
          familyPubDiceView, sincere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
