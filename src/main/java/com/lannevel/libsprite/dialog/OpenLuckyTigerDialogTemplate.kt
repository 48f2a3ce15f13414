/*
 * Drives a multi-round sprite-opening popup. Before showing, it asks TigerViewModel for launcher
 * info and binds the next level's cost, reward range and tips. Each open tap sends a launcher
 * request, and its result plays a downloaded SVGA animation and then settles the round with a
 * GoldenDialogHelper result dialog. A companion-held flag and instance keep showDialog from
 * opening a second dialog, and onDismiss clears them. A countdown runs between rounds, and the
 * record id from the first result ties later requests and room events together, while a
 * first-level success can move the dialog onto a new IM room whose P2P callback and online count
 * it tracks.
 */
package com.lannevel.libsprite.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lannevel.base.base.LiquidBaseDialog
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.ext.logAndReport
import app.media.utils.AppUtils.FunctionObserver
import com.lannevel.base.ext.hideLoading
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.base.ext.setSafeClickListener
import com.lannevel.base.ext.showLoading
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.libsprite.R
import com.lannevel.libsprite.bean.LauncherTigerNext
import com.lannevel.libsprite.bean.LauncherTigerResult
import com.lannevel.libsprite.config.container.ConfigManager
import com.lannevel.libsprite.databinding.DialogOpenLuckyGoldenTemplateBinding
import com.lannevel.libsprite.provider.GoldenTheme
import com.lannevel.libsprite.provider.OpenGoldenTheme
import com.lannevel.libsprite.provider.SpriteLevelRegistry
import com.lannevel.logger.LoganLogger
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoItem
import app.chatroom.RoomEventManager
import app.cloud.CloudManager
import app.download2.SpriteDownloader
import app.facade.AppShellFacade
import app.report.ReportLogger
import app.sdk.SdkConfigHolder
import app.sprite.SpriteCacheUtil
import app.svga.GoldAnimationTracker
import app.tiger.TigerViewModel
import java.io.FileInputStream
import kotlin.jvm.internal.Ref
import ui.roommember.RoomMemberAdapter

/**
 * 拆精灵弹窗模板
 */
class OpenLuckyTigerDialogTemplate(context: Context) : LiquidBaseDialog(context) {

    /**
     * Process-wide state shared by every instance: onShowing sets both and onDismiss clears both,
     * so they describe only the dialog currently on screen.
     */
    companion object {
        private var sShowing = false
        private var sInstance: OpenLuckyTigerDialogTemplate? = null

        fun isShowing(): Boolean = sShowing

        /**
         * @param elvesId 精灵映射ID（必填）
         */
        fun showDialog(
            context: Context, elvesId: String?,
            dismissible: Boolean,
            putBagAvailable: Boolean = false,
            putBagTip: String? = "",
            putBagEnabled: Boolean? = false,
            imRoomId: String = "",
            silent: Boolean = false,
            extraData: String? = null,
            rankLimit: Int? = null
        ) {
            // A missing elvesId is only reported, with a toast in debug mode; the dialog is still
            // built and shown with that null or empty id.
            if (elvesId.isNullOrEmpty()) {
                if (SdkConfigHolder.isDebugMode) {
                    ToastUtils.showShort("error: 拆精灵弹窗缺少 elvesId 参数")
                }
                ReportLogger.report("OpenLuckyTigerDialogTemplate showError elvesId is null $elvesId end")
            }
            // While a dialog is showing, a second call only toasts the sprite name (unless silent)
            // and returns without building anything.
            if (isShowing()) {
                if (!silent) {
                    ToastUtils.showShort(
                        context.getString(
                            R.string.sprite_dialog_showing_tip,
                            elvesId?.let { GoldenDialogHelper.getSpriteName(it) })
                    )
                }
                return
            }
            // The fields are assigned before showPopupWindow because onBeforeShow and onShowing
            // read them.
            val dialog = OpenLuckyTigerDialogTemplate(context)
            dialog.dismissible = dismissible
            dialog.putBagAvailable = putBagAvailable
            dialog.putBagTip = putBagTip
            dialog.putBagEnabled = putBagEnabled
            dialog.imRoomId = imRoomId
            dialog.elvesId = elvesId
            dialog.extraData = extraData
            dialog.rankLimit = rankLimit
            dialog.showPopupWindow()
        }

        /**
         * Opened for a target user: the room it was opened from, and the target and relation that
         * the launcher requests carry (cp_user_id, relation_type).
         */
        fun show(
            context: Context, elvesId: String?, dismissible: Boolean,
            roomId: String? = null, targetUserId: String? = null, relationType: Int? = null
        ) = showDialog(
            context, elvesId, dismissible, imRoomId = roomId.orEmpty(),
            extraData = targetUserId, rankLimit = relationType
        )

        /**
         * Lets other code remind the user of the running game; it does nothing when no dialog is
         * showing, because sInstance is null then.
         */
        fun showCurrent() {
            sInstance?.showAlreadyInGame()
        }
    }

