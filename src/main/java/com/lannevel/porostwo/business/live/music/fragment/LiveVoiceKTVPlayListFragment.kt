/*
 * Shows a room's KTV play list in a RecyclerView. The room id comes from the fragment arguments,
 * and the view model is asked for list type 1. Each song list it publishes is either bound to the
 * adapter or replaced by the empty layout. Data is requested once when the view is created, again
 * on every later resume, and whenever the app-wide refresh signal carries 0 or 1. Each response
 * also posts its count, or 0 when the count is null, to the app-wide play list count.
 */
package com.lannevel.porostwo.business.live.music.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.utils.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentLiveVoiceKtvSingedBinding
import com.lannevel.poros.protwo.business.live.music.viewmodel.LiveVoiceKTVViewModel
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo
import com.lannevel.porostwo.business.live.music.view.KTVPlayListView
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.visible
import com.lannevel.base.ext.dpToPxInt

class LiveVoiceKTVPlayListFragment :
    BaseFragment<FragmentLiveVoiceKtvSingedBinding>() {

    /**
     * Read from the "room_id" argument in onViewCreated, then passed both to the list request and
     * to every bound row.
     */
    private var roomId: String? = null
    private val adapter: PlayListAdapter by AppUtils.lazyNone { PlayListAdapter() }
    private val mModel: LiveVoiceKTVViewModel by AppUtils.lazyNone {
        getFragmentViewModel(
            LiveVoiceKTVViewModel::class.java
        )
    }

    /** onViewCreated 中已触发 initData，首次 onResume 时跳过重复加载 */
    private var skipResumeLoad = false

    companion object {
        /**
         * Stores the room id under "room_id", the key onViewCreated reads back; a null id is
         * stored as given.
         */
        fun newInstance(roomId: String?): LiveVoiceKTVPlayListFragment {
            return LiveVoiceKTVPlayListFragment().apply {
                arguments = Bundle().apply {
                    putString("room_id", roomId)
                }
            }
        }
    }

    override fun getPageName(): String {
        return "ktv_singed_play_list"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        roomId = arguments?.getString("room_id")
        // onViewCreated runs before the first onResume, so setting the flag here makes that
        // onResume skip a second request. It is set again whenever the view is recreated.
        skipResumeLoad = true

        initAdapter()
        observeData()
        initData()
    }

    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        if (skipResumeLoad) {
            skipResumeLoad = false
        } else {
            initData()
        }
    }

    private fun initData() {
        // Type 1 selects the play list; the singed list makes the same call with 2.
        mModel.getPlayAndSingedListInfo(roomId, 1)
    }

    private fun initAdapter() {
        binding.rvList.adapter = adapter
        binding.rvList.setHasFixedSize(true)
        binding.rvList.layoutManager = LinearLayoutManager(context)
    }

    private fun observeData() {
        mModel.getSongInfo().observe(viewLifecycleOwner) {
            // A failed response and a successful but empty one are handled alike: the list is
            // hidden and the empty layout shows the no-data text.
            if (it.successful() && it.songList.isNotEmpty()) {
                binding.rvList.visible()
                binding.emptyLayout.root.gone()
                adapter.submitList(it.songList)
            } else {
                binding.rvList.gone()
                binding.emptyLayout.tvTips.text = getString(R.string.no_data)
                binding.emptyLayout.root.visible()
            }

            // Posted on every response, including failed ones, so the shared count falls back to 0
            // when count is null.
            AppUtils.getAppViewModel().ktvPlayListCount().postValue(it.count ?: 0)
        }
        AppUtils.getAppViewModel().ktvRefreshType().observe(viewLifecycleOwner) {
            // The value 0 refreshes both KTV lists, and 1 refreshes only this one; the singed list
            // reloads on 0 and 2.
            if (0 == it || 1 == it) {
                initData()
            }
        }
    }

    inner class PlayListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Stays null until the first submitList, so getItemCount reports 0 before any data
         * arrives.
         */
        private var songList: List<LiveVoiceKTVSongInfo.SongInfo>? = null

        @SuppressLint("NotifyDataSetChanged")
        fun submitList(list: List<LiveVoiceKTVSongInfo.SongInfo>) {
            songList = list
            // The whole list is swapped, so every visible row is rebound instead of being diffed.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return songList?.size ?: 0
        }

        /**
         * The cast holds because onCreateViewHolder only creates KTVPlayListView rows; each row
         * also receives the room id and its position.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as KTVPlayListView).also { view ->
                songList?.get(position)?.also {
                    view.bind(it, roomId, position)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            // Rows are built in code, not inflated, at full width and a fixed height of 65 dp.
            val playListView = KTVPlayListView(context)
            playListView.layoutParams =
                RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    dpToPxInt(65)
                )
            return object : RecyclerView.ViewHolder(playListView) {}
        }
    }
}
