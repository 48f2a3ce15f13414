/*
 * Invite card view that inflates its layout into itself. On a debounced click it routes to the
 * invite screen with the ID list last passed to setData, read at click time.
 */
package com.lannevel.porostwo.business.closefriend.wall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.poros.databinding.ItemInviteCloseFriendBinding
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * @Feature 邀请CP卡片
 */
class CloseFriendInviteItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemInviteCloseFriendBinding.inflate(LayoutInflater.from(context), this)

    private var closeFriendIds: ArrayList<String>? = null

    /**
     * Runs after the binding property above is initialised, which the listener needs.
     */
    init {
        bindClickListener()
    }

    private fun bindClickListener() {
        binding.root.setDebouncedClick() {
            // A list that was never set, or was set to null, is sent as an empty list.
            AppRouter.routeToInviteCloseFriend(closeFriendIds ?: arrayListOf())
        }
    }

    fun setData(closeFriendIdList: ArrayList<String>?) {
        this.closeFriendIds = closeFriendIdList
    }

}
