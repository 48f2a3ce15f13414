/*
 * Lists the user's common-use chat messages, loaded through the activity-scoped ChatRoomViewModel,
 * and toggles an empty view when there are none. Tapping a message posts it to the
 * application-wide RoomViewModel and closes the page. A long press highlights the row and opens an
 * action popup. When the add dialog or the popup reports a change, the activity posts a refresh
 * signal to the same shared RoomViewModel and reloads the list. After an add only, the next list
 * update scrolls to the last item, using the pendingScroll flag that add sets and the list
 * observer clears.
 */
package com.lannevel.porostwo.business.live.tencent

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.gift.notice.ChatRoomViewModel
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel as LiveDataBusViewModel
import com.didi.drouter.annotation.Router
import com.lannevel.im.kit.R
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ActivityCommonUseMsgListBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.live.dialog.AddCommonUseMsgDialog
import com.lannevel.porostwo.business.live.dialog.CommonUseMsgLongClickActionPopup
import com.lannevel.porostwo.widgets.setClickListener
import live.room.adapter.CommonUsedMsgListAdapter as CommonUseMsgListAdapter
import razerdp.basepopup.BasePopupWindow

@Router(path = "/poros/common_use_msg_list")
class CommonUseMsgListActivity : BaseActivity<ActivityCommonUseMsgListBinding>() {
    lateinit var mAdapter: CommonUseMsgListAdapter
    private val viewModel by AppUtils.lazyNone { getActivityViewModel(ChatRoomViewModel::class.java) }
    private val addDialog by AppUtils.lazyNone { AddCommonUseMsgDialog(this) }
    /**
     * Created once and reused; the dismiss listener reads anchorView when it runs, so it restores
     * whichever row was highlighted last.
     */
    private val longClickPopup by AppUtils.lazyNone {
        CommonUseMsgLongClickActionPopup(this).also { popup ->
            popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    anchorView?.setBackgroundResource(R.color.white)
                }
            })
        }
    }
    /**
     * Set only when the add dialog reports a new message, so exactly one following list update
     * scrolls to the end.
     */
    private var pendingScroll = false
    private var anchorView: View? = null

    private fun updateEmptyState(isEmpty: Boolean) {
        // With an empty list, the empty view shows and both the list and the addCommonMsg button
        // are hidden.
        mBinding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        mBinding.rvSimpleList.visibility = if (isEmpty) View.GONE else View.VISIBLE
        mBinding.addCommonMsg.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun getPageId(): String {
        return "common_use_msg_list"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.ivBack.setClickListener { finish() }
        mBinding.tvTitle.text = "常用语"
        mBinding.rvSimpleList.layoutManager = LinearLayoutManager(this)
        mAdapter = CommonUseMsgListAdapter(this, ArrayList())
        // Hands the chosen message back through the application-scoped RoomViewModel and closes
        // the page; postValue delivers it to observers asynchronously.
        mAdapter.setOnItemClickListener { item, _ ->
            PorosApplication.instance.getViewModel(LiveDataBusViewModel::class.java)
                .getCommonUsedMsg().postValue(item)
            finish()
        }
        // Keeps the pressed row so the popup's dismiss listener can reset its background to white.
        mAdapter.setOnItemLongClickListener { item, _, anchor ->
            anchorView = anchor
            anchor.setBackgroundResource(R.color.middle_gray)
            longClickPopup.commonUsedMsg = item
            longClickPopup.showPopupWindow(anchor)
        }
        mBinding.rvSimpleList.adapter = mAdapter
        // After an add, other screens get a refresh signal through the shared RoomViewModel, and
        // the reload is flagged to scroll to the new last item.
        addDialog.viewModel.quickMsgLiveData.observe(this) { item ->
            PorosApplication.instance.getViewModel(LiveDataBusViewModel::class.java)
                .getCommonUsedMsgRefresh().postValue(item)
            pendingScroll = true
            viewModel.loadCommonUsedMsgs()
        }
        // Unlike an add, a change reported by the popup reloads the list without scrolling.
        longClickPopup.viewModel.quickMsgIdLiveData.observe(this) {
            PorosApplication.instance.getViewModel(LiveDataBusViewModel::class.java)
                .getCommonUsedMsgRefresh().postValue(it)
            viewModel.loadCommonUsedMsgs()
        }
        mBinding.tvAdd.setClickListener {
            addDialog.showPopupWindow()
        }
        mBinding.addCommonMsg.setClickListener {
            addDialog.showPopupWindow()
        }
        // Replaces the adapter data with each loaded list, uses up any pending scroll, then
        // updates the empty state.
        viewModel.commonUsedMsgLiveData.observe(this) { list ->
            mAdapter.updateData(list, true)
            if (pendingScroll) {
                mBinding.rvSimpleList.scrollToPosition(list.lastIndex)
                pendingScroll = false
            }
            updateEmptyState(list.isEmpty())
        }
        // Initial load; the observers are registered above, so this result and every later reload
        // go through the same handler.
        viewModel.loadCommonUsedMsgs()
    }

}
