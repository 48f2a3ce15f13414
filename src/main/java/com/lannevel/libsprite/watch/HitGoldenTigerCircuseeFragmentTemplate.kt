/*
 * Shows a family chat room's view of another user's golden-tiger sprite purchase. It starts a
 * countdown, joins the chat room and reacts to action messages by playing an SVGA animation, then
 * shows a hint or a result dialog. The flow for each action message runs updateUi, playSpriteAnim
 * (file download, then a Glide bitmap), BitmapLoadTarget (SVGA load) and SvgaPlayCallback, whose
 * finish either ends the session or shows toasts and hints. One lazily created Timer carries the
 * countdown, toast and hint tasks. The host receives every outcome through resultCallback.
 */
package com.lannevel.libsprite.watch

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lannevel.base.base.LiquidBaseFragment
import com.lannevel.base.ext.logAndReport
import com.lannevel.base.ext.validContext
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.base.ext.loadStyledImage
import com.lannevel.porostwo.utils.setGone
import com.lannevel.base.ext.setSafeClickListener
import com.lannevel.base.ext.toIntOrZero
import com.lannevel.base.gift.SimpleSVGACallback
import com.lannevel.im.kit.custom.FamilyGoldenTigerActionAttachment
import com.lannevel.im.kit.custom.FamilyGoldenTigerEnterOrExitAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.libsprite.R
import com.lannevel.libsprite.bean.GoldenTigerInfo
import com.lannevel.libsprite.config.container.ConfigManager
import com.lannevel.libsprite.databinding.FragmentFamilyHitGoldenTigerCircuseeTemplateBinding
import com.lannevel.libsprite.dialog.GoldenDialogHelper
import com.lannevel.libsprite.provider.SpriteAnimInfo
import com.lannevel.libsprite.provider.SpriteLevelRegistry
import com.lannevel.logger.LoganLogger
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import app.sdk.SdkConfigHolder
import app.cloud.CloudManager
import app.chatroom.RoomEventManager
import app.sprite.SpriteCacheUtil
import app.cloud.callback.ChatRoomMessageCallback
import app.util4.toJQIMMsgAttachment
import app.download2.SpriteDownloader
import app.svga.GoldAnimationTracker
import app.svga.SvgaLoader
import java.util.Timer
import java.util.TimerTask

