/*
 * Lists the chat sessions that a room can be shared into, and sends a share or invite when the
 * user taps a row. onViewCreated reads the arguments that newInstance writes, registers observers,
 * and asks the family view model for sessions. The inner adapter filters the session list by item
 * type and routes each tap, based on `from`, to either the family view model or the live view
 * model, then reports an analytics event. Share results come back through LiveData as an id that
 * goes into the adapter's selectedIds, so the matching row rebinds as already shared.
 */
package com.lannevel.porostwo.business.platformactivity.share

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.EventReporter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.utils.AppUtils
import app.norrelor.NorreLorViewModel
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendUserLevel
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentShareToP2pBinding
import com.lannevel.poros.databinding.ItemShareUserBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.SessionInviteBean
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.BackgroundImageSpan
import family.lantaren.FamilyLantaRenViewModel

/**
 * The inner adapter and holder read this fragment's fields (from, roomType, teamRoomId,
 * isFreeLive, justShareToFriend), so those fields must be set in onViewCreated before any session
 * list is submitted.
 */
class ShareToP2PFragment : BaseFragment<FragmentShareToP2pBinding>() {

    /**
     * Resolved lazily on first access, which happens in subscribeUi during onViewCreated.
     */
    private val p2pViewModel: FamilyLantaRenViewModel by AppUtils.lazyNone {
        getFragmentViewModel(FamilyLantaRenViewModel::class.java)
    }
    private val liveViewModel: NorreLorViewModel by AppUtils.lazyNone {
        getFragmentViewModel(NorreLorViewModel::class.java)
    }
    /**
     * Inner class, so each bind and click reads the fragment's current routing fields instead of
     * holding its own copies.
     */
    private val inviteAdapter = InviteAdapter()
    private var familyId = ""
    var teamRoomId = ""
        private set
    private var roomStatus = ""
    var from = ""
        private set
    var roomType = ""
        private set
    var isFreeLive = false
        private set
    /**
     * Only consulted when isFreeLive is false; if both flags are true, the isFreeLive filter wins.
     */
    private var justShareToFriend = false
    override fun getPageName() = "b_share_to_p2p"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or a missing key leaves every field at its empty or false
        // default. The click routing then matches no `from` branch and taps do nothing.
        familyId = arguments?.getString("key_family_id", "") ?: ""
        teamRoomId = arguments?.getString("key_team_room_id", "") ?: ""
        roomStatus = arguments?.getString("key_room_status", "") ?: ""
        from = arguments?.getString("key_from", "") ?: ""
        roomType = arguments?.getString("key_room_type", "") ?: ""

        isFreeLive = arguments?.getBoolean("isFreeLive", false) ?: false
        justShareToFriend = arguments?.getBoolean("justShareToFriend", false) ?: false

