/*
 * Plays one gift's animation in a popup that takes no touches, once the gift's asset has been
 * downloaded. The gift's animation_type picks a Lottie, SVGA, PAG or MP4 renderer, shown alongside
 * a sliding gift-count banner and an optional sound clip. Callers set data with setGiftData, and
 * optionally setMuted and setOnEndCallback, before the base class's show flow reaches onGiftShow,
 * which downloads, shows the popup, fills the banner and dispatches to one play method. Each
 * renderer's completion path, and each failure path, ends in dismissAsClosed. onDismiss and
 * onDestroy then remove listeners, pending handler posts, the PAG cache and the ExoPlayer.
 */
package com.lannevel.porostwo.business.gift.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import app.cloud.log.Reporter
import app.media.utils.AppUtils
import app.room.AudioPlayerHelper
import analytics.EventReporter
import gift.svga.GiftSvgaHelper
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSendGiftBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.LottieCacheHelper
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.impl.NonNullAnimatorListener
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.gift.util.CrashHandler
import com.lannevel.porostwo.business.gift.util.GiftUtil
import com.lannevel.porostwo.utils.AnimEventReporter
import com.lannevel.porostwo.utils.DynamicPagManager
import com.lannevel.porostwo.utils.ErrorLogger
import com.lannevel.porostwo.utils.loadLeftRightIcons
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadGlideImage
import com.lannevel.porostwo.utils.runWhenMainIdle as runDelayed
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import java.io.File
import java.util.HashMap
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 礼物动画弹框，不拦截触摸。
 */
class GiftAnimationDialog(context: Context) : GiftAnimAbstract(context) {

