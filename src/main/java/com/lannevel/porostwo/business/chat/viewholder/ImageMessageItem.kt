/*
 * Renders an image chat message as a thumbnail and opens a full-screen preview of every image in
 * the conversation when it is tapped. bindContent copies the adapter's list into imageMessages and
 * sizes the view to fit a box derived from screen width. It then loads either a blurred VIP
 * preview or the real image, showing a progress indicator while the real image loads. The click
 * handler relies on that copied list, so bindContent must have run before a tap can open the
 * preview. A long press passes the view and message to longClickListener.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.app.Activity
import android.graphics.drawable.Drawable
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQChatRoomImage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MessageItemImageBinding
import com.lannevel.porostwo.business.quickmatch.util.SessionBonusMsgManager
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.ImageSizeCalculator
import com.lannevel.porostwo.utils.loadWithPlaceholderAndListener as loadWithListener
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import message.getImgMsgType
import message.sessionExt
import app.glide.GlideApp
import image.GlideImageEngine
import layout.ViewSizeUtils

class ImageMessageItem(context: Context) : MsgBaseViewHolder<MessageItemImageBinding>(context) {

    /**
     * Starting page for the preview, written by collectLocalMedia just before each preview opens;
     * it is -1 when the bound message is not among the image messages.
     */
    private var imageIndex = 0
    /**
     * Snapshot of the adapter's messages, cleared and refilled on every bind, so the preview pages
     * follow the list as it was at the last bind.
     */
    private val imageMessages = mutableListOf<JQIMMessage>()

    init {
        contentBinding.image.setClickListener {
            // When hideAvatar is set, a short toast is shown and no preview opens.
            if (hideAvatar) {
                ToastUtils.showShort("请到[消息]tab页查看该消息")
                return@setClickListener
            }
            // Must run before openExternalPreview because it also updates imageIndex, which the
            // preview reads as its start position.
            val localMedia = collectLocalMedia()
            // The view holder's context has to be an Activity for PictureSelector.
            PictureSelector.create(context as Activity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(imageIndex, localMedia)
        }
        contentBinding.image.setOnLongClickListener {
            longClickListener?.invoke(it, imMessage)
            true
        }
    }

    private fun collectLocalMedia(): List<LocalMedia> {
        // Only MSG_IMAGE messages become preview pages, so imageIndex counts images rather than
        // all messages, e.g. the third image in a list of ten mixed messages gives index 2.
        val images = imageMessages.filter {
            it.msgType == JQMsgType.MSG_IMAGE
        }
        imageIndex = images.indexOf(imMessage)
        // Each image message yields exactly one LocalMedia, in list order, built from the remote
        // url (possibly null) and the type from getImgMsgType.
        return images.flatMap {
            val imageMessage = it.imMessage as JQIMImageMessage
            val chatRoomImg = imageMessage.chatRoomImg
            val url = chatRoomImg?.url
            val imgMsgType = getImgMsgType(it)
            listOf(LocalMedia.parseHttpLocalMedia(url, imgMsgType))
        }
    }

    private fun getThumbnailWidth(): Float {
        // On a 1080 px wide screen this gives 556.875 px as the thumbnail box width.
        return ScreenUtils.getScreenWidth() * 0.515625f //198/384 *100%
    }

    private fun getThumbnailHeight(): Float {
        // On a 1080 px wide screen this gives 256.5 px as the thumbnail box height.
        return 0.2375f * ScreenUtils.getScreenWidth()
    }

    override fun bindContent() {
        imageMessages.clear()
        imageMessages.addAll(mAdapterList)
        val imageMessage = imMessage.imMessage as JQIMImageMessage
        val chatRoomImg = imageMessage.chatRoomImg
        SessionBonusMsgManager.bindBonusText(contentBinding.tvQuickMatchBonus, imMessage)
        // A missing width or height is passed as 0; the result is a (width, height) pair applied
        // to the image view.
        val scaleSize = ImageSizeCalculator.computeScaledSize(
            (chatRoomImg?.width ?: 0).toFloat(),
            (chatRoomImg?.height ?: 0).toFloat(), getThumbnailWidth(), getThumbnailHeight()
        )
        ViewSizeUtils.setSize(contentBinding.image, scaleSize.first, scaleSize.second)
        val sessionExt = imMessage.sessionExt
        // VIP image messages show a blurred preview unless the viewer may see them
        if (sessionExt?.isVipMsg == true
            && AppConfigManager.getBaseConfig()!!.is_sounds_vip.not()
            && MsgBaseViewHolder.isTimeout()
        ) {
            // The blurred image uses 32 px rounded corners and is sized to the full thumbnail box;
            // this branch does not change the progress view.
            GlideApp.withContext(context)
                .load(sessionExt.blurUrl)
                .apply(
                    RequestOptions()
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(32)))
                        .placeholder(R.drawable.default_image)
                        .override(getThumbnailWidth().toInt(), getThumbnailHeight().toInt())
                        .error(R.drawable.default_image)
                )
                .into(contentBinding.image)
        } else {
            loadImage(chatRoomImg)
        }
    }

    private fun loadImage(chatRoomImg: JQChatRoomImage?) {

        // A non-empty path is preferred, then the url, and an empty string when the image or both
        // fields are absent.
        val url = chatRoomImg?.path ?: ""
        val finalUrl = if (url.isEmpty()) {
            chatRoomImg?.url ?: ""
        } else {
            url
        }
        // Shown before every load and hidden when the load succeeds or fails.
        contentBinding.progress.visibility = View.VISIBLE
        // Corners are rounded by 10 dp, converted to pixels for the current density.
        contentBinding.image.loadWithListener(
            finalUrl,
            R.drawable.default_image,
            radius = SizeUtils.dp2px(10f),
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    contentBinding.progress.visibility = View.GONE
                    // Returning false lets Glide go on with its normal failure handling, so the
                    // placeholder or error drawable still shows.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    contentBinding.progress.visibility = View.GONE
                    // Returning false lets Glide set the loaded drawable on the view itself.
                    return false
                }
            }
        )
    }
}
