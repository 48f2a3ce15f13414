/*
 * Exposes the four children of the layout_unique_cp_score_day layout as final fields: an
 * ImageView, two TextViews and a plain View under a ConstraintLayout root. Inflation and lookup
 * are split so a view tree can be bound without inflating. inflate only produces the tree and
 * delegates to bind, which does all the id checks.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LayoutUniqueCpScoreDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvScore;

  /**
   * vLine is kept as a plain View, so the layout may use any view type for it.
   */
  @NonNull
  public final View vLine;

  private LayoutUniqueCpScoreDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeart, @NonNull TextView tvDate, @NonNull TextView tvScore,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
    this.tvDate = tvDate;
    this.tvScore = tvScore;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUniqueCpScoreDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUniqueCpScoreDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_unique_cp_score_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUniqueCpScoreDayBinding bind(@NonNull View rootView) {
    // Lookups run iv_heart, tv_date, tv_score, v_line. If tv_score is missing, id holds tv_score
    // at the break and the message names it, whether or not v_line exists.
    int id;
    missingId: {
      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; a different root type fails with
      // ClassCastException instead of the missing-view message.
      return new LayoutUniqueCpScoreDayBinding((ConstraintLayout) rootView, ivHeart, tvDate,
          tvScore, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
