/*
 * Runs the second quick-match round inside the shared round frame. The binding is inflated lazily,
 * and an idle shooter animation plays on attach. Room updates refresh the add-friend coin label
 * and start a question rotation that changes once a minute. Light-up updates play a one-time shoot
 * animation for each side. Timer ticks may show a reminder dialog or post a timeout. onFinish
 * hides both mic seats and plays a success animation built from both avatars. Its callback marks
 * the round Finished and refreshes room info, while the flags, the ticker disposable and
 * currentRoundStatus carry state between these steps.
 */
package com.lannevel.porostwo.business.quickmatch.view

import android.content.Context
import android.graphics.Bitmap
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.analytics3.Match1v1Analytics
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewQuickMatchRoundTwoBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.quickmatch.QuickMatchRoundManger
import com.lannevel.porostwo.business.quickmatch.bean.LightUpInfo
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo
import com.lannevel.porostwo.business.quickmatch.dialog.AddFriendRemindDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.utils.loadLeftRightIcons
import com.lannevel.porostwo.utils.disableView
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.nullIfEmpty
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.sizeOrZero
import com.lannevel.porostwo.utils.subscribeNext
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.base.ext.dpToPx
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import countdown.CountdownTimer
import com.lannevel.base.ext.lazyNone
import app.media.utils.AppUtils.nullIfDead
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import rx.RxStream

/**
 * 第二轮：互加好友
 */
