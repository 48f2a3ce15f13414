/*
 * A popup menu for one friend, anchored beside a view and given high priority when shown. It shows
 * a single text item and hides the report entry and the divider. Tapping the item passes
 * targetUserId to the view model's cancelSearch and then closes the popup. The view binding exists
 * only after onViewCreated has run.
 */
package com.lannevel.porostwo.business.friend

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFriendMoreActionBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.friend.viewmodel.FriendInfoViewModel
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.basepopup.BasePopupWindow

class FriendMoreActionDialog(context: Context, private val targetUserId: String) :
    BaseDialog(context) {

    /**
     * Assigned only in onViewCreated, so initViews and the click handler must not run before that
     * callback.
     */
    private lateinit var binding: DialogFriendMoreActionBinding

    val viewModel: FriendInfoViewModel by lazy {
        createViewModel(FriendInfoViewModel::class.java)
    }

    init {
        setPriority(BasePopupWindow.Priority.HIGH)
        // These anchor-relative modes, together with the BOTTOM|END gravity below, place the popup
        // against an anchor view rather than the window.
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        popupGravity = Gravity.BOTTOM or Gravity.END
        setBackground(0)
        setContentView(R.layout.dialog_friend_more_action)
    }

    private fun initViews() {
        binding.tvReport.visibility = View.GONE
        binding.line.visibility = View.GONE
        binding.tvItem.text = "删除好友"
        binding.tvItem.visibility = View.VISIBLE
        binding.tvItem.setClickListener { onDeleteClick() }
    }

    /**
     * The popup closes right after the call without waiting for its result, so any outcome must be
     * observed elsewhere.
     */
    private fun onDeleteClick() {
        viewModel.cancelSearch(targetUserId)
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogFriendMoreActionBinding.bind(contentView)
        initViews()
    }

}
