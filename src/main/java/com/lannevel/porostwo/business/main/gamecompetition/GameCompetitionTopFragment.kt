/*
 * Shows one paged ranking list for a competition, chosen by an id and a type string. The host sets
 * these through setCompetitionArgs, which also stores them in the arguments so that onCreate can
 * restore them. When the view is created, a PageLoadWrapper ties the refresh layout and recycler
 * to the view model's rank-list request. The fragment then observes rankingLiveData and forwards
 * each value to the hosting activity.
 */
package com.lannevel.porostwo.business.main.gamecompetition

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.lannevel.poros.databinding.FragmentGameCompetitionTopBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.RankingInfo
import com.lannevel.porostwo.widgets.PageLoadWrapper
import com.lannevel.base.ext.lazyNone

class GameCompetitionTopFragment : BaseFragment<FragmentGameCompetitionTopBinding>() {

    private var competitionType: String = ""

    private var competitionId = 0

    private val viewModel by lazyNone<GameCompetitionViewModel> {
        getFragmentViewModel(GameCompetitionViewModel::class.java)
    }

    private var pageWrapper: PageLoadWrapper<RankingInfo>? = null

    override fun getPageName(): String {
        return GameCompetitionTopFragment::class.simpleName.toString()
    }

    fun getType() = competitionType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the pager restores after recreation gets its values back from the arguments.
        arguments?.let {
            competitionType = it.getString("type", "")
            competitionId = it.getInt("competition_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRankingList()
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.rankingLiveData.observe(viewLifecycleOwner) {
            openCompetitionInfo(it)
        }
        // This runs after initRankingList has assigned pageWrapper, so the first page is
        // requested.
        pageWrapper?.loadFirstPageData()
    }

    private fun initRankingList() {
        pageWrapper = PageLoadWrapper(
            binding.refreshLayout, binding.rvRankings, 0,
            onLoadData = { pageIndex, pageSize, lastData ->
                viewModel.getCompetitionRankList(competitionId, pageIndex, getType())
            }
        )
        pageWrapper?.setLifecycleOwner(viewLifecycleOwner)
    }


    /**
     * The info argument is unused; the activity gets only the stored type.
     */
    private fun openCompetitionInfo(info: RankingInfo) {
        (activity as? GameCompetitionInfoActivity)?.showRankingByType(competitionType)
    }

    fun setCompetitionArgs(type: String, competitionId: Int?) {
        competitionType = type
        // A null id becomes 0, e.g. setCompetitionArgs("week", null) stores competition_id 0.
        this.competitionId = competitionId ?: 0
        arguments = bundleOf("type" to type, "competition_id" to this.competitionId)
    }

    fun getCurrentRanking(): RankingInfo? {
        // Returns null when the fragment is detached or has no view.
        if (isAdded && view != null) {
            return viewModel.rankingLiveData.value
        }
        return null
    }
}
