/*
 * Inflates or wraps the item_cp_question_select_cp layout and keeps typed references to two
 * ImageViews, boy and girl, and four TextViews. Both inflate overloads finish in bind, which looks
 * up the six IDs under the root in declaration order. bind calls the private constructor only when
 * all are found. A missing child ends the lookup at once, and a NullPointerException reports that
 * child's resource name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCpQuestionSelectCpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boy;

  @NonNull
  public final ImageView girl;

  @NonNull
  public final TextView boyNickName;

  @NonNull
  public final TextView girlNickName;

  @NonNull
  public final TextView inviteBoy;

  @NonNull
  public final TextView inviteGirl;

  private ItemCpQuestionSelectCpBinding(@NonNull LinearLayout rootView, @NonNull ImageView boy,
      @NonNull ImageView girl, @NonNull TextView boyNickName, @NonNull TextView girlNickName,
      @NonNull TextView inviteBoy, @NonNull TextView inviteGirl) {
    this.rootView = rootView;
    this.boy = boy;
    this.girl = girl;
    this.boyNickName = boyNickName;
    this.girlNickName = girlNickName;
    this.inviteBoy = inviteBoy;
    this.inviteGirl = inviteGirl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpQuestionSelectCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpQuestionSelectCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater uses parent only to build layout params; attaching
    // is left to addView.
    View root = inflater.inflate(R.layout.item_cp_question_select_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpQuestionSelectCpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets which ID is reported: a root lacking both boy and invite_girl reports
      // boy.
      id = R.id.boy;
      ImageView boy = ViewBindings.findChildViewById(rootView, id);
      if (boy == null) {
        break missingId;
      }

      id = R.id.girl;
      ImageView girl = ViewBindings.findChildViewById(rootView, id);
      if (girl == null) {
        break missingId;
      }

      id = R.id.boy_nick_name;
      TextView boyNickName = ViewBindings.findChildViewById(rootView, id);
      if (boyNickName == null) {
        break missingId;
      }

      id = R.id.girl_nick_name;
      TextView girlNickName = ViewBindings.findChildViewById(rootView, id);
      if (girlNickName == null) {
        break missingId;
      }

      id = R.id.invite_boy;
      TextView inviteBoy = ViewBindings.findChildViewById(rootView, id);
      if (inviteBoy == null) {
        break missingId;
      }

      // Last lookup; passing it means every required child exists.
      id = R.id.invite_girl;
      TextView inviteGirl = ViewBindings.findChildViewById(rootView, id);
      if (inviteGirl == null) {
        break missingId;
      }

      return new ItemCpQuestionSelectCpBinding((LinearLayout) rootView, boy, girl, boyNickName,
          girlNickName, inviteBoy, inviteGirl);
    }
    // Builds the message from id, which the break left holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
