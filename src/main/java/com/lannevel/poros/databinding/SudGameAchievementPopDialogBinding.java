/*
 * Inflates the achievement pop dialog layout, or wraps an existing view, and resolves four
 * required children: two JQTextView buttons, a description text and a tip image. Both inflate
 * overloads go through bind. bind checks the four ids in order and throws, naming the first absent
 * id, so a returned binding holds no null field.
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
import com.lannevel.porostwo.widgets.JQTextView;

public final class SudGameAchievementPopDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom JQTextView, so bind's generic lookup casts to that class and fails if the
   * layout puts another view type at this id.
   */
  @NonNull
  public final JQTextView cancelTv;

  @NonNull
  public final JQTextView confirmTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView imgTip;

  private SudGameAchievementPopDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull JQTextView cancelTv, @NonNull JQTextView confirmTv, @NonNull TextView descTv,
      @NonNull ImageView imgTip) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.descTv = descTv;
    this.imgTip = imgTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SudGameAchievementPopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SudGameAchievementPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is handled below so that bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.sud_game_achievement_pop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SudGameAchievementPopDialogBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // The lookup order matters only for the error: the first absent view, for example descTv when
    // cancelTv and confirmTv exist, sets the id that is reported.
    missingId: {
      id = 2131362371;
      JQTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = 2131362636;
      JQTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = 2131362838;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = 2131363788;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new SudGameAchievementPopDialogBinding((ConstraintLayout) rootView, cancelTv,
          confirmTv, descTv, imgTip);
    }
    // Resolves the numeric id to its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
