/*
 * Binds an assistant chat message made of HTML text, an optional cover image and a row of menu
 * buttons. bindContent colours and renders the text, measures its natural width, raises it to at
 * least 220dp when a cover or menu exists, and uses that one width to size both the cover image
 * and the menu container. The cover is then loaded with corner rounding chosen from what else is
 * visible, so the visibility set by earlier steps must be in place before bindCoverImage runs.
 * Menu taps notify the listener and then route by action type, and a tap on the cover opens a
 * full-screen preview.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import chat.message.holder.BaseMessageViewHolder
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.poros.R
import com.lannevel.poros.databinding.AssistantNotifyMsgBtnBinding
import com.lannevel.poros.databinding.AssistantTextMsgBtnBinding
import com.lannevel.poros.databinding.ItemAssistantMsgTextBinding
import com.lannevel.poros.entity.MenuInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.setVisibleOrGone
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.zzhoujay.richtext.RichText
import image.GlideImageEngine
import app.message.CustomerServiceHelper

/**
 * Assistant message text holder with menu and cover rendering.
 */
class AssistantMsgTextHolder(context: Context) : BaseMessageViewHolder<ItemAssistantMsgTextBinding>(context) {

    /**
     * 渲染菜单
     */
    private fun renderMenu(binding: ItemAssistantMsgTextBinding, menuList: List<MenuInfo>, dynamicWidth: Int) {
        // Clears buttons left from an earlier bind, so binding again does not stack duplicates.
        binding.menuContainer.removeAllViews()
        if (menuList.isEmpty()) {
            setGone(binding.menuContainer)
        } else {
            setVisible(binding.menuContainer)
            // The container takes the width computed in bindContent, so the buttons line up with
            // the text and the cover.
            val layoutParams = binding.menuContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = dynamicWidth
            binding.menuContainer.layoutParams = layoutParams

            // Items with a null or empty actionType are skipped, as is any menuType other than
            // "Text" or "Button", so a non-empty list can still add no views.
            menuList.forEachIndexed { index, menuInfo ->
                if (menuInfo.actionType.isNullOrEmpty()) return@forEachIndexed
                if (menuInfo.menuType == "Text") {
                    val textMsgBtnBinding = AssistantTextMsgBtnBinding.inflate(LayoutInflater.from(context))
                    // A tap first passes the message to the listener, if one is set, and then runs
                    // the menu action.
                    textMsgBtnBinding.root.setDebouncedClick { 
                        listener?.invoke(imMessage)
                        handleMenuAction(menuInfo)
                    }
                    textMsgBtnBinding.btnJump.text = menuInfo.name ?: ""
                    // Text buttons wrap their content, while Button items below fill the container
                    // width and are centred.
                    binding.menuContainer.addView(textMsgBtnBinding.root, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    ))
                } else if (menuInfo.menuType == "Button") {
                    val notifyMsgBtnBinding = AssistantNotifyMsgBtnBinding.inflate(LayoutInflater.from(context))
                    notifyMsgBtnBinding.root.setDebouncedClick { 
                        listener?.invoke(imMessage)
                        handleMenuAction(menuInfo)
                    }
                    notifyMsgBtnBinding.btnJump.text = menuInfo.name ?: ""
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    binding.menuContainer.addView(notifyMsgBtnBinding.root, lp)
                }
            }
            // Hides the container again when every item was skipped; for example, two items that
            // both have an empty actionType leave zero children.
            setVisibleOrGone(binding.menuContainer, binding.menuContainer.childCount > 0)
        }
    }

    /**
     * Only "H5" and "AppScene" act, and any other actionType does nothing; a null actionValue is
     * passed on as an empty string.
     */
    private fun handleMenuAction(menu: MenuInfo) {
        // 交互类型 H5,AppScene
        if (menu.actionType == "H5") {
            AppRouter.routeToWebView(menu.actionValue ?: "")
        } else if (menu.actionType == "AppScene") {
            // Exceptions from handleAction are caught and printed, so a bad action value does not
            // propagate out of the click.
            try {
                CustomerServiceHelper.handleAction(menu.actionValue ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun bindContent() {
        // Incoming messages get dark text and the user's own messages get white text.
        binding.nimMessageItemTextBody.setTextColor(
            if (isFromOtherUser()) Color.parseColor("#FF181E25") else Color.parseColor("#FFFFFFFF")
        )

        // Null or empty content hides the text body, and bindCoverImage later reads that
        // visibility.
        setVisibleOrGone(binding.nimMessageItemTextBody, !imMessage.content.isNullOrEmpty())

        // Removes <p> and </p> tags before HTML rendering; null content becomes an empty string.
        val content = imMessage.content?.replace("<p>", "")?.replace("</p>", "") ?: ""

        RichText.fromHtml(content)
            .OooO0oO(true)
            .OooO0oo(false)
            .OooO0Oo(true)
            .OooO(true)
            .urlClick(linkHandler)
            .into(binding.nimMessageItemTextBody)

        // 在设置 RichText 后，测量并更新一个最大宽度
        binding.nimMessageItemTextBody.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // An UNSPECIFIED measure gives the rendered text's unconstrained width, which becomes the
        // shared width for the cover and the menu.
        var maxTextWidthInPixels = binding.nimMessageItemTextBody.measuredWidth
        val coverImageUrl = imMessage.coverUrl ?: ""
        val menuList = imMessage.menuList ?: mutableListOf()
        val shouldTakeFull = coverImageUrl.isNotEmpty() || menuList.isNotEmpty()

        // When a cover or menu exists, the width is at least 220dp: text measuring 150dp is
        // widened to 220dp, while 300dp stays 300dp. Without either, the measured width is kept.
        if (shouldTakeFull && maxTextWidthInPixels < dpToPxInt(220)) {
            maxTextWidthInPixels = dpToPxInt(220)
        }

        // Bubble background by direction; bindCoverImage clears it again for image-only messages.
        binding.nimMessageItemTextContainer.setBackgroundResource(
            if (isFromOtherUser()) R.drawable.icon_chat_list_bg else R.drawable.icon_chat_list_send_bg
        )

        // layout cover image;
        if (coverImageUrl.isEmpty()) {
            setGone(binding.nimMessageItemImage)
            // The right padding is 4dp without a cover and 6dp with one; the bottom padding is
            // 15dp in both cases.
            binding.nimMessageItemTextContainer.setPadding(
                dpToPxInt(4),
                dpToPxInt(0),
                dpToPxInt(4),
                dpToPxInt(15)
            )
        } else {
            setVisible(binding.nimMessageItemImage)
            binding.nimMessageItemTextContainer.setPadding(
                dpToPxInt(4),
                dpToPxInt(0),
                dpToPxInt(6),
                dpToPxInt(15)
            )
            val coverWidth = imMessage.coverWidth
            val coverHeight = imMessage.coverHeight
            // Keeps the cover's aspect ratio at the chosen width: for a width of 660px and a
            // 400x200 cover, the height is 660 × 0.5 = 330px. If either dimension is not positive,
            // the height falls back to 94dp.
            val imageHeightPx = if (coverWidth > 0 && coverHeight > 0) {
                (maxTextWidthInPixels * (coverHeight * 1f / coverWidth)).toInt()
            } else dpToPxInt(94)
            val layoutParams = binding.nimMessageItemImage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = maxTextWidthInPixels
            layoutParams.height = imageHeightPx
            binding.nimMessageItemImage.layoutParams = layoutParams
            binding.nimMessageItemImage.setClickListener { openImagePreview(it) }
        }

        renderMenu(
            binding = binding,
            menuList = menuList,
            dynamicWidth = maxTextWidthInPixels
        )

        // Must run after renderMenu, because it checks whether the menu container ended up gone.
        bindCoverImage(binding)
    }

    private fun bindCoverImage(binding: ItemAssistantMsgTextBinding) {
        // Image-only case, where both the text and the menu are hidden but a cover is shown.
        if ((binding.nimMessageItemTextBody.isGone && binding.menuContainer.isGone)
            && binding.nimMessageItemImage.isVisible
        ) {
            // Drops the bubble background and the bottom padding so the image stands alone,
            // rounded on all four corners: 4dp top-left and 8dp on the rest.
            binding.nimMessageItemTextContainer.setBackgroundResource(0)
            binding.nimMessageItemTextContainer.setPadding(
                dpToPxInt(4),
                dpToPxInt(0),
                dpToPxInt(6),
                dpToPxInt(0)
            )
            binding.nimMessageItemImage.loadTransformedWithPlaceholderAll(
                imMessage.coverUrl,
                0,
                CenterCrop(),
                GranularRoundedCorners(
                    dpToPxInt(4).toFloat(),
                    dpToPxInt(8).toFloat(),
                    dpToPxInt(8).toFloat(),
                    dpToPxInt(8).toFloat()
                )
            )
        } else {
            // The cover sits above text or a menu, so only the top corners are rounded (4dp left,
            // 8dp right) and the bottom meets the content square.
            if (binding.nimMessageItemImage.isVisible) {
                binding.nimMessageItemImage.loadTransformedWithPlaceholderAll(
                    imMessage.coverUrl,
                    0,
                    CenterCrop(),
                    GranularRoundedCorners(
                        dpToPxInt(4).toFloat(),
                        dpToPxInt(8).toFloat(),
                        0f,
                        0f
                    )
                )
            }
        }
    }

    private fun openImagePreview(view: View) {
        val url = imMessage.coverUrl
        // Nothing opens when the message has no cover URL.
        if (url.isNullOrEmpty()) return

        val mediaList = arrayListOf(LocalMedia.parseHttpLocalMedia(imMessage.coverUrl, ""))
        // Requires the holder's context to be an Activity. It previews the single cover at index 0
        // with downloading turned off, loading images through GlideImageEngine.
        PictureSelector.create(context as Activity)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(true)
            .imageEngine(GlideImageEngine.getInstance())
            .openExternalPreview(0, mediaList)
    }
}
