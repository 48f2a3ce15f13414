/*
 * Binds a ConstraintLayout row with two ImageViews and five TextViews to typed public fields.
 * inflate inflates the row layout and passes the root to bind. bind looks up the seven children in
 * field order and throws a NullPointerException naming the first one it cannot find, so a returned
 * binding never has a null field.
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

public final class FamilyRankItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final ImageView resultView;

  @NonNull
  public final TextView scoreDescView;

  @NonNull
  public final TextView scoreNumView;

  /**
   * Private, so every instance comes from bind after all seven lookups have passed.
   */
  private FamilyRankItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarView, @NonNull TextView countView, @NonNull TextView nameView,
      @NonNull TextView numberView, @NonNull ImageView resultView,
      @NonNull TextView scoreDescView, @NonNull TextView scoreNumView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.countView = countView;
    this.nameView = nameView;
    this.numberView = numberView;
    this.resultView = resultView;
    this.scoreDescView = scoreDescView;
    this.scoreNumView = scoreNumView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRankItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyRankItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. The addView below
    // attaches the row when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.family_rank_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRankItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before checking, so leaving the labeled block leaves id on the
    // first missing child. With avatar_view, count_view and name_view present but number_view
    // absent, the message names number_view.
    missingId: {
      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.number_view;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.result_view;
      ImageView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.score_desc_view;
      TextView scoreDescView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDescView == null) {
        break missingId;
      }

      id = R.id.score_num_view;
      TextView scoreNumView = ViewBindings.findChildViewById(rootView, id);
      if (scoreNumView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes the lookups but fails this cast with
      // ClassCastException.
      return new FamilyRankItemViewBinding((ConstraintLayout) rootView, avatarView, countView,
          nameView, numberView, resultView, scoreDescView, scoreNumView);
    }
    // Reached only through a break, because the block otherwise returns. The resource name of id
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
