/*
 * Shows one gift animation in a full-screen, touch-through overlay window, and takes it down again
 * after playback, failure or timeout. A caller first passes the gift data to bindGift and then
 * calls show, which reports the gift record, starts the download and adds the view to the
 * WindowManager. When the download reports back, onGiftLoaded fills in the name and count views
 * and sends the file to the Lottie, PAG or SVGA player, chosen by animation_type. The state and
 * destroyed fields are shared by every path: show, dismiss, release and detach all read or write
 * them, and onGiftLoaded checks them so a late result is ignored.
 */
package com.lannevel.porostwo.business.gift.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.poros.databinding.ViewFloatGiftAnimBinding
import com.lannevel.poros.utils.LottieCacheHelper
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.business.gift.GiftAnimator
import com.lannevel.porostwo.business.gift.dialog.PagAnimationLogger
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.gift.util.CrashHandler
import com.lannevel.porostwo.business.gift.util.GiftUtil
import com.lannevel.porostwo.utils.AnimEventReporter
import com.lannevel.porostwo.utils.DynamicPagManager
import com.lannevel.porostwo.utils.ErrorLogger
import com.lannevel.porostwo.utils.SoundPlayer
import com.lannevel.porostwo.utils.loadRounded as ImageLoaderRoundWithoutHeight
import com.lannevel.porostwo.utils.delayOnLifecycle
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.runInBgThread
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import app.cloud.log.Reporter
import analytics.EventReporter
import gift.svga.GiftSvgaHelper
import app.svga.SvgaMemoryGuard
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 悬浮礼物动画负责器（FloatGiftAnimView）
 *
 * 以全屏透明悬浮窗呈现礼物“加载 -> 渲染 -> 播放 -> 生命周期回收”全流程。
 *
 * 生命周期：
 *   - 10s 超时后按 pendingAction 执行 dismiss 或 release
 *   - onDetachedFromWindow 标记 destroyed
 *
 * @property gift 当前动画对应的礼物数据
 * @property sendDetail 送礼明细（昵称 / 连赠数量等）
 * @property sendDetailObject 原始 JSON 送礼数据（供 DynamicPagManager 配置 PAG 使用）
 * @property state 动画状态：0=init, 1=playing, 2=finished, 3=destroyed
 * @property destroyed 销毁标记（置位后不再 show）
 * @property reported 是否已经上报过（只上报一次）
 * @property disposable 超时任务句柄
 * @property timeoutMillis 超时时间，单位 ms
 * @property pendingAction 超时回调分支选择器（0=release / 1=dismiss）
 * @property roomId 当前房间 id，上报使用
 * @property onAnimationEnd 动画播放完成回调
 * @property binding ViewBinding
 */
class FloatGiftAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), GiftAnimator {

    // 当前动画状态
    override fun getGiftState(): Int = state
    // 礼物价值，查不到时默认 100
    override fun getGiftCoin(): Int = gift?.price ?: 100

    /**
     * Read by getGiftCoin and the reporters; a null gift means loadGiftThenPlay starts no
     * download, so the overlay stays empty until the timeout.
     */
    var gift: GiftBean? = null
    private var sendDetail: FamilySendDetailBean? = null
    var sendDetailObject: JSONObject? = null
    private var roomId: String = ""
    /**
     * When false, onGiftLoaded hides the whole giftNumAnimWithName block.
     */
    private var giftNumVisible = true
    /**
     * show refuses to run while this is true; dismiss, release and onDetachedFromWindow set it,
     * and only setDestroy can clear it.
     */
    private var destroyed = false
    private var reported = false
    /**
     * Declared without an initializer; the init block sets it to 0 before any method can read it.
     */
    var state: Int
    private var disposable: Disposable? = null
    /**
     * 10000 ms, so the overlay is removed 10 seconds after show at the latest.
     */
    private val timeoutMillis = 10000L
    /**
     * Read by onTimeout when the timer fires; with the value 1 set here, the timeout calls dismiss
     * rather than release.
     */
    private var pendingAction: Int = 1
    // SVGA 动画播放完成回调
    var onAnimationEnd: (() -> Unit)? = null
    /**
     * Kept as a field so the delayed task calls onTimeout, which reads pendingAction only when the
     * timer fires.
     */
    private val timeoutAction: () -> Unit = { onTimeout() }

    private var binding: ViewFloatGiftAnimBinding

