/*
 * Binds the fragment_game_competition_top layout, which holds a SmartRefreshLayout and a
 * GameCompetitionRankingListView under a ConstraintLayout root. inflate creates the tree and calls
 * bind. bind finds the two views by ID in order, failing on the first one absent. The binding
 * keeps the references fixed for the life of that tree.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.gamecompetition.view.GameCompetitionRankingListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGameCompetitionTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GameCompetitionRankingListView rvRankings;

  /**
   * Reached only from bind after both lookups succeed, so both fields are non-null.
   */
  private FragmentGameCompetitionTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull GameCompetitionRankingListView rvRankings) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRankings = rvRankings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCompetitionTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCompetitionTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. When attachToParent is true the
    // root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_game_competition_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCompetitionTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // refreshLayout is checked first, so with both views missing the error names refreshLayout.
      // The lookup searches every descendant of the root, so rv_rankings is found even if it is
      // nested inside the refresh layout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_rankings;
      // The found view is cast to GameCompetitionRankingListView, so a view with this ID but
      // another class throws ClassCastException.
      GameCompetitionRankingListView rvRankings = ViewBindings.findChildViewById(rootView, id);
      if (rvRankings == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentGameCompetitionTopBinding((ConstraintLayout) rootView, refreshLayout,
          rvRankings);
    }
    // getResourceName converts the integer ID that failed into its package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
