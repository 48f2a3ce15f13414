/*
 * Shows the user's wealth level. onCreate sets up the views, clicks and a LiveData observer, then
 * asks UserInfoSettingViewModel to load the data, and each later onResume asks again. The observer
 * keeps the latest successful result in `info` and fills the avatar, level, progress bar, upgrade
 * text and reward counts. It hands the reward list to PrivilegeAdapter, which draws each reward as
 * an ItemWealthPrivilegeView in a three-column grid. The description icon opens a tips view over a
 * layer, and tapping the layer hides both.
 */
package com.lannevel.porostwo.business.user

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityWealthLevelBinding
import com.lannevel.poros.entity.WealthLevelInfo
import com.lannevel.poros.entity.WealthLevelRewardItemInfo
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.user.view.ItemWealthPrivilegeView
import com.lannevel.porostwo.business.user.viewmodel.UserInfoSettingViewModel
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3

@Router(path = "/poros/wealth_level")
class WealthLevelActivity : BaseActivity<ActivityWealthLevelBinding>() {

    private val privilegeAdapter: PrivilegeAdapter by lazy { PrivilegeAdapter() }
    private var info: WealthLevelInfo? = null
    private val userInfoViewModel by lazy {
        getActivityViewModel(UserInfoSettingViewModel::class.java)
    }
    /**
     * Set in onCreate so that the onResume which follows creation does not send a second request
     * right after the one initData sent.
     */
    private var skipNextResume = false

    override fun isLightMode() = true

    override fun needTransparent() = true

    override fun getPageId(): String = "WealthLevelActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        skipNextResume = true
        initView()
        bindClickListeners()
        // The observer is attached before initData starts the first request.
        observeData()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        initData()
    }

    private fun bindClickListeners() {
        mBinding.ivDesc.setDebouncedClick() {
            // `info` stays null until a successful result arrives, and desc may be null, so in
            // either case the tap does nothing.
            info?.desc?.let {
                showTips(it)
            }
        }
        mBinding.ivBack.setDebouncedClick() {
            finish()
        }
        mBinding.layerView.setDebouncedClick() {
            mBinding.tipsView.setGone()
            mBinding.layerView.setGone()
        }
    }

    private fun observeData() {
        userInfoViewModel.wealthLevelLiveData.observe(this) {
            // A failed result only hides the description icon. `info` and the values already shown
            // stay as they were.
            if (it.successful()) {
                val info = it
                this.info = info
                mBinding.ivDesc.setVisible()
                mBinding.avatar.loadImage(info.userInfo?.avatarUrl)
                mBinding.tvLevel.text = info.userInfo?.userLevel
                val progressInfo = info.progressInfo
                if (progressInfo != null) {
                    // Integer percentage. For example, current 30 and total 120 give 3000 / 120 =
                    // 25. A zero or negative current or total gives 0.
                    val progress = if (progressInfo.current > 0 && progressInfo.total > 0) {
                        progressInfo.current * 100 / progressInfo.total
                    } else {
                        0L
                    }
                    mBinding.progressView.setProgress(progress.toInt())
                    mBinding.tvUpgradeTips.text = HtmlUtils.toSpanned(progressInfo.text)
                }
                // Without rewardsInfo, the counts and the grid keep what they showed before.
                info.rewardsInfo?.let {
                    mBinding.tvTotalCount.text = getString(R.string.wealth_privilege_total, it.total)
                    mBinding.tvAlreadyGet.text = getString(R.string.wealth_privilege_alred_get, it.accomplished)
                    privilegeAdapter.setRewardItems(it.items)
                }
            } else {
                mBinding.ivDesc.setGone()
            }
        }
    }

    private fun showTips(s: String) {
        mBinding.tipsView.setVisible()
        mBinding.layerView.setVisible()
        mBinding.tipsView.setContent(s)
    }

    private fun initData() {
        userInfoViewModel.getWealthLevelInfo()
    }

    private fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.header)
        mBinding.header.background = ColorDrawable(Color.TRANSPARENT)

        mBinding.rvPrivilege.adapter = privilegeAdapter
        mBinding.rvPrivilege.setHasFixedSize(true)
        // The three spans match the three-item width math below.
        mBinding.rvPrivilege.layoutManager = GridLayoutManager(this, 3)

        //间距
        val padding = DimensionUtils.dpToPxInt(24)
        //屏幕宽度
        val width = ScreenUtils.getScreenWidth()
        //item的 宽度
        val itemWidth = DimensionUtils.dpToPxInt(90)
        //三个item,然后 4边的间距
        val  divider = width - 3 * itemWidth
        // The screen width left over after three 90dp items is split over four gaps: two edges and
        // two between items. For example, at density 3 a 1080px screen gives (1080 - 3 * 270) / 4
        // = 67px.
        val spacing = divider / 4
        mBinding.rvPrivilege.addItemDecoration(
            GridSpacingItemDecoration3(3, padding, spacing, hasHeadTailSpacing = true)
        )
    }

    class PrivilegeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Null until the first setRewardItems call. Each call replaces the whole list.
         */
        private var rewardItems: List<WealthLevelRewardItemInfo>? = null

        @SuppressLint("NotifyDataSetChanged")
        fun setRewardItems(list: List<WealthLevelRewardItemInfo>?) {
            rewardItems = list
            // The new list is not compared with the old one, so the whole grid is rebound.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            // A null list and an empty list both give zero items.
            return if (rewardItems != null && rewardItems!!.isNotEmpty()) rewardItems!!.size else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemWealthPrivilegeView = ItemWealthPrivilegeView(parent.context)
            //item的 宽度
            val itemWidth = DimensionUtils.dpToPxInt(90)
            // This 90dp width must match itemWidth in initView, because the grid spacing there is
            // calculated from it.
            itemWealthPrivilegeView.layoutParams =
                RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            return PrivilegeViewHolder(itemWealthPrivilegeView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder creates only ItemWealthPrivilegeView
            // items.
            val itemWealthPrivilegeView = holder.itemView as ItemWealthPrivilegeView
            // rewardItems can only be null when getItemCount is 0, so binding does not reach this
            // point with a null list.
            val wealthLevelRewardItemInfo = rewardItems?.get(position)
            if (wealthLevelRewardItemInfo != null) {
                itemWealthPrivilegeView.setData(wealthLevelRewardItemInfo)
            }
        }

        class PrivilegeViewHolder(view: ItemWealthPrivilegeView) : RecyclerView.ViewHolder(view)
    }
}