class QuickMatchRoundTwoView @JvmOverloads constructor(
    context: Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRoundView(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access with this view as parent, so the layout's children attach directly
     * to it; the first read of binding triggers the inflation.
     */
    private val bindingLazy: Lazy<ViewQuickMatchRoundTwoBinding> = lazyNone {
        ViewQuickMatchRoundTwoBinding.inflate(layoutInflater, this@QuickMatchRoundTwoView)
    }
    /**
     * The countdown renders into tvTimer, so creating it also forces the binding to inflate.
     */
    private val timerManagerLazy: Lazy<CountdownTimer> = lazyNone {
        CountdownTimer(binding.tvTimer)
    }
    val binding get() = bindingLazy.value
    private val timerManager: CountdownTimer get() = timerManagerLazy.value

    override val leftMicView: QuickMatchMicView get() = binding.leftMicView
    override val rightMicView: QuickMatchMicView get() = binding.rightMicView

    /**
     * Each side's shoot animation plays at most once per view instance, because nothing in this
     * class sets these flags back to false.
     */
    private var leftShootPlayed = false
    private var rightShootPlayed = false
    /**
     * Kept so the question rotation starts only once and can be disposed in release.
     */
    private var questionTimerDisposable: Disposable? = null

    init {
        // Lets the shooter and success animations draw outside this view's bounds.
        clipChildren = false
    }

    override val roundTimer: CountdownTimer get() = timerManager

    /**
     * Held in a field so the same instance that is registered on attach can be removed on detach
     * and in release.
     */
    private val addFriendObserver = Observer<BaseBean> { onAddFriendUpdated(it) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BsSvgaAninDialog.playPag(binding.shooterPag, "quick_match_shooter")
        // The cast holds because the click listener is attached to llAddFriend itself.
        binding.llAddFriend.setDebouncedClick { onAddFriendClick(it as LinearLayout) }
        (context as? LifecycleOwner)?.let { owner ->
            getRoomViewModel()?.sendGiftLiveData?.observe(owner, addFriendObserver)
        }
    }

    override fun onDetachedFromWindow() {
        // Pairs with the registration in onAttachedToWindow. release removes it again, and
        // removing an observer that is not registered does nothing.
        getRoomViewModel()?.sendGiftLiveData?.removeObserver(addFriendObserver)
        super.onDetachedFromWindow()
    }

    override fun onRoomInfoUpdate(roomInfo: QuickMatchRoomInfo) {
        super.onRoomInfoUpdate(roomInfo)

        // 添加好友金币
        refreshAddFriendCoin()

        val roundInfo = roomInfo.roundInfo
        // Only the first non-empty question list starts the ticker, so later updates with a
        // different list do not restart it.
        startQuestionTicker(roundInfo?.questionList)
    }

    override fun onLightUpUpdate(lightUpInfo: LightUpInfo?) {
        // Stops when there is no add-friend id list or when either seat has no user id.
        val addFriendIds = lightUpInfo?.addFriendUserIds.nullIfEmpty() ?: return
        val leftUserId = leftMicView.userInfo?.userId ?: return
        val rightUserId = rightMicView.userInfo?.userId ?: return
        // For example, with ids [A] and A on the left, only the left animation plays. Later
        // updates that still contain A skip it because of the flag. The countdown stops and the
        // idle shooter is hidden until the shot ends, then room info is refreshed.
        if (leftUserId in addFriendIds && !leftShootPlayed) {
            leftShootPlayed = true
            timerManager.cancel()
            binding.shooterPag.setInvisible()
            binding.shooterShootPagLeft.setVisible()
            BsSvgaAninDialog.playPag(binding.shooterShootPagLeft, "quick_match_shooter_shoot", 1) {
                refreshRoomInfo()
                binding.shooterPag.setVisible()
                binding.shooterShootPagLeft.setGone()
            }
        }
        if (rightUserId in addFriendIds && !rightShootPlayed) {
            rightShootPlayed = true
            timerManager.cancel()
            binding.shooterPag.setInvisible()
            binding.shooterShootPagRight.setVisible()
            BsSvgaAninDialog.playPag(binding.shooterShootPagRight, "quick_match_shooter_shoot", 1) {
                refreshRoomInfo()
                binding.shooterPag.setVisible()
                binding.shooterShootPagRight.setGone()
            }
        }
    }

    /**
     * Keeps the reminder dialog to a single showing per view.
     */
    private var addFriendRemindShown = false

    override fun onTimerLeft(leftSeconds: Int) {
        // In the last 10 seconds the dialog appears only when exactly one user has added and that
        // user is the target. For example, ids [T] with target T shows it, and confirming sends
        // addFriend for this room.
        if (leftSeconds <= 10 && !addFriendRemindShown) {
            val addFriendIds = roundInfo?.addFriendUserIds
            val targetUser = roundInfo?.targetUser ?: return
            val targetUserId = targetUser.userId ?: return
            if (addFriendIds != null && addFriendIds.size == 1 && targetUserId in addFriendIds) {
                addFriendRemindShown = true
                AddFriendRemindDialog(
                    context,
                    targetUser,
                    roundInfo?.addFriendCoin
                ) {
                    getRoomViewModel()?.addFriend(roomInfo?.roomId)
                }.showPopupWindow()
            }
        }

        // At zero or below, the timeout is posted unless the round is already finishing or
        // finished. postValue may be called from any thread.
        if (leftSeconds <= 0 && currentRoundStatus !in arrayOf(RoundStatus.Finishing, RoundStatus.Finished)) {
            getRoomViewModel()?.stringLiveData?.postValue("round_2_timeout")
        }
    }

    /**
     * 每分钟切换一个问题
     */
    private fun startQuestionTicker(questionList: List<String>?) {
        // A null or empty question list leaves the ticker unstarted.
        val questionLen = questionList.sizeOrZero.takeIf { it > 0 } ?: return
        if (questionTimerDisposable == null) {
            // Each tick value is used as the question index, and take allows one tick more than
            // there are questions. For 3 questions, indices 0 to 2 show text and index 3 finds
            // nothing, so the last question stays shown.
            questionTimerDisposable = RxStream.interval(0L, 1L, TimeUnit.MINUTES)
                .take(questionLen + 1L)
                .observeOnMain()
                .subscribeNext {
                    questionList ?: return@subscribeNext
                    questionList.getOrNull(it.toInt())?.let {
                        binding.tvQuestion.text = it
                    }
                }
        }
    }

    private fun refreshAddFriendCoin() {
        // The coin label shows only when the round is enabled and the coin parses to a positive
        // number. Its text is set either way.
        val coin = roomInfo?.roundInfo?.addFriendCoin
        binding.tvAddFriendCoin.setVisibleOrGone(
            QuickMatchRoundManger.isRoundEnabled() && coin.parseIntOrZero() > 0
        )
        binding.tvAddFriendCoin.text = context.getString(R.string.quick_match_gift_coin, coin)

        val friendIds = roundInfo?.addFriendUserIds
        // If the current account is already in the add-friend list, the button shows the added
        // status and the coin is hidden.
        val friendIdsContains = friendIds?.contains(AccountUtil.getUserIdOrEmpty()) ?: false
        if (!friendIdsContains) return

        binding.tvAddFriendStatus.setText(R.string.quick_match_added)
        binding.tvAddFriendCoin.setGone()
    }

    private fun onAddFriendClick(layout: LinearLayout) {
        // Sends the request through the room view model, then reports the step to analytics.
        getRoomViewModel()?.addFriend(roomInfo?.roomId)
        Match1v1Analytics.reportStep2AddFriend(roomInfo)
    }

    /**
     * Runs for every value on sendGiftLiveData, disabling the button and refreshing with the
     * AddFriend source.
     */
    private fun onAddFriendUpdated(beanResult: BaseBean?) {
        binding.llAddFriend.disableView()
        refreshRoomInfo(RefreshSource.AddFriend)
    }

    override fun onFinish(): Boolean {
        // A repeat call while Finishing reports true. Statuses other than None and Playing report
        // false, and only these two move on to Finishing.
        if (currentRoundStatus == RoundStatus.Finishing) return true
        if (currentRoundStatus !in arrayOf(RoundStatus.None, RoundStatus.Playing))  return false

        timerManager.cancel()
        currentRoundStatus = RoundStatus.Finishing
        binding.leftMicView.setGone()
        binding.rightMicView.setGone()
        binding.svgaGameSuccess.setVisible()
        // Without both avatars this returns false after the status is already Finishing and the
        // seats are hidden.
        val leftUrl = binding.leftMicView.userInfo?.userAvatar ?: return false
        val rightUrl = binding.rightMicView.userInfo?.userAvatar ?: return false
        val addFriendDesc = roundInfo?.addFriendDesc.orEmpty()
        // playSuccessAnim reads the two bitmaps from this map under the LEFT_URL and RIGHT_URL
        // keys.
        loadLeftRightIcons(leftUrl, rightUrl) {
            binding.svgaGameSuccess.playSuccessAnim(addFriendDesc, it)
        }
        return true
    }

    private fun SVGAImageView.playSuccessAnim(addFriendDesc: String, resource: Map<String, Any>) {
        // Does nothing once the context is dead. Otherwise it fills two avatar image slots and one
        // text slot, then plays a single loop.
        BsSvgaAninDialog.loadSvga(this@playSuccessAnim, "quick_match_round_two_success") { svgaImageView, svgaVideoEntity ->
            this@QuickMatchRoundTwoView.context.nullIfDead() ?: return@loadSvga
            val dynamicItem = SVGADynamicEntity()
            // Throws if a key is missing or its value is not a Bitmap.
            val leftIcon = resource["LEFT_URL"]!! as Bitmap
            dynamicItem.setDynamicImage(leftIcon, "img_297")
            val rightIcon = resource["RIGHT_URL"]!! as Bitmap
            dynamicItem.setDynamicImage(rightIcon, "img_298")

            // 文字
            val textPaint = TextPaint().apply { textSize = 25f.dpToPx() }
            // -1 is opaque white, so the description renders bold white on the animation.
            val text = SpanUtils.with(null).append(addFriendDesc).setBold().setForegroundColor(-1).create()
            dynamicItem.setDynamicText(
                StaticLayout(
                    text,
                    0,
                    text.length,
                    textPaint,
                    0,
                    Layout.Alignment.ALIGN_CENTER,
                    1.0f,
                    0.0f,
                    false
                ),
                "img_319"
            )

            svgaImageView.setImageDrawable(SVGADrawable(svgaVideoEntity, dynamicItem))
            svgaImageView.loops = 1
            // Completion of this single loop is what moves the round to Finished.
            svgaImageView.callback = RoundTwoFinishCallback(svgaImageView, this@QuickMatchRoundTwoView)
            svgaImageView.startAnimation()
        }
    }

    override fun release() {
        // Disposes the question ticker and detaches the gift observer after the base cleanup.
        super.release()
        questionTimerDisposable.disposeQuietly()
        getRoomViewModel()?.sendGiftLiveData?.removeObserver(addFriendObserver)
    }

    /**
     * 第二轮结束动画回调
     */
    private class RoundTwoFinishCallback(
        svgaView: SVGAImageView,
        private val roundView: QuickMatchRoundTwoView
    ) : SimpleSVGACallback(svgaView) {
        /**
         * After the base handling, the round status becomes Finished and room info is refreshed
         * with the RoundTwoFinishAnim source.
         */
        override fun onFinished() {
            super.onFinished()
            roundView.currentRoundStatus = RoundStatus.Finished
            roundView.refreshRoomInfo(RefreshSource.RoundTwoFinishAnim)
        }
    }
}
