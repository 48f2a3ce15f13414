/*
 * Binds the activity_family_can_invite_user_list layout: an empty-state TextView, a CustomHeader,
 * a RecyclerView and a search EditText, all below a ConstraintLayout root. The inflate overloads
 * inflate the layout and hand its root to bind, which can also be called on an existing hierarchy.
 * bind looks up four children by id in order and throws a NullPointerException naming the first
 * one not found. The llContainer field is not looked up: bind fills it with the root itself, so it
 * and getRoot return the same object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityFamilyCanInviteUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  /**
   * CustomHeader is a class in this project; bind only requires that the view under the header id
   * be an instance of it.
   */
  @NonNull
  public final CustomHeader header;

  @NonNull
  public final RecyclerView inviteRv;

  /**
   * Holds the same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final EditText searchEt;

  private ActivityFamilyCanInviteUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTv, @NonNull CustomHeader header, @NonNull RecyclerView inviteRv,
      @NonNull ConstraintLayout llContainer, @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.header = header;
    this.inviteRv = inviteRv;
    this.llContainer = llContainer;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyCanInviteUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays unattached and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyCanInviteUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_family_can_invite_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyCanInviteUserListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.header;
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.invite_rv;
      RecyclerView inviteRv = ViewBindings.findChildViewById(rootView, id);
      if (inviteRv == null) {
        break missingId;
      }

      // The root view itself is the container.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      // search_et is looked up after the container step, so it is reported only when the three
      // earlier children are all present.
      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // rootView and llContainer are passed as the same object; the cast runs after every lookup
      // has succeeded.
      return new ActivityFamilyCanInviteUserListBinding((ConstraintLayout) rootView, emptyTv,
          header, inviteRv, llContainer, searchEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
