/*
 * Gives typed access to the game competition tab layout: a SmartRefreshLayout, a
 * GameCompetitionListView and an ImageView, all found by ID under a ConstraintLayout root. inflate
 * creates the tree from R.layout.fragment_tab_game_competition and forwards its root to bind. bind
 * checks each child in order and either builds the binding or throws NullPointerException naming
 * the missing ID.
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
import com.lannevel.porostwo.business.main.gamecompetition.view.GameCompetitionListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabGameCompetitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GameCompetitionListView rvCompetitions;

  /**
   * Typed as ImageView, so the assignment in bind throws ClassCastException if the view with ID
   * tv_rules is a TextView or any other type that is not an ImageView.
   */
  @NonNull
  public final ImageView tvRules;

  private FragmentTabGameCompetitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull GameCompetitionListView rvCompetitions,
      @NonNull ImageView tvRules) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvCompetitions = rvCompetitions;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabGameCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabGameCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_game_competition, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabGameCompetitionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_competitions;
      // The generic lookup is cast to the declared type, so the view with this ID must be a
      // GameCompetitionListView or a subclass of it.
      GameCompetitionListView rvCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (rvCompetitions == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      ImageView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      return new FragmentTabGameCompetitionBinding((ConstraintLayout) rootView, refreshLayout,
          rvCompetitions, tvRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
