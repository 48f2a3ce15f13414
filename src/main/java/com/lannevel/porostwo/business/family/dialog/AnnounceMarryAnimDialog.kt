/*
 * Plays a one-shot SVGA announcement in a high-priority popup and fills the animation's image and
 * text slots with two icons, the announcement text, the couple's shortened nicknames and a time.
 * Callers store everything with setData first. When the gift-animation base calls onGiftShow, the
 * two icons are loaded as bitmaps and handed to showAnnounceAnim, which loads the animation named
 * by the attach, builds the dynamic content and shows the popup. When isMarried is true, a title
 * bar is also shown and slid in from the right once its parent has a width. When playback
 * finishes, the popup dismisses, and non-married announcements pass the same attach on to
 * AnnounceDialogHelper.
 */
package com.lannevel.porostwo.business.family.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogOfficialAnnounceBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyAnnounceAttach
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.utils.loadLeftRightIcons
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import app.media.utils.AppUtils.isContextAlive
import razerdp.basepopup.BasePopupWindow

class AnnounceMarryAnimDialog(context: Context) : GiftAnimAbstract(context) {

    private lateinit var binding: DialogOfficialAnnounceBinding
    private var attach: FamilyAnnounceAttach? = null
    private var isMarried = false
    private var leftIcon = ""
    private var rightIcon = ""
    private var content = ""
    private var maleNick = ""
    private var femaleNick = ""
    private var time = ""
    private var titleText: String? =""    // 顶部标题文字
    private var titleBgUrl: String? = ""     // 顶部标题背景地址

    init {
        // Outside touches reach the screen below, while the popup ignores touches and the back
        // key, so within this class it closes only through dismissAsClosed or the finish callback.
        setOutSideTouchable(true)
        setTouchable(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_official_announce)
        setPriority(BasePopupWindow.Priority.HIGH)
    }
    /**
     * @param leftIcon  左侧图标地址
     * @param rightIcon 右侧图标地址
     * @param content   公告文本
     * @param maleNick  男方昵称
     * @param femaleNick 女方昵称
     * @param time      时间文本
     * @param attach    公告附件，提供动画名称
     * @param isMarried 为 true 时展示顶部标题
     * @param titleText 顶部标题文字
     * @param titleBgUrl 顶部标题背景地址
     */
    fun setData(leftIcon: String, rightIcon: String, content: String, maleNick: String, femaleNick: String, time: String,attach: FamilyAnnounceAttach? = null,isMarried:Boolean = false ,titleText:String? ="",titleBgUrl:String? =""){
        // This method only stores values and draws nothing, so it must be called before the dialog
        // is shown for onGiftShow to see them.
        this.leftIcon = leftIcon
        this.rightIcon = rightIcon
        this.content = content
        this.maleNick = maleNick
        this.femaleNick = femaleNick
        this.time = time
        this.attach = attach
        this.isMarried = isMarried
        this.titleText = titleText
        this.titleBgUrl = titleBgUrl
    }

