/*
 * Plays a family gift animation in a popup, with a slide-in banner showing the gift, the count,
 * the giver and the receiver. setGiftData must run before onGiftShow, which dereferences gift and
 * sendDetail with !! and downloads the animation file. It then dispatches on animation_type to an
 * SVGA, Lottie, MP4 (ExoPlayer) or PAG player. Each player's end handler closes the popup through
 * dismissAsClosed, apart from the Lottie load-failure path, which calls dismiss. The MP4 path
 * fades out first, and the fadingOut flag keeps that fade to one run. onDismiss releases the audio
 * helper, pending handler callbacks, the PAG cache and the player.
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
import app.room.AudioPlayerHelper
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
import com.lannevel.poros.databinding.DialogFamilyGiftBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.LottieCacheHelper
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.impl.NonNullAnimatorListener
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.gift.util.CrashHandler
import com.lannevel.porostwo.business.gift.util.GiftUtil
import com.lannevel.porostwo.utils.AnimEventReporter
import com.lannevel.porostwo.utils.DynamicPagManager
import com.lannevel.porostwo.utils.ErrorLogger
import com.lannevel.porostwo.utils.GiftAnimationLogger
import com.lannevel.porostwo.utils.loadLeftRightIcons
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.runWhenMainIdle as runDelayed
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import app.media.utils.AppUtils
import app.cloud.log.Reporter
import org.libpag.PAGFile
import org.libpag.PAGView
import gift.svga.GiftSvgaHelper
import java.io.File

/**
 * 家族礼物动画 PopupWindow，支持 SVGA / Lottie / PAG / MP4 四种动画类型。
 */
class FamilyGiftAnimationDialog(context: Context) : GiftAnimAbstract(context) {

    /**
     * Only scheduleFadeOut posts to this main-thread handler; playMp4 and onDismiss both clear
     * every pending callback, so a timer from an earlier round cannot fire later.
     */
    private val handler = Handler(Looper.getMainLooper())

    // ── MP4 播放器 ───────────────────────────────────────────────
    @Volatile
    private var player: ExoPlayer? = null

    /** 防止 fadeOut 被调用两次（Ended 和 fallback 各触发一次） */
    private var fadingOut = false

    /**
     * Created lazily, but onDismiss touches it to stop and release, so an instance exists after
     * any dismissal even if no audio was played.
     */
    private val helper: AudioPlayerHelper by lazy { AudioPlayerHelper() }
    private lateinit var mBinding: DialogFamilyGiftBinding
    /**
     * Invoked only from the Lottie animator listener's end; the SVGA, PAG and MP4 paths never call
     * it.
     */
    var endCallback: (() -> Unit)? = null
    /**
     * Readable from outside but written only through setGiftData.
     */
    var gift: GiftBean? = null
        private set
    private var sendDetail: FamilySendDetailBean? = null
    /**
     * Never reset, so the timeout report fires at most once per dialog instance.
     */
    private var reported = false
    /**
     * Passed to DynamicPagManager.applyConfig so the PAG file can receive dynamic content.
     */
    private var extra: JSONObject? = null

