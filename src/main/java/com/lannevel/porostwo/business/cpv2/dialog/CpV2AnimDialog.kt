/*
 * Plays a certificate animation for a level change, using a stored attachment that must be set
 * through setAttachment before the show hook runs. onGiftShow checks the attachment fields and
 * builds a nickname line. It then loads both avatars and, inside that load callback, plays the
 * animation file and shows the popup. While the file loads, the avatar bitmaps and two text
 * strings are written into its layers. When playback ends, a listener dismisses the dialog after a
 * short delay.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import com.lannevel.logger.LoganLogger
import com.lannevel.logger.Logger
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpV2AnimBinding
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.dialog.PagAnimationLogger
import com.lannevel.porostwo.nim.attachmentv2.group.CpV2LevelChangedAttachment
import com.lannevel.porostwo.utils.loadLeftRightIcons
import app.media.utils.AppUtils
import lanvano.LanvaNoHelper
import org.libpag.PAGImage
import org.libpag.PAGView

class CpV2AnimDialog(context: Context) : GiftAnimAbstract(context) {

    private lateinit var mBinding: DialogCpV2AnimBinding

    private var attachment: CpV2LevelChangedAttachment? = null

    /**
     * Back press is disabled, so the dialog normally closes only through the animation-end
     * listener.
     */
    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setBackPressEnable(false)

        setContentView(R.layout.dialog_cp_v2_anim)
        setPopupGravity(Gravity.CENTER)
    }

    override fun getGiftCoin(): Int = 1000

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        mBinding = DialogCpV2AnimBinding.bind(contentView)

        mBinding.pagAnim.addListener(object : PagAnimationLogger() {
            override fun onAnimationEnd(pagView: PAGView) {
                super.onAnimationEnd(pagView)

                try {
                    // Dismissal waits 800 ms after playback ends. If posting throws, the catch
                    // dismisses at once so the dialog never stays open.
                    mBinding.pagAnim.postDelayed({ this@CpV2AnimDialog.dismiss() }, 800)
                } catch (e: Exception) {
                    this@CpV2AnimDialog.dismiss()
                }
            }
        })
    }

    override fun onGiftShow() {
        // Without an attachment nothing is shown and State is left unchanged.
        val attachment = this.attachment ?: return

        val animName = attachment.certificateUrl
        val leftAvatarUrl = attachment.leftAvatarUrl.orEmpty()
        val rightAvatarUrl = attachment.rightAvatarUrl.orEmpty()
        val levelName = attachment.levelName.orEmpty()

        val business = Logger
        business.log(
            TAG,
            "CpV2AnimDialog prepareShow: animName=$animName, levelName=$levelName, " +
                    "leftAvatar=$leftAvatarUrl, rightAvatar=$rightAvatarUrl"
        )

        // If the helper check on the animation name, both avatar URLs and the level name fails,
        // State is set to 4 and the popup is never shown.
        if (!LanvaNoHelper.areAllNotEmpty(
                animName,
                leftAvatarUrl,
                rightAvatarUrl,
                levelName
            )
        ) {
            business.log(TAG, "CpV2AnimDialog checkCertificateAnimationParam failed!")
            State = 4
            return
        }

        // Both nicknames are cut by truncateName, so a missing name becomes a single space instead
        // of breaking the sentence.
        val nickName = buildString {
            append("恭喜")
            append(truncateName(attachment.leftNickName))
            append("和")
            append(truncateName(attachment.rightNickName))
            append("晋级")
        }

        // The popup is shown only from this callback, so nothing appears until the avatar load
        // reports back. If the context is no longer alive, State is set to 4 and nothing is shown.
        loadLeftRightIcons(leftAvatarUrl, rightAvatarUrl) { resource ->
            if (!AppUtils.isContextAlive(context)) {
                Logger.log(TAG, "CpV2AnimDialog loadBitmap context invalid!")
                State = 4
                return@loadLeftRightIcons
            }

            Logger.log(TAG, "CpV2AnimDialog loadBitmap success, start download and play PAG")

            // A missing map entry yields null, and that avatar layer is then left as it is.
            val avatarBitmapLeft =
                resource["LEFT_URL"] as Bitmap?
            val avatarBitmapRight =
                resource["RIGHT_URL"] as Bitmap?

            BsSvgaAninDialog.playPagAnim(binding = mBinding.pagAnim, animName, onPagFileLoaded = { pagFile ->

                // Fill the avatar image layers and the text layers of the certificate animation
                avatarBitmapLeft?.let { left ->
                    kotlin.runCatching {
                        // Each layer replacement is wrapped in runCatching, so a failing index or
                        // bitmap skips that one layer without stopping the others. The left avatar
                        // goes to image layer 2 and the right avatar to image layer 0.
                        pagFile.replaceImage(2, PAGImage.FromBitmap(left))
                    }
                }

                avatarBitmapRight?.let { right ->
                    kotlin.runCatching {
                        pagFile.replaceImage(0, PAGImage.FromBitmap(right))
                    }
                }

                if (nickName.isNotEmpty()) {
                    kotlin.runCatching {
                        // Text layer 1 is read, changed and written back, so its existing text
                        // settings are kept and only the string changes.
                        val bData = pagFile.getTextData(1)
                        bData.text = nickName
                        pagFile.replaceText(1, bData)
                    }
                }

                if (levelName.isNotEmpty()) {
                    kotlin.runCatching {
                        // The level name goes into text layer 0 in the same read-modify-replace
                        // way.
                        val bData = pagFile.getTextData(0)
                        bData.text = levelName
                        pagFile.replaceText(0, bData)
                    }
                }
            })

            showPopupWindow()
        }
    }

    private fun truncateName(name: String?): String {
        // For example, "abcdefghij" (10 chars) becomes "abcdefg...", a 7-character name stays as
        // it is, and null or empty returns " ".
        if (name.isNullOrEmpty()) return " "
        return if (name.length > 7)
            name.substring(0, 7) + "..."
        else
            name
    }

    /**
     * Returns this so the call can be chained before showing.
     */
    fun setAttachment(data: CpV2LevelChangedAttachment): CpV2AnimDialog {
        this.attachment = data
        return this
    }

    companion object {
        private const val TAG = "CpV2AnimDialog"
    }
}