    /**
     * The announcement carries no coin value for the gift-animation base.
     */
    override fun getGiftCoin(): Int = 0

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // showAnnounceAnim, showTitle and the slide helpers all read this binding, so none of them
        // may run before the view is created.
        binding = DialogOfficialAnnounceBinding.bind(contentView)
    }

    override fun onGiftShow() {
        // The loader passes a map of bitmaps to the lambda, and showAnnounceAnim reads the keys
        // LEFT_URL and RIGHT_URL from it.
        loadLeftRightIcons(leftIcon, rightIcon) { showAnnounceAnim(it) }
    }

    private fun showAnnounceAnim(map: Map<String, Bitmap>) {
        val animName = attach?.announceAnimName
        // A dead context, a null attach or a null or empty animation name closes the dialog, and
        // nothing is shown.
        if (!context.isContextAlive() || animName.isNullOrEmpty()) {
            dismissAsClosed()
            return
        }
        // 加载公告动画
        BsSvgaAninDialog.loadSvga(binding.svgaAnim, animName!!, true) { imageView, svgAVideoEntity ->
            if (!context.isContextAlive()) return@loadSvga
            // 仅 isMarried 时展示顶部标题
            if(isMarried){
                showTitle(titleText, titleBgUrl)
            }
            val sVGADynamicEntity = SVGADynamicEntity()
            // 1. 替换图片（icon）
            sVGADynamicEntity.setDynamicImage(map["LEFT_URL"]!!, "img_18")
            sVGADynamicEntity.setDynamicImage(map["RIGHT_URL"]!!, "img_13")
            // 2. 设置公告文本（kin_content）

            // 2.1 公告文本
            val kin_content_paint = TextPaint()
            // The three texts use 7.5dp, 12dp and 6dp in white, and they are start, centre and end
            // aligned in their slots.
            kin_content_paint.textSize = SizeUtils.dp2px(7.5f).toFloat()
            val kin_content = SpanUtils.with(null)
                .append(content)
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .create()

            val kin_content_staticLayout = StaticLayout(
                kin_content,
                0,
                kin_content.length,
                kin_content_paint,
                0,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0f,
                false
            )
            sVGADynamicEntity.setDynamicText(kin_content_staticLayout, "img_120")
            // 2.2 名字
            val content_name_paint = TextPaint()
            content_name_paint.textSize = SizeUtils.dp2px(12f).toFloat()
            // Each name is shortened on its own before joining, so "Alexander" and "Mia" become
            // "Alex...&Mia".
            val content_name = maleNick.abbreviateName() + "&" + femaleNick.abbreviateName()
            val content_name_content = SpanUtils.with(null)
                .append(content_name)
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .create()

            val content_name_staticLayout = StaticLayout(
                content_name_content,
                0,
                content_name_content.length,
                content_name_paint,
                0,
                Layout.Alignment.ALIGN_CENTER,
                1.0f,
                0f,
                false
            )
            sVGADynamicEntity.setDynamicText(content_name_staticLayout, "img_15973")//名字
            // 2.3 公告时间
            val time_paint = TextPaint()
            time_paint.textSize = SizeUtils.dp2px(6f).toFloat()
            val time_content = SpanUtils.with(null)
                .append(time)
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .create()

            val time_staticLayout = StaticLayout(
                time_content,
                0,
                time_content.length,
                time_paint,
                0,
                Layout.Alignment.ALIGN_OPPOSITE,
                1.0f,
                0f,
                false
            )
            sVGADynamicEntity.setDynamicText(time_staticLayout, "img_15134") //公告时间

            // With loops set to 1 the animation plays a single pass, so onFinished fires once and
            // closes the popup.
            val svgaDrawable = SVGADrawable(svgAVideoEntity, sVGADynamicEntity)
            imageView.setImageDrawable(svgaDrawable)
            imageView.loops = 1
            imageView.startAnimation()
        }

        // The callback is set on the view before showPopupWindow, so it covers the animation
        // started inside the loadSvga callback.
        binding.svgaAnim.callback = object : SimpleSVGACallback(binding.svgaAnim) {
            override fun onFinished() {
                super.onFinished()
                dismiss()
                // 动画结束后关闭弹窗，isMarried 为 false 时交由 AnnounceDialogHelper 处理
                if (!isMarried) {
                    AnnounceDialogHelper.showAnnounceDialog(attach)
                }
            }
        }
        showPopupWindow()
    }
    // 名字长度 > 4 时截取前 4 个字符并补充 “...”，否则完整展示名字。
    fun String.abbreviateName(): String {
        return if (this.length > 4) {
            this.subSequence(startIndex = 0, endIndex = 4).toString() + "..."
        } else {
            this
        }
    }
    // ── 顶部标题 ──────────────────────────────────────────────────
    private fun showTitle(
        title: String?,
        bgUrl: String?
    ) {
        // The container is made visible before its text and background are set.
        binding.flTitleContainer.visibility = View.VISIBLE

        // 加载背景
        if (!bgUrl.isNullOrEmpty()) {
            // If bgUrl is null or empty, the layout's own background stays, and a null title
            // clears the text.
            binding.ivTitleBg.loadImage(bgUrl)
        }
        // 设置文字
        binding.tvTitle.text = title

        // 布局完成后从右侧滑入
        binding.flTitleContainer.post {
            // Posting waits until after layout, so the parent's width can be read for the slide
            // start.
            slideTitleWhenLaidOut(this)
        }
    }

    private fun slideTitle(startX: Float) {
        // The translation is set before the animator starts so the title does not flash at its
        // final place, and it then eases over 800ms from the parent's width back to 0.
        binding.flTitleContainer.translationX = startX
        ObjectAnimator.ofFloat(binding.flTitleContainer, "translationX", startX, 0f)
            .apply {
                duration = 800L
                interpolator = DecelerateInterpolator()
            }
            .start()
    }

    private fun slideTitleWhenLaidOut(dialog: AnnounceMarryAnimDialog) {
        // If the parent is not a View, no slide runs and the title stays where it was laid out.
        val parentWidth = (dialog.binding.flTitleContainer.parent as? View)
        if (parentWidth != null) {
            val w = parentWidth.width
            if (w > 0) {
                dialog.slideTitle(w.toFloat())
            } else {
                // A zero width gets one more post; slideTitleIfLaidOut skips the slide if the
                // width is still 0, and the title then simply appears in place.
                parentWidth.post { slideTitleIfLaidOut(parentWidth, dialog) }
            }
        }
    }

    private fun slideTitleIfLaidOut(parent: View, dialog: AnnounceMarryAnimDialog) {
        val w = parent.width
        if (w > 0) dialog.slideTitle(w.toFloat())
    }
}