    companion object{
        /**
         * Drives the MP4 lifecycle. playMp4 builds the player with playWhenReady false, so
         * playback starts only here on READY, together with a 550 ms fade of the video to full
         * opacity and the scrim to 0.6; scheduleFadeOut then queues the early fade.
         */
        private class Mp4PlaybackListener(private val player: ExoPlayer, private val dialog: GiftAnimationDialog) : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        player.play()
                        dialog.mBinding.mp4PlayerView.animate().alpha(1f).setDuration(550).setListener(null).start()
                        dialog.mBinding.vMp4Scrim.animate().alpha(0.6f).setDuration(550).start()
                        dialog.scheduleFadeOut(player)
                    }
                    // ENDED covers videos too short for a scheduled fade; if the scheduled fade
                    // already started, fadeOut returns at once, so the dismiss comes from a single
                    // fade.
                    Player.STATE_ENDED -> dialog.fadeOut()
                    else -> {}
                }
            }
            /**
             * A playback error skips the fade and dismisses immediately; the log keeps ExoPlayer's
             * error code and name for tracing.
             */
            override fun onPlayerError(error: PlaybackException) {
                Reporter.log("GiftAnimTrace playMp4 ERROR hide, ${dialog.describeGift()} code=${error.errorCode} name=${error.errorCodeName} msg=${error.message}", true)
                dialog.dismissAsClosed()
            }
        }
    }

    /**
     * Assigned in onViewCreated, which the base class triggers through setContentView in init;
     * every other member reads it afterwards.
     */
    private lateinit var mBinding: DialogSendGiftBinding
    private var gift: GiftBean? = null
    private var sendDetail: FamilySendDetailBean? = null
    private var extraJson: JSONObject? = null
    private var showGiftNum: Boolean = true
    /**
     * Read when the MP4 player is built (volume), by playAudio, and on each SVGA step to strip
     * audio.
     */
    private var muted: Boolean = false
    /**
     * Main-thread handler that only carries the MP4 fade-out post; playMp4 and onDismiss clear it
     * with removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Non-null only between playMp4 building a player and releasePlayer clearing it.
     */
    @Volatile
    private var player: ExoPlayer? = null
    /**
     * Set by fadeOut and reset by playMp4, so each MP4 play fades out at most once.
     */
    private var fadingOut: Boolean = false
    /**
     * Never reset in this class, so the end callback runs at most once per dialog instance.
     */
    @Volatile
    private var endNotified: Boolean = false
    private var onEndCallback: (() -> Unit)? = null

    /**
     * The audio helper is created only on the first playAudio call that gets past the empty-path
     * and muted checks.
     */
    private val audioPlayerLazy = AppUtils.lazyNone { AudioPlayerHelper() }

    /**
     * Makes the timeout report fire only on the first onGiftHidden.
     */
    private var analyticsSent: Boolean = false

    /**
     * Registered in onBeforeShow and removed in onDismiss. On completion it notifies, hides the
     * view, drops cached asset bitmaps and the drawable, then dismisses.
     */
    private val lottieListener = object : NonNullAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            notifyEnd()
            mBinding.lottieLikeanim.visibility = View.GONE
            with(LottieCacheHelper) { mBinding.lottieLikeanim.clearAssetBitmaps() }
            mBinding.lottieLikeanim.setImageDrawable(null)
            dismissAsClosed()
        }
    }

    private fun getAudioPlayer(): AudioPlayerHelper = audioPlayerLazy.value

    fun setMuted(muted: Boolean) {
        this.muted = muted
    }

    fun setOnEndCallback(callback: (() -> Unit)?) {
        onEndCallback = callback
    }

    /**
     * Exceptions from the caller's callback are caught and logged, so the steps after notifyEnd in
     * the Lottie and SVGA completion paths and in onDestroy still run.
     */
    fun notifyEnd() {
        if (endNotified) return
        endNotified = true
        try {
            onEndCallback?.invoke()
        } catch (throwable: Throwable) {
            Reporter.log("GiftAnimTrace onAnimationEnd notify failed ${throwable.message}")
        }
    }

    /**
     * Must be called before showing: onGiftShow dereferences gift, and sendDetail for the banner
     * text, with !!.
     */
    fun setGiftData(gift: GiftBean, sendDetail: FamilySendDetailBean?, extraJson: JSONObject?, showGiftNum: Boolean = true) {
        this.gift = gift
        this.sendDetail = sendDetail
        this.extraJson = extraJson
        this.showGiftNum = showGiftNum
    }

    fun getGift(): GiftBean? = gift

    fun isMuted(): Boolean = muted

    /**
     * No background, outside touches pass through, and back press is ignored; inflating the layout
     * here leads to onViewCreated binding mBinding.
     */
    init {
        setBackground(null)
        setOutSideTouchable(true)
        setTouchable(false)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)
        setContentView(R.layout.dialog_send_gift)
    }

    /**
     * Exposure is reported on every show, even before the download finishes.
     */
    override fun onShowing() {
        super.onShowing()
        AnimEventReporter.reportGiftAnimExpose(
            "1",
            gift?.animation_type,
            gift?.animation_name,
            sendDetail?.giver_id,
            sendDetail?.giver_nickname
        )
    }

    /**
     * SVGA and Lottie gifts notify here as well, so the end callback still fires if the dialog is
     * destroyed before their completion listeners run; endNotified absorbs the repeat.
     */
    override fun onDestroy() {
        if (gift?.animation_type == "svga" || gift?.animation_type == "lottie") {
            notifyEnd()
        }
        super.onDestroy()
        releasePlayer()
    }

    /**
     * A gift the current user sent returns Int.MAX_VALUE whatever its price; otherwise the price
     * is used, or 100 when price is null. The value also appears in describeGift.
     */
    override fun getGiftCoin(): Int {
        if (sendDetail?.giver_id == AccountUtil.getUserIdOrEmpty()) {
            return Int.MAX_VALUE
        }
        return gift?.price ?: 100
    }

    override fun onGiftHidden() {
        if (!analyticsSent) {
            AnimEventReporter.reportAnimPlayTimeout(
                gift?.animation_name, gift?.animation_type
            )
            analyticsSent = true
        }
    }

    override fun onGiftShow() {
        // is_show_in_float 时上报礼物接收埋点
        if (gift != null && gift!!.is_show_in_float) GiftReceiveReporter.reportGiftReceive(gift!!, sendDetail)

        // Captured before preparePagSource so the log shows animation_type as it was before that
        // call.
        val originalType = gift?.animation_type
        GiftUtil.run { gift!!.preparePagSource() }
        Reporter.log("GiftAnimTrace prepareShow, ${describeGift()} typeBeforeConvert=$originalType", true)
        // The callback checks, in order: released dialog, dead context, failed download. Each
        // abort is logged, but only the failed download also dismisses.
        GiftUtil.downloadAnim(gift!!) { success ->
            // 已释放时跳过初始化
            if (destroyed || State == 3) {
                Reporter.log("GiftAnimTrace abort(released), ${describeGift()}", true)
                return@downloadAnim
            }
            if (context == null || context.isDestroyed) {
                Reporter.log("GiftAnimTrace abort(contextInvalid), ${describeGift()}", true)
                return@downloadAnim
            }
            if (!success) {
                Reporter.log("GiftAnimTrace checkFileExist FAIL hide, ${describeGift()}", true)
                dismissAsClosed()
                return@downloadAnim
            }
            // Records the gift with CrashHandler for the duration of the show; onDismiss clears
            // it.
            CrashHandler.getInstance().setGiftBean(gift!!)
            // The popup is shown before the banner views are filled and the renderer starts.
            showPopupWindow()
            mBinding.let {
                it.giftNumAnimWithName.visibility = if (showGiftNum) View.VISIBLE else View.GONE
                it.giftPic.loadGlideImage(gift!!.icon)
                // For gift "Rose" with num 3 this gives "Rose X3", and the large counter gives "x3
                // " with a trailing space.
                it.giftName.text = "${gift!!.name} X${sendDetail!!.num}"
                it.giftNumLarge.text = "x${sendDetail!!.num} "
                // Both nicknames are truncated to four characters and colored, with the plain " 送给
                // " between them.
                SpanUtils.with(it.sendUser).append(truncateNickname(sendDetail!!.giver_nickname ?: "")).setForegroundColor(Color.parseColor("#10D8C8"))
                    .append(" 送给 ").append(truncateNickname(sendDetail!!.target_user_nickname ?: "")).setForegroundColor(Color.parseColor("#10D8C8")).create()
            }
            // 上报动画播放开始
            AnimEventReporter.reportAnimPlayStart("1",
                gift?.animation_type,
                gift?.animation_name,
                sendDetail?.giver_id
            )
            try {
                // An already prepared file is preferred; otherwise the expected download path is
                // used.
                val filePath = GiftUtil.findReadyAnimFile(gift!!)?.absolutePath ?: GiftUtil.getAnimFilePath(gift!!)
                Reporter.log("GiftAnimTrace play branch=${gift?.animation_type}, ${describeGift()} file=$filePath", true)
                // For any other type no renderer starts and nothing here schedules a dismiss, but
                // the banner still slides in and audio may play.
                when (gift!!.animation_type) {
                    "lottie" -> playLottie(filePath)
                    "svga" -> playSvga(filePath)
                    "pag" -> playPag(filePath)
                    "mp4" -> playMp4(filePath)
                }
                // The banner slides in over 2000 ms, in parallel with whichever renderer started.
                slideIn(mBinding.giftNumAnimWithName, 2000)
                if (!muted) playAudio(gift!!.effect?.audio)
            } catch (error: IllegalStateException) {
                Reporter.log("GiftAnimTrace IllegalState hide, ${describeGift()} err=${error.message}", true)
                dismissAsClosed()
                ErrorLogger.logExceptionWithType(error)
            }
        }
    }

    override fun onBeforeShow(): Boolean {
        // The Lottie listener is attached before the base show continues, so a completion during
        // showing is not missed.
        mBinding.lottieLikeanim.addAnimatorListener(lottieListener)
        return super.onBeforeShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        CrashHandler.getInstance().clearGiftBean()
        mBinding.lottieLikeanim.removeAnimatorListener(lottieListener)
        // Removes any pending MP4 fade-out so it cannot call fadeOut after dismissal.
        handler.removeCallbacksAndMessages(null)
        mBinding.pagAnim.clearAnimation()
        // freeCache waits for main-thread idle instead of running during the dismiss.
        runDelayed { mBinding.pagAnim.freeCache() }
        releasePlayer()
    }

    override fun onCreateDismissAnimation(): Animation? = null

    override fun onCreateShowAnimation(): Animation? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogSendGiftBinding.bind(contentView)
    }

    /** 释放 ExoPlayer */
    private fun releasePlayer() {
        // Clearing the field before releasing means a second call, from onDismiss then onDestroy,
        // finds null and releases nothing.
        val p = player
        player = null
        p?.release()
    }

    /** 根据时长在结束前 500ms 安排淡出 */
    private fun scheduleFadeOut(p: ExoPlayer) {
        // A 4000 ms video posts the fade at 3500 ms, so the 550 ms fade ends around 4050 ms. A
        // duration of 500 ms or less, or unknown (negative), schedules nothing, and STATE_ENDED
        // triggers the fade instead.
        val duration = p.duration
        if (duration <= 0 || duration <= 500) return
        handler.postDelayed({
            if (!fadingOut) fadeOut()
        }, duration - 500)
    }

    /**
     * MP4：ExoPlayer 播放本地视频，渐入渐出。
     * @param path 本地视频文件路径
     */
    private fun playMp4(path: String) {
        // Any earlier player is released before a new one is built.
        player?.release()
        player = null

        val file = File(path)
        // A missing file dismisses right away without touching any view.
        if (!file.isFile) {
            Reporter.log("GiftAnimTrace playMp4 FILE_MISSING hide, ${describeGift()} file=$path", true)
            dismissAsClosed()
            return
        }

        fadingOut = false
        handler.removeCallbacksAndMessages(null)

        mBinding.lottieLikeanim.visibility = View.GONE
        mBinding.svgaAnim.visibility = View.GONE
        mBinding.pagAnim.visibility = View.GONE

        // The old listener is removed before cancel, because cancelling a ViewPropertyAnimator
        // also fires onAnimationEnd, and a previous fade's listener would dismiss.
        mBinding.mp4PlayerView.animate().setListener(null)
        mBinding.mp4PlayerView.animate().cancel()
        // Starts fully transparent so the READY handler can fade it in.
        mBinding.mp4PlayerView.alpha = 0f
        mBinding.mp4PlayerView.visibility = View.VISIBLE

        mBinding.vMp4Scrim.animate().cancel()
        mBinding.vMp4Scrim.alpha = 0f
        mBinding.vMp4Scrim.visibility = View.VISIBLE

        // Keeps the gift-count banner above the video and scrim.
        mBinding.giftNumAnimWithName.bringToFront()

        val p = ExoPlayer.Builder(context).build()
        player = p
        mBinding.mp4PlayerView.player = p
        p.setPlayWhenReady(false)
        p.repeatMode = Player.REPEAT_MODE_OFF
        p.setVolume(if (muted) 0f else 1f)
        p.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
        p.prepare()
        // The listener owns play start, the fade-in, the fade-out schedule and error handling for
        // this player.
        p.addListener(Mp4PlaybackListener(p, this))
    }

    /**
     * Moves the view in from 500 px left while fading it from transparent to opaque, both on one
     * decelerating curve.
     */
    private fun slideIn(view: View, duration: Long) {
        val animatorSet = AnimatorSet()
        val objectAnimator1 = ObjectAnimator.ofFloat(view, "translationX", -500f, 0f)
        val objectAnimator2 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animatorSet.duration = duration
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.play(objectAnimator1).with(objectAnimator2)
        animatorSet.start()
    }

    /**
     * The fps measurement reports play-done, and dismissAsClosed runs when the 550 ms video fade
     * ends; the scrim fades alongside with no listener.
     */
    private fun fadeOut() {
        if (fadingOut) return
        fadingOut = true
        AnimEventReporter.measureFps { fps -> 
            AnimEventReporter.reportAnimPlayDone("1",gift?.animation_type,gift?.animation_name,fps.toString())
        }
        val fadeDuration = 550L
        mBinding.mp4PlayerView.animate()
            .alpha(0f)
            .setDuration(fadeDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dismissAsClosed()
                }
            })
            .start()
        // 遮罩同时淡出
        mBinding.vMp4Scrim.animate()
            .alpha(0f)
            .setDuration(fadeDuration)
            .start()
    }

    private fun playSvga(filePath: String) {
        mBinding.lottieLikeanim.visibility = View.GONE
        mBinding.svgaAnim.visibility = View.VISIBLE
        mBinding.pagAnim.visibility = View.GONE
        mBinding.mp4PlayerView.visibility = View.GONE
        mBinding.vMp4Scrim.visibility = View.GONE
        Reporter.log("GiftAnimTrace playSvga, ${describeGift()} file=$filePath isTrain=${gift?.id == 94}", true)
        // Gift id 94 takes the two-avatar path; all other gifts go through GiftSvgaHelper with a
        // block that calls loadSvgaFile.
        if (gift?.id == 94) {
            playSvgaWithAvatars(sendDetail?.giver_avatar, sendDetail?.target_user_avatar, filePath)
        } else {
            GiftSvgaHelper.playGiftSvga(gift, sendDetail, mBinding.svgaAnim) {
                loadSvgaFile(filePath)
            }
        }
        // 为 SVGAImageView 设置播放回调
        if (mBinding.svgaAnim.callback == null) {
            mBinding.svgaAnim.callback = object : SimpleSVGACallback(mBinding.svgaAnim) {
                override fun onStep(frame: Int, percentage: Double) {
                    super.onStep(frame, percentage)
                    // While muted, audio is stripped on every step after the first, so it is
                    // stripped even if mute is set mid-play.
                    if (percentage > 0 && isMuted()) {
                        (mBinding.svgaAnim.drawable as? SVGADrawable)?.clearAudio()
                    }
                }

                // SVGA completion notifies, hides the view and dismisses.
                override fun onFinished() {
                    super.onFinished()
                    notifyEnd()
                    mBinding.svgaAnim.visibility = View.GONE
                    dismissAsClosed()
                }
            }
        }
    }

    private fun playSvgaWithAvatars(leftUrl: String?, rightUrl: String?, filePath: String) {
        // If either avatar URL is null, the file is loaded without dynamic images.
        if (leftUrl == null || rightUrl == null) {
            SvgaLoader.loadSvgaFromFile(context, mBinding.svgaAnim, filePath, sendDetail?.giver_id)
            return
        }
        loadLeftRightIcons(leftUrl, rightUrl) { result ->
            if (!AppUtils.isContextAlive(context)) return@loadLeftRightIcons
            SvgaLoader.loadSvgaAuto(context, mBinding.svgaAnim, filePath, sendDetail?.giver_id) { view, video ->
                if (!AppUtils.isContextAlive(context)) return@loadSvgaAuto
                val dyn = SVGADynamicEntity().apply {
                    // The two loaded bitmaps replace the two named image slots in the animation.
                    setDynamicImage(result["LEFT_URL"] as Bitmap, "img_17872")
                    setDynamicImage(result["RIGHT_URL"] as Bitmap, "img_17867")
                }
                view.setImageDrawable(SVGADrawable(video, dyn))
                // Plays once, so completion reaches the SVGA callback's onFinished.
                view.loops = 1
                view.startAnimation()
            }
        }
    }

    private fun loadSvgaFile(filePath: String) {
        SvgaLoader.loadSvgaFromFile(context, mBinding.svgaAnim, filePath, sendDetail?.giver_id) { view, videoItem ->
            view.setVideoItem(videoItem)
            // stepToFrame with true plays from the first frame; fps is then measured and reported
            // as play-done.
            view.stepToFrame(0, true)
            AnimEventReporter.measureFps { fps ->
                AnimEventReporter.reportAnimPlayDone(
                    "1",
                    gift?.animation_type,
                    gift?.animation_name,
                    fps.toString()
                )
            }
        }
    }

    private fun playPag(filePath: String) {
        mBinding.lottieLikeanim.visibility = View.GONE
        mBinding.svgaAnim.visibility = View.GONE
        mBinding.pagAnim.visibility = View.VISIBLE
        mBinding.mp4PlayerView.visibility = View.GONE
        mBinding.vMp4Scrim.visibility = View.GONE
        // PAGFile.Load returns null when the file cannot be parsed, which hides the dialog.
        var pag: PAGFile? = PAGFile.Load(filePath)
        if (pag == null) {
            Reporter.log("GiftAnimTrace playPag LOAD_NULL hide, ${describeGift()} file=$filePath", true)
            dismissAsClosed()
            return
        }
        // Applies per-gift dynamic content from extraJson before the composition is attached.
        DynamicPagManager.applyConfig(pag!!, extraJson, gift?.id)
        mBinding.pagAnim.composition = pag
        mBinding.pagAnim.addListener(object : PagAnimationLogger() {
            override fun onAnimationEnd(pagView: PAGView) {
                super.onAnimationEnd(pagView)
                AnimEventReporter.measureFps { fps ->
                    AnimEventReporter.reportAnimPlayDone(
                        "1",
                        gift?.animation_type,
                        gift?.animation_name,
                        fps.toString()
                    )
                }
                // Cache and layers are freed on main-thread idle; pag is a captured var so it can
                // be cleared after use.
                runDelayed {
                    mBinding.pagAnim.freeCache()
                    pag?.let { it.removeAllLayers() }
                    pag = null
                }
                // Dismisses right away, without waiting for the deferred cleanup.
                dismissAsClosed()
            }
        })
        mBinding.pagAnim.play()
        SvgaLoader.exposePath(filePath, this.sendDetail?.giver_id)
    }

    private fun playLottie(filePath: String) {
        val lottieFile = File(filePath)
        mBinding.lottieLikeanim.visibility = View.VISIBLE
        mBinding.svgaAnim.visibility = View.GONE
        mBinding.pagAnim.visibility = View.GONE
        mBinding.mp4PlayerView.visibility = View.GONE
        mBinding.vMp4Scrim.visibility = View.GONE
        // Image assets are expected in an "images" folder next to the JSON file.
        val imagesDir = lottieFile.parent + "/images"
        val success = LottieCacheHelper.playCachedAnimation(
            mBinding.lottieLikeanim,
            imagesDir,
            lottieFile.absolutePath,
            sendDetail?.giver_id,
        )
        Reporter.log(
            "GiftAnimTrace playLottie result=$success, ${describeGift()} " +
            "jsonExists=${lottieFile.exists()} imagesExists=${File(imagesDir).exists()}",
        true
        )
        // On load failure the dialog dismisses after 5 seconds; on success, lottieListener handles
        // the end.
        if (!success) ThreadUtils.runOnUiThreadDelayed({ dismissAsClosed() }, 5000)
    }

    private fun playAudio(path: String?) {
        // Null, empty, or muted means no sound.
        if (path.isNullOrEmpty() || muted) return
        getAudioPlayer().play2(path)
    }

    /**
     * "Jonathan" becomes "Jona..." and "Amy" stays unchanged; length counts UTF-16 units.
     */
    private fun truncateNickname(nickname: String): String =
        if (nickname.length > 4) nickname.substring(0, 4) + "..." else nickname

    /** 礼物信息描述，用于日志 */
    private fun describeGift(): String =
        "id=${gift?.id} name=${gift?.name} animName=${gift?.animation_name} " +
            "type=${gift?.animation_type} coin=${getGiftCoin()} " +
            "from=${sendDetail?.giver_id} to=${sendDetail?.target_user_id} hash=${hashCode()}"

    /** 礼物接收埋点上报 */
    object GiftReceiveReporter {
        /**
         * A missing giver sends an empty string, while a null gift id becomes the text "null" via
         * toString.
         */
        fun reportGiftReceive(gift: GiftBean?, sendDetail: FamilySendDetailBean?) {
            val params = HashMap<String, String>()
            params["local"] = "in"
            params["target_user_id"] = sendDetail?.giver_id ?: ""
            params["gift_id"] = gift?.id.toString()
            EventReporter.reportEventWithParams("all_suspension_ball_upload_game_record_gift_recive", params)
        }
    }
}
