/*
 * Shows an animation for a personal dress-up gift sent to a user, then closes itself. Showing the
 * gift opens the popup and renders by prop type: avatar frames and bubbles play a shared one-shot
 * receive SVGA with the recipient's avatar or the bubble image, while other types play the item's
 * own SVGA or PAG. Each path ends in dismissAsClosed, from an animation end callback or, for an
 * avatar frame without frame data, at once.
 */
package com.lannevel.porostwo.business.gift.dialog

import android.content.Context
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPersonalDressGiftAnimBinding
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.business.dress.lottery.AvatarGiftResultItemInfo
import com.lannevel.porostwo.business.dress.lottery.PersonalDressUserInfo
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import org.libpag.PAGView

/**
 * 个性装扮礼物动画 Dialog
 *
 * 1. propType == "avatar_frame" → 播放 avatar_frame_gift_receive.svga，头像框展示
 * 2. propType == "bubble" → 播放 avatar_frame_gift_receive.svga，气泡展示
 * 3. 其他 → svga/pag 动画
 */
class PersonalDressGiftAnimationDialog(
    context: Context,
    private val toUserInfo: PersonalDressUserInfo,
    private val info: AvatarGiftResultItemInfo
) : GiftAnimAbstract(context) {

    /**
     * The popup itself takes no touches and ignores back, so only an animation end closes it. The
     * layout is set here so onViewCreated can bind it.
     */
    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setBackground(null)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)
        setContentView(R.layout.dialog_personal_dress_gift_anim)
    }

    /**
     * Assigned in onViewCreated; reading it before that throws.
     */
    private lateinit var binding: DialogPersonalDressGiftAnimBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPersonalDressGiftAnimBinding.bind(contentView)
    }

    /**
     * The popup is shown first, then its views are filled and animations started.
     */
    override fun onGiftShow() {
        showPopupWindow()
        renderContent()
    }

    /**
     * Fixed at 100 for every item.
     */
    override fun getGiftCoin(): Int = 100

    private fun renderContent() {
        if (info.propType == "avatar_frame") {
            playReceiveSvga()
            binding.avatarGroup.setVisible()
            binding.bubbleGroup.setGone()
            binding.pagAnim.setGone()

            if (!toUserInfo.avatarUrl.isNullOrEmpty()) {
                ImageLoader.loadAdaptivePlaceholder(
                    binding.ivHead,
                    toUserInfo.avatarUrl
                )
            }
            if (!toUserInfo.userName.isNullOrEmpty()) {
                binding.tvNickName.setText(toUserInfo.userName)
            }
            // Without frame data the dialog closes right away, cutting short the receive SVGA
            // started above.
            if (info.avatarFrameInfo == null) {
                dismissAsClosed()
            } else {
                binding.pagIvFrame.showAvatarFrame(info.avatarFrameInfo!!, toUserInfo.avatarUrl ?: "")
            }
        } else if (info.propType == "bubble") {
            playReceiveSvga()
            binding.avatarGroup.setGone()
            binding.pagAnim.setGone()
            binding.bubbleGroup.setVisible()
            ImageLoader.loadTransformed(binding.ivBubble, info.icon)
        } else {
            binding.avatarGroup.setGone()
            binding.bubbleGroup.setGone()
            // Both end listeners are attached before playback, so whichever player is chosen below
            // still leads to dismissAsClosed; the play helpers also receive their own end
            // callbacks.
            binding.svgaAnim.setCallback(object : SimpleSVGACallback(binding.svgaAnim) {
                override fun onFinished() {
                    super.onFinished()
                    dismissAsClosed()
                }
            })
            binding.pagAnim.addListener(object : PagAnimationLogger() {
                override fun onAnimationEnd(view: PAGView) {
                    dismissAsClosed()
                }
            })
            // The unused player view is hidden. A null animName is passed to PAG as is but to SVGA
            // as an empty name.
            if (info.isPag) {
                binding.pagAnim.setVisible()
                binding.svgaAnim.setGone()
                BsSvgaAninDialog.playPag(binding.pagAnim, info.animName, repeat = 1, onEnd = { dismissAsClosed() })
            } else {
                binding.svgaAnim.setVisible()
                binding.pagAnim.setGone()
                BsSvgaAninDialog.playSvga(binding.svgaAnim, info.animName ?: "", callback = { dismissAsClosed() })
            }
        }
    }

    /**
     * Plays the bundled receive SVGA once in svgaAnim and registers SvgaFinishCallback, which is
     * what closes the dialog in the avatar and bubble branches.
     */
    private fun playReceiveSvga() {
        SvgaLoader.loadSvga(
            context,
            binding.svgaAnim,
            "svga/avatar_frame_gift_receive.svga"
        ) { svgaImageView, videoItem ->
            val drawable = SVGADrawable(videoItem, SVGADynamicEntity())
            svgaImageView.setImageDrawable(drawable)
            svgaImageView.setLoops(1)
            svgaImageView.startAnimation()
            svgaImageView.setCallback(SvgaFinishCallback(svgaImageView, this))
        }
    }

}
