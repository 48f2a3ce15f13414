/*
 * Shows a paged, pull-to-refresh list of songs for one tag and room, and turns a tap on a row into
 * a song request sent to the server. Page loads and searches go through the view model, and their
 * results come back as LiveData in observeViewModel, where page 1 replaces the list and later
 * pages append to it until the server's count is reached. A tapped song's request is awaited for
 * up to 30 s; on success the row shows a download state, the song is marked in the list, and the
 * optional click listener receives the row's progress bar. Every list change submits a new copy of
 * the current list, so the adapter's diff callback works out what changed.
 */
package com.lannevel.porostwo.business.live.music.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentLiveVoiceKtvSongListBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.protwo.business.live.music.viewmodel.LiveVoiceKTVViewModel
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo.SongInfo
import com.lannevel.porostwo.business.live.music.view.LiveVoiceSongItemView
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.simpleadapter.AbsSimpleAdapter
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter
import app.ktv.music.SongDiffCallback
import app.endpoints.ApiEndpoints
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.base.ext.lazyNone
import logging.printLog
import app.http.ApiClient as Http
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.net.request.getWithToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class LiveVoiceKTVSongListFragment : BaseFragment<FragmentLiveVoiceKtvSongListBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    private val viewModel by lazyNone { getFragmentViewModel(LiveVoiceKTVViewModel::class.java) }
    private var songAdapter: SimpleAdapter<SongInfo>? = null
    private var itemClickListener: ((View, SongInfo?) -> Unit)? = null
    /**
     * One-based page of the last list request: onRefresh and search reset it to 1, onLoadMore
     * raises it before loading, and the list observer reads it to choose between replacing and
     * appending.
     */
    private var page = 1
    /**
     * Set by search so that an empty first page shows the empty group; it is cleared after each
     * list result arrives.
     */
    private var searchPending = false
    private var currentTag: String? = null
    private var roomId: String? = null

    companion object {
        /**
         * Stores both values under the keys that onViewCreated reads back before the first load; a
         * fragment built without this method gets a null tag and room id.
         */
        fun newInstance(tag: String?, roomId: String?): LiveVoiceKTVSongListFragment {
            val bundle = Bundle()
            bundle.putString("room_id", roomId)
            bundle.putString("current_tag", tag)
            val fragment = LiveVoiceKTVSongListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun getPageName() = ""

    private fun initView() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        val listener = object : AbsSimpleAdapter.ItemClickListener<SongInfo> {
            override fun onItemClick(itemView: View?, position: Int, model: SongInfo) {
                lifecycleScope.launch {
                    val request = Http.url(ApiEndpoints.songOperationUrl())
                        .addParam("room_id", roomId)
                        .addParam("operation_type", "request")
                        .addParam("song_id", model?.id)
                        .getWithToken()
                    // Fixed to true, so both the failure branch and the timeout branch show a
                    // toast.
                    val showToast = true
                    // Waits up to 30 s for the server's answer; null means the request timed out
                    var requestResult = withTimeoutOrNull(30000L) {
                        // Turns the callback-based observer into a suspending call: failed and
                        // success each resume the coroutine with a RequestResult whose flag tells
                        // them apart.
                        suspendCancellableCoroutine<RequestResult<BaseBean>> { continuation ->
                            request.subscribe(object : ObjectObserver<BaseBean>() {
                                override fun failed(result: BaseBean) {
                                    printLog("Observable.request") {
                                        "request fail code=${result.code},msg=${result.msg}"
                                    }
                                    continuation.resume(RequestResult(false, result))
                                }

                                override fun success(result: BaseBean) {
                                    continuation.resume(RequestResult(true, result))
                                }
                            })
                            continuation.invokeOnCancellation { }
                        }
                    }
                    if (requestResult != null) {
                        if (!requestResult.isSuccess && showToast) {
                            ToastUtils.showShort(requestResult.data.msg)
                        }
                    } else {
                        if (showToast) {
                            ToastUtils.showShort("请求超时")
                        }
                        // On timeout a bean with code -1 is built so that requestResult is never
                        // null below and the success check treats the timeout as a failure.
                        val bean = GsonUtils.fromJson("{}", BaseBean::class.java).apply {
                            code = -1
                            msg = "请求超时"
                        }
                        requestResult = RequestResult(false, bean)
                    }
                    if (requestResult.isSuccess) {
                        val pd = itemView!!.findViewById<ProgressBar>(R.id.pbDownload)
                        val downText = itemView!!.findViewById<TextView>(R.id.downloadText)
                        // The row is looked up again because the list may have changed during the
                        // wait; with a released binding the row is null, the position falls back
                        // to -1, and getOrNull returns null, so no views are touched.
                        val row = if (isBindingReleased()) null else binding.songList.findContainingViewHolder(itemView!!)
                        // The progress bar and label are only changed if the holder still shows
                        // the tapped song; if the list shifted and the row now holds another id,
                        // the views stay as they are.
                        if (songAdapter?.getCurrentList()?.getOrNull(row?.bindingAdapterPosition ?: -1)?.id == model.id) {
                            setVisible(pd)
                            downText.text = context?.getString(R.string.download)
                            downText.isSelected = true
                            downText.isEnabled = false
                        }
                        // Marks the song as downloaded in the adapter list whether or not the
                        // visible row matched above.
                        markSongDownloaded(model, true)
                        withContext(Dispatchers.Main) {
                            // The listener gets the progress bar view as its View argument, on the
                            // main thread.
                            itemClickListener?.invoke(pd, model)
                        }
                    }
                }
            }
        }

        // Each row uses LiveVoiceSongItemView, and the click handler built above is attached to
        // the adapter.
        songAdapter = SimpleAdapter<SongInfo>(requireActivity()).apply {
            registerSingleView(LiveVoiceSongItemView::class.java)
            setDiffCallback(SongDiffCallback())
            this.listener = listener
        }
        binding.songList.apply {
            layoutManager = LinearLayoutManager(this@LiveVoiceKTVSongListFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = songAdapter
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        viewModel.loadSongList(page, currentTag, roomId)
    }

    fun search(text: String?) {
        page = 1
        viewModel.searchSongs(page, currentTag, roomId, text)
        searchPending = true
        // Load more stays on only for a blank query: null or "" enables it, while "abc" disables
        // it, so search results are shown as a single page.
        binding.refreshLayout.setEnableLoadMore(text == null || text.isEmpty())
    }

    fun setOnItemClickListener(listener: ((View, SongInfo?) -> Unit)?): LiveVoiceKTVSongListFragment {
        itemClickListener = listener
        return this
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Turns load more back on, since the list observer or a search may have switched it off.
        binding.refreshLayout.setEnableLoadMore(true)
        viewModel.loadSongList(page, currentTag, roomId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentTag = arguments?.getString("current_tag")
        roomId = arguments?.getString("room_id")
        initView()
        observeViewModel()
        viewModel.loadSongList(page, currentTag, roomId)
    }

    private fun observeViewModel() {
        viewModel.getSongList().observe(viewLifecycleOwner) {
            setGone(binding.groupSearchEmpty)
            if (page == 1) {
                songAdapter?.submitList(it.songList)
                // Jumps back to the top only when rows are already laid out.
                if (binding.songList.childCount > 0) binding.songList.scrollToPosition(0)
                if (it.songList.isEmpty() && searchPending) {
                    setVisible(binding.groupSearchEmpty)
                }
            } else {
                // Later pages are appended to a copy of the shown list; with no adapter nothing is
                // appended.
                val mutableList = songAdapter?.getCurrentList()?.toMutableList()
                if (mutableList != null) {
                    mutableList.addAll(it.songList)
                    songAdapter?.submitList(mutableList)
                }
                // Load more stops once the list size equals the server's count; with a count of 45
                // and pages of 20, 20 and 5 items, the size reaches 45 after the third page. The
                // check is for equality, not for a size at or above the count.
                if (mutableList?.size == it.count) {
                    binding.refreshLayout.apply {
                        setEnableLoadMore(false)
                    }
                }
            }
            searchPending = false
            // Both indicators are finished on every result, whichever gesture started the load.
            binding.refreshLayout.apply {
                finishRefresh()
                finishLoadMore()
            }
        }
        viewModel.getSearchFlag().observe(viewLifecycleOwner) {
            // The search flag shows the empty group with the network error hint in place of the
            // empty-result text.
            setVisible(binding.groupSearchEmpty)
            binding.icSearchHint.text = context?.getString(R.string.song_net_error_hint)
        }

        getAppViewModel().getSongInfo().observe(viewLifecycleOwner) {
            // Song info posted through the app-wide view model marks the matching row with
            // isDownload set to 0.
            markSongDownloaded(it, false)
        }
    }

    /**
     * Finds the matching song by id; if several items share the id, the last one wins because the
     * loop keeps overwriting the index. It then replaces that item with an updated copy and
     * submits the new list. A null info, a missing adapter or no match leaves the list unchanged.
     */
    private fun markSongDownloaded(info: SongInfo?, downloaded: Boolean) {
        info ?: return
        val mutableList = songAdapter?.getCurrentList()?.toMutableList()
        if (mutableList != null) {
            var indexOf = -1
            mutableList.forEachIndexed { index, item ->
                if (item.id == info.id) indexOf = index
            }
            if (indexOf >= 0) {
                // Works on a copy so that the item held by the currently shown list is not changed
                // in place.
                val mutableList1 = mutableList[indexOf].copy()
                mutableList1.isInPlayList = 1
                mutableList1.isDownload = if (downloaded) 1 else 0
                mutableList[indexOf] = mutableList1
                songAdapter?.submitList(mutableList)
            }
        }
    }
}
