/*
 * Shows a grid of match games fetched through an activity-scoped VoiceOnlineListFragmentViewModel
 * and starts a match when one is tapped. onCreate wires the back button and the grid click
 * listener first, then registers the game list observer before requesting the list. A tap reports
 * an analytics event with the game type, sets the match source and routes to the match game
 * screen.
 */
package com.lannevel.porostwo.business.main

import android.os.Bundle
import android.view.View
import analytics.EventReporter
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityMoreGamesBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.MatchGameBean
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.main.viewmodel.VoiceOnlineListFragmentViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener

@Router(path = "/poros/more_games")
class MoreGamesActivity: BaseActivity<ActivityMoreGamesBinding>() {

    private val viewModel: VoiceOnlineListFragmentViewModel by lazy { getActivityViewModel(VoiceOnlineListFragmentViewModel::class.java) }

    private fun bindMatchList(list: List<MatchGameBean>) {
        mBinding.matchGameGridView.setData(list)
    }

    private fun onBackClick(view: View) { finish() }

    private fun onMatchGameClick(data: MatchGameBean, i: Int) {
        startMatch(data)
    }

    private fun startMatch(bean: MatchGameBean) {
        val map: HashMap<String, String> = HashMap()
        map["game_type"] = bean.gameType.toString()
        EventReporter.reportEventWithUser(
            "b_click_match_game", map
        )
        // The match source is set before routing, so it is already in place when the match flow
        // starts.
        PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.SQUARE_TOGETHER_KING_MATCH
        // The third argument is true only when gameType equals 1.
        AppRouter.routeToMatchGame(bean.gameType, bean.gameName,bean.gameType == 1)
    }


    private fun initData() {
        viewModel.matchGameListLiveData.observe(this) {
            bindMatchList(it)
        }
        viewModel.fetchMatchGameList()
    }

    private fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.tvTitle)
        mBinding.ivLeft.setClickListener {
            onBackClick(it)
        }
        mBinding.matchGameGridView.setOnItemClickListener(this::onMatchGameClick)
    }

    override fun needTransparent() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }
}
