/*
 * Lists invite earnings rows on SimpleRecyclerView, which supplies mData and mBinding and calls
 * onBindItem for each item; init only replaces the empty-state text.
 */
package com.lannevel.porostwo.business.mine.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.lannevel.poros.databinding.ItemInviteAwardBinding
import com.lannevel.porostwo.bean.InviteAwardBean
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class InviteAwardListView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null
):SimpleRecyclerView<InviteAwardBean,ItemInviteAwardBinding>(context,attrs){


    init {
        mBinding.emptyText.setText("暂时没有收益")
    }
    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        itemViewBinding: ItemInviteAwardBinding,
        data: InviteAwardBean,
        position: Int
    ) {
        itemViewBinding.ivAvatar.loadCroppedWithPlaceholder(data.avatarUrl)
        itemViewBinding.tvNickname.text = data.nickName
        itemViewBinding.tvDesc.text = data.desc
        itemViewBinding.tvAward.text = data.pointText

        // Only the last row hides its divider, so the list ends without a trailing line; this is
        // recomputed on every bind because recycled rows keep their old visibility.
        itemViewBinding.lineView.visibility = if (position==mData.size-1) GONE else VISIBLE
    }
}
