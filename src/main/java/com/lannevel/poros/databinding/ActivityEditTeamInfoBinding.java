/*
 * Gives typed access to the seven required children of the activity_edit_team_info layout: a
 * CustomHeader, an EditText, three ImageViews and two TextViews. inflate creates the tree without
 * attaching it during inflation, adds it to the parent if asked, then calls bind. bind checks each
 * id in a fixed order and stops at the first missing one, throwing with that id's resource name.
 * Otherwise it passes all the views and the ConstraintLayout root to the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityEditTeamInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeader cbHead;

  @NonNull
  public final EditText etTeam;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private and unchecked: it trusts bind to have rejected every null before calling it.
   */
  private ActivityEditTeamInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeader cbHead, @NonNull EditText etTeam, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivChoose, @NonNull ImageView ivDelete, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.cbHead = cbHead;
    this.etTeam = etTeam;
    this.ivAlbum = ivAlbum;
    this.ivChoose = ivChoose;
    this.ivDelete = ivDelete;
    this.tvSubmit = tvSubmit;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned root is always the layout's
    // own root and never the parent.
    View root = inflater.inflate(R.layout.activity_edit_team_info, parent, false);
    // A true flag with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTeamInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break below skips the return, leaving id set to the view that was not found.
    missingId: {
      id = R.id.cb_head;
      CustomHeader cbHead = ViewBindings.findChildViewById(rootView, id);
      if (cbHead == null) {
        break missingId;
      }

      // Example: if cb_head resolves but et_team does not, id is R.id.et_team when the break runs,
      // and the four later ids are never checked.
      id = R.id.et_team;
      EditText etTeam = ViewBindings.findChildViewById(rootView, id);
      if (etTeam == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityEditTeamInfoBinding((ConstraintLayout) rootView, cbHead, etTeam, ivAlbum,
          ivChoose, ivDelete, tvSubmit, tvTitle1);
    }
    // The message carries the full resource name, such as one ending in id/et_team, rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