    /**
     * Filled from showDialog's imRoomId argument; the IM room that is actually joined comes from
     * roomId below.
     */
    private var imRoomId: String? = null
    /**
     * familyId and familyImRoomId come from the nextResult observer, and both must be non-empty
     * for the forward-to-family button to open a room.
     */
    private var familyId: String? = null
    private var familyImRoomId: String? = null
    /**
     * Intro page address from nextResult; the about icon does nothing while it is null or empty.
     */
    private var introH5Url: String? = null
    internal val logTag = "GoldenDragon"

    internal var viewModel: TigerViewModel = createViewModel(TigerViewModel::class.java)

    internal lateinit var mBinding: DialogOpenLuckyGoldenTemplateBinding

    /**
     * Stays null until a successful level-1 tiger result carries a non-empty next.im_room_id. It
     * then keys the P2P callback as gold_tiger_<id>, which onDismiss removes.
     */
    private var roomId: String? = null   // IM 房间ID（加入房间、监听P2P通知）
    /**
     * Null before the first open. After that, every open, finish and room event sends this id, and
     * a close tap asks for cancel confirmation instead of dismissing directly.
     */
    internal var recId: String? = null    // 本次操作的记录ID
    internal var elvesId: String? = null  // 精灵映射ID（用于API参数）
    private var dismissible: Boolean = true
    private var putBagAvailable: Boolean = true
    private var putBagTip: String? = null
    /**
     * Only an explicit false adds putBagTip to the put-in-bag flows; null behaves like true there.
     */
    private var putBagEnabled: Boolean? = false
    internal var giftCoins: String? = null

    /**
     * Every place that cancels the timer also sets this field to null, which startCountdownIfIdle
     * relies on to tell an idle timer from a running one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The pending 5-second animation timeout, kept so onDismiss can remove it from svgaAnim.
     */
    private var animTimeout: Runnable? = null
    /**
     * -1 means no remaining time is known. startCountdown refuses negative values, so the 17039
     * path starts nothing until something sets this field.
     */
    internal var remainingSeconds: Long = -1
    /**
     * Default length of a between-rounds countdown. startCountdownIfIdle multiplies it by 1000, so
     * 60 gives a 60000 ms timer that ticks every 1000 ms.
     */
    private var countdownSeconds: Long = 60
    /**
     * Replaced each time nextResult arrives, either by the server's expireHint or by a freshly
     * built default.
     */
    internal var expireHint: String = "s 后${getElvesName()}消失，请尽快抢购${getElvesName()}"

    // 本轮已结束，不再开启倒计时
    private var closing = false

    internal var extraData: String? = null
    internal var rankLimit: Int? = null

    private val themeLazy = lazyNone { createGoldenTheme() }

    /**
     * Created on first access; onViewCreated attaches it to the horizontal member list.
     */
    private val memberAdapterLazy:Lazy<RoomMemberAdapter> = lazyNone{createMemberAdapter()}

    internal val memberAdapter:RoomMemberAdapter get()=memberAdapterLazy.value

    /**
     * Built lazily through AppShellFacade and shown only when a base result has code 17039.
     */
    private val popupDialogLazy = lazyNone { createPopupDialog(context) }

