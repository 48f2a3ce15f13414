/*
 * Hosts the square tab's quick-match game list and a paged list of game rooms.
 * VoiceOnlineListFragmentViewModel supplies both: fetchMatchGameList feeds matchGameListLiveData,
 * which fills matchGameListView and the all-games dialog, while rooms load through a
 * PageLoadWrapper whose onLoadData calls fetchGameRoomSync with the page cursor. A tap on a game
 * or a room logs an event, writes the entry source into PartnerMatchSourceEnum and then routes
 * through AppRouter. initView has to run before the loadFirstPageData calls, because pageLoader
 * stays null until then.
 */
package com.lannevel.porostwo.business.main

import android.os.Bundle
import android.view.View
import analytics.EventReporter
import com.lannevel.poros.databinding.FragmentGameSquareBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.bean.MatchGameBean
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.main.dialog.QuickStartGameGridDialog
import com.lannevel.porostwo.business.main.viewmodel.VoiceOnlineListFragmentViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.PageLoadWrapper
import com.lannevel.porostwo.widgets.setClickListener
import java.util.HashMap

/** The home screen's square tab (tab type 12): quick game matching and the game rooms. */
class GameSquareFragment : BaseFragment<FragmentGameSquareBinding>() {

    companion object {
        fun newInstance() = GameSquareFragment()
    }

    override fun getPageName(): String {
        return "GameSquareFragment"
    }

    /**
     * Null until initView runs in onViewCreated; the ?. calls do nothing before that.
     */
    private var pageLoader: PageLoadWrapper<CoupleRoomListInfoV2>? = null

    private val viewModel by lazy { getViewModel(VoiceOnlineListFragmentViewModel::class.java) }


    private fun initListener() {

        binding.matchGameListView.setOnItemClickListener { data, _ ->
            startGameMatch(data)
        }
        binding.roomListView.setOnItemClickListener { view, position ->
            onRoomClick(view, position)
        }

        binding.tvAllGame.setClickListener {
            context?.let { ctx ->
                val dialog = QuickStartGameGridDialog(ctx)
                // A game picked in the dialog goes through the same startGameMatch path as a tap
                // on the inline list.
                dialog.setItemClickListener {
                    startGameMatch(it)
                }
                // Only games already loaded are passed; if matchGameListLiveData has no value yet,
                // the dialog is shown without setGames.
                viewModel.matchGameListLiveData.value?.let { games ->
                    dialog.setGames(games)
                }

                // The dialog is anchored to the all-games text view.
                dialog.showPopupWindow(binding.tvAllGame)
            }
        }
    }

    private fun startGameMatch(bean: MatchGameBean) {
        val params = HashMap<String, String>()
        // gameType is sent as text, so 3 becomes "3".
        params["game_type"] =  "${bean.gameType}"
        EventReporter.reportEventWithUser("b_click_match_game", params)

        // Each entry point in both fragments overwrites this shared source value right before
        // routing.
        PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.SQUARE_TOGETHER_KING_MATCH

        // The third argument is true only when gameType equals 1.
        AppRouter.routeToMatchGame(bean.gameType, bean.gameName, bean.gameType == 1)
    }

    private fun onRoomClick(view: CoupleRoomListInfoV2, position: Int) {
        val params = HashMap<String, String>()
        params["game_type"] =  "${view.gameType}"
        // A null room_id is rendered by the string template as "null" in this event parameter.
        params["room_id"] =  "${view.room_id}"
        EventReporter.reportEventWithUser("b_click_game_room", params)

        // 跳房间
        PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.SQUARE_TOGETHER_HOT_ROOMS
        // The same null room_id is stored here as an empty string, while routeToLantaRen receives
        // it unchanged.
        PartnerMatchSourceEnum.roomId = view.room_id.orEmpty()
        AppRouter.routeToLantaRen(view.im_room_id, roomId = view.room_id, entrance = "game_square")
    }


    override fun onResume() {
        super.onResume()

        // onResume follows onViewCreated, so on first display the game list and the first room
        // page are requested again here, and every later resume refreshes both.
        viewModel.fetchMatchGameList()
        pageLoader?.loadFirstPageData()

        // The exposure event is sent on every resume, not just the first.
        EventReporter.reportEventNoParams("b_exposure_game_square")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        observeData()
        viewModel.fetchMatchGameList()
        pageLoader?.loadFirstPageData()
    }

    private fun observeData() {
        viewModel.matchGameListLiveData.observe(this) { list ->

            binding.matchGameListView.setData(list)
        }
    }

    private fun initView() {

        // 一起玩-房间列表数据
        val refreshLayout = binding.refreshLayout
        val roomListView = binding.roomListView
        pageLoader = PageLoadWrapper<CoupleRoomListInfoV2>(
            refreshLayout,
            roomListView,
            0,
            onLoadData = { cursor, scene, _ ->
                viewModel.fetchGameRoomSync(cursor)
            }
        )

        pageLoader?.setLifecycleOwner(this)
    }
}