class HitGoldenTigerCircuseeFragmentTemplate :
    LiquidBaseFragment<FragmentFamilyHitGoldenTigerCircuseeTemplateBinding>() {

    companion object {
        fun newInstance(): HitGoldenTigerCircuseeFragmentTemplate =
            HitGoldenTigerCircuseeFragmentTemplate()
    }

    /**
     * Must be assigned before the view is created; onViewCreated gives up through resultCallback
     * when it is not.
     */
    lateinit var goldenTigerInfo: GoldenTigerInfo

    /**
     * Returns null while goldenTigerInfo is unset, so helpers called early, such as spriteName()
     * for the field initializer below, get a null id rather than throwing.
     */
    private fun elvesId() = if (::goldenTigerInfo.isInitialized) goldenTigerInfo.elvesId else null

    private fun roomId(): String =
        if (::goldenTigerInfo.isInitialized) goldenTigerInfo.im_room_id.orEmpty() else ""

    private fun spriteActionName() = GoldenDialogHelper.getSpriteActionName(elvesId())

    private fun spriteName() = GoldenDialogHelper.getSpriteName(elvesId())

    private fun spriteUrl(level: Int): String? {
        return SpriteLevelRegistry.findLevel(elvesId(), level)?.normalImage?.url(elvesId())
    }

    private var remainingSeconds = 0
    private var timer: Timer? = null
    private var hintHideTask: TimerTask? = null
    private var toastTask: TimerTask? = null
    private var countdownTask: TimerTask? = null
    /**
     * Arguments are nickname, avatar, record id, rain flag, a flag that is true only when the
     * fragment gives up (missing info or expired countdown), and elves id.
     */
    var resultCallback: ((String?, String?, String?, Boolean?, Boolean?, String?) -> Unit)? = null
    private var expireHintText = "s 后${spriteName()}消失，请尽快抢购${spriteName()}"

    override fun getPageName(): String = "fragment_family_hit_golden_tiger_circusee_template"

    /**
     * The listener key is built from the room id, and only chat-room messages for this same room
     * are handled. Action attachments drive the animation flow. Enter or exit attachments only
     * refresh the watcher count. After a successful join (code 0) the count is loaded and the room
     * is unmuted.
     */
    private fun registerRoomCallbacks() {
        CloudManager.addChatRoomCallback("gold_tiger_" + roomId(), object : ChatRoomMessageCallback {
            override fun onMessagesReceived(messages: List<JQIMMessage>) {
                super.onMessagesReceived(messages)
                messages.forEach { message ->
                    if (message.msgEnvType == JQMsgEnvType.CHATROOM && message.roomId == roomId()) {
                        when (val attachment = message.toJQIMMsgAttachment()) {
                            is FamilyGoldenTigerActionAttachment -> updateUi(attachment)
                            is FamilyGoldenTigerEnterOrExitAttachment -> loadOnlineCount()
                        }
                    }
                }
            }
        })
        CloudManager.joinChatRoom(roomId(), JQSDKType.NET_EASE) { code, _ ->
            if (code == 0) {
                loadOnlineCount()
                RoomEventManager.setRoomMuted(roomId(), false)
            }
        }
    }

    /**
     * Shows one less than the reported online count, never below 1. For example, data 5 gives
     * "4人在围观", and data 1 gives 0, which is raised to 1. Failures are logged and reported rather
     * than shown.
     */
    private fun loadOnlineCount() {
        if (roomId().isEmpty()) return
        CloudManager.getRoomOnlineCount(JQSDKType.NET_EASE, roomId()) { code, msg, data ->
            if (isBindingReleased()) return@getRoomOnlineCount
            if (code == 0) {
                binding.tvRoomMemberCnt.text = "%d人在围观".format((data - 1).coerceAtLeast(1))
            } else {
                (
                    "fetchImRoomOnlineCount onFailed, imRoomId: " +
                        roomId() + ", errorCode: $code errorMsg: $msg").logAndReport(
                    "fetchImRoomOnlineCount",
                    true
                )
            }
        }
    }

    /**
     * Reports a user close, with an empty record id and both flags false. It reads goldenTigerInfo
     * directly, so it relies on the info having been set.
     */
    private fun notifyClosed() {
        resultCallback?.invoke(
            goldenTigerInfo.nick_name,
            goldenTigerInfo.avatar_url,
            "",
            false,
            false,
            elvesId()
        )
    }

    /** Runs [action] on the main thread after three seconds, unless the view is gone by then. */
    private fun scheduleDelayed(action: () -> Unit): TimerTask {
        // Toast and hint tasks share this timer with the countdown, and onDestroyView cancels it,
        // which drops every pending task at once.
        if (timer == null) {
            timer = Timer()
        }
        val task = object : TimerTask() {
            override fun run() {
                // This check runs on the timer thread. Actions re-check on the UI thread because
                // the view can be released between the two checks.
                if (isBindingReleased()) return
                ThreadUtils.runOnUiThread { action() }
            }
        }
        timer?.schedule(task, 3000L)
        return task
    }

    @SuppressLint("SetTextI18n")
    private fun populateViews() {
        // The server-provided title wins, and the built sentence is only the fallback.
        binding.tvTitle.text = goldenTigerInfo.extraGoldenInfo?.whoTitle
            ?: ("${goldenTigerInfo.nick_name} 正在参与${spriteName()}折扣活动")
        binding.ivHead.loadStyledImage(goldenTigerInfo.avatar_url)
        binding.tvGiftCoins.text = goldenTigerInfo.gift_coins
        binding.tvTips.text = goldenTigerInfo.getTitle()
        binding.tvLevel.text = "Lv." + goldenTigerInfo.next_level
        binding.tvRewards.text = "${goldenTigerInfo.success_gcoin_min} ～ ${goldenTigerInfo.success_gcoin_max}"
        // Starts the countdown from the server's remaining time, which replaces any countdown
        // already running.
        startCountdown(goldenTigerInfo.left_time)
        binding.ivClose.setSafeClickListener {
            // Mutes the room before notifying, so the host gets control with audio already off.
            RoomEventManager.setRoomMuted(roomId(), true)
            notifyClosed()
        }
        binding.tvDesc.setSafeClickListener {
            // Nothing is shown if no template is cached for this elves id.
            val template = SpriteCacheUtil.findTemplate(elvesId()) ?: return@setSafeClickListener
            GoldenDialogHelper.showRewardDialog(
                context,
                template.popAwardDesc1,
                template.popAwardDesc2,
                elvesId()
            )
        }
    }

    /**
     * Glide target for the text-holder bitmap. Once the bitmap is ready it loads the SVGA file
     * from animPath, puts the bitmap into the animation and plays it once. Load failures are
     * reported to the tracker.
     */
    class BitmapLoadTarget(
        private val template: HitGoldenTigerCircuseeFragmentTemplate,
        private val animPath: String,
        private val attachment: FamilyGoldenTigerActionAttachment,
        private val spriteAnim: SpriteAnimInfo,
        private val tracker: GoldAnimationTracker?,
        private val elves: String
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Glide can deliver after the fragment's view is gone, so the binding is checked
            // before any view access.
            if (template.isBindingReleased()) return
            val ctx = template.context.validContext() ?: return
            SvgaLoader.loadSvga(ctx, template.binding.svgaAnim, animPath, { view, entity ->
                if (template.isBindingReleased()) return@loadSvga
                // The static sprite is hidden while the animation plays, and is loaded with the
                // next level's image (finish_level + 1) so the right picture is ready when
                // onFinished shows it again.
                template.binding.ivLuckyTiger.visibility = View.INVISIBLE
                template.binding.svgaAnim.visibility = View.VISIBLE
                template.binding.ivLuckyTiger.loadImage(
                    template.spriteUrl(attachment.finish_level + 1)
                )
                // The bitmap replaces the animation's image slot keyed by the text holder's name.
                val drawable = SVGADynamicEntity().also {
                    it.setDynamicImage(resource, spriteAnim.textHolderName)
                }.let { SVGADrawable(entity, it) }
                view.setImageDrawable(drawable)
                view.loops = 1
                // An entity with no frames or no frame rate is reported as invalid_video, and
                // playback is still started afterwards.
                if (entity.frames <= 0 || entity.FPS <= 0) {
                    tracker?.fail("invalid_video")
                }
                tracker?.start()
                view.startAnimation()
                // The callback is attached after startAnimation, so the finish logic runs from
                // SvgaPlayCallback.
                view.setCallback(SvgaPlayCallback(view, tracker, template, attachment, elves))
            }) { reason ->
                tracker?.fail(reason)
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            tracker?.fail("resource_unavailable")
        }

        override fun onLoadCleared(placeholder: Drawable?) = Unit
    }

    /**
     * Forwards playback progress to the tracker and, on finish, restores the static sprite and
     * decides whether the session ends.
     */
    class SvgaPlayCallback(
        view: SVGAImageView,
        private val tracker: GoldAnimationTracker?,
        private val template: HitGoldenTigerCircuseeFragmentTemplate,
        private val attachment: FamilyGoldenTigerActionAttachment,
        private val elves: String
    ) : SimpleSVGACallback(view) {

        override fun onStep(frameIndex: Int, percentage: Double) {
            super.onStep(frameIndex, percentage)
            tracker?.setProgress(percentage)
        }

        override fun onFinished() {
            // The tracker is finished before the binding check, so the result is recorded even
            // when the view is gone.
            tracker?.finish()
            super.onFinished()
            if (template.isBindingReleased()) return
            // Restarts a fresh 59-second countdown after every animation. It runs out if no
            // further action arrives.
            template.startCountdown(59)
            template.binding.ivLuckyTiger.visibility = View.VISIBLE
            template.binding.svgaAnim.visibility = View.GONE
            template.binding.tvGiftCoins.text = attachment.gift_coins
            // The level and reward range change only when the message carries a next level.
            if (attachment.next_level != null) {
                template.binding.tvLevel.text = "Lv." + attachment.next_level
                template.binding.tvRewards.text =
                    "${attachment.success_gcoin_min} ～ ${attachment.success_gcoin_max}"
            }
            val levelInfo = SpriteCacheUtil.findTemplate(elves)
            // The session ends on a break, or when the finished level equals the template's
            // highest rank. For example, with highRank 5 a finish_level of 5 shows the result
            // dialog, while 3 only shows toasts and hints. With no cached template, only is_break
            // ends it.
            val flag = attachment.is_break || (levelInfo != null &&
                attachment.finish_level == levelInfo.highRank)
            if (flag) {
                template.showResultDialog(attachment)
            } else {
                template.onAttachment(attachment)
            }
        }
    }

    private fun showResultDialog(attachment: FamilyGoldenTigerActionAttachment) {
        // The fragment's content is hidden before the dialog appears, and the host is notified
        // only from the dialog's callback.
        binding.root.setGone()
        val callback = {
            resultCallback?.invoke(
                goldenTigerInfo.nick_name,
                goldenTigerInfo.avatar_url,
                attachment.rec_id ?: "",
                attachment.has_rain,
                false,
                elvesId()
            )
            Unit
        }
        // A break shows the fail dialog and otherwise the success dialog. Both pass gift_coins as
        // an int, which is zero when it cannot be parsed.
        if (attachment.is_break) {
            GoldenDialogHelper.showHitGoldenFailDialog(
                context,
                attachment.gift_coins.toIntOrZero(),
                elvesId(),
                callback
            )
        } else {
            GoldenDialogHelper.showHitGoldenSuccessDialog(
                context,
                attachment.gift_coins.toIntOrZero(),
                attachment.success_title,
                elvesId(),
                callback
            )
        }
    }

    private fun onAttachment(attachment: FamilyGoldenTigerActionAttachment) {
        // A message counts as the current user's when unique_cp_id equals the room id reported by
        // RoomEventManager. If the user's cp_tips is blank, the else branch runs and shows
        // audience_tips. Both branches show the hint.
        val isMine = attachment.unique_cp_id ==
            RoomEventManager.event.getRoomId()
        if (isMine && !attachment.cp_tips.isNullOrBlank()) {
            showToast(attachment.cp_tips)
            showHint(attachment)
        } else {
            if (!attachment.audience_tips.isNullOrBlank()) {
                showToast(attachment.audience_tips)
            }
            showHint(attachment)
        }
    }

    private fun updateUi(attachment: FamilyGoldenTigerActionAttachment) {
        // Logs raw attachments only in debug builds, before the binding check, so late messages
        // are still visible in logs.
        if (SdkConfigHolder.isDebugMode) {
            Log.d("SpriteAttach", "updateUI: attachment=${attachment.toSrcJsonFromServer()}")
        }
        if (isBindingReleased()) return
        val levelInfo = SpriteCacheUtil.findTemplate(elvesId())
        // A closed, unbroken session below the top level ends without animation. With highRank 5
        // and finish_level 2 the host is notified at once. When no template is cached the limit is
        // 0, so this branch needs a negative level.
        if (attachment.closed && !attachment.is_break &&
            attachment.finish_level < (levelInfo?.highRank ?: 0)
        ) {
            resultCallback?.invoke(
                goldenTigerInfo.nick_name,
                goldenTigerInfo.avatar_url,
                attachment.rec_id ?: "",
                attachment.has_rain,
                false,
                elvesId()
            )
            return
        }
        // The countdown is stopped while the animation plays and is restarted by
        // SvgaPlayCallback.onFinished.
        stopCountdown()
        playSpriteAnim(attachment)
    }

    private fun playSpriteAnim(attachment: FamilyGoldenTigerActionAttachment) {
        // Without an elves id nothing plays and no tracker is created.
        val elves = elvesId() ?: return
        val tracker = GoldAnimationTracker.create(
            elves,
            "watcher",
            attachment.rec_id,
            attachment.finish_level
        )
        val level = SpriteLevelRegistry.findLevel(elves, attachment.finish_level)
            ?: run {
                tracker?.fail("animation_unavailable")
                return
            }
        // Success and fail animations come from the registry entry for the finished level.
        val spriteAnim = if (attachment.is_success) level.successInfo else level.failInfo
        val anim = spriteAnim.anim
        val holder = spriteAnim.textHolder
        val animUrl = anim.url(elves)
        val animPath = anim.animFullPath(elves)
        val holderUrl = holder.url(elves)
        // All three of the animation URL, its local path and the holder URL are required, and a
        // missing one is reported as animation_unavailable.
        if (animUrl != null && animPath != null && holderUrl != null) {
            SpriteDownloader.downloadSprite(animUrl, animPath) { success, file, data ->
                val ctx = context.validContext() ?: return@downloadSprite
                if (isBindingReleased()) return@downloadSprite
                if (success) {
                    Glide.with(ctx).asBitmap().load(holderUrl).into(
                        BitmapLoadTarget(this, animPath, attachment, spriteAnim, tracker, elves)
                    )
                } else {
                    tracker?.fail("resource_unavailable")
                }
            }
        } else {
            tracker?.fail("animation_unavailable")
        }
    }

    private fun startCountdown(seconds: Int) {
        // The counter is reset before the old task is cancelled, so a restarted countdown shows
        // the new value on its first tick.
        remainingSeconds = seconds
        if (timer == null) {
            timer = Timer()
        }
        val current = countdownTask
        if (current != null) {
            current.cancel()
            countdownTask = null
        }
        // Ticks immediately and then every second. Each tick shows the current value, floored at
        // 0, and then decrements it. Starting from 59, the ticks show 59 down to 0 over 60 ticks
        // and then 0 twenty more times. The tick where the counter goes from -20 to -21 cancels
        // the task and reports expiry through resultCallback, roughly 80 seconds after the start.
        val task = object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    if (isBindingReleased()) return@runOnUiThread
                    // The hint text is rebuilt on every tick, so a server-provided expireHint
                    // takes over once it is present.
                    expireHintText = goldenTigerInfo.extraGoldenInfo?.expireHint
                        ?: ("s 后${spriteName()}" + "消失，请尽快抢购${spriteName()}")
                    binding.tvTimer.text =
                        "（${(remainingSeconds--).coerceAtLeast(0)} $expireHintText" + "）"
                    // Gives up 20 seconds after the countdown has reached zero.
                    if (remainingSeconds < -20) {
                        countdownTask?.run {
                            cancel()
                            countdownTask = null
                        }
                        resultCallback?.invoke("", "", "", false, true, elvesId())
                    }
                }
            }
        }
        timer?.schedule(task, 0L, 1000L)
        countdownTask = task
    }

    private fun stopCountdown() {
        countdownTask?.run {
            cancel()
            countdownTask = null
        }
    }

    private fun showToast(message: String?) {
        // A newer toast cancels the pending hide of the older one, so each toast stays visible a
        // full three seconds.
        toastTask?.run {
            cancel()
            toastTask = null
        }
        binding.tvToast.visibility = View.VISIBLE
        binding.tvToast.text = message
        toastTask = scheduleDelayed {
            // The task reference is cleared before the binding check, so the field never points at
            // a finished task.
            toastTask = null
            if (isBindingReleased()) return@scheduleDelayed
            binding.tvToast.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showHint(attachment: FamilyGoldenTigerActionAttachment) {
        LoganLogger.ChannelLog.log(
            "FamilyGoldenTigerActionAttachment",
            attachment.toSrcJsonFromServer().toString()
        )
        // As with toasts, a new hint replaces the earlier hint and restarts its three-second hide
        // timer.
        hintHideTask?.run {
            cancel()
            hintHideTask = null
        }
        binding.clHint.visibility = View.VISIBLE
        binding.tvTips.text = attachment.title
        binding.tvHintDesc.text = if (attachment.is_success) {
            "成功购买Lv.${attachment.finish_level}" + spriteName()
        } else {
            "很遗憾～ 没有" + spriteActionName() + '开' + spriteName()
        }
        binding.tvHintGold.text = "+${attachment.incr_gift_coins}"
        // On success the detail is the server's success title, which may be blank and then hides
        // the row. On failure the detail states the gift coins gained.
        val hintDetail = if (attachment.is_success) {
            attachment.success_title
        } else {
            "已得礼物币+${attachment.incr_gift_coins}礼物币"
        }
        binding.tvHintDetail.text = hintDetail
        binding.tvHintDetail.visibility =
            if (hintDetail.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvHintDetail1.text = "${spriteName()}奖池+${attachment.red_packet_coins}礼物币"
        // The prize-pool line appears only on a failed attempt that added coins, with
        // red_packet_coins above 0.
        binding.tvHintDetail1.visibility = if (attachment.is_success ||
            attachment.red_packet_coins <= 0
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The gold gain and its label show only on success.
        binding.tvHintGold.visibility = if (attachment.is_success) View.VISIBLE else View.GONE
        binding.tvHintGoldDec.visibility = if (attachment.is_success) View.VISIBLE else View.GONE
        hintHideTask = scheduleDelayed {
            hintHideTask = null
            if (isBindingReleased()) return@scheduleDelayed
            binding.clHint.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Cancelling the timer drops the countdown, toast and hint tasks together. A Timer cannot
        // be reused once cancelled, so the field is cleared and scheduleDelayed or startCountdown
        // can create a new one.
        timer?.cancel()
        timer = null
        hintHideTask = null
        toastTask = null
        CloudManager.removeP2pCallback("gold_tiger_" + roomId())
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without info the fragment gives up immediately, with the give-up flag true and a null
        // elves id.
        if (!::goldenTigerInfo.isInitialized) {
            resultCallback?.invoke("", "", "", false, true, elvesId())
            return
        }
        populateViews()
        registerRoomCallbacks()
        ConfigManager.bindSprite(binding, elvesId())
        // The initial image is the level after the one already finished, and an unparseable
        // finish_level counts as 0, so level 1 is shown.
        binding.ivLuckyTiger.loadImage(
            spriteUrl(goldenTigerInfo.finish_level.toIntOrZero() + 1)
        )
        binding.tvDesc.text = getString(R.string.golden_tiger_desc, spriteName())
    }
}