        // Observers are registered before requestSessions is issued, and the request is made again
        // each time the view is created.
        subscribeUi()
        with(binding) {
            inviteRv.adapter = inviteAdapter
            // Copied onto the adapter for FAMILY_VOICE_CHANNEL invites, where a null value falls
            // back to an empty string.
            inviteAdapter.familyId = familyId
            inviteRv.layoutManager = LinearLayoutManager(context)
            p2pViewModel.requestSessions()


        }
    }

    fun subscribeUi() {
        // first == 0 is treated as success; any other code only shows a toast and leaves the list
        // as it was. The emptiness check here uses the unfiltered list. For example, with
        // justShareToFriend set and only family_group sessions, this branch shows the list, but
        // submitItems filters everything out and updateEmptyState then switches back to the empty
        // text.
        p2pViewModel.sessionListLiveData.observe(viewLifecycleOwner) {
            if (it.first == 0) {
                val frienList = it.second
                if (frienList.isEmpty()) {
                    binding.inviteRv.visibility = View.GONE
                    binding.emptyTv.visibility = View.VISIBLE
                } else {
                    binding.emptyTv.visibility = View.GONE
                    binding.inviteRv.visibility = View.VISIBLE
                    inviteAdapter.submitItems(frienList)
                }
            } else {
                ToastUtils.showShort("网络异常")
            }
        }
        // The emitted value is stored as a shared id and compared against SessionInviteBean.id in
        // onBindViewHolder. Repeated emissions add duplicates to the list, which contains()
        // tolerates. Every row rebinds.
        p2pViewModel.nameLiveData.observe(viewLifecycleOwner) {
            it?.let {
                inviteAdapter.selectedIds.add(it)
                inviteAdapter.notifyDataSetChanged()
                //reportEvent
                val params = HashMap<String, String>()
                params["client_type"] = "C"
                params["room_type"] = "platform_room"
                params["share_to"] = "jinquan"
                params["room_id"] = teamRoomId
                EventReporter.reportEventWithParams("all_share_room_result", params)

            }
        }
        // Live-room shares update the shared state the same way but send no extra event here; the
        // per-tap event is already reported in the click handler.
        liveViewModel.getShareResult().observe(viewLifecycleOwner) {
            it?.let {
                inviteAdapter.selectedIds.add(it)
                inviteAdapter.notifyDataSetChanged()
            }
        }
    }


    inner class InviteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds only the sessions that passed the item-type filter, so positions index this
         * filtered list.
         */
        private var items = ArrayList<SessionInviteBean>()
        var familyId: String? = null
        /**
         * Never cleared, including by submitItems, so a row keeps its shared state when the list
         * is resubmitted.
         */
        val selectedIds = ArrayList<String>()

        @SuppressLint("NotifyDataSetChanged")
        fun submitItems(tasks: List<SessionInviteBean>) {
            items.clear()
            tasks.forEach {
                // Filter table: isFreeLive keeps normal, family and family_group;
                // justShareToFriend keeps only normal; otherwise normal and family are kept. Any
                // other itemType, including null, is dropped.
                val res = if (isFreeLive) {
                    when (it.itemType) {
                        "normal", "family", "family_group" -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                } else if (justShareToFriend) {
                    when (it.itemType) {
                        "normal" -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                } else {
                    when (it.itemType) {
                        "normal", "family" -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }

                if (res) {
                    items.add(it)
                }


            }
            // The adapter refreshes first, then the fragment's list and empty-text visibility is
            // set from the filtered count.
            notifyDataSetChanged()
            updateEmptyState(items.isEmpty())
        }

        /**
         * Same as items.size; an empty list gives 0.
         */
        override fun getItemCount() = if (items.isNotEmpty()) items.size else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The holder inflates its own view from the parent's context without attaching it to
            // the parent.
            return InviteViewHolder(parent.context)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is InviteViewHolder) {
                // A row counts as shared when its id is in selectedIds. Rows with a null id match
                // only if a null id was ever added.
                holder.bind23(items[position], selectedIds.contains(items[position].id))
                // Set again on every bind. The lambda reads items[position] at click time using
                // the position captured at bind.
                holder.binding.tvInvite.setDebouncedClick {
                    // Unrecognised `from` values, and item types that no branch names, fall
                    // through with no request and no report.
                    when (from) {
                        "FAMILY_VOICE_CHANNEL" -> {
                            // In a family voice channel, only single users are invited; family
                            // rows ignore the tap.
                            if (items[position].itemType == "normal") {
                                p2pViewModel.inviteJoinTeam(
                                    familyId ?: "",
                                    items[position].id ?: "",
                                    teamRoomId
                                )
                                ShareReporter.reportShareEvent(
                                    roomType,
                                    teamRoomId,
                                    "p2p",
                                    items[position].id ?: ""
                                )
                            }
                        }
                        "CHANNEL" -> {
                            when (items[position].itemType) {
                                "normal" -> {
                                    // A user target is passed as the first argument with a null
                                    // third argument. Family targets below swap this, passing null
                                    // first and the id third.
                                    p2pViewModel.joinFamilyTeamByInvite(
                                        items[position].id,
                                        teamRoomId,
                                        null
                                    )
                                    ShareReporter.reportShareEvent(
                                        roomType,
                                        teamRoomId,
                                        "p2p",
                                        items[position].id ?: ""
                                    )
                                }
                                "family", "family_group" -> {
                                    p2pViewModel.joinFamilyTeamByInvite(
                                        null,
                                        teamRoomId,
                                        items[position].id
                                    )
                                    // family_group is reported under the same "family" share
                                    // target as family.
                                    ShareReporter.reportShareEvent(
                                        roomType,
                                        teamRoomId,
                                        "family",
                                        items[position].id ?: ""
                                    )
                                }
                            }
                        }
                        "LIVE" -> {
                            when (items[position].itemType) {
                                "normal" -> {
                                    // The third argument picks the channel type, "p2p" for a user
                                    // and "family" for both family kinds.
                                    liveViewModel.shareRoom(
                                        items[position].id ?: "", teamRoomId,
                                        "p2p"
                                    )
                                    ShareReporter.reportShareEvent(
                                        roomType,
                                        teamRoomId,
                                        "p2p",
                                        items[position].id ?: ""
                                    )
                                }
                                "family", "family_group" -> {
                                    liveViewModel.shareRoom(
                                        items[position].id ?: "", teamRoomId,
                                        "family"
                                    )
                                    ShareReporter.reportShareEvent(
                                        roomType,
                                        teamRoomId,
                                        "family",
                                        items[position].id ?: ""
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Inflated without a parent, the root has no layout params, which is why init sets full
         * width and wrap-content height.
         */
        inner class InviteViewHolder(
            private val context: Context,
            view: View = ItemShareUserBinding.inflate(LayoutInflater.from(context)).root
        ) : RecyclerView.ViewHolder(view) {

            val binding: ItemShareUserBinding = ItemShareUserBinding.bind(view)
            /**
             * Text color for the mutual-friend tag drawn over its background image.
             */
            private val highlightColor = Color.parseColor("#FFFFFF")

            init {
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }

            @SuppressLint("SetTextI18n")
            fun bind23(data: SessionInviteBean, hasShare: Boolean = false) {
                // Uses the same item-type table as submitItems. Because both read the same
                // fragment flags, rows that survived filtering resolve to VISIBLE here.
                binding.root.visibility = if (isFreeLive) {
                    when (data.itemType) {
                        "normal", "family", "family_group" -> {
                            View.VISIBLE
                        }
                        else -> {
                            View.GONE
                        }
                    }
                } else if (justShareToFriend) {
                    when (data.itemType) {
                        "normal" -> {
                            View.VISIBLE
                        }
                        else -> {
                            View.GONE
                        }
                    }
                } else {
                    when (data.itemType) {
                        "normal", "family" -> {
                            View.VISIBLE
                        }
                        else -> {
                            View.GONE
                        }
                    }
                }


                binding.ivAvatar.loadAdaptive(data.avatarUrl)
                binding.tvNickName.text = data.name

                // Disabling the button after a share keeps the same session from being shared
                // twice from this list.
                if (hasShare) {
                    binding.tvInvite.text = "已分享"
                    binding.tvInvite.isEnabled = false
                } else {
                    binding.tvInvite.text = "分享"
                    binding.tvInvite.isEnabled = true
                }
                // Builds the tag line in order: gender/age, user level only when userLevel >= 0
                // and userRole == 100, then the charm badge, then the mutual-friend tag if it is
                // flagged.
                SpanUtils.with(null).apply {
                    appendGenderAge(data.gender.toString(), data.age ?: "", context)
                    if (data.userLevel >= 0 && data.userRole == 100)
                        appendUserLevel(data.userLevel.toString(), context)
                    appendLevelBadge(data.userCharm, context)
                    if (data.mutualFriendTag) {
                        applyMutualFriendSpans(this)
                    }
                }.also {
                    binding.tagTv.text = it.create()
                    // Hidden only for "family"; "family_group" rows still show the tag line.
                    binding.tagTv.visibility =
                        if(data.itemType == "family") View.GONE else View.VISIBLE
                }
            }

            /**
             * Adds a 4dp gap, then the tag text at 9dp in the highlight color, with the tag
             * drawable as its background span. It returns the same builder it was given.
             */
            fun applyMutualFriendSpans(spannerBuilder: SpanUtils): SpanUtils {
                with(spannerBuilder) {
                    appendSpace(SizeUtils.dp2px(4f))
                    append("   熟人  ")
                        .setFontSize(9, true)
                        .setForegroundColor(highlightColor)
                        .setSpans(
                            BackgroundImageSpan(
                                R.drawable.ic_lulu_live_share_tag,
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_lulu_live_share_tag
                                )
                            )
                        )
                }
                return spannerBuilder
            }
        }
    }

    /**
     * Reports one analytics event per share tap, with the room, the share target type and the
     * target id.
     */
    object ShareReporter {

        /**
         * 分享
         */
        fun reportShareEvent(
            roomType: String,
            roomId: String,
            shareTo: String,
            targetId: String,
        ) {
            val params = HashMap<String, String>()
            params["room_type"] = roomType
            params["room_id"] = roomId
            params["share_to"] = shareTo
            params["target_id"] = targetId

            EventReporter.reportEventWithParams("b_active_cp_room_share", params)
        }

    }


    /**
     * Exactly one of the list and the empty text is visible after each call.
     */
    fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.inviteRv.visibility = View.GONE
            binding.emptyTv.visibility = View.VISIBLE
        } else {
            binding.inviteRv.visibility = View.VISIBLE
            binding.emptyTv.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Bundle.getString with a default returns that default for a stored null, so a null
         * familyId is read back as an empty string.
         */
        fun newInstance(
            familyId: String?,
            teamRoomId: String,
            roomStatus: String,
            from: String,
            roomType: String,
            isFreeLive: Boolean = false,
            justShareToFriend: Boolean = false
        ): ShareToP2PFragment {
            return ShareToP2PFragment().apply {
                arguments = Bundle().apply {
                    putString("key_family_id", familyId)
                    putString("key_team_room_id", teamRoomId)
                    putString("key_room_status", roomStatus)
                    putString("key_from", from)
                    putString("key_room_type", roomType)
                    putBoolean("isFreeLive", isFreeLive)
                    putBoolean("justShareToFriend", justShareToFriend)
                }
            }
        }
    }

}