    init {
        // The third argument true attaches the inflated layout to this FrameLayout, so the
        // binding's views are already children of the view.
        binding = ViewFloatGiftAnimBinding.inflate(LayoutInflater.from(context), this, true)
        state = 0
    }

    private fun onTimeout() {
        // 0 leads to a full release, 1 to a plain dismiss, and any other value does nothing.
        if (pendingAction == 0)
            release()
        else if (pendingAction == 1)
            dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once the view leaves its window it is treated as finished, so a later show call returns
        // early unless setDestroy(false) clears the flag.
        destroyed = true
        state = 2
    }

    fun bindGift(
        gift: GiftBean,
        sendDetail: FamilySendDetailBean?,
        sendDetailObject: JSONObject?,
        roomId: String,
        giftNumVisible: Boolean = true
    ) {
        this.gift = gift
        this.sendDetail = sendDetail
        this.sendDetailObject = sendDetailObject
        this.roomId = roomId
        this.giftNumVisible = giftNumVisible
    }

    override fun show() {
        Reporter.log("zm_log, FloatGiftAnimView, show=$this")
        // A released view (state 3) can never be shown again. A dismissed view (state 2) can be,
        // if setDestroy(false) has cleared destroyed.
        if (destroyed || state == 3)
            return

        state = 1
        // A repeat call on a view that is already on screen only sets state to 1; it does not add
        // the window a second time or restart the timer.
        if (isAttachedToWindow())
            return

        Reporter.log("zm_log, FloatGiftAnimView, real_show=$this")

        // 1) 上报送礼记录事件
        GiftRecordReporter.reportGiftRecord(gift, sendDetail, roomId)

        // 2) 动画内容：下载 -> 渲染
        loadGiftThenPlay()

        // 3) 挂到全屏透明悬浮窗（不接收触摸事件）
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams().apply {
            // TYPE_APPLICATION_OVERLAY is the overlay type from API 26 on; older versions use
            // TYPE_SYSTEM_ALERT.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }

            // With FLAG_NOT_TOUCHABLE, touches pass through to the windows below, so the animation
            // never blocks the screen under it.
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            // TRANSLUCENT lets the transparent parts of the layout show the app underneath.
            format = PixelFormat.TRANSLUCENT
        }
        wm.addView(this, params)

        // 4) 超时倒计时：10s 后执行 timeoutAction
        disposable.disposeQuietly()
        // Any earlier timer is disposed first, so only one timeout can be pending for this view.
        disposable = delayOnLifecycle(timeoutMillis, disposeOnDetach = true) {
            timeoutAction.invoke()
        }
    }

    /**
     * State 2 keeps the view showable again after setDestroy(false); release uses state 3, which
     * blocks that.
     */
    fun dismiss() {
        destroyed = true
        state = 2
        removeFromWindow()
    }

    override fun release() {
        destroyed = true
        state = 3
        // Frees SVGA resources in the view tree before removal. This is the only difference from
        // dismiss besides the final state.
        SvgaMemoryGuard.releaseViewTree(this)
        removeFromWindow()
    }

    /**
     * 设置销毁标记。
     *
     * @param destroy destroyed 标记的新值
     */
    fun setDestroy(destroy: Boolean) {
        // Clearing the flag only lets show run again when state is not 3.
        destroyed = destroy
    }

    override fun isGiftShowing(): Boolean {
        return super.isGiftShowing()
    }

    override fun onGiftHidden() {
        // The reported flag makes sure the timeout event goes out at most once per view, however
        // often the gift is hidden.
        if (!reported) {
            AnimEventReporter.reportAnimPlayTimeout(gift?.animation_name, gift?.animation_type)
            reported = true
        }
    }

