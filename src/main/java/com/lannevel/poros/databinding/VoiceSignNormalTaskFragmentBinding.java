/*
 * Connects the voice_sign_normal_task_fragment layout to typed references, with a ScrollView as
 * its root. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * every required descendant by resource ID, in a fixed order, and wraps each included title
 * section in its own VoiceSingTaskTitleViewBinding. If any lookup comes back null, bind throws a
 * NullPointerException that names the first missing ID. Otherwise it hands all references to the
 * private constructor, which stores them in final fields that callers read directly.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.view.CPTaskProgressBar;
import com.lannevel.porostwo.business.live.tencent.view.CashTaskItemView;
import com.lannevel.porostwo.business.live.tencent.view.MyIdentityInfoView;
import com.lannevel.porostwo.business.live.tencent.view.NewUserAddFriendTaskView;
import com.lannevel.porostwo.business.live.tencent.view.WithdrawNewerTaskView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds one final reference per required view of the inflated layout, so callers skip repeated
 * findViewById calls; an instance exists only after bind found every one of them.
 */
public final class VoiceSignNormalTaskFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the view it receives to ScrollView, so
   * binding a tree whose root is another view class fails with a ClassCastException before any
   * instance exists.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView acceleratingToast;

  @NonNull
  public final TextView btnRomanticTaskNext;

  @NonNull
  public final TextView btnTopicTaskNext;

  @NonNull
  public final ConstraintLayout circleTaskContainer;

  /**
   * Typed as a binding rather than a View, because this ID marks an included section; reach its
   * inner views through this object's own fields or its getRoot.
   */
  @NonNull
  public final VoiceSingTaskTitleViewBinding circleTaskTitleView;

  @NonNull
  public final FrameLayout dayRewardLayout;

  @NonNull
  public final TextView dayRewardStarView;

  /**
   * Same binding type as circleTaskTitleView, but built on a different subtree, so the two expose
   * separate view instances.
   */
  @NonNull
  public final VoiceSingTaskTitleViewBinding dayTaskTitleView;

  @NonNull
  public final RecyclerView everydayRvView;

  @NonNull
  public final ConstraintLayout everydayTaskContainer;

  @NonNull
  public final TextView everymouthBtnWithdraw;

  @NonNull
  public final ImageView everymouthDescImageUrl;

  @NonNull
  public final TextView everymouthNotActiveView;

  @NonNull
  public final FrameLayout everymouthRewardLayout;

  @NonNull
  public final TextView everymouthRewardStarView;

  @NonNull
  public final ConstraintLayout everymouthTaskContainer;

  @NonNull
  public final ImageView everymouthTaskTipView;

  /**
   * Each of the *TaskTitleView bindings wraps a distinct view found by its own ID, so changing one
   * section's title never touches another.
   */
  @NonNull
  public final VoiceSingTaskTitleViewBinding everymouthTaskTitleView;

  @NonNull
  public final RecyclerView everyweekRvView;

  @NonNull
  public final ConstraintLayout everyweekTaskContainer;

  @NonNull
  public final ImageView everyweekTaskTipView;

  @NonNull
  public final ImageView ivAboutEquals;

  @NonNull
  public final ImageView ivCpLeft;

  @NonNull
  public final ImageView ivCpRight;

  @NonNull
  public final ImageView ivOnlyCpBox;

  /**
   * Declared with a class from the app's live view package; bind assigns the lookup result to a
   * local of this class, so a layout view of another class under this ID fails at that assignment
   * with a ClassCastException.
   */
  @NonNull
  public final CashTaskItemView layoutCashPriceTask;

  @NonNull
  public final TextView mouthPlusBtnWithdraw;

  @NonNull
  public final ImageView mouthPlusDescImageUrl;

  @NonNull
  public final RecyclerView mouthPlusRvView;

  @NonNull
  public final ConstraintLayout mouthPlusTaskContainer;

  /**
   * Nested binding for the mouth_plus_task_title_view subtree, produced by
   * VoiceSingTaskTitleViewBinding.bind inside bind below.
   */
  @NonNull
  public final VoiceSingTaskTitleViewBinding mouthPlusTaskTitleView;

  @NonNull
  public final MyIdentityInfoView myIdentityInfoView;

  @NonNull
  public final LinearLayout notActiveLayout;

  @NonNull
  public final TextView notActiveTextView;

  @NonNull
  public final ConstraintLayout onlyCpRewardLayout;

  @NonNull
  public final ConstraintLayout onlyCpTaskContainer;

  /**
   * Nested binding for only_cp_task_title_view; like the other title bindings, it is created only
   * after its root view was found.
   */
  @NonNull
  public final VoiceSingTaskTitleViewBinding onlyCpTaskTitleView;

  @NonNull
  public final TextView progressTitleView;

  @NonNull
  public final TextView progressValueView;

  @NonNull
  public final ConstraintLayout romanticTaskContainer;

  @NonNull
  public final LinearLayout romanticTaskTitleLayout;

  @NonNull
  public final RecyclerView rvMouthView;

  @NonNull
  public final RecyclerView rvRomanticTaskContent;

  @NonNull
  public final RecyclerView rvTaskContent;

  /**
   * SVGAImageView comes from the com.opensource.svgaplayer library; this field, svgaAnimPoint and
   * svgaPointWarn are three separate views, each found by its own ID.
   */
  @NonNull
  public final SVGAImageView svgaAnimBox;

  @NonNull
  public final SVGAImageView svgaAnimPoint;

  @NonNull
  public final SVGAImageView svgaPointWarn;

  /**
   * Custom progress bar class from the live view package; only its lookup by ID is done here, and
   * the binding sets nothing on it.
   */
  @NonNull
  public final CPTaskProgressBar timeProgressView;

  @NonNull
  public final ConstraintLayout topicTaskContainer;

  @NonNull
  public final LinearLayout topicTaskTitleLayout;

  @NonNull
  public final TextView tvCircleDesc;

  @NonNull
  public final TextView tvCircleMoney;

  @NonNull
  public final TextView tvCirclePoint;

  @NonNull
  public final TextView tvCircleTips;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvDecV2;

  @NonNull
  public final TextView tvOnlyCpReward;

  @NonNull
  public final TextView tvOnlyCpRewardPoint;

  @NonNull
  public final TextView tvPointsDetail;

  @NonNull
  public final TextView tvRomanticTaskIcon;

  @NonNull
  public final TextView tvRomanticTaskTitle;

  @NonNull
  public final TextView tvTopicTaskIcon;

  @NonNull
  public final TextView tvTopicTaskTitle;

  @NonNull
  public final NewUserAddFriendTaskView viewAddFriendTask;

  @NonNull
  public final FrameLayout weekRewardLayout;

  @NonNull
  public final TextView weekRewardStarView;

  /**
   * Nested binding for week_task_title_view, the last of the included title sections that bind
   * wraps.
   */
  @NonNull
  public final VoiceSingTaskTitleViewBinding weekTaskTitleView;

  @NonNull
  public final WithdrawNewerTaskView withdrawNewerTaskView;

  private VoiceSignNormalTaskFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView acceleratingToast, @NonNull TextView btnRomanticTaskNext,
      @NonNull TextView btnTopicTaskNext, @NonNull ConstraintLayout circleTaskContainer,
      @NonNull VoiceSingTaskTitleViewBinding circleTaskTitleView,
      @NonNull FrameLayout dayRewardLayout, @NonNull TextView dayRewardStarView,
      @NonNull VoiceSingTaskTitleViewBinding dayTaskTitleView, @NonNull RecyclerView everydayRvView,
      @NonNull ConstraintLayout everydayTaskContainer, @NonNull TextView everymouthBtnWithdraw,
      @NonNull ImageView everymouthDescImageUrl, @NonNull TextView everymouthNotActiveView,
      @NonNull FrameLayout everymouthRewardLayout, @NonNull TextView everymouthRewardStarView,
      @NonNull ConstraintLayout everymouthTaskContainer, @NonNull ImageView everymouthTaskTipView,
      @NonNull VoiceSingTaskTitleViewBinding everymouthTaskTitleView,
      @NonNull RecyclerView everyweekRvView, @NonNull ConstraintLayout everyweekTaskContainer,
      @NonNull ImageView everyweekTaskTipView, @NonNull ImageView ivAboutEquals,
      @NonNull ImageView ivCpLeft, @NonNull ImageView ivCpRight, @NonNull ImageView ivOnlyCpBox,
      @NonNull CashTaskItemView layoutCashPriceTask, @NonNull TextView mouthPlusBtnWithdraw,
      @NonNull ImageView mouthPlusDescImageUrl, @NonNull RecyclerView mouthPlusRvView,
      @NonNull ConstraintLayout mouthPlusTaskContainer,
      @NonNull VoiceSingTaskTitleViewBinding mouthPlusTaskTitleView,
      @NonNull MyIdentityInfoView myIdentityInfoView, @NonNull LinearLayout notActiveLayout,
      @NonNull TextView notActiveTextView, @NonNull ConstraintLayout onlyCpRewardLayout,
      @NonNull ConstraintLayout onlyCpTaskContainer,
      @NonNull VoiceSingTaskTitleViewBinding onlyCpTaskTitleView,
      @NonNull TextView progressTitleView, @NonNull TextView progressValueView,
      @NonNull ConstraintLayout romanticTaskContainer, @NonNull LinearLayout romanticTaskTitleLayout,
      @NonNull RecyclerView rvMouthView, @NonNull RecyclerView rvRomanticTaskContent,
      @NonNull RecyclerView rvTaskContent, @NonNull SVGAImageView svgaAnimBox,
      @NonNull SVGAImageView svgaAnimPoint, @NonNull SVGAImageView svgaPointWarn,
      @NonNull CPTaskProgressBar timeProgressView, @NonNull ConstraintLayout topicTaskContainer,
      @NonNull LinearLayout topicTaskTitleLayout, @NonNull TextView tvCircleDesc,
      @NonNull TextView tvCircleMoney, @NonNull TextView tvCirclePoint,
      @NonNull TextView tvCircleTips, @NonNull TextView tvDec, @NonNull TextView tvDecV2,
      @NonNull TextView tvOnlyCpReward, @NonNull TextView tvOnlyCpRewardPoint,
      @NonNull TextView tvPointsDetail, @NonNull TextView tvRomanticTaskIcon,
      @NonNull TextView tvRomanticTaskTitle, @NonNull TextView tvTopicTaskIcon,
      @NonNull TextView tvTopicTaskTitle, @NonNull NewUserAddFriendTaskView viewAddFriendTask,
      @NonNull FrameLayout weekRewardLayout, @NonNull TextView weekRewardStarView,
      @NonNull VoiceSingTaskTitleViewBinding weekTaskTitleView,
      @NonNull WithdrawNewerTaskView withdrawNewerTaskView) {
    // Plain field stores in the same order as the parameters; adding a view means adding a field,
    // a parameter, an assignment here and an argument in bind, all in matching positions, or
    // values land in the wrong fields.
    this.rootView = rootView;
    this.acceleratingToast = acceleratingToast;
    this.btnRomanticTaskNext = btnRomanticTaskNext;
    this.btnTopicTaskNext = btnTopicTaskNext;
    this.circleTaskContainer = circleTaskContainer;
    this.circleTaskTitleView = circleTaskTitleView;
    this.dayRewardLayout = dayRewardLayout;
    this.dayRewardStarView = dayRewardStarView;
    this.dayTaskTitleView = dayTaskTitleView;
    this.everydayRvView = everydayRvView;
    this.everydayTaskContainer = everydayTaskContainer;
    this.everymouthBtnWithdraw = everymouthBtnWithdraw;
    this.everymouthDescImageUrl = everymouthDescImageUrl;
    this.everymouthNotActiveView = everymouthNotActiveView;
    this.everymouthRewardLayout = everymouthRewardLayout;
    this.everymouthRewardStarView = everymouthRewardStarView;
    this.everymouthTaskContainer = everymouthTaskContainer;
    this.everymouthTaskTipView = everymouthTaskTipView;
    this.everymouthTaskTitleView = everymouthTaskTitleView;
    this.everyweekRvView = everyweekRvView;
    this.everyweekTaskContainer = everyweekTaskContainer;
    this.everyweekTaskTipView = everyweekTaskTipView;
    this.ivAboutEquals = ivAboutEquals;
    this.ivCpLeft = ivCpLeft;
    this.ivCpRight = ivCpRight;
    this.ivOnlyCpBox = ivOnlyCpBox;
    this.layoutCashPriceTask = layoutCashPriceTask;
    this.mouthPlusBtnWithdraw = mouthPlusBtnWithdraw;
    this.mouthPlusDescImageUrl = mouthPlusDescImageUrl;
    this.mouthPlusRvView = mouthPlusRvView;
    this.mouthPlusTaskContainer = mouthPlusTaskContainer;
    this.mouthPlusTaskTitleView = mouthPlusTaskTitleView;
    this.myIdentityInfoView = myIdentityInfoView;
    this.notActiveLayout = notActiveLayout;
    this.notActiveTextView = notActiveTextView;
    this.onlyCpRewardLayout = onlyCpRewardLayout;
    this.onlyCpTaskContainer = onlyCpTaskContainer;
    this.onlyCpTaskTitleView = onlyCpTaskTitleView;
    this.progressTitleView = progressTitleView;
    this.progressValueView = progressValueView;
    this.romanticTaskContainer = romanticTaskContainer;
    this.romanticTaskTitleLayout = romanticTaskTitleLayout;
    this.rvMouthView = rvMouthView;
    this.rvRomanticTaskContent = rvRomanticTaskContent;
    this.rvTaskContent = rvTaskContent;
    this.svgaAnimBox = svgaAnimBox;
    this.svgaAnimPoint = svgaAnimPoint;
    this.svgaPointWarn = svgaPointWarn;
    this.timeProgressView = timeProgressView;
    this.topicTaskContainer = topicTaskContainer;
    this.topicTaskTitleLayout = topicTaskTitleLayout;
    this.tvCircleDesc = tvCircleDesc;
    this.tvCircleMoney = tvCircleMoney;
    this.tvCirclePoint = tvCirclePoint;
    this.tvCircleTips = tvCircleTips;
    this.tvDec = tvDec;
    this.tvDecV2 = tvDecV2;
    this.tvOnlyCpReward = tvOnlyCpReward;
    this.tvOnlyCpRewardPoint = tvOnlyCpRewardPoint;
    this.tvPointsDetail = tvPointsDetail;
    this.tvRomanticTaskIcon = tvRomanticTaskIcon;
    this.tvRomanticTaskTitle = tvRomanticTaskTitle;
    this.tvTopicTaskIcon = tvTopicTaskIcon;
    this.tvTopicTaskTitle = tvTopicTaskTitle;
    this.viewAddFriendTask = viewAddFriendTask;
    this.weekRewardLayout = weekRewardLayout;
    this.weekRewardStarView = weekRewardStarView;
    this.weekTaskTitleView = weekTaskTitleView;
    this.withdrawNewerTaskView = withdrawNewerTaskView;
  }

  /**
   * Satisfies ViewBinding with the narrower ScrollView type, so callers get the scroll container
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same instance that was passed to bind, so the view the caller attaches and the
    // views in the fields belong to one tree.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root's layout params are then not
   * resolved against any container.
   */
  @NonNull
  public static VoiceSignNormalTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which keeps the attachToParent branch below from
    // touching the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * The caller chooses whether the new root is added to parent; asking to attach with a null
   * parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static VoiceSignNormalTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater even when attaching; with true it would return parent
    // instead of the layout root, and bind would then search and cast the wrong view. Passing
    // parent still lets layout params be built for that container.
    View root = inflater.inflate(R.layout.voice_sign_normal_task_fragment, parent, false);
    if (attachToParent) {
      // Adds the root by hand, so the root stays the value handed to bind whether or not it is
      // attached.
      parent.addView(root);
    }
    // Any failure in bind reaches the caller of inflate after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Also serves views inflated elsewhere, for example by a fragment from the same layout; rootView
   * must be the ScrollView at the top of that layout, since it is cast at the end.
   */
  @NonNull
  public static VoiceSignNormalTaskFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and reaching the
    // throw below, with id still holding the ID that was just tried.
    missingId: {
      id = R.id.accelerating_toast;
      // ViewBindings.findChildViewById searches below rootView by ID and returns null when nothing
      // matches; its generic result is cast to the local's declared type at this assignment.
      TextView acceleratingToast = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order written, so with two missing views only the earlier one is
      // reported; for example, if accelerating_toast and btn_topic_task_next were both absent, the
      // message names accelerating_toast.
      if (acceleratingToast == null) {
        break missingId;
      }

      id = R.id.btn_romantic_task_next;
      TextView btnRomanticTaskNext = ViewBindings.findChildViewById(rootView, id);
      if (btnRomanticTaskNext == null) {
        break missingId;
      }

      id = R.id.btn_topic_task_next;
      TextView btnTopicTaskNext = ViewBindings.findChildViewById(rootView, id);
      if (btnTopicTaskNext == null) {
        break missingId;
      }

      id = R.id.circle_task_container;
      ConstraintLayout circleTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleTaskContainer == null) {
        break missingId;
      }

      id = R.id.circle_task_title_view;
      // Kept as a plain View because it is only the root of an included section; its inner views
      // are found by the nested bind call that follows.
      View circleTaskTitleView = ViewBindings.findChildViewById(rootView, id);
      if (circleTaskTitleView == null) {
        break missingId;
      }
      // Delegates to the nested binding, which runs its own lookups inside this subtree; the outer
      // binding stores the nested object, not the raw view.
      VoiceSingTaskTitleViewBinding binding_circleTaskTitleView = VoiceSingTaskTitleViewBinding.bind(circleTaskTitleView);

      id = R.id.day_reward_layout;
      FrameLayout dayRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayRewardLayout == null) {
        break missingId;
      }

      id = R.id.day_reward_star_view;
      TextView dayRewardStarView = ViewBindings.findChildViewById(rootView, id);
      if (dayRewardStarView == null) {
        break missingId;
      }

      id = R.id.day_task_title_view;
      View dayTaskTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dayTaskTitleView == null) {
        break missingId;
      }
      // Same nested pattern as the circle title: find the section root, stop on null, then wrap
      // it.
      VoiceSingTaskTitleViewBinding binding_dayTaskTitleView = VoiceSingTaskTitleViewBinding.bind(dayTaskTitleView);

      // The RecyclerView is only found here; adapters and layout managers are left for whoever
      // uses the binding.
      id = R.id.everyday_rv_view;
      RecyclerView everydayRvView = ViewBindings.findChildViewById(rootView, id);
      if (everydayRvView == null) {
        break missingId;
      }

      id = R.id.everyday_task_container;
      ConstraintLayout everydayTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (everydayTaskContainer == null) {
        break missingId;
      }

      // The everymouth_* lookups run one after another; a layout that drops any of them fails here
      // even if the code using this binding never touches that view.
      id = R.id.everymouth_btn_withdraw;
      TextView everymouthBtnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (everymouthBtnWithdraw == null) {
        break missingId;
      }

      id = R.id.everymouth_desc_image_url;
      ImageView everymouthDescImageUrl = ViewBindings.findChildViewById(rootView, id);
      if (everymouthDescImageUrl == null) {
        break missingId;
      }

      id = R.id.everymouth_not_active_view;
      TextView everymouthNotActiveView = ViewBindings.findChildViewById(rootView, id);
      if (everymouthNotActiveView == null) {
        break missingId;
      }

      id = R.id.everymouth_reward_layout;
      FrameLayout everymouthRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (everymouthRewardLayout == null) {
        break missingId;
      }

      id = R.id.everymouth_reward_star_view;
      TextView everymouthRewardStarView = ViewBindings.findChildViewById(rootView, id);
      if (everymouthRewardStarView == null) {
        break missingId;
      }

      id = R.id.everymouth_task_container;
      ConstraintLayout everymouthTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (everymouthTaskContainer == null) {
        break missingId;
      }

      id = R.id.everymouth_task_tip_view;
      ImageView everymouthTaskTipView = ViewBindings.findChildViewById(rootView, id);
      if (everymouthTaskTipView == null) {
        break missingId;
      }

      // Another included title section, wrapped right after its null check, so a null view never
      // reaches VoiceSingTaskTitleViewBinding.bind.
      id = R.id.everymouth_task_title_view;
      View everymouthTaskTitleView = ViewBindings.findChildViewById(rootView, id);
      if (everymouthTaskTitleView == null) {
        break missingId;
      }
      VoiceSingTaskTitleViewBinding binding_everymouthTaskTitleView = VoiceSingTaskTitleViewBinding.bind(everymouthTaskTitleView);

      // From here on the checks follow the same find-then-break rule; id is overwritten before
      // each lookup, so the throw always reports the one that failed.
      id = R.id.everyweek_rv_view;
      RecyclerView everyweekRvView = ViewBindings.findChildViewById(rootView, id);
      if (everyweekRvView == null) {
        break missingId;
      }

      id = R.id.everyweek_task_container;
      ConstraintLayout everyweekTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (everyweekTaskContainer == null) {
        break missingId;
      }

      id = R.id.everyweek_task_tip_view;
      ImageView everyweekTaskTipView = ViewBindings.findChildViewById(rootView, id);
      if (everyweekTaskTipView == null) {
        break missingId;
      }

      id = R.id.iv_about_equals;
      ImageView ivAboutEquals = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutEquals == null) {
        break missingId;
      }

      id = R.id.iv_cp_left;
      ImageView ivCpLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCpLeft == null) {
        break missingId;
      }

      id = R.id.iv_cp_right;
      ImageView ivCpRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCpRight == null) {
        break missingId;
      }

      id = R.id.iv_only_cp_box;
      ImageView ivOnlyCpBox = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyCpBox == null) {
        break missingId;
      }

      // Custom view class; the cast implied by this assignment needs the layout to declare exactly
      // this class or a subclass under layout_cash_price_task.
      id = R.id.layout_cash_price_task;
      CashTaskItemView layoutCashPriceTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashPriceTask == null) {
        break missingId;
      }

      id = R.id.mouth_plus_btn_withdraw;
      TextView mouthPlusBtnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (mouthPlusBtnWithdraw == null) {
        break missingId;
      }

      id = R.id.mouth_plus_desc_image_url;
      ImageView mouthPlusDescImageUrl = ViewBindings.findChildViewById(rootView, id);
      if (mouthPlusDescImageUrl == null) {
        break missingId;
      }

      id = R.id.mouth_plus_rv_view;
      RecyclerView mouthPlusRvView = ViewBindings.findChildViewById(rootView, id);
      if (mouthPlusRvView == null) {
        break missingId;
      }

      id = R.id.mouth_plus_task_container;
      ConstraintLayout mouthPlusTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (mouthPlusTaskContainer == null) {
        break missingId;
      }

      // Title section for mouth_plus; found and wrapped like the others before the lookups move
      // on.
      id = R.id.mouth_plus_task_title_view;
      View mouthPlusTaskTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mouthPlusTaskTitleView == null) {
        break missingId;
      }
      VoiceSingTaskTitleViewBinding binding_mouthPlusTaskTitleView = VoiceSingTaskTitleViewBinding.bind(mouthPlusTaskTitleView);

      // Identity view lookup; the binding only stores the reference, and any data binding on this
      // view is done by callers.
      id = R.id.my_identity_info_view;
      MyIdentityInfoView myIdentityInfoView = ViewBindings.findChildViewById(rootView, id);
      if (myIdentityInfoView == null) {
        break missingId;
      }

      id = R.id.not_active_layout;
      LinearLayout notActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (notActiveLayout == null) {
        break missingId;
      }

      id = R.id.not_active_text_view;
      TextView notActiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (notActiveTextView == null) {
        break missingId;
      }

      id = R.id.only_cp_reward_layout;
      ConstraintLayout onlyCpRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyCpRewardLayout == null) {
        break missingId;
      }

      id = R.id.only_cp_task_container;
      ConstraintLayout onlyCpTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlyCpTaskContainer == null) {
        break missingId;
      }

      // Title section for only_cp, which keeps the same order: null check first, then the nested
      // bind.
      id = R.id.only_cp_task_title_view;
      View onlyCpTaskTitleView = ViewBindings.findChildViewById(rootView, id);
      if (onlyCpTaskTitleView == null) {
        break missingId;
      }
      VoiceSingTaskTitleViewBinding binding_onlyCpTaskTitleView = VoiceSingTaskTitleViewBinding.bind(onlyCpTaskTitleView);

      id = R.id.progress_title_view;
      TextView progressTitleView = ViewBindings.findChildViewById(rootView, id);
      if (progressTitleView == null) {
        break missingId;
      }

      id = R.id.progress_value_view;
      TextView progressValueView = ViewBindings.findChildViewById(rootView, id);
      if (progressValueView == null) {
        break missingId;
      }

      id = R.id.romantic_task_container;
      ConstraintLayout romanticTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (romanticTaskContainer == null) {
        break missingId;
      }

      id = R.id.romantic_task_title_layout;
      LinearLayout romanticTaskTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (romanticTaskTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_mouth_view;
      RecyclerView rvMouthView = ViewBindings.findChildViewById(rootView, id);
      if (rvMouthView == null) {
        break missingId;
      }

      id = R.id.rv_romantic_task_content;
      RecyclerView rvRomanticTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (rvRomanticTaskContent == null) {
        break missingId;
      }

      id = R.id.rv_task_content;
      RecyclerView rvTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskContent == null) {
        break missingId;
      }

      // The three SVGA lookups are separate, so a layout that merges them into one view fails at
      // whichever ID is missing first.
      id = R.id.svga_anim_box;
      SVGAImageView svgaAnimBox = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnimBox == null) {
        break missingId;
      }

      id = R.id.svga_anim_point;
      SVGAImageView svgaAnimPoint = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnimPoint == null) {
        break missingId;
      }

      id = R.id.svga_point_warn;
      SVGAImageView svgaPointWarn = ViewBindings.findChildViewById(rootView, id);
      if (svgaPointWarn == null) {
        break missingId;
      }

      // Progress bar lookup; a layout whose time_progress_view is a standard ProgressBar rather
      // than this class would fail at this assignment.
      id = R.id.time_progress_view;
      CPTaskProgressBar timeProgressView = ViewBindings.findChildViewById(rootView, id);
      if (timeProgressView == null) {
        break missingId;
      }

      id = R.id.topic_task_container;
      ConstraintLayout topicTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicTaskContainer == null) {
        break missingId;
      }

      id = R.id.topic_task_title_layout;
      LinearLayout topicTaskTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicTaskTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_circle_desc;
      TextView tvCircleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleDesc == null) {
        break missingId;
      }

      id = R.id.tv_circle_money;
      TextView tvCircleMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleMoney == null) {
        break missingId;
      }

      id = R.id.tv_circle_point;
      TextView tvCirclePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCirclePoint == null) {
        break missingId;
      }

      id = R.id.tv_circle_tips;
      TextView tvCircleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleTips == null) {
        break missingId;
      }

      // tv_dec and tv_dec_v2 are separate required IDs; both must exist even if a caller fills
      // only one.
      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_dec_v2;
      TextView tvDecV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDecV2 == null) {
        break missingId;
      }

      id = R.id.tv_only_cp_reward;
      TextView tvOnlyCpReward = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyCpReward == null) {
        break missingId;
      }

      id = R.id.tv_only_cp_reward_point;
      TextView tvOnlyCpRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyCpRewardPoint == null) {
        break missingId;
      }

      id = R.id.tv_points_detail;
      TextView tvPointsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDetail == null) {
        break missingId;
      }

      id = R.id.tv_romantic_task_icon;
      TextView tvRomanticTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRomanticTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_romantic_task_title;
      TextView tvRomanticTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRomanticTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_task_icon;
      TextView tvTopicTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_topic_task_title;
      TextView tvTopicTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTaskTitle == null) {
        break missingId;
      }

      // Friend-task view lookup; like every custom class here, it must match the declared class
      // for the assignment to succeed.
      id = R.id.view_add_friend_task;
      NewUserAddFriendTaskView viewAddFriendTask = ViewBindings.findChildViewById(rootView, id);
      if (viewAddFriendTask == null) {
        break missingId;
      }

      id = R.id.week_reward_layout;
      FrameLayout weekRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekRewardLayout == null) {
        break missingId;
      }

      id = R.id.week_reward_star_view;
      TextView weekRewardStarView = ViewBindings.findChildViewById(rootView, id);
      if (weekRewardStarView == null) {
        break missingId;
      }

      // Last nested title section; wrapped after its null check like the other title sections.
      id = R.id.week_task_title_view;
      View weekTaskTitleView = ViewBindings.findChildViewById(rootView, id);
      if (weekTaskTitleView == null) {
        break missingId;
      }
      VoiceSingTaskTitleViewBinding binding_weekTaskTitleView = VoiceSingTaskTitleViewBinding.bind(weekTaskTitleView);

      // Final lookup; once it passes, every local is non-null and the constructor call below
      // cannot receive a null.
      id = R.id.withdraw_newer_task_view;
      WithdrawNewerTaskView withdrawNewerTaskView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawNewerTaskView == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all lookups have succeeded, so a wrong root
      // class shows up only for a tree that already has every required ID.
      return new VoiceSignNormalTaskFragmentBinding((ScrollView) rootView, acceleratingToast,
          btnRomanticTaskNext, btnTopicTaskNext, circleTaskContainer, binding_circleTaskTitleView,
          dayRewardLayout, dayRewardStarView, binding_dayTaskTitleView, everydayRvView,
          everydayTaskContainer, everymouthBtnWithdraw, everymouthDescImageUrl,
          everymouthNotActiveView, everymouthRewardLayout, everymouthRewardStarView,
          everymouthTaskContainer, everymouthTaskTipView, binding_everymouthTaskTitleView,
          everyweekRvView, everyweekTaskContainer, everyweekTaskTipView, ivAboutEquals, ivCpLeft,
          ivCpRight, ivOnlyCpBox, layoutCashPriceTask, mouthPlusBtnWithdraw, mouthPlusDescImageUrl,
          mouthPlusRvView, mouthPlusTaskContainer, binding_mouthPlusTaskTitleView,
          myIdentityInfoView, notActiveLayout, notActiveTextView, onlyCpRewardLayout,
          onlyCpTaskContainer, binding_onlyCpTaskTitleView, progressTitleView, progressValueView,
          romanticTaskContainer, romanticTaskTitleLayout, rvMouthView, rvRomanticTaskContent,
          rvTaskContent, svgaAnimBox, svgaAnimPoint, svgaPointWarn, timeProgressView,
          topicTaskContainer, topicTaskTitleLayout, tvCircleDesc, tvCircleMoney, tvCirclePoint,
          tvCircleTips, tvDec, tvDecV2, tvOnlyCpReward, tvOnlyCpRewardPoint, tvPointsDetail,
          tvRomanticTaskIcon, tvRomanticTaskTitle, tvTopicTaskIcon, tvTopicTaskTitle,
          viewAddFriendTask, weekRewardLayout, weekRewardStarView, binding_weekTaskTitleView,
          withdrawNewerTaskView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name, for
    // example a missing withdraw_newer_task_view gives a name ending in
    // ":id/withdraw_newer_task_view".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name, so logs show which layout ID is absent
    // instead of a bare number; the failure comes at bind time rather than later, at first use of
    // the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
