/*
 * Shows a tab strip over a ViewPager2 of room-list pages, plus entrance buttons that open
 * matching, ranking, search and game screens. The tabs list starts with ids 0 and 1. Observers of
 * the view model's secondary room list and PK active list add or remove the tabs with ids 2 and 3.
 * The title navigator and the pager adapter both read that shared list, so each change in its size
 * notifies both. onResume refetches the data behind these observers and the match entrance, and
 * the stored entrance bean later decides what the find-gamer and second-entrance buttons open.
 */
package com.lannevel.porostwo.business.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import analytics.EventReporter
import app.cloud.CloudManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.poros.R
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.MatchEntranceBean
import com.lannevel.porostwo.bean.RoomDetailsInfoV2
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.main.viewmodel.VoiceOnlineListFragmentViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.user.UserCenterTracker
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.WifiTrackPoint
import com.lannevel.porostwo.utils.loadTransformed
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setPagerTouchSlopScale
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.IndexPagerTitleView
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.poros.databinding.FragmentVoiceCpRoomBinding
import app.config2.UrlConfig
import app.media.utils.AppUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import app.analytics3.Match1v1Analytics
import app.cybeza.NearestEntranceController
import java.util.Random

/**
 * 声聊房 - 列表Fragment
 */
class VoiceCpRoomFragment : BaseFragment<FragmentVoiceCpRoomBinding>() {

    companion object {}

    /**
     * Fixed name this fragment reports as its page, the same on every call.
     */
    override fun getPageName(): String {
        return "cp_tab"
    }
 
    /**
     * The optional tabs are kept as single instances. Tab does not override equals, so contains,
     * remove and indexOf on tabs match these exact objects.
     */
    private val partyTab = Tab(2, "派对房")
    private val allianceTab = Tab(3, "联盟PK")
    /**
     * Set once trySelectDefaultTab has switched the pager, so the configured default tab is
     * applied at most once per fragment instance.
     */
    private var defaultTabApplied = false

    /**
     * Latest bean from matchEntranceLiveData. It is null until the first fetch and becomes null
     * again if a null bean arrives, in which case the find-gamer and second-entrance clicks end
     * without routing.
     */
    private var matchEntrance: MatchEntranceBean? = null

    private val pagerAdapter by lazyNone {
        FragmentAdapter(this)
    }

    /**
     * Created on first use together with the lazily built viewModel, so its place in the
     * declaration order does not matter.
     */
    private val nearestEntranceHelper by lazyNone {
        NearestEntranceController(viewModel)
    }

    private val random = Random()

    private val viewModel by lazyNone {
        getFragmentViewModel(VoiceOnlineListFragmentViewModel::class.java)
    }

    /**
     * Pauses the nearest-entrance controller before the view is torn down, since observeData bound
     * it to binding.nearView.
     */
    override fun onDestroyView() {
        nearestEntranceHelper.pause()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        nearestEntranceHelper.stop()
    }

    /**
     * Runs on every resume and refetches the first LantaRen page (0, 10), the PK active list and
     * the match entrance; their LiveData observers then rebuild the tabs and the entrance buttons.
     */
    override fun onResume() {
        super.onResume()
        WifiTrackPoint.trackPoint(this)
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        viewModel.fetchLantaRenPage(0, 10)
        viewModel.fetchPkActiveList(0)
        nearestEntranceHelper.resume()
        binding.pagAnim.play()
        viewModel.fetchMatchEntrance()
    }

    override fun onStop() {
        super.onStop()
        binding.pagAnim.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        observeData()
    }

    private fun initListener() {
        // Opens the CP rank web page with the user id appended, or with nothing appended when
        // there is no id.
        binding.cpRankEntryView.setClickListener {
            AppRouter.routeToWebView(UrlConfig.CP_RANKLIST_URL + AccountUtil.getUserIdOrEmpty(), false, true)
        }
        binding.titleSearch.setClickListener {
            onSearchClick()
        }
    }

