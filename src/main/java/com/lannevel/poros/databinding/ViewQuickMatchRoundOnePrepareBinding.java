/*
 * Binds the single ImageView with id iv_timer from the view_quick_match_round_one_prepare layout
 * to the field ivTimer. inflate adds the layout to the given parent and binds that parent, so
 * getRoot then returns the parent. bind throws a NullPointerException carrying the resource name
 * if iv_timer cannot be found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewQuickMatchRoundOnePrepareBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTimer;

  private ViewQuickMatchRoundOnePrepareBinding(@NonNull View rootView, @NonNull ImageView ivTimer) {
    this.rootView = rootView;
    this.ivTimer = ivTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickMatchRoundOnePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_quick_match_round_one_prepare, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuickMatchRoundOnePrepareBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_timer;
      // If a view with this id exists but is not an ImageView, the cast of the generic result
      // fails with ClassCastException rather than taking the missing-view path.
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      return new ViewQuickMatchRoundOnePrepareBinding(rootView, ivTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
