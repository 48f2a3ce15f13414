/*
 * Inflates dialog_new_invite_back_award and binds seven children of its ConstraintLayout root: an
 * InviteBackAwardListView, four ImageViews and two TextViews. inflate creates the view tree and
 * hands its root to bind. bind resolves every child by ID before calling the private constructor.
 * A missing ID ends in a NullPointerException, so the fields are filled only when all seven views
 * exist.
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
import com.lannevel.porostwo.business.mine.view.InviteBackAwardListView;

public final class DialogNewInviteBackAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * awardListView is typed as InviteBackAwardListView, so the view at award_list_view must be that
   * class or a subclass for the assignment to succeed.
   */
  @NonNull
  public final InviteBackAwardListView awardListView;

  /**
   * btnGet is held as an ImageView, so only ImageView methods are reachable through this field
   * without a cast.
   */
  @NonNull
  public final ImageView btnGet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRedValue;

  private DialogNewInviteBackAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull InviteBackAwardListView awardListView, @NonNull ImageView btnGet,
      @NonNull ImageView ivClose, @NonNull ImageView ivRed, @NonNull ImageView ivTitle,
      @NonNull TextView tvHint, @NonNull TextView tvRedValue) {
    this.rootView = rootView;
    this.awardListView = awardListView;
    this.btnGet = btnGet;
    this.ivClose = ivClose;
    this.ivRed = ivRed;
    this.ivTitle = ivTitle;
    this.tvHint = tvHint;
    this.tvRedValue = tvRedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewInviteBackAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewInviteBackAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back instead of the parent; when
    // attachToParent is true, the root is then added to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_new_invite_back_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewInviteBackAwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn_get is absent, the award_list_view lookup succeeds, id becomes R.id.btn_get, the
    // block is left, and the exception reports btn_get; later IDs are never checked.
    missingId: {
      id = R.id.award_list_view;
      InviteBackAwardListView awardListView = ViewBindings.findChildViewById(rootView, id);
      if (awardListView == null) {
        break missingId;
      }

      id = R.id.btn_get;
      ImageView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_red_value;
      TextView tvRedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRedValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups return views; the cast still fails if the layout's
      // top-level view is not a ConstraintLayout.
      return new DialogNewInviteBackAwardBinding((ConstraintLayout) rootView, awardListView, btnGet,
          ivClose, ivRed, ivTitle, tvHint, tvRedValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
