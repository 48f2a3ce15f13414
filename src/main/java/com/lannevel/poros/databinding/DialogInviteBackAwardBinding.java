/*
 * Wraps the dialog_invite_back_award layout: a custom InviteBackAwardListView, three ImageViews
 * and a Space, all under a ConstraintLayout root. inflate creates the tree and passes its root to
 * bind, which finds each child by ID and builds the binding through its private constructor. When
 * any child is absent, bind throws instead, giving the resource name of that ID. Each instance
 * holds references into a single inflated tree and shares no state with others.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.view.InviteBackAwardListView;

public final class DialogInviteBackAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the custom list type, so the view at this ID has to be of that class; the
   * generic result of findChildViewById is cast to it on assignment in bind.
   */
  @NonNull
  public final InviteBackAwardListView awardListView;

  @NonNull
  public final ImageView btnGet;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTitle;

  /**
   * A Space from androidx.legacy occupies room in the layout without drawing anything.
   */
  @NonNull
  public final Space spaceButton;

  private DialogInviteBackAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull InviteBackAwardListView awardListView, @NonNull ImageView btnGet,
      @NonNull ImageView ivBg, @NonNull ImageView ivTitle, @NonNull Space spaceButton) {
    this.rootView = rootView;
    this.awardListView = awardListView;
    this.btnGet = btnGet;
    this.ivBg = ivBg;
    this.ivTitle = ivTitle;
    this.spaceButton = spaceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBackAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added by addView when attachToParent is true, in
   * which case parent must not be null.
   */
  @NonNull
  public static DialogInviteBackAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite_back_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBackAwardBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found decides the message, because id is assigned before each lookup. If
    // awardListView and btnGet resolve but ivBg does not, the exception names the ivBg ID.
    missingId: {
      id = 2131362014;
      InviteBackAwardListView awardListView = ViewBindings.findChildViewById(rootView, id);
      if (awardListView == null) {
        break missingId;
      }

      id = 2131362233;
      ImageView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = 2131363940;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = 2131364243;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.spaceButton;
      Space spaceButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceButton == null) {
        break missingId;
      }

      // Construction happens only on the success path, and the cast demands a ConstraintLayout
      // root.
      return new DialogInviteBackAwardBinding((ConstraintLayout) rootView, awardListView, btnGet,
          ivBg, ivTitle, spaceButton);
    }
    // Turns the stored ID into its resource entry name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
