/*
 * Plays a room "new game" SVGA animation with three texts supplied at run time, then dismisses
 * itself and calls endCallback. play downloads the gift's animation asynchronously and, on
 * success, loads the file into svgaAnim. bindSvgaTexts then draws the three strings into named
 * dynamic slots and starts a single loop. play also installs SvgaEndCallback and shows the popup.
 * The popup has high priority, ignores back presses and is set with setTouchable(false). If the
 * download fails, nothing is shown and endCallback is not called.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameNewBinding
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.gift.util.GiftUtil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import razerdp.basepopup.BasePopupWindow

//房间新游戏动画
class GameNewAnimDialog(context: Context) : BaseDialog(context) {
    /**
     * Assigned in onViewCreated; play reads it inside the download callback.
     */
    private lateinit var mBinding: DialogGameNewBinding
    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_game_new)
        setPriority(BasePopupWindow.Priority.HIGH)

    }

    /**
     * Called after dismiss when the animation finishes; not called when the download fails.
     */
    var endCallback: (() -> Unit)? = null

    /**
     * A nested class rather than an inner one, so it receives the dialog explicitly through its
     * constructor.
     */
    class SvgaEndCallback(private val dialog: GameNewAnimDialog, view: SVGAImageView) :
        SimpleSVGACallback(view) {
        override fun onFinished() {
            super.onFinished()
            dialog.dismiss()
            dialog.endCallback?.invoke()
        }
    }
    private fun bindSvgaTexts(
        gameNick: String,
        desc: String,
        text: String,
        svgaImageView: SVGAImageView,
        videoItem: SVGAVideoEntity
    ) {
        // One paint shared by all three layouts: white bold text at 12dp converted to pixels, for
        // example 36px at density 3.
        val textPaint = TextPaint().apply {
            color = Color.WHITE
            typeface = Typeface.DEFAULT_BOLD
            textSize = SizeUtils.dp2px(12F).toFloat()
        }
        val newDynamicItem = SVGADynamicEntity()
        // Each string is wrapped in a white bold span and laid out centered; setDynamicText puts
        // that layout in the slot named by the key.
        val spanText1 = SpanUtils.with(null).append(gameNick).setForegroundColor(Color.WHITE).setBold().create()
        val textStaticLayout1 = StaticLayout(spanText1,
            0, spanText1.length, textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0f, false)
        newDynamicItem.setDynamicText(textStaticLayout1, "wen_zi_1")

        val spanText2 = SpanUtils.with(null).append(desc).setForegroundColor(Color.WHITE).setBold().create()
        val textStaticLayout2 = StaticLayout(spanText2,
            0, spanText2.length, textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0f, false)
        newDynamicItem.setDynamicText(textStaticLayout2, "wen_zi_2")

        val spanText3 = SpanUtils.with(null).append(text).setForegroundColor(Color.WHITE).setBold().create()
        val textStaticLayout3 = StaticLayout(spanText3,
            0, spanText3.length, textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0f, false)
        newDynamicItem.setDynamicText(textStaticLayout3, "wen_zi_3")

        svgaImageView.setImageDrawable(SVGADrawable(videoItem, newDynamicItem))

        // loops = 1 plays the animation once, so onFinished and the dismiss follow a single run.
        svgaImageView.loops = 1
        svgaImageView.startAnimation()
    }

    fun play(gift: GiftBean, str1: String, str2: String, str3: String){
        GiftUtil.downloadAnim(gift) { success ->
            val context = context ?: return@downloadAnim
            if(success){
                val f = GiftUtil.findReadyAnimFile(gift)
                // Uses the ready file found by GiftUtil when there is one, and otherwise the path
                // from getAnimFilePath.
                val s = f?.absolutePath ?: GiftUtil.getAnimFilePath(gift)
                SvgaLoader.loadSvgaFromFile(
                    context,
                    mBinding.svgaAnim,
                    s
                ) { imageView, svgAVideoEntity ->
                    bindSvgaTexts(str1, str2, str3, imageView, svgAVideoEntity)
                }
                // The finish callback is installed before showPopupWindow, so the end of this run
                // dismisses the dialog and calls endCallback.
                mBinding.svgaAnim.callback = SvgaEndCallback(this ,mBinding.svgaAnim)
                showPopupWindow()
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogGameNewBinding.bind(contentView)
    }
}
