/*
 * Shows a game competition's details and the user's own stats, and lets the user start a
 * competition match. onCreate reads the Competition passed in the intent, binds it straight away,
 * then fetches the user's stats through the view model. A successful response replaces the
 * competition and the header is bound again. Ranking tabs are then built once, from scope and
 * scopeTitle, each hosting a GameCompetitionTopFragment. The user's own rank row is filled from
 * whichever fragment is shown, either when a tab is selected or when showRankingByType is called.
 */
package com.lannevel.porostwo.business.main.gamecompetition

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.didi.drouter.annotation.Router
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityGameCompetitionInfoBinding
import com.lannevel.poros.databinding.ItemGameCompetitionRankBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.Competition
import com.lannevel.porostwo.bean.GameCompetitionUserStatsInfo
import com.lannevel.porostwo.bean.RankingInfo
import com.lannevel.porostwo.business.match.bean.GameMatchParams
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import com.lannevel.porostwo.utils.loadTransformedAll
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter

/** 赛事信息页（展示用户自己的赛事统计） */
@Router(path = "/poros/game_competition_info")
class GameCompetitionInfoActivity :
    BaseActivity<ActivityGameCompetitionInfoBinding>() {

    override fun getPageId(): String = "page_game_competition_info"
    override fun needTransparent(): Boolean = true

    /**
     * Starts as the intent extra and is replaced by each successful stats response; every read
     * goes through ?., so a null value just leaves those views unfilled.
     */
    private var competition: Competition? = null
    private val viewModel: GameCompetitionViewModel by lazy {
        getActivityViewModel(GameCompetitionViewModel::class.java)
    }

    /**
     * Stays null until the first successful fetch, so the first bindCompetition call shows empty
     * progress text.
     */
    private var userStats: GameCompetitionUserStatsInfo? = null
    /**
     * fragments and tabTitles are parallel lists indexed by tab position, filled only in
     * showTableResult.
     */
    private val fragments = mutableListOf<GameCompetitionTopFragment>()
    private val tabTitles = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        competition = intent?.getSerializableExtra("gameCompetitionInfo") as Competition

        initView()
        loadData()
    }

    private fun initView() {
        // The page is drawn under the status bar (needTransparent is true), so the back button is
        // pushed down by the bar's height.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivBack)
        mBinding.ivBack.setOnClickListener { finish() }

        bindCompetition()

        mBinding.btnMatch.setClickListener {
            // displayType 4 is treated as ended: bindCompetition shows the game-over image, and a
            // click here only shows a toast.
            if (competition?.displayType == 4) {
                ToastUtils.showShort("比赛已结束")
                return@setClickListener
            }
            EventReporter.reportEventWithUser(
                "b_click_competition_to_match",
                hashMapOf(
                    "compet_id" to competition?.competId.toString(),
                    "compet_name" to competition?.competName.toString()
                )
            )
            // The match callback closes this page when it reports matchEnd as true.
            AppRouter.startGameMatch(GameMatchParams(
                gameType = competition?.gameType,
                gameName = competition?.competName
            ).apply {
                isGameCompetition = true
                competitionId = competition?.competId
                competitionGameName = competition?.competName
            }) { matchEnd ->
                if (matchEnd) finish()
            }
        }
    }

    private fun loadData() {
        // Loading is hidden on any response; an unsuccessful one leaves the intent's competition
        // and the current views as they were.
        showLoading()
        viewModel.fetchUserStats(competition?.competId) {
            hideLoading()

            if (!it.successful()) return@fetchUserStats

            userStats = it
            competition = it.competition

            // Binding again shows the progress values that userStats now holds and the competition
            // data from the response.
            bindCompetition()

            showTableResult(it)
        }
    }

    /**
     * 绑定比赛状态信息
     */
    @SuppressLint("SetTextI18n")
    private fun bindCompetition() {
        // The rank row is hidden on every bind and is shown again only through showMyRank.
        mBinding.myRankItem.root.setGone()

        competition?.apply {
            mBinding.ivGameIcon.loadTransformedAll(this.gameIcon, GranularRoundedCorners(
                DensityUtils.dpToPxInt(16).toFloat(),
                DensityUtils.dpToPxInt(16).toFloat(),
                DensityUtils.dpToPxInt(16).toFloat(),
                DensityUtils.dpToPxInt(16).toFloat()
            ))
            mBinding.tvGameTitle.text = this.competName
            // For example, startDate "05.01" with a null endDate gives "05.01-".
            mBinding.tvDate.text = "${this.startDate ?: ""}-${this.endDate ?: ""}"
            mBinding.tvTime.text = "${this.startTime ?: ""}-${this.endTime ?: ""}"

            mBinding.rvParticipants.setAvatars(this.inRoomUsers ?: emptyList(), 4)
            mBinding.tvParticipantsCount.text = "${this.participantUv ?: 0}人已参与"

            // For example, todayPlays 2 and dailyCap 5 show "2" and "/5".
            mBinding.progressNow.text = "${userStats?.todayPlays ?: ""}"
            mBinding.progressAll.text = "/${userStats?.dailyCap ?: ""}"

            if (this.displayType != 4) {
                mBinding.btnMatch.setImageResource(R.drawable.chat_match_ic)
            } else {
                mBinding.btnMatch.setImageResource(R.drawable.text_game_over)
            }
        }
    }

    /**
     * 展示排行榜结果
     */
    private fun showTableResult(stats: GameCompetitionUserStatsInfo) {
        // The title is updated on every successful fetch, while the tabs below are built only on
        // the first one.
        mBinding.tvTableResult.text = stats.tableResultTitle

        // 已初始化过则不再重复创建
        if (mBinding.viewPager.adapter != null) return

        // 初始化 ViewPager2 + TabLayout
        if (stats.scope?.size != stats.scopeTitle?.size) return

        // Reached only once and only when scope and scopeTitle have the same size, so titles line
        // up with fragments by index.
        fragments.clear()
        tabTitles.clear()

        // One fragment per scope entry, each given that entry and the competition id.
        stats.scope?.forEachIndexed { i, tab ->
            fragments.add(GameCompetitionTopFragment().apply {
                setCompetitionArgs(tab, competition?.competId)
            })

            try {
                tabTitles.add(stats.scopeTitle?.get(i) ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // ViewPager2 适配器
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            // The pre-built instances are returned; shownFragment finds the fragment actually
            // shown, including one the pager restored itself.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        // TabLayout + ViewPager2 关联
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.customView = TextView(this).apply {
                text = tabTitles[position]
                textSize = 14f
                setTypeface(null, Typeface.NORMAL)
            }
        }.attach()

        // 选中变大，未选中保持普通大小
        mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.let { setTabSelectedStyle(it, true) }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { setTabSelectedStyle(it, true) }

                val position = tab?.position ?: 0
                // Positions outside the fragments list are ignored.
                if (fragments.isNotEmpty() && position <= fragments.lastIndex) {
                    // Shows the selected fragment's current ranking; a null ranking hides the row.
                    showMyRank(shownFragment(position)?.getCurrentRanking())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { setTabSelectedStyle(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setTabSelectedStyle(tab: TabLayout.Tab, selected: Boolean) {
        // Tabs whose custom view is not a TextView are left unstyled.
        val tv = tab.customView as? TextView ?: return
        if (selected) {
            tv.textSize = 16f         // TabSelectedTextSize
            tv.setTypeface(null, Typeface.BOLD)
            tv.setTextColor(getColor(R.color.backGround_darkblue))
        } else {
            tv.textSize = 14f         // TabTextSize
            tv.setTypeface(null, Typeface.NORMAL)
            tv.setTextColor(getColor(R.color.text_grey))
        }
    }

    /**
     * Indexed by rank minus one, so ranks 1, 2 and 3 map to top1, top2 and top3.
     */
    private val rankMedalIds = listOf(R.drawable.top1, R.drawable.top2, R.drawable.top3)

    private fun bindRank(binding: ItemGameCompetitionRankBinding, item: RankingInfo) {
        // 名次
        if (item.rank != null && item.rank in 1..3) {
            // 名次大于 3 不显示奖牌
            val rank: Int = item.rank ?: 0
            try {
                binding.tvRank.setGone()
                binding.ivRankMedal.setVisible()
                binding.ivRankMedal.setImageResource(rankMedalIds[rank - 1])
            } catch (e: Exception) {
                e.printStackTrace()
                // If setting the medal throws, the rank is shown as text.
                showRankText(binding, rank)
            }
        } else {
            showRankText(binding, item.rank ?: 0)
        }
    }

    private fun showRankText(binding: ItemGameCompetitionRankBinding, rank: Int) {
        binding.tvRank.setVisible()
        binding.ivRankMedal.setGone()
        // Rank 0, which a null rank also becomes, shows "-"; rank 12 shows "12".
        binding.tvRank.text = if (rank == 0) "-" else rank.toString()
    }

    fun showRankingByType(type: String) {
        // Takes the first shown fragment whose type matches; if none matches, the rank row is left
        // unchanged.
        fragments.indices.mapNotNull { shownFragment(it) }
            .firstOrNull { it.getType() == type }?.let { showMyRank(it.getCurrentRanking()) }
    }

    /**
     * FragmentStateAdapter tags the fragments it adds as "f" plus the item id, which by default is
     * the position. This finds the instance actually attached, including one the pager restored,
     * and falls back to the pre-built one.
     */
    private fun shownFragment(position: Int): GameCompetitionTopFragment? =
        supportFragmentManager.findFragmentByTag("f$position") as? GameCompetitionTopFragment
            ?: fragments.getOrNull(position)
    
    fun showMyRank(it: RankingInfo?) {
        // A null ranking hides the row; otherwise the rank, nickname, finish time, result value
        // and avatar are filled in.
        if (it == null) {
            mBinding.myRankItem.root.setGone()
            return
        }

        mBinding.myRankItem.root.setVisible()

        mBinding.myRankItem.apply {
            bindRank(this, it)
            tvNickname.text = it.nickname
            tvEndTime.text = it.finishTime
            tvResult.text = it.tableResultValue
            ivAvatar.loadCroppedWithPlaceholder(it.avatarUrl)
        }
    }
}
