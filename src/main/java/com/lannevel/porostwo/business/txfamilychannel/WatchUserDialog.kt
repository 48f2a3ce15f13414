/*
 * Shows a popup listing the users watching a family voice channel. showRoomInfo clears the list,
 * opens the popup, then asks the view model for the watch list. The observer registered in init
 * passes each result to showMembers, which rebuilds the list and its title count.
 */
package com.lannevel.porostwo.business.txfamilychannel

import live.room.adapter.RoomMemberAdapter
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogWatchUserBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.RoomMemberInfo
import com.lannevel.porostwo.bean.VoiceChannelWatchListBean
import family.lantaren.FamilyLantaRenViewModel

class WatchUserDialog(context: Context) : BaseDialog(context) {
    private lateinit var mAdapter: RoomMemberAdapter

    private val viewModel by lazy { createViewModel(FamilyLantaRenViewModel::class.java) }
    private var binding: DialogWatchUserBinding? = null
    init {
        setBackgroundColor(Color.parseColor("#9c000000"))
        setContentView(R.layout.dialog_watch_user)
        // Registered once at construction, so every later watch-list response re-renders the list.
        viewModel.watchListLiveData.observe(this) { bean: VoiceChannelWatchListBean ->
            showMembers(bean.userList)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogWatchUserBinding.bind(contentView)
    }

    fun showMembers(list: MutableList<RoomMemberInfo>?, isShowMuteTips: Boolean = false) {
        // A null list shows a count of 0.
        binding?.tvTitle?.text = "在线人员（${list?.size ?: 0}人）"
        // Each call builds a fresh adapter, replacing the previous one.
        mAdapter = RoomMemberAdapter()
        binding?.rvUserList?.layoutManager = LinearLayoutManager(context)
        binding?.rvUserList?.adapter = mAdapter
        mAdapter.setMembers(list, true, isShowMuteTips)
        mAdapter.notifyDataSetChanged()
    }

    fun showRoomInfo(info: FamilyLantaRenInfo){
        // Clears members left from an earlier room before the new request answers.
        showMembers(mutableListOf())
        showPopupWindow()
        viewModel.requestVoiceChannelWatchList(info)
    }

}
