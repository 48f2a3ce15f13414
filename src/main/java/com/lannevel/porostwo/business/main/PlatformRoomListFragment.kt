/*
 * Shows a paged list of rooms from an activity-scoped FamilyTeamViewModel, with pull-to-refresh
 * and load-more. Refresh, load-more and resume set pageIndex and ask the view model for a page.
 * Each non-null list from teamListLiveData stops both loading indicators and goes to showRooms.
 * showRooms reads the current pageIndex to choose between replacing and appending rows. initViews
 * and observeRooms must run before the first load so that its result has a list to land in.
 */
package com.lannevel.porostwo.business.main

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.databinding.FragmentPlatformRoomMainTabBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.business.main.view.PlatformRoomItemViewHolder
import com.lannevel.porostwo.business.main.viewmodel.FamilyTeamViewModel
import com.lannevel.base.ext.lazyNone
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 大厅房间列表
 */
class PlatformRoomListFragment : BaseFragment<FragmentPlatformRoomMainTabBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Page to request next, where 0 is the first page. It is read again when results arrive, so it
     * decides whether those results replace or extend the list.
     */
    private var pageIndex = 0

    /**
     * Scoped to the host activity, so other fragments in that activity share its state and
     * LiveData.
     */
    private val viewModel: FamilyTeamViewModel by lazy {
        getActivityViewModel(FamilyTeamViewModel::class.java)
    }

    private val adapter: RoomListAdapter by lazyNone {
        RoomListAdapter()
    }

    class RoomSpacingDecoration() : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adds 4dp above and below each item, so neighbouring rows end up 8dp apart.
            val space = SizeUtils.dp2px(4f)
            outRect.set(0, space, 0, space)
        }
    }

    private fun initViews() {
        binding.container.setOnRefreshListener(this)
        binding.container.setOnLoadMoreListener(this)
        binding.rvRoomList.adapter = adapter
        binding.rvRoomList.layoutManager = LinearLayoutManager(context)
        binding.rvRoomList.addItemDecoration(RoomSpacingDecoration())
    }

    private fun observeRooms() {
        viewModel.teamListLiveData.observe(viewLifecycleOwner) {
            // Null emissions are ignored, and the refresh and load-more indicators keep running
            // until a list arrives.
            if (it != null) {
                binding.container.finishRefresh()
                binding.container.finishLoadMore()
                showRooms(it)
            }
        }
    }

    // The first page replaces the list (or shows the empty view); later pages are appended.
    private fun showRooms(list: List<FamilyInfo.FamilyTeamInfo>) {
        // An empty first page hides the list, shows the empty view and turns off load-more, so no
        // further page can be requested.
        if (pageIndex == 0) {
            if (list.isEmpty()){
                binding.container.setEnableLoadMore(false)
                binding.emptyView.root.visibility = View.VISIBLE
                binding.rvRoomList.visibility = View.GONE
                return
            }
        }
        binding.rvRoomList.visibility = View.VISIBLE
        binding.emptyView.root.visibility = View.GONE
        binding.container.setEnableLoadMore(true)
        // An empty later page marks the end of the data. Any non-empty page clears that flag
        // again.
        binding.container.setNoMoreData(list.isEmpty())
        if (pageIndex == 0) {
            adapter.replaceRooms(list)
        } else {
            adapter.addRooms(list)
        }
    }

    override fun getPageName(): String {
        return "home_platform_room_list"
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The index goes up before the request. For example, after page 0, load-more asks for page
        // 1 and its rooms are appended.
        pageIndex += 1
        viewModel.loadFamilyTeams(pageIndex)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        viewModel.loadFamilyTeams(pageIndex)
    }

    override fun onResume() {
        super.onResume()
        // Resetting to 0 makes the next result replace the list instead of being appended.
        pageIndex = 0
        viewModel.loadFamilyTeams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        // Pushes the header below the status bar so it isn't drawn underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvHead)
        initViews()
        observeRooms()
        viewModel.loadFamilyTeams()
    }

    inner class RoomListAdapter : RecyclerView.Adapter<PlatformRoomItemViewHolder>() {
        /**
         * Holds rooms from every page loaded since the last replace, in page order.
         */
        private val rooms = mutableListOf<FamilyInfo.FamilyTeamInfo>()

        fun addRooms(list: List<FamilyInfo.FamilyTeamInfo>) {
            rooms.addAll(list)
            // Rebinds every row, not only the ones just added.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: PlatformRoomItemViewHolder, position: Int) {
            val room = rooms[position]
            holder.bindData(room)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PlatformRoomItemViewHolder {
            return PlatformRoomItemViewHolder(parent.context)
        }

        fun replaceRooms(list: List<FamilyInfo.FamilyTeamInfo>) {
            rooms.clear()
            rooms.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return if (rooms.isNotEmpty()) rooms.size else 0
        }
    }

}
