/*
 * Shows a user's close-friend wall as a three-column grid and redraws whenever the view model's
 * LiveData emits. When viewers open their own wall, the friend list is padded with invite tiles up
 * to the valid slot count, and an unlock tile follows once every slot is filled. Other viewers see
 * only the friend list, or an empty state when there is none. An unlock tile calls the view model,
 * and its result reloads the wall or may open a recharge dialog. Data is requested in onCreate and
 * again on each later resume, and the manage button switches a mode that friend tiles read when
 * bound.
 */
package com.lannevel.porostwo.business.closefriend.wall

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCloseFriendWallBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3

import app.extras.extraDelegateWithDefault

@Router(path = "/poros/close_friend_wall")
class CloseFriendWallActivity : BaseActivity<ActivityCloseFriendWallBinding>() {

    private val viewModel: CloseFriendViewModel by lazy {
        getActivityViewModel(CloseFriendViewModel::class.java)
    }

    private val adapter: CloseFriendAdapter by lazy { CloseFriendAdapter() }

    /**
     * Set in onCreate so that the onResume following it skips a second load.
     */
    private var isFirstLoad = false
    private var strategyUrl: String? = null
    // 管理模式
    private var isManageMode: Boolean = false
    /**
     * Filled only for the owner, with null ids turned into empty strings, and handed to every
     * invite tile.
     */
    private var closeFriendIds: ArrayList<String>? = null

    /**
     * Read from the launching extra, defaulting to empty, and compared with the signed-in user id
     * to decide owner mode.
     */
    var targetUserId: String by extraDelegateWithDefault("target_user_id", "")

    private fun initData() {
        viewModel.getCloseFriendInfo(targetUserId, true)
    }

