/*
 * Wraps the item_game_career_proficiency layout in a holder with typed references to its two image
 * views. inflate builds the view tree and passes its root to bind, and bind can also be called on
 * a view inflated elsewhere. bind returns a holder only when both children are found; otherwise it
 * throws and names the missing id.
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

/**
 * Only the private constructor sets the fields, and only bind calls it, so every instance holds
 * non-null views.
 */
public final class ItemGameCareerProficiencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGameIcon;

  @NonNull
  public final ImageView imgGameLevel;

  private ItemGameCareerProficiencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGameIcon, @NonNull ImageView imgGameLevel) {
    this.rootView = rootView;
    this.imgGameIcon = imgGameIcon;
    this.imgGameLevel = imgGameLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCareerProficiencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCareerProficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflated root as the return value while parent, if given, still
    // supplies layout params; the addView below performs any requested attachment.
    View root = inflater.inflate(R.layout.item_game_career_proficiency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCareerProficiencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, and id still holds the lookup that failed; for
    // example, if img_game_icon resolves but img_game_level does not, the message names
    // img_game_level.
    missingId: {
      id = R.id.img_game_icon;
      ImageView imgGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGameIcon == null) {
        break missingId;
      }

      id = R.id.img_game_level;
      ImageView imgGameLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgGameLevel == null) {
        break missingId;
      }

      return new ItemGameCareerProficiencyBinding((ConstraintLayout) rootView, imgGameIcon,
          imgGameLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
