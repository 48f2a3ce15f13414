/*
 * Binds the layout dialog_family_speaking_box_failed to ten typed child references, among them a
 * RecyclerView named member and several TextViews. Construction always goes through bind: either
 * directly on an existing view, or via an inflate overload that inflates the layout first. bind
 * checks the ten ids in a fixed order and fails fast on the first absent one, so callers can use
 * every public field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFamilySpeakingBoxFailedBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot exposes it so the caller can install the whole layout at
   * once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomDesc;

  @NonNull
  public final ImageView box;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView disableTime;

  @NonNull
  public final TextView failTitle;

  @NonNull
  public final TextView failedDesc;

  @NonNull
  public final RecyclerView member;

  @NonNull
  public final TextView memberTitle;

  private DialogFamilySpeakingBoxFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomDesc, @NonNull ImageView box, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView disableTime, @NonNull TextView failTitle, @NonNull TextView failedDesc,
      @NonNull RecyclerView member, @NonNull TextView memberTitle) {
    this.rootView = rootView;
    this.bottomDesc = bottomDesc;
    this.box = box;
    this.close = close;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.disableTime = disableTime;
    this.failTitle = failTitle;
    this.failedDesc = failedDesc;
    this.member = member;
    this.memberTitle = memberTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilySpeakingBoxFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilySpeakingBoxFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the addView call below
    // does the attaching; this keeps the return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_family_speaking_box_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilySpeakingBoxFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any of the ten checks jump straight to the shared error path, with id
    // set just before each lookup. If only failedDesc is absent, the first seven lookups succeed
    // and id is R.id.failedDesc when control exits.
    missingId: {
      id = R.id.bottomDesc;
      TextView bottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomDesc == null) {
        break missingId;
      }

      id = R.id.box;
      ImageView box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.disable_time;
      TextView disableTime = ViewBindings.findChildViewById(rootView, id);
      if (disableTime == null) {
        break missingId;
      }

      id = R.id.failTitle;
      TextView failTitle = ViewBindings.findChildViewById(rootView, id);
      if (failTitle == null) {
        break missingId;
      }

      id = R.id.failedDesc;
      TextView failedDesc = ViewBindings.findChildViewById(rootView, id);
      if (failedDesc == null) {
        break missingId;
      }

      // The lookup's generic return type is inferred from this declaration, so the found view is
      // cast to RecyclerView on assignment and a different widget class under this id fails there.
      id = R.id.member;
      RecyclerView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.memberTitle;
      TextView memberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      // Only reached once all ten children are non-null; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new DialogFamilySpeakingBoxFailedBinding((ConstraintLayout) rootView, bottomDesc, box,
          close, confirm, contentLayout, disableTime, failTitle, failedDesc, member, memberTitle);
    }
    // Converts whichever id was set last into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
