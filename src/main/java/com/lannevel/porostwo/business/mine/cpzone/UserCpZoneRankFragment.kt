/*
 * Shows a couples leaderboard with three tabs: the signed-in user's own standing, a podium for the
 * top three couples and a scrolling list for rank four onward. onViewCreated attaches the tab
 * navigator and list adapter, subscribes to the view model's rankLiveData and then requests the
 * first tab. Each tab click calls selectRankType, which asks the view model to load that board
 * type; the result comes back through the observer, which splits the entries between podium and
 * list. Vertical scrolling of the list posts bottom-bar visibility to appViewModel.
 */
package com.lannevel.porostwo.business.mine.cpzone

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentUserCpZoneRankBinding
import com.lannevel.poros.databinding.ItemCpLoveValueRankBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.NumberFormatUtils
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CpLoveValueRank
import com.lannevel.porostwo.bean.UserCouple
import com.lannevel.porostwo.business.mine.CPLoveValueRankActivity
import com.lannevel.porostwo.business.mine.viewmodel.CpLoveRankViewModel
import com.lannevel.porostwo.utils.UserBadgeUtils as GenderUtils
import com.lannevel.porostwo.utils.NumberFormatUtil
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setDrawableLeft
import com.lannevel.porostwo.widgets.DimensionUtils
import app.media.utils.AppUtils.FunctionObserver
import common.appViewModel
import com.lannevel.base.ext.lazyNone
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import view.pager.ItemChangeListener
import view.pager.PageAdapterBase
import view.pager.PageChangeListener

class UserCpZoneRankFragment : BaseFragment<FragmentUserCpZoneRankBinding>() {

