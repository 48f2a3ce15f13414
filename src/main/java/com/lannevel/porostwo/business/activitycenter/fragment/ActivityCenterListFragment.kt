/*
 * Shows a paged, pull-to-refresh list of family teams for one game type, loaded through
 * FamilyTeamViewModel. pageIndex is the shared state that ties it together: refresh and resume
 * reset it to 0, load-more raises it by one, and each change sends a request. When a result
 * arrives, the observer stops both the refresh and load-more indicators and passes the page to
 * showList. showList reads the same pageIndex to decide whether the page replaces the rows or is
 * appended, and whether an empty page means the empty view or the end of the data.
 */
package com.lannevel.porostwo.business.activitycenter.fragment

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.databinding.FragmentActivityCenterListBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.business.activitycenter.holder.ActivityCenterRoomItemViewHolder
import com.lannevel.porostwo.business.main.viewmodel.FamilyTeamViewModel
import com.lannevel.base.ext.lazyNone
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ActivityCenterListFragment : BaseFragment<FragmentActivityCenterListBinding>(), OnLoadMoreListener,
    OnRefreshListener {

    companion object {
        const val KEY_GAME_TYPE = "gameType"

        /**
         * Stores gameType in the arguments bundle; onViewCreated reads it back under KEY_GAME_TYPE
         * and uses "0" when it is absent.
         */
        fun newInstance(gameType: String): ActivityCenterListFragment {
            return ActivityCenterListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_GAME_TYPE, gameType)
                }
            }
        }
    }

    private val familyTeamViewModel by lazyNone {
        getFragmentViewModel(FamilyTeamViewModel::class.java)
    }

    private val roomAdapter by lazyNone { RoomListAdapter() }

    /**
     * Page number of the latest request; showList reads it when the matching response arrives.
     */
    private var pageIndex = 0
    private var gameType = "0"

    override fun getPageName(): String {
        return "p_activity_center_list_fragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // Must be set before the first requestData, because loadFamilyTeams receives it on every
        // call.
        gameType = arguments?.getString(KEY_GAME_TYPE) ?: "0"

        // Null emissions are skipped, so the refresh and load-more indicators keep running until a
        // non-null list arrives.
        familyTeamViewModel.teamListLiveData.observe(viewLifecycleOwner) { teams ->
            teams?.let {
                binding.container.finishRefresh()
                binding.container.finishLoadMore()
                showList(it)
            }
        }
        pageIndex = 0
        requestData(pageIndex)
    }

    private fun initView() {
        binding.container.setOnLoadMoreListener(this)
        binding.container.setOnRefreshListener(this)
        binding.activityCenterRv.adapter = roomAdapter
        binding.activityCenterRv.layoutManager = LinearLayoutManager(context)
        binding.activityCenterRv.addItemDecoration(SpaceItemDecoration())
        binding.emptyView.root.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun requestData(pageIndex: Int) {
        familyTeamViewModel.loadFamilyTeams(pageIndex, gameType)
    }

    private fun showList(families: List<FamilyInfo.FamilyTeamInfo>) {
        // An empty first page shows the empty view instead of the list
        if (pageIndex == 0 && families.isEmpty()) {
            // Turning load-more off stops the user from asking for page 1 of a list that has no
            // first page.
            binding.container.setEnableLoadMore(false)
            binding.emptyView.root.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
            return
        }
        binding.container.visibility = View.VISIBLE
        binding.emptyView.root.visibility = View.GONE

        binding.container.setEnableLoadMore(true)
        // An empty later page marks the end: if pageIndex is 3 and the result is [], the existing
        // rows stay and no-more-data is shown; any non-empty page clears that flag.
        binding.container.setNoMoreData(families.isEmpty())

        // Page 0, from a refresh or a resume, replaces every row; later pages are appended in the
        // order they arrive.
        if (pageIndex == 0) {
            roomAdapter.replaceItems(families)
        } else {
            roomAdapter.addItems(families)
        }
    }

    /**
     * Each resume reloads from page 0, so pages appended earlier are dropped once the new first
     * page replaces the items.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 0
        requestData(pageIndex)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex += 1
        requestData(pageIndex)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        requestData(0)
    }

    /**
     * Holds the team rows in display order; both mutators call notifyDataSetChanged, so every
     * visible row is rebound.
     */
    inner class RoomListAdapter : RecyclerView.Adapter<ActivityCenterRoomItemViewHolder>() {

        private val roomList = mutableListOf<FamilyInfo.FamilyTeamInfo>()

        fun replaceItems(rooms: List<FamilyInfo.FamilyTeamInfo>) {
            roomList.clear()
            roomList.addAll(rooms)
            notifyDataSetChanged()
        }

        fun addItems(rooms: List<FamilyInfo.FamilyTeamInfo>) {
            roomList.addAll(rooms)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityCenterRoomItemViewHolder {
            return ActivityCenterRoomItemViewHolder(parent.context)
        }

        override fun onBindViewHolder(holder: ActivityCenterRoomItemViewHolder, position: Int) {
            holder.bind(roomList[position])
        }

        override fun getItemCount(): Int = roomList.size
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adds 5dp above and below each item, so neighbouring rows end up 10dp apart.
            val gap = SizeUtils.dp2px(5f)
            outRect.set(0, gap, 0, gap)
        }
    }
}
