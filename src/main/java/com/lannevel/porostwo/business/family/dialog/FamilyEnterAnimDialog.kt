/*
 * Shows a centred SVGA animation that plays once when a user enters a family, with the user's name
 * and roomName drawn into it. onViewCreated binds the layout, and then onShowing calls
 * playEnterAnim. That method loads the "family_enter_anim" asset and passes it to bindEnterAnim.
 * When playback finishes, the callback hides the view and dismisses the dialog. userName and
 * roomName must be set before the dialog is shown, because they are read only when bindEnterAnim
 * builds the text.
 */
package com.lannevel.porostwo.business.family.dialog

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewEnterFamilyAnimBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

class FamilyEnterAnimDialog(fragment: Fragment) :
    BaseDialog(fragment) {
    lateinit var mBinding: ViewEnterFamilyAnimBinding
    private var mEnable =
        true
    var userName: String? = ""
    var roomName: String? = ""


    private val handler: Handler = Handler(Looper.getMainLooper())

    init {
        setPopupGravity(Gravity.CENTER)
        // Outside taps do not dismiss the dialog, and touches are not taken by the popup, so it
        // closes only when the animation finishes.
        setOutSideDismiss(false)
        setTouchable(false)
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(R.layout.view_enter_family_anim)
    }

    override fun onBeforeShow(): Boolean {
        // Set again before each show so that touches outside the popup can reach the screen behind
        // it.
        setOutSideTouchable(true)
        return super.onBeforeShow()
    }

    override fun onShowing() {
        super.onShowing()
        playEnterAnim()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // mBinding is lateinit, so playEnterAnim must not run before this point.
        mBinding = ViewEnterFamilyAnimBinding.bind(contentView)
    }

    private fun bindEnterAnim(
        dialog: FamilyEnterAnimDialog,
        imageView: SVGAImageView,
        svgAVideoEntity: SVGAVideoEntity
    ) {
        var mName = ""
        // Names longer than five characters are cut: "Alexandra" becomes "Alexa...". A null
        // userName leaves the name part empty.
        dialog.userName?.let { name ->
            if (name.length > 5) {
                mName = "${name.subSequence(0, 5)}..."
            } else {
                mName = name
            }
        }
        // For example, roomName "Sun" and userName "Bob" give "【Sun】Bob".
        val nickname = "【${dialog.roomName}】$mName"


        // setForegroundColor applies only to the segment just appended, so only the nickname is
        // drawn in #FFEE9F.
        val createTalk = SpanUtils.with(null)
            .append("欢迎")
            .append(nickname)
            .setForegroundColor(Color.parseColor("#FFEE9F"))
            .append("进入家族")
            .create()
        // The other text is drawn in white at 12dp, converted to pixels for this device.
        val textPaint = android.text.TextPaint()
        textPaint.color = Color.WHITE
        //设置字体大小
        textPaint.textSize =
            SizeUtils.dp2px(12f).toFloat()

        // The text is laid out centred as a StaticLayout because SVGA dynamic text takes a layout,
        // not a plain string.
        val staticLayout = android.text.StaticLayout(
            createTalk, 0,
            createTalk.length,
            textPaint,
            0,
            android.text.Layout.Alignment.ALIGN_CENTER,
            1F,
            0F,
            false
        )
        val dynamicEntity = SVGADynamicEntity().apply {
            // Draws the text in place of the animation layer with this key.
            staticLayout?.let { setDynamicText(it, "img_2064670407") }
        }
        imageView.setImageDrawable(SVGADrawable(svgAVideoEntity, dynamicEntity))
        // Plays a single loop, so onFinished runs once and closes the dialog.
        imageView.loops = 1
        imageView.startAnimation()
    }

    fun playEnterAnim() {
        BsSvgaAninDialog.loadSvga(
            mBinding.anim,
            "family_enter_anim"
        ) { view, entity ->
            bindEnterAnim(this, view, entity)
        }
        mBinding.anim.callback =
            object : SimpleSVGACallback(mBinding.anim) {
                // Hides the animation view and dismisses the dialog as soon as playback finishes.
                override fun onFinished() {
                    super.onFinished()
                    mBinding.anim.visibility = View.GONE
                    dismiss()
                }
            }
    }
}
