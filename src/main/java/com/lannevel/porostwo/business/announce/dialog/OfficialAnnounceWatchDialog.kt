/*
 * Shows a top-of-screen announcement popup on GiftAnimAbstract: the caller sets the attachment
 * with setAttachment, then onGiftShow picks per-type images and sizes, fills the avatars and the
 * highlighted marquee text, scales the layers from a 375-wide design to the real container width,
 * and shows the popup. The popup itself takes no touches. When is_watch is true, a transparent
 * view is added to the Activity's content FrameLayout over the banner, both in onShowing and when
 * the slide-in ends. Tapping that view checks room and mic state, reports the click, routes to the
 * live room and reports entry. The overlay is removed when the slide-out starts and in onDismiss,
 * and a non-null overlayView keeps a second overlay from being added.
 */
package com.lannevel.porostwo.business.announce.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.cloud.CloudManager
import app.liveroom.blockJumpIfOnMic
import analytics.EventReporter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.OfficialAnnounceWatchAttachment
import com.lannevel.poros.R
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * 「去观战」公告弹窗：按 announceType 切换底图、按钮与各层尺寸，
 * 可观战时在公告区域上覆盖一块可点击遮罩，点击后进入对应直播间并上报。
 */
class OfficialAnnounceWatchDialog(hostContext: Context) : GiftAnimAbstract(hostContext) {

    /**
     * Overlay coordinates are computed relative to this view, so it must also be the parent the
     * overlay is added to.
     */
    private val contentParentView: FrameLayout by lazy {
        context.window.decorView.findViewById<FrameLayout>(android.R.id.content)
    }

    /**
     * Bound in onViewCreated; onGiftShow and showOverlay read it, so they rely on the content view
     * being created first.
     */
    private lateinit var binding: com.lannevel.poros.databinding.DialogOfficialAnnounceWatchBinding

    /** 当前公告数据，由 [setAttachment] 注入。 */
    private var attachment: OfficialAnnounceWatchAttachment? = null

    /**
     * 点击遮罩。挂在 Activity 的 content FrameLayout 上，大小与位置同公告 banner 区域，
     * 由 banner 的屏幕坐标换算为 content 内的坐标。
     */
    private var overlayView: View? = null

