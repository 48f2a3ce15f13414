/*
 * Holds typed references to the views of the activity_cp_live layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and end in bind. bind looks
 * up each required child by id in a fixed order and passes them all to the private constructor, so
 * a binding exists only when every view was found. The first id that cannot be found ends the
 * lookups and is reported by resource name in a NullPointerException. getRoot hands back the
 * top-level RelativeLayout that bind received.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * Immutable once built: every field is final and set once in the constructor, and none can be null
 * because bind checks each view before construction.
 */
public final class ActivityCpLiveBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCpLiveDesc;

  @NonNull
  public final ImageView ivCpLiveCover;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final NestedScrollView nestView;

  @NonNull
  public final CheckBox privacyPolicyCb;

  @NonNull
  public final ConstraintLayout privacyPolicyCl;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final RecyclerView rcvRoomSwitch;

  @NonNull
  public final RelativeLayout startLayout;

  @NonNull
  public final TextView stopRoom;

  @NonNull
  public final View titleLine;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView tvCpLiveDescCount;

  @NonNull
  public final TextView tvMeetingDec;

  @NonNull
  public final TextView tvRoomDescription;

  @NonNull
  public final TextView tvStartCpLive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Private so that instances only come from bind, which supplies every argument as a found,
   * non-null view; the parameters follow the field order.
   */
  private ActivityCpLiveBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCpLiveDesc,
      @NonNull ImageView ivCpLiveCover, @NonNull ImageView ivLeft, @NonNull ImageView ivUserHead,
      @NonNull LinearLayout llStart, @NonNull TextView loadingTv, @NonNull NestedScrollView nestView,
      @NonNull CheckBox privacyPolicyCb, @NonNull ConstraintLayout privacyPolicyCl,
      @NonNull TextView privacyPolicyTv, @NonNull RecyclerView rcvRoomSwitch,
      @NonNull RelativeLayout startLayout, @NonNull TextView stopRoom, @NonNull View titleLine,
      @NonNull RelativeLayout titleRl, @NonNull TextView tvCpLiveDescCount,
      @NonNull TextView tvMeetingDec, @NonNull TextView tvRoomDescription,
      @NonNull TextView tvStartCpLive, @NonNull TextView tvTitle, @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.etCpLiveDesc = etCpLiveDesc;
    this.ivCpLiveCover = ivCpLiveCover;
    this.ivLeft = ivLeft;
    this.ivUserHead = ivUserHead;
    this.llStart = llStart;
    this.loadingTv = loadingTv;
    this.nestView = nestView;
    this.privacyPolicyCb = privacyPolicyCb;
    this.privacyPolicyCl = privacyPolicyCl;
    this.privacyPolicyTv = privacyPolicyTv;
    this.rcvRoomSwitch = rcvRoomSwitch;
    this.startLayout = startLayout;
    this.stopRoom = stopRoom;
    this.titleLine = titleLine;
    this.titleRl = titleRl;
    this.tvCpLiveDescCount = tvCpLiveDescCount;
    this.tvMeetingDec = tvMeetingDec;
    this.tvRoomDescription = tvRoomDescription;
    this.tvStartCpLive = tvStartCpLive;
    this.tvTitle = tvTitle;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to create layout params for the root,
   * and the root stays detached.
   */
  @NonNull
  public static ActivityCpLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attachToParent is false so the inflater can create layout
    // params for the root from it. Attach is always false here so the returned view is the
    // layout's own root rather than the parent; attaching, if asked, is done by hand below.
    View root = inflater.inflate(R.layout.activity_cp_live, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a RelativeLayout containing every
   * id below. ViewBindings.findChildViewById searches the children of rootView rather than
   * matching rootView itself.
   */
  @NonNull
  public static ActivityCpLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in the order of the ids below, so when several views are missing only the first
    // is reported; if both ll_start and tv_title are absent, the message names ll_start.
    missingId: {
      id = R.id.et_cp_live_desc;
      EditText etCpLiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (etCpLiveDesc == null) {
        break missingId;
      }

      id = R.id.iv_cp_live_cover;
      ImageView ivCpLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCpLiveCover == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.nestView;
      NestedScrollView nestView = ViewBindings.findChildViewById(rootView, id);
      if (nestView == null) {
        break missingId;
      }

      id = R.id.privacy_policy_cb;
      CheckBox privacyPolicyCb = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCb == null) {
        break missingId;
      }

      id = R.id.privacy_policy_cl;
      ConstraintLayout privacyPolicyCl = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCl == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.rcv_room_switch;
      RecyclerView rcvRoomSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rcvRoomSwitch == null) {
        break missingId;
      }

      id = R.id.start_layout;
      RelativeLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.stop_room;
      TextView stopRoom = ViewBindings.findChildViewById(rootView, id);
      if (stopRoom == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.tv_cp_live_desc_count;
      TextView tvCpLiveDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCpLiveDescCount == null) {
        break missingId;
      }

      id = R.id.tv_meeting_dec;
      TextView tvMeetingDec = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDec == null) {
        break missingId;
      }

      id = R.id.tv_room_description;
      TextView tvRoomDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDescription == null) {
        break missingId;
      }

      id = R.id.tv_start_cp_live;
      TextView tvStartCpLive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCpLive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a RelativeLayout, even after all children were found.
      return new ActivityCpLiveBinding((RelativeLayout) rootView, etCpLiveDesc, ivCpLiveCover,
          ivLeft, ivUserHead, llStart, loadingTv, nestView, privacyPolicyCb, privacyPolicyCl,
          privacyPolicyTv, rcvRoomSwitch, startLayout, stopRoom, titleLine, titleRl,
          tvCpLiveDescCount, tvMeetingDec, tvRoomDescription, tvStartCpLive, tvTitle, tvUserNickname);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName turns it
    // into a package:type/entry name, for example one ending in id/et_cp_live_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
