/*
 * Plays a one-shot couple-confession SVGA animation in a popup, showing both avatars, both
 * nicknames and the vow text, and can then chain into a level-based upgrade animation. Each of the
 * three bind methods copies one kind of message into the shared fields below. It then calls either
 * handleSuccess directly or showCpAnim. showCpAnim loads the avatars, then the "cp_only"
 * animation, and plays it once. When playback finishes, the popup dismisses and, if
 * isSendGiftMakeCp is true, calls handleSuccess. handleSuccess either shows a downloaded level
 * animation in successDialog or plays "cp_hand" in cpHandDialog.
 */
package com.lannevel.porostwo.business.cp.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View

import app.media.utils.AppUtils.isContextAlive
import com.lannevel.base.ext.lazyNone
import app.cloud.log.Reporter
import app.config2.GiftResourceManager

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpOnlyBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.cp.CPLevel
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.gift.util.GiftUtil
import com.lannevel.porostwo.utils.loadLeftRightIcons
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity

import razerdp.basepopup.BasePopupWindow

class CPOnlyAnimDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogCpOnlyBinding
    /**
     * Created on first use, which happens only in handleSuccess when the level is SILVER_CP or
     * higher.
     */
    private val successDialog by lazyNone {
        CPSuccessAnimDialog(this@CPOnlyAnimDialog.context)
    }
    /**
     * Used by handleSuccess when mLevel is null or below SILVER_CP.
     */
    private val cpHandDialog by lazyNone {
        BsSvgaAninDialog(this@CPOnlyAnimDialog.context)
    }

    /**
     * The popup is not touchable and ignores back presses, so it cannot be dismissed by the user.
     * It closes only through the animation's onFinished callback.
     */
    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_cp_only)
        setPriority(BasePopupWindow.Priority.HIGH)
    }

    /**
     * Each bind method overwrites all eight of these fields. handleSuccess reads them later,
     * possibly after an asynchronous download.
     */
    private var fromUserId: String? = ""
    private var toUserId: String? = ""
    private var fromUserAvatarUrl: String? = ""
    private var toUserAvatarUrl: String? = ""
    private var certificateWords: String? = ""
    private var levelName: String? = ""
    /**
     * Decides whether the end of the confession animation chains into handleSuccess.
     * bindSuccessAttach forces it to true and bindUpgradeAttach to false.
     */
    private var isSendGiftMakeCp: Boolean? = false
    private var mLevel: Int? = 0

    /**
     * Counts UTF-16 chars. For example, "ABCDEFG" becomes "ABCD...", while "ABCD" and shorter
     * names are returned unchanged.
     */
    fun String.ellipsize(): String {
        return when {
            length > 4 -> subSequence(0, 4).toString() + "..."
            else -> this
        }
    }

    /**
     * The nicknames are pink and the connecting text is dark blue. Because SpanUtils styles apply
     * to the latest append, setBold affects only the final phrase.
     */
    private fun buildNameSpan(
        fromNickName: String,
        toNickName: String
    ): SpannableStringBuilder {
        val pinkColor = Color.parseColor("#FF43A0")
        val spannable = SpanUtils.with(null)
            .append(fromNickName.ellipsize())
            .setForegroundColor(pinkColor)
            .append("向")
            .setForegroundColor(Color.parseColor("#15176E"))
            .append(toNickName.ellipsize())
            .setForegroundColor(pinkColor)
            .append("发起表白")
            .setForegroundColor(Color.parseColor("#15176E"))
            .setBold()
            .create()

        return spannable
    }

    /**
     * The attachment's own flag chooses the path, and the parameter only matters once the
     * animation ends. A null avatar URL throws at the !! calls.
     */
    fun bindRoomAction(msgInfo: RoomActionAttachment, isSendGiftMakeCp: Boolean?) {
        fromUserId = msgInfo.from_user_id
        toUserId = msgInfo.to_user_id
        fromUserAvatarUrl = msgInfo.from_user_avatar_url
        toUserAvatarUrl = msgInfo.to_user_avatar_url
        this.certificateWords = msgInfo.certificate_words
        this.isSendGiftMakeCp = isSendGiftMakeCp
        this.mLevel = msgInfo.levelRank
        this.levelName = msgInfo.level_name
        if (msgInfo.isIs_send_gift_make_cp) {
            handleSuccess()
        } else {
            showCpAnim(
                fromUserAvatarUrl!!,
                toUserAvatarUrl!!,
                msgInfo.from_user_nick_name,
                msgInfo.to_user_nick_name,
                msgInfo.swear_words
            )
        }
    }

    /**
     * isSendGiftMakeCp is set to true, so if the confession animation plays first, it is followed
     * by the upgrade animation.
     */
    fun bindSuccessAttach(msgInfo: FamilyCpUpgradeSuccessAttach) {
        this.fromUserId = msgInfo.fromUserId
        this.toUserId = msgInfo.toUserId
        this.fromUserAvatarUrl = msgInfo.fromUserAvatarUrl
        this.toUserAvatarUrl = msgInfo.toUserAvatarUrl
        this.certificateWords = msgInfo.certificate_words
        this.isSendGiftMakeCp = true
        this.mLevel = msgInfo.levelRank
        this.levelName = msgInfo.levelName
        if (msgInfo.is_send_gift_make_cp) {
            handleSuccess()
        } else {
            showCpAnim(
                fromUserAvatarUrl!!,
                toUserAvatarUrl!!,
                msgInfo.fromUserNickName!!,
                msgInfo.toUserNickName!!,
                msgInfo.swear_words!!
            )
        }
    }

    /**
     * Always plays the confession animation with no follow-up, because isSendGiftMakeCp is false.
     */
    fun bindUpgradeAttach(msgInfo: FamilyCpUpgradeAttach) {
        this.fromUserId = msgInfo.fromUserId
        this.toUserId = msgInfo.toUserId
        this.fromUserAvatarUrl = msgInfo.fromUserAvatarUrl
        this.toUserAvatarUrl = msgInfo.toUserAvatarUrl
        this.certificateWords = msgInfo.certificate_words
        this.isSendGiftMakeCp = false
        this.mLevel = msgInfo.levelRank
        this.levelName = msgInfo.levelName
        showCpAnim(
            fromUserAvatarUrl!!, toUserAvatarUrl!!,
            msgInfo.fromUserNickName!!, msgInfo.toUserNickName!!, msgInfo.swear_words!!
        )
    }

    private fun handleSuccess() {
        Reporter.report("CpUpgrade==handleSuccess==mLevel==$mLevel")

        // Levels below SILVER_CP, and a null level, skip the download and fall through to the
        // "cp_hand" animation.
        if (mLevel != null && mLevel!! >= CPLevel.SILVER_CP.level) {
            val gift = GiftBean().apply {
                // For example, level 3 gives "cp_success_level3" and the URL giftZipUrl +
                // "/cp_success_level3.zip".
                animation_name = "cp_success_level$mLevel"
                animation_type = "svga"
                animation_oss_url = GiftResourceManager.GiftUrlConfig.giftZipUrl + "/" + animation_name + ".zip"
                // The level is stored as the id so the download callback can check whether it
                // still matches the current mLevel.
                id = mLevel!!
            }
            GiftUtil.downloadAnim(gift) {
                if (context != null && it) {
                    mLevel?.let { levelRank ->
                        if (gift.id == levelRank) {
                            // Uses the extracted ready file if one is found, and otherwise falls
                            // back to the computed animation path.
                            val animFile = GiftUtil.findReadyAnimFile(gift)?.absolutePath
                                ?: GiftUtil.getAnimFilePath(gift)
                            successDialog.showCpUpgrade(
                                fromUserAvatarUrl!!, toUserAvatarUrl!!,
                                certificateWords!!, levelName!!, animFile, levelRank
                            )
                        }
                    }
                }
            }
            return
        }
        cpHandDialog.configure("cp_hand").show()
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // showCpAnim reads mBinding, and it is assigned only here.
        mBinding = DialogCpOnlyBinding.bind(contentView)
    }

    private fun showCpAnim(
        leftIcon: String,
        rightIcon: String,
        fromNickName: String,
        toNickName: String,
        swearWords: String
    ) {
        Reporter.report("CpUpgrade==CPOnlyAnimDialog==show==leftIcon==$leftIcon==rightIcon==$rightIcon")
        // Two nested asynchronous loads: first the avatar bitmaps, then the SVGA. Each callback
        // stops if the context is no longer alive.
        loadLeftRightIcons(leftIcon, rightIcon) { resource ->
            if (!context.isContextAlive()) return@loadLeftRightIcons
            BsSvgaAninDialog.loadSvga(mBinding.svgaAnim, "cp_only") { imageView, svgAVideoEntity ->
                if (!context.isContextAlive()) return@loadSvga
                // The popup appears only once both avatars and the animation are ready.
                showPopupWindow()
                // Fill the avatar and text slots of the animation
                val drawable = SVGADynamicEntity()
                // The map must hold bitmaps under "LEFT_URL" and "RIGHT_URL". A missing entry or a
                // non-Bitmap value throws here.
                drawable.setDynamicImage(resource["LEFT_URL"]!! as Bitmap, "img_85")
                drawable.setDynamicImage(resource["RIGHT_URL"]!! as Bitmap, "img_84")
                val textPaint = TextPaint()
                // -1 is the ARGB value 0xFFFFFFFF, which is opaque white.
                textPaint.setColor(-1)
                textPaint.setTypeface(Typeface.DEFAULT_BOLD)
                textPaint.setTextSize(SizeUtils.dp2px(14f).toFloat())
                var spannable = buildNameSpan(fromNickName, toNickName)
                // The layout spans the whole spannable with centered alignment, 1f spacing
                // multiplier and no extra spacing.
                var staticLayout = StaticLayout(
                    spannable, 0, spannable.length, textPaint,
                    0, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false
                )
                drawable.setDynamicText(staticLayout, "img_131")
                // The vow text reuses the same paint, drawn white and bold, and goes into its own
                // text slot.
                spannable = SpanUtils.with(null).append(swearWords).setForegroundColor(-1).setBold().create()
                staticLayout = StaticLayout(
                    spannable, 0, spannable.length, textPaint,
                    0, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false
                )
                drawable.setDynamicText(staticLayout, "img_130")
                imageView.setImageDrawable(SVGADrawable(svgAVideoEntity, drawable))
                // A single loop makes onFinished fire after one playback, and that call drives the
                // dismissal.
                imageView.setLoops(1)
                imageView.startAnimation()
            }
        }
        // Registered on each showCpAnim call, replacing any earlier callback on the same view.
        mBinding.svgaAnim.setCallback(object : SimpleSVGACallback(mBinding.svgaAnim) {
            override fun onFinished() {
                super.onFinished()
                dismiss()
                // The compare with true treats null the same as false, so nothing follows in that
                // case.
                if (isSendGiftMakeCp == true) {
                    handleSuccess()
                }
            }
        })
    }

}
