/*
 * A RecyclerView adapter that lists voice rooms as fixed-height cards and has a second row type
 * that shows a header with an acquaintance list. updateData and clearData change dataItems, and
 * refreshDisplay then copies it into displayItems and redraws every row. getItemViewType picks the
 * row type for each entry, onCreateViewHolder builds the matching view, and onBindViewHolder fills
 * that view and sends clicks to the abstract onRoomClick and onHeaderItemClick that subclasses
 * implement. Each card shows the anchor, up to four in-room avatars through a nested adapter, and
 * a voice animation that pauses and plays from a flag in the shared appViewModel.
 */
package com.lannevel.porostwo.business.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.databinding.ActivityCenterRoomMemberItemViewBinding
import com.lannevel.poros.databinding.ViewVoiceFiveGroupItemBinding
import com.lannevel.poros.entity.Acquaintance
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.business.main.view.HeaderItemView
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.observeWhileAttached
import com.lannevel.porostwo.utils.updateMargin
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import acquaintance.AcquaintanceAdapter
import common.appViewModel
import com.lannevel.base.ext.lazyNone

abstract class VoiceFiveOnlineAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the entries gathered from every updateData call, in the order they arrived.
     */
    private val dataItems = ArrayList<CoupleRoomListInfoV2>()
    /**
     * The list the adapter reads for counts, types and binding; it is rebuilt from dataItems on
     * each refresh.
     */
    private val displayItems = ArrayList<BaseBean>()

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshDisplay() {
        displayItems.clear()
        displayItems.addAll(dataItems)
        notifyDataSetChanged()
    }

    /**
     * An offset of 0 replaces the current data and any other offset appends; for example, 10 rooms
     * at offset 0 and then 10 more at offset 10 gives 20 rows.
     */
    fun updateData(datas: List<CoupleRoomListInfoV2>, offset: Int) {
        if (offset == 0) {
            dataItems.clear()
        }
        dataItems.addAll(datas)
        refreshDisplay()
    }

    /**
     * Empties the data and refreshes, so getItemCount returns 0 afterwards.
     */
    fun clearData() {
        dataItems.clear()
        refreshDisplay()
    }

    /**
     * Checks dataItems rather than displayItems, but after every refresh both lists hold the same
     * entries.
     */
    fun isDataEmpty(): Boolean {
        return dataItems.isEmpty()
    }

    override fun getItemCount(): Int = displayItems.size

    /**
     * Room entries get type 0 and any other BaseBean, such as AcquaintanceData, gets type 1;
     * onCreateViewHolder relies on these two values.
     */
    override fun getItemViewType(position: Int): Int = if (displayItems[position] is CoupleRoomListInfoV2) {
        0
    } else {
        1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = displayItems[position]
        when (val itemView = holder.itemView) {
            is HeaderItemView -> {
                // The listener is set again on every bind, so a recycled header still forwards
                // clicks to this adapter's onHeaderItemClick.
                itemView.setOnItemListener(object : AcquaintanceAdapter.OnItemListener {
                    override fun onItemClick(position: Int) {
                        onHeaderItemClick(position)
                    }
                })
                if (item is AcquaintanceData) {
                    // A null list returns before anything is set, so the header keeps whatever it
                    // showed before.
                    val acquaintanceList = item.acquaintanceList ?: return
                    (holder.itemView as HeaderItemView).setAcquaintances(acquaintanceList, true)
                }
            }

            is VoiceFiveGroupItemView -> {
                // This cast holds because type-0 views are only created for CoupleRoomListInfoV2
                // entries.
                val room = item as CoupleRoomListInfoV2
                itemView.setData(room)
                holder.itemView.setClickListener {
                    // A null room_id reaches onRoomClick as an empty string.
                    onRoomClick(room.room_id.orEmpty())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 1) {
            HeaderItemView(parent.context)
        } else {
            VoiceFiveGroupItemView(parent.context).apply {
                // A width of -1 is MATCH_PARENT, so each card spans the list, and its height is
                // fixed at 96dp.
                layoutParams =
                    RecyclerView.LayoutParams(-1, SizeUtils.dp2px(96f))
            }
        }
        // The holder is anonymous because binding works directly on the cast itemView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    abstract fun onHeaderItemClick(position: Int)

    abstract fun onRoomClick(roomId: String)

    /**
     * A non-room entry that carries acquaintances for the header row.
     */
    class AcquaintanceData : BaseBean() {
        var acquaintanceList: List<Acquaintance>? = null
    }

    class VoiceFiveGroupItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {

        /**
         * The layout is inflated on the first mBinding access and attached to this FrameLayout.
         */
        private val binding =
            lazyNone {
                ViewVoiceFiveGroupItemBinding.inflate(
                    LayoutInflater.from(context), this, true
                )
            }

        private val avatarAdapter: AvatarAdapter

        val mBinding get() = binding.value

        init {
            avatarAdapter = AvatarAdapter()
            // When the shared paused flag is true the voice animation pauses, and when it is false
            // the animation plays.
            observeWhileAttached(appViewModel.voiceAnimPaused()) { noVoice ->
                if (noVoice) {
                    mBinding.laVoiceAnim.pauseAnimation()
                } else {
                    mBinding.laVoiceAnim.playAnimation()
                }
            }
        }

        fun setData(data: CoupleRoomListInfoV2) {
            with(mBinding) {
                // A nonzero voice_chatting shows onVoiceNow, while zero shows the background and
                // the animation instead, so only one of the two groups is visible.
                onVoiceNow.visibility =
                    if (data.voice_chatting != 0) View.VISIBLE else View.GONE
                vVoiceBg.visibility =
                    if (data.voice_chatting == 0) View.VISIBLE else View.GONE
                laVoiceAnim.visibility =
                    if (data.voice_chatting == 0) View.VISIBLE else View.GONE
                titleView.visibility =
                    if (!data.roomName.isNullOrEmpty()) View.VISIBLE else View.GONE
                titleView.text = data.roomName
                // The anchor always comes first in the avatar row; a null anchor still adds an
                // entry with a null id and a null URL.
                val tempAnchorUserInfo = CoupleRoomListInfoV2.InRoomUserInfo()
                tempAnchorUserInfo.userId = data.anchor?.user_id
                tempAnchorUserInfo.avatarUrl = data.anchor?.avatar_url
                val usersList = ArrayList<CoupleRoomListInfoV2.InRoomUserInfo>()
                if (data.inRoomUsers != null) {
                    usersList.add(tempAnchorUserInfo)
                    usersList.addAll(data.inRoomUsers!!)
                } else {
                    usersList.add(tempAnchorUserInfo)
                }
                // The adapter and a new horizontal layout manager are set again on every setData
                // call.
                joinedAvatarRv.adapter = avatarAdapter
                // 创建一个线性布局管理器，并设置为水平方向
                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                // 将布局管理器设置给 RecyclerView
                joinedAvatarRv.layoutManager = layoutManager
                // The row is capped at four avatars: with an anchor and 5 room users (6 entries),
                // only the anchor and the first three users are shown.
                if (usersList.size > 4) {
                    avatarAdapter.setItems(usersList.subList(0, 4))
                } else {
                    avatarAdapter.setItems(usersList)
                }

                // Without a family name the text shows only the anchor's nickname; with one, it
                // uses the clan format with the family name and the nickname.
                anchorName.text =
                    if (data.family_name.isNullOrEmpty()) context.getString(
                        R.string.app_five_home_home_anchor_info,
                        data.anchor?.nick_name.orEmpty()
                    ) else context.getString(
                        R.string.app_home_clan_nickname,
                        data.family_name.orEmpty(),
                        data.anchor?.nick_name.orEmpty()
                    )
                userAge.text = data.anchor?.age
                // A gender of 1 gets the male drawables, and any other value, including a null
                // anchor, gets the female ones.
                if (data.anchor?.gender == 1) {
                    userAge.setBackgroundResource(com.lannevel.porostwo.R.drawable.im_home_shape_male_bg)
                    userGender.setImageResource(com.lannevel.porostwo.R.drawable.im_userprofile_male)
                } else {
                    userAge.setBackgroundResource(com.lannevel.porostwo.R.drawable.im_home_shape_female_bg)
                    userGender.setImageResource(com.lannevel.porostwo.R.drawable.im_userprofile_female)
                }
                cvGuestAvatar.loadAdaptivePlaceholder(data.anchor?.avatar_url)
                ivBg.loadRounded(data.gamePic)
            }
        }

        inner class AvatarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            private val items = ArrayList<CoupleRoomListInfoV2.InRoomUserInfo>()

            /**
             * Called from setData with at most four entries; the old entries are always removed
             * first.
             */
            fun setItems(items: List<CoupleRoomListInfoV2.InRoomUserInfo>) {
                this.items.clear()
                notifyDataSetChanged()
                this.items.addAll(items)
            }

            override fun getItemCount(): Int {
                return if (items.isEmpty()) 0 else items.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The margin value passed is 0 for the first avatar and minus 8dp for each later
                // one.
                holder.itemView.updateMargin(
                    if (position == 0) 0 else -DimensionUtils.dpToPxInt(8)
                )
                // Only an ImageView root loads an avatar; any other root gets only the margin.
                when (val itemView = holder.itemView) {
                    is ImageView -> {
                        itemView.loadAvatar(items[position].avatarUrl)
                    }
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup, viewType: Int
            ): RecyclerView.ViewHolder {
                // The item layout is inflated against the parent for its layout params but is not
                // attached, since RecyclerView adds it itself.
                return object : RecyclerView.ViewHolder(
                    ActivityCenterRoomMemberItemViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ).root
                ) {}
            }
        }
    }
}
