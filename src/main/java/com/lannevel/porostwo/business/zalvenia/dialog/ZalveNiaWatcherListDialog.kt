/*
 * A bottom sheet that lists room watchers ranked by contribution, fetched page by page from
 * ZalveNiaRepository with a server cursor. Building the dialog inflates the layout, wires the list
 * and its scroll listener, and starts the first request right away; show() only displays the
 * sheet. The scroll listener and loadNextPage share the cursor, loading, hasMore and retryCount
 * state, all touched on the main dispatcher. Dismissing cancels the coroutine scope, so a
 * dismissed instance starts no further loads. The adapter drops users with blank or repeated ids,
 * and a row click dismisses the sheet before calling onUserClick.
 */
package com.lannevel.porostwo.business.zalvenia.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalvenia.WatcherMine as MyRankInfo
import app.zalvenia.RoomUser
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogZalveNiaWatcherListBinding
import com.lannevel.poros.databinding.ItemZalveNiaWatcherBinding
import com.lannevel.porostwo.business.zalvenia.data.ZalveNiaRepository
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaWatcherResponse
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setDebouncedClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import util.MathUtil

class ZalveNiaWatcherListDialog(
    context: Context,
    private val roomId: String,
    private val anchorId: String?,
    private val onUserClick: (RoomUser) -> Unit
) {
    private val repository = ZalveNiaRepository()
    private val bottomSheet = BottomSheetDialog(context)
    private val binding = DialogZalveNiaWatcherListBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.dialog_normal_game_room_watcher_list, null)
    )
    /**
     * Coroutines run on Main so view updates inside launch need no thread switch, and
     * SupervisorJob keeps one failed request from cancelling the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Dismissing first cancels the scope, so any page still loading is dropped before the caller
     * handles the click.
     */
    private val adapter = WatcherAdapter { user ->
        dismiss()
        onUserClick(user)
    }

    /**
     * Cursor from the last successful response, sent with every page after the first.
     */
    private var cursor: String? = null
    /**
     * Set while a request is in flight so the scroll listener and retries cannot start an
     * overlapping one.
     */
    private var loading = false
    private var hasMore = true
    private var retryCount = 0

    init {
        bottomSheet.setContentView(binding.root)
        bottomSheet.setCanceledOnTouchOutside(true)
        bottomSheet.setOnShowListener { styleBottomSheet() }
        bottomSheet.setOnDismissListener { scope.cancel() }

        binding.rvWatcher.layoutManager = LinearLayoutManager(context)
        binding.rvWatcher.adapter = adapter
        binding.rvWatcher.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging, and only while no request is running
                // and the server reported more data.
                if (dy <= 0 || loading || !hasMore) {
                    return
                }
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Prefetches near the end: with 30 items loaded, a last visible position of 26 or
                // more starts the next page.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 4) {
                    loadNextPage()
                }
            }
        })
        // Shows the placeholders "-" and 0 until the first response carries the viewer's own rank.
        updateMineRank(null)
        loadNextPage(initial = true)
    }

    fun show() {
        bottomSheet.show()
    }

    private fun dismiss() {
        bottomSheet.dismiss()
    }

    private fun updateMineRank(mine: MyRankInfo?) {
        binding.tvMineRank.text = mine?.rankText?.takeIf { it.isNotBlank() } ?: "-"
        binding.tvMineContribution.text = (mine?.contribution ?: 0).toString()
    }

    private fun styleBottomSheet() {
        val sheet = bottomSheet.findViewById<FrameLayout>(com.lannevel.im.kit.R.id.design_bottom_sheet)
            ?: return
        sheet.setBackgroundColor(Color.TRANSPARENT)
        sheet.layoutParams = sheet.layoutParams?.apply {
            // Height is 55% of ScreenUtils.getScreenHeight(). The same value is passed to the behavior
            // below.
            height = (ScreenUtils.getScreenHeight() * 0.55f).toInt()
        }
        BottomSheetBehavior.from(sheet).apply {
            // Peek height matches the sheet height, and with skipCollapsed and STATE_EXPANDED the
            // sheet opens fully at that size; for example, a 2000 px screen gives 1100 px.
            setPeekHeight((ScreenUtils.getScreenHeight() * 0.55f).toInt())
            setHideable(true)
            setSkipCollapsed(true)
            setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun loadNextPage(initial: Boolean = false) {
        // An initial load ignores hasMore and sends an empty cursor, so it always starts from the
        // top.
        if (loading || (!hasMore && !initial)) {
            return
        }
        // Loading is set before launching so the progress bar appears at once and scrolling cannot
        // queue a second request.
        loading = true
        refreshProgress()
        scope.launch {
            val result = repository.getWatcherContributionList(
                roomId = roomId,
                battleId = anchorId,
                cursor = if (initial) "" else cursor,
                pageSize = 30
            )
            // Cleared before the result is handled so the retry below passes the guard in
            // loadNextPage.
            loading = false
            if (result.isSuccess) {
                val data = result.data as ZalveNiaWatcherResponse
                cursor = data.cursor
                hasMore = data.hasMore

                // An empty first page that still reports more data is retried a few times
                if (data.list.isEmpty() && data.hasMore && adapter.itemCount == 0 && retryCount < 5) {
                    // Up to 5 retries, each using the cursor returned by the empty page; the early
                    // return skips the final refreshProgress because the retry has already set
                    // loading again.
                    retryCount++
                    refreshProgress()
                    loadNextPage(initial = false)
                    return@launch
                }
                if (data.list.isNotEmpty()) {
                    // The retry budget resets only once a page actually delivers users.
                    retryCount = 0
                }
                adapter.addUsers(data.list)
                // The viewer's own rank is refreshed from every successful page, not just the
                // first.
                updateMineRank(data.mine)
                refreshEmptyState()
            } else {
                // On failure, cursor and hasMore stay unchanged, so the next qualifying scroll
                // requests the same page again.
                ToastUtils.showShort((result.data as ZalveNiaWatcherResponse).msg)
            }
            refreshProgress()
        }
    }

    private fun refreshProgress() {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun refreshEmptyState() {
        val empty = adapter.itemCount == 0
        binding.rvWatcher.visibility = if (empty) View.GONE else View.VISIBLE
        binding.tvEmpty.visibility = if (empty) View.VISIBLE else View.GONE
    }

    private class WatcherAdapter(
        private val onUserClick: (RoomUser) -> Unit
    ) : RecyclerView.Adapter<WatcherAdapter.WatcherViewHolder>() {
        private val users = mutableListOf<RoomUser>()
        /**
         * Ids already shown, used to skip users that appear on more than one page.
         */
        private val uniqueIds = linkedSetOf<String>()

        override fun getItemCount(): Int = users.size

        /**
         * Appends only users with a non-blank, unseen id, then notifies just the appended range;
         * for example, 30 users of whom 2 are repeats insert 28 rows.
         */
        fun addUsers(newUsers: List<RoomUser>) {
            val oldSize = users.size
            newUsers.forEach { user ->
                val id = user.userId?.takeIf { it.isNotBlank() } ?: return@forEach
                if (uniqueIds.add(id)) {
                    users += user
                }
            }
            // Skips notifying when every incoming user was filtered out.
            if (users.size > oldSize) {
                notifyItemRangeInserted(oldSize, users.size - oldSize)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatcherViewHolder {
            val binding = ItemZalveNiaWatcherBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return WatcherViewHolder(binding, onUserClick)
        }

        override fun onBindViewHolder(holder: WatcherViewHolder, position: Int) {
            holder.bind(users[position])
        }

        class WatcherViewHolder(
            private val binding: ItemZalveNiaWatcherBinding,
            private val onUserClick: (RoomUser) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(user: RoomUser) {
                candidateCard(user, binding)
                binding.ivAvatar.loadAdaptive(user.avatarUrl)
                binding.tvName.text = user.nickName?.takeIf { it.isNotBlank() } ?: "用户"
                binding.tvContribution.text = MathUtil.orDefault(user.contribution, 0).toString()
                // The avatar and the whole row both lead to the same callback.
                binding.ivAvatar.setDebouncedClick { onUserClick(user) }
                binding.root.setDebouncedClick { onUserClick(user) }
            }

            private fun candidateCard(user: RoomUser, binding: ItemZalveNiaWatcherBinding) {
                val rank = user.rank
                binding.tvRank.text = user.rankText?.takeIf { it.isNotBlank() } ?: "-"
                // Any non-null rank up to 3 gets the highlighted style; a null rank falls to the
                // normal style. Both branches set background and colour so a recycled holder never
                // keeps the previous row's look.
                if (rank != null && rank <= 3) {
                    binding.tvRank.setBackgroundResource(R.drawable.bg_normal_game_room_rank_top3)
                    binding.tvRank.setTextColor(Color.WHITE)
                } else {
                    binding.tvRank.setBackgroundResource(R.drawable.bg_normal_game_room_rank_normal)
                    binding.tvRank.setTextColor(Color.parseColor("#8C96A8"))
                }
            }
        }
    }
}