    companion object {
        /**
         * Puts targetId into the fragment arguments under "target_user_id".
         */
        fun newInstance(targetId: String): UserCpZoneRankFragment {
            val fragment = UserCpZoneRankFragment()
            val args = Bundle().apply { putString("target_user_id", targetId) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getPageName(): String = "p_user_cp_zone_rank"

    /**
     * Comes from getActivityViewModel, not built here, and is created lazily on first access.
     */
    private val viewModel: CpLoveRankViewModel by lazyNone {
        getActivityViewModel(CpLoveRankViewModel::class.java)
    }

    private val rankAdapter: RankAdapter by lazyNone { RankAdapter() }

    /**
     * The observer is registered before initData starts the first load, so the first result has a
     * subscriber waiting for it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeRank()
        initData()
        binding.rcvRank.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }

    }

    private fun observeRank() {
        // The observer is tied to the view's lifecycle.
        viewModel.rankLiveData.observe(viewLifecycleOwner, FunctionObserver {
            // A null or empty rank list switches the whole screen to the empty state and returns
            // early, so the podium and list are left untouched.
            if (it.rank.isNullOrEmpty()) {
                showEmpty()
                return@FunctionObserver
            } else {
                binding.tvEmpty.isVisible = false
            }
            showMineRank(it)
            // 前三名从列表中取出单独展示，其余进入列表
            val rank = it.rank?.toMutableList()
            val first = rank?.removeFirstOrNull()
            if (first != null) {
                showFirstCouple(first)
            } else {
                // INVISIBLE rather than GONE keeps the empty podium slot's space in the layout.
                binding.clRankOne.visibility = View.INVISIBLE
            }
            val second = rank?.removeFirstOrNull()
            if (second != null) {
                showSecondCouple(second)
            } else {
                binding.clRankTwo.visibility = View.INVISIBLE
            }
            val third = rank?.removeFirstOrNull()
            if (third != null) {
                showThirdCouple(third)
            } else {
                binding.clRankThird.visibility = View.INVISIBLE
            }

            // With three or fewer entries nothing is left for the list, so it is hidden and a "no
            // more data" message is shown instead.
            if (rank.isNullOrEmpty()) {
                binding.tvEmpty.text = "暂无更多数据～"
                binding.tvEmpty.isVisible = true
                binding.rcvRank.isVisible = false
            } else {
                binding.rcvRank.isVisible = true
                // The list given here is the copy of it.rank after the podium removal, so its size
                // is the count of rank 4 onward.
                rankAdapter.submitRank(rank ?: emptyList(), rank?.size ?: 0, it.rank_size ?: 0)
                // Jumps back to the top so a newly loaded board does not open at the old scroll
                // offset.
                binding.rcvRank.scrollToPosition(0)
            }
        })
    }

    /**
     * Hides the user's own rank, the divider and the podium container as well as the list. The
     * podium container is shown again only by the showFirst, showSecond and showThird methods.
     */
    private fun showEmpty() {
        binding.tvEmpty.text = "暂无数据～"
        binding.tvEmpty.isVisible = true
        binding.rcvRank.isVisible = false
        binding.clMineRank.isVisible = false
        binding.vDivBg.isVisible = false
        binding.clRank.isVisible = false
    }

    private fun showMineRank(rank: CpLoveValueRank) {
        binding.clMineRank.isVisible = true
        binding.vDivBg.isVisible = true
        binding.ivMineAvatar.loadAvatar(AccountUtil.getUserInfo()?.avatar_url)
        // On the board, rank 1 gets a fixed label and every other rank shows the score gap to
        // climb. Off the board, the gap shown is the distance to getting onto it. A null gap shows
        // as 0.
        if (rank.in_rank) {
            binding.tvMineRank.text = rank.my_rank?.toString()
            if (rank.my_rank == 1) {
                binding.tvRankDec.text = "最亲密CP"
            } else {
                val loveValue = formatScore(rank.love_score_gap ?: 0.0)
                SpanUtils.with(binding.tvRankDec)
                    .append("还差")
                    .setVerticalAlign(2)
                    .appendImage(R.drawable.icon_tu_dian)
                    .append(loveValue)
                    .append("提升名次")
                    .create()
            }
        } else {
            val loveValue = formatScore(rank.love_score_gap ?: 0.0)
            binding.tvMineRank.text = "暂未上榜"
            SpanUtils.with(binding.tvRankDec)
                .append("距离上榜差")
                .setVerticalAlign(2)
                .appendImage(R.drawable.icon_tu_dian)
                .append(loveValue)
                .create()
        }

    }

    /**
     * Values below 10000, including negative ones, use the one-decimal pattern, and a null result
     * becomes an empty string. Larger values are truncated to Int, so 12345.9 becomes 12345, and
     * then go to formatUnreadCount with false.
     */
    private fun formatScore(value: Double): String {
        if (value < 10000) {
            return NumberFormatUtil.formatNumber(value, NumberFormatUtil.ONE_DECIMAL_PATTERN) ?: ""
        }
        return NumberFormatUtils.formatUnreadCount(value.toInt(), false).toString()
    }

    /**
     * Sets clRank visible because showEmpty may have hidden it on an earlier result. A null
     * love_score is shown as 0.
     */
    private fun showFirstCouple(couple: UserCouple) {
        binding.clRank.isVisible = true
        binding.clRankOne.visibility = View.VISIBLE
        binding.ivLeftHeadOne.loadAvatar(couple.male_avatar_url)
        binding.ivRightHeadOne.loadAvatar(couple.female_avatar_url)
        binding.tvLeftNameOne.setDrawableLeft(GenderUtils.genderIconRes(couple.maleGender))
        binding.tvLeftNameOne.text = couple.male_nick_name
        binding.tvRightNameOne.setDrawableLeft(GenderUtils.genderIconRes(couple.femaleGender))
        binding.tvRightNameOne.text = couple.female_nick_name
        binding.tvLoveValueOne.text = formatScore(couple.love_score ?: 0.0)
    }

    /**
     * Same steps as showFirstCouple, applied to the second podium slot's views.
     */
    private fun showSecondCouple(couple: UserCouple) {
        binding.clRank.isVisible = true
        binding.clRankTwo.visibility = View.VISIBLE
        binding.ivLeftHeadTwo.loadAvatar(couple.male_avatar_url)
        binding.ivRightHeadTwo.loadAvatar(couple.female_avatar_url)
        binding.tvLeftNameTwo.setDrawableLeft(GenderUtils.genderIconRes(couple.maleGender))
        binding.tvLeftNameTwo.text = couple.male_nick_name
        binding.tvRightNameTwo.setDrawableLeft(GenderUtils.genderIconRes(couple.femaleGender))
        binding.tvRightNameTwo.text = couple.female_nick_name
        binding.tvLoveValueTwo.text = formatScore(couple.love_score ?: 0.0)
    }

    /**
     * Same steps as showFirstCouple, applied to the third podium slot's views.
     */
    private fun showThirdCouple(couple: UserCouple) {
        binding.clRank.isVisible = true
        binding.clRankThird.visibility = View.VISIBLE
        binding.ivLeftHeadThird.loadAvatar(couple.male_avatar_url)
        binding.ivRightHeadThird.loadAvatar(couple.female_avatar_url)
        binding.tvLeftNameThird.setDrawableLeft(GenderUtils.genderIconRes(couple.maleGender))
        binding.tvLeftNameThird.text = couple.male_nick_name
        binding.tvRightNameThird.setDrawableLeft(GenderUtils.genderIconRes(couple.femaleGender))
        binding.tvRightNameThird.text = couple.female_nick_name
        binding.tvLoveValueThird.text = formatScore(couple.love_score ?: 0.0)
    }

    private fun initViews() {
        initTabs()
        binding.rcvRank.adapter = rankAdapter
    }

    /**
     * Adjust mode spreads the tab titles across the full navigator width.
     */
    private fun initTabs() {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = TabAdapter()
        binding.magicIndicatorTab.navigator = commonNavigator
    }

    private fun initData() {
        selectRankType(0)
    }

    /**
     * Position 0 maps to "family", 1 to "union", and any other position to "all". The exposure
     * report gets the raw position after the load request is made.
     */
    private fun selectRankType(position: Int) {
        when (position) {
            0 -> {
                viewModel.loadLoveRank("family")
            }

            1 -> {
                viewModel.loadLoveRank("union")
            }

            else -> {
                viewModel.loadLoveRank("all")
            }
        }
        CPLoveValueRankActivity.RankLeaderboardStats.reportExposure(position)
    }

    private fun onScrollChanged(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // A positive distance means the content moved up as the user scrolled down. Only moves
        // larger than the touch slop count; with a slop of 8, a distance of 10 hides the tab bar,
        // -10 shows it, and 5 posts nothing.
        val distance = scrollY - oldScrollY
        if (distance > ViewConfiguration.get(requireContext()).scaledTouchSlop) {
            // 下滑动隐藏BottomView
            appViewModel.tabVisibleEvent.postValue(false)
        }
        if (distance < -ViewConfiguration.get(requireContext()).scaledTouchSlop) {
            // 上滑动显示BottomView
            appViewModel.tabVisibleEvent.postValue(true)
        }

    }

    /**
     * Supplies the titles and the underline indicator to the CommonNavigator. getCount is the size
     * of titles, so positions 0 to 2 line up with the three cases in selectRankType.
     */
    inner class TabAdapter : PageAdapterBase() {
        private val titles = listOf("家族", "联盟", "总榜")
        override fun getCount(): Int {
            return titles.size
        }

        /**
         * Draws a fixed 14dp by 4dp rounded line under the selected title, not one sized to the
         * text.
         */
        override fun getPageInfo(context: Context): PageChangeListener? {
            val indicator = LinePagerIndicator(context)
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineHeight = DimensionUtils.dpToPx(4f).toFloat()
            indicator.lineWidth = DimensionUtils.dpToPx(14f).toFloat()
            indicator.roundRadius = DimensionUtils.dpToPx(2f).toFloat()
            indicator.setColors(Color.parseColor("#FF40C0"))
            return indicator
        }

        /**
         * Clicks are debounced, so rapid taps do not start several loads in a row.
         */
        override fun createPage(context: Context, position: Int): ItemChangeListener? {
            val title = SimplePagerTitleView(context)
            title.text = titles[position]
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            title.setNormalColor(Color.parseColor("#361850"))
            title.setSelectedColor(Color.parseColor("#FF40C0"))
            title.setDebouncedClick {
                onTabSelected(position, it)
            }
            return title
        }

        private fun onTabSelected(position: Int, it: SimplePagerTitleView) {
            // No pager is bound to the indicator here, so the selection and a zero scroll offset
            // are pushed to it by hand before the matching board loads.
            binding.magicIndicatorTab.onPageSelected(position)
            binding.magicIndicatorTab.onPageScrolled(position, 0f, 0)
            selectRankType(position)
        }
    }

    inner class RankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Holds the server's rank_size so the footer row can quote how many couples are counted.
         */
        private var rankLimit = 0
        private val couples = mutableListOf<UserCouple>()
        /**
         * Replaces the contents with list. maxRank is the number of couples after the podium and
         * total is the board-wide count.
         */
        fun submitRank(list: List<UserCouple>, maxRank: Int, total: Int) {
            couples.clear()
            couples.addAll(list)
            rankLimit = total
            // 是否到底部
            if (maxRank > 0 && total > 1 && maxRank == total - 3) {
                couples.add(UserCouple().apply {
                    is_bottom = true
                })
            }
            // Refreshes the whole list, since every entry and the footer may have changed.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return couples.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return CoupleViewHolder(parent.context)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CoupleViewHolder) {
                val couple = couples[position]
                holder.bindCouple(couple, position)
            }
        }

        /**
         * The item is inflated without a parent, so init gives it match-parent width layout
         * params, which the RecyclerView needs to size it.
         */
        inner class CoupleViewHolder(
            context: Context, private val binding: ItemCpLoveValueRankBinding = ItemCpLoveValueRankBinding.inflate(
                LayoutInflater.from(context)
            )
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            @SuppressLint("SetTextI18n")
            fun bindCouple(userCouple: UserCouple, position: Int) {
                // The footer is a placeholder couple with is_bottom set. Its row hides every
                // couple view and shows only the text about how many couples are counted.
                if (userCouple.is_bottom) {
                    binding.tvFemaleName.isVisible = false
                    binding.tvLoveValue.isVisible = false
                    binding.tvMaleName.isVisible = false
                    binding.tvRank.isVisible = false
                    binding.ivRank.isVisible = false
                    binding.ivMaleAvatar.isVisible = false
                    binding.ivFemaleAvatar.isVisible = false
                    binding.tvBottom.isVisible = true
                    binding.tvBottom.text = "只统计前${rankLimit}对cp排名～"
                    return
                } else {
                    // Holders are recycled between footer and couple rows, so this branch must
                    // turn every view back on and hide the footer text.
                    binding.tvBottom.isVisible = false
                    binding.ivFemaleAvatar.isVisible = true
                    binding.ivMaleAvatar.isVisible = true
                    binding.tvFemaleName.isVisible = true
                    binding.tvLoveValue.isVisible = true
                    binding.tvMaleName.isVisible = true
                    binding.ivRank.isVisible = false
                    binding.tvRank.isVisible = true
                    // The podium takes ranks 1 to 3, so adapter position 0 shows rank 4.
                    binding.tvRank.text = (position + 4).toString()
                    binding.ivMaleAvatar.loadAvatar(userCouple.male_avatar_url)
                    binding.ivFemaleAvatar.loadAvatar(userCouple.female_avatar_url)
                    binding.tvMaleName.setDrawableLeft(GenderUtils.genderIconRes(userCouple.maleGender))
                    binding.tvMaleName.text = userCouple.male_nick_name
                    binding.tvFemaleName.setDrawableLeft(GenderUtils.genderIconRes(userCouple.femaleGender))
                    binding.tvFemaleName.text = userCouple.female_nick_name
                    // 亲密值
                    binding.tvLoveValue.text = formatScore(userCouple.love_score ?: 0.0)
                }
            }
        }
    }
}
