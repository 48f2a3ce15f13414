/*
 * Plays a one-shot SVGA animation in a popup when a spy-game gift is sent. showGift stores the
 * nicknames and gift on the dialog, stops any running animation and loads both avatars. Once the
 * avatars arrive, loadGiftSvga decodes the asset and hands the result to SvgaParseCallback. The
 * callback reads the stored fields, fills a SVGADynamicEntity with text and images keyed by layer
 * IDs, and posts playback onto the view. binding is assigned in onViewCreated, so showGift depends
 * on that having run; the finish callback dismisses the popup, and onDismiss then runs
 * onDismissCallback if one is set.
 */
package com.lannevel.porostwo.business.family.spy.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSpySendGiftAnimBinding
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.utils.loadLeftRightIcons
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.media.utils.AppUtils

/**
 * 谍战送礼动效弹窗
 */
class SpySendGiftAnimDialog(context: Context) : GiftAnimAbstract(context) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by showGift and read by SvgaParseCallback for the icon URL; it must be non-null when
     * parsing completes, because the callback dereferences it with !!.
     */
    private var gift: GiftBean? = null
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * The nicknames are kept on the dialog because SvgaParseCallback only holds the dialog; a null
     * from the send detail is stored as an empty string.
     */
    private var giverNickname: String = ""
    private var targetUserNickname: String = ""

    lateinit var binding: DialogSpySendGiftAnimBinding

    override fun getGiftCoin(): Int {
        // Falls back to 99 while no gift has been set.
        return gift?.price ?: 99
    }

    init {
        // The popup takes no touches, has no background and ignores back press, so the animation
        // sits over the room without capturing input.
        setOutSideTouchable(true)
        setTouchable(false)
        setBackground(null)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)
        setContentView(R.layout.dialog_spy_send_gift_anim)
    }

    override fun onGiftShow() {
        // Only opens the popup; the animation itself starts later, when showGift's parse
        // completes.
        showPopupWindow()
    }

    fun showGift(gift: GiftBean, sendDetail: FamilySendDetailBean) {
        giverNickname = sendDetail.giver_nickname ?: ""
        targetUserNickname = sendDetail.target_user_nickname ?: ""
        this.gift = gift
        // The true argument also clears the current frame, so a reused dialog does not briefly
        // show the previous gift while the new one decodes.
        binding.anim.stopAnimation(true)
        val parser = SVGAParser(context)
        val giftLantaRenParserDataBean = SVGAParser.shareParser()
        giftLantaRenParserDataBean.init(context)

        // Both avatar URLs are asserted non-null, so a missing avatar throws here before any
        // loading starts.
        val leftIcon = sendDetail.giver_avatar!!
        val rightIcon = sendDetail.target_user_avatar!!
        // The lambda receives a map keyed LEFT_URL and RIGHT_URL, which onComplete reads to fill
        // the two avatar layers.
        loadLeftRightIcons(
            leftIcon, rightIcon
        ) { resource ->
            loadGiftSvga(
                this@SpySendGiftAnimDialog, parser, sendDetail, resource
            )
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // showGift and SvgaParseCallback both reach the views through binding, so neither may run
        // before this assignment.
        binding = DialogSpySendGiftAnimBinding.bind(contentView)
        // When the overridden onFinished runs, the popup dismisses itself after the base handling.
        binding.anim.setCallback(object : SimpleSVGACallback(binding.anim) {
            override fun onFinished() {
                super.onFinished()
                dismiss()
            }
        })

    }


    /**
     * 在上下文仍然有效时，从 assets 解析礼物 SVGA 动画，
     * 解析结果交给 [SvgaParseCallback] 填充昵称、数量、礼物图标和头像后播放。
     *
     * @param dialog 动画对话框实例
     * @param parser SVGA 解析器实例
     * @param bean 谍战送礼消息数据
     * @param resource 头像 key（LEFT_URL / RIGHT_URL）到 Bitmap 的映射
     */
    private fun loadGiftSvga(
        dialog: SpySendGiftAnimDialog,
        parser: SVGAParser,
        bean: FamilySendDetailBean,
        resource: Map<String, Bitmap?>
    ) {
        if (!AppUtils.isContextAlive(dialog.context)) {
            return
        }
        // 从 assets 加载 SVGA 文件，asset 路径: "svga/spy_gift.svga"
        parser.decodeFromAssets("svga/spy_gift.svga", SvgaParseCallback(
            dialog,
            bean,
            resource
        ))
    }

    /**
     * SVGA 文件解析回调，处理动画视频的解析结果。
     */
    class SvgaParseCallback(
        private val dialog: SpySendGiftAnimDialog,
        private val bean: FamilySendDetailBean,
        private val resource: Map<String, Bitmap?>
    ) : SVGAParser.ParseCompletion {

        /**
         * 视频解析完成时的回调。
         *
         * 此方法执行以下操作：
         * 1. 验证动画上下文是否仍然有效
         * 2. 使用用户数据动态生成文本内容
         * 3. 将文本和图片数据设置到 SVGADynamicEntity 中供动画使用
         *
         * @param videoItem SVGA 视频实体
         */
        override fun onComplete(videoItem: SVGAVideoEntity) {
            // Decoding is asynchronous, so the context is checked again here; it may have died
            // between the decode request and completion.
            if (!AppUtils.isContextAlive(dialog.context)) {
                return
            }

            val dataBuilder = SVGADynamicEntity()

            // 准备简化昵称文本（最多4个字符）
            val giverNicknameFull = dialog.giverNickname ?: ""
            // The nickname is cut to its first four chars plus an ellipsis, e.g. "ABCDEFG" (7)
            // becomes "ABCD..." while "ABCD" (4) is kept as is.
            val giverNickname = if (giverNicknameFull.length > 4) {
                giverNicknameFull.subSequence(0, 4).toString() + "..."
            } else {
                giverNicknameFull
            }

            val targetNicknameFull = dialog.targetUserNickname ?: ""
            val targetNickname = if (targetNicknameFull.length > 4) {
                targetNicknameFull.subSequence(0, 4).toString() + "..."
            } else {
                targetNicknameFull
            }

            // 创建昵称文本设置
            val nicknamePaint = TextPaint().apply {
                // Opaque white in ARGB.
                color = 0xFFFFFFFF.toInt()
                textSize = SizeUtils.dp2px(12f).toFloat()
            }
            val nicknameTextWidth = 0

            // 构造图层 ID 用于动态文本注入
            val layerRight = "img_302"
            // These strings are matched against image keys in the decoded animation; the left
            // layer takes the giver and the right layer the receiver.
            val layerLeft = "img_301"
            val layerCountRight = "img_340"

            // 设置播放者（送礼者）昵称文本
            dataBuilder.setDynamicText(
                StaticLayout(
                    giverNickname, 0, giverNickname.length, nicknamePaint,
                    nicknameTextWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f,
                    false
                ),
                layerLeft
            )
            // 设置目标用户昵称文本
            dataBuilder.setDynamicText(
                StaticLayout(
                    targetNickname, 0, targetNickname.length, nicknamePaint,
                    nicknameTextWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f,
                    false
                ),
                layerRight
            )


            // 创建数量文本设置
            val countTextPaint = TextPaint().apply {
                color = Color.parseColor("#FFD13D")
                textSize = SizeUtils.dp2px(20f).toFloat()
            }

            // 构造图层 ID 用于动态图片注入
            val layerLeftImage = "img_300"

            // 设置计数文本
            val countText = "x${bean.num}"
            // The count is prefixed with x, so num 3 is drawn as "x3", centred in its layer.
            dataBuilder.setDynamicText(
                StaticLayout(
                    countText, 0, countText.length, countTextPaint,
                    0, Layout.Alignment.ALIGN_CENTER, 1f, 0f,
                    false
                ),
                layerCountRight
            )

            // 加载礼物图标图片
            val iconUrl = dialog.gift!!.icon
            // Passing a URL string makes the SVGA library fetch the gift icon itself, unlike the
            // avatars, which arrive as ready bitmaps.
            dataBuilder.setDynamicImage(iconUrl, layerLeftImage)

            // 使用用户头像 Bitmap 数据
            if (bean != null) {
                // Both bitmaps are asserted non-null, so a failed avatar load throws here; LEFT is
                // the giver and RIGHT the receiver, following the order in showGift.
                val resourceLeft = resource["LEFT_URL"]
                val resourceRight = resource["RIGHT_URL"]
                dataBuilder.setDynamicImage(resourceLeft!!, "img_303");
                dataBuilder.setDynamicImage(resourceRight!!, "img_304");
            }

            // 创建可绘制对象
            val drawable = SVGADrawable(videoItem, dataBuilder)
            // Posting defers playback to the view's message queue, keeping the drawable swap and
            // start on the view's thread.
            dialog.binding.anim.post {
                playAnim(dialog, drawable)
            }

        }

        /**
         * 设置动画内容并启动播放（只播放一次）。
         *
         * @param dialog 动画对话框实例
         * @param drawable 配置好的可绘制对象
         */
        private fun playAnim(dialog: SpySendGiftAnimDialog, drawable: SVGADrawable) {
            dialog.binding.anim.setImageDrawable(drawable)
            // loops is set before startAnimation so the onFinished callback from onViewCreated
            // fires after one pass and dismisses the popup.
            dialog.binding.anim.loops = 1
            dialog.binding.anim.startAnimation()
        }

        override fun onError() {
        }
    }

}
