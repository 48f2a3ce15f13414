/*
 * Turns the activity_live_voice layout into one object with thirty-three public typed view
 * references plus the private root. The inflate methods build the tree and hand it to bind. bind
 * looks up each required view by id in a fixed order and stops at the first one that is absent,
 * reporting it by resource name in a NullPointerException. When every view is found, bind calls
 * the private constructor, which only stores the references. llContainer is not looked up: it is
 * the root cast to ConstraintLayout, so it is the same object getRoot returns.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.activity.widget.ActivityIconListView;
import com.lannevel.porostwo.business.activity.widget.BabySealView;
import com.lannevel.porostwo.business.announce.view.ChurchEntranceView;
import com.lannevel.porostwo.business.announce.view.ChurchPartyStatusView;
import com.lannevel.porostwo.business.family.view.JoinUnionTipView;
import com.lannevel.porostwo.business.live.star.StarView;
import com.lannevel.porostwo.business.live.tencent.view.LiveVoiceInputView;
import com.lannevel.porostwo.business.belrilor.view.AnnounceTaskEntranceView;
import com.lannevel.porostwo.business.belrilor.view.BelriLorEntranceView;
import com.lannevel.porostwo.widgets.AvKitCpLoveValueFloatView;
import com.lannevel.porostwo.widgets.CpBenefitsFloatView;
import com.lannevel.porostwo.widgets.LiveRoomTitleView;
import com.lannevel.porostwo.widgets.LuckyPrivilegeFloatView;

public final class ActivityLiveVoiceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It holds the same instance as llContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivityIconListView activityEnter;

  @NonNull
  public final AnnounceTaskEntranceView announceTaskEntrance;

  @NonNull
  public final BabySealView babySealView;

  @NonNull
  public final ChurchEntranceView churchEntrance;

  @NonNull
  public final ChurchPartyStatusView churchPartyStatus;

  @NonNull
  public final ConstraintLayout clCpRankOnly;

  @NonNull
  public final RelativeLayout clMemberLayout;

  @NonNull
  public final CpBenefitsFloatView cpBenefitsFloat;

  @NonNull
  public final AvKitCpLoveValueFloatView cpLoveValueFloat;

  @NonNull
  public final ImageView feedbackView;

  @NonNull
  public final FrameLayout flHitGoldenTiger;

  /**
   * A Guideline is a ConstraintLayout helper, but it is still a View with an id, so bind finds and
   * null-checks it like any other child.
   */
  @NonNull
  public final Guideline glRoomEntranceTop;

  /**
   * A Group is also a helper View. bind looks it up by id like the rest, and it must exist or
   * binding fails.
   */
  @NonNull
  public final Group gpPack;

  @NonNull
  public final LiveVoiceInputView input;

  @NonNull
  public final View inputMask;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCpPack;

  @NonNull
  public final ImageView ivCpRankOnly;

  @NonNull
  public final ImageView ivDataCard;

  @NonNull
  public final JoinUnionTipView joinUnionTip;

  /**
   * Holds the root view itself, not a child found by id. If the layout's root stops being a
   * ConstraintLayout, bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  /**
   * Filled from the view whose id is lucky_gift_entrance. Searching the layout for this field's
   * own name will not find that view.
   */
  @NonNull
  public final BelriLorEntranceView belriLorEntrance;

  @NonNull
  public final LuckyPrivilegeFloatView luckyPrivilegeFloat;

  @NonNull
  public final ImageView memberOne;

  @NonNull
  public final ImageView memberThree;

  @NonNull
  public final ImageView memberTwo;

  @NonNull
  public final FragmentContainerView roomFragmentContainer;

  @NonNull
  public final StarView starView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final LiveRoomTitleView titleView;

  @NonNull
  public final TextView tvIvCpRankOnly;

  @NonNull
  public final TextView tvMemberNumber;

  @NonNull
  public final TextView tvPackTime;

  /**
   * Only stores the references it is given. bind is its only caller and null-checks every child
   * first, so none of these fields is ever null after construction.
   */
  private ActivityLiveVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityIconListView activityEnter,
      @NonNull AnnounceTaskEntranceView announceTaskEntrance,
      @NonNull BabySealView babySealView, @NonNull ChurchEntranceView churchEntrance,
      @NonNull ChurchPartyStatusView churchPartyStatus,
      @NonNull ConstraintLayout clCpRankOnly, @NonNull RelativeLayout clMemberLayout,
      @NonNull CpBenefitsFloatView cpBenefitsFloat,
      @NonNull AvKitCpLoveValueFloatView cpLoveValueFloat, @NonNull ImageView feedbackView,
      @NonNull FrameLayout flHitGoldenTiger, @NonNull Guideline glRoomEntranceTop,
      @NonNull Group gpPack, @NonNull LiveVoiceInputView input, @NonNull View inputMask,
      @NonNull ImageView ivBackground, @NonNull ImageView ivCpPack,
      @NonNull ImageView ivCpRankOnly, @NonNull ImageView ivDataCard,
      @NonNull JoinUnionTipView joinUnionTip, @NonNull ConstraintLayout llContainer,
      @NonNull BelriLorEntranceView belriLorEntrance,
      @NonNull LuckyPrivilegeFloatView luckyPrivilegeFloat, @NonNull ImageView memberOne,
      @NonNull ImageView memberThree, @NonNull ImageView memberTwo,
      @NonNull FragmentContainerView roomFragmentContainer, @NonNull StarView starView,
      @NonNull ConstraintLayout titleLayout, @NonNull LiveRoomTitleView titleView,
      @NonNull TextView tvIvCpRankOnly, @NonNull TextView tvMemberNumber,
      @NonNull TextView tvPackTime) {
    this.rootView = rootView;
    this.activityEnter = activityEnter;
    this.announceTaskEntrance = announceTaskEntrance;
    this.babySealView = babySealView;
    this.churchEntrance = churchEntrance;
    this.churchPartyStatus = churchPartyStatus;
    this.clCpRankOnly = clCpRankOnly;
    this.clMemberLayout = clMemberLayout;
    this.cpBenefitsFloat = cpBenefitsFloat;
    this.cpLoveValueFloat = cpLoveValueFloat;
    this.feedbackView = feedbackView;
    this.flHitGoldenTiger = flHitGoldenTiger;
    this.glRoomEntranceTop = glRoomEntranceTop;
    this.gpPack = gpPack;
    this.input = input;
    this.inputMask = inputMask;
    this.ivBackground = ivBackground;
    this.ivCpPack = ivCpPack;
    this.ivCpRankOnly = ivCpRankOnly;
    this.ivDataCard = ivDataCard;
    this.joinUnionTip = joinUnionTip;
    this.llContainer = llContainer;
    this.belriLorEntrance = belriLorEntrance;
    this.luckyPrivilegeFloat = luckyPrivilegeFloat;
    // The three member views are stored in the order one, three, two, matching the parameter list,
    // and bind passes them in that same order. All three are ImageView, so reordering only one
    // side would still compile but silently swap two of them.
    this.memberOne = memberOne;
    this.memberThree = memberThree;
    this.memberTwo = memberTwo;
    this.roomFragmentContainer = roomFragmentContainer;
    this.starView = starView;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
    this.tvIvCpRankOnly = tvIvCpRankOnly;
    this.tvMemberNumber = tvMemberNumber;
    this.tvPackTime = tvPackTime;
  }

  /**
   * Returns the top-level view that the activity or parent shows. Every field in this binding is a
   * descendant of it or the root itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static ActivityLiveVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the root, so attaching happens only in
    // the branch below. The parent still gives the root its layout params when it is not null.
    View root = inflater.inflate(R.layout.activity_live_voice, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every id checked below, as the
   * activity_live_voice root is. Any other view makes bind either throw the missing-view exception
   * or fail on the cast.
   */
  @NonNull
  public static ActivityLiveVoiceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // The labeled block lets the first failed lookup jump straight to the error code. Each step
    // stores its id before searching, so after a break, id holds the view that failed. For
    // example, if baby_seal_view is absent, the activity_enter and announce_task_entrance checks
    // have passed, id holds R.id.baby_seal_view, and no later lookup runs.
    missingId: {
      id = R.id.activity_enter;
      // findChildViewById searches the root's descendants and returns its result as the type
      // inferred from the assignment. A view that has this id but a different class fails with a
      // ClassCastException here, not through the null branch.
      ActivityIconListView activityEnter = ViewBindings.findChildViewById(rootView, id);
      if (activityEnter == null) {
        break missingId;
      }

      id = R.id.announce_task_entrance;
      AnnounceTaskEntranceView announceTaskEntrance = ViewBindings.findChildViewById(rootView, id);
      if (announceTaskEntrance == null) {
        break missingId;
      }

      id = R.id.baby_seal_view;
      BabySealView babySealView = ViewBindings.findChildViewById(rootView, id);
      if (babySealView == null) {
        break missingId;
      }

      id = R.id.church_entrance;
      ChurchEntranceView churchEntrance = ViewBindings.findChildViewById(rootView, id);
      if (churchEntrance == null) {
        break missingId;
      }

      id = R.id.church_party_status;
      ChurchPartyStatusView churchPartyStatus = ViewBindings.findChildViewById(rootView, id);
      if (churchPartyStatus == null) {
        break missingId;
      }

      id = R.id.cl_cp_rank_only;
      ConstraintLayout clCpRankOnly = ViewBindings.findChildViewById(rootView, id);
      if (clCpRankOnly == null) {
        break missingId;
      }

      id = R.id.cl_member_layout;
      RelativeLayout clMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMemberLayout == null) {
        break missingId;
      }

      id = R.id.cp_benefits_float;
      CpBenefitsFloatView cpBenefitsFloat = ViewBindings.findChildViewById(rootView, id);
      if (cpBenefitsFloat == null) {
        break missingId;
      }

      id = R.id.cp_love_value_float;
      AvKitCpLoveValueFloatView cpLoveValueFloat = ViewBindings.findChildViewById(rootView, id);
      if (cpLoveValueFloat == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      ImageView feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.fl_hit_golden_tiger;
      FrameLayout flHitGoldenTiger = ViewBindings.findChildViewById(rootView, id);
      if (flHitGoldenTiger == null) {
        break missingId;
      }

      id = R.id.gl_room_entrance_top;
      Guideline glRoomEntranceTop = ViewBindings.findChildViewById(rootView, id);
      if (glRoomEntranceTop == null) {
        break missingId;
      }

      id = R.id.gp_pack;
      Group gpPack = ViewBindings.findChildViewById(rootView, id);
      if (gpPack == null) {
        break missingId;
      }

      id = R.id.input;
      LiveVoiceInputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_mask;
      View inputMask = ViewBindings.findChildViewById(rootView, id);
      if (inputMask == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_cp_pack;
      ImageView ivCpPack = ViewBindings.findChildViewById(rootView, id);
      if (ivCpPack == null) {
        break missingId;
      }

      id = R.id.iv_cp_rank_only;
      ImageView ivCpRankOnly = ViewBindings.findChildViewById(rootView, id);
      if (ivCpRankOnly == null) {
        break missingId;
      }

      id = R.id.iv_data_card;
      ImageView ivDataCard = ViewBindings.findChildViewById(rootView, id);
      if (ivDataCard == null) {
        break missingId;
      }

      id = R.id.join_union_tip;
      JoinUnionTipView joinUnionTip = ViewBindings.findChildViewById(rootView, id);
      if (joinUnionTip == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds join_union_tip's id. That is harmless, because
      // the next step sets id again before any check can fail.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      // The field name and the id differ: the view for belriLorEntrance is found under
      // lucky_gift_entrance.
      id = R.id.lucky_gift_entrance;
      BelriLorEntranceView belriLorEntrance = ViewBindings.findChildViewById(rootView, id);
      if (belriLorEntrance == null) {
        break missingId;
      }

      id = R.id.lucky_privilege_float;
      LuckyPrivilegeFloatView luckyPrivilegeFloat = ViewBindings.findChildViewById(rootView, id);
      if (luckyPrivilegeFloat == null) {
        break missingId;
      }

      id = R.id.member_one;
      ImageView memberOne = ViewBindings.findChildViewById(rootView, id);
      if (memberOne == null) {
        break missingId;
      }

      id = R.id.member_three;
      ImageView memberThree = ViewBindings.findChildViewById(rootView, id);
      if (memberThree == null) {
        break missingId;
      }

      id = R.id.member_two;
      ImageView memberTwo = ViewBindings.findChildViewById(rootView, id);
      if (memberTwo == null) {
        break missingId;
      }

      id = R.id.room_fragment_container;
      FragmentContainerView roomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomFragmentContainer == null) {
        break missingId;
      }

      id = R.id.star_view;
      StarView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      LiveRoomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_iv_cp_rank_only;
      TextView tvIvCpRankOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvIvCpRankOnly == null) {
        break missingId;
      }

      id = R.id.tv_member_number;
      TextView tvMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNumber == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local passed to the constructor is
      // non-null.
      id = R.id.tv_pack_time;
      TextView tvPackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPackTime == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many share a type,
      // such as ImageView, TextView or ConstraintLayout, so a swapped pair would compile and bind
      // the wrong views.
      return new ActivityLiveVoiceBinding((ConstraintLayout) rootView, activityEnter,
          announceTaskEntrance, babySealView, churchEntrance, churchPartyStatus, clCpRankOnly,
          clMemberLayout, cpBenefitsFloat, cpLoveValueFloat, feedbackView, flHitGoldenTiger,
          glRoomEntranceTop, gpPack, input, inputMask, ivBackground, ivCpPack, ivCpRankOnly,
          ivDataCard, joinUnionTip, llContainer, belriLorEntrance, luckyPrivilegeFloat, memberOne,
          memberThree, memberTwo, roomFragmentContainer, starView, titleLayout, titleView,
          tvIvCpRankOnly, tvMemberNumber, tvPackTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads like "…:id/baby_seal_view" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means some lookup returned null. The exception carries the prefix
    // followed by that view's resource name, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
