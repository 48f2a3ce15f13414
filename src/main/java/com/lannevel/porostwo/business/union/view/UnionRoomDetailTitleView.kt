/*
 * Shows a room header from a UnionRoomDetailTitle: a status tag, the title, a member count, an
 * icon-and-number badge and a right-side hint. setData fills this view's own binding and can load
 * a remote badge image with Glide. The companion bindData applies the same fields to any binding
 * of this layout, but it only uses a drawable resource for the icon. iconTarget keeps the pending
 * Glide load, so each setData call can cancel it before binding new data.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemUnionRoomDetailTitleBinding
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailTitle
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.glide.GlideApp

class UnionRoomDetailTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ItemUnionRoomDetailTitleBinding = getLayoutInflater(context).run {
        ItemUnionRoomDetailTitleBinding.inflate(this, this@UnionRoomDetailTitleView, true)
    }

    private var iconTarget: CustomTarget<Drawable>? = null

    fun setData(data: UnionRoomDetailTitle) {
        // The status tag is hidden when the text is null, empty or whitespace only.
        binding.tvRoomType.setVisibleOrGone(!data.statusText.isNullOrBlank())
        binding.tvRoomType.text = data.statusText
        binding.tvRoomType.setTextColor(data.statusTextColor)

        binding.tvRoomTitle.text = data.title
        // The count is hidden unless maxMemCnt is above zero.
        binding.tvRoomMemCntNow.setVisibleOrGone(data.maxMemCnt > 0)
        // Each number below 10 gets a leading zero. For example, memCnt 3 and maxMemCnt 12 show as
        // "03 / 12".
        binding.tvRoomMemCntNow.text = "${if (data.memCnt < 10) "0${data.memCnt}" else data.memCnt} / ${if (data.maxMemCnt < 10) "0${data.maxMemCnt}" else data.maxMemCnt}"

        // A null or blank num shows as empty text.
        binding.tvRoomIconAndNum.text = if (!data.num.isNullOrBlank()) data.num else ""
        binding.tvRoomIconAndNum.setTextColor(data.numColor)
        binding.tvRoomIconAndNum.gravity = data.numGravity
        // Clearing the earlier target stops a slow, older load from setting this badge after new
        // data is bound.
        iconTarget?.let { GlideApp.with(context).clear(it) }
        iconTarget = null
        // A URL takes priority over iconRes. If neither is set, the badge keeps whatever
        // background it had before.
        when {
            !data.iconUrl.isNullOrEmpty() -> {
                iconTarget = GlideApp.with(context).load(data.iconUrl).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.tvRoomIconAndNum.background = resource
                    }

                    // Nothing is done here, so clearing the request leaves the current badge
                    // background in place.
                    override fun onLoadCleared(drawable: Drawable?) {
                    }
                })
            }
            data.iconRes != null -> {
                binding.tvRoomIconAndNum.setBackgroundResource(data.iconRes!!)
            }
        }

        // The hint is hidden when it is null or empty.
        binding.tvRoomSubTitleRight.setVisibleOrGone(!data.rightHint.isNullOrEmpty())
        binding.tvRoomSubTitleRight.text = data.rightHint
    }

    companion object {

        /**
         * This ignores iconUrl, so only iconRes changes the badge. If iconRes is null, the old
         * background stays.
         */
        fun bindData(binding: ItemUnionRoomDetailTitleBinding, data: UnionRoomDetailTitle) {
            binding.tvRoomType.setVisibleOrGone(!data.statusText.isNullOrBlank())
            binding.tvRoomType.text = data.statusText
            binding.tvRoomType.setTextColor(data.statusTextColor)

            binding.tvRoomTitle.text = data.title
            binding.tvRoomMemCntNow.setVisibleOrGone(data.maxMemCnt > 0)
            binding.tvRoomMemCntNow.text = "${if (data.memCnt < 10) "0${data.memCnt}" else data.memCnt} / ${if (data.maxMemCnt < 10) "0${data.maxMemCnt}" else data.maxMemCnt}"

            binding.tvRoomIconAndNum.text = if (!data.num.isNullOrBlank()) data.num else ""
            binding.tvRoomIconAndNum.setTextColor(data.numColor)
            binding.tvRoomIconAndNum.gravity = data.numGravity
            when {
                data.iconRes != null -> {
                    binding.tvRoomIconAndNum.setBackgroundResource(data.iconRes!!)
                }
            }

            binding.tvRoomSubTitleRight.setVisibleOrGone(!data.rightHint.isNullOrEmpty())
            binding.tvRoomSubTitleRight.text = data.rightHint
        }
    }
}
