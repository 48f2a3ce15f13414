/*
 * Shows a transparent popup at the top of the screen that plays a ceremony-end SVGA animation over
 * two avatars and a colored line of text built from the attachment. It slides in from the right
 * and out to the left. setAttachment must be called before onGiftShow, because onGiftShow and
 * buildCongratsText read the attachment's nicknames and level text with non-null assertions.
 * onViewCreated binds the layout and wires the animation callback so the popup dismisses itself
 * when playback ends. onShowing reports an exposure event carrying the attachment's related id.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.animation.Animation

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.blankj.utilcode.util.SpanUtils
import com.lannevel.im.kit.custom.CpCeremonyAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpCereminyEndBinding
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder

import analytics.EventReporter

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class CpCeremonyEndAnimDialog(context: Context) : GiftAnimAbstract(context) {
    /**
     * Stays null until setAttachment is called; onGiftShow, onShowing and buildCongratsText all
     * read it.
     */
    private var attachment: CpCeremonyAttachment? = null

    /**
     * Assigned in onViewCreated, so onGiftShow and the callbacks must not run before the content
     * view is created.
     */
    private lateinit var binding: DialogCpCereminyEndBinding

    init {
        // The popup itself takes no touches while outside touches are allowed, so taps reach the
        // screen beneath. Outside-tap and back dismissal are off, so the finished-animation
        // callback is what closes it.
        setOutSideTouchable(true)
        setTouchable(false)
        setPopupGravity(Gravity.TOP)
        setBackgroundColor(Color.TRANSPARENT)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)
        setContentView(R.layout.dialog_cp_cereminy_end)
    }

    fun setAttachment(attachment: CpCeremonyAttachment?) {
        this.attachment = attachment
    }

    override fun getGiftCoin(): Int {
        return 100
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpCereminyEndBinding.bind(contentView)
        // Tying dismiss to the SVGA finish keeps the popup on screen exactly as long as the
        // animation plays.
        binding.svgaAnim.callback = object : SimpleSVGACallback(binding.svgaAnim) {
            override fun onFinished() {
                super.onFinished()
                dismiss()
            }
        }
    }

    override fun onGiftShow() {
        BsSvgaAninDialog.loadSvga(binding.svgaAnim, "cp_exclusive_ceremony_end")
        binding.ivLeftHead.loadAdaptivePlaceholder(this.attachment?.male_avatar_url, isBitmap = true)
        binding.ivRightHead.loadAdaptivePlaceholder(this.attachment?.female_avatar_url, isBitmap = true)
        // Throws NullPointerException if the attachment or either nickname is null.
        val content = buildCongratsText(attachment?.male_nick_name!!, attachment?.female_nick_name!!)
        binding.tvContent.text = content
        binding.ivToWatch.visibility = View.INVISIBLE
        // Start the content text effect one second after the text is set
        binding.tvContent.postDelayed({
            binding.tvContent.enableMarquee()
        }, 1000L)
        // The popup is shown only after the avatars, text and SVGA load have been started, so it
        // appears already filled.
        showPopupWindow()
    }

    override fun onShowing() {
        super.onShowing()
        val data = HashMap<String, String?>()
        // related_id may be null, which the nullable-valued map accepts.
        data["related_id"] = attachment?.related_id
        data["type"] = "cp"
        EventReporter.reportEventWithParams("b_marquee_light_exposure", data)
    }

    /**
     * SpanUtils applies setForegroundColor to the segment appended just before it, so only the two
     * bracketed nicknames and the level text are colored. For nicknames A and B and level text L
     * the result is the fixed words joined as "…[A]…[B]…L".
     */
    private fun buildCongratsText(maleNick: String, femaleNick: String): SpannableStringBuilder {
        return SpanUtils.with(null).append("恭喜").append("[$maleNick]")
                .setForegroundColor(Color.parseColor("#FFEA80"))
                .append("和")
                .append("[$femaleNick]")
                .setForegroundColor(Color.parseColor("#FFEA80"))
                .append("组成")
                .append(attachment?.cp_level_text!!)
                .setForegroundColor(Color.parseColor("#FFEA80"))
                .create()
    }

    /**
     * Uses the platform's long animation duration with an ease-out curve, entering from the right
     * edge.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
                TranslationConfig().from(Direction.RIGHT)
                        .interpolator(FastOutSlowInInterpolator())
                        .duration(context.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
        ).toShow()
    }

    /**
     * Mirrors the show animation, leaving toward the left edge over the same duration.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
                TranslationConfig().to(Direction.LEFT)
                        .interpolator(FastOutSlowInInterpolator())
                        .duration(context.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
        ).toDismiss()
    }
}
