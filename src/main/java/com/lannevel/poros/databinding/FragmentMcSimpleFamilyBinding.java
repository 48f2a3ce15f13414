/*
 * Binds the views of the fragment_mc_simple_family layout to typed final fields. The inflate
 * overloads inflate without attaching, attach to the parent by hand only when asked, then call
 * bind. bind looks up thirty-two descendant IDs in a fixed order and hands them, with the root, to
 * the private constructor. The root fills two slots: it is stored as rootView and also, with no
 * lookup, as clMainContent. Any ID that is not found ends bind with a NullPointerException naming
 * that ID, so a partly filled binding is never returned.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;
import com.lannevel.porostwo.business.activitycenter.ActivityCenterEnterView;
import com.lannevel.porostwo.business.announce.view.ChurchEntranceView;
import com.lannevel.porostwo.business.dress.ActivityInfoNoticeView;
import com.lannevel.porostwo.business.family.store.FamilyLotteryNoticeView;
import com.lannevel.porostwo.business.family.view.FamilyMemberView;
import com.lannevel.porostwo.business.family.view.FamilyNoticeSwitcherView;
import com.lannevel.porostwo.business.family.view.FamilyRoomMyJoinedView;
import com.lannevel.porostwo.business.family.view.JoinUnionTipView;
import com.lannevel.porostwo.business.multicloud.widget.MCFamilyInputView;
import com.lannevel.porostwo.business.zalvenia.view.NormalGamePelvoTroEntranceView;
import com.lannevel.porostwo.widgets.AvKitCpLoveValueFloatView;
import com.lannevel.porostwo.widgets.AvKitRomanceListFloatView;
import com.lannevel.porostwo.widgets.CpBenefitsFloatView;

public final class FragmentMcSimpleFamilyBinding implements ViewBinding {
  /**
   * Refers to the same object as clMainContent, because both come from casting the view passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivityCenterEnterView activityEnterView;

  @NonNull
  public final ImageView backIcon;

  /**
   * A constraint helper that draws nothing. It is still a required lookup, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ChurchEntranceView churchEntrance;

  @NonNull
  public final ConstraintLayout clJoinFamily;

  @NonNull
  public final ConstraintLayout clJoinInfo;

  /**
   * Unlike the other public fields, this is not a found child but the root itself, so
   * clMainContent and getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final CpBenefitsFloatView cpBenefitsFloat;

  @NonNull
  public final AvKitCpLoveValueFloatView cpLoveValueFloat;

  @NonNull
  public final AvKitRomanceListFloatView cpRomanceListFloat;

  @NonNull
  public final ImageView familyBgView;

  @NonNull
  public final FamilyMemberView familyMemberList;

  @NonNull
  public final ConstraintLayout familyRoomLayout;

  @NonNull
  public final TextView familyRoomNum;

  @NonNull
  public final TextView familyRoomTitle;

  @NonNull
  public final FrameLayout flHitGoldenTiger;

  @NonNull
  public final View inputMask;

  @NonNull
  public final MCFamilyInputView inputView;

  @NonNull
  public final ImageView ivActivityEntrance;

  @NonNull
  public final JoinUnionTipView joinUnionTip;

  @NonNull
  public final FamilyLotteryNoticeView lotteryNoticeView;

  @NonNull
  public final RecyclerView messageRv;

  @NonNull
  public final NormalGamePelvoTroEntranceView normalGamePelvoTroEntranceView;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final FamilyNoticeSwitcherView noticeSwitcherView;

  @NonNull
  public final ActivityInfoNoticeView noticeViewWinterDress;

  @NonNull
  public final ImageView operationIconView;

  @NonNull
  public final FamilyRoomMyJoinedView roomMyJoined;

  @NonNull
  public final ImageView showAitMsg;

  @NonNull
  public final TextView showLastestMsg;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Bound through an ID taken from a different R class (see bind) and typed as plain View, so only
   * View methods are reachable without a cast.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvJoinFamily;

  /**
   * Private, so only bind creates instances, and it passes only non-null views. The constructor
   * just stores references, so rootView and clMainContent receive one and the same instance.
   */
  private FragmentMcSimpleFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityCenterEnterView activityEnterView, @NonNull ImageView backIcon,
      @NonNull Barrier barrier, @NonNull ChurchEntranceView churchEntrance,
      @NonNull ConstraintLayout clJoinFamily, @NonNull ConstraintLayout clJoinInfo,
      @NonNull ConstraintLayout clMainContent, @NonNull CpBenefitsFloatView cpBenefitsFloat,
      @NonNull AvKitCpLoveValueFloatView cpLoveValueFloat,
      @NonNull AvKitRomanceListFloatView cpRomanceListFloat, @NonNull ImageView familyBgView,
      @NonNull FamilyMemberView familyMemberList, @NonNull ConstraintLayout familyRoomLayout,
      @NonNull TextView familyRoomNum, @NonNull TextView familyRoomTitle,
      @NonNull FrameLayout flHitGoldenTiger, @NonNull View inputMask,
      @NonNull MCFamilyInputView inputView, @NonNull ImageView ivActivityEntrance,
      @NonNull JoinUnionTipView joinUnionTip, @NonNull FamilyLotteryNoticeView lotteryNoticeView,
      @NonNull RecyclerView messageRv,
      @NonNull NormalGamePelvoTroEntranceView normalGamePelvoTroEntranceView,
      @NonNull ConstraintLayout noticeLayout, @NonNull FamilyNoticeSwitcherView noticeSwitcherView,
      @NonNull ActivityInfoNoticeView noticeViewWinterDress, @NonNull ImageView operationIconView,
      @NonNull FamilyRoomMyJoinedView roomMyJoined, @NonNull ImageView showAitMsg,
      @NonNull TextView showLastestMsg, @NonNull ConstraintLayout titleLayout, @NonNull View top,
      @NonNull TextView tvJoinFamily) {
    this.rootView = rootView;
    this.activityEnterView = activityEnterView;
    this.backIcon = backIcon;
    this.barrier = barrier;
    this.churchEntrance = churchEntrance;
    this.clJoinFamily = clJoinFamily;
    this.clJoinInfo = clJoinInfo;
    this.clMainContent = clMainContent;
    this.cpBenefitsFloat = cpBenefitsFloat;
    this.cpLoveValueFloat = cpLoveValueFloat;
    this.cpRomanceListFloat = cpRomanceListFloat;
    this.familyBgView = familyBgView;
    this.familyMemberList = familyMemberList;
    this.familyRoomLayout = familyRoomLayout;
    this.familyRoomNum = familyRoomNum;
    this.familyRoomTitle = familyRoomTitle;
    this.flHitGoldenTiger = flHitGoldenTiger;
    this.inputMask = inputMask;
    this.inputView = inputView;
    this.ivActivityEntrance = ivActivityEntrance;
    this.joinUnionTip = joinUnionTip;
    this.lotteryNoticeView = lotteryNoticeView;
    this.messageRv = messageRv;
    this.normalGamePelvoTroEntranceView = normalGamePelvoTroEntranceView;
    this.noticeLayout = noticeLayout;
    this.noticeSwitcherView = noticeSwitcherView;
    this.noticeViewWinterDress = noticeViewWinterDress;
    this.operationIconView = operationIconView;
    this.roomMyJoined = roomMyJoined;
    this.showAitMsg = showAitMsg;
    this.showLastestMsg = showLastestMsg;
    this.titleLayout = titleLayout;
    this.top = top;
    this.tvJoinFamily = tvJoinFamily;
  }

  /**
   * Returns the instance passed to bind, the same object held in clMainContent, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot create layout params for the root, and the view stays
   * detached until a caller adds it to a container.
   */
  @NonNull
  public static FragmentMcSimpleFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMcSimpleFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater derive the root's
    // layout params, and attachment happens below only on request.
    View root = inflater.inflate(R.layout.fragment_mc_simple_family, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is missing the exception leaves the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMcSimpleFamilyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each lookup stores its ID in id before searching. The first null breaks out of this block,
    // leaving id on the failed ID for the message below. Example: if the first five lookups
    // succeed and cl_join_info is absent, the break happens with id equal to R.id.cl_join_info,
    // the clMainContent cast is never reached, and the exception names cl_join_info.
    missingId: {
      id = R.id.activity_enter_view;
      ActivityCenterEnterView activityEnterView = ViewBindings.findChildViewById(rootView, id);
      if (activityEnterView == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // Looked up like any other child even though a Barrier only shapes constraints, so it must
      // stay in the layout for bind to succeed.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.church_entrance;
      ChurchEntranceView churchEntrance = ViewBindings.findChildViewById(rootView, id);
      if (churchEntrance == null) {
        break missingId;
      }

      id = R.id.cl_join_family;
      ConstraintLayout clJoinFamily = ViewBindings.findChildViewById(rootView, id);
      if (clJoinFamily == null) {
        break missingId;
      }

      id = R.id.cl_join_info;
      ConstraintLayout clJoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (clJoinInfo == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast and reused. If the root is not a
      // ConstraintLayout, this throws ClassCastException after the first six lookups succeed and
      // before the remaining ones run, and id plays no part in that error.
      ConstraintLayout clMainContent = (ConstraintLayout) rootView;

      id = R.id.cp_benefits_float;
      // The lookup casts its result to the declared local type, so a view of another class at this
      // ID throws ClassCastException instead of yielding null.
      CpBenefitsFloatView cpBenefitsFloat = ViewBindings.findChildViewById(rootView, id);
      if (cpBenefitsFloat == null) {
        break missingId;
      }

      id = R.id.cp_love_value_float;
      AvKitCpLoveValueFloatView cpLoveValueFloat = ViewBindings.findChildViewById(rootView, id);
      if (cpLoveValueFloat == null) {
        break missingId;
      }

      id = R.id.cp_romance_list_float;
      AvKitRomanceListFloatView cpRomanceListFloat = ViewBindings.findChildViewById(rootView, id);
      if (cpRomanceListFloat == null) {
        break missingId;
      }

      id = R.id.family_bg_view;
      ImageView familyBgView = ViewBindings.findChildViewById(rootView, id);
      if (familyBgView == null) {
        break missingId;
      }

      id = R.id.family_member_list;
      FamilyMemberView familyMemberList = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberList == null) {
        break missingId;
      }

      id = R.id.family_room_layout;
      ConstraintLayout familyRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyRoomLayout == null) {
        break missingId;
      }

      id = R.id.family_room_num;
      TextView familyRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (familyRoomNum == null) {
        break missingId;
      }

      id = R.id.family_room_title;
      TextView familyRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyRoomTitle == null) {
        break missingId;
      }

      id = R.id.fl_hit_golden_tiger;
      FrameLayout flHitGoldenTiger = ViewBindings.findChildViewById(rootView, id);
      if (flHitGoldenTiger == null) {
        break missingId;
      }

      id = R.id.input_mask;
      View inputMask = ViewBindings.findChildViewById(rootView, id);
      if (inputMask == null) {
        break missingId;
      }

      id = R.id.input_view;
      MCFamilyInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_activity_entrance;
      ImageView ivActivityEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityEntrance == null) {
        break missingId;
      }

      id = R.id.join_union_tip;
      JoinUnionTipView joinUnionTip = ViewBindings.findChildViewById(rootView, id);
      if (joinUnionTip == null) {
        break missingId;
      }

      id = R.id.lottery_notice_view;
      FamilyLotteryNoticeView lotteryNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNoticeView == null) {
        break missingId;
      }

      id = R.id.message_rv;
      RecyclerView messageRv = ViewBindings.findChildViewById(rootView, id);
      if (messageRv == null) {
        break missingId;
      }

      id = R.id.normalGamePelvoTroEntranceView;
      NormalGamePelvoTroEntranceView normalGamePelvoTroEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (normalGamePelvoTroEntranceView == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_switcher_view;
      FamilyNoticeSwitcherView noticeSwitcherView = ViewBindings.findChildViewById(rootView, id);
      if (noticeSwitcherView == null) {
        break missingId;
      }

      id = R.id.notice_view_winter_dress;
      ActivityInfoNoticeView noticeViewWinterDress = ViewBindings.findChildViewById(rootView, id);
      if (noticeViewWinterDress == null) {
        break missingId;
      }

      id = R.id.operationIconView;
      ImageView operationIconView = ViewBindings.findChildViewById(rootView, id);
      if (operationIconView == null) {
        break missingId;
      }

      id = R.id.roomMyJoined;
      FamilyRoomMyJoinedView roomMyJoined = ViewBindings.findChildViewById(rootView, id);
      if (roomMyJoined == null) {
        break missingId;
      }

      id = R.id.show_ait_msg;
      ImageView showAitMsg = ViewBindings.findChildViewById(rootView, id);
      if (showAitMsg == null) {
        break missingId;
      }

      id = R.id.show_lastest_msg;
      TextView showLastestMsg = ViewBindings.findChildViewById(rootView, id);
      if (showLastestMsg == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // This ID comes from com.bun.miitmdid.R, not com.lannevel.im.kit.R. The lookup matches any
      // descendant that carries that integer value, so the view in the layout must refer to the
      // same resource.
      id = com.bun.miitmdid.R.id.top;
      // If this lookup fails, the message below is built from whatever name this other class's
      // integer resolves to in the app's resources.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_join_family;
      TextView tvJoinFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinFamily == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups found a view. The root is cast a second time for
      // rootView, and clMainContent from the earlier cast is the same object.
      return new FragmentMcSimpleFamilyBinding((ConstraintLayout) rootView, activityEnterView,
          backIcon, barrier, churchEntrance, clJoinFamily, clJoinInfo, clMainContent,
          cpBenefitsFloat, cpLoveValueFloat, cpRomanceListFloat, familyBgView, familyMemberList,
          familyRoomLayout, familyRoomNum, familyRoomTitle, flHitGoldenTiger, inputMask, inputView,
          ivActivityEntrance, joinUnionTip, lotteryNoticeView, messageRv,
          normalGamePelvoTroEntranceView, noticeLayout, noticeSwitcherView, noticeViewWinterDress,
          operationIconView, roomMyJoined, showAitMsg, showLastestMsg, titleLayout, top,
          tvJoinFamily);
    }
    // Runs only after a break, with id still holding the ID whose lookup returned null.
    // getResourceName converts it to a package:type/entry name so the message identifies the
    // absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