    private fun removeFromWindow() {
        try {
            // Guarded so that dismiss, release and the timeout can each call this, in any order,
            // without removing a view that is not attached; errors from the WindowManager are only
            // printed.
            if (isAttachedToWindow()) {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.removeView(this)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    private fun loadGiftThenPlay() {
        gift?.apply {
            // Runs with GiftUtil as receiver and the gift as this, so the PAG source is prepared
            // before the download begins.
            with(GiftUtil) { preparePagSource() }
            GiftUtil.downloadAnim(this) { success ->
                onGiftLoaded(this, success)
            }
        }
    }

    /**
     * Called by the download callback; the checks below drop results that arrive after dismiss or
     * release, or after a failed download.
     */
    private fun onGiftLoaded(gift: GiftBean, success: Boolean) {
        // 1) 已销毁或者动画状态已过期，直接丢弃
        if (destroyed || state == 3) {
            Reporter.log("zm_log, FloatGiftAnimView, aborted(released)")
            return
        }

        // 上下文为空，直接返回
        if (context == null) {
            Reporter.log("zm_log, FloatGiftAnimView, context == null")
            return
        }
        // 2) 下载失败，关闭悬浮窗
        if (success.not()) {
            Reporter.log("zm_log, FloatGiftAnimView, success.not()")
            dismiss()
            return
        }
        // 记录当前播放的礼物
        CrashHandler.getInstance().setGiftBean(gift)
        // 是否显示礼物数量区域
        binding.giftNumAnimWithName.visibility = if (giftNumVisible) VISIBLE else GONE

        // 2) 礼物图标/礼物名/数量渲染
        binding.giftPic.ImageLoaderRoundWithoutHeight(gift.icon)

        // For example, name "Rose" with num 5 shows "Rose X5", and giftNumLarge shows "x5 ".
        binding.giftName.text = "${gift.name} X${sendDetail?.num}"

        binding.giftNumLarge.text = "x${sendDetail?.num} "

        SpanUtils.with(binding.sendUser).append(abbreviateNickname(sendDetail?.giver_nickname ?: ""))
            .setForegroundColor(Color.parseColor("#10D8C8"))
            .append(" 送给 ")
            .append(abbreviateNickname(sendDetail?.target_user_nickname ?: ""))
            .setForegroundColor(Color.parseColor("#10D8C8"))
            .create()

        // 3) 上报动画开始埋点
        AnimEventReporter.reportAnimPlayStart(
            "1",
            gift.animation_type,
            gift.animation_name,
            sendDetail?.giver_id
        )
        try {
            // 4) 优先使用本地已就绪文件
            val animFile = GiftUtil.findReadyAnimFile(gift)
            // A ready local file wins; otherwise the expected download path from getAnimFilePath
            // is used as is.
            val filePath = if (animFile != null) {
                animFile.absolutePath
            } else {
                GiftUtil.getAnimFilePath(gift)
            }
            // 5) 按 gift.animation_type 分支渲染：分别走 lottie / svga / pag 引擎
            when (gift.animation_type) {
                "lottie" -> playLottie(filePath)
                "pag" -> playPag(filePath)
                "svga" -> playSvga(filePath)
            }

            // 礼物数量区域入场动画
            playEnterAnimation(binding.giftNumAnimWithName)

            // 6) 音效播放：根据 gift.effect.audio 路径可选播放
            playAudio(gift.effect?.audio)

        } catch (t: Throwable) {
            // Any failure in path lookup, playback setup or audio dismisses the overlay, so a
            // broken asset never leaves it on screen.
            t.printStackTrace()
            Reporter.log("zm_log, FloatGiftAnimView, Throwable=$t")

            t.printStackTrace()
            dismiss()
            ErrorLogger.logThrowable(t)
        }
    }

    /**
     * 用户昵称截断工具（> 4 字补"..."）。
     */
    private fun abbreviateNickname(nickname: String): String {
        // Counts UTF-16 chars: "ABCDEFG" becomes "ABCD...", while "ABCD" is returned unchanged.
        return if (nickname.length > 4) {
            nickname.substring(0, 4) + "..."
        } else {
            nickname
        }
    }

    /** Lottie 渲染，走 LottieCacheHelper；播放失败时 5 秒后关闭。 */
    private fun playLottie(path: String) {
        val animFile = File(path)
        binding.lottieLikeanim.visibility = VISIBLE
        binding.svgaAnim.visibility = GONE
        binding.pagAnim.visibility = GONE

        // The images folder sits next to the animation file: /a/b/anim.json gives /a/b/images.
        val imagesDir = animFile.parent + "/images"
        val playTag = LottieCacheHelper.playCachedAnimation(
            binding.lottieLikeanim,
            imagesDir,
            animFile.absolutePath,
            sendDetail?.giver_id
        )

        // When the cached play does not start, the overlay is dismissed 5000 ms later on the UI
        // thread.
        if (playTag.not()) {
            ThreadUtils.runOnUiThreadDelayed({
                dismiss()
            }, 5000)
        }
    }

    /** SVGA 渲染 */
    private fun playSvga(path: String) {
        binding.lottieLikeanim.visibility = GONE
        binding.svgaAnim.visibility = VISIBLE
        binding.pagAnim.visibility = GONE

        binding.svgaAnim.alpha = 1f

        Reporter.log("zm_log, FloatGiftAnimView, playSvga=$this")

        // The trailing lambda loads the SVGA from path and hands the view and video entity to
        // startSvgaPlayback.
        GiftSvgaHelper.playGiftSvga(
            gift,
            sendDetail,
            binding.svgaAnim
        ) {
            SvgaLoader.loadSvgaFromFile(context, binding.svgaAnim, path)
            { view, video ->
                startSvgaPlayback(view, video)
            }
        }

        // On finish this runs the external onAnimationEnd, hides the SVGA view and dismisses the
        // overlay.
        binding.svgaAnim.callback = object : SimpleSVGACallback(binding.svgaAnim) {
            override fun onFinished() {
                super.onFinished()
                onAnimationEnd?.invoke()
                binding.svgaAnim.visibility = GONE
                dismiss()
            }
        }
    }

    /**
     * SVGA 加载完成之后，把 VideoItem 塞进 svgaAnim 并从第 0 帧开始播放，同时上报帧率。
     */
    private fun startSvgaPlayback(
        it: SVGAImageView,
        video: SVGAVideoEntity
    ) {
        it.setVideoItem(video)
        // Seeks to frame 0 with andPlay true, so playback starts from the first frame.
        it.stepToFrame(0, true)

        AnimEventReporter.measureFps { fpsStr ->
            AnimEventReporter.reportAnimPlayDone(
                "1",
                gift?.animation_type,
                gift?.animation_name,
                fpsStr.toString()
            )
        }
    }

    /**
     * PAG 渲染：通过 DynamicPagManager 配置动态内容后播放。
     */
    private fun playPag(path: String) {
        binding.lottieLikeanim.visibility = GONE
        binding.svgaAnim.visibility = GONE
        binding.pagAnim.visibility = VISIBLE

        // Declared var so the end listener can drop the reference after clearing its layers.
        var pagFile = PAGFile.Load(path)
        // Dynamic content from sendDetailObject and the gift id is applied before the file becomes
        // the composition, so the first frame already shows it.
        DynamicPagManager.applyConfig(pagFile, sendDetailObject, gift?.id)

        binding.pagAnim.composition = pagFile

        binding.pagAnim.addListener(object : PagAnimationLogger() {
            override fun onAnimationEnd(view: PAGView) {
                super.onAnimationEnd(view)

                AnimEventReporter.measureFps { fpsStr ->
                    AnimEventReporter.reportAnimPlayDone(
                        "1",
                        gift?.animation_type,
                        gift?.animation_name,
                        fpsStr.toString()
                    )
                }

                // Cache and layer cleanup runs on a background thread, while dismiss below runs
                // right away.
                runInBgThread {
                    binding.pagAnim.freeCache()
                    pagFile.removeAllLayers()
                    pagFile = null
                }
                dismiss()
            }
        })

        binding.pagAnim.play()

        // Called after play() starts, with the same path and the giver id.
        SvgaLoader.exposePath(path, sendDetail?.giver_id)
    }

    /** 从左侧滑入并渐显的入场动画 */
    private fun playEnterAnimation(view: View, duration: Long = 2000L) {
        // 1) 定义动画：从左往右滑入 + 渐显
        val translateAnim = ObjectAnimator.ofFloat(view, "translationX", -500f, 0f)
        val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)

        // 2) 组合动画
        val animatorSet = AnimatorSet().apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            // 同时执行平移 + 渐显
            play(translateAnim).with(alphaAnim)
        }

        // 3) 开始动画
        animatorSet.start()
    }

    /** 播放礼物音效，仅当 audio 字符串非空时才触发 */
    private fun playAudio(audio: String?) {
        // Null and "" both skip playback.
        if (audio.isNullOrEmpty())
            return
        SoundPlayer.play(audio)
    }

    /** 送礼记录事件上报 */
    object GiftRecordReporter {

        fun reportGiftRecord(gift: GiftBean?, sendDetail: FamilySendDetailBean?,roomId:String) {
            // Built fresh on each call, with local fixed to "out"; a null gift id becomes the text
            // "null" through toString.
            val params = hashMapOf(
                "local" to "out",
                "room_id" to roomId,
                "target_user_id" to (sendDetail?.giver_id ?: ""),
                "gift_id" to (gift?.id).toString()
            )
            EventReporter.reportEventWithParams("all_suspension_ball_upload_game_record_gift_recive", params)
        }
    }
}
