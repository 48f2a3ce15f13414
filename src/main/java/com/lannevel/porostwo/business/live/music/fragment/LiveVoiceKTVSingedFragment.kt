/*
 * Shows the songs already sung in a room in a RecyclerView. The room id comes from the arguments,
 * and the view model is asked for list type 2. Each published result either fills the adapter or
 * switches to the empty layout. Loading happens on view creation, on each resume after the first,
 * and when the app-wide refresh signal is 0 or 2. Every result also posts its count, or 0 when the
 * count is null, to the app-wide sung-song count.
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
import com.lannevel.porostwo.business.live.music.view.KTVSingedView
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.visible
import com.lannevel.base.ext.dpToPxInt

class LiveVoiceKTVSingedFragment :
    BaseFragment<FragmentLiveVoiceKtvSingedBinding>() {

    /**
     * Set from the "room_id" argument in onViewCreated; used for the request and handed to each
     * row.
     */
    private var roomId: String? = null
    private val adapter: SingedAdapter by AppUtils.lazyNone { SingedAdapter() }
    private val mModel: LiveVoiceKTVViewModel by AppUtils.lazyNone {
        getFragmentViewModel(LiveVoiceKTVViewModel::class.java)
    }

    /**
     * Set in onViewCreated so that the first onResume, which follows it, does not repeat the load
     * that initData has already started.
     */
    private var skipResumeLoad = false

    companion object {
        /**
         * The id is saved under "room_id", the key onViewCreated reads; a null id stays null.
         */
        fun newInstance(roomId: String?): LiveVoiceKTVSingedFragment {
            return LiveVoiceKTVSingedFragment().apply {
                arguments = Bundle().apply {
                    putString("room_id", roomId)
                }
            }
        }
    }

    override fun getPageName(): String {
        return "ktv_singed_second"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        roomId = arguments?.getString("room_id")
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
        // Type 2 selects the sung list, where the play list uses 1 for the same call.
        mModel.getPlayAndSingedListInfo(roomId, 2)
    }

    private fun initAdapter() {
        binding.rvList.adapter = adapter
        binding.rvList.setHasFixedSize(true)
        binding.rvList.layoutManager = LinearLayoutManager(context)
    }

    private fun observeData() {
        mModel.getSongInfo().observe(viewLifecycleOwner) {
            // Both a failed result and an empty one hide the list and show the no-data text in the
            // empty layout.
            if (it.successful() && it.songList.isNotEmpty()) {
                binding.rvList.visible()
                binding.emptyLayout.root.gone()
                adapter.submitList(it.songList)
            } else {
                binding.rvList.gone()
                binding.emptyLayout.tvTips.text = getString(R.string.no_data)
                binding.emptyLayout.root.visible()
            }

            // Posted for every result, even a failed one, so a null count resets the shared sung
            // count to 0.
            AppUtils.getAppViewModel().ktvSingedCount().postValue(it.count ?: 0)
        }
        AppUtils.getAppViewModel().ktvRefreshType().observe(viewLifecycleOwner) {
            // 0 means both lists reload and 2 means only this one; 1 is left to the play list.
            if (0 == it || 2 == it) {
                initData()
            }
        }
    }

    inner class SingedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Null before the first submitList, which makes getItemCount return 0 until data arrives.
         */
        private var songList: List<LiveVoiceKTVSongInfo.SongInfo>? = null

        @SuppressLint("NotifyDataSetChanged")
        fun submitList(list: List<LiveVoiceKTVSongInfo.SongInfo>) {
            songList = list
            // Replaces the whole list, so all visible rows are rebound with no diffing.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return songList?.size ?: 0
        }

        /**
         * The cast is valid because onCreateViewHolder only creates KTVSingedView rows; each row
         * gets the song, room id and position.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as KTVSingedView).also { view ->
                songList?.get(position)?.also {
                    view.bind(it, roomId, position)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            // Each row is a KTVSingedView created in code at full width and a fixed 65 dp height.
            val singedView = KTVSingedView(context)
            singedView.layoutParams =
                RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    dpToPxInt(65)
                )
            return object : RecyclerView.ViewHolder(singedView) {}
        }
    }
}
