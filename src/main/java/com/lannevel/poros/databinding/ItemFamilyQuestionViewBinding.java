/*
 * Wraps one inflated question-item layout and exposes its six child views as final fields, so
 * callers read views without repeated lookups. Callers can inflate the layout through the inflate
 * overloads, which hand the new root to bind, or pass an existing root straight to bind. bind
 * looks up each child in a fixed order and builds the instance only when all are found. Otherwise
 * it throws, so a constructed binding never holds a null view.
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

public final class ItemFamilyQuestionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fromAvatarIv;

  @NonNull
  public final TextView fromNameView;

  @NonNull
  public final TextView questionView;

  @NonNull
  public final ImageView toAvatarIv;

  @NonNull
  public final TextView toNameView;

  @NonNull
  public final TextView wen;

  /**
   * Private, so bind is the only way in, and every argument has already been checked for null.
   */
  private ItemFamilyQuestionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fromAvatarIv, @NonNull TextView fromNameView,
      @NonNull TextView questionView, @NonNull ImageView toAvatarIv, @NonNull TextView toNameView,
      @NonNull TextView wen) {
    this.rootView = rootView;
    this.fromAvatarIv = fromAvatarIv;
    this.fromNameView = fromNameView;
    this.questionView = questionView;
    this.toAvatarIv = toAvatarIv;
    this.toNameView = toNameView;
    this.wen = wen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which is the view to place in a container or list.
    return rootView;
  }

  @NonNull
  public static ItemFamilyQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is always false here. With true, inflate would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_family_question_view, parent, false);
    // If attachToParent is true and parent is null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyQuestionViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // names the view that was not found. For example, if question_view is absent, id holds
    // R.id.question_view and the three lookups after it never run.
    missingId: {
      id = R.id.from_avatar_iv;
      ImageView fromAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (fromAvatarIv == null) {
        break missingId;
      }

      id = R.id.from_name_view;
      TextView fromNameView = ViewBindings.findChildViewById(rootView, id);
      if (fromNameView == null) {
        break missingId;
      }

      id = R.id.question_view;
      TextView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.to_avatar_iv;
      ImageView toAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (toAvatarIv == null) {
        break missingId;
      }

      id = R.id.to_name_view;
      TextView toNameView = ViewBindings.findChildViewById(rootView, id);
      if (toNameView == null) {
        break missingId;
      }

      id = R.id.wen;
      TextView wen = ViewBindings.findChildViewById(rootView, id);
      if (wen == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when all six children exist.
      return new ItemFamilyQuestionViewBinding((ConstraintLayout) rootView, fromAvatarIv,
          fromNameView, questionView, toAvatarIv, toNameView, wen);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
