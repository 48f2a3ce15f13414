/*
 * Shows a list of text channels that the current room can be shared to, and acts when a row's
 * button is tapped. Arguments packed by newInstance are read back in onViewCreated, then observers
 * are registered and the channel list is requested. A loaded list feeds InviteAdapter, and an
 * error hides the list behind the empty text. Each tap either shares the room or joins by invite,
 * depending on from, and logs an analytics event; ids returned through the view models go into the
 * adapter's addedRooms so matching rows show a disabled button.
 */
package com.lannevel.porostwo.business.platformactivity.share

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentShareToP2pBinding
import com.lannevel.poros.databinding.ItemCanInviteUnionBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.TextChannelBean
import com.lannevel.porostwo.business.family.viewmodel.ChannelListViewModel
import com.lannevel.porostwo.utils.loadResourceTransformed as loadResource
import com.lannevel.porostwo.widgets.setOnSafeClickListener as setThrottleClickListener
import app.norrelor.NorreLorViewModel
import app.analytics2.Analytics
import family.lantaren.FamilyLantaRenViewModel
import com.lannevel.base.ext.lazyNone

class ShareToUnionFragment : BaseFragment<FragmentShareToP2pBinding>() {

    private var familyId = ""
    /**
     * Set only from arguments in onViewCreated and read by the click handler and reports, so it is
     * empty until the view is created.
     */
    var teamRoomId = ""
        private set
    private var roomStatus = ""
    /**
     * Picks the tap action: "LIVE" shares the room, "CHANNEL" joins by invite, and any other value
     * only sends the analytics event.
     */
    var from = ""
        private set
    var roomType = ""
        private set
    private var freeLive = false
    private val inviteAdapter = InviteAdapter()


    private val unionViewModel by lazyNone { getFragmentViewModel(FamilyLantaRenViewModel::class.java) }
    private val familyViewModel by lazyNone { getFragmentViewModel(ChannelListViewModel::class.java) }
    private val roomViewModel by lazyNone { getFragmentViewModel(NorreLorViewModel::class.java) }
    override fun getPageName() = "b_share_to_union"

    object ShareReporter {
        /**
         * Sends one analytics event with the four values as string parameters; the adapter calls
         * it once per tap, whatever from holds.
         */
        fun reportNorreLor(roomType: String, roomId: String, shareTo: String, targetId: String) {
            val map = hashMapOf<String, String>()
            map["room_type"] = roomType
            map["room_id"] = roomId
            map["share_to"] = shareTo
            map["target_id"] = targetId
            Analytics.reportEventWithParams("b_active_cp_room_share", map)
        }
    }

    /**
     * The fragment's view is the lifecycle owner, so updates stop when the view is destroyed.
     */
    fun observeViewModels() {
        familyViewModel.apply {
            channelsLiveData.observe(this@ShareToUnionFragment.viewLifecycleOwner, ::updateInviteList)
            errorCodeLiveData.observe(this@ShareToUnionFragment.viewLifecycleOwner, ::hideInviteList)
        }
        // Both results carry a channel id, but only the invite-join result also sends a share
        // result event.
        unionViewModel.nameLiveData.observe(viewLifecycleOwner, ::addRoomAndReport)
        roomViewModel.getShareResult().observe(viewLifecycleOwner, ::addRoomToList)
    }

    /**
     * A null id is ignored. Otherwise the id is recorded, all rows are rebound so the matching row
     * shows as shared, and an all_share_room_result event is sent with the current teamRoomId.
     */
    private fun addRoomAndReport(buid: String?) {
        buid?.apply {
            // There is no duplicate check, so the same id can be added twice; rows only test
            // membership with contains.
            inviteAdapter.addedRooms.add(this)
            inviteAdapter.notifyDataSetChanged()
            val map = hashMapOf<String, String>()
            map["client_type"] = "C"
            map["room_type"] = "platform_room"
            map["share_to"] = "jinquan"
            map["room_id"] = teamRoomId
            Analytics.reportEventWithParams("all_share_room_result", map)
        }
    }

    private fun addRoomToList(buid: String?) {
        buid?.apply {
            inviteAdapter.addedRooms.add(this)
            inviteAdapter.notifyDataSetChanged()
        }
    }

    /**
     * An empty list shows the empty text but leaves the adapter's previous channels in place; a
     * non-empty list replaces them.
     */
    private fun updateInviteList(tasks: List<TextChannelBean>) {
        if (tasks.isEmpty()) {
            binding.inviteRv.visibility = View.GONE
            binding.emptyTv.visibility = View.VISIBLE
        } else {
            binding.emptyTv.visibility = View.GONE
            binding.inviteRv.visibility = View.VISIBLE
            inviteAdapter.setChannels(tasks)
        }
    }

