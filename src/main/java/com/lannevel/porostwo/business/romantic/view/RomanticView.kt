/*
 * Shows a couple's romantic task panel: a horizontal strip of reward milestones with a progress
 * bar, and a task list whose item callbacks lead to CP upgrades, reward claims or gift sending.
 * The view reads its mode from XML attributes, takes both view models from the host activity, and
 * redraws whenever RomanticViewModel's romanticLiveData emits a RomanticBean. Each emission goes
 * through bindRomanticData, which fills the reward strip and the task list, then scrolls each one
 * to the relevant entry after layout. A CP-send-success event from the app view model reloads the
 * progress and then clears that event.
 */
package com.lannevel.porostwo.business.romantic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.RomanticViewLayoutBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.live.dialog.RomanticAwardListDialog
import com.lannevel.porostwo.business.mine.UserCpZoneDialog
import com.lannevel.porostwo.business.romantic.bean.RomanticBean
import com.lannevel.porostwo.business.romantic.bean.RomanticBean.RomanticRewardBean
import com.lannevel.porostwo.business.romantic.bean.RomanticBean.RomanticRewardItemBean
import com.lannevel.porostwo.business.romantic.bean.RomanticBean.RomanticTaskItemBean
import com.lannevel.porostwo.utils.SafeLinearLayoutManager
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import app.media.utils.AppUtils
import app.cp.RomanticCpUtil
import app.utils.LogUtils2
import app.cloud.log.Reporter
import romantic.adapter.RomanticTaskAdapter
import app.romantic.RomanticViewModel

