/*
 * Binds the item_sud_game_result layout, a ConstraintLayout root holding an avatar image and the
 * cup count, name and rank texts. The inflate overloads create the root, optionally add it to a
 * parent, and pass it to bind. bind checks the four children in order, throwing with the first
 * missing id. It then stores the root twice, once as the private rootView and once as the public
 * root field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemSudGameResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final AppCompatTextView cupCountTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView rankTv;

  /**
   * This is the same object as rootView, exposed publicly because the layout's root carries an id,
   * so callers can use either.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemSudGameResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull AppCompatTextView cupCountTv,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView rankTv,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.cupCountTv = cupCountTv;
    this.nameTv = nameTv;
    this.rankTv = rankTv;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSudGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSudGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own ConstraintLayout, not the
    // parent. bind relies on this for its cast.
    View root = inflater.inflate(R.layout.item_sud_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSudGameResultBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Order here is avatar, cup count, name, then rank. If both name_tv and rank_tv are missing,
    // only name_tv is reported because the break happens at the first null.
    missingId: {
      id = R.id.avatar_iv;
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.cup_count_tv;
      AppCompatTextView cupCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cupCountTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      AppCompatTextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      // The root needs no lookup since it is the view passed in; the cast fails with
      // ClassCastException if that view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemSudGameResultBinding((ConstraintLayout) rootView, avatarIv, cupCountTv, nameTv,
          rankTv, root);
    }
    // This is reached only through a break, so id always holds one of the four child ids checked
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
