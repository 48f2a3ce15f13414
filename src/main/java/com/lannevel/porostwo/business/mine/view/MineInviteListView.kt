/*
 * Lists successful invites through SimpleRecyclerView's onBindItem. Each row shows an avatar, a
 * fixed prefix followed by the nickname in red, the creation time and a status text. The
 * constructor replaces the inherited empty-state text, so an empty list shows this screen's own
 * message.
 */
package com.lannevel.porostwo.business.mine.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.ItemMineInviteBinding
import com.lannevel.porostwo.bean.MineInviteBean
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class MineInviteListView : SimpleRecyclerView<MineInviteBean, ItemMineInviteBinding> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // mBinding comes from SimpleRecyclerView and is usable here because the super constructor
        // has already run.
        mBinding.emptyText.text = "暂时没有成功召回的好友"
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        itemViewBinding: ItemMineInviteBinding,
        data: MineInviteBean,
        position: Int
    ) {
        itemViewBinding.ivAvatar.loadRoundedWithPlaceholder(data.avatar)
        // setForegroundColor colours only the last appended piece, the nickname. A null nickname
        // appends an empty string, so the prefix shows alone.
        SpanUtils.with(itemViewBinding.tvNickname)
            .append("成功邀请 ")
            .append(data.nickname ?: "")
            .setForegroundColor(Color.parseColor("#FF2911"))
            .create()
        itemViewBinding.tvTime.text = data.createTime
        // Only inviteStatus 2 shows the unbound text; every other value shows the invited text.
        itemViewBinding.tvStatus.text = if (data.inviteStatus == 2) "已解绑" else "已邀请"
        itemViewBinding.lineView.visibility =
            if (position == mData.size - 1) View.GONE else View.VISIBLE
    }
}