    private fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.titleLayout)
        mBinding.tvManager.visibility = if (isManager()) {
            View.VISIBLE
        } else {
            View.GONE
        }
       with(mBinding.closeMemberRv) {
           this.adapter = this@CloseFriendWallActivity.adapter
           setHasFixedSize(true)
           val layout = GridLayoutManager(this@CloseFriendWallActivity, 3)
           layoutManager = layout

           // 计算列间距（覆盖整行宽度）
           val columnCount = 3
           // Matches the 105dp width that onCreateViewHolder gives every tile.
           val itemWidth = DimensionUtils.dpToPxInt(105)
           val screenWidth = ScreenUtils.getScreenWidth()

           // 总间隙 = 屏幕宽度 - 3 * itemWidth
           val totalSpacing = screenWidth - itemWidth * columnCount
           val spacing = totalSpacing / (columnCount + 1)  // 4 等距

           // 添加自定义 ItemDecoration
           addItemDecoration(
               GridSpacingItemDecoration3(
                   spanCount = columnCount,
                   rowSpacing = DimensionUtils.dpToPxInt(15)
               )
           )
       }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setClickListeners() {
        mBinding.ivBack.setDebouncedClick {
            finish()
        }

        mBinding.tvStrategy.setDebouncedClick {
            strategyUrl?.let {
                AppRouter.navigate(it)
            }
        }
        mBinding.tvManager.setDebouncedClick {
            isManageMode = !isManageMode
            updateManagerButton()
            // A full rebind is needed because the mode lives in this activity and not in the
            // items.
            adapter.notifyDataSetChanged()
        }
    }


    private fun observeData() {
        viewModel.closeFriendLiveData.observe(this) { data ->
            // A reload without a list keeps the tiles already shown.
            if (data.closeFriendList == null && adapter.itemCount > 0) {
                return@observe
            }
            mBinding.tvStrategy.setVisibility(if (data.closeFriendStrategyUrl.isNullOrEmpty().not()) View.VISIBLE else View.GONE)
            strategyUrl = data.closeFriendStrategyUrl
            // For the owner, the shown list is rebuilt from the slot count and may hold invite and
            // unlock items. For visitors, it is the raw friend list and may be null.
            val items = if (isManager()) {
                closeFriendIds =  data.closeFriendList?.map { it.userId.orEmpty() }?.toCollection(ArrayList())
                buildItems(data)
            } else {
                data.closeFriendList
            }
            // The owner never gets the empty state, because even an empty built list goes to the
            // adapter. A visitor whose list is null or empty on the first load sees the empty
            // group instead.
            if (!isManager() && items.isNullOrEmpty()) {
                mBinding.emptyGroup.setVisible()
                mBinding.closeMemberRv.setGone()
            } else {
                mBinding.emptyGroup.setGone()
                mBinding.closeMemberRv.setVisible()
                // deleteRelationText is given to every friend tile at bind time.
                adapter.updateItems(items, data.deleteRelationText)
            }
        }
        // Emits the result of unlockCloseFriendPosition, which is started from an unlock tile.
        viewModel.unlockLiveData.observe(this) { info ->
            if (info.successful()) {
                // A successful unlock requests the wall again, so the grid is rebuilt from fresh
                // data.
                initData()
            } else {
                showRechargeDialog(info)
            }
        }
    }

    private fun updateManagerButton() {
        if (isManageMode) {
            mBinding.tvManager.text = getString(R.string.close_friend_done)
            mBinding.tvManager.background = ResourcesCompat.getDrawable(resources, R.drawable.drawable_circle_pink_radius_18_for_loading, null)
        } else {
            mBinding.tvManager.text = getString(R.string.close_friend_manage_member)
            mBinding.tvManager.background = ResourcesCompat.getDrawable(resources, R.drawable.pink_button_background, null)
        }
    }

    private fun isManager(): Boolean {
        return targetUserId == AccountUtil.getUserIdOrEmpty()
    }

    private fun showRechargeDialog(info: UnlockCloseFriendInfo) {
        // Unlock failed with this code: offer a coin recharge
        if (info.code == 17039) {
            val rechargeDialog = RechargeCoinDialog(this)
            rechargeDialog.setRechargeSourceTag("unlock_close_friend")
            rechargeDialog.showPopupWindow()
        }
    }

    override fun getPageId(): String {
        return "close_friend_wall"
    }

    /**
     * Adapts a mixed list of friend, invite and unlock items. The view type comes from each item's
     * class, and each holder wraps one of three custom tile views at 105x158dp.
     */
    inner class CloseFriendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Null until the first update, which gives an item count of zero.
         */
        private var items: List<CloseFriendDataType>? = null
        private var keyword: String? = null

        private val TYPE_INVITE = 0
        private val TYPE_OLD = 1
        private val TYPE_UNLOCK = 2

        @SuppressLint("NotifyDataSetChanged")
        fun updateItems(newItems: List<CloseFriendDataType>?, da: String?) {
            items = newItems
            keyword = da
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items?.size ?: 0

        /**
         * Anything that is neither a friend item nor an unlock bean, including
         * CloseFriendInviteBean, falls through to the invite type.
         */
        override fun getItemViewType(position: Int): Int {
            val item = items?.get(position)
            return if (item is CloseFriendItemInfo) {
                TYPE_OLD
            } else if (item is CloseFriendUnlockBean) {
                TYPE_UNLOCK
            } else {
                TYPE_INVITE
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items?.get(position) ?: return

            if (getItemViewType(position) == TYPE_OLD) {
                (holder.itemView as CloseFriendItemOldView).bind(item as CloseFriendItemInfo, keyword, isManageMode) {
                    // A change reported by a friend tile reloads the whole wall.
                    initData()
                }
            } else if (getItemViewType(position) == TYPE_UNLOCK) {
                (holder.itemView as CloseFriendUnlockItemView).bind(item as CloseFriendUnlockBean) {
                    // The outcome arrives through unlockLiveData rather than through this
                    // callback.
                    viewModel.unlockCloseFriendPosition()
                }
            } else {
                (holder.itemView as CloseFriendInviteItemView).setData(closeFriendIds)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context

            val itemView = when (viewType) {
                TYPE_OLD -> CloseFriendItemOldView(context)
                TYPE_UNLOCK -> CloseFriendUnlockItemView(context)
                else -> CloseFriendInviteItemView(context)
            }

            val params = RecyclerView.LayoutParams(
                DimensionUtils.dpToPxInt(105),
                DimensionUtils.dpToPxInt(158)
            )
            itemView.layoutParams = params

            // There is no holder state because each tile view binds itself.
            return object : RecyclerView.ViewHolder(itemView) {}
        }
    }

    override fun needTransparent(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFirstLoad = true
        initView()
        setClickListeners()
        observeData()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The first resume directly follows the load in onCreate, while later resumes, such as
        // returning from another screen, refresh the data.
        if (isFirstLoad) {
            isFirstLoad = false  // 重置标记
            return
        }

        initData()
    }

    /**
     * Example: validCount 5 with 3 friends gives 3 friends and 2 invites. Five friends give 5
     * friends and 1 unlock tile. Zero friends with validCount 3 give 3 invites and no unlock tile.
     */
    private fun buildItems(bean: CloseFriendBean): List<CloseFriendDataType> {
        return mutableListOf<CloseFriendDataType>().apply {
            val relationList = bean.closeFriendList
            var relationCount = 0
            relationCount = if (relationList.isNullOrEmpty().not()) {
                relationList?.size ?: 0
            } else {
                0
            }
            if (relationCount > 0) {
                relationList?.let { addAll(it) }
            }

            // When the list is longer than validCount, the difference is negative and repeat adds
            // nothing.
            val padding = bean.validCount - relationCount
            repeat(padding) {
                add(CloseFriendInviteBean())
            }
            // The unlock tile appears only when every slot is taken and there is at least one
            // friend.
            if (relationCount == bean.validCount && relationCount > 0) {
                add(CloseFriendUnlockBean(bean.unLockCoin))
            }
        }
    }
}
