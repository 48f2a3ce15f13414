/*
 * A screen that lists incoming friend requests and reloads them whenever it comes to the
 * foreground. A loading state is shown at startup and cleared when the view model's friendRequests
 * first emits. Row clicks are routed by type: type 1 opens FriendInfoDialog, and types 2 and 3
 * call handleRequest. acceptResult and rejectResult carry a user id, and the matching row is
 * removed locally. actionResult code 0 triggers a full reload, so the view model's LiveData is the
 * single path from request actions back to the list.
 */
package com.lannevel.porostwo.business.friend

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.friend.FriendListAdapter
import app.friend.FriendListTracker
import app.media.utils.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityFriendRequestBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FrendsUpdateInfo
import com.lannevel.porostwo.business.friend.viewmodel.FriendRequestViewModel
import com.lannevel.porostwo.widgets.ListDividerDecoration
import com.lannevel.porostwo.widgets.setClickListener

@Router(path = "/poros/friend_request")
class FriendRequestActivity : BaseActivity<ActivityFriendRequestBinding>() {

    override fun getPageId(): String =
        "b_friend_request"

    /**
     * The same instance's acceptResult, rejectResult and actionResult are handed to
     * FriendInfoDialog, so actions taken in the dialog reach this activity's observers.
     */
    private val viewModel: FriendRequestViewModel by AppUtils.lazyNone {
        getActivityViewModel(FriendRequestViewModel::class.java)
    }

    private val friendAdapter: FriendListAdapter by AppUtils.lazyNone {
        FriendListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListeners()
        observeViewModel()
    }

    /**
     * Fetching here rather than in onCreate refreshes the list on every return to the page, for
     * example after AddFriendActivity closes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.requestData()
    }

    private fun initView() {
        mBinding.friendList.layoutManager = LinearLayoutManager(this)
        mBinding.friendList.addItemDecoration(
            ListDividerDecoration(
                RecyclerView.VERTICAL,
                SizeUtils.dp2px(0.5f),
                ContextCompat.getColor(this, R.color.color_f2f3f5),
                SizeUtils.dp2px(64f)
            )
        )
        mBinding.friendList.adapter = friendAdapter
        // Cleared only by the friendRequests observer, so the loading state persists until the
        // first list emission.
        showLoading()
    }

    private fun initListeners() {

        mBinding.ivBack.setClickListener {
            finish()
        }


        mBinding.ivAddFriend.setClickListener {
            startActivity(Intent(this, AddFriendActivity::class.java))

            FriendListTracker.trackFriendListAddClick()
        }

        // Clicks on this button have no action
        mBinding.ivCreateGroup.setClickListener {
        }

        friendAdapter.setOnItemClickListener { type, position, itemData ->
            onRequestAction(type, position, itemData)
        }
    }

    // type 1 shows the requester's info, types 2 and 3 send an operation for the request
    private fun onRequestAction(type: Int, position: Int, itemData: FrendsUpdateInfo.Friend) {
        val reqUserId = itemData.requestUserId
        when (type) {
            1 -> {
                // A null or empty requestUserId makes the click do nothing in every branch.
                if (!reqUserId.isNullOrEmpty()) {
                    FriendInfoDialog(
                        context = this,
                        targetUserId = reqUserId,
                        sourceCode = itemData.type,
                        remarkSource = viewModel.acceptResult,
                        greetingSource = viewModel.rejectResult,
                        dismissSignal = viewModel.actionResult
                    ).showPopupWindow()
                }
            }
            2 -> {
                if (!reqUserId.isNullOrEmpty()) {
                    // Always sends operation 1, whatever the item's own type.
                    viewModel.handleRequest(reqUserId, 1)
                }
            }
            3 -> {
                if (!reqUserId.isNullOrEmpty()) {
                    // For example, an item with type 1 sends operation 3, and an item with type 0
                    // or 2 sends operation 2.
                    val operationType = if (itemData.type == 1) 3 else 2
                    viewModel.handleRequest(reqUserId, operationType)
                }
            }
        }
    }

    /**
     * Removes the single row whose requestUserId equals targetId instead of reloading the whole
     * list; a null or empty id is ignored.
     */
    private fun loadRequests(targetId: String?, accept:Boolean) {
        if (targetId.isNullOrEmpty()) return
        friendAdapter.findFriendIndex(requestUserId = targetId) { willRemoveIndex, willRemoveItem ->
            removeFriendItem(willRemoveIndex, willRemoveItem)
        }
    }

    private fun removeFriendItem(willRemoveIndex: Int, willRemoveItem: FrendsUpdateInfo.Friend?) {
        // Only an index that isValidPosition accepts is removed; any other index leaves the list
        // untouched.
        if (friendAdapter.isValidPosition(willRemoveIndex)) {
            friendAdapter.removeItem(willRemoveIndex)
        }
    }

    private fun observeViewModel() {
        viewModel.friendRequests.observe(this, Observer { requests ->
            hideLoading()
            // Each emission replaces the adapter's whole data set, discarding any rows removed
            // locally since the last load.
            friendAdapter.setData(requests)
        })
        viewModel.acceptResult.observe(this, Observer { userId ->
            loadRequests(userId,true)
        })
        viewModel.rejectResult.observe(this, Observer { userId ->
            loadRequests(userId,false)
        })
        // Only code 0 causes a refetch; every other code is ignored here.
        viewModel.actionResult.observe(this, Observer { code ->
            if (code == 0) {
                viewModel.requestData()
            }
        })
    }

}
