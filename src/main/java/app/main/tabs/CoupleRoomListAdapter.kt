/*
 * Backs a RecyclerView list of couple rooms. Pages of rooms go into rooms, are copied into
 * displayItems, and the whole list is then refreshed. Each row is drawn by one of two anchor item
 * views, picked from a remote AB flag. Subclasses supply onRoomClick, which receives the tapped
 * room's id. Only the small card view also gets a colour style, cycled by position.
 */
package app.main.tabs

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.business.main.IpStyle
import com.lannevel.porostwo.business.main.view.VoiceAnchorItemView
import com.lannevel.porostwo.business.main.view.VoiceSmallAnchorItemView
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.setDebouncedClick

abstract class CoupleRoomListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Holds every loaded room. displayItems is a copy of it that drives the item count and
     * binding, so changes here show only after syncDisplayItems runs.
     */
    private val rooms = ArrayList<CoupleRoomListInfoV2>()
    private val displayItems = ArrayList<BaseBean>()

    @SuppressLint("NotifyDataSetChanged")
    private fun syncDisplayItems() {
        // Rebuilds the display list wholesale from rooms and then refreshes every row, instead of
        // notifying ranged inserts.
        displayItems.clear()
        displayItems.addAll(rooms)
        notifyDataSetChanged()
    }

    /**
     * Returns the first room whose room_type is 0, or null when no loaded room has that type.
     */
    fun getFirstNormalRoom(): CoupleRoomListInfoV2? = rooms.firstOrNull { it.isNormalRoom() }

    private fun CoupleRoomListInfoV2.isNormalRoom() = room_type == 0

    fun isEmpty(): Boolean = rooms.isEmpty()

    fun clearRooms() {
        rooms.clear()
    }

    fun getDisplayItems(): ArrayList<BaseBean> = displayItems

    fun addRooms(datas: List<CoupleRoomListInfoV2>, page: Int) {
        // Page 0 replaces the loaded rooms and any other page number appends. For example, page 1
        // with 20 rooms on top of 20 existing rooms gives 40.
        if (page == 0) rooms.clear()
        rooms.addAll(datas)
        syncDisplayItems()
    }

    override fun getItemCount(): Int = displayItems.size

    // 1：小卡片样式，2：普通样式
    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type: 1 (small card) when the AB config sets isCpTabSmall,
        // otherwise 2. A null config also yields 2.
        val abConfig = AppConfigManager.getAbConfig()
        return when {
            abConfig?.isCpTabSmall == true -> 1
            else -> 2
        }
    }

    /**
     * Six styles, each a shape, an accent colour and a tag background, used only by small card
     * rows.
     */
    private val uiConfigs = listOf(
        IpStyle(R.mipmap.voice_anchor_shape_music_gold, Color.parseColor("#FF9E0B"), R.mipmap.voice_bg_tag_gold),
        IpStyle(R.mipmap.voice_anchor_shape_read_sky_blue, Color.parseColor("#21C8EA"), R.mipmap.voice_bg_tag_sky_blue),
        IpStyle(R.mipmap.voice_anchor_shape_talk_pink, Color.parseColor("#D88AFF"), R.mipmap.voice_bg_tag_pink),
        IpStyle(R.mipmap.voice_anchor_shape_survival_red, Color.parseColor("#FF9598"), R.mipmap.voice_bg_tag_red),
        IpStyle(R.mipmap.voice_anchor_shape_apocate_blue, Color.parseColor("#69ACFF"), R.mipmap.voice_bg_tag_blue),
        IpStyle(R.mipmap.voice_anchor_shape_love_green, Color.parseColor("#62D99C"), R.mipmap.voice_bg_tag_green)
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items are cast to CoupleRoomListInfoV2 below, so displayItems must hold only rooms, as
        // syncDisplayItems fills it from rooms.
        val item = displayItems[position]
        // Branches on the view's class rather than viewType. The small card also takes
        // uiConfigs[position % 6], so position 7 gets the style at index 1.
        if (holder.itemView is VoiceAnchorItemView) {
            (holder.itemView as VoiceAnchorItemView).setData(item as CoupleRoomListInfoV2)
            setDebouncedClick(holder.itemView) {
                // A room with a null id still triggers onRoomClick, passing an empty string.
                onRoomClick((item as CoupleRoomListInfoV2).room_id ?: "")
            }
        } else if (holder.itemView is VoiceSmallAnchorItemView) {
            (holder.itemView as VoiceSmallAnchorItemView).setData(item as CoupleRoomListInfoV2)
            (holder.itemView as VoiceSmallAnchorItemView).setUiConfig(uiConfigs[position % uiConfigs.size])
            setDebouncedClick(holder.itemView) {
                onRoomClick((item as CoupleRoomListInfoV2).room_id ?: "")
            }
        }
    }

    /**
     * Any view type other than 1 gets the normal anchor view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            when (viewType) {
                1 -> VoiceSmallAnchorItemView(parent.context)
                2 -> VoiceAnchorItemView(parent.context)
                else -> VoiceAnchorItemView(parent.context)
            }
        )
    }

    /**
     * Called after a debounced tap on a row, with that room's id.
     */
    abstract fun onRoomClick(roomId: String)

    class ViewHolder(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView)
}
