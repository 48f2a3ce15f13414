/*
 * Backs a RecyclerView of voice rooms. Callers add pages of rooms, the adapter copies them into
 * displayItems and redraws the whole list, and each row becomes a large or small anchor card
 * depending on an AB flag. Small cards cycle through a fixed set of styles by position, and clicks
 * go to onRoomClick, which subclasses implement.
 */
package com.lannevel.porostwo.business.main.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.business.main.IpStyle as SmallAnchorUiConfig
import com.lannevel.porostwo.business.main.view.VoiceAnchorItemView
import com.lannevel.porostwo.business.main.view.VoiceSmallAnchorItemView
import com.lannevel.porostwo.utils.ABConfigManager
import com.lannevel.porostwo.utils.setDebouncedClickListener

/**
 * Description: VoiceOnline 语音房间列表的 RecyclerView 适配器
 */
abstract class VoiceOnlineAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Source list that addRooms and clearRooms change; displayItems is rebuilt from it and is the
     * list the RecyclerView reads.
     */
    private var rooms = ArrayList<CoupleRoomListInfoV2>()
    var displayItems = ArrayList<BaseBean>()
        private set


    // 小图 item 按位置轮流使用的 UI 配置
    private val uiConfigs = listOf(
        SmallAnchorUiConfig(
            R.drawable.bg_ff2c53_fc5779_100,
            Color.parseColor("#FF9E0B"),
            2131231279
        ),
        SmallAnchorUiConfig(
            R.drawable.bg_cp_exclusive_xy,
            Color.parseColor("#21C8EA"),
            2131231282
        ),
        SmallAnchorUiConfig(
            R.drawable.bg_e3e4ef_1,
            Color.parseColor("#D88AFF"),
            2131231298
        ),
        SmallAnchorUiConfig(
            R.drawable.bg_fc6573_ff77bc_8,
            Color.parseColor("#FF9598"),
            2131231349
        ),
        SmallAnchorUiConfig(
            R.drawable.bg_cp_item_card_bottom,
            Color.parseColor("#69ACFF"),
            2131231284
        ),
        SmallAnchorUiConfig(
            R.drawable.bg_cp_exclusive_wgqy,
            Color.parseColor("#62D99C"),
            2131231281
        ),
    )

    // 清空外部数据源
    fun clearRooms() = rooms.clear()

    // 获取第一个语音房间
    fun getFirstLantaRen(): CoupleRoomListInfoV2? {
        // Returns the first room in list order whose room_type is 0, or null when none matches or
        // the list is empty.
        return rooms.asSequence().filter { it.room_type == 0 }
            .take(1).firstOrNull()
    }

    // 是否为空
    fun isRoomsEmpty(): Boolean = rooms.isEmpty()

    // 添加房间数据，isRefresh=0时清空
    fun addRooms(datas: List<CoupleRoomListInfoV2>, isRefresh: Int) {
        // Any isRefresh value other than 0 appends. With 10 rooms held, adding 5 with isRefresh 1
        // gives 15 rooms, while isRefresh 0 gives 5.
        if (isRefresh == 0) rooms.clear()
        rooms.addAll(datas)
        refreshDisplay()
    }

    // 刷新显示列表
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshDisplay() {
        // Rebuilds the whole display list from rooms and notifies a full change rather than item
        // ranges.
        displayItems.clear()
        displayItems.addAll(rooms)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = displayItems.size

    /** ★★★ 根据 AB 决定展示哪个大小的 item（改这里即可控制） */
    override fun getItemViewType(position: Int): Int {
        // The flag is read on every call, so every position gets the same type; a missing AB
        // config means large cards.
        val isSmall = ABConfigManager.getAbConfig()?.isCpTabSmall == true
        return if (isSmall) 1 else 2          // 1=small  2=大图
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = parent.context
        val view: FrameLayout = when (viewType) {
            // Type 1 gives the small card; type 2 or any other value gives the large one.
            1 -> VoiceSmallAnchorItemView(ctx)   // 小图
            else -> VoiceAnchorItemView(ctx)          // 大图
        }
        return VoiceItemViewHolder(view)
    }

    // 处理item绑定
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items are cast to CoupleRoomListInfoV2, which holds because displayItems is only filled
        // from rooms. A null room_id reaches onRoomClick as an empty string.
        val item = displayItems[position]
        val itemView = holder.itemView
        when (itemView) {
            is VoiceAnchorItemView -> {
                itemView.setData(item as CoupleRoomListInfoV2)
                holder.itemView.setDebouncedClickListener {
                    onRoomClick((item as CoupleRoomListInfoV2).room_id ?: "")
                }
            }

            is VoiceSmallAnchorItemView -> {
                itemView.setData(item as CoupleRoomListInfoV2)
                (holder.itemView as VoiceSmallAnchorItemView).setUiConfig(uiConfigs[position % uiConfigs.size])
                holder.itemView.setDebouncedClickListener {
                    onRoomClick((item as CoupleRoomListInfoV2).room_id ?: "")
                }


            }

        }
    }

    // 抽象点击回调，交给子类实现
    abstract fun onRoomClick(roomId: String)

    class VoiceItemViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view)

    companion object
}
