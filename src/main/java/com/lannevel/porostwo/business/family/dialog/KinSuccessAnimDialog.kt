/*
 * Plays a one-shot SVGA celebration when two users form a kin relation, with both avatars, both
 * names and a relation message drawn into the animation. showSuccess trims the names and builds
 * the message, loadLeftRightIcons fetches the two avatar bitmaps, and onSvgaResources loads the
 * animation and installs a finish callback. startSvga then opens the popup, fills the animation's
 * named image and text slots and plays it once; the finish callback hides the animation view and
 * dismisses. Each asynchronous step first checks isContextGone, so nothing is shown on a destroyed
 * screen.
 */
package com.lannevel.porostwo.business.family.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogKinSuccessAnimBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.utils.loadLeftRightIcons
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import razerdp.basepopup.BasePopupWindow

class KinSuccessAnimDialog(context: Context) : BaseDialog(context) {

    /**
     * Touches pass through (not touchable, outside touchable) and back press is ignored, so the
     * popup ends only when the animation finishes; it is also given high priority.
     */
    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_kin_success_anim)
        setPriority(BasePopupWindow.Priority.HIGH)
    }

    private lateinit var binding: DialogKinSuccessAnimBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogKinSuccessAnimBinding.bind(contentView)
    }

    /**
     * A null avatar url becomes an empty string; names go through ellipsize before the message and
     * the text slots use them. The last argument to loadAvatars is ignored there.
     */
    fun showSuccess(attachment: CloseFriendAddAttachment) {
        val leftAvatar = attachment.taterUserAvatar.orEmpty()
        val leftName = ellipsize(attachment.taterUserName)
        val rightAvatar = attachment.userAvatar.orEmpty()
        val rightName = ellipsize(attachment.userName)
        val successText = buildSuccessText(
            leftName,
            rightName,
            attachment.kinRelationDesc
        )
        loadAvatars(
            leftAvatar,
            leftName,
            rightAvatar,
            rightName,
            successText,
            0
        )
    }

    private fun loadAvatars(
        userLeftUrl: String,
        userLeftName: String,
        userRightUrl: String,
        userRightName: String,
        successText: String,
        @Suppress("UNUSED_PARAMETER") expectMatchesKinType: Int?
    ) {
        // The lambda receives a map that startSvga reads for the left and right bitmaps under
        // LEFT_URL and RIGHT_URL.
        loadLeftRightIcons(userLeftUrl, userRightUrl) {
            onSvgaResources(
                leftName = userLeftName,
                rightName = userRightName,
                successText = successText,
                resource = it
            )
        }
    }

    private fun onSvgaResources(
        leftName: String,
        rightName: String,
        successText: String,
        resource: Map<String, Any?>
    ) {
        if (isContextGone()) return
        BsSvgaAninDialog.loadSvga(binding.svgaAnim, "kin_success") { svgaImageView, svgaVideoEntity ->
            svgaImageView.startSvga(
                resource = resource,
                leftName = leftName,
                rightName = rightName,
                successText = successText,
                svgaVideoEntity
            )
        }
        // Set after loadSvga is started; onFinished hides the view and dismisses, which happens
        // after a single play because startSvga sets loops to 1.
        binding.svgaAnim.callback = object : SimpleSVGACallback(binding.svgaAnim) {
            override fun onFinished() {
                super.onFinished()
                binding.svgaAnim.visibility = View.GONE
                dismiss()
            }
        }
    }

    private fun SVGAImageView.startSvga(
        resource: Map<String, Any?>,
        leftName: String,
        rightName: String,
        successText: String,
        svgaVideoEntity: SVGAVideoEntity
    ) {
        // The popup opens only here, once the animation entity has loaded and the avatars are in
        // hand.
        if (isContextGone()) return
        showPopupWindow()
        val dynamicItem = SVGADynamicEntity()
        // Non-null Bitmap values under both keys are required here; the slot names must match
        // those inside the kin_success animation.
        dynamicItem.setDynamicImage(resource["LEFT_URL"]!! as Bitmap, "touxiang1")
        dynamicItem.setDynamicImage(resource["RIGHT_URL"]!! as Bitmap, "touxiang2")
        // Names use 22 px text and the message 26 px; the fourth slot gets empty text.
        dynamicItem.setDynamicText(buildTextLayout(leftName, 22), "wenzi1")
        dynamicItem.setDynamicText(buildTextLayout(rightName, 22), "wenzi2")
        dynamicItem.setDynamicText(buildTextLayout(successText, 26), "wenzi3")
        dynamicItem.setDynamicText(buildTextLayout("", 20), "wenzi4")
        // badge image
        val badge = BitmapFactory.decodeResource(this@KinSuccessAnimDialog.context.resources, R.mipmap.ic_kin_diamond)
        if (badge != null) {
            dynamicItem.setDynamicImage(badge, "huizhang")
        }
        val drawable = SVGADrawable(svgaVideoEntity, dynamicItem)
        setImageDrawable(drawable)
        loops = 1
        startAnimation()
    }

    /**
     * Returns false only when the dialog's context exists and is not destroyed and the content
     * view's context is an Activity that is also not destroyed; every other case counts as gone.
     */
    private fun isContextGone(): Boolean {
        if (context != null && !context.isDestroyed) {
            val rootContext = binding.root.context
            if (rootContext is Activity && !rootContext.isDestroyed) {
                return rootContext.isDestroyed
            }
        }
        return true
    }

    /**
     * Null gives an empty string; names longer than 6 characters keep their first 3 plus dots,
     * e.g. "abcdefg" becomes "abc...", while a 6-character name is kept whole.
     */
    private fun ellipsize(value: String?): String {
        if (value == null) return ""
        return if (value.length > 6) "${value.substring(0, 3)}..." else value
    }

    /**
     * The string resource is formatted with the left name, right name and relation description as
     * its arguments, in that order.
     */
    private fun buildSuccessText(leftName: String, rightName: String, kinRelationDesc: String?): String {
        // success text template
        return context.getString(R.string.kin_success_anim_content).format(leftName, rightName, kinRelationDesc)
    }

    /**
     * Builds one centered layout, white default-typeface text unless a color is passed; textSize
     * is set on the paint in pixels, with line spacing multiplier 1, no extra spacing and no
     * include-pad.
     */
    private fun buildTextLayout(
        text: String,
        textSize: Int,
        textColor: Int = Color.WHITE
    ): StaticLayout {
        val textPaint = TextPaint().apply {
            color = textColor
            typeface = Typeface.DEFAULT
            this.textSize = textSize.toFloat()
        }
        return StaticLayout(
            text,
            0,
            text.length,
            textPaint,
            0,
            Layout.Alignment.ALIGN_CENTER,
            1.0f,
            0.0f,
            false
        )
    }
}
