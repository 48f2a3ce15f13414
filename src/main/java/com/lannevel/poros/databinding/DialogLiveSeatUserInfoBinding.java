/*
 * Binds the dialog_live_seat_user_info layout, whose ConstraintLayout root holds a nested
 * ConstraintLayout, a LinearLayout, two image views and five text views. inflate creates the view
 * tree and passes it to bind. bind finds the nine children by id in declaration order and builds
 * the binding only if every one is present. Callers then read the public fields directly; the root
 * is reachable only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogLiveSeatUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeaveMic;

  /**
   * Bound as a LinearLayout, so the element with id cl_list must be a LinearLayout or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout clList;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView. findChildViewById searches
   * the root's children, not the root itself, so the root could not satisfy this id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivWinterDressTag;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserCharm;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView userLevelTv;

  /**
   * Private, so every instance comes from bind with all nine children already confirmed non-null.
   */
  private DialogLiveSeatUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLeaveMic, @NonNull LinearLayout clList, @NonNull ConstraintLayout content,
      @NonNull ImageView ivUserHead, @NonNull ImageView ivWinterDressTag,
      @NonNull TextView tvUserAge, @NonNull TextView tvUserCharm, @NonNull TextView tvUserNickname,
      @NonNull TextView userLevelTv) {
    this.rootView = rootView;
    this.btnLeaveMic = btnLeaveMic;
    this.clList = clList;
    this.content = content;
    this.ivUserHead = ivUserHead;
    this.ivWinterDressTag = ivWinterDressTag;
    this.tvUserAge = tvUserAge;
    this.tvUserCharm = tvUserCharm;
    this.tvUserNickname = tvUserNickname;
    this.userLevelTv = userLevelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSeatUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSeatUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent only supplies layout params, and attachment is left
    // to the next step.
    View root = inflater.inflate(R.layout.dialog_live_seat_user_info, parent, false);
    // attachToParent true with a null parent throws at addView, so callers asking for attachment
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSeatUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from btn_leave_mic to user_level_tv. id is updated before each lookup, so a break
    // leaves it naming the first missing view, and later views are never looked up.
    missingId: {
      id = R.id.btn_leave_mic;
      TextView btnLeaveMic = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveMic == null) {
        break missingId;
      }

      id = R.id.cl_list;
      LinearLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_winter_dress_tag;
      ImageView ivWinterDressTag = ViewBindings.findChildViewById(rootView, id);
      if (ivWinterDressTag == null) {
        break missingId;
      }

      id = R.id.tv_user_age;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_user_charm;
      TextView tvUserCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCharm == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.user_level_tv;
      TextView userLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelTv == null) {
        break missingId;
      }

      // Casting the root here means a layout whose root is not a ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new DialogLiveSeatUserInfoBinding((ConstraintLayout) rootView, btnLeaveMic, clList,
          content, ivUserHead, ivWinterDressTag, tvUserAge, tvUserCharm, tvUserNickname,
          userLevelTv);
    }
    // Converts the failed id to its resource name so the exception message names the view instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
