/*
 * Binds each invite-user bean into a row through SimpleRecyclerView's onBindItem: a rounded
 * avatar, the nickname, the family name, and either two invite buttons or a status label. The
 * session button routes to a chat with the bean's user id. The other button asks the hosting
 * InviteFriendDetailActivity to show its poster dialog.
 */
package com.lannevel.porostwo.business.mine.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lannevel.poros.databinding.ItemInviteUserBinding
import com.lannevel.porostwo.bean.InviteUserBean
import com.lannevel.porostwo.business.mine.InviteFriendDetailActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.widgets.SimpleRecyclerView
import com.lannevel.porostwo.widgets.setClickListener

class InviteUserListView : SimpleRecyclerView<InviteUserBean, ItemInviteUserBinding> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        itemViewBinding: ItemInviteUserBinding,
        data: InviteUserBean,
        position: Int
    ) {
        itemViewBinding.ivAvatar.loadRoundedWithPlaceholder(data.avatar)
        itemViewBinding.tvNickname.text = data.nickname
        itemViewBinding.tvDesc.text = data.familyName
        // A recallStatus of 1 hides both invite buttons and shows the status label. Any other
        // value does the reverse, so exactly one of the two groups is visible.
        itemViewBinding.btnInviteSession.visibility =
            if (data.recallStatus == 1) View.GONE else View.VISIBLE
        itemViewBinding.btnInviteWx.visibility =
            if (data.recallStatus == 1) View.GONE else View.VISIBLE
        itemViewBinding.tvStatus.visibility =
            if (data.recallStatus == 1) View.VISIBLE else View.GONE
        // The divider is hidden only on the last row; with 3 items, position 2 equals mData.size -
        // 1 and gets no line.
        itemViewBinding.lineView.visibility =
            if (position == mData.size - 1) View.GONE else View.VISIBLE
        // Each bind attaches a listener that captures this row's bean.
        itemViewBinding.btnInviteSession.setClickListener {
            openUserChat(data, it)
        }
        itemViewBinding.btnInviteWx.setClickListener {
            openInviteDetail(it)
        }
    }

    private fun openInviteDetail(it: View) {
        val context = context
        // Does nothing when the view's context is not an InviteFriendDetailActivity, for example
        // when it is a wrapped context.
        if (context is InviteFriendDetailActivity) {
            context.showPosterDialog()
        }
    }

    companion object {
        private fun openUserChat(bean: InviteUserBean, view: View) {
            // A null userId means the click does nothing.
            bean.userId?.let {
                AppRouter.routeToSessionChat(it)
            }
        }
    }
}
