/*
 * Shows a chat session's relationship header between the signed-in account and the chat target.
 * setData chooses a binding from whichever relation data is present: a large CP panel, or a small
 * strip styled for close friend, rank or add relation. The view swaps places with an anchor view.
 * collapse hides this view and shows the anchor, and tapping the anchor calls expand, which hides
 * the anchor and grows this view back to the height recorded at the last collapse. The session id
 * comes from the hosting SessionActivity, and one ring-experiment result is cached per view
 * instance and shared by the CP label and relation requests.
 */
package com.lannevel.porostwo.business.cpv2.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import analytics.EventReporter
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewSessionTopRelationBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.MsgUserModel
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.SessionOnlyCpInfo
import com.lannevel.porostwo.business.chat.SessionActivity
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import com.lannevel.porostwo.business.closefriend.dialog.BindRelationDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.mine.UserCpZoneDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.base.ext.loadImageSized as loadSizedImage
import com.lannevel.base.ext.loadImageSized as loadTagImage
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.utils.showAvatarFrameById
import com.lannevel.porostwo.widgets.setClickListener
import lanvano.LanvaNoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.libpag.PAGScaleMode

class SessionTopRelationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context,
    attrs) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child and every
     * binding method below edits that same view tree.
     */
    private val binding = ViewSessionTopRelationBinding.inflate(getLayoutInflater(), this, true)

    /**
     * Forwards only the end event to an optional callback; Android also calls onAnimationEnd after
     * a cancel, so the callback runs when a collapse animation is cancelled too.
     */
    class CollapseAnimatorListener : Animator.AnimatorListener {

        private val callback: (() -> Unit)?

        constructor(block: (() -> Unit)?) {
            callback = block
        }

        override fun onAnimationStart(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {
            callback?.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {

        }

        override fun onAnimationRepeat(animator: Animator) {

        }
    }

    /**
     * Target height for expand, recorded at the start of every collapse call, even one that
     * returns early; while it is 0, expand only makes the view visible and runs no animation.
     */
    private var savedHeight = 0
    private var anchorView: View? = null
    /**
     * Blocks overlapping missing-times requests; both the success and failed callbacks clear it.
     */
    private var loading = false

    /** 缓存检查结果 */
    private var cachedRelation: Boolean? = null

    /**
     * A swipe on the big panel collapses with animation and resets the panel only after the view
     * is hidden, so the reset does not show during the animation.
     */
    init {
        binding.bigLayout.onSwipeDismiss = {
            collapse(true) {
                binding.bigLayout.reset()
            }
        }
    }

    /**
     * Needed before collapse and expand can toggle the anchor; tapping the anchor is how a
     * collapsed header reopens.
     */
    fun setAnchorView(view: View) {
        anchorView = view
        view.setClickListener {
            expand()
        }
    }

    /**
     * Branch order sets priority. For example, a user with both only_cp_info.cp_level and a
     * close-friend relation gets the CP panel. The CP branch does not call expand and keeps the
     * current visibility. The rank-level branch and the fallback both bind the rank strip. In the
     * close-friend branch the binding finishes asynchronously, so expand runs before the final
     * content is set.
     */
    fun setData(userInfo: MsgUserModel.UserInfo) {
        when {
            userInfo.only_cp_info?.cp_level != null -> {
                bindOnlyCpInfo(userInfo)
            }

            userInfo.crony_rank_info != null && userInfo.crony_rank_info!!.is_crony_relation -> {
                showCronyUI(userInfo)
                expand()
            }

            userInfo.crony_rank_info?.bind_relation == true -> {
                bindRelationInfo(userInfo)
                expand()
            }

            userInfo.rank_info?.cp_level == 1 -> {
                bindRankLevelUi(userInfo)
                expand()
            }

            else -> {
                bindRankLevelUi(userInfo)
                expand()
            }
        }
    }

    /**
     * Empty when the host context is not a SessionActivity; every route, request and report below
     * uses this value as the target user id.
     */
    private val sessionId: String
        get() = (context as? SessionActivity)?.sessionId ?: ""

    /** 获取缓存的检查结果，未缓存时查询并缓存 */
    private fun withCachedRelation(block: (Boolean) -> Unit) {
        // The first result is stored and later calls get it synchronously. Calls made before the
        // first result arrives each start their own check. The cache is never cleared, so a view
        // keeps its first answer.
        cachedRelation?.let { block(it) } ?: LanvaNoHelper.checkRingExperiment(sessionId) {
            cachedRelation = it
            block(it)
        }
    }

    /**
     * Drives layoutParams.height from the current measured height and leaves it at the target
     * afterwards. If the heights already match, onEnd runs at once with no animation. Example: 120
     * to 0 over 150 ms, then onEnd.
     */
    private fun animateHeight(view: View, targetHeight: Int, duration: Long, onEnd: (() -> Unit)?) {
        val startHeight = view.height
        if (startHeight == targetHeight) {
            onEnd?.invoke()
            return
        }
        val animator = ValueAnimator.ofInt(startHeight, targetHeight)
        animator.duration = duration
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val params = view.layoutParams
            params.height = value
            view.layoutParams = params
        }
        animator.addListener(CollapseAnimatorListener(onEnd))
        animator.start()
    }

    /**
     * Always starts from 0, not the current height, and has no end callback; a zero target leaves
     * the view visible with its existing layout params.
     */
    private fun expandHeight(view: View, targetHeight: Int, duration: Long) {
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
        }
        if (targetHeight == 0) return
        val animator = ValueAnimator.ofInt(0, targetHeight)
        animator.duration = duration
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val params = view.layoutParams
            params.height = value
            view.layoutParams = params
        }
        animator.start()
    }

    @SuppressLint("")
    private fun bindRelationInfo(info: MsgUserModel.UserInfo) = binding.run {
        smallLayout.setVisible()
        bigLayout.setGone()
        ivSmallBg.setImageResource(R.mipmap.bg_irc_add)
        levelIcon.setImageResource(R.mipmap.ic_irc_add)
        setSmallLayoutAvatar(info)
        tarTagBg.setGone()
        tarTagTv.setGone()
        mineTagBg.setGone()
        mineTagTv.setGone()
        // The small-strip views are shared with the close-friend binding, so tags it may have
        // shown must be hidden here.
        hideTagViews()
        levelTv.setVisible()
        levelTv.text = ""
        levelTv.setBackgroundResource(R.drawable.bg_tc_add)
        levelTv.setClickListener {
            showBindDialog(info)
        }
        tvHotValue.setVisible()
        tvHotValue.setTextColor(Color.parseColor(""))
        tvHotValue.text = "${info.intimacy_heat}"
    }

    /** 隐藏标签类子View */
    private fun hideTagViews() {
        binding.tvCronyDays.setGone()
        binding.tvUpgradeCp.setGone()
        binding.pagLevelIcon.setGone()
        binding.ivKinRankTag.setGone()
    }

    /**
     * The CP item goes through requestRelation, so the ring check decides between the CP flow and
     * the token gift route; the other item opens the add-close-friend page.
     */
    private fun showBindDialog(info: MsgUserModel.UserInfo) {
        val dialog = BindRelationDialog(context)
        dialog.useShortLifeCycle()
        dialog.setCpItemClickListener { requestRelation(info) }
        dialog.setCfItemClickListener { openRelationPage() }
        dialog.showPopupWindow()
    }

    private fun openRelationPage() {
        AppRouter.routeToAddCloseFriend(sessionId, source = "")
    }

    @SuppressLint("")
    private fun bindOnlyCpInfo(info: MsgUserModel.UserInfo) = binding.run {
        smallLayout.setGone()
        bigLayout.setVisible()
        val onlyCpInfo = info.only_cp_info ?: return@run
        // Days and heat are appended with different sizes; the true flag makes the sizes sp rather
        // than px.
        SpanUtils.with(tvTopTitleInfo).apply {
            append("${onlyCpInfo.cp_days}").setFontSize(12, true)
            append("${info.intimacy_heat}").setFontSize(10, true)
        }.create()
        // The left head is the chat target and the right head is the signed-in account; each frame
        // view is made visible only when frame data exists.
        ivLeftUserHead.loadAvatar(info.avatar_url)
        info.avatar_frame_details?.let { frame ->
            pagLeftUserHead.setVisible()
            pagLeftUserHead.showAvatarFrame(frame, "")
        }
        ivLeftUserHead.setClickListener { openUserProfileHead() }
        AccountUtil.getUserInfo()?.let { self ->
            ivRightUserHead.loadAvatar(self.avatar_url)
            self.avatarFrameInfo?.let { frame ->
                pagRightUserHead.setVisible()
                pagRightUserHead.showAvatarFrame(frame, "")
            }
        }
        // Only the type "png" selects the static image. Any other type, including a missing medal,
        // is treated as a PAG frame id stretched to fit.
        if (onlyCpInfo.cp_medal?.type == "png") {
            pagHeart.setGone()
            ivHeart.setVisible()
            ivHeart.loadSizedImage(onlyCpInfo.cp_medal?.value)
        } else {
            pagHeart.setVisible()
            ivHeart.setInvisible()
            pagHeart.showAvatarFrameById(onlyCpInfo.cp_medal?.value ?: "")
            pagHeart.setScaleMode(PAGScaleMode.Stretch)
        }
        // 根据缓存的检查结果更新标签显示
        withCachedRelation { isValid ->
            updateCpLabel(info, onlyCpInfo, isValid)
        }
        tvTaskInfo.text = onlyCpInfo.task_desc
        tvMissingInfo.text = "${onlyCpInfo.today_missing_times}"
        ivMissingHand.show()
        btnToCpSpace.setClickListener {
            openCpZoneDialog()
        }
        // Both the collapse button and the title collapse with animation, without a follow-up
        // action.
        btnCollapse.setClickListener {
            collapse(true)
        }
        tvTopTitleInfo.setClickListener {
            collapse(true)
        }
        tvTaskInfo.setClickListener {
            openCpZone()
        }
        // Replaces the count bound from setData with a fresh server value.
        ivMissing.setClickListener {
            loadMissingTimes()
        }
        // Opens the CP flow or the token gift route, decided by the cached ring check.
        tvCpLevelLabel.setClickListener {
            requestRelation(info)
        }
    }

    /**
     * Returns without hiding anything if the view is already not visible. finish hides this view,
     * reveals the anchor, then runs block. With animation, finish runs when the height reaches 0,
     * or when the animation is cancelled.
     */
    private fun collapse(isShowCollapseAnimator: Boolean, block: (() -> Unit)? = null) {
        savedHeight = height
        if (this.visibility != View.VISIBLE) return

        fun finish() {
            visibility = View.GONE
            anchorView?.visibility = View.VISIBLE
            block?.invoke()
        }
        if (isShowCollapseAnimator) {
            animateHeight(this, 0, 150) { finish() }
        } else finish()
    }

    /**
     * A no-op while visible, so repeated setData calls do not restart the animation; otherwise
     * hides the anchor and grows from 0 to savedHeight.
     */
    private fun expand() {
        if (this.visibility == View.VISIBLE) return
        this.visibility = View.VISIBLE
        anchorView?.visibility = View.GONE
        expandHeight(this, savedHeight, 150)
    }

    /**
     * GET with target_user_id set to sessionId; on success the missing_times field replaces the
     * displayed count, and on failure the server message is toasted.
     */
    private fun loadMissingTimes() {
        if (loading) return
        loading = true
        ApiClient.Api.apply {
            createService(ApiEndpoints.getMissingTimesUrl())
                .addParam("target_user_id", sessionId)
                .getWithToken().observeOnMain().subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    loading = false
                }

                override fun success(result: BaseBean) {
                    val content = result.getIntValue("missing_times")
                    binding.tvMissingInfo.text = "$content"
                    loading = false
                }
            })
        }
    }

    @SuppressLint("")
    private fun showCronyUI(userInfo: MsgUserModel.UserInfo) {
        (context as? SessionActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
            val isNewCloseFriend = CloseFriendUtil.fetchIsNewCloseFriend(userInfo.target_user_id)
            if (isNewCloseFriend)
                bindCronyInfo(userInfo)
            else
                bindRankInfo(userInfo)
        }
    }

    @SuppressLint("")
    private fun bindRankLevelUi(info: MsgUserModel.UserInfo) = binding.run {
        smallLayout.setVisible()
        bigLayout.setGone()
        ivSmallBg.setImageResource(R.mipmap.bg_irc_none)
        levelIcon.loadImage(info.rank_info?.rank_icon)
        setSmallLayoutAvatar(info)
        tarTagBg.setGone()
        tarTagTv.setGone()
        mineTagBg.setGone()
        mineTagTv.setGone()
        hideTagViews()
        levelTv.setVisible()
        levelTv.text = ""
        levelTv.setBackgroundResource(R.drawable.bg_tc_totalist)
        levelTv.setOnClickListener(null)
        tvHotValue.setVisible()
        tvHotValue.setTextColor(Color.parseColor(""))
        tvHotValue.text = "${info.intimacy_heat}"
    }

    /**
     * The icon uses the keepsake medal value when present, else the rank icon, and the medal type
     * decides image or PAG.
     */
    private fun bindCronyInfo(info: MsgUserModel.UserInfo) = binding.run {
        smallLayout.setVisible()
        bigLayout.setGone()
        val cf = info.crony_rank_info ?: return@run
        ivSmallBg.setImageResource(R.mipmap.bg_irc_cf)
        CloseFriendUtil.apply {
            showImageOrPag(
                levelIcon, pagLevelIcon,
                cf.xinwu_medal?.value ?: cf.rank_icon, cf.xinwu_medal?.type, cf.rank_icon
            )
        }
        // 加载关系标签
        if (cf.kin_rank_tag?.isNotEmpty() == true) {
            ivKinRankTag.setVisible()
            ivKinRankTag.loadTagImage(cf.kin_rank_tag)
        } else ivKinRankTag.setGone()
        setSmallLayoutAvatar(info)
        tarTagBg.setGone()
        tarTagTv.setGone()
        mineTagBg.setGone()
        mineTagTv.setGone()
        levelTv.setGone()
        // Example: valid_days 30 shows 30; valid_days 0 and crony_days 12 shows 12; valid_days 0
        // and crony_days -1 hides the counter.
        val days = if (cf.valid_days > 0) cf.valid_days else cf.crony_days
        if (days >= 0) {
            tvCronyDays.setVisible()
            tvCronyDays.text = "$days"
        } else {
            tvCronyDays.setGone()
        }
        // 升级CP
        tvUpgradeCp.setVisible()
        // Unlike requestRelation, this queries the ring experiment on every tap and bypasses the
        // cache.
        tvUpgradeCp.setClickListener {
            LanvaNoHelper.checkRingExperiment(sessionId) { ring ->
                openCpDialog(info, ring)
            }
        }
        tvHotValue.setVisible()
        tvHotValue.setTextColor(Color.parseColor(""))
        tvHotValue.text = "${info.intimacy_heat}"
    }

    /**
     * Both tag backgrounds load the same rank_tag image. The texts join rank_name with the other
     * side's or own relation name, and the level tag opens the token gift route.
     */
    private fun bindRankInfo(info: MsgUserModel.UserInfo) = binding.run {
        smallLayout.setVisible()
        bigLayout.setGone()
        val rankInfo = info.crony_rank_info ?: return@run
        ivSmallBg.setImageResource(R.mipmap.bg_irc_cf)
        levelIcon.loadImage(rankInfo.rank_icon)

        setSmallLayoutAvatar(info)

        tarTagBg.setVisible()
        tarTagTv.setVisible()
        mineTagBg.setVisible()
        mineTagTv.setVisible()

        tarTagBg.loadImage(rankInfo.rank_tag)
        mineTagBg.loadImage(rankInfo.rank_tag)
        tarTagTv.text = rankInfo.rank_name + rankInfo.relation_name_other
        mineTagTv.text = rankInfo.rank_name + rankInfo.relation_name_mine
        levelTv.text = ""
        levelTv.setBackgroundResource(R.drawable.bg_tc_level)
        levelTv.setClickListener {
            openUserRoute()
        }
        tvHotValue.setTextColor(Color.parseColor(""))
        tvHotValue.text = "${info.intimacy_heat}"
    }

    /**
     * A valid ring check opens the CP flow; otherwise it routes to token gift.
     */
    private fun openCpOrRoute(info: MsgUserModel.UserInfo?, isValid: Boolean) {
        if (isValid) openCp(info)
        else openUserRoute()
    }

    private fun openUserRoute() {
        AppRouter.routeToTokenGift(sessionId, "")
    }

    private fun openUserProfile() {
        EventReporter.reportEventWithUser("b_p2p_user_head", mapOf("target_user_id" to sessionId))
        AppRouter.routeToPrivateChat(sessionId, "private_chat", isFromChat = true)
    }

    /**
     * Same decision as openCpOrRoute, used for the upgrade button with a freshly queried result.
     */
    private fun openCpDialog(info: MsgUserModel.UserInfo, ring: Boolean) {
        if (ring) openCp(info)
        else AppRouter.routeToTokenGift(sessionId, "")
    }

    private fun requestRelation(info: MsgUserModel.UserInfo) {
        withCachedRelation { isValid ->
            openCpOrRoute(info, isValid)
        }
    }

    /**
     * Builds a new CPViewModel on each call and passes the chat target's id, avatar and nickname
     * as the female-side fields.
     */
    private fun openCp(info: MsgUserModel.UserInfo?) {
        CPViewModel().openCpWithThrottle(context,
            CPViewModel.createCpParamInfo(femaleUserId = sessionId, femaleUserHead = info?.avatar_url,
                femaleUserName = info?.nick_name,
                entryType = ""), entrance = "")
    }

    private fun openCpZoneDialog() {
        // Targets the signed-in account's own id; its height is 90% of the screen, e.g. 2400 px
        // gives 2160.
        UserCpZoneDialog(context = context, targetId = AccountUtil.getUserIdOrEmpty()).setHeight((ScreenUtils.getScreenHeight() * 0.9).toInt())
            .showPopupWindow()
    }

    private fun openUserProfileHead() {
        EventReporter.reportEventWithUser("b_p2p_user_head", mapOf("target_user_id" to sessionId))
        AppRouter.routeToPrivateChat(sessionId, "private_chat", isFromChat = true)
    }

    private fun openCpZone() {
        UserCpZoneDialog(context = context, targetId = AccountUtil.getUserIdOrEmpty()).setHeight((ScreenUtils.getScreenHeight() * 0.9).toInt())
            .showPopupWindow()
    }

    /**
     * Exactly one label view is visible: a valid check shows the rank label text, otherwise the
     * medal bar image.
     */
    private fun updateCpLabel(info: MsgUserModel.UserInfo, onlyCpInfo: SessionOnlyCpInfo, isValid: Boolean) = binding.run {
        tvCpLevelLabel.visibility = if (isValid) View.VISIBLE else View.GONE
        ivCpLevelLabel.visibility = if (isValid) View.GONE else View.VISIBLE
        if (isValid) tvCpLevelLabel.text = info.rank_info?.label
        else ivCpLevelLabel.loadSizedImage(onlyCpInfo.medal_bar)
    }

    /**
     * Fills both heads of the small strip; tapping the target's head reports an event and opens
     * that user's private chat route.
     */
    private fun setSmallLayoutAvatar(
        userInfo: MsgUserModel.UserInfo,
    ) = binding.run {
        ivCpTargetUserHead.loadAvatar(userInfo.avatar_url)
        // 加载对方头像框
        userInfo.avatar_frame_details?.let { frame ->
            pagCpTargetUserHead.setVisible()
            pagCpTargetUserHead.showAvatarFrame(frame, "")
        }
        ivCpTargetUserHead.setClickListener { openUserProfile() }

        AccountUtil.getUserInfo()?.let { self ->
            ivCpUserHead.loadAvatar(self.avatar_url)
            // 加载自己头像框
            self.avatarFrameInfo?.let { frame ->
                pagCpUserHead.setVisible()
                pagCpUserHead.showAvatarFrame(frame, "")
            }
        }
    }
}
