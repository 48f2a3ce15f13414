/*
 * Binds a small ConstraintLayout entry with two ImageViews and two TextViews to typed fields.
 * inflate reads R.layout.family_pk_record_top_item and hands the root to bind. bind finds all four
 * children before building the binding and otherwise throws a NullPointerException naming the
 * first one missing.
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

public final class PelvoTroRecordTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView topName;

  @NonNull
  public final TextView topScore;

  private PelvoTroRecordTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView topIcon, @NonNull TextView topName,
      @NonNull TextView topScore) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.topIcon = topIcon;
    this.topName = topName;
    this.topScore = topScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelvoTroRecordTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelvoTroRecordTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout params. parent must be
    // non-null when attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.family_pk_record_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelvoTroRecordTopItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If avatar and top_icon are found but top_name is not, the
    // message names top_name and top_score is never looked up.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.top_name;
      TextView topName = ViewBindings.findChildViewById(rootView, id);
      if (topName == null) {
        break missingId;
      }

      id = R.id.top_score;
      TextView topScore = ViewBindings.findChildViewById(rootView, id);
      if (topScore == null) {
        break missingId;
      }

      // Only a ConstraintLayout root survives this cast; any other root class throws
      // ClassCastException.
      return new PelvoTroRecordTopItemBinding((ConstraintLayout) rootView, avatar, topIcon,
          topName, topScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
