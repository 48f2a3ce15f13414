/*
 * Binds three TextViews of the message_item_invite_add_family layout under a ConstraintLayout
 * root. inflate builds the tree and calls bind, which searches for add_family_result, family_name
 * and invite_add_family_title in that order and builds the instance only when all three are found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class MessageItemInviteAddFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addFamilyResult;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final TextView inviteAddFamilyTitle;

  private MessageItemInviteAddFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addFamilyResult, @NonNull TextView familyName,
      @NonNull TextView inviteAddFamilyTitle) {
    this.rootView = rootView;
    this.addFamilyResult = addFamilyResult;
    this.familyName = familyName;
    this.inviteAddFamilyTitle = inviteAddFamilyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemInviteAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemInviteAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, then attaches only on request; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.message_item_invite_add_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemInviteAddFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path with id still naming that view, skipping the
    // remaining searches.
    missingId: {
      id = R.id.add_family_result;
      TextView addFamilyResult = ViewBindings.findChildViewById(rootView, id);
      if (addFamilyResult == null) {
        break missingId;
      }

      id = R.id.family_name;
      TextView familyName = ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.invite_add_family_title;
      TextView inviteAddFamilyTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteAddFamilyTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MessageItemInviteAddFamilyBinding((ConstraintLayout) rootView, addFamilyResult,
          familyName, inviteAddFamilyTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
