/*
 * Binds the view_cp_zone_achievement layout, a LinearLayout root holding a header
 * ConstraintLayout, a HorizontalRecyclerView from the app's widgets package and a text view. Both
 * inflate methods end in bind, which returns the binding only when all three children exist.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.HorizontalRecyclerView;

public final class ViewCpZoneAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Declared as the custom HorizontalRecyclerView, so the view under rv_achieve must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final HorizontalRecyclerView rvAchieve;

  @NonNull
  public final TextView tvMore;

  private ViewCpZoneAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull HorizontalRecyclerView rvAchieve,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.rvAchieve = rvAchieve;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent, if any, only supplies the root's layout params.
    // A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_cp_zone_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneAchievementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.rv_achieve;
      HorizontalRecyclerView rvAchieve = ViewBindings.findChildViewById(rootView, id);
      if (rvAchieve == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. A missing child never reaches this line, because
      // each lookup breaks out first.
      return new ViewCpZoneAchievementBinding((LinearLayout) rootView, clHead, rvAchieve, tvMore);
    }
    // id still holds the failed lookup, so the message names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
