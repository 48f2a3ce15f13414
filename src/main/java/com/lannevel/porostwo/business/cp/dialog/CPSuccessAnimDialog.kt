/*
 * Shows a non-touchable, high-priority popup that plays a one-shot SVGA animation for a CP
 * upgrade. showCpUpgrade first loads both avatar bitmaps, then loads the SVGA at giftPath, puts
 * the avatars and a two-colour caption into named slots, plays a level sound if one exists and
 * starts the animation. When playback ends the popup dismisses itself and may call onFinish.
 * mBinding is lateinit, set in onViewCreated and read by the callbacks in showCpUpgrade.
 */
package com.lannevel.porostwo.business.cp.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpOnlyBinding
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.cp.CPLevel
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.utils.loadBitmap
import com.lannevel.porostwo.utils.SoundPlayer
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import app.media.utils.AppUtils.isContextAlive
import com.lannevel.logger.Logger
import razerdp.basepopup.BasePopupWindow

class CPSuccessAnimDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogCpOnlyBinding

    /**
     * Called after dismissal only when the level is at or above PLATINUM_CP's level; lower levels
     * just dismiss.
     */
    var onFinish: (() -> Unit)? = null

    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_cp_only)
        setPriority(BasePopupWindow.Priority.HIGH)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogCpOnlyBinding.bind(contentView)
    }

    fun showCpUpgrade(
        leftIcon: String,
        rightIcon: String,
        content: String,
        levelName: String,
        giftPath: String,
        level: Int,
    ) {
        Logger.log("CpUpgrade==CPSuccessAnimDialog==show==leftIcon==$leftIcon===rightIcon==$rightIcon")
        // The result map is read by the keys "LEFT_URL" and "RIGHT_URL" below, and the !! lookups
        // expect both keys to be present.
        loadBitmap(leftIcon, rightIcon) { resource ->
            if (!context.isContextAlive()) return@loadBitmap
            SvgaLoader.loadSvgaAuto(context, mBinding.svgaAnim, giftPath) { view, entity ->
                if (!context.isContextAlive()) return@loadSvgaAuto
                val dynamicEntity = SVGADynamicEntity()
                // Slot keys must match image keys inside the SVGA file, or that image is not
                // replaced.
                dynamicEntity.setDynamicImage(resource["LEFT_URL"]!!, "img_1365")
                dynamicEntity.setDynamicImage(resource["RIGHT_URL"]!!, "img_966")
                val textPaint = TextPaint().apply {
                    color = Color.WHITE
                    setTypeface(Typeface.DEFAULT_BOLD)
                    textSize = SizeUtils.dp2px(20f).toFloat()
                }
                // The content part is gold and the level name is pink and bold, both inside one
                // spanned string.
                val str = SpanUtils.with(null)
                    .append(content)
                    .setForegroundColor(Color.parseColor("#B18620"))
                    .append(levelName)
                    .setForegroundColor(Color.parseColor("#FB4B8F"))
                    .setBold()
                    .create()
                // The caption is laid out centred, with a line-spacing multiplier of 1.0 and no
                // extra spacing, and the layout is passed to the text slot.
                val staticLayout = StaticLayout(
                    str, 0, str.length, textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0f, false
                )
                dynamicEntity.setDynamicText(staticLayout, "img_1583")

                CPLevel.fromLevel(level)?.getAudioResId()?.let {
                    SoundPlayer.play(it)
                }
                view.setImageDrawable(SVGADrawable(entity, dynamicEntity))
                view.loops = 1
                view.startAnimation()
            }
            mBinding.svgaAnim.setCallback(object : SimpleSVGACallback(mBinding.svgaAnim) {
                override fun onFinished() {
                    super.onFinished()
                    dismiss()

                    // For example, a level equal to PLATINUM_CP.level fires onFinish, and one
                    // below it only dismisses.
                    if (level >= CPLevel.PLATINUM_CP.level) {
                        onFinish?.invoke()
                    }
                }
            })
            // The popup only shows after the bitmaps arrive and the context check passes;
            // otherwise it stays hidden.
            showPopupWindow()
        }
    }

    companion object
}
