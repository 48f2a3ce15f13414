/*
 * Shows a couple ranking page with three tabs; each tab requests one scope from the view model,
 * whose single LiveData drives the whole screen. Each result fills a header with the current
 * user's standing, three podium slots for the first three couples, and a RecyclerView for the
 * rest. The podium takes its couples off a copy of the list, so the adapter only ever receives
 * rank 4 onward. A tab tap moves the indicator by hand, reloads data and reports an exposure
 * event. Love scores are formatted the same way everywhere through formatLoveScore.
 */
package com.lannevel.porostwo.business.mine

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCpValueRankBinding
import com.lannevel.poros.databinding.ItemCpLoveValueRankBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.NumberFormatUtils as CountFormatUtils
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CpLoveValueRank
import com.lannevel.porostwo.bean.UserCouple
import com.lannevel.porostwo.business.mine.viewmodel.CpLoveRankViewModel as CPLoveValueRankViewModel
import com.lannevel.porostwo.utils.UserBadgeUtils as GenderUtils
import com.lannevel.porostwo.utils.NumberFormatUtil
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setDrawableLeft
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener

import com.lannevel.base.ext.lazyNone

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

@Router(path = "/poros/cp_love_value_rank")
class CPLoveValueRankActivity : BaseActivity<ActivityCpValueRankBinding>() {

    private val viewModel by lazyNone {
        getActivityViewModel(CPLoveValueRankViewModel::class.java)
    }

    override fun getPageId(): String = "page_cp_love_value_rank"

    override fun needTransparent(): Boolean = true

    /**
     * The views are set up first so that the adapter is attached before any data arrives, and the
     * observer is registered before the first load is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeRank()
        initData()
    }

    private fun initView() {
        // The top margin equals the status bar height, which keeps the title bar below the status
        // bar on this transparent page.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.clTitle)
        mBinding.ivLeft.setClickListener {
            finish()
        }
        initMagicIndicator()
        mBinding.rcvRank.adapter = adapter
    }

    private fun initData() {
        loadTab(0)
    }

    /**
     * Tab indexes 0, 1 and 2 match the order of RankTabAdapter's titles; any other index falls
     * back to the "all" scope.
     */
    private fun loadTab(index: Int) {
        when (index) {
            0 -> viewModel.loadLoveRank("family")
            1 -> viewModel.loadLoveRank("union")
            else -> viewModel.loadLoveRank("all")
        }
        // Exposure is reported on every load, so each tap counts again, even a tap on the tab
        // already selected.
        RankLeaderboardStats.reportExposure(index)
    }

    private fun initMagicIndicator() {
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the three titles across the width of the indicator instead of
        // letting them scroll.
        navigator.isAdjustMode = true
        navigator.setAdapter(RankTabAdapter())
        mBinding.magicIndicatorTab.setNavigator(navigator)
    }

