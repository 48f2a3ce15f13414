/*
 * Renders one assistant article message in a RecyclerView. It shows a full-width cover cropped to
 * a 2.35:1 strip with rounded top corners, an optional title and body, and a time line above the
 * item. The holder inflates its own layout when no view is passed in, and bind fills it from a
 * MessageInfo. A tap reports the item to clickListener and then routes to its url.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.poros.databinding.ItemAssistantMsgArticleBinding
import com.lannevel.poros.entity.MessageInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtil
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class AssistantMsgArticleHolder(
    private val context: Context,
    view: View = ItemAssistantMsgArticleBinding.inflate(LayoutInflater.from(context)).root
) : RecyclerView.ViewHolder(view) {

    /**
     * Invoked with the bound item before navigation; when it is null, a tap only navigates.
     */
    var clickListener: ((MessageInfo) -> Unit)? = null

    private var binding: ItemAssistantMsgArticleBinding = ItemAssistantMsgArticleBinding.bind(view)

    init {
        binding.root.run {
            // Inflating without a parent leaves the root with no layout params, so they are set
            // here: full width, wrap height, and a 24dp gap below each item.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = DensityUtil.dpToPxInt(24)
            }
        }
    }

    fun bind(data: MessageInfo) {
        // At a 1080px screen with 3x density, the width is 1080 - 72 = 1008px and the height is
        // 1008 / 2.35 = 428px after truncation.
        val width = ScreenUtils.getScreenWidth() - DensityUtil.dpToPxInt(24)
        binding.ivArticleCover.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.width = width
            this.height = (width * 1f / 2.35f).toInt()
        }
        // The placeholder is 0. CenterCrop runs before the rounding, so only the top-left and
        // top-right corners of the cropped image get an 8dp radius.
        binding.ivArticleCover.loadImage(
            data.coverUrl,
            0,
            transformation = *arrayOf(
                CenterCrop(), GranularRoundedCorners(
                    DensityUtil.dpToPxInt(8).toFloat(), DensityUtil.dpToPxInt(8).toFloat(),
                    0f, 0f
                )
            )
        )
        binding.tvArticleTitle.setText(data.title ?: "")
        binding.tvArticleTitle.setVisibleOrGone(!data.title.isNullOrEmpty())
        binding.tvArticleContent.setText(data.content ?: "")
        binding.tvArticleContent.setVisibleOrGone(!data.content.isNullOrEmpty())
        // Each tap runs both the listener and the router; a null url is passed as an empty string.
        binding.root.setOnSafeClickListener {
            clickListener?.invoke(data)
            AppRouter.navigate(data.url ?: "")
        }
    }

    /**
     * Kept apart from bind so the caller decides whether the time line shows; the text is set even
     * when the line is hidden.
     */
    fun bindTopTime(data: MessageInfo, show: Boolean) {
        binding.tvMessageTopTime.setText(data.msgDataTime)
        binding.tvMessageTopTime.setVisibleOrGone(show)
    }

}
