/*
 * Plays a one-shot SVGA gift animation filled with the giver's and receiver's avatars and
 * nicknames. playGiftAnim chooses the path: type 9 gifts go to showAnim, and any other gift,
 * including a null one, runs the caller's nonSpecifiedBlock. showAnim loads both avatar bitmaps,
 * then the gift's SVGA file. Inside that nested callback it fills the image slots touxiang1 and
 * touxiang2 and the text slots name1 and name2, then starts the drawable.
 */
package com.lannevel.porostwo.business.mine.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.poros.utils.SvgaAnimationUtils
import com.lannevel.base.ext.isValid
import com.lannevel.porostwo.business.gift.util.GiftUtil
import com.lannevel.porostwo.utils.CommunityUtil
import com.lannevel.porostwo.utils.loadBitmapList as loadBitmaps
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView

object CPVipGiftHelper {

    /**
     * If either bean is null this returns with nothing drawn, and nonSpecifiedBlock is not called
     * either.
     */
    private fun showAnim(sendDetail: FamilySendDetailBean?, gift: GiftBean?, view: SVGAImageView) {
        sendDetail ?: return
        gift ?: return
        val context = view.context
        if (context.isValid()) {
            //有效才显示动画
            val avatarUrls = listOf(
                sendDetail.giver_avatar ?: "", sendDetail.target_user_avatar ?: "",
            )
            // The URLs are listed giver first, target second, and the callback reads list[0] and
            // list[1] in that order. A missing URL still keeps its entry.
            loadBitmaps(context, avatarUrls, true, { list ->
                val path = GiftUtil.getAnimFilePath(gift)
                SvgaAnimationUtils.loadSvga(
                    context, view, path
                ) { svgaView, videoEntity ->
                    if (!context.isValid()) return@loadSvga
                    val dynamicEntity = SVGADynamicEntity()
                    // A null bitmap leaves that slot without a dynamic image.
                    list[0].second?.let {
                        dynamicEntity.setDynamicImage(it, "touxiang1")
                    }
                    list[1].second?.let {
                        dynamicEntity.setDynamicImage(it, "touxiang2")
                    }
                    // One paint is shared by both nicknames: white, bold, and 14dp converted to
                    // pixels.
                    val textPaint = TextPaint().apply {
                        this.color = Color.WHITE
                        typeface = Typeface.DEFAULT_BOLD
                        textSize = SizeUtils.dp2px(14f).toFloat()
                    }
                    val nicknameText1 = run {
                        // The nickname is shortened by CommunityUtil.ellipsize with a limit of 4.
                        // A null nickname gives empty text.
                        val nickname = sendDetail.giver_nickname?.let {
                            CommunityUtil.ellipsize(it, 4)
                        } ?: ""
                        StaticLayout(
                            nickname, 0, nickname.length, textPaint, 0,
                            Layout.Alignment.ALIGN_CENTER, 1f, 0f, false
                        )
                    }
                    dynamicEntity.setDynamicText(nicknameText1, "name1")
                    val nicknameText2 = run {
                        val nickname = sendDetail.target_user_nickname?.let {
                            CommunityUtil.ellipsize(it, 4)
                        } ?: ""
                        StaticLayout(
                            nickname, 0, nickname.length, textPaint, 0,
                            Layout.Alignment.ALIGN_CENTER, 1f, 0f, false
                        )
                    }
                    dynamicEntity.setDynamicText(nicknameText2, "name2")
                    svgaView.setImageDrawable(SVGADrawable(videoEntity, dynamicEntity))
                    svgaView.loops = 1
                    svgaView.startAnimation()
                }
            })
        }
    }

    /**
     * 播放动画
     */
    fun playGiftAnim(
        gift: GiftBean?, sendDetail: FamilySendDetailBean?, svgaView: SVGAImageView,
        nonSpecifiedBlock: () -> Unit,
    ) {
        // A null gift compares as false here and falls through to nonSpecifiedBlock.
        if (gift?.type == 9) {
            showAnim(sendDetail, gift, svgaView)
        } else {
            nonSpecifiedBlock()
        }
    }
}