    private fun observeData() {
        // Any tab-switch event moves the pager to position 1. Only the tabs with ids 2 and 3 are
        // ever removed or appended, so position 1 is always the tab with id 1.
        AppUtils.getAppViewModel().tabSwitchLiveData.observe(viewLifecycleOwner, {
            if (!isBindingReleased()) {
                binding.vpContent.currentItem = 1
            }
        })
        // Each room emitted is opened at once through openRoom.
        viewModel.singleRoomLiveData.observe(viewLifecycleOwner, {
            openRoom(it)
        })
        nearestEntranceHelper.observeData(viewLifecycleOwner, binding.nearView)
        // Adds the party tab when the list is non-empty and removes it when the list is empty.
        // Tabs are appended at the end, so their order follows arrival; for example, the PK list
        // arriving first and the party list second gives ids [0, 1, 3, 2].
        viewModel.secondaryRoomListLiveData.observe(viewLifecycleOwner) {
            val beforeSize = tabs.size
            if (it.isEmpty() && tabs.contains(partyTab)) {
                tabs.remove(partyTab)
            } else if (it.isNotEmpty() && !tabs.contains(partyTab)) {
                tabs.add(partyTab)
            }
            // The title navigator and the pager adapter both size themselves from tabs, so both
            // are notified, and only when a tab was actually added or removed.
            if (tabs.size != beforeSize) {
                binding.mitTitle.navigator.notifyDataSetChanged()
                pagerAdapter.notifyDataSetChanged()
            }
            // Called on every emission, but does nothing after the first successful switch.
            trySelectDefaultTab()
        }
        // Same add/remove rule as above for the alliance tab, without the default-tab check.
        viewModel.pkActiveListLiveData.observe(viewLifecycleOwner) {
            val beforeSize = tabs.size
            if (it.isEmpty() && tabs.contains(allianceTab)) {
                tabs.remove(allianceTab)
            } else if (it.isNotEmpty() && !tabs.contains(allianceTab)) {
                tabs.add(allianceTab)
            }
            if (tabs.size != beforeSize) {
                binding.mitTitle.navigator.notifyDataSetChanged()
                pagerAdapter.notifyDataSetChanged()
            }
        }
        viewModel.matchEntranceLiveData.observe(viewLifecycleOwner) { bindMatchEntrance(it) }
    }

    /**
     * Shared by TitleAdapter and FragmentAdapter; its first two entries are never removed.
     */
    private val tabs = mutableListOf(
        Tab(0, "组CP"),
        Tab(1, "CP开黑"),
    )

    private fun initViews() {
        binding.run {
            BarUtils.addMarginTopEqualStatusBarHeight(ivTitle)

            mitTitle.navigator = CommonNavigator(context).apply {
                adapter = TitleAdapter()
            }

            // Starts the animation at setup; onResume and onStop then restart and halt it.
            pagAnim.setPath("assets://pag/hall_match_heart_anim.pag")
            pagAnim.setRepeatCount(-1)
            pagAnim.play()

            // Quick match is refused with a toast while the RTC speaker is on.
            llLeft.setClickListener {
                if (CloudManager.isRtcSpeakerOn()) {
                    ToastUtils.showShort(R.string.voice_path_open_toast)
                    return@setClickListener
                }
                AppRouter.routeToQuickMatch()
                Match1v1Analytics.reportMatchClick()
            }
            // Fixed game-type 1 entry: reports the click, tags the match source, then opens game
            // matching for type 1.
            ivWZDZ.setClickListener {
                EventReporter.reportEventWithParams(
                    "b_click_find_gamer",
                    hashMapOf("game_type" to "1")
                )
                PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.CIRCLE_KING_PARTNER_BANNER_MATCH
                AppRouter.routeToMatchGame(1, "王者开黑", true)
            }
            flFindGamer.setClickListener {
                val isLuckAccount = AccountUtil.getUserInfo()?.user_role == 180
                val entrance = matchEntrance?.entrance
                // Lucky accounts may start the game-type 1 match even while the speaker check would block it
                val isNineLuckGame = isLuckAccount && matchEntrance != null && entrance != null && entrance.gameType == 1
                // Example: a user with role 180 whose entrance has gameType 1 passes even with the
                // speaker on, while gameType 2 with the speaker on gets the toast.
                if (isNineLuckGame.not() && CloudManager.isRtcSpeakerOn()) {
                    ToastUtils.showShort(R.string.voice_path_open_toast)
                    return@setClickListener
                }
                // With no bean stored, the click ends here silently; with no entrance inside the
                // bean, nothing is reported or routed.
                val matchEntrance = matchEntrance ?: return@setClickListener
                matchEntrance.entrance?.let { entrance ->
                    EventReporter.reportEventWithParams(
                        "b_click_find_gamer",
                        hashMapOf("game_type" to entrance.gameType.toString())
                    )
                    PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.CIRCLE_KING_PARTNER_BANNER_MATCH
                    // The third argument is true only for gameType 1, the same as the fixed ivWZDZ
                    // entry.
                    AppRouter.routeToMatchGame(entrance.gameType, entrance.gameName, entrance.gameType == 1)
                }
            }
            ivBilliards.setClickListener {
                // Checks for a second entrance before the speaker state, so no toast is shown when
                // none is stored.
                val entrance = matchEntrance?.secondEntrance ?: return@setClickListener
                if (CloudManager.isRtcSpeakerOn()) {
                    ToastUtils.showShort(R.string.voice_path_open_toast)
                    return@setClickListener
                }
                EventReporter.reportEventWithParams(
                    "b_click_find_gamer_new",
                    hashMapOf("game_type" to entrance.gameType.toString())
                )
                PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.CIRCLE_SECOND_BANNER_MATCH
                AppRouter.routeToMatchGame(entrance.gameType, entrance.gameName, false)
            }
            ivMoreGames.setClickListener {
                AppRouter.routeToMoreGames()
            }

            vpContent.registerOnPageChangeCallback(PageChangeListener(binding))
            vpContent.setAdapter(pagerAdapter)
            // With at most four tabs, a limit of 4 keeps every page that has been created attached
            // on either side of the current one.
            vpContent.setOffscreenPageLimit(4)
            vpContent.setPagerTouchSlopScale(2.0f)
        }
    }

