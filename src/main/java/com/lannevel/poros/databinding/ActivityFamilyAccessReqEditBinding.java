/*
 * Binds the activity_family_access_req_edit layout: a save button, a title bar, EditText fields
 * for role, team, type and user, their icons, and the ConstraintLayout containers and TextView
 * labels around them. The inflate overloads inflate that layout and pass its root to bind, and
 * bind can also be used alone on a hierarchy inflated elsewhere. bind resolves twenty-four
 * required children one after another and only then builds the instance through the private
 * constructor. One absent child stops the whole binding with a NullPointerException naming that
 * id, so every public field of a built instance refers to a view that was found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityFamilyAccessReqEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain TextView, so the view under btn_save may be any TextView subclass; a view of an
   * unrelated class under that id fails in bind with ClassCastException, not with the missing-id
   * error.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * The four EditText fields are held for reading and writing input; the binding never touches
   * their text itself.
   */
  @NonNull
  public final EditText etRole;

  @NonNull
  public final EditText etTeam;

  @NonNull
  public final EditText etType;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView icRole;

  @NonNull
  public final ImageView icTeam;

  @NonNull
  public final ImageView icType;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final ConstraintLayout roleConstraintLayout;

  @NonNull
  public final ConstraintLayout roleLayout;

  @NonNull
  public final ConstraintLayout teamLayout;

  @NonNull
  public final ConstraintLayout teamLineLayout;

  @NonNull
  public final TextView teamTitle;

  @NonNull
  public final TextView tvRoleTitle;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvUserChooseTitle;

  @NonNull
  public final ConstraintLayout typeLayout;

  @NonNull
  public final ConstraintLayout typeLineLayout;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final ConstraintLayout userConstraintLayout;

  @NonNull
  public final ConstraintLayout userLayout;

  private ActivityFamilyAccessReqEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSave, @NonNull ConstraintLayout clTitle, @NonNull EditText etRole,
      @NonNull EditText etTeam, @NonNull EditText etType, @NonNull EditText etUser,
      @NonNull ImageView icRole, @NonNull ImageView icTeam, @NonNull ImageView icType,
      @NonNull AppCompatImageView ivLeft, @NonNull ConstraintLayout roleConstraintLayout,
      @NonNull ConstraintLayout roleLayout, @NonNull ConstraintLayout teamLayout,
      @NonNull ConstraintLayout teamLineLayout, @NonNull TextView teamTitle,
      @NonNull TextView tvRoleTitle, @NonNull AppCompatTextView tvSearch,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvUserChooseTitle,
      @NonNull ConstraintLayout typeLayout, @NonNull ConstraintLayout typeLineLayout,
      @NonNull TextView typeTitle, @NonNull ConstraintLayout userConstraintLayout,
      @NonNull ConstraintLayout userLayout) {
    // The references are stored once and never looked up again, so if views are later removed from
    // or replaced in the hierarchy these fields still point at the old views.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clTitle = clTitle;
    this.etRole = etRole;
    this.etTeam = etTeam;
    this.etType = etType;
    this.etUser = etUser;
    this.icRole = icRole;
    this.icTeam = icTeam;
    this.icType = icType;
    this.ivLeft = ivLeft;
    this.roleConstraintLayout = roleConstraintLayout;
    this.roleLayout = roleLayout;
    this.teamLayout = teamLayout;
    this.teamLineLayout = teamLineLayout;
    this.teamTitle = teamTitle;
    this.tvRoleTitle = tvRoleTitle;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvUserChooseTitle = tvUserChooseTitle;
    this.typeLayout = typeLayout;
    this.typeLineLayout = typeLineLayout;
    this.typeTitle = typeTitle;
    this.userConstraintLayout = userConstraintLayout;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was handed to bind, so it is the hierarchy all the public fields
    // belong to.
    return rootView;
  }

  @NonNull
  public static ActivityFamilyAccessReqEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params stay unapplied until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyAccessReqEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root itself, which bind requires;
    // parent is still passed for layout params.
    View root = inflater.inflate(R.layout.activity_family_access_req_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyAccessReqEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, which decides the reported id when several
      // are absent: with both btn_save and user_layout missing, the message names btn_save.
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_role;
      EditText etRole = ViewBindings.findChildViewById(rootView, id);
      if (etRole == null) {
        break missingId;
      }

      id = R.id.et_team;
      EditText etTeam = ViewBindings.findChildViewById(rootView, id);
      if (etTeam == null) {
        break missingId;
      }

      id = R.id.et_type;
      EditText etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.ic_role;
      ImageView icRole = ViewBindings.findChildViewById(rootView, id);
      if (icRole == null) {
        break missingId;
      }

      id = R.id.ic_team;
      ImageView icTeam = ViewBindings.findChildViewById(rootView, id);
      if (icTeam == null) {
        break missingId;
      }

      id = R.id.ic_type;
      ImageView icType = ViewBindings.findChildViewById(rootView, id);
      if (icType == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.role_constraint_layout;
      ConstraintLayout roleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleConstraintLayout == null) {
        break missingId;
      }

      id = R.id.role_layout;
      ConstraintLayout roleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.team_layout;
      ConstraintLayout teamLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamLayout == null) {
        break missingId;
      }

      id = R.id.team_line_layout;
      ConstraintLayout teamLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamLineLayout == null) {
        break missingId;
      }

      id = R.id.team_title;
      TextView teamTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamTitle == null) {
        break missingId;
      }

      id = R.id.tv_role_title;
      TextView tvRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // tv_title, cl_title and iv_left are also bound in the other screens' bindings, but each
      // lookup searches only this root's descendants, so the same ids in other layouts do not
      // interfere.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_choose_title;
      TextView tvUserChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserChooseTitle == null) {
        break missingId;
      }

      id = R.id.type_layout;
      ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_line_layout;
      ConstraintLayout typeLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLineLayout == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.user_constraint_layout;
      ConstraintLayout userConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (userConstraintLayout == null) {
        break missingId;
      }

      id = R.id.user_layout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-four lookups succeed, so a missing child is
      // always reported before a wrong root class could raise ClassCastException.
      return new ActivityFamilyAccessReqEditBinding((ConstraintLayout) rootView, btnSave, clTitle,
          etRole, etTeam, etType, etUser, icRole, icTeam, icType, ivLeft, roleConstraintLayout,
          roleLayout, teamLayout, teamLineLayout, teamTitle, tvRoleTitle, tvSearch, tvTitle,
          tvUserChooseTitle, typeLayout, typeLineLayout, typeTitle, userConstraintLayout,
          userLayout);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into a
    // name of the form package:id/et_team when et_team is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
