/*
 * Inflates fragment_cp_day_gif_list and holds its ConstraintLayout root and one RecyclerView. Both
 * inflate overloads end in bind, which finds the RecyclerView by ID under the root. bind then
 * either builds the holder or throws a NullPointerException with that ID's name when the view is
 * absent.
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

public final class FragmentCpDayGifListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null after binding, but nothing here sets an adapter or layout manager on it; callers
   * supply both.
   */
  @NonNull
  public final RecyclerView recyclerList;

  private FragmentCpDayGifListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpDayGifListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpDayGifListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cp_day_gif_list, parent, false);
    // This is reached only when attachToParent is true, in which case parent must be non-null;
    // addView appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpDayGifListBinding bind(@NonNull View rootView) {
    // The ID of the last looked-up view is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      return new FragmentCpDayGifListBinding((ConstraintLayout) rootView, recyclerList);
    }
    // Only one lookup can break out of the block, so this message always names the recyclerList
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
