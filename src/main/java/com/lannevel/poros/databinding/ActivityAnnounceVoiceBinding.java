/*
 * Holds typed references to the views of the activity_announce_voice layout, so callers don't have
 * to look up ids repeatedly. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up each of the 29 child ids in a fixed order and constructs the binding only
 * when every one is found; otherwise it throws an exception naming the first missing id. Fields
 * are final and set once, and getRoot returns the same ConstraintLayout root that bind received.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.view.AnnounceProgressView;
import com.lannevel.porostwo.business.live.view.AnnounceVoiceInputView;
import com.lannevel.porostwo.business.live.view.VoiceAnnounceView;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind passes only
 * views it has checked for null. Every public field is therefore non-null for the life of the
 * binding.
 */
public final class ActivityAnnounceVoiceBinding implements ViewBinding {
  /**
   * Top element of the inflated layout, exposed through getRoot. It is typed as ConstraintLayout
   * because bind casts the root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnnounceProgressView announceProgress;

  @NonNull
  public final ConstraintLayout clAnnounceTop;

  @NonNull
  public final ConstraintLayout clVoiceContainer;

  @NonNull
  public final AnnounceVoiceInputView input;

  @NonNull
  public final View inputMask;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivNetStatus;

  @NonNull
  public final LinearLayout llNetStatus;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar pbPlayer;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final ImageView showAitMsg;

  @NonNull
  public final ImageView showLastestMsg;

  @NonNull
  public final TextView tvAnnounceLight;

  @NonNull
  public final TextView tvNetStatus;

  @NonNull
  public final TextView tvRoomMemberCnt;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final VoiceAnnounceView voiceAnchor;

  @NonNull
  public final VoiceAnnounceView voiceBoy;

  @NonNull
  public final VoiceAnnounceView voiceGirl;

  /**
   * First of eight VoiceAnnounceView fields numbered 1 to 8, each bound to the matching
   * voice_pos_N id. They share their type with voiceAnchor, voiceBoy and voiceGirl, so only the
   * field a caller picks tells these views apart.
   */
  @NonNull
  public final VoiceAnnounceView voicePos1;

  @NonNull
  public final VoiceAnnounceView voicePos2;

  @NonNull
  public final VoiceAnnounceView voicePos3;

  @NonNull
  public final VoiceAnnounceView voicePos4;

  @NonNull
  public final VoiceAnnounceView voicePos5;

  @NonNull
  public final VoiceAnnounceView voicePos6;

  @NonNull
  public final VoiceAnnounceView voicePos7;

  @NonNull
  public final VoiceAnnounceView voicePos8;

