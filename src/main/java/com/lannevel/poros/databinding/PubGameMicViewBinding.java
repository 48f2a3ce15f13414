/*
 * Wraps R.layout.pub_game_mic_view, a ConstraintLayout root holding one RecyclerView,
 * pubGameMicListView. The inflate methods create the tree and pass it to bind, which returns a
 * binding only once the RecyclerView has been found below the root.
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

public final class PubGameMicViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only exposed child; this class sets nothing on it, so adapter and items are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView pubGameMicListView;

  private PubGameMicViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pubGameMicListView) {
    this.rootView = rootView;
    this.pubGameMicListView = pubGameMicListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubGameMicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubGameMicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null here and attachToParent is false, so no
    // addView happens and the root is returned detached.
    View root = inflater.inflate(R.layout.pub_game_mic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubGameMicViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.pub_game_mic_list_view;
      RecyclerView pubGameMicListView = ViewBindings.findChildViewById(rootView, id);
      if (pubGameMicListView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new PubGameMicViewBinding((ConstraintLayout) rootView, pubGameMicListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
