/*
 * Plays a gift's SVGA animation with the giver's and recipient's avatars and nicknames filled in.
 * playGiftSvga is the entry point: type 9 gifts go through playSvga, and all others run the
 * caller's fallback block. Work then passes through callbacks in a fixed order: avatars load
 * first, then the animation file, then the dynamic entity is built and a single loop starts. The
 * context is checked for liveness before loading and again in the final step, after both loads
 * have returned.
 */
package gift.svga

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import app.media.utils.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.business.gift.util.GiftUtil
import com.lannevel.porostwo.utils.StringUtils
import com.lannevel.porostwo.utils.loadBitmapList
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

object GiftSvgaHelper {

    private fun playSvga(
        giftMessage: FamilySendDetailBean?,
        giftBean: GiftBean?,
        svgaView: SVGAImageView
    ) {
        svgaView.let { svga ->
            val context = svga.context
            // A null message, null gift or dead context returns silently here, so nothing plays
            // and the fallback block is not run either.
            if (giftMessage == null) return
            if (giftBean == null) return
            if (!AppUtils.isContextAlive(context)) return
            // 加载头像信息
            val avatarList = arrayOf(
                giftMessage.giver_avatar.orEmpty(),
                giftMessage.target_user_avatar.orEmpty()
            )
            // Missing avatar URLs become empty strings so the list always has two entries, giver
            // first; startSvgaWithNames reads the loaded result by index 0 and 1 for the two
            // avatar slots.
            loadBitmapList(context, avatarList.toList(), true, { resource ->
                loadGiftFile(giftBean, context, svga, giftMessage, resource)
            })
        }
    }

    /**
     * 加载礼物文件
     */
    private fun loadGiftFile(
        gift: GiftBean,
        context: Context,
        svga: SVGAImageView,
        giftMessage: FamilySendDetailBean,
        resource: List<Pair<String, Bitmap?>>
    ) {
        // 检查准备好的动画文件是否可用
        val readyFile = GiftUtil.findReadyAnimFile(gift)

        // Uses a prepared animation file when GiftUtil finds one, otherwise the path GiftUtil
        // computes for the gift.
        val filePath = if (readyFile != null) {
            readyFile.absolutePath
        } else {
            GiftUtil.getAnimFilePath(gift)
        }

        SvgaLoader.loadSvgaFromFile(context, svga, filePath) { imageView, entity ->
            startSvgaWithNames(context, resource, giftMessage, imageView, entity)
        }
    }

    private fun startSvgaWithNames(
        context: Context,
        listBitmap: List<Pair<String, Bitmap?>>,
        giftMessage: FamilySendDetailBean,
        imageView: SVGAImageView,
        svgaVideoEntity: SVGAVideoEntity
    ) {
        if (!AppUtils.isContextAlive(context)) return

        val dynamicEntity = SVGADynamicEntity()
        // A bitmap that came back null leaves that slot without a dynamic image; the keys
        // touxiang1 and touxiang2 must match image keys in the SVGA file.
        listBitmap[0].second?.let { icon ->
            dynamicEntity.setDynamicImage(icon, "touxiang1")
        }
        listBitmap[1].second?.let { icon2 ->
            dynamicEntity.setDynamicImage(icon2, "touxiang2")
        }
        // Both nicknames share this paint: white, bold, 14dp converted to pixels.
        val textPaint = TextPaint().apply {
            color = Color.WHITE
            typeface = Typeface.DEFAULT_BOLD
            textSize = SizeUtils.dp2px(14f).toFloat()
        }

        // A null nickname becomes an empty string; otherwise it is shortened by
        // StringUtils.ellipsize with a limit of 4 before layout.
        val textName1 = giftMessage.giver_nickname?.let {
            StringUtils.ellipsize(it, 4)
        } ?: ""
        val staticLayoutName1 = StaticLayout(
            textName1, 0, textName1.length,
            textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false
        )
        // Keys name1 and name2 must match the text keys in the SVGA file for the names to appear.
        dynamicEntity.setDynamicText(staticLayoutName1, "name1")

        val textName2 = giftMessage.target_user_nickname?.let {
            StringUtils.ellipsize(it, 4)
        } ?: ""
        val staticLayoutName2 = StaticLayout(
            textName2, 0, textName2.length,
            textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false
        )
        dynamicEntity.setDynamicText(staticLayoutName2, "name2")

        val drawable = SVGADrawable(svgaVideoEntity, dynamicEntity)

        imageView.setImageDrawable(drawable)
        // Plays the animation once rather than looping.
        imageView.loops = 1
        imageView.startAnimation()
    }

    fun playGiftSvga(
        mGiftBean: GiftBean?,
        giftMessage: FamilySendDetailBean?,
        svgaView: SVGAImageView,
        nonSpecifiedBlock: () -> Unit
    ) {
        // A null gift has a null type, so it falls through to the fallback block.
        if (mGiftBean?.type == 9) playSvga(giftMessage, mGiftBean, svgaView)
        else nonSpecifiedBlock()

    }

}