    private fun observeRank() {
        viewModel.rankLiveData.observe(this, Observer {
            // A null or empty ranking clears the whole page, including the user's own header row,
            // and skips all of the binding below.
            if (it.rank.isNullOrEmpty()) {
                showEmptyState()
                return@Observer
            }
            // Each new result starts by hiding the empty text, because an earlier tab may have
            // left it showing.
            mBinding.tvEmpty.isVisible = false
            bindMineRank(it)
            // A copy is taken so that the list held by the view model keeps all its couples
            val couples = it.rank?.toMutableList()
            // The top three couples are taken off the copy; what remains starts at rank 4
            if (couples.isNullOrEmpty()) {
                mBinding.clRankOne.visibility = View.INVISIBLE
            } else {
                // removeFirstOrNull takes items out of couples itself, so these three blocks must
                // run in this order: each takes the next couple, and after the third only rank 4
                // and below are left for the list.
                couples?.removeFirstOrNull()?.let(::bindFirstRank)
                    ?: run { mBinding.clRankOne.visibility = View.INVISIBLE }
            }
            if (couples.isNullOrEmpty()) {
                mBinding.clRankTwo.visibility = View.INVISIBLE
            } else {
                couples?.removeFirstOrNull()?.let(::bindSecondRank)
                    ?: run { mBinding.clRankTwo.visibility = View.INVISIBLE }
            }
            if (couples.isNullOrEmpty()) {
                mBinding.clRankThird.visibility = View.INVISIBLE
            } else {
                couples?.removeFirstOrNull()?.let(::bindThirdRank)
                    ?: run { mBinding.clRankThird.visibility = View.INVISIBLE }
            }
            if (couples.isNullOrEmpty()) {
                // With three couples or fewer, nothing remains after the podium. The podium still
                // shows while the list is swapped for a "no more data" message.
                mBinding.tvEmpty.text = "暂无更多数据～"
                mBinding.tvEmpty.isVisible = true
                mBinding.rcvRank.isVisible = false
            } else {
                mBinding.rcvRank.isVisible = true
                val rankList = couples ?: emptyList()
                // Example: rank_size 50 and 50 couples returned leave 47 here, which meets the
                // footer rule in updateList. The list is scrolled back to the top so that
                // switching tabs does not keep the old scroll position.
                adapter.updateList(rankList, couples?.size ?: 0, it.rank_size ?: 0)
                mBinding.rcvRank.scrollToPosition(0)
            }
        })
    }

    /**
     * The three bind methods differ only in their target views. Each sets its slot back to
     * VISIBLE, undoing INVISIBLE left by an earlier short or empty result. A null love_score is
     * shown as the formatted value of 0.0.
     */
    private fun bindFirstRank(couple: UserCouple) {
        mBinding.apply {
            clRankOne.visibility = View.VISIBLE
            ivLeftHeadOne.loadAvatar(couple.male_avatar_url)
            ivRightHeadOne.loadAvatar(couple.female_avatar_url)
            tvLeftNameOne.setDrawableLeft(GenderUtils.genderIconRes(couple.maleGender))
            tvLeftNameOne.text = couple.male_nick_name
            tvRightNameOne.setDrawableLeft(GenderUtils.genderIconRes(couple.femaleGender))
            tvRightNameOne.text = couple.female_nick_name
            tvLoveValueOne.text = formatLoveScore(couple.love_score ?: 0.0)
        }
    }

    private fun bindSecondRank(couple: UserCouple) {
        mBinding.apply {
            clRankTwo.visibility = View.VISIBLE
            ivLeftHeadTwo.loadAvatar(couple.male_avatar_url)
            ivRightHeadTwo.loadAvatar(couple.female_avatar_url)
            tvLeftNameTwo.setDrawableLeft(GenderUtils.genderIconRes(couple.maleGender))
            tvLeftNameTwo.text = couple.male_nick_name
            tvRightNameTwo.setDrawableLeft(GenderUtils.genderIconRes(couple.femaleGender))
            tvRightNameTwo.text = couple.female_nick_name
            tvLoveValueTwo.text = formatLoveScore(couple.love_score ?: 0.0)
        }
    }

    private fun bindThirdRank(couple: UserCouple) {
        mBinding.apply {
            clRankThird.visibility = View.VISIBLE
            ivLeftHeadThird.loadAvatar(couple.male_avatar_url)
            ivRightHeadThird.loadAvatar(couple.female_avatar_url)
            tvLeftNameThird.setDrawableLeft(GenderUtils.genderIconRes(couple.maleGender))
            tvLeftNameThird.text = couple.male_nick_name
            tvRightNameThird.setDrawableLeft(GenderUtils.genderIconRes(couple.femaleGender))
            tvRightNameThird.text = couple.female_nick_name
            tvLoveValueThird.text = formatLoveScore(couple.love_score ?: 0.0)
        }
    }

