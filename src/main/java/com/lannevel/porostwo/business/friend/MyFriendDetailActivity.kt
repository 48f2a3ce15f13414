/*
 * Shows the user's friend list with sticky group headers, loading it through a view model and
 * reloading on every resume after the first. onCreate builds the list and its header decoration,
 * then wires clicks, then subscribes to view-model and app-wide LiveData, and only then starts the
 * first load. Accept, greeting and delete events carry a friend id, which is matched back to an
 * adapter row before being forwarded to the view model. Item clicks open a profile, show an info
 * dialog that shares the view model's LiveData, or accept or reject a request.
 */
package com.lannevel.porostwo.business.friend

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityMyFriendDetailBinding
import com.lannevel.poros.databinding.ItemFriendTitleBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.friend.viewmodel.MyFriendDetailViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener
import app.friend.FriendListAdapter
import app.friend.FriendListTracker
import app.media.utils.AppUtils
import app.media.utils.AppUtils.FunctionObserver
import app.utils.LogUtils2
import app.callback2.ViewResolver
import decoration.StickyDecoration

@Router(path = "/poros/my_friend_detail")
class MyFriendDetailActivity : BaseActivity<ActivityMyFriendDetailBinding>() {

    /**
     * Set on the first onResume so that only later resumes reload; onCreate already performs the
     * first load.
     */
    private var resumed = false
    private val viewModel by AppUtils.lazyNone { getActivityViewModel(MyFriendDetailViewModel::class.java) }
    private var adapter: FriendListAdapter? = null
    private var itemDecoration: StickyDecoration? = null
    override fun getPageId(): String {
        return "b_my_friend_detail"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindListeners()
        observeViewModel()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The header resolvers and the observers read the adapter through safe calls, so once it
        // is cleared they return null or do nothing.
        adapter = null
    }

    override fun onResume() {
        super.onResume()

        // The first resume follows onCreate, which already loaded the data
        if (!resumed) {
            resumed = true
        } else {
            // Each resume after the first, such as returning from a screen started here, shows the
            // loading state and fetches the list again.
            initData()
        }
    }

    private fun initData() {
        showLoading()
        viewModel.loadFriendDetail()
    }

    private fun initView() {
        // Both resolvers look up the row through the adapter, so they return null until initView
        // has created it and again after onDestroy.
        itemDecoration = StickyDecoration.Builder.init(object : ViewResolver {
            override fun resolveText(position: Int): String? {
                val item = adapter?.getFriend(position)
                return item?.group?.groupName
            }

            override fun resolveView(position: Int): View? {
                val item = adapter?.getFriend(position)?: return null
                // A new header view is inflated on each call, with the group title filled in.
                val titleView = ItemFriendTitleBinding.inflate(layoutInflater, null, false)
                titleView.tvTitle.text = item.group?.getTitleInfo()
                // Only the IN_PROCESSED group shows the extra link, which matches the header click
                // handled below.
                titleView.tvToAll.visibility = if(item.group == FriendGroupEnum.IN_PROCESSED) View.VISIBLE else View.GONE
                return titleView.root
            }

        }).setCacheEnabled(false)
            .setGroupHeight(SizeUtils.dp2px(40f))
            .setDividerHeight(SizeUtils.dp2px(0.5f))
            .setDividerMarginStart(SizeUtils.dp2px(64f))
            .setDividerColor(ContextCompat.getColor(this, R.color.c_FFDDDDDD))
            .setOnGroupClickListener { position, _ ->
                val item = adapter?.getFriend(position)
                // Clicking the header of any other group does nothing.
                if (item?.group == FriendGroupEnum.IN_PROCESSED){
                    startActivity(Intent(this, FriendRequestActivity::class.java))
                }
            }.build()

        mBinding.friendList.run {
            // The qualified name is needed because inside run a bare adapter means the
            // RecyclerView's own property; the field is set here and then attached below.
            this@MyFriendDetailActivity.adapter = FriendListAdapter()
            layoutManager = LinearLayoutManager(this@MyFriendDetailActivity)
            // The decoration was built just above, so it is not null here.
            addItemDecoration(itemDecoration!!)
            adapter = this@MyFriendDetailActivity.adapter
        }
    }