    /**
     * The popup window takes no touches, which is why taps on the banner are caught by the
     * separate overlay view; outside touches pass through, and neither outside taps nor Back
     * dismiss it.
     */
    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setPopupGravity(Gravity.TOP)
        setBackgroundColor(Color.TRANSPARENT)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)

        setContentView(R.layout.dialog_official_announce_watch)
    }

    /**
     * Only stores the reference; nothing is rendered until onGiftShow runs, and a null attachment
     * makes onGiftShow return without showing anything.
     */
    fun setAttachment(attachment: OfficialAnnounceWatchAttachment?) {
        this.attachment = attachment
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = com.lannevel.poros.databinding.DialogOfficialAnnounceWatchBinding.bind(contentView)
    }

    override fun onGiftShow() {
        val att = attachment ?: return
        // Any type without its own spec falls back to the last branch of bannerSpecFor.
        val spec = bannerSpecFor(att.announce_type)
        binding.ivBannerBg.setImageResource(spec.bannerRes)
        binding.ivActionBg.setImageResource(spec.actionRes)

        binding.ivMaleAvatar.loadAdaptivePlaceholder(
            url = att.male_avatar_url,
            radius = 0.5f
        )
        // 仅当有女方头像时显示
        val hasFemale = att.female_avatar_url.isNotEmpty()
        binding.ivFemaleAvatar.isVisible = hasFemale
        if (hasFemale) {
            binding.ivFemaleAvatar.loadAdaptivePlaceholder(
                url = att.female_avatar_url,
                radius = 0.5f
            )
        }

        binding.tvScroll.text = buildScrollText(att)
        // Posting with a one-second delay turns the marquee on later, after this method and
        // showPopupWindow have returned.
        binding.tvScroll.postDelayed({ binding.tvScroll.enableMarquee() }, 1000)

        // isInvisible keeps the button's space in the layout; the same is_watch flag also stops
        // showOverlay from adding the tap area.
        binding.ivActionBg.isInvisible = !att.is_watch
        // 比例换算：各层数值基于 375 设计宽，按容器实际宽度同比缩放
        val flBanner = binding.flBanner
        flBanner.post {
            val containerW = flBanner.width.toFloat()
            // The width is zero until the banner is laid out; in that case the layers keep the
            // sizes from the layout file.
            if (containerW <= 0) return@post
            // For example, on a 412 px wide container the scale is 412/375 ≈ 1.0987, so type 1's
            // art height of 78.33 becomes 86 px after toInt truncates it.
            val scale = containerW / 375f
            binding.ivBannerBg.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = (spec.artWidth * scale).toInt()
                height = (spec.artHeight * scale).toInt()
                marginStart = (spec.artLeft * scale).toInt()
                topMargin = (spec.artTop * scale).toInt()
            }
            binding.ivActionBg.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = (spec.actionWidth * scale).toInt()
                height = (spec.actionHeight * scale).toInt()
                marginEnd = (spec.actionEnd * scale).toInt()
            }
            binding.llAvatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = (spec.contentLeft * scale).toInt()
            }
        }

        // post only queues the resize block, so showPopupWindow is called before the scaled sizes
        // are applied.
        showPopupWindow()
    }

    /** 各类型专属数值：banner=底图；art* = 底图层的偏移/尺寸(375 坐标系)；action* = 按钮 */
    private data class BannerSpec(
        @param:DrawableRes val bannerRes: Int,
        @param:DrawableRes val actionRes: Int,
        val artLeft: Float,
        val artTop: Float,
        val artWidth: Float,
        val artHeight: Float,
        val actionWidth: Float,
        val actionHeight: Float,
        val actionEnd: Float,
        /** 内容区（头像+文字）左缘偏移 */
        val contentLeft: Float
    )

    /**
     * Only 1, 3 and 1100 have their own specs; every other value uses the last one. Values are in
     * 375-wide design units; a negative artTop, as for type 3, becomes a negative top margin that
     * shifts the art upward.
     */
    private fun bannerSpecFor(type: Int): BannerSpec = when (type) {
        1 ->
            BannerSpec(
                R.mipmap.bg_official_announce_watch_banner_gold,
                R.mipmap.btn_official_announce_watch_gold,
                0f, 9f, 375f, 78.33f, 72f, 24f, 15f, 66f
            )
        3 ->
            BannerSpec(
                R.mipmap.bg_official_announce_watch_banner_member,
                R.mipmap.btn_official_announce_watch_member,
                1f, -15f, 373f, 128f, 72f, 32f, 12f, 96f
            )
        1100 ->
            BannerSpec(
                R.mipmap.bg_official_announce_watch_banner_member_red_gold,
                R.mipmap.btn_official_announce_watch_member_red_gold,
                4f, 12f, 365f, 76f, 60f, 24f, 23f, 72f
            )
        else ->
            BannerSpec(
                R.mipmap.bg_official_announce_watch_banner_red,
                R.mipmap.btn_official_announce_watch_red,
                4f, 12f, 365f, 76f, 78f, 28f, 16f, 66f
            )
    }

    /**
     * Server text is used as is; only an empty scroll_text falls back to the locally formatted
     * string, and the nicknames are highlighted in both cases.
     */
    private fun buildScrollText(att: OfficialAnnounceWatchAttachment): CharSequence {
        // 服务端未下发滚动文案时按公告类型拼本地文案
        val raw: CharSequence = att.scroll_text.ifEmpty { buildAnnounceText(att) }
        // 高亮男/女昵称
        return SpannableStringBuilder(raw).also { ssb ->
            highlightName(ssb, att.male_nick_name)
            // An empty female nickname is skipped inside highlightName, so single-name
            // announcements work.
            highlightName(ssb, att.female_nick_name)
        }
    }

    /** 给文案中出现的每一处 name 设置高亮色。 */
    private fun highlightName(ssb: SpannableStringBuilder, name: String) {
        // An empty name would make indexOf match at the same index forever, since end would equal
        // start, so it is rejected first.
        if (name.isEmpty()) return
        var start = ssb.indexOf(name)
        while (start >= 0) {
            val end = start + name.length
            ssb.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Searching from end keeps matches from overlapping: in "aaa" with name "aa" only the
            // first two characters are colored.
            start = ssb.indexOf(name, end)
        }
    }

    private fun buildAnnounceText(att: OfficialAnnounceWatchAttachment): String {
        val male = att.male_nick_name
        val female = att.female_nick_name
        // Type 1100 formats its string with the male nickname only; the other types pass two
        // arguments, male then female.
        return if (att.announce_type == 1100) {
            context.getString(R.string.official_announce_watch_text_top_member, male)
        } else {
            // Any type other than 1, 3 and 1100 uses the last string resource.
            val resId = when (att.announce_type) {
                1 ->
                    R.string.official_announce_watch_text_top_red

                3 ->
                    R.string.official_announce_watch_text_top_hall

                else ->
                    R.string.official_announce_watch_text_top_gold
            }
            context.getString(resId, male, female)
        }
    }

    // ─── 动画：出现时从右侧滑入，消失时向左滑出 ───

    override fun onCreateShowAnimation(): Animation? =
        AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig()
                    .from(Direction.RIGHT)
                    .interpolator(FastOutSlowInInterpolator())
                    .duration(context.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
            )
            .toShow().apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) = Unit
                    override fun onAnimationEnd(animation: Animation?) {
                        // 弹出动画结束（面板已到位）再显示点击遮罩
                        removeOverlay()
                        // removeOverlay clears overlayView first, so showOverlay does not return
                        // early on an overlay recorded from an earlier show.
                        showOverlay()
                    }

                    override fun onAnimationRepeat(animation: Animation?) = Unit
                })
            }

    override fun onCreateDismissAnimation(): Animation? =
        AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig()
                    .to(Direction.LEFT)
                    .interpolator(FastOutSlowInInterpolator())
                    .duration(context.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
            )
            .toDismiss().apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // 开始滑出前先撤掉遮罩，避免遮罩停留在屏幕上
                        removeOverlay()
                    }

                    override fun onAnimationEnd(animation: Animation?) = Unit
                    override fun onAnimationRepeat(animation: Animation?) = Unit
                })
            }

    override fun onDismiss() {
        super.onDismiss()
        // Removing here as well covers an overlay added after the slide-out began; removeOverlay
        // does nothing once overlayView is null.
        removeOverlay()
    }

    /**
     * 可观战时，在 banner 的位置上覆盖一块透明但可点击的遮罩，点击即进房。
     * banner 的屏幕坐标换算为 content 父布局内部坐标作为遮罩的 x/y。
     */
    private fun showOverlay() {
        val att = attachment ?: return
        // showOverlay is called from onShowing and from the end of the show animation, so this
        // check is what prevents a duplicate overlay.
        if (overlayView != null || !att.is_watch) return
        val b = binding.flBanner
        // 尚未完成测量时延后到下一帧再贴遮罩
        if (b.width <= 0 || b.height <= 0) {
            // The posted retry re-checks isShowing and overlayView because the popup may be
            // dismissed, or an overlay added, before it runs.
            b.post { if (isShowing && overlayView == null) showOverlay() }
            return
        }
        // Example: a banner at screen (0, 120) with content at (0, 80) puts the overlay at x 0, y
        // 40 inside content.
        val dlg = IntArray(2).also { b.getLocationOnScreen(it) }
        val lay = IntArray(2).also { contentParentView.getLocationOnScreen(it) }
        val v = View(context).apply {
            layoutParams = FrameLayout.LayoutParams(b.width, b.height)
            x = (dlg[0] - lay[0]).toFloat()
            y = (dlg[1] - lay[1]).toFloat()
            setClickListener { onOverlayTap() }
        }
        overlayView = v
        // The overlay lives in the Activity's content, outside the popup window, so it is not
        // removed with the popup; removeOverlay must take it out.
        contentParentView.addView(v)
    }

    private fun removeOverlay() {
        val v = overlayView ?: return
        // The index check skips removeView when the view is no longer a child, and overlayView is
        // cleared either way.
        if (contentParentView.indexOfChild(v) != -1) {
            contentParentView.removeView(v)
        }
        overlayView = null
    }

    override fun getGiftCoin(): Int = Int.MAX_VALUE

    private fun onOverlayTap() {
        val att = attachment ?: return
        // Without room_id there is no room to route to, so the tap does nothing and nothing is
        // reported.
        if (att.room_id.isEmpty()) return
        // 已在目标房间则不再重复进入
        val liveActivity = context as? LiveVoiceActivity
        if (liveActivity != null) {
            if (liveActivity.roomId6 == att.room_id) return
            // In a live room, when the IM login matches talteTorId and CloudManager reports the
            // current user in talteTor, a toast is shown instead of leaving.
            if (AvKitManager.isImLoginAs(liveActivity.talteTorId) && CloudManager.isInTalteTor(AccountUtil.getUserIdOrEmpty())) {
                ToastUtils.showShort(context.getString(R.string.talk_later_please))
                return
            }
        }
        // When blockJumpIfOnMic returns true the jump stops here, before any click or entry is
        // reported.
        if (blockJumpIfOnMic(att.im_room_id)) return
        // The click is reported before routing, so it counts even when routeToLiveRoom returns
        // false; entry is reported only when it returns true.
        reportClick(att)
        AppRouter.routeToLiveRoom(
            imRoomId = att.im_room_id,
            roomId = att.room_id,
            roomType = att.room_type,
            source = "official_announce_watch_click"
        ).also { entered ->
            if (entered) {
                reportEnterRoom(att)
                // 当前页既不是主页也不是直播间时，进房后关闭当前页
                if (context !is MainActivity && context !is LiveVoiceActivity) {
                    // context is an Activity here, since its window is used, so pages other than
                    // the main page and a live room are finished after entering.
                    context.finish()
                }
            }
        }
    }

    /** 进房上报。 */
    private fun reportEnterRoom(att: OfficialAnnounceWatchAttachment) {
        EventReporter.reportEventWithParams(
            "b_marquee_light_enter_room", hashMapOf(
                "related_id" to att.related_id,
                "type" to "official_announce_watch",
                "announce_type" to att.announce_type.toString(),
                "room_type" to att.room_type.toString(),
                "room_id" to att.room_id,
            )
        )
    }

    /** 点击上报。 */
    private fun reportClick(att: OfficialAnnounceWatchAttachment) {
        // Unlike the entry event, the click event carries no room_id.
        EventReporter.reportEventWithParams(
            "b_marquee_light_click", hashMapOf(
                "related_id" to att.related_id,
                "type" to "official_announce_watch",
                "announce_type" to att.announce_type.toString(),
                "room_type" to att.room_type.toString(),
            )
        )
    }

    override fun onShowing() {
        super.onShowing()
        // Because onShowing also calls showOverlay, the tap area may appear before the slide-in
        // ends; the exposure event sends null values when attachment is null.
        showOverlay()
        // 弹出上报（无 room_id，只有 related_id）
        EventReporter.reportEventWithParams(
            "b_marquee_light_exposure", hashMapOf(
                "related_id" to attachment?.related_id,
                "type" to "official_announce_watch",
                "announce_type" to attachment?.announce_type?.toString(),
            )
        )
    }

    companion object {
        /** 滚动文字内男/女昵称的高亮色。 */
        private val highlightColor = Color.parseColor("#FFE374")
    }
}
