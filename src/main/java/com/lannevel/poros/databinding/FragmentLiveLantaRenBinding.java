/*
 * Gives the live voice room fragment typed references to the child views it uses, so callers reach
 * them through fields instead of repeated ID lookups. A caller either uses an inflate overload,
 * which inflates the layout and hands the root to bind, or calls bind on a root it already has.
 * bind finds each child by ID and passes all of them to the private constructor, so each public
 * field is set once and never reassigned. getRoot returns the ConstraintLayout that bind received.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.view.CPFlowView;
import com.lannevel.porostwo.business.live.view.HelpMakeCpFloatView;
import com.lannevel.porostwo.business.live.view.LantaRenApplyMicView;
import com.lannevel.porostwo.business.main.view.LiveVoiceActivityEntranceView;
import com.lannevel.porostwo.widgets.SliverCpAccompanyTaskView;
import com.lannevel.porostwo.widgets.SliverCpHelpTaskView;

public final class FragmentLiveLantaRenBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, so the public fields hold
   * only views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView chatRoom;

  @NonNull
  public final ConstraintLayout clRoomMembers;

  @NonNull
  public final CPFlowView cpFlowView;

  /**
   * A nested binding, not a view: bind wraps the child found under cp_question_tip with
   * CpQuestionTipViewBinding, so the tip's inner views are reached through this object.
   */
  @NonNull
  public final CpQuestionTipViewBinding cpQuestionTip;

  @NonNull
  public final ImageView cpQuestionbg;

  @NonNull
  public final LiveVoiceActivityEntranceView entranceView;

  /**
   * Holds the ViewStub itself; inflating a stub replaces it in the hierarchy, so after inflation
   * this field still points at the detached stub, not at the layout that took its place.
   */
  @NonNull
  public final ViewStub firstOnMicGuide;

  @NonNull
  public final HelpMakeCpFloatView helpView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final FrameLayout liveLayout;

  @NonNull
  public final LantaRenApplyMicView rlApplyMic;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final SliverCpAccompanyTaskView sliverCpAccompanyTask;

  @NonNull
  public final SliverCpHelpTaskView sliverCpHelpTask;

  @NonNull
  public final TextView tvNetStatus;

  @NonNull
  public final TextView tvWatchCnt;

  /**
   * Same stub behaviour as firstOnMicGuide: the reference stays on the stub once it has been
   * inflated.
   */
  @NonNull
  public final ViewStub viewStubSvgBg;

  @NonNull
  public final Space viewTopHolder;

  private FragmentLiveLantaRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView chatRoom, @NonNull ConstraintLayout clRoomMembers,
      @NonNull CPFlowView cpFlowView, @NonNull CpQuestionTipViewBinding cpQuestionTip,
      @NonNull ImageView cpQuestionbg, @NonNull LiveVoiceActivityEntranceView entranceView,
      @NonNull ViewStub firstOnMicGuide, @NonNull HelpMakeCpFloatView helpView,
      @NonNull ImageView ivBg, @NonNull ImageView ivNotice, @NonNull FrameLayout liveLayout,
      @NonNull LantaRenApplyMicView rlApplyMic, @NonNull RecyclerView rvMembers,
      @NonNull SliverCpAccompanyTaskView sliverCpAccompanyTask,
      @NonNull SliverCpHelpTaskView sliverCpHelpTask, @NonNull TextView tvNetStatus,
      @NonNull TextView tvWatchCnt, @NonNull ViewStub viewStubSvgBg, @NonNull Space viewTopHolder) {
    this.rootView = rootView;
    this.chatRoom = chatRoom;
    this.clRoomMembers = clRoomMembers;
    this.cpFlowView = cpFlowView;
    this.cpQuestionTip = cpQuestionTip;
    this.cpQuestionbg = cpQuestionbg;
    this.entranceView = entranceView;
    this.firstOnMicGuide = firstOnMicGuide;
    this.helpView = helpView;
    this.ivBg = ivBg;
    this.ivNotice = ivNotice;
    this.liveLayout = liveLayout;
    this.rlApplyMic = rlApplyMic;
    this.rvMembers = rvMembers;
    this.sliverCpAccompanyTask = sliverCpAccompanyTask;
    this.sliverCpHelpTask = sliverCpHelpTask;
    this.tvNetStatus = tvNetStatus;
    this.tvWatchCnt = tvWatchCnt;
    this.viewStubSvgBg = viewStubSvgBg;
    this.viewTopHolder = viewTopHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveLantaRenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveLantaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because an attaching inflate returns the parent
    // rather than the layout root, and bind needs the root. Passing parent still lets the inflater
    // build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_live_voice_room, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveLantaRenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup and the first null breaks out of this labeled block, so
    // afterwards id holds the first missing view's ID. Lookups run in a fixed order, so when
    // several views are absent only the earliest in this list is reported.
    missingId: {
      id = R.id.chatRoom;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when nothing
      // matches, which the null checks rely on.
      FragmentContainerView chatRoom = ViewBindings.findChildViewById(rootView, id);
      if (chatRoom == null) {
        break missingId;
      }

      id = R.id.cl_room_members;
      ConstraintLayout clRoomMembers = ViewBindings.findChildViewById(rootView, id);
      if (clRoomMembers == null) {
        break missingId;
      }

      id = R.id.cp_flow_view;
      CPFlowView cpFlowView = ViewBindings.findChildViewById(rootView, id);
      if (cpFlowView == null) {
        break missingId;
      }

      id = R.id.cp_question_tip;
      View cpQuestionTip = ViewBindings.findChildViewById(rootView, id);
      if (cpQuestionTip == null) {
        break missingId;
      }
      // The nested bind runs as soon as the tip view is found and before the remaining IDs are
      // checked, so any failure inside it surfaces ahead of a missing view later in this list.
      CpQuestionTipViewBinding binding_cpQuestionTip = CpQuestionTipViewBinding.bind(cpQuestionTip);

      id = R.id.cp_questionbg;
      ImageView cpQuestionbg = ViewBindings.findChildViewById(rootView, id);
      if (cpQuestionbg == null) {
        break missingId;
      }

      id = R.id.entrance_view;
      LiveVoiceActivityEntranceView entranceView = ViewBindings.findChildViewById(rootView, id);
      if (entranceView == null) {
        break missingId;
      }

      id = R.id.first_on_mic_guide;
      ViewStub firstOnMicGuide = ViewBindings.findChildViewById(rootView, id);
      if (firstOnMicGuide == null) {
        break missingId;
      }

      id = R.id.help_view;
      HelpMakeCpFloatView helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.live_layout;
      FrameLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.rl_apply_mic;
      LantaRenApplyMicView rlApplyMic = ViewBindings.findChildViewById(rootView, id);
      if (rlApplyMic == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.sliver_cp_accompany_task;
      SliverCpAccompanyTaskView sliverCpAccompanyTask = ViewBindings.findChildViewById(rootView, id);
      if (sliverCpAccompanyTask == null) {
        break missingId;
      }

      id = R.id.sliver_cp_help_task;
      SliverCpHelpTaskView sliverCpHelpTask = ViewBindings.findChildViewById(rootView, id);
      if (sliverCpHelpTask == null) {
        break missingId;
      }

      id = R.id.tvNetStatus;
      TextView tvNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetStatus == null) {
        break missingId;
      }

      id = R.id.tv_watch_cnt;
      TextView tvWatchCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCnt == null) {
        break missingId;
      }

      id = R.id.view_stub_svg_bg;
      ViewStub viewStubSvgBg = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSvgBg == null) {
        break missingId;
      }

      id = R.id.view_top_holder;
      Space viewTopHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewTopHolder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentLiveLantaRenBinding((ConstraintLayout) rootView, chatRoom, clRoomMembers,
          cpFlowView, binding_cpQuestionTip, cpQuestionbg, entranceView, firstOnMicGuide, helpView,
          ivBg, ivNotice, liveLayout, rlApplyMic, rvMembers, sliverCpAccompanyTask, sliverCpHelpTask,
          tvNetStatus, tvWatchCnt, viewStubSvgBg, viewTopHolder);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the exception message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