    private fun observeViewModel() {
        viewModel.getResultLiveData().observe(this, FunctionObserver {
            hideLoading()
            // The empty view appears when the list is null or empty; a null list also skips
            // setData below, so the adapter keeps its previous rows behind it.
            mBinding.emptyLayout.visibility =
                if (it.friendList.isNullOrEmpty()) View.VISIBLE else View.GONE
            LogUtils2.log("Friend_:notify  refresh ${it.refresh} ${it.startPosition}  ${it.endPosition} ${it.friendList?.size}")
            // Cached headers are dropped so that they are rebuilt against the new data.
            itemDecoration?.clearCache()
            it.friendList?.run {
                this@MyFriendDetailActivity.adapter?.setData(this)
            }
        })

        viewModel.getApplyResult().observe(this, FunctionObserver {
            // The callback receives the row index and the friend; only a valid position is passed
            // on to the view model.
            adapter?.findFriendIndex(friendId = it) { index, friend ->
                adapter?.let { a ->
                    if (a.isValidPosition(index)) {
                        viewModel.addFriends(null, friend)
                    }
                }
            }
        })
        viewModel.getOperateResult().observe(this, FunctionObserver {
            adapter?.findFriendIndex(friendId = it) { index, friend ->
                adapter?.let { a ->
                    if (a.isValidPosition(index)) {
                        // Same matching as above, but the friend goes through addLocalFriend with
                        // notify set.
                        viewModel.addLocalFriend(null, friend, notify = true)
                    }
                }
            }
        })

        viewModel.getLoadingState().observe(this, FunctionObserver {
            hideLoading()
        })

        // App-wide deletion removes the row from the adapter first, then removes the friend from
        // the view model.
        AppUtils.getAppViewModel().friendDeleted.observe(this, FunctionObserver {
            adapter?.findFriendIndex(friendId = it) { index, friend ->
                adapter?.removeItem(index)
                viewModel.removeFriend(friend)
            }
        })

        viewModel.getFriendCount().observe(this, FunctionObserver {
            // A friend count of zero triggers a refresh of friend requests.
            if (it == 0) viewModel.refreshFriendRequests()
        })
    }

    private fun bindListeners() {
        mBinding.ivBack.setClickListener { finish() }
        mBinding.ivAddFriend.setClickListener {
            startActivity(Intent(this, AddFriendActivity::class.java))
            FriendListTracker.trackFriendListAddClick()
        }
        // Action types: 0 open profile, 1 show info dialog, 2 accept request, 3 reject request
        adapter?.setOnItemClickListener { actionType, position, itemData ->
            when (actionType) {
                0 -> {
                    itemData.friendId?.run { if (isNotEmpty()) { AppRouter.openUserHomePage(this) } }
                }
                1 -> {
                    // Request rows without a friendId fall back to the requesting user's id.
                    val userId = itemData.friendId ?: itemData.requestUserId
                    userId?.run {
                        if (isNotEmpty()) {
                            // The dialog receives the same LiveData streams that observeViewModel
                            // subscribes to.
                            val friendInfoDialog = FriendInfoDialog(
                                context = this@MyFriendDetailActivity,
                                targetUserId = this,
                                sourceCode = itemData.type,
                                remarkSource = viewModel.getApplyResult(),
                                greetingSource = viewModel.getOperateResult(),
                                dismissSignal = viewModel.getFriendCount()
                            )
                            friendInfoDialog.setOnInfoLoadedListener { loadedUserId, nickName, avatar ->
                                if (userId == loadedUserId) {
                                    var changed = false
                                    if (!nickName.isNullOrEmpty() && itemData.nickName != nickName) {
                                        itemData.nickName = nickName
                                        changed = true
                                    }
                                    if (!avatar.isNullOrEmpty() && itemData.avatar != avatar) {
                                        itemData.avatar = avatar
                                        changed = true
                                    }
                                    if (changed) {
                                        adapter?.notifyItemChanged(position)
                                    }
                                }
                            }
                            friendInfoDialog.showPopupWindow()
                        }
                    }
                }
                2 -> {
                    itemData.requestUserId?.let { application ->
                        if (application.isNotEmpty()) {
                            // Accepting sends status 1.
                            viewModel.applyFriend(application, 1)
                        }
                    }
                    // This tracking call runs even when requestUserId is null or empty, unlike the
                    // reject branch, which tracks only a non-empty id.
                    FriendListTracker.trackDealApplyClick(itemData.requestUserId, true)
                }
                3 -> {
                    itemData.requestUserId?.let { 
                        if (it.isNotEmpty()) {
                            // The rejection status depends on the friend type
                            val requestStatus =  if (itemData.type == 1) {
                                3
                            } else {
                                2
                            }
                            viewModel.applyFriend(it, requestStatus)
                            FriendListTracker.trackDealApplyClick(it, false)
                        }
                    }
                }
            }
        }
    }

}