    private val popupDialog get() = popupDialogLazy.value

    /**
     * Outside touches and back presses cannot close the dialog, so every exit goes through its
     * buttons or a result.
     */
    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(false)
        setBackgroundColor(Color.parseColor("#B2000000"))
        setContentView(R.layout.dialog_open_lucky_golden_template)
    }

    /**
     * Starts the launcher-info request before the dialog shows; the answer arrives on nextResult
     * and fills the level, cost and family fields.
     */
    override fun onBeforeShow(): Boolean {
        viewModel.requestLauncherInfo(elves_id = elvesId, cp_user_id = extraData, relationType = rankLimit)
        return super.onBeforeShow()
    }

    /**
     * Stops the countdown, drops any pending animation timeout and unregisters the room's P2P
     * callback before the shared showing state is cleared.
     */
    override fun onDismiss() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Covers a dismiss that happens before onViewCreated has bound the layout.
        if (::mBinding.isInitialized) {
            animTimeout?.let { mBinding.svgaAnim.removeCallbacks(it) }
        }
        // 清理房间P2P监听
        roomId?.let { CloudManager.removeP2pCallback("gold_tiger_$it") }
        super.onDismiss()
        sShowing = false
        sInstance = null
        // The try block also catches the exception that reading the lateinit mBinding throws if it
        // was never bound.
        try {
            LoganLogger.CommonLog.logWarn(logTag, "onDismiss : isEnabled:${mBinding.ivOpenTiger.isEnabled}")
        } catch (e: Exception ){
            e.printStackTrace()
        }
    }

    /**
     * Registers this dialog as the shared instance, then shows either the open controls or the
     * forward-to-family panel, depending on whether a room is open.
     */
    override fun onShowing() {
        super.onShowing()
        enableAutoDestroy()
        sShowing = true
        sInstance = this
        val roomOpen = RoomEventManager.isRoomOpen(context)
        if (roomOpen) {
            mBinding.groupOpen.visibility = View.VISIBLE
            mBinding.clForwardFamily.visibility = View.GONE
        } else {
            mBinding.groupOpen.visibility = View.GONE
            mBinding.clForwardFamily.visibility = View.VISIBLE
        }
        mBinding.tvGoFamilyHit.text = context.getString(R.string.go_family_hit_tip ,getElvesName())
        ConfigManager.bindSprite(mBinding, elvesId)
        // 预加载 level=1 的普通猫图标
        mBinding.ivLuckyTiger.loadImage(getLevelImageUrl(1))
        mBinding.tvTitle.text = context.getString(R.string.open_lucky_title , getElvesName())
    }

    /**
     * Binds the layout and wires every button before observing the view model, so the observers
     * can rely on mBinding being set.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogOpenLuckyGoldenTemplateBinding.bind(contentView)
        mBinding.root.scaleX = 0.95f
        mBinding.root.scaleY = 0.95f
        // 预加载 level=1 的普通猫图标
        mBinding.ivLuckyTiger.loadImage(getLevelImageUrl(1))

        mBinding.rvMembers.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        mBinding.rvMembers.adapter = memberAdapter

        // 打开介绍页
        mBinding.ivAbout.setSafeClickListener {
            introH5Url?.takeIf { it.isNotEmpty() }?.let {
                AppShellFacade.toWebViewActivity(it, false)
            }
        }

        // 关闭
        mBinding.ivClose.setSafeClickListener {
            LoganLogger.CommonLog.logWarn(logTag, "ivOpenTiger close click : elvesId=$elvesId, recId=$recId")
            countDownTimer?.cancel()
            countDownTimer = null
            // With put-in-bag allowed, closing always goes through the put-in-bag dialog.
            // Otherwise, a close before any record exists dismisses directly, and a close mid-game
            // asks for cancel confirmation first.
            if (putBagAvailable) {
                // putBagEnabled=false 时带上放入背包提示
                val tip = if (putBagEnabled == false) putBagTip else null
                GoldenDialogHelper.showPutInBagDialog(context, tip, elvesId) { dismiss() }
            } else {
                if (recId.isNullOrEmpty()) {
                    dismiss()
                } else {
                    GoldenDialogHelper.showCancelDialog(context, elvesId) { dismiss() }
                }
            }
        }

        // 拆猫币猫
        mBinding.ivOpenTiger.setClickListenerGuarded {
            // The countdown stops while the request is pending. The button stays disabled until
            // onAnimFinished or a 17039 base result enables it again.
            countDownTimer?.cancel()
            countDownTimer = null
            showLoading()
            // This local roomId is the room URL from RoomEventManager; it shadows the field of the
            // same name, which holds the IM room id.
            val roomId = RoomEventManager.getRoomUrl(context)
            viewModel.requestLauncherTiger(recId, elvesId ,roomId , extraData, rankLimit)
            mBinding.ivOpenTiger.isEnabled = false
            RoomEventManager.releaseRoom()
            LoganLogger.CommonLog.logWarn(logTag, "ivOpenTiger click : elvesId=$elvesId, roomId=$roomId, recId=$recId")
        }

        // 拿钱结束（走人）
        mBinding.tvEndOpen.setSafeClickListener {
            LoganLogger.CommonLog.logWarn(logTag, "ivOpenTiger click button \u62ff\u94b1\u8d70\u4eba : elvesId=$elvesId, recId=$recId")
            // After confirmation, onRoundEnd asks the server to finish the round; endResult then
            // posts the room event and dismisses the dialog.
            GoldenDialogHelper.showCancelDialog(context, elvesId) {
                onRoundEnd()
            }
        }

        // 放入背包
        mBinding.tvPutBag.setSafeClickListener {
            // Shows the blocking tip only when putting in the bag is explicitly disabled and a tip
            // exists; otherwise the dialog just closes.
            if (putBagEnabled == false && !putBagTip.isNullOrEmpty()) {
                GoldenDialogHelper.showOnlyTitleDialog(context, putBagTip, spriteId = elvesId) {
                    dismiss()
                }
            } else {
                dismiss()
            }
        }

        // 转发到家族房间
        mBinding.flForward.setSafeClickListener {
            // Both ids come from the last nextResult. Without them the user is told they have no
            // family, and the dialog stays open.
            if (familyId.isNullOrEmpty() || familyImRoomId.isNullOrEmpty()) {
                ReportLogger.report("OpenLuckyTigerDialog: dataError, familyId=$familyId familyImRoomId=$familyImRoomId")
                ToastUtils.showShort("您暂未加入家族")
                return@setSafeClickListener
            }
            // Opens the family room with the same sprite, target and relation parameters, then
            // closes this dialog.
            RoomEventManager.openRoom(context, familyId, familyImRoomId, elvesId, extraData, rankLimit)
            dismiss()

        }

        observeViewModel()
    }

    private fun observeViewModel() {
        // Each launcher-info answer rebinds the next-level card and refreshes the intro URL,
        // family ids, expire hint and count-limit text.
        viewModel.nextResult.observe (this, FunctionObserver { next ->
            bindNextInfo(next)
            // 从第一局nextInfo中提取extraGoldenInfo
            expireHint = next.extraGoldenInfo?.expireHint ?: ("s 后${getElvesName()}消失，请尽快抢购${getElvesName()}")
            introH5Url = next.introH5Url
            familyId = next.family_id
            familyImRoomId = next.family_im_room_id
            // Missing family ids are only reported here; the forward button checks them again when
            // it is tapped.
            if (familyId.isNullOrEmpty() || familyImRoomId.isNullOrEmpty()) {
                ReportLogger.report("OpenLuckyTigerDialog: familyIdOrImIdError: familyId=$familyId familyImRoomId=$familyImRoomId")
            }
            mBinding.tvTimer.text = next.extraGoldenInfo?.countLimitText
        })

        // Error channel for launcher requests. Code 17039 keeps the game going: it resumes the
        // countdown from remainingSeconds, shows popupDialog and re-enables the open button. Any
        // other code toasts the message and closes the dialog.
        viewModel.baseResult.observe (this, FunctionObserver { bean ->
            hideLoading()
            if (bean.code == 17039) {
                startCountdown(remainingSeconds, 1000)
                popupDialog.showPopupWindow()
                mBinding.ivOpenTiger.isEnabled = true
            } else {
                ToastUtils.showShort(bean.msg)
                dismiss()
            }
        })

        // Handles one open result: it stores the record id, may move to a new IM room, then plays
        // the result animation, which ends in onAnimFinished.
        viewModel.tigerResult.observe (this, FunctionObserver { result ->
            hideLoading()
            // 保存 recId
            recId = result.rec_id
            // 第一级成功且返回了新的 IM 房间时，切换房间并重新加入
            if (result.level == 1 && result.is_success) {
                // Only a first-level success switches rooms. The old room's callback is removed
                // before roomId is replaced, so gold_tiger_<old> does not stay registered.
                val nextImRoomId = result.next?.im_room_id
                if (!nextImRoomId.isNullOrEmpty()) {
                    this.roomId?.let { CloudManager.removeP2pCallback("gold_tiger_$it") }
                    this.roomId = result.next?.im_room_id
                    joinImRoom()
                }
            }
            loadAndPlayAnim(result!!)
        })

        // Final answer to a finish request. It posts the room change with the current recId (or an
        // empty string when null), then sets closing so no countdown can restart during dismissal.
        viewModel.endResult.observe (this, FunctionObserver { result ->
            RoomEventManager.notifyRoomChanged(
                context,
                result.has_rain,
                recId ?: "",
                elvesId
            )
            closing = true
            dismiss()
        })
    }

    /** 下载并播放结果动画，5 秒内未加载完成则直接结算 */
    private fun loadAndPlayAnim(result: LauncherTigerResult) {
        // The tracker may be null. Each outcome below reports start and finish, or a fail reason,
        // to it through safe calls.
        val goldAnimTracker = GoldAnimationTracker.create(elvesId, "operator", result.rec_id, result.level)
        // 获取当前等级的动画资源
        val sprite = SpriteLevelRegistry.findLevel(elvesId, result.level)
        try {
            LoganLogger.CommonLog.logWarn(logTag, "loadAnim : levelInfo_is_null :${sprite == null}, recId=$recId,ret=${result}")
        } catch (e: Exception ){
            e.printStackTrace()
        }
        // Without a registry entry for this level, the round settles at once with no animation.
        if (sprite == null) {
            goldAnimTracker?.fail("animation_unavailable")
            onAnimFinished(result)
            return
        }
        // A success result plays the level's successInfo resources; any other result plays its
        // failInfo.
        val levelInfo = if (result.is_success==true) sprite.successInfo else sprite.failInfo
        val res = levelInfo.anim
        val image = levelInfo.textHolder

        // Shared first-one-wins flag. Whichever of the timeout, the download failure, the icon
        // load or the icon failure sets it first settles the round, and later callbacks return
        // early, so one path settles each result. Example: a download done at 2 s and an icon
        // ready at 3 s play the animation, while an icon arriving at 6 s is ignored because the
        // timeout already settled the round.
        val isTimeout = Ref.BooleanRef()
        val timeoutRunnable = Runnable {
            if (!isTimeout.element) {
                isTimeout.element = true
                ReportLogger.report("OpenLuckyTigerDialog loadAnim timeout triggered")
                goldAnimTracker?.fail("load_timeout")
                onAnimFinished(result)
            }
        }
        animTimeout = timeoutRunnable
        // The 5000 ms budget covers the download and the icon load but not playback, because
        // onResourceReady removes the timeout before decoding.
        mBinding.svgaAnim.postDelayed(timeoutRunnable, 5000)

        val url = res.url(elvesId)
        val filePath = res.animFullPath(elvesId)
        val iconUrl = image.url(elvesId)
        // Any missing URL or path settles the round immediately. The timeout is removed first so
        // it cannot run onAnimFinished a second time.
        if (url == null || filePath == null || iconUrl == null) {
            // 动画资源不存在，直接进入结算
            mBinding.svgaAnim.removeCallbacks(timeoutRunnable)
            goldAnimTracker?.fail("animation_unavailable")
            onAnimFinished(result)
            return
        }
        try {
            LoganLogger.CommonLog.logWarn(logTag, "loadAnim start download : url=$url, filePath=$filePath")
        } catch (e: Exception ){
            e.printStackTrace()
        }
        // 下载动画并加载图片
        SpriteDownloader.downloadSprite(url, filePath) { success, path, error ->
            if (isTimeout.element) return@downloadSprite
            if (success) {
                // The icon is loaded as a Bitmap so it can be injected into the SVGA under the key
                // holder1.
                Glide.with(context).asBitmap().load(iconUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            if (isTimeout.element) return
                            // From here the animation owns settlement: the flag is set and the
                            // timeout cleared before decoding, and then onFinished or onError
                            // calls onAnimFinished.
                            isTimeout.element = true
                            mBinding.svgaAnim.removeCallbacks(timeoutRunnable)
                            goldAnimTracker?.start()
                            // Decodes the downloaded file at filePath; closeInputStream = true
                            // leaves closing the stream to the parser.
                            SVGAParser(context)
                                .decodeFromInputStream(FileInputStream(filePath), url, closeInputStream = true, callback = object : SVGAParser.ParseCompletion {
                                    override fun onComplete(videoItem: SVGAVideoItem) {
                                        val svgaDrawable = SVGADrawable(videoItem,
                                            SVGADynamicEntity().apply { setDynamicImage(bitmap, "holder1") })
                                        mBinding.svgaAnim.visibility = View.VISIBLE
                                        mBinding.svgaAnim.callback = object : SVGACallback {
                                            // Hides the animation view and settles the round
                                            // before telling the tracker that playback finished.
                                            override fun onFinished() {
                                                mBinding.svgaAnim.visibility = View.GONE
                                                onAnimFinished(result)
                                                goldAnimTracker?.finish()
                                            }

                                            override fun onPause() {}
                                            override fun onRepeat() {}
                                            override fun onStep(p0: Int, p1: Double) {}
                                        }
                                        mBinding.svgaAnim.setImageDrawable(svgaDrawable)
                                        mBinding.svgaAnim.startAnimation()
                                    }

                                    // A decode failure settles the round without animation. The
                                    // flag is already set, so no other path can settle it again.
                                    override fun onError() {
                                        goldAnimTracker?.fail("render_fail")
                                        onAnimFinished(result)
                                    }
                                })
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}

                        // An icon load failure settles the round like a download failure, guarded
                        // by the same flag.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (isTimeout.element) return
                            isTimeout.element = true
                            mBinding.svgaAnim.removeCallbacks(timeoutRunnable)
                            goldAnimTracker?.fail("resource_icon_fail")
                            onAnimFinished(result)
                        }
                    })
            } else {
                try {
                    LoganLogger.CommonLog.logWarn(logTag, "loadAnim download error : url=$url, filePath=$filePath")
                } catch (e: Exception ){
                    e.printStackTrace()
                }
                // The failure is logged before the flag is checked, so a late failure still
                // appears in the log but does not settle the round again.
                if (isTimeout.element) return@downloadSprite
                isTimeout.element = true
                mBinding.svgaAnim.removeCallbacks(timeoutRunnable)
                goldAnimTracker?.fail("resource_unavailable")
                onAnimFinished(result)
            }
        }
    }

    /**
     * 动画播放完毕后的统一回调
     */
    internal fun onAnimFinished(result: LauncherTigerResult) {
        // Returns without touching views when the host is missing, finishing or destroyed, since a
        // result can arrive after the screen is gone.
        val activity = context
        val isReturn = activity == null || activity.isFinishing || activity.isDestroyed
        try {
            LoganLogger.CommonLog.logWarn(logTag, "onAnimFinished : isReturn :${isReturn}")
        } catch (e: Exception ){
            e.printStackTrace()
        }
        if (isReturn) return

        // 恢复为普通精灵
        mBinding.ivOpenTiger.isEnabled = true
        mBinding.ivLuckyTiger.visibility = View.VISIBLE
        mBinding.svgaAnim.visibility = View.GONE
        // 尚无记录ID时才显示关闭按钮
        mBinding.ivClose.visibility = if (recId.isNullOrEmpty()) View.VISIBLE else View.GONE

        // 更新礼物币
        mBinding.tvGiftCoins.text = result.total_gift_coins.toString()
        this.giftCoins = result.total_gift_coins.toString()

        // When present, the result's next block overrides what nextResult bound, so the card shows
        // the level after this one.
        if (result.next != null) {
            bindNextInfo(result.next)
        }

        // 弹结果弹窗
        val isSuccess = result.is_success
        // 捕获 recId 快照，结算弹窗回调时派发房间事件
        val recIdAtEnd = recId
        // Uses the recId captured above rather than the field, because the break branch below sets
        // the field to null before the result dialog can call this back.
        val postRoomEvent: () -> Unit = {
            RoomEventManager.notifyRoomChanged(
                context,
                result.has_rain,
                recIdAtEnd!!,
                elvesId
            )
        }
        // cfg.highRank marks the top level. A success there ends the game, while a success below
        // it keeps the game going.
        val cfg = SpriteCacheUtil.findTemplate(elvesId)
        var doAction = StringBuilder()
        if (isSuccess == true) {
            // Example: with highRank 5, a success at level 5 shows the final success dialog and
            // dismisses; a success at level 3 shows the level dialog and starts a 60 s countdown
            // if none is running.
            val isAtopLevel = cfg != null && result.level == cfg.highRank
            if (isAtopLevel) {
                doAction.append("dismiss_1_showHitResultSuccessDialog")
                GoldenDialogHelper.showHitGoldenSuccessDialog(context, result.total_gift_coins, result.success_title, elvesId) { postRoomEvent() }
                dismiss()
            } else {
                doAction.append("start_1_showHitLevelSuccessDialog")
                GoldenDialogHelper.showHitLevelSuccessDialog(context, result.level, result.gift_coins, result.success_title, elvesId)
                startCountdownIfIdle()
            }
        } else if (result.is_break != true) {
            doAction.append("start_2_showHitLevelFailDialog")
            GoldenDialogHelper.showHitLevelFailDialog(context, result.gift_coins, result.rewardPollIncreaseHint, elvesId) { postRoomEvent() }
            countDownTimer?.cancel()
            countDownTimer = null
            // 仅 level > 1 时重新开启倒计时
            if (result.level > 1) startCountdownIfIdle()
        }
        // Checked apart from the branches above, so it runs after whichever of them matched. It
        // clears recId, shows the final fail dialog and closes.
        if (result.is_break == true) {
            doAction.append("dismiss_2_showHitResultFailDialog")
            GoldenDialogHelper.showHitGoldenFailDialog(context, result.total_gift_coins, elvesId) { postRoomEvent() }
            countDownTimer?.cancel()
            countDownTimer = null
            recId = null
            dismiss()
        }

        try {
            LoganLogger.CommonLog.logWarn(logTag, "onAnimFinished END : $doAction,isBreak : ${result.is_break}, elvesId=$elvesId ,level = ${result.level}")
        } catch (e: Exception ){
            e.printStackTrace()
        }
    }

    /**
     * Builds the next-level card. The success rate goes on its own line above the coins only when
     * it is above zero: rate 30 with 100 coins gives 30%成功率, a line break, then 100金币, while rate
     * 0 gives just 100金币.
     */
    private fun bindNextInfo(next: LauncherTigerNext?) {
        // 需要金额
        var needCoin = "${next?.coins}金币"
        val successRate = next?.successRate ?: 0
        if (successRate > 0) {
            needCoin = "${successRate}%成功率\n$needCoin"
        }
        mBinding.tvNeedCoin.text = needCoin

        // 可领范围
        mBinding.tvRewards.text = "${next?.success_gcoin_min}~${next?.success_gcoin_max}"

        // 等级
        mBinding.tvLevel.text = "Lv.${next?.next_level}"

        // tips
        mBinding.tvTips.text = next?.getTitle()
    }

    /**
     * 拿钱走人：停止倒计时并请求结束本轮
     */
    private fun onRoundEnd() {
        // Cancels the countdown so it cannot fire while the finish request is pending; the outcome
        // arrives on endResult.
        countDownTimer?.cancel()
        countDownTimer = null
        viewModel.requestLauncherFinish(recId, elves_id = elvesId, cp_user_id = extraData, relationType = rankLimit)
    }

    /**
     * 开启倒计时
     */
    private fun startCountdown(seconds: Long, second2: Long) {
        // Nothing starts for a negative value, such as remainingSeconds' -1, or once closing is
        // set. Otherwise a new TigerCountdownTimer, given this dialog, replaces the field and
        // starts.
        val totalMs = seconds
        if (totalMs < 0 || closing) return
        countDownTimer = TigerCountdownTimer(totalMs, second2, this)
        countDownTimer?.start()
    }

    /**
     * 仅当倒计时未运行时才开启，避免重复 start
     */
    private fun startCountdownIfIdle() {
        // A non-null timer counts as running; because each cancel also nulls the field, a later
        // call can start a new one.
        if (countDownTimer != null) return
        startCountdown(countdownSeconds * 1000, 1000)
    }

    /**
     * 加入IM语聊房，监听P2P通知
     */
    private fun joinImRoom() {
        // Needs a non-blank roomId; a blank one is reported and nothing is joined.
        val imRoomId = roomId ?: return
        if (imRoomId.isBlank()) {
            ReportLogger.report("砸金龙的roomId是空的")
            return
        }
        // Registers the callback under gold_tiger_<id>, the key that a room switch and onDismiss
        // remove. The audience count is fetched only when the join reports code 0.
        CloudManager.addP2pCallback("gold_tiger_$imRoomId", RoomEventListener(imRoomId, this))
        CloudManager.joinChatRoom(imRoomId, JQSDKType.NET_EASE) { code, _ ->
            if (code == 0) {
                fetchOnlineCount()
            }
        }
    }

    /**
     * 获取房间在线人数
     */
    @SuppressLint("SetTextI18n")
    internal fun fetchOnlineCount() {
        val imRoomId = roomId ?: return
        if (imRoomId.isEmpty()) return
        CloudManager.getRoomOnlineCount(JQSDKType.NET_EASE, imRoomId) { errorCode, errorMsg, onlineCount ->
            if (errorCode == 0) {
                // Shows one fewer than the reported count, so 5 online gives 等4人围观. The audience
                // group is hidden when that leaves 0.
                val total = onlineCount - 1
                mBinding.tvAudience.text = "等${total}人围观"
                mBinding.groupAudience.visibility = if (total == 0) View.GONE else View.VISIBLE
            } else {
                "fetchImRoomOnlineCount onFailed, imRoomId: $imRoomId, errorCode: $errorCode errorMsg: $errorMsg".logAndReport("fetchImRoomOnlineCount", true)
            }
        }
    }

    /**
     * 获取指定level的精灵图片URL
     */
    internal fun getLevelImageUrl(level: Int): String? {
        // Returns null when the registry has no such level or the level has no normal image.
        val sprite = SpriteLevelRegistry.findLevel(elvesId, level) ?: return null
        val image = sprite.normalImage ?: return null
        return image.url(elvesId)
    }

    /**
     * 从精灵缓存获取名称
     */
    private fun getElvesName(): String = GoldenDialogHelper.getSpriteName(elvesId)

    fun showAlreadyInGame() {
        // Reached through showCurrent; the toast joins the cached template's actionName and name.
        val cfg = SpriteCacheUtil.findTemplate(elvesId)
        val act = "${cfg?.actionName}${cfg?.name}"
        val message = "正在参与${act}活动，无法返回"
        ToastUtils.showShort(message)
    }


    private fun createMemberAdapter(): RoomMemberAdapter = RoomMemberAdapter()

    private fun createGoldenTheme(): OpenGoldenTheme = GoldenTheme.getDefault().openGoldenTheme

    /**
     * Created on the first access to popupDialog, which only the 17039 path makes; a null from
     * AppShellFacade throws there.
     */
    private fun createPopupDialog(context: Context): LiquidBaseDialog = AppShellFacade.createDialog(context)!!

}
