/*
 * Shows a pull-to-refresh list of game rooms and an entry point for match signup, all driven by
 * ZalveNiaViewModel. The first page of 20 rooms is requested when the view is created, on each
 * resume and on each pull-to-refresh. The roomList and loading LiveData then update the adapter,
 * the empty view, the progress bar and the refresh spinner. A banner tap asks the view model for
 * entrance data; when that emits, NormalGameMatchEntranceDialog opens, its callback sends a
 * signup, and the baseResult emission ends in a toast. Tapping a room row or its enter button
 * opens ZalveNiaActivity with that room's id.
 */
package com.lannevel.porostwo.business.zalvenia.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.utils.AppUtils
import app.zalvenia.PelvoTroTeam
import app.zalvenia.ZalveNiaListItem
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentZalveNiaTabBinding
import com.lannevel.poros.databinding.ItemZalveNiaBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.NormalGamePelvoTroEntrance
import com.lannevel.porostwo.business.zalvenia.room.ZalveNiaActivity
import com.lannevel.porostwo.business.union.v2.family.NormalGameMatchEntranceDialog
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.widgets.setClickListener

class ZalveNiaTabFragment : BaseFragment<FragmentZalveNiaTabBinding>() {

    private val viewModel by AppUtils.lazyNone { getFragmentViewModel(ZalveNiaViewModel::class.java) }
    /**
     * Both lazies are built on first read. matchDialog calls requireContext, so it must first be
     * read while the fragment is attached, which holds because only an observer reads it.
     */
    private val matchDialog by AppUtils.lazyNone { NormalGameMatchEntranceDialog(requireContext()) }
    /**
     * The adapter lives as long as the fragment, not the view, and onViewCreated attaches it to
     * each new RecyclerView.
     */
    private val roomAdapter = RoomAdapter(::onRoomClick)
    override fun getPageName() = "normal_game_room_tab"

    companion object {
        fun create(): ZalveNiaTabFragment = ZalveNiaTabFragment()
    }

    /**
     * Reloads page 1 every time the fragment returns to the foreground, so statuses and online
     * counts change after the user leaves a room.
     */
    override fun onResume() {
        super.onResume()
        loadRooms()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRoomList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRoomList.adapter = roomAdapter
        // Only the first page is ever requested, so load-more is off and only pull-to-refresh is
        // active.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadRooms() }
        // A banner tap only requests the entrance data. The dialog opens when pelvoTroEntrance
        // emits.
        binding.ivMatchBanner.setClickListener { viewModel.getPelvoTroMatchEntrance() }
        observeViewModel()
        loadRooms()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and never
     * touch a dead binding.
     */
    private fun observeViewModel() {
        // A null list is treated as empty: the adapter is cleared and the empty view is shown.
        viewModel.roomList.observe(viewLifecycleOwner) { list ->
            roomAdapter.submitList(list.orEmpty())
            binding.emptyView.isVisible = list.orEmpty().isEmpty()
        }
        // Only an explicit false ends the refresh spinner. A null value neither ends it nor shows
        // the progress bar.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == false) binding.refreshLayout.finishRefresh()
            binding.progressBar.isVisible = loading == true
        }
        viewModel.pelvoTroEntrance.observe(viewLifecycleOwner) { data ->
            showMatchEntrance(data!!)
        }
        viewModel.baseResult.observe(viewLifecycleOwner) { result ->
            showSignupResult(result!!)
        }
    }

    private fun showMatchEntrance(data: NormalGamePelvoTroEntrance) {
        // The dialog returns the entrance data and the chosen time-slot strings, and both go
        // unchanged to submitSignup.
        matchDialog.showEntrance(data) { entranceData, timeSlots ->
            submitSignup(entranceData, timeSlots)
        }
    }

    private fun submitSignup(data: NormalGamePelvoTroEntrance, timeSlots: List<String>) {
        // The family id in the entrance data wins, with the account's stored family as the
        // fallback. If the result is null or blank, a toast is shown and no request is sent.
        val familyId = data.family?.familyId ?: AccountUtil.getFamilyIdSafe()
        if (familyId.isNullOrBlank()) {
            ToastUtils.showShort("尚未加入家族")
            return
        }
        viewModel.signupPelvoTroMatch(familyId, timeSlots)
    }

    private fun showSignupResult(result: BaseBean) {
        // A code of 0 counts as success. Otherwise the server msg is shown, unless it is null or
        // blank, in which case a fixed fallback text is used.
        if (result.code == 0) {
            ToastUtils.showShort("报名成功")
        } else {
            ToastUtils.showShort(result.msg?.takeIf { it.isNotBlank() } ?: "报名失败，请稍后再试")
        }
    }

    private fun loadRooms() {
        viewModel.getRoomList(page = 1, pageSize = 20)
    }

    private fun onRoomClick(item: ZalveNiaListItem) {
        // A null or empty room id makes the tap do nothing.
        val roomId = item.roomId.orEmpty()
        if (roomId.isNotEmpty()) {
            ZalveNiaActivity.launch(requireContext(), roomId)
        }
    }