    /**
     * Popup flags are set before setContentView; onViewCreated then binds mBinding, which every
     * play method depends on.
     */
    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)
        setContentView(R.layout.dialog_family_gift)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyGiftBinding.bind(contentView)
    }

    override fun onCreateShowAnimation(): Animation? = null

    override fun onCreateDismissAnimation(): Animation? = null

    /**
     * The giver being the current user, or the inherited Locked flag, yields Int.MAX_VALUE.
     * Otherwise the gift price is used, falling back to 100 when that expression is null. For
     * example, a price of 520 from another user gives 520.
     */
    override fun getGiftCoin(): Int = if (sendDetail?.giver_id == AccountUtil.getUserIdOrEmpty() || Locked) Int.MAX_VALUE else gift?.price ?: 100

    /**
     * Must run before the gift is shown, because onGiftShow and its callbacks use gift!! and
     * sendDetail!!.
     */
    fun setGiftData(gift: GiftBean, sendDetail: FamilySendDetailBean, extra: JSONObject?) {
        this.gift = gift
        this.sendDetail = sendDetail
        this.extra = extra
    }

    override fun onBeforeShow(): Boolean {
        // The background is a translucent black tint in landscape and fully transparent otherwise.
        setBackgroundColor(Color.parseColor(if (VoiceChannelUnityManager.isLandScape()) "#33000000" else "#00000000"))
        // Added here and removed in onDismiss, so each show and dismiss cycle registers the Lottie
        // end listener once.
        mBinding.lottieLikeanim.addAnimatorListener(animatorListener)
        return super.onBeforeShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        helper.stopAnim()
        helper.release()
        CrashHandler.getInstance().clearGiftBean()
        mBinding.lottieLikeanim.removeAnimatorListener(animatorListener)
        // Drops any pending MP4 fade timer so fadeOutMp4 cannot run after the popup is gone.
        handler.removeCallbacksAndMessages(null)
        mBinding.pagAnim.clearAnimation()
        // 延后释放 PAG 缓存
        runDelayed { mBinding.pagAnim.freeCache() }
        // releasePlayer clears the field before releasing, so the second call from onDismiss or
        // onDestroy finds null and does nothing.
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun release() {
        super.release()
    }

    override fun onGiftHidden() {
        super.onGiftHidden()
        if (!reported) {
            // Gift fields may be null here; the reporter receives them as they are.
            AnimEventReporter.reportAnimPlayTimeout(gift?.animation_name, gift?.animation_type)
            reported = true
        }
    }

    /** 礼物显示时上报动画曝光 */
    override fun onShowing() {
        super.onShowing()
        AnimEventReporter.reportGiftAnimExpose("1", gift?.animation_type, gift?.animation_name, sendDetail?.giver_id, sendDetail?.giver_nickname)
    }

    override fun onGiftShow() {
        // Runs preparePagSource as an extension in GiftUtil's scope before the download check.
        GiftUtil.run { gift!!.preparePagSource() }
        GiftAnimationLogger.log("prepareShow: id=${gift?.id} name=${gift?.name} animation_name=${gift?.animation_name} animation_type=${gift?.animation_type} animation_oss_url=${gift?.animation_oss_url}")

        // On a failed download the popup is closed without the banner or any player having
        // started.
        GiftUtil.downloadAnim(gift!!) { success ->
            if (!success) {
                GiftAnimationLogger.log("prepareShow checkGiftAnimFileExist failed, id=${gift?.id} name=${gift?.name}")
                dismissAsClosed()
                return@downloadAnim
            }
            GiftAnimationLogger.log("prepareShow checkGiftAnimFileExist success, id=${gift?.id} name=${gift?.name}")
            CrashHandler.getInstance().setGiftBean(gift!!)
            // 播放动画
            showPopupWindow()
            mBinding.giftNumAnimWithName.visibility = View.VISIBLE
            // The icon load is skipped when the host context is destroyed or finishing.
            if (context != null && !context.isDestroyed && !context.isFinishing) {
                mBinding.giftPic.loadImage(gift!!.icon)
            }
            // 设置礼物名称
            mBinding.giftName.text = gift!!.name + " X" + sendDetail!!.num
            mBinding.giftNumLarge.text = "x" + sendDetail!!.num + " "
            // Both nicknames are truncated by truncateNickname and coloured; the joining text
            // keeps the default colour.
            SpanUtils.with(mBinding.sendUser)
                .append(truncateNickname(sendDetail!!.giver_nickname ?: ""))
                .setForegroundColor(Color.parseColor("#10D8C8"))
                .append(" 送给 ")
                .append(truncateNickname(sendDetail!!.target_user_nickname ?: ""))
                .setForegroundColor(Color.parseColor("#10D8C8"))
                .create()
            // 上报动画开始播放
            AnimEventReporter.reportAnimPlayStart("1", gift?.animation_type, gift?.animation_name, sendDetail?.giver_id)
            try {
                val file = GiftUtil.findReadyAnimFile(gift!!)
                // Prefers a file GiftUtil reports as ready, otherwise the expected path, which the
                // MP4 path checks again with isFile.
                val animFilePath = file?.absolutePath ?: GiftUtil.getAnimFilePath(gift!!)
                // A type outside these four starts no player, though the banner slide and audio
                // below still run.
                when (gift!!.animation_type) {
                    "svga"   -> playSvga(animFilePath)
                    "lottie" -> playLottie(animFilePath)
                    "mp4"    -> playMp4(animFilePath)
                    "pag"    -> playPag(animFilePath)
                }
                slideInAnimation(mBinding.giftNumAnimWithName)
                playAudio(gift?.effect?.audio)
            } catch (e: Throwable) {
                // Any throwable from choosing or starting a player closes the popup and is logged.
                dismissAsClosed()
                ErrorLogger.logThrowable(e)
            }
        }
    }

    // ── SVGA 播放 ────────────────────────────────────────────────

    private fun loadSvgaByUrl(leftUrl: String?, rightUrl: String?, animFilePath: String) {
        // If either avatar URL is missing, the plain file is played with no image replacement.
        if (leftUrl == null || rightUrl == null) {
            SvgaLoader.loadSvgaFromFile(context, mBinding.svgaAnim, animFilePath, sendDetail?.giver_id)
        } else {
            // Both async steps check that the context is still alive, because each callback can
            // arrive after the page is gone.
            loadLeftRightIcons(leftUrl, rightUrl) { map ->
                // 1. 如果页面没了，直接拦截
                if (!AppUtils.isContextAlive(context)) return@loadLeftRightIcons

                SvgaLoader.loadSvgaAuto(context, mBinding.svgaAnim, animFilePath, sendDetail?.giver_id) { svgaImageView, svgaVideoEntity ->
                    // 2. 如果页面没了，直接拦截
                    if (!AppUtils.isContextAlive(context)) return@loadSvgaAuto

                    val dynamicDrawable = SVGADynamicEntity().apply {
                        // The two bitmaps are cast from the map entries and bound to fixed image
                        // keys in the SVGA file.
                        setDynamicImage(map["LEFT_URL"] as Bitmap, "img_17872")
                        setDynamicImage(map["RIGHT_URL"] as Bitmap, "img_17867")
                    }

                    svgaImageView.setImageDrawable(SVGADrawable(svgaVideoEntity, dynamicDrawable))
                    // A single loop means onFinished, set in playSvga, fires once and closes the
                    // popup.
                    svgaImageView.loops = 1
                    svgaImageView.startAnimation()
                }
            }
        }
    }

    private fun playSvga(animFilePath: String) {
        mBinding.lottieLikeanim.visibility = View.GONE
        mBinding.svgaAnim.visibility = View.VISIBLE
        mBinding.pagAnim.visibility = View.GONE
        mBinding.mp4PlayerView.visibility = View.GONE
        mBinding.vMp4Scrim.visibility = View.GONE

        // Gift id 94 takes the avatar-replacement path; every other SVGA gift goes through
        // GiftSvgaHelper.
        if (gift != null && gift!!.id == 94) {
            loadSvgaByUrl(sendDetail?.giver_avatar, sendDetail?.target_user_avatar, animFilePath)
        } else {
            // The lambda loads the file into svgaAnim, sets the video item, jumps to frame 0 and
            // starts FPS measurement for the done report.
            GiftSvgaHelper.playGiftSvga(gift, sendDetail, mBinding.svgaAnim) {
                SvgaLoader.loadSvgaFromFile(context, mBinding.svgaAnim, animFilePath, sendDetail?.giver_id) { svgaImageView, videoItem ->
                    svgaImageView.setVideoItem(videoItem)
                    svgaImageView.stepToFrame(0, true)
                    AnimEventReporter.measureFps { fps -> reportGiftProgress(fps) }
                }
            }
        }

        // On finish the view is hidden and the popup closed.
        mBinding.svgaAnim.callback = object : SimpleSVGACallback(mBinding.svgaAnim) {
            override fun onFinished() {
                super.onFinished()
                mBinding.svgaAnim.visibility = View.GONE
                dismissAsClosed()
            }
        }
    }

    // ── PAG 播放 ─────────────────────────────────────────────────

    private fun playPag(animFilePath: String) {
        mBinding.lottieLikeanim.visibility = View.GONE
        mBinding.svgaAnim.visibility = View.GONE
        mBinding.pagAnim.visibility = View.VISIBLE
        mBinding.mp4PlayerView.visibility = View.GONE
        mBinding.vMp4Scrim.visibility = View.GONE

        // Declared as var so the deferred cleanup below can drop the reference after freeing the
        // layers.
        var pagFile = PAGFile.Load(animFilePath)
        // 动态头像填充
        DynamicPagManager.applyConfig(pagFile, extra, gift?.id)

        mBinding.pagAnim.setComposition(pagFile)
        // At the end, FPS is reported and the popup is closed at once, while cache and layer
        // cleanup waits for the main thread to go idle.
        mBinding.pagAnim.addListener(object : PagAnimationLogger() {
            override fun onAnimationEnd(pagView: PAGView) {
                super.onAnimationEnd(pagView)
                AnimEventReporter.measureFps { fps -> reportGiftProgress(fps) }
                // 延后释放 PAG 缓存与图层
                runDelayed {
                    mBinding.pagAnim.freeCache()
                    pagFile.removeAllLayers()
                    pagFile = null
                }
                dismissAsClosed()
            }
        })

        mBinding.pagAnim.play()
        SvgaLoader.exposePath(animFilePath, sendDetail?.giver_id)
    }

    // ── Lottie 播放 ──────────────────────────────────────────────

    private fun playLottie(animFilePath: String) {
        val dir = File(animFilePath)
        mBinding.lottieLikeanim.visibility = View.VISIBLE
        mBinding.svgaAnim.visibility = View.GONE
        mBinding.pagAnim.visibility = View.GONE
        mBinding.mp4PlayerView.visibility = View.GONE
        mBinding.vMp4Scrim.visibility = View.GONE

        // The images folder sits next to the animation file; for example, /a/b/anim.json gives
        // /a/b/images.
        val jsDir = dir.parent + "/images"
        // 播放失败时 5s 后关闭弹窗
        val played = LottieCacheHelper.playCachedAnimation(mBinding.lottieLikeanim, jsDir, dir.absolutePath, sendDetail?.giver_id)
        // On success, the shared animatorListener closes the popup; on failure, the popup is
        // dismissed after 5 seconds instead.
        if (!played) {
            ThreadUtils.runOnUiThreadDelayed({ dismiss() }, 5000L)
        }
    }

    // ── MP4（ExoPlayer）播放 ──────────────────────────────────────

    private fun playMp4(animFilePath: String) {
        // Any player left from a previous round is released before a new one is built.
        releasePlayer()

        val file = File(animFilePath)
        // isFile is false both for a missing path and for a directory; either case closes the
        // popup.
        if (!file.isFile) {
            Reporter.log("FamilyGiftMP4 fileMissing, ${describeGift()} file=$animFilePath", true)
            dismissAsClosed()
            return
        }

        // Resets the fade guard and timer so this round can fade out once.
        fadingOut = false
        handler.removeCallbacksAndMessages(null)
        mBinding.lottieLikeanim.visibility = View.GONE
        mBinding.svgaAnim.visibility = View.GONE
        mBinding.pagAnim.visibility = View.GONE

        val mp4View = mBinding.mp4PlayerView
        // Clears the previous fade's end listener, otherwise an old fade ending could close this
        // round's popup.
        mp4View.animate().setListener(null) // 显式移除上一轮残留监听器
        mp4View.animate().cancel()
        // The video view starts transparent and fades in once the player reports READY.
        mp4View.alpha = 0f
        mp4View.visibility = View.VISIBLE
        mBinding.vMp4Scrim.animate().cancel()
        mBinding.vMp4Scrim.alpha = 0f
        mBinding.vMp4Scrim.visibility = View.VISIBLE
        // Keeps the banner drawn above the video view and its scrim.
        mBinding.giftNumAnimWithName.bringToFront()

        val p = ExoPlayer.Builder(context).build()
        player = p

        mp4View.player = p
        // Playback is held until the listener sees READY, so play and the fade-in start together.
        p.setPlayWhenReady(false)
        // Repeat off, so the player reaches ENDED and triggers the fade-out.
        p.setRepeatMode(0)
        p.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
        p.prepare()

        // ExoPlayer delivers state changes through the application looper, so a listener added
        // right after prepare still receives READY and ENDED.
        p.addListener(PlayerListener(p, this))
    }

    /** fadeOut + fallback 共用入口：alpha 淡出结束后 dismissAsClosed，带幂等保护。 */
    private fun fadeOutMp4() {
        // Both the pre-end timer and the ENDED state call this; the first caller wins, and later
        // calls return here.
        if (fadingOut) return
        fadingOut = true
        AnimEventReporter.measureFps { fps -> reportGiftProgress(fps) }
        // The video view fades over 550 ms, and the popup closes when that fade ends.
        mBinding.mp4PlayerView.animate()
            .alpha(0f)
            .setDuration(550)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dismissAsClosed()
                }
            })
            .start()
        // The scrim fades in parallel and has no listener, so dismissal depends only on the video
        // view's fade.
        mBinding.vMp4Scrim.animate().alpha(0f).setDuration(550).start()
    }

    /** 上报动画播放完成及 fps */
    private fun reportGiftProgress(fps: Double) {
        // Uses the same leading "1" argument as the expose and start reports.
        AnimEventReporter.reportAnimPlayDone("1", gift?.animation_type, gift?.animation_name, fps.toString())
    }

    private fun truncateNickname(nickname: String): String {
        // Keeps the first four characters; for example, "Alexander" becomes "Alex..." and "Tom"
        // stays as it is.
        return if (nickname.length > 4) nickname.substring(0, 4) + "..." else nickname
    }

    private fun scheduleFadeOut(p: ExoPlayer) {
        // For a duration of 5000 ms, the fade is posted at 4500 ms. An unknown or short duration
        // of 500 ms or less posts nothing and leaves the fade to the ENDED state.
        val dur = p.duration
        if (dur <= 0 || dur <= 500) return
        // 在视频结束前 0.5s 开始淡出
        handler.postDelayed({ fadeOutIfNotFinished() }, dur - 500)
    }

    /**
     * Serves as the fallback when ENDED arrives late or never.
     */
    private fun fadeOutIfNotFinished() {
        // fadeOut 已启动则跳过；否则作为兜底
        if (!fadingOut) fadeOutMp4()
    }

    /**
     * The field is cleared before release, so a repeat call is a no-op.
     */
    private fun releasePlayer() {
        val p = player
        player = null
        p?.release()
    }

    /**
     * Holds the player it was created for, so events act on that instance rather than reading the
     * dialog's current player field.
     */
    private inner class PlayerListener(
        private val player: ExoPlayer,
        private val dialog: FamilyGiftAnimationDialog,
    ) : Player.Listener {

        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                // READY (3) starts playback, fades the view to 1 and the scrim to 0.6 over 550 ms,
                // and arms the timer. READY can arrive again after rebuffering, and the fadingOut
                // guard keeps the fade to one run.
                3 -> {
                    player.play()
                    dialog.mBinding.mp4PlayerView.animate().alpha(1f).setDuration(550).setListener(null).start()
                    dialog.mBinding.vMp4Scrim.animate().alpha(0.6f).setDuration(550).start()
                    dialog.scheduleFadeOut(player)
                }
                // ENDED (4) fades out unless the timer already started the fade.
                4 -> dialog.fadeOutMp4()
            }
        }

        /**
         * A playback error is logged and the popup closed immediately, with no fade.
         */
        override fun onPlayerError(error: PlaybackException) {
            Reporter.log("FamilyGiftMP4 playError, ${dialog.describeGift()} code=${error.errorCode} name=${error.errorCodeName} msg=${error.message}", true)
            dialog.dismissAsClosed()
        }
    }

    // ── 静态辅助 ─────────────────────────────────────────────────

    private fun describeGift(): String =
        "id=${gift?.id} name=${gift?.name} animName=${gift?.animation_name}"

    /**
     * Moves the view from 500 px left of its place to 0 while alpha rises from 0 to 1, both over
     * 2000 ms by default with deceleration.
     */
    private fun slideInAnimation(view: View, duration: Long = 2000L) {
        val slideIn = ObjectAnimator.ofFloat(view, "translationX", -500f, 0f)
        val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.apply {
            setDuration(duration)
            interpolator = DecelerateInterpolator()
            play(slideIn).with(fadeIn)
            start()
        }
    }

    private fun playAudio(name: String?) {
        // A null or empty audio name skips playback.
        if (name.isNullOrEmpty()) return
        helper.play2(name)
    }

    /**
     * Shared object registered in onBeforeShow and removed in onDismiss. When the Lottie animation
     * ends, it runs endCallback, clears the view's bitmaps and drawable, then closes the popup.
     */
    private val animatorListener = object : NonNullAnimatorListener() {
        override fun onAnimationEnd(animator: Animator) {
            endCallback?.invoke()
            mBinding.lottieLikeanim.visibility = View.GONE
            with(LottieCacheHelper) { mBinding.lottieLikeanim.clearAssetBitmaps() }
            mBinding.lottieLikeanim.setImageDrawable(null)
            dismissAsClosed()
        }
    }

    companion object
}
