/*
 * Binds an assistant notification chat item: an HTML text body, an optional cover image and a row
 * of menu buttons, all in one bubble. bindContent measures the rendered text to get one shared
 * width, widens it to 220dp when a cover or menus exist, and hands that width to bindCoverImage
 * and bindMenuButtons so the image, buttons and text line up. applyBubbleLayout must run last
 * because it reads the visibility the earlier steps set to pick the background, padding and image
 * corners. A menu tap first notifies the holder's listener, then routes by the menu's action type.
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
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.poros.R
import com.lannevel.poros.databinding.AssistantNotifyMsgBtnBinding
import com.lannevel.poros.databinding.AssistantTextMsgBtnBinding
import com.lannevel.poros.databinding.ItemAssistantMsgNotifyBinding
import com.lannevel.poros.entity.MenuInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.base.ext.dp
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.zzhoujay.richtext.RichText
import chat.message.holder.BaseMessageViewHolder
import image.GlideImageEngine
import app.message.CustomerServiceHelper

class AssistantMsgNotifyHolder(context: Context) :
    BaseMessageViewHolder<ItemAssistantMsgNotifyBinding>(context) {

    override fun bindContent() {
        binding.run {
            // Dark text goes on the other side's bubble and white text on the self bubble chosen
            // below.
            nimMessageItemTextBody.setTextColor(Color.parseColor(if (isFromOtherUser()) "#FF181E25" else "#FFFFFFFF"))
            // Null or empty content hides the body, which later lets applyBubbleLayout treat the
            // item as image-only.
            nimMessageItemTextBody.setVisibleOrGone(!imMessage.content.isNullOrEmpty())
            // Paragraph tags are stripped before rendering, and null content renders as an empty
            // string.
            RichText
                .fromHtml(imMessage.content?.replace("<p>", "")?.replace("</p>", "") ?: "")
                .OooO0oO(true)
                .OooO0oo(false)
                .OooO0Oo(true)
                .OooO(true)
                .urlClick(linkHandler)
                .into(binding.nimMessageItemTextBody)

            // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the text's natural
            // width, not limited by the parent; that width then sizes the cover and the buttons.
            nimMessageItemTextBody.measure(0, 0)
            var textWidth = nimMessageItemTextBody.measuredWidth

            // 数据兜底
            val coverUrl = imMessage.coverUrl ?: ""
            val menuList = imMessage.menuList ?: arrayListOf()

            // 短文本 + 有卡片或按钮时，撑宽至 220dp
            if ((coverUrl.isNotEmpty() || menuList.isNotEmpty()) && textWidth < 220.dp()) {
                textWidth = 220.dp()
            }

            // 1) 气泡底图
            nimMessageItemTextContainer.setBackgroundResource(
                if (isFromOtherUser()) R.drawable.shape_bg_msg_holder_other else R.drawable.icon_chat_self_bg
            )

            // 2) 封面图
            bindCoverImage(this, coverUrl, textWidth)

            // 3) 按钮
            bindMenuButtons(this, menuList, textWidth)

            // 4) 气泡内边距/圆角微调（依据封面/按钮状态）
            applyBubbleLayout(this)
        }
    }

    private fun bindCoverImage(binding: ItemAssistantMsgNotifyBinding, coverUrl: String, textWidth: Int) {
        // Without a cover the right padding is 4dp, with one it is 6dp; in the image-only case
        // applyBubbleLayout later overrides this padding again.
        if (coverUrl.isEmpty()) {
            binding.nimMessageItemImage.setGone()
            binding.nimMessageItemTextContainer.setPadding(4.dp(), 0.dp(), 4.dp(), 15.dp())
        } else {
            binding.nimMessageItemImage.setVisible()
            binding.nimMessageItemTextContainer.setPadding(4.dp(), 0.dp(), 6.dp(), 15.dp())

            val w = imMessage.coverWidth
            val h = imMessage.coverHeight
            // Height keeps the cover's aspect ratio at textWidth: 220dp wide with a 400x200 cover
            // gives 110dp; a zero or negative size falls back to 94dp.
            val finalHeight = if (w > 0 && h > 0) {
                (textWidth * (h * 1f / w)).toInt()
            } else {
                94.dp()
            }

            // 固定宽高
            val params = binding.nimMessageItemImage.layoutParams as ConstraintLayout.LayoutParams
            params.width = textWidth
            params.height = finalHeight
            binding.nimMessageItemImage.layoutParams = params

            // The click re-reads imMessage.coverUrl at tap time rather than the captured value,
            // and opens a one-item preview; the cast throws if context is not an Activity.
            binding.nimMessageItemImage.setClickListener { v ->
                if (imMessage.coverUrl.isNullOrEmpty()) return@setClickListener
                val list = arrayListOf(LocalMedia.parseHttpLocalMedia(imMessage.coverUrl, ""))
                PictureSelector.create(context as Activity)
                    .themeStyle(R.style.image_gallery_style)
                    .isNotPreviewDownload(true)
                    .imageEngine(GlideImageEngine.getInstance())
                    .openExternalPreview(0, list)
            }
        }
    }

    private fun bindMenuButtons(binding: ItemAssistantMsgNotifyBinding, menuList: List<MenuInfo>, textWidth: Int) {
        // Holders are reused, so old views are cleared first; otherwise buttons from a previous
        // message would pile up.
        binding.menuContainer.removeAllViews()
        if (menuList.isEmpty()) {
            binding.menuContainer.setGone()
            return
        }

        binding.menuContainer.setVisible()
        val params = binding.menuContainer.layoutParams as ConstraintLayout.LayoutParams
        params.width = textWidth
        binding.menuContainer.layoutParams = params

        for (menuInfo in menuList) {
            // Menus without an action type are skipped, and the menu's name becomes the button
            // label.
            if (menuInfo.actionType.isNullOrEmpty()) continue
            val actionUrl = menuInfo.name ?: ""

            // Only "Text" and "Button" produce views, and any other menuType is skipped; Text
            // buttons wrap their content while Button ones fill the width and are centred.
            when (menuInfo.menuType) {
                "Text" -> {
                    val menuBinding = AssistantTextMsgBtnBinding.inflate(LayoutInflater.from(context))
                    menuBinding.root.setDebouncedClick {
                        listener?.invoke(imMessage)
                        handleMenuAction(menuInfo)
                    }
                    menuBinding.btnJump.text = actionUrl
                    binding.menuContainer.addView(menuBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
                }

                "Button" -> {
                    val menuBinding = AssistantNotifyMsgBtnBinding.inflate(LayoutInflater.from(context))
                    menuBinding.root.setDebouncedClick {
                        listener?.invoke(imMessage)
                        handleMenuAction(menuInfo)
                    }
                    menuBinding.btnJump.text = actionUrl
                    binding.menuContainer.addView(menuBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                    })
                }

            }
        }

        // 无按钮添加时隐藏容器
        binding.menuContainer.setVisibleOrGone(binding.menuContainer.childCount > 0)
    }

    /**
     * Unknown action types do nothing; exceptions from the AppScene handler are caught and
     * printed.
     */
    private fun handleMenuAction(menuInfo: MenuInfo) {
        when (menuInfo.actionType) {
            "H5" -> AppRouter.routeToWebView(menuInfo.actionValue ?: "")
            "AppScene" -> try {
                CustomerServiceHelper.handleAction(menuInfo.actionValue ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Image-only item: the bubble background is removed, the bottom padding drops to 0, and the
     * cover gets a 4dp top-left corner with 8dp on the other three. Image with text or buttons:
     * only the top corners are rounded, so the image joins the bubble below. With no image nothing
     * is loaded.
     */
    private fun applyBubbleLayout(binding: ItemAssistantMsgNotifyBinding) {
        when {
            (binding.nimMessageItemTextBody.visibility == View.GONE && binding.menuContainer.visibility == View.GONE)
                    && binding.nimMessageItemImage.visibility == View.VISIBLE -> {
                binding.nimMessageItemTextContainer.setBackgroundResource(0)
                binding.nimMessageItemTextContainer.setPadding(4.dp(), 0.dp(), 6.dp(), 0.dp())

                binding.nimMessageItemImage.loadTransformedWithPlaceholderAll(
                    imMessage.coverUrl,
                    0,
                    CenterCrop(),
                    GranularRoundedCorners(4.dp().toFloat(), 8.dp().toFloat(), 8.dp().toFloat(), 8.dp().toFloat())
                )
            }

            binding.nimMessageItemImage.visibility == View.VISIBLE -> {
                binding.nimMessageItemImage.loadTransformedWithPlaceholderAll(
                    imMessage.coverUrl,
                    0,
                    CenterCrop(),
                    GranularRoundedCorners(4.dp().toFloat(), 8.dp().toFloat(), 0f, 0f)
                )
            }
        }
    }
}