    private class RoomAdapter(
        private val onClick: (ZalveNiaListItem) -> Unit,
    ) : RecyclerView.Adapter<RoomAdapter.RoomViewHolder>() {

        private val items = mutableListOf<ZalveNiaListItem>()

        /**
         * Replaces the whole list and redraws every row. There is no diffing, so rows are not
         * animated, but the positions always match items.
         */
        fun submitList(list: List<ZalveNiaListItem>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
            val binding = ItemZalveNiaBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RoomViewHolder(binding, onClick)
        }

        override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        class RoomViewHolder(
            private val binding: ItemZalveNiaBinding,
            private val onClick: (ZalveNiaListItem) -> Unit,
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: ZalveNiaListItem) {
                val isPlaying = isRoomPlaying(item)
                val host = item.getHost()
                // A null or blank title falls back to a fixed default, and onlineCnt is printed as
                // it is.
                binding.tvTitle.text = item.title.orEmpty().ifBlank { "牛牛冲锋" }
                binding.tvOnline.text = "${item.onlineCnt}"
                // The playing state swaps both the status badge and the enter-button image.
                binding.ivStatusBadge.setImageResource(if (isPlaying) R.drawable.img_room_match_in else R.drawable.normal_room_stat_back)
                binding.btnEnter.setImageResource(if (isPlaying) R.drawable.normal_room_join_match_list_item else R.drawable.normal_room_enter_room_list_item)
                binding.ivHostAvatar.loadAdaptivePlaceholder(host?.avatarUrl)
                val hostName = host?.nickName?.ifBlank { "暂未设置" } ?: "暂未设置"
                binding.tvHostName.text = "主持人： $hostName"

                // The red side shows firstNextTeam and the blue side shows firstJoinableTeam. With
                // no pelvoTro, both sides fall back to the waiting state.
                val red = item.pelvoTro?.firstNextTeam
                bindFamily(
                    team = red,
                    familyAvatar = binding.ivRedFamilyAvatar,
                    familyName = binding.tvRedFamilyName,
                    winStreak = binding.tvRedWinStreak,
                    plus = binding.ivRedPlus,
                    placeholder = binding.tvRedPlaceholder,
                    signedGroup = binding.redSignedGroup,
                    waitingGroup = binding.redWaitingGroup,
                )
                val blue = item.pelvoTro?.firstJoinableTeam
                bindFamily(
                    team = blue,
                    familyAvatar = binding.ivBlueFamilyAvatar,
                    familyName = binding.tvBlueFamilyName,
                    winStreak = binding.tvBlueWinStreak,
                    plus = binding.ivBluePlus,
                    placeholder = binding.tvBluePlaceholder,
                    signedGroup = binding.blueSignedGroup,
                    waitingGroup = binding.blueWaitingGroup,
                )

                // The row and the enter button both call the same callback, so the fragment's id
                // check covers both.
                binding.root.setOnClickListener { onClick(item) }
                binding.btnEnter.setOnClickListener { onClick(item) }
            }

            // A room counts as playing when its game status is 3, its PK status code is 1 or its PK status reads "playing".
            private fun isRoomPlaying(item: ZalveNiaListItem): Boolean {
                // Trimming and lowercasing let values such as " Playing " still match.
                val statusText = item.pelvoTro?.status?.trim()?.lowercase()
                return item.gameStatus == 3 ||
                    item.pelvoTro?.statusCode == 1 ||
                    statusText == "playing"
            }

            private fun bindFamily(
                team: PelvoTroTeam?,
                familyAvatar: android.widget.ImageView,
                familyName: android.widget.TextView,
                winStreak: android.widget.TextView,
                plus: android.widget.ImageView,
                placeholder: android.widget.TextView,
                signedGroup: Group,
                waitingGroup: Group,
            ) {
                // Only isSigned == true counts as signed, so a null team or a null flag shows the
                // waiting state. Exactly one of the two groups is visible.
                val signed = team?.isSigned == true
                signedGroup.isVisible = signed
                waitingGroup.isVisible = !signed
                if (signed) {
                    familyAvatar.loadAdaptivePlaceholder(team.familyIcon)
                    familyName.text = team.familyName?.ifBlank { "家族名称" } ?: "家族名称"
                    // A missing streak counts as 0 and hides the label. For example, a winStreak
                    // of 3 shows "3" followed by the streak suffix.
                    val streak = team.winStreak ?: 0
                    winStreak.isVisible = streak > 0
                    winStreak.text = "${streak}连胜"
                } else {
                    // In the waiting state the plus icon is always reset, because recycled views
                    // may carry state from an earlier row.
                    plus.setImageResource(R.drawable.normal_room_report_match)
                    // A non-blank placeholderText from the team is used; otherwise, including when
                    // the team is null, a default waiting text is shown.
                    placeholder.text = team?.placeholderText.orEmpty().ifBlank { "等待报名中.." }
                }
            }
        }
    }
}
