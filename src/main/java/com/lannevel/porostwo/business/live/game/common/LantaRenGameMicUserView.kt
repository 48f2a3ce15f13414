/*
 * Shows the room's seat users in a horizontal list and sends live updates to the right row.
 * bindRoom builds the seat list, inserts the CP slot at position 1, records a
 * volume-uid-to-position map and hands the entries to MicUserAdapter. removeUser keeps micList,
 * that map and the adapter's speakingPosition in step. updateVoiceLevels uses the map to animate
 * visible rows, while mic-close and game-status updates find rows by user_id inside the adapter.
 * bindRoom has to run before the other calls, since they read the lists it fills.
 */
package com.lannevel.porostwo.business.live.game.common

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.push.toast.SpaceItemDecoration
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.databinding.VoiceChannelSudGameMicUserViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.live.game.sud.LantaRenSudGameMicUserItemView
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import util.MathUtil

class LantaRenGameMicUserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: VoiceChannelSudGameMicUserViewBinding =
        VoiceChannelSudGameMicUserViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = MicUserAdapter()

    private var currentRoomId: String? = null
    private var currentRoom: CoupleRoom? = null
    /**
     * Maps a volume uid to its position in micList, and is rebuilt after every bind or removal
     * because positions shift.
     */
    private val volumeUidToIndex = mutableMapOf<String, Int>()
    private var micList = mutableListOf<MicUserInfo>()

    /**
     * Item width in dp, used only to work out the gap between six items.
     */
    private val itemWidth = 62

    init {
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        addSpaceDecoration()
    }

    private fun addSpaceDecoration() {
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        val horizontalSpace = MathUtil.min(width, height)
        // Room type 11 in a LiveVoiceActivity gets a fixed gap, and any other host spreads six
        // items across the shorter screen side.
        val isGameLantaRen = context is LiveVoiceActivity && (context as LiveVoiceActivity).getRoomType() == 11

        if (isGameLantaRen) {
            val space = DensityUtils.dpToPxInt(5)
            binding.rv.addItemDecoration(SpaceItemDecoration(space))
        } else {
            // Six items leave five gaps. Example: shorter side 1080 px and 62 dp × 6 = 372 dp; at
            // 2.5 px per dp that is 930 px, so each gap is (1080 − 930) / 5 = 30 px.
            val space = (horizontalSpace - DensityUtils.dpToPxInt(itemWidth * 6)) / 5
            binding.rv.addItemDecoration(SpaceItemDecoration(space))
        }
    }

    fun removeUser(userId: String) {
        // Finds the row with a probe that carries only user_id, so the match depends on
        // MicUserInfo equality.
        val removed = micList.indexOf(MicUserInfo().apply {
            user_id = userId
        })
        // The adapter is told first, even when micList has no such user, since it keeps its own
        // list.
        adapter.removeUser(userId)
        if (removed < 0) return
        micList.removeAt(removed)
        // Keeps the speaking slot on the same entry. With speakingPosition 1, removing position 0
        // moves it to 0, while removing a later position leaves it unchanged.
        if (removed < adapter.speakingPosition) adapter.speakingPosition -= 1
        volumeUidToIndex.clear()
        micList.forEachIndexed { index, micUserInfo ->
            micUserInfo.getVolumeUid(AvKitManager.cloudRtcType.value)?.let {
                volumeUidToIndex[it] = index
            }
        }
    }

    fun updateMicClose(user: FamilyMemberBean) {
        adapter.updateMicClose(user.user_id ?: "", user.mic_close)
    }

    fun updateVoiceLevels(map: Map<String, Int>) {
        for (speaker in map) {
            val index = volumeUidToIndex[speaker.key]
            index ?: continue // 说话人不在这个房间

            // Map indices are list positions, so the view is looked up by adapter position; the
            // uid check below keeps the animation off a view showing a different user.
            if (index < 0 || index >= adapter.itemCount) continue  // 防御性处理

            // Returns null for rows that are not laid out, so off-screen speakers are skipped.
            val itemView = binding.rv.findViewHolderForAdapterPosition(index)?.itemView
                    as? LantaRenSudGameMicUserItemView ?: continue
            if (itemView.mVoiceUserInfo?.getVolumeUid(AvKitManager.cloudRtcType.value) == speaker.key) {
                itemView.setVoiceAnim(speaker.value)
            }
        }
    }

    fun updateGameStatus(userId: String, status: Int) {
        adapter.updateGameStatus(userId, status)
    }

    fun bindRoom(roomInfo: CoupleRoom) {
        // 若 speaker 映射变化，adapter 需整体替换
        currentRoomId = roomInfo.im_room_id
        volumeUidToIndex.clear()

        // Room type 11 takes the nine-seat list and other types the five-seat list. Both are
        // copied, so the insert below leaves the room's own list untouched.
        val list = ( if (roomInfo.room_type == 11) {
            roomInfo.getNineSeatMicList().toMutableList()

        } else {
            roomInfo.getFiveSeatMicList().toMutableList()
        }).apply {
            // Position 1 always holds the CP companion. When there is none, or its user_id is
            // empty, an empty MicUserInfo fills the slot. The map is built after this insert so
            // that its indices match.
            add(1, roomInfo.cpCompanionInfo?.takeIf {
                !TextUtils.isEmpty(it.user_id)
            } ?: MicUserInfo())// CP位,一直添加
        }.onEachIndexed { index, micUserInfo ->
            micUserInfo.getVolumeUid(AvKitManager.cloudRtcType.value)?.let {
                volumeUidToIndex[it] = index
            }
        }

        adapter.room = roomInfo

        adapter.imRoomId = roomInfo.roomId
        // Marks position 1, the CP slot, as the speaking position that onBindViewHolder relabels.
        adapter.speakingPosition = 1
        micList = list
        // The adapter copies the entries into its own list, so micList and micUsers are separate
        // lists that hold the same objects.
        adapter.setUsers(list)
        currentRoom = roomInfo
    }

    class MicUserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val micUsers = mutableListOf<MicUserInfo>()
        var imRoomId: String? = null
        var room: CoupleRoom? = null
        /**
         * The value -1 means there is no speaking slot, and onBindViewHolder then passes positions
         * through unchanged.
         */
        var speakingPosition: Int = -1

        fun removeUser(userId: String) {
            micUsers.apply {
                remove(MicUserInfo().apply {
                    user_id = userId
                })
            }.also {
                notifyDataSetChanged()
            }
        }

        fun setUsers(tasks: List<MicUserInfo>) {
            micUsers.clear()
            micUsers.addAll(tasks)
            notifyDataSetChanged()
        }

        fun updateMicClose(userId: String, status: Boolean) {
            val index = micUsers.indexOf(MicUserInfo().apply {
                user_id = userId
            })
            // An unknown user_id gives -1 and is ignored, and only the matched row is redrawn.
            if (index < 0 || index >= micUsers.size) return
            micUsers[index].isMic_close = status
            notifyItemChanged(index)
        }

        fun updateGameStatus(userId: String, status: Int) {
            val index = micUsers.indexOf(MicUserInfo().apply {
                user_id = userId
            })
            if (index < 0 || index >= micUsers.size) return
            micUsers[index].userGameStatus = status
            notifyItemChanged(index)
        }

        /**
         * Both branches return the list size.
         */
        override fun getItemCount(): Int = if (micUsers.isEmpty()) 0 else micUsers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MicUserViewHolder(LantaRenSudGameMicUserItemView(parent.context))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemView = holder.itemView as LantaRenSudGameMicUserItemView
            // The speaking slot gets 100 and later positions shift down by one. Example with
            // speakingPosition 1: positions 0, 1, 2, 3 become 0, 100, 1, 2.
            val itemPosition =
                if (speakingPosition >= 0 && position == speakingPosition) 100 else if (speakingPosition >= 0 && speakingPosition < position) position - 1 else position
            // 发言位
            val isSpeakingPosition = speakingPosition >= 0 && position == speakingPosition
            itemView.bind(room, itemPosition, micUsers[position], isSpeakingPosition)
        }

        class MicUserViewHolder(
            itemView: LantaRenSudGameMicUserItemView
        ) : RecyclerView.ViewHolder(itemView)

    }

}