    /**
     * INVISIBLE keeps the podium's space in the layout, while the header and divider are removed
     * entirely.
     */
    private fun showEmptyState() {
        mBinding.tvEmpty.text = "暂无数据～"
        mBinding.tvEmpty.isVisible = true
        mBinding.rcvRank.isVisible = false
        mBinding.clMineRank.isVisible = false
        mBinding.vDivBg.isVisible = false
        mBinding.clRankOne.isVisible = false
        mBinding.clRankOne.visibility = View.INVISIBLE
        mBinding.clRankTwo.visibility = View.INVISIBLE
        mBinding.clRankThird.visibility = View.INVISIBLE
    }

    /**
     * The header is made visible again here because showEmptyState hides it for empty results.
     */
    private fun bindMineRank(rank: CpLoveValueRank) {
        mBinding.apply {
            clMineRank.isVisible = true
            vDivBg.isVisible = true
            ivMineAvatar.loadAvatar(AccountUtil.getUserInfo()?.avatar_url)
            val inRank = rank.in_rank
            // A user in the ranking sees their rank. Rank 1 gets a fixed label, and any other rank
            // sees the score gap to the next place. A user outside the ranking sees a fixed text
            // and the gap to entering it. A null gap is formatted as 0.0.
            if (inRank) {
                tvMineRank.text = rank.my_rank?.toString()
                if (rank.my_rank == 1) {
                    tvRankDec.text = "最亲密CP"
                } else {
                    val loveScoreDiff = formatLoveScore(rank.love_score_gap ?: 0.0)
                    SpanUtils.with(tvRankDec).append("还差").appendSpace(2).appendImage(R.drawable.icon_tiger_value)
                        .append(loveScoreDiff)
                        .append("提升名次")
                        .create()
                }
            } else {
                val loveScoreDiff = formatLoveScore(rank.love_score_gap ?: 0.0)
                tvMineRank.text = "暂未上榜"
                SpanUtils.with(tvRankDec).append("距离上榜差").appendSpace(2).appendImage(R.drawable.icon_tiger_value)
                    .append(loveScoreDiff)
                    .create()
            }
        }
    }

    /**
     * Used in initView during onCreate. The delegate postpones creating the inner adapter until
     * that first access.
     */
    private val adapter by lazyNone {
        RankAdapter()
    }

    inner class RankTabAdapter : CommonNavigatorAdapter() {
        private val titles = listOf("家族", "联盟", "总榜")

        override fun getCount(): Int = titles.size

        override fun getIndicator(ctx: Context): IPagerIndicator {
            val line = LinePagerIndicator(ctx)
            line.mode = LinePagerIndicator.MODE_EXACTLY
            line.lineHeight = DimensionUtils.dpToPx(4f)
            line.lineWidth = DimensionUtils.dpToPx(14f)
            line.roundRadius = DimensionUtils.dpToPx(2f)
            // The indicator line uses a single white color, whichever tab is selected.
            line.setColors(ColorUtils.getColor(com.lannevel.im.kit.R.color.white))
            return line
        }

        override fun getTitleView(ctx: Context, index: Int): IPagerTitleView {
            val title = SimplePagerTitleView(ctx)
            title.text = titles[index]
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            title.normalColor = Color.parseColor("#80FFFFFF")
            title.selectedColor = Color.WHITE
            // No ViewPager drives this indicator, so a tap must call onPageSelected and then
            // onPageScrolled with a zero offset. That moves the selection and the line to the
            // tapped title before the data for that tab is loaded.
            title.setDebouncedClick {
                mBinding.magicIndicatorTab.onPageSelected(index)
                mBinding.magicIndicatorTab.onPageScrolled(index, 0f, 0)
                loadTab(index)
            }
            return title
        }
    }

    inner class RankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * items holds only couples from rank 4 on, plus an optional footer entry. rankSize is kept
         * for the footer text.
         */
        private val items = mutableListOf<UserCouple>()
        private var rankSize: Int = 0

