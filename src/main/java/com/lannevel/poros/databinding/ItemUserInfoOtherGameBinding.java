/*
 * Binds the item_user_info_other_game layout, whose ConstraintLayout root holds a single
 * RecyclerView. The inflate methods produce the root and hand it to bind, which throws a
 * NullPointerException naming rv_game_other if that view is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemUserInfoOtherGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGameOther;

  private ItemUserInfoOtherGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGameOther) {
    this.rootView = rootView;
    this.rvGameOther = rvGameOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoOtherGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the root is attached afterwards only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_info_other_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoOtherGameBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, the exception below is thrown.
    int id;
    missingId: {
      id = R.id.rv_game_other;
      RecyclerView rvGameOther = ViewBindings.findChildViewById(rootView, id);
      if (rvGameOther == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ItemUserInfoOtherGameBinding((ConstraintLayout) rootView, rvGameOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
