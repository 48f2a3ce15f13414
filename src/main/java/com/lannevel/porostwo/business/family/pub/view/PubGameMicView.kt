/*
 * Shows the users seated on a room's game mic as a five-column grid of FamilyPubMemberView cells.
 * setData passes room info to doData, which puts the team leader first, inserts a blank leader
 * slot if there is none, and pads the list with blank members up to the seat count. It also
 * records each member's volume uid against its grid index and pushes the list and room flags into
 * MemberAdapter. showGift and updateVoiceAnim then update cells in place. Gift state carries over
 * across setData calls because the adapter copies it from the old members by user_id.
 */
package com.lannevel.porostwo.business.family.pub.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.poros.databinding.PubGameMicViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager

/**
 *@description: 房间麦上成员
 */
class PubGameMicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var imRoomId: String? = null

    private val binding = PubGameMicViewBinding.inflate(LayoutInflater.from(context), this, true)

    var memberAdapter: MemberAdapter = MemberAdapter()

    /**
     * Target length for the padded list. If there are more users than this, the padding loop adds
     * nothing and the grid shows them all.
     */
    private var seatCount = 10

    /**
     * 语音房间的userId和索引映射
     */
    private val volumeIndexMap: HashMap<String, Int> = HashMap()

    init {
        initView()
    }

    private fun initView() {
        binding.pubGameMicListView.adapter = memberAdapter
        binding.pubGameMicListView.layoutManager = GridLayoutManager(context, 5)
    }

    private fun doData(roomInfo: FamilyLantaRenInfo) {
        imRoomId = roomInfo.im_room_id
        // A null list becomes empty, so the loop below adds nothing. With zero users the result is
        // one blank leader slot plus nine blanks, ten in all.
        if (roomInfo.game_on_mic_users.isNullOrEmpty()) {
            roomInfo.game_on_mic_users = ArrayList()
        }
        volumeIndexMap.clear()
        val newList = mutableListOf<FamilyMemberBean>()
        roomInfo.game_on_mic_users?.forEach {
            // Each leader is inserted at index 0, so if several are flagged, the last one seen
            // ends up first.
            if (it.is_team_leader) {
                newList.add(0, it)
            } else {
                newList.add(it)
            }
        }
        // Keeps index 0 reserved for the leader. For example, three non-leaders become one blank,
        // the three users, and six blanks.
        if (newList.none { it.is_team_leader }) {
            newList.add(0, FamilyMemberBean())
        }
        //计算需要补齐的空位数量
        var needRemoveCount = seatCount - newList.size
        for (i in 0 until needRemoveCount) {
            newList.add(FamilyMemberBean())
        }
        // The uid type is resolved once and applied to every member. Members whose getVolumeUid
        // returns null get no map entry.
        val im_type = AvKitManager.resolveImType(10, false)
        newList.forEachIndexed { index, it ->
            it.getVolumeUid(im_type.value)?.let { uid ->
                volumeIndexMap[uid] = index
            }
        }
        memberAdapter.familyId = roomInfo.family_id
        memberAdapter.imRoomId = roomInfo.im_room_id
        memberAdapter.teamId = roomInfo.family_team_id
        memberAdapter.setMembers(newList)
        memberAdapter.inThisRoom = roomInfo.is_in_this_room

        // Checked against the unpadded user list, so blank seats never count as the current user.
        memberAdapter.selfOnMic = roomInfo.game_on_mic_users?.any {
            it.user_id == AccountUtil.getUserIdOrEmpty()
        } ?: false
    }

    /**
     * 显示礼物动画
     */
    fun showGift(giftInfo: FamilySendGiftAttachment) {
        for (member in memberAdapter.members) {
            // Every matching member gets the icon and a show time of 30, and the whole grid is
            // rebound.
            if (member.user_id == giftInfo.sendDetail?.target_user_id) {
                member.giftUrl = giftInfo.giftBean?.icon
                member.giftShowTime = 30L
            }
        }
        memberAdapter.notifyDataSetChanged()
    }

    /**
     * 音量数据
     * key uid
     * value 音量大小
     */
    fun updateVoiceAnim(voiceMap: Map<String, Int>) {
        for (item in voiceMap) {
            // Unknown uids are skipped. Indexes outside the current child count are also skipped
            // before the cast.
            val position = volumeIndexMap[item.key] ?: continue
            if (position < 0 || position >= binding.pubGameMicListView.childCount) continue
            (binding.pubGameMicListView.getChildAt(position) as FamilyPubMemberView).setVoiceAnim(item.value)
        }
    }

    fun setData(roomInfo: FamilyLantaRenInfo) {
        doData(roomInfo)
    }

    class MemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        class MemberViewHolder internal constructor(itemView: FamilyPubMemberView) : RecyclerView.ViewHolder(itemView)

        var familyId: String? = null
        var teamId: String? = null
        var selfOnMic: Boolean = false
        var imRoomId: String? = null
        var inThisRoom: Boolean = false
        val members = ArrayList<FamilyMemberBean>()

        /**
         * 复制之前的礼物信息
         */
        private fun copyGiftInfo(src: MutableList<FamilyMemberBean>) {
            // On the first load there are no old members, so there is nothing to copy.
            if (src.isEmpty() || members.isEmpty()) {
                return
            }
            for (item in src) {
                for (item2 in members) {
                    if (item.user_id == item2.user_id) {
                        item.giftUrl = item2.giftUrl
                        item.giftShowTime = item2.giftShowTime
                    }
                }
            }
        }

        fun setMembers(tasks: MutableList<FamilyMemberBean>) {
            // Must run before members is cleared, because it reads the old entries.
            copyGiftInfo(tasks)
            this.members.clear()
            this.members.addAll(tasks)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return members.count()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as FamilyPubMemberView
            // Set before bindMember so the cell already has the room id while it binds.
            view.imRoomId = imRoomId
            view.bindMember(
                members[position],
                familyId,
                selfOnMic,
                inThisRoom,
                teamId,
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            val view = FamilyPubMemberView(context)
            return MemberViewHolder(view)
        }
    }

}