        /**
         * The list is replaced, never merged, and notifyDataSetChanged redraws every row. The
         * footer is added only when exactly rankSize minus 3 couples came through. If fewer
         * couples are returned, or rank_size is missing (passed as 0) or 1, the footer is left
         * out.
         */
        fun updateList(list: List<UserCouple>, listSize: Int, rankSize: Int) {
            items.clear()
            items.addAll(list)
            this.rankSize = rankSize
            // Footer row telling how many couples the ranking counts
            if (listSize > 0 && rankSize > 1 && listSize == rankSize - 3) {
                items.add(UserCouple().apply { this.is_bottom = true })
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only creates RankItemViewHolder, so this cast is expected to
            // succeed for every row.
            val item = holder as? RankItemViewHolder ?: return
            item.bind(items[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return RankItemViewHolder(parent.context)
        }

        inner class RankItemViewHolder(
            context: Context,
            private val itemBinding: ItemCpLoveValueRankBinding = ItemCpLoveValueRankBinding.inflate(
                LayoutInflater.from(context)
            )
        ) : RecyclerView.ViewHolder(itemBinding.root) {
            init {
                // The item is inflated without a parent and so has no layout params; these set
                // full width (-1, MATCH_PARENT) and wrapped height (-2, WRAP_CONTENT).
                itemBinding.root.layoutParams = RecyclerView.LayoutParams(-1, -2)
            }

            @SuppressLint("SetTextI18n")
            fun bind(userinfo: UserCouple, index: Int) {
                itemBinding.apply {
                    if (userinfo.is_bottom) {
                        ivFemaleAvatar.isVisible = false
                        ivMaleAvatar.isVisible = false
                        tvFemaleName.isVisible = false
                        tvLoveValue.isVisible = false
                        tvMaleName.isVisible = false
                        tvRank.isVisible = false
                        ivRank.isVisible = false
                        tvBottom.isVisible = true
                        // rankSize is the adapter's value from the last updateList call, and it is
                        // shared by every row.
                        tvBottom.text = "只统计前${rankSize}对cp排名～"
                    } else {
                        tvBottom.isVisible = false
                        ivFemaleAvatar.isVisible = true
                        ivMaleAvatar.isVisible = true
                        tvFemaleName.isVisible = true
                        tvLoveValue.isVisible = true
                        tvMaleName.isVisible = true
                        // The rank image stays hidden in both branches; rows show the rank only as
                        // text.
                        ivRank.isVisible = false
                        tvRank.isVisible = true
                        // The first three couples are shown above the list
                        tvRank.text = (index + 4).toString()
                        itemBinding.ivMaleAvatar.loadAvatar(userinfo.male_avatar_url)
                        itemBinding.ivFemaleAvatar.loadAvatar(userinfo.female_avatar_url)
                        itemBinding.tvMaleName.setDrawableLeft(GenderUtils.genderIconRes(userinfo.maleGender))
                        itemBinding.tvMaleName.text = userinfo.male_nick_name
                        itemBinding.tvFemaleName.setDrawableLeft(GenderUtils.genderIconRes(userinfo.femaleGender))
                        itemBinding.tvFemaleName.text = userinfo.female_nick_name
                        tvLoveValue.text = formatLoveScore(userinfo.love_score ?: 0.0)
                    }
                }
            }
        }
    }

    object RankLeaderboardStats {
        private const val EVENT = "b_cp_space_leaderboard_exposure"
        private const val PARAM_PAGE = "exposure_page"

        fun reportExposure(index: Int) {
            // Tab indexes map to fixed page codes for the event. An index outside 0 to 2 still
            // sends an event, carrying an empty value.
            val page = when (index) {
                0 -> "2"
                1 -> "1"
                2 -> "3"
                else -> ""
            }
            StatisticsUtils.trackEvent(EVENT, mapOf(PARAM_PAGE to page))
        }
    }

    /**
     * Values below 10000 get one decimal, and a null result from the formatter becomes an empty
     * string. Larger values are cut to an Int before compact formatting, for example 12345.9 is
     * passed on as 12345.
     */
    private fun formatLoveScore(value: Double): String {
        return if (value < 10000) {
            NumberFormatUtil.formatNumber(value, NumberFormatUtil.ONE_DECIMAL_PATTERN) ?: ""
        } else {
            CountFormatUtils.formatUnreadCount(value.toInt(), false).toString()
        }
    }
}
