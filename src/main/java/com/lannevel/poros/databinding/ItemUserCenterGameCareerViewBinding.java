/*
 * Binds the four child views of item_user_center_game_career_view, a ConstraintLayout holding a
 * RecyclerView and three TextViews. inflate creates the tree and passes its root to bind. bind
 * looks up each child by ID and returns a binding only when all four are present, throwing
 * otherwise. The fields then give direct access to those views with no further lookups.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemUserCenterGameCareerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCareer;

  @NonNull
  public final RecyclerView careerList;

  @NonNull
  public final TextView textCareerTitle;

  @NonNull
  public final TextView textEmptyTip;

  private ItemUserCenterGameCareerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCareer, @NonNull RecyclerView careerList,
      @NonNull TextView textCareerTitle, @NonNull TextView textEmptyTip) {
    this.rootView = rootView;
    this.btnCareer = btnCareer;
    this.careerList = careerList;
    this.textCareerTitle = textCareerTitle;
    this.textEmptyTip = textEmptyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCenterGameCareerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached and its root layout attributes are
    // not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterGameCareerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the returned view is the layout root that bind expects;
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_user_center_game_career_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCenterGameCareerViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still set to the missing view.
    int id;
    // If more than one child is missing, only the first in this order, starting at btnCareer, ends
    // up in the exception.
    missingId: {
      id = R.id.btnCareer;
      TextView btnCareer = ViewBindings.findChildViewById(rootView, id);
      if (btnCareer == null) {
        break missingId;
      }

      id = R.id.careerList;
      RecyclerView careerList = ViewBindings.findChildViewById(rootView, id);
      if (careerList == null) {
        break missingId;
      }

      id = R.id.textCareerTitle;
      TextView textCareerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCareerTitle == null) {
        break missingId;
      }

      id = R.id.textEmptyTip;
      TextView textEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyTip == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemUserCenterGameCareerViewBinding((ConstraintLayout) rootView, btnCareer,
          careerList, textCareerTitle, textEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