  /**
   * Only stores its arguments. The argument order must match the call in bind exactly: eleven
   * neighbouring parameters are VoiceAnnounceView, so swapping two of them would still compile but
   * bind the wrong views.
   */
  private ActivityAnnounceVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnounceProgressView announceProgress, @NonNull ConstraintLayout clAnnounceTop,
      @NonNull ConstraintLayout clVoiceContainer, @NonNull AnnounceVoiceInputView input,
      @NonNull View inputMask, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivNetStatus, @NonNull LinearLayout llNetStatus,
      @NonNull LinearLayout llTitle, @NonNull ProgressBar pbPlayer,
      @NonNull RecyclerView rvMessageList, @NonNull ImageView showAitMsg,
      @NonNull ImageView showLastestMsg, @NonNull TextView tvAnnounceLight,
      @NonNull TextView tvNetStatus, @NonNull TextView tvRoomMemberCnt,
      @NonNull TextView tvRoomName, @NonNull VoiceAnnounceView voiceAnchor,
      @NonNull VoiceAnnounceView voiceBoy, @NonNull VoiceAnnounceView voiceGirl,
      @NonNull VoiceAnnounceView voicePos1, @NonNull VoiceAnnounceView voicePos2,
      @NonNull VoiceAnnounceView voicePos3, @NonNull VoiceAnnounceView voicePos4,
      @NonNull VoiceAnnounceView voicePos5, @NonNull VoiceAnnounceView voicePos6,
      @NonNull VoiceAnnounceView voicePos7, @NonNull VoiceAnnounceView voicePos8) {
    this.rootView = rootView;
    this.announceProgress = announceProgress;
    this.clAnnounceTop = clAnnounceTop;
    this.clVoiceContainer = clVoiceContainer;
    this.input = input;
    this.inputMask = inputMask;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivNetStatus = ivNetStatus;
    this.llNetStatus = llNetStatus;
    this.llTitle = llTitle;
    this.pbPlayer = pbPlayer;
    this.rvMessageList = rvMessageList;
    this.showAitMsg = showAitMsg;
    this.showLastestMsg = showLastestMsg;
    this.tvAnnounceLight = tvAnnounceLight;
    this.tvNetStatus = tvNetStatus;
    this.tvRoomMemberCnt = tvRoomMemberCnt;
    this.tvRoomName = tvRoomName;
    this.voiceAnchor = voiceAnchor;
    this.voiceBoy = voiceBoy;
    this.voiceGirl = voiceGirl;
    this.voicePos1 = voicePos1;
    this.voicePos2 = voicePos2;
    this.voicePos3 = voicePos3;
    this.voicePos4 = voicePos4;
    this.voicePos5 = voicePos5;
    this.voicePos6 = voicePos6;
    this.voicePos7 = voicePos7;
    this.voicePos8 = voicePos8;
  }

  /**
   * Satisfies ViewBinding by returning the root instance that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout_* attributes get no LayoutParams and the
   * view stays detached. This is the same as calling the three-argument form with null and false.
   */
  @NonNull
  public static ActivityAnnounceVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the inflater uses parent only
    // to build the root's LayoutParams. Attaching happens below through addView, and the same root
    // object then goes to bind.
    View root = inflater.inflate(R.layout.activity_announce_voice, parent, false);
    // attachToParent needs a non-null parent: with parent null and attachToParent true,
    // parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from inflate or one the caller inflated some other way. rootView must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException. Each child found must
   * also have its field's view type, or the typed assignment throws ClassCastException.
   */
  @NonNull
  public static ActivityAnnounceVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and only the first absent id is reported. For example, if both
    // iv_back and iv_bg are missing, the break happens with id set to R.id.iv_back, and iv_bg is
    // never looked up.
    missingId: {
      id = R.id.announce_progress;
      AnnounceProgressView announceProgress = ViewBindings.findChildViewById(rootView, id);
      if (announceProgress == null) {
        break missingId;
      }

      id = R.id.cl_announce_top;
      ConstraintLayout clAnnounceTop = ViewBindings.findChildViewById(rootView, id);
      if (clAnnounceTop == null) {
        break missingId;
      }

      id = R.id.cl_voice_container;
      ConstraintLayout clVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceContainer == null) {
        break missingId;
      }

      id = R.id.input;
      AnnounceVoiceInputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_mask;
      View inputMask = ViewBindings.findChildViewById(rootView, id);
      if (inputMask == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_net_status;
      ImageView ivNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNetStatus == null) {
        break missingId;
      }

      id = R.id.ll_net_status;
      LinearLayout llNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (llNetStatus == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pb_player;
      ProgressBar pbPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayer == null) {
        break missingId;
      }

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.show_ait_msg;
      ImageView showAitMsg = ViewBindings.findChildViewById(rootView, id);
      if (showAitMsg == null) {
        break missingId;
      }

      id = R.id.show_lastest_msg;
      ImageView showLastestMsg = ViewBindings.findChildViewById(rootView, id);
      if (showLastestMsg == null) {
        break missingId;
      }

      id = R.id.tv_announce_light;
      TextView tvAnnounceLight = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceLight == null) {
        break missingId;
      }

      id = R.id.tv_net_status;
      TextView tvNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetStatus == null) {
        break missingId;
      }

      id = R.id.tv_room_member_cnt;
      TextView tvRoomMemberCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberCnt == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The three named VoiceAnnounceView lookups come before the eight numbered ones, so a
      // missing voice_anchor is reported ahead of any missing voice_pos_N.
      id = R.id.voice_anchor;
      VoiceAnnounceView voiceAnchor = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnchor == null) {
        break missingId;
      }

      id = R.id.voice_boy;
      VoiceAnnounceView voiceBoy = ViewBindings.findChildViewById(rootView, id);
      if (voiceBoy == null) {
        break missingId;
      }

      id = R.id.voice_girl;
      VoiceAnnounceView voiceGirl = ViewBindings.findChildViewById(rootView, id);
      if (voiceGirl == null) {
        break missingId;
      }

      id = R.id.voice_pos_1;
      VoiceAnnounceView voicePos1 = ViewBindings.findChildViewById(rootView, id);
      if (voicePos1 == null) {
        break missingId;
      }

      id = R.id.voice_pos_2;
      VoiceAnnounceView voicePos2 = ViewBindings.findChildViewById(rootView, id);
      if (voicePos2 == null) {
        break missingId;
      }

      id = R.id.voice_pos_3;
      VoiceAnnounceView voicePos3 = ViewBindings.findChildViewById(rootView, id);
      if (voicePos3 == null) {
        break missingId;
      }

      id = R.id.voice_pos_4;
      VoiceAnnounceView voicePos4 = ViewBindings.findChildViewById(rootView, id);
      if (voicePos4 == null) {
        break missingId;
      }

      id = R.id.voice_pos_5;
      VoiceAnnounceView voicePos5 = ViewBindings.findChildViewById(rootView, id);
      if (voicePos5 == null) {
        break missingId;
      }

      id = R.id.voice_pos_6;
      VoiceAnnounceView voicePos6 = ViewBindings.findChildViewById(rootView, id);
      if (voicePos6 == null) {
        break missingId;
      }

      id = R.id.voice_pos_7;
      VoiceAnnounceView voicePos7 = ViewBindings.findChildViewById(rootView, id);
      if (voicePos7 == null) {
        break missingId;
      }

      id = R.id.voice_pos_8;
      VoiceAnnounceView voicePos8 = ViewBindings.findChildViewById(rootView, id);
      if (voicePos8 == null) {
        break missingId;
      }

      // Reached only after all 29 lookups returned non-null views.
      return new ActivityAnnounceVoiceBinding((ConstraintLayout) rootView, announceProgress,
          clAnnounceTop, clVoiceContainer, input, inputMask, ivBack, ivBg, ivNetStatus, llNetStatus,
          llTitle, pbPlayer, rvMessageList, showAitMsg, showLastestMsg, tvAnnounceLight,
          tvNetStatus, tvRoomMemberCnt, tvRoomName, voiceAnchor, voiceBoy, voiceGirl, voicePos1,
          voicePos2, voicePos3, voicePos4, voicePos5, voicePos6, voicePos7, voicePos8);
    }
    // Converts the numeric id into its full resource name, which includes package, type and entry,
    // so the message says which view the layout lacks instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever holds a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