    inner class TitleAdapter : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return tabs.size
        }

        /**
         * The click handler captures position when the view is built, and the tag carries the tab
         * id.
         */
        override fun getTitleView(context: Context, position: Int): IPagerTitleView {
            val pagerTitleView = IndexPagerTitleView(context)
            pagerTitleView.includeFontPadding = false
            pagerTitleView.ellipsize = TextUtils.TruncateAt.END
            pagerTitleView.tag = tabs[position].id
            pagerTitleView.setDebouncedClick {
                binding.vpContent.currentItem = position
            }
            return pagerTitleView
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // The transparent colour leaves the indicator line invisible, although its 25×4 dp
            // rounded size still applies.
            indicator.setColors(Color.TRANSPARENT)
            indicator.lineWidth = DimensionUtils.dpToPx(25f).toFloat()
            indicator.lineHeight = DimensionUtils.dpToPx(4f).toFloat()
            indicator.roundRadius = DimensionUtils.dpToPx(2f).toFloat()
            indicator.mode = 2
            return indicator
        }
    }

    /**
     * Switches to the party tab without animation only when the base config asks for party_hall,
     * the party tab is present and the binding is still live. Any failed check leaves
     * defaultTabApplied false, so a later emission can try again.
     */
    private fun trySelectDefaultTab() {
        if (defaultTabApplied) return
        val config = AppConfigManager.getBaseConfig()
        if (config?.circleDefaultTab != "party_hall") return
        val target = tabs.indexOf(partyTab)
        if (target < 0) return
        if (isBindingReleased()) return
        binding.vpContent.setCurrentItem(target, false)
        defaultTabApplied = true
    }

    /**
     * Routes to the LantaRen room with source voice_list and tracks it as mode five when room_type
     * is 6, otherwise as three; a null anchor_id is tracked as an empty string.
     */
    private fun openRoom(value: RoomDetailsInfoV2) {
        val bundle = Bundle().apply {
            putString("room_id", value.room_id)
            putString("IM_ROOM_ID", value.im_room_id)
            putInt("IM_ROOM_TYPE", value.room_type)
            putString("audience_from", "voice_list")
        }
        val modeString = if (value.room_type == 6) "five" else "three"
        AppRouter.routeToLantaRen(value.im_room_id, value.room_id, null, value.room_type, "voice_list", null, null)
        UserCenterTracker.trackGoLantaRen(
            value.room_id,
            modeString,
            value.anchor_id ?: ""
        )
    }

    /**
     * Identity is by instance, not by id or title.
     */
    private class Tab(val id: Int, private val title: String)

    /**
     * Stable ids come from Tab.id rather than from position. When a tab is removed or reordered,
     * FragmentStateAdapter keeps each existing page with its own tab and drops the page of the
     * removed one.
     */
    inner class FragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * Maps tab ids 0 to 3 to their list fragments; any other id falls back to the fragment
         * used for id 0.
         */
        override fun createFragment(position: Int): Fragment {
            val id = tabs[position].id
            return when (id) {
                0 -> VoiceOnlineCpRoomListFragment()
                1 -> VoiceFiveOnlineListFragment()
                2 -> VoiceNineOnlineListFragment()
                3 -> PelvoTroListFragment()
                else -> VoiceOnlineCpRoomListFragment()
            }
        }

        override fun getItemId(position: Int): Long {
            return tabs[position].id.toLong()
        }

        /**
         * Must agree with getItemId: an id counts as present only while a tab with that id remains
         * in tabs.
         */
        override fun containsItem(itemId: Long): Boolean {
            return tabs.any { it.id.toLong() == itemId }
        }
    }

    private fun onSearchClick() {
        AppRouter.routeToSearchRoom()
        EventReporter.reportEvent("b_search_box_click")
    }

    /**
     * Stores the bean before touching any view, so the click handlers see the latest value. A
     * missing entrance leaves flFindGamer's icon and the lucky badge as they were. ivLuckyFree
     * shows only when isLuckyUser is exactly true, so a null value hides it.
     */
    private fun bindMatchEntrance(bean: MatchEntranceBean?) {
        matchEntrance = bean
        bean?.entrance?.let { e ->
            binding.flFindGamer.loadTransformed(e.icon)
            binding.ivLuckyFree.run { isVisible = e.isLuckyUser == true }
        }
        // ivBilliards is made visible once the second entrance's icon has been loaded into it.
        bean?.secondEntrance?.let { e ->
            binding.ivBilliards.loadTransformed(e.icon)
            binding.ivBilliards.isVisible = true
        }
    }
}
