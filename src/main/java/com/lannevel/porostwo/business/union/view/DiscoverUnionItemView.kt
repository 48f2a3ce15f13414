/*
 * Renders one union card in a paged discover list: icon, name, description, counts, banner and an
 * optional row of friend avatars. bindItem fills every field, then chooses between two layouts for
 * the online counts by comparing widths measured after layout, and only then reveals the count
 * row. The visibilities it toggles are set again on each bind, so a recycled view keeps nothing
 * from its previous item.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.poros.databinding.ItemUnionDiscoverBinding
import com.lannevel.porostwo.base.paging.BasePagingItemView
import com.lannevel.porostwo.bean.UnionDiscoverInfoBean
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.invisible
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.loadTransformedAll
import com.lannevel.porostwo.utils.setHeight
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.setVisibleOrInvisible
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.widgets.CornersTransformation
import com.lannevel.base.ext.dpToPxInt

class DiscoverUnionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BasePagingItemView<UnionDiscoverInfoBean>(context, attrs, defStyle) {

    companion object {
        fun create(parent: ViewGroup): BasePagingItemView<UnionDiscoverInfoBean> {
            return DiscoverUnionItemView(parent.context)
        }
    }

    private val binding = ItemUnionDiscoverBinding.inflate(layoutInflater, this, true)

    override val view: View get() {
        return this
    }

    override fun bindItem(position: Int, data: UnionDiscoverInfoBean) {
        binding.ivUnionIcon.loadRounded(data.icon, dpToPxInt(8))
        binding.tvUnionName.text = data.name
        binding.tvUnionDesc.text = data.desc
        binding.tvMemCount.text = data.totalNum
        binding.tvCpCount.text = data.cpNum
        binding.tvMaleCount.text = data.onlineManNum
        // Both layouts get the same text so that their widths can be compared for identical
        // content.
        binding.tvMaleCountOnlyOnline.text = binding.tvMaleCount.text
        binding.tvFemaleCount.text = data.onlineWomanNum
        binding.tvFemaleCountOnlyOnline.text = binding.tvFemaleCount.text

        // Both rows stay hidden until the width check runs, so the wrong arrangement is never
        // shown.
        binding.llUnionMemNormal.invisible()
        binding.llUnionMemOnlyOnline.invisible()
        // postCount is local to this bind, so each bind needs its own two posts before the check
        // runs.
        var postCount = 0

        // Compare the widths only once both count views have been laid out
        val socaUpdate = update@{
            if (++postCount < 2) return@update

            // A wider online-only view means the normal row is squeezing the count; for example,
            // 60 px against 40 px gives true.
            val isOnlyOnline = binding.tvMaleCountOnlyOnline.width > binding.tvMaleCount.width

            binding.viewOnlineDivider.setVisibleOrInvisible(isOnlyOnline.not())
            binding.tvOnline.setVisibleOrInvisible(isOnlyOnline.not())
            binding.tvMaleCount.setVisibleOrInvisible(isOnlyOnline.not())
            binding.tvFemaleCount.setVisibleOrInvisible(isOnlyOnline.not())

            binding.llUnionMemOnlyOnline.setVisibleOrInvisible(isOnlyOnline)

            // When unused, the online-only row stays invisible at 1 px height rather than gone. A
            // gone view would have no width for a later comparison.
            binding.llUnionMemOnlyOnline.setHeight(if (isOnlyOnline) ViewGroup.LayoutParams.WRAP_CONTENT else 1)

            binding.llUnionMemNormal.visible()
        }

        // Each post queues the check behind the pending layout pass, and the second runnable to
        // run performs it.
        binding.tvMaleCount.post {
            socaUpdate()
        }
        binding.tvMaleCountOnlyOnline.post {
            socaUpdate()
        }
        binding.tvUnionDesc.setVisibleOrGone(data.desc.isNullOrBlank().not())

        binding.ivUnionBg.loadTransformedAll(data.banner, CenterCrop(), CornersTransformation(dpToPxInt(8), 0, dpToPxInt(8), 0))

        binding.llFriendAvatarLayout.gone()
        val friendNum = data.friendNum
        val friendAvatarList = data.friendHeadUrls ?: arrayListOf()
        // For example, friendNum 5 with two URLs shows both avatars plus the more icon, because 5
        // > 3.
        if (friendNum > 0 && friendAvatarList.isNotEmpty()) {
            binding.llFriendAvatarLayout.visible()
            binding.tvFriendCount.text = "$friendNum" + "位好友在此联盟"
            binding.flAvatarList.layoutAvatars(friendAvatarList, 3, size = 16f, showSideAvatar = friendNum > 3)
        }
    }

}