    /**
     * Every error code, including null, is handled the same way: the list is hidden and the empty
     * text shown.
     */
    private fun hideInviteList(code: Int?) {
        binding.inviteRv.visibility = View.GONE
        binding.emptyTv.visibility = View.VISIBLE
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getString with a default also returns "" when a null was stored, as newInstance does for
        // a null familyId; the elvis covers missing arguments.
        familyId = arguments?.getString(KEY_FAMILY_ID, "") ?: ""
        teamRoomId = arguments?.getString(KEY_TEAM_ROOM_ID, "") ?: ""
        roomStatus = arguments?.getString(KEY_ROOM_STATUS, "") ?: ""
        from = arguments?.getString(KEY_FROM, "") ?: ""
        roomType = arguments?.getString(KEY_ROOM_TYPE, "") ?: ""
        freeLive = arguments?.getBoolean("isFreeLive", false) ?: false
        // Observers are bound to viewLifecycleOwner, so this must run in onViewCreated or later,
        // before the load request below.
        observeViewModels()
        binding.inviteRv.adapter = inviteAdapter
        binding.inviteRv.layoutManager = LinearLayoutManager(context)
        // The result arrives through channelsLiveData or errorCodeLiveData, which are observed
        // above.
        familyViewModel.loadUnionChannels(true)
    }

    inner class InviteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Channel ids already shared or joined, filled by the fragment's observers and checked on
         * every bind.
         */
        val addedRooms: ArrayList<String> = arrayListOf()
        private var channels: ArrayList<TextChannelBean> = arrayListOf()

        /**
         * Copies into the adapter's own list, so later changes to the caller's list do not alter
         * the rows.
         */
        fun setChannels(tasks: List<TextChannelBean>) {
            channels.clear()
            channels.addAll(tasks)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = if (channels.isEmpty()) {
            0
        } else {
            channels.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return InviteViewHolder(parent.context)
        }

        /**
         * Each row's textChannelId is checked against addedRooms to choose the button state. The
         * click listener is replaced on every bind, so a recycled holder acts for its current
         * item.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is InviteViewHolder) {
                val data = channels[position]
                holder.bindChannel(data, addedRooms.contains(channels[position].textChannelId))
                holder.binding.inviteTv.setThrottleClickListener {
                    if (from == "LIVE") {
                        roomViewModel.shareRoom(
                            channels[position].textChannelId ?: "",
                            teamRoomId,
                            "family"
                        )
                    } else if (from == "CHANNEL") {
                        unionViewModel.joinFamilyTeamByInvite(
                            "",
                            teamRoomId,
                            channels[position].textChannelId
                        )
                    }
                    // Sent after either branch, with an empty target id when the channel has none.
                    ShareReporter.reportNorreLor(
                        roomType,
                        teamRoomId,
                        "msg_union",
                        channels[position].textChannelId ?: ""
                    )
                }
            }
        }

        inner class InviteViewHolder(
            private val context: Context,
            view: View = ItemCanInviteUnionBinding.inflate(
                LayoutInflater.from(context)
            ).root
        ) : RecyclerView.ViewHolder(view) {
            /**
             * Binds to the view passed in, which by default is the one inflated in the constructor
             * parameter.
             */
            val binding = ItemCanInviteUnionBinding.bind(view)

            init {
                // Inflating without a parent leaves no layout params, so width -1 (match parent)
                // and height -2 (wrap content) are set here.
                binding.root
                    .layoutParams = RecyclerView.LayoutParams(-1, -2)
            }

            fun bindChannel(data: TextChannelBean, isAdded: Boolean) {
                binding.unionNameTv.text = data.textChannelName
                // Any item_type other than the three listed, including null, falls back to the
                // default icon.
                val resource = when (data.item_type) {
                    "family" -> R.drawable.channel_family
                    "group" -> R.drawable.channel_group
                    "union" -> R.drawable.channel_union
                    else -> R.drawable.channel_default
                }
                binding.channelIv.loadResource(resource)
                // A shared row gets a disabled button with a different label, so it cannot be
                // tapped again.
                if (isAdded) {
                    binding.inviteTv.text = "已分享"
                    binding.inviteTv.isEnabled = false
                } else {
                    binding.inviteTv.text = "分享"
                    binding.inviteTv.isEnabled = true
                }

            }

        }
    }

    companion object {
        private const val KEY_FAMILY_ID = "key_family_id"
        private const val KEY_TEAM_ROOM_ID = "key_team_room_id"
        private const val KEY_ROOM_STATUS = "key_room_status"
        private const val KEY_FROM = "key_from"
        private const val KEY_ROOM_TYPE = "key_room_type"

        /**
         * Stores each argument under the keys that onViewCreated reads. The free live flag uses a
         * literal key that must match the one read there.
         */
        fun newInstance(
            familyId: String?,
            teamRoomId: String,
            roomStatus: String,
            from: String,
            roomType: String,
            isFreeLive: Boolean,
        ): ShareToUnionFragment {
            val fragment = ShareToUnionFragment()

            val bundle = Bundle()
            bundle.putString(KEY_FAMILY_ID, familyId)
            bundle.putString(KEY_TEAM_ROOM_ID, teamRoomId)
            bundle.putString(KEY_ROOM_STATUS, roomStatus)
            bundle.putString(KEY_FROM, from)
            bundle.putString(KEY_ROOM_TYPE, roomType)
            bundle.putBoolean("isFreeLive", isFreeLive)
            fragment.arguments = bundle
            return fragment
        }
    }

}
