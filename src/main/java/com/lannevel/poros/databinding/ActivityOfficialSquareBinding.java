/*
 * Wraps the views of the official-square layout in typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up five required children and passes them, with the root
 * LinearLayout, to the private constructor. Callers read the public final fields afterwards. A
 * tree that lacks any required ID fails inside bind, so a half-filled binding is never returned.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityOfficialSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlListEmpty;

  @NonNull
  public final RecyclerView rvRoomList;

  @NonNull
  public final TextView tvHowDeclare;

  private ActivityOfficialSquareBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlListEmpty, @NonNull RecyclerView rvRoomList,
      @NonNull TextView tvHowDeclare) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rlListEmpty = rlListEmpty;
    this.rvRoomList = rvRoomList;
    this.tvHowDeclare = tvHowDeclare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the inflated root, which bind needs; attaching is then done by
    // hand. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_official_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialSquareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // This ID is read from a different R class than the other four, so the back icon in the
      // layout must carry that class's iv_back value.
      id = com.sobot.chat.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_list_empty;
      RelativeLayout rlListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlListEmpty == null) {
        break missingId;
      }

      id = R.id.rv_room_list;
      RecyclerView rvRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomList == null) {
        break missingId;
      }

      id = R.id.tv_how_declare;
      TextView tvHowDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvHowDeclare == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root that is not a LinearLayout
      // throws ClassCastException here instead of a missing-ID error.
      return new ActivityOfficialSquareBinding((LinearLayout) rootView, clTitle, ivBack,
          rlListEmpty, rvRoomList, tvHowDeclare);
    }
    // id still holds the lookup that failed. For example, if cl_title is found but iv_back is not,
    // the message ends with that view's resource name, such as package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