class RomanticView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the amount from the adapter's onLevelClick; when it is null, level clicks do
     * nothing.
     */
    var onSendGiftClick: ((Int) -> Unit)? = null
    /**
     * When set, onSendGift calls this instead of choosing an upgrade path itself.
     */
    var onCheckCpLevelDetail: (() -> Unit)? = null
    /**
     * The adapter's callbacks are wired in initViews, so they exist only after init has run.
     */
    val adapter = RomanticTaskAdapter()
    private lateinit var romanticViewModel: RomanticViewModel
    private lateinit var mCpViewModel: CPViewModel
    /**
     * Read once from XML in readAttributes. In whole-screen mode the entry load is skipped, the
     * close action finishes the activity, all tasks are expanded and the task list is not
     * auto-scrolled.
     */
    private var wholeScreen = false
    /**
     * userId and cpId are set only by bindCpInfo and are read only in whole-screen mode, by the
     * award list dialog and by tracking.
     */
    private var cpId: String? = null
    private var userId: String? = null
    /**
     * Defaults to 1 unless attribute index 0 is present; the same value is passed to both
     * loadEntry and claimReward.
     */
    private var rewardMode = 1
    var anchorId: String? = null
    var familyId: String? = null
    var familyTeamId: String? = null
    var onHasComplete: ((Boolean) -> Unit)? = null

    /** Romantic data observer */
    private val romanticObserver = Observer<RomanticBean> { data ->
        onRomanticDataChanged(data)
    }

    /** CP send gift success observer */
    private val cpSendObserver = Observer<Int> { type ->
        onCpSendSuccess(type)
    }

    /**
     * This is declared above init, so it is inflated and attached before init's code reads
     * binding.
     */
    private val binding =
        RomanticViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Runs first so wholeScreen and rewardMode are set before any data is loaded or any view
        // is configured.
        readAttributes(attrs, defStyleAttr)
        // Hard cast: hosting this view in any context that is not a BaseActivity throws here.
        val activity = context as BaseActivity<*>
        mCpViewModel = activity.getActivityViewModel(CPViewModel::class.java)
        romanticViewModel = activity.getActivityViewModel(RomanticViewModel::class.java)
        // Observing in init covers use before attachment. onAttachedToWindow observes again with
        // the same observer instances, which LiveData accepts for the same owner.
        observeData()
        initViews()
    }

    // ==================== Initialization ====================

    fun initViews() {
        // Both CP zone views below lead to showCpZone. setWholeScreen decides which of them is
        // visible.
        setClickListener(binding.allRewardTv, listener = ::onAwardListClick)
        setClickListener(binding.cpZoneIv, listener = ::onCpZoneClick)
        setClickListener(binding.ivCpZone, listener = ::onCpZoneIconClick)
        adapter.onCompleteAction = ::onSendGift
        adapter.onUseClick = { id -> onRewardClick(id) }
        adapter.onLevelClick = { v -> notifySendGift(v) }
        binding.taskRv.layoutManager = SafeLinearLayoutManager(context)
        binding.taskRv.adapter = adapter
        // The sizing is posted because adjustRewardLayout needs the measured size of rewardLayout.
        postRewardLayout()
    }

    fun loadRewardProgress() {
        if (!wholeScreen) {
            // In whole-screen mode no entry load is made here, so a send-success event does not
            // refresh the data.
            romanticViewModel.loadEntry(rewardMode)
        }
    }

    /** Bind CP info for whole-screen mode */
    fun bindCpInfo(userId: String, cpId: String) {
        this.userId = userId
        this.cpId = cpId
        // Only the target user is loaded; the rendered data still arrives through
        // romanticLiveData.
        romanticViewModel.loadTargetUser(userId)
    }

    /** Show default top/cp zone for non-whole-screen mode */
    fun showDefaultEntries() {
        val cpZone = binding.ivCpZone
        val rewardTop = binding.cpZoneIv
        val bg = binding.topBbgIv
        cpZone.gone()
        rewardTop.visible()
        bg.visible()
    }

    fun postRewardLayout() {
        binding.rewardLayout.post { adjustRewardLayout() }
    }

    // ==================== Data Observation ====================

    private fun observeData() {
        // Without an AppCompatActivity there is no lifecycle owner, so nothing is observed.
        if (context !is AppCompatActivity) return
        romanticViewModel.romanticLiveData.observe(context as AppCompatActivity, romanticObserver)
        AppUtils.getAppViewModel().sendOnlyCpSuccess
            .observe(context as AppCompatActivity, cpSendObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with observeData. Once detached, the view stops reacting to data or send events
        // until it is attached again.
        romanticViewModel.romanticLiveData.removeObserver(romanticObserver)
        AppUtils.getAppViewModel().sendOnlyCpSuccess.removeObserver(cpSendObserver)
    }

    // ==================== CP Action ====================

    private fun onSendGift() {
        // The host callback takes priority. Otherwise the path is chosen in this order: live voice
        // room float, then family, then session.
        if (onCheckCpLevelDetail != null) {
            onCheckCpLevelDetail?.invoke()
        } else {
            val fentaTiaManager = FentaTiaManager
            val isInRoom = fentaTiaManager.isFloatViewShowing("ROOM_LIVE_VOICE")
            
            if (isInRoom) {
                val config = fentaTiaManager.getFentaTiaConfig("ROOM_LIVE_VOICE")
                val targetId = config?.anchorUserId
                if (targetId != null) {
                    RomanticCpUtil.upgradeCPInLiveLantaRen(context, mCpViewModel, targetId)
                } else {
                    // If the room config has no anchor user id, nothing is upgraded and the case
                    // is only logged.
                    Reporter.log("RomanticView: anchorUserId is null")
                }
            } else if (AccountUtil.hasFamilyId()) {
                RomanticCpUtil.upgradeCPInFamilyScene(context, mCpViewModel)
            } else {
                RomanticCpUtil.upgradeCPInSession(context, mCpViewModel)
            }
        }
    }

    private fun showCpZone() {
        if (wholeScreen) {
            // In whole-screen mode the CP zone control acts as a close button for the hosting
            // activity.
            AppUtils.finishActivity(context)
        } else {
            val user = AccountUtil.getUserInfo()
            if (user != null && user.only_cp_info != null) {
                val activity = ActivityUtils.getTopActivity()
                val myUserId = AccountUtil.getUserIdOrEmpty()
                // The dialog is sized to 90% of screen height, so a 2000 px screen gives 1800.
                UserCpZoneDialog(activity, myUserId)
                    .setHeight((ScreenUtils.getScreenHeight() * 0.9).toInt())
                    .showPopupWindow()
            } else {
                ToastUtils.showShort("暂无cp~")
            }
        }
    }

    private fun onAwardListClick(v: View) {
        // Outside whole-screen mode the dialog gets a null user id rather than the bound userId.
        val userId = if (wholeScreen) this.userId else null
        RomanticAwardListDialog(context, userId).showPopupWindow()
        trackAwardClick()
    }

    private fun onCpZoneClick(v: View) {
        showCpZone()
    }

    private fun onCpZoneIconClick(v: View) {
        showCpZone()
    }

    private fun onRewardClick(id: Int) {
        requestReward(id)
    }

    private fun onRomanticDataChanged(data: RomanticBean) {
        bindRomanticData(data)
    }

    private fun onCpSendSuccess(type: Int?) {
        Reporter.log("SEND_ONLY_CP_SUCCESS===initData")
        loadRewardProgress()
        // Clearing the event keeps a re-observation from replaying the same success.
        AppUtils.getAppViewModel().sendOnlyCpSuccess.clear()
    }

    private fun notifySendGift(amount: Int) {
        onSendGiftClick?.invoke(amount)
    }

    // ==================== Reward Operation ====================

    private fun requestReward(id: Int) {
        romanticViewModel.claimReward(id, rewardMode)
    }

    // ==================== Bind Data ====================

    fun bindRomanticData(romanticBean: RomanticBean) {
        // A null or zero-length empty field means there is content to show. Any other text
        // replaces the content with that message, and the strip and task list are not rebound.
        if (romanticBean.empty == null || romanticBean.empty?.isEmpty() == true) {
            binding.emptyTv.visibility = View.GONE
            bindRewardProgress(romanticBean)
            bindTaskList(romanticBean)
        } else {
            binding.emptyTv.visibility = View.VISIBLE
            binding.emptyTv.text = romanticBean.empty
        }
    }

    fun bindRewardProgress(romanticBean: RomanticBean) {
        romanticBean.progressInfo?.let {
            binding.imaTitle.text = it.rewardTitle
            val rewardList = arrayListOf<RomanticRewardItemBean>()
            val first = RomanticRewardItemBean()
            // A leading item is always added before the server list, so the strip is never empty
            // while progressInfo exists.
            first.levelName = "任务奖励"
            first.complete = 0
            // Missing values fall back to 0 and 1, so null current and total show as 0/1.
            first.reward = "进度${it.current ?: 0}/${it.total ?: 1}"
            rewardList.add(first)
            it.list?.let { t -> rewardList.addAll(t) }
            // The strip is rebuilt from scratch on each bind, which keeps old items from piling
            // up.
            binding.rewardContent.removeAllViews()
            rewardList.forEachIndexed { index, rewardItemBean ->
                val rewardItemView = RomanticRewardView(context)
                val lp = LinearLayout.LayoutParams(-2, -2)
                // Every item except the last gets a 30 dp right margin, so four items produce
                // three gaps.
                if (index + 1 < rewardList.size) {
                    lp.rightMargin = DimensionUtils.dpToPxInt(30)
                }
                rewardItemView.layoutParams = lp
                rewardItemView.bindData(rewardItemBean)
                binding.rewardContent.addView(rewardItemView)
            }
            // Posted so the new children have x positions before the scroll target is measured.
            binding.rewardSV.post { updateRewardProgress(it) }
        }
    }

    fun bindTaskList(romanticBean: RomanticBean) {
        romanticBean.progressDetail?.list?.let {
            // In whole-screen mode every task is shown expanded.
            adapter.expandAll = wholeScreen
            adapter.setData(it)
            setRomanticListPos(it)
            // Tells the host whether any task has complete == 2.
            onHasComplete?.invoke(hasClaimableTask(it))
        }
    }

    // ==================== Layout Helpers ====================

    private fun adjustRewardLayout() {
        // Sizes allRewardTv in proportion to rewardLayout. With a 702 × 270 px layout, this gives
        // width 186, height 62, left margin 10 and top margin 6.
        val width = (93f * binding.rewardLayout.width / 351).toInt()
        val height = (31f * binding.rewardLayout.height / 135).toInt()
        val ml = (5f * binding.rewardLayout.width / 351).toInt()
        val mt = (3f * binding.rewardLayout.height / 135).toInt()
        val lp = binding.allRewardTv.layoutParams as ConstraintLayout.LayoutParams
        lp.width = width
        lp.height = height
        lp.leftMargin = ml
        lp.topMargin = mt
        binding.allRewardTv.layoutParams = lp
    }

    // ==================== Whole Screen Mode ====================

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.RomanticView, defStyleAttr, 0).apply {
            // Attribute index 1 turns on whole-screen mode only when its value is 1. Index 0 sets
            // rewardMode.
            if (hasValue(1)) {
                wholeScreen = getInt(1, 0) == 1
            }
            if (hasValue(0)) {
                rewardMode = getInt(0, 1)
            }
            recycle()
        }
    }

    fun setWholeScreen(hasOtherTask: Boolean = false) {
        val bg = binding.topBbgIv
        val cpZone = binding.cpZoneIv
        // With other tasks, the decorative top area is hidden and only the small CP zone icon
        // stays. Without them, the full background and the larger CP zone image are restored with
        // their fixed margins.
        if (hasOtherTask) {
            bg.gone()
            cpZone.gone()
            binding.ivCpZone.visible()

            val rewardIcon = binding.rewardLayout.layoutParams as ConstraintLayout.LayoutParams
            rewardIcon.topMargin = DimensionUtils.dpToPxInt(105)
            binding.rewardLayout.layoutParams = rewardIcon
            binding.rootLayout.background = null
        } else {
            binding.ivCpZone.gone()
            cpZone.visible()
            bg.visible()

            val cpZoneIcon = binding.cpZoneIv.layoutParams as ConstraintLayout.LayoutParams
            cpZoneIcon.topMargin = DimensionUtils.dpToPxInt(65)
            binding.cpZoneIv.layoutParams = cpZoneIcon
            val rewardIcon = binding.rewardLayout.layoutParams as ConstraintLayout.LayoutParams
            rewardIcon.topMargin = DimensionUtils.dpToPxInt(126)
            binding.rewardLayout.layoutParams = rewardIcon
            binding.topBbgIv.setImageResource(R.drawable.romantic_top_bg)
            binding.rootLayout.background =
                ResourcesCompat.getDrawable(resources, R.drawable.romance_root_bg, null)
        }
    }

    // ==================== Reward Progress Update ====================

    private fun updateRewardProgress(data: RomanticRewardBean) {
        var currentViewPosX = 0
        // Scroll to the first completed reward item
        for (index in 0 until binding.rewardContent.childCount) {
            // This cast holds because bindRewardProgress adds only RomanticRewardView children.
            val view = binding.rewardContent.getChildAt(index) as RomanticRewardView
            if (view.mData != null && view.mData?.complete == 1) {
                currentViewPosX = binding.rewardContent.getChildAt(index).x.toInt()
                break
            }
        }
        // The first item with complete == 1 is scrolled so it sits 120 dp from the left edge. At
        // 3× density that is 360 px, so an item at x = 500 scrolls to 140. Items closer to the
        // left edge cause no scroll.
        if (currentViewPosX > DimensionUtils.dpToPxInt(120)) {
            binding.rewardSV.smoothScrollTo(
                currentViewPosX - DimensionUtils.dpToPxInt(120),
                0
            )
        }
        LogUtils2.log("==it.current=${data.current}==it.total=${data.total}")
        // A zero total skips the update, and a null total divides by 1. For example, current 3 and
        // total 4 give 75.
        if (data.total != 0) {
            binding.progress.setProgress(
                (
                        (data.current
                            ?: 0) / (data.total ?: 1).toFloat() * 100
                        )
            )
        }
    }

    fun hasClaimableTask(list: ArrayList<RomanticTaskItemBean>): Boolean = list.any { it.complete == 2 }

    // ==================== List Scrolling ====================

    fun setRomanticListPos(list: ArrayList<RomanticTaskItemBean>) {
        // The list is not auto-scrolled in whole-screen mode.
        if (wholeScreen) return
        var needScrollPos = 0
        // Finds the first task whose complete is 1 or 2.
        for (i in list.indices) {
            if (list[i].complete == 1 || list[i].complete == 2) {
                needScrollPos = i
                break
            }
        }
        // Index 0 and "none found" both leave needScrollPos at 0, so neither case scrolls.
        if (needScrollPos != 0) {
            binding.taskRv.post {
                binding.taskRv.smoothScrollToPosition(needScrollPos)
            }
        }
    }

    // ==================== Tracking ====================

    private fun trackAwardClick() {
        // In whole-screen mode the tag joins the bound userId and cpId with an underscore.
        // Otherwise it is the current account's user key.
        val targetTagId = if (wholeScreen) {
            "${userId}_$cpId"
        } else {
            AccountUtil.getUserKey()
        }
        EventReporter.reportEventWithUser(
            "all_cp_romantic_list_award_click",
            mapOf(
                "cp_id" to AccountUtil.getCpUserId(),
                "target_tag_id" to targetTagId,
            )
        )
    }
}
