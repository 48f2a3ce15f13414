/*
 * RecyclerView adapter for a friend list. setData replaces the backing list and redraws it, and
 * onBindViewHolder fills each row and shows the buttons for the item's type. onCreateViewHolder
 * wires four views to clickListener and reads the holder's position only at click time, so rows
 * shifted by removeItem still report the right item. findFriend and getItem look up items without
 * changing the list, while removeItem also calls reduce on the removed friend's group.
 */
package com.lannevel.porostwo.business.friend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lannevel.poros.databinding.ItemFriendContentBinding
import com.lannevel.porostwo.bean.FrendsUpdateInfo
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setOnSafeClickListener

/**
 * 好友适配器，用于RecyclerView展示好友列表
 */
class FriendAdapter : RecyclerView.Adapter<FriendAdapter.FriendViewHolder>() {

    companion object

    // 点击监听器，参数分别为：点击类型、位置、好友数据
    var clickListener: ((Int, Int, FrendsUpdateInfo.Friend) -> Unit)? = null

    // 缓存数据源
    private val dataList: ArrayList<FrendsUpdateInfo.Friend> = ArrayList()

    /**
     * 获取状态文本，根据好友类型和在线状态返回对应文本
     */
    private fun getStatusText(itemEntity: FrendsUpdateInfo.Friend): String {
        // Types 1 and 2 get request text whatever online is. For example, type 2 with nickName X
        // gives 收到来自X的好友请求, and type 0 with online false gives 离线.
        return when (itemEntity.type) {
            1 -> "送出的好友请求"  // 发出的好友请求
            2 -> "收到来自${itemEntity.nickName}的好友请求"  // 收到的好友请求
            else -> if (itemEntity.online) "在线" else "离线"
        }
    }

    /**
     * 绑定数据到ViewHolder
     */
    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        // RecyclerView passes a position below getItemCount, so no range check is done here.
        val item = dataList[position]

        // 加载头像图片
        holder.binding.headIcon.loadImage(item.avatar)

        // 设置昵称和在线状态
        holder.binding.tvTitle.text = item.nickName
        holder.binding.stateView.setState(item.online)
        holder.binding.tvStatusMsg.text = getStatusText(item)

        // 根据好友类型设置操作按钮显示
        when (item.type) {
            // Every branch sets all three buttons because holders are reused. A row bound earlier
            // with another type would otherwise keep its old visibility.
            1 -> { // 发出的好友请求
                holder.binding.ivRefuse.visibility = View.VISIBLE
                holder.binding.ivAgree.visibility = View.GONE
                holder.binding.ivToMessage.visibility = View.GONE
            }
            2 -> { // 收到的好友请求
                holder.binding.ivRefuse.visibility = View.VISIBLE
                holder.binding.ivAgree.visibility = View.VISIBLE
                holder.binding.ivToMessage.visibility = View.GONE
            }
            else -> { // 其他类型
                holder.binding.ivRefuse.visibility = View.GONE
                holder.binding.ivAgree.visibility = View.GONE
                holder.binding.ivToMessage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 检查位置是否有效
     */
    fun isValidPosition(position: Int): Boolean {
        // Only 0 up to size - 1 pass, so RecyclerView.NO_POSITION (-1) fails.
        return position >= 0 && position < dataList.size
    }

    /**
     * 查找指定好友并通过回调返回结果
     * @param friendId 好友ID
     * @param requestUserId 请求用户ID
     * @param callback 查找结果回调
     */
    fun findFriend(
        friendId: String? = null,
        requestUserId: String? = null,
        callback: ((Int, FrendsUpdateInfo.Friend?) -> Unit)? = null
    ) {
        // There is no early exit, so when several items match the last one wins. With no match the
        // callback gets -1 and null.
        var result: FrendsUpdateInfo.Friend? = null
        var finedIndex = -1
        // An item matches by friendId or else by requestUserId. A null or empty id never matches.
        dataList.forEachIndexed { index, item ->
            if (!friendId.isNullOrEmpty() && friendId == item.friendId) {
                result = item
                finedIndex = index
            } else if (!requestUserId.isNullOrEmpty() && requestUserId == item.requestUserId) {
                result = item
                finedIndex = index
            }
        }
        // The callback also runs when nothing was found. With a null callback the scan still runs
        // but its result is dropped.
        callback?.invoke(finedIndex, result)
    }

    /**
     * 获取指定位置的好友数据
     */
    fun getItem(position: Int): FrendsUpdateInfo.Friend? {
        return if (isValidPosition(position)) {
            dataList[position]
        } else
            null
    }

    /**
     * 创建ViewHolder并设置点击事件
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        val binding = ItemFriendContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = FriendViewHolder(binding)

        // 设置发送消息按钮点击事件
        binding.ivToMessage.setOnSafeClickListener {
            // The click types are 0 for the message button, 1 for the avatar, 2 for agree and 3
            // for refuse. The position is read when clicked, and getItem returns null for
            // NO_POSITION, so such clicks are dropped.
            getItem(holder.bindingAdapterPosition)?.let { clickListener?.invoke(0, holder.bindingAdapterPosition, it) }
        }

        // 设置头像点击事件
        binding.headIcon.setOnSafeClickListener {
            getItem(holder.bindingAdapterPosition)?.let { clickListener?.invoke(1, holder.bindingAdapterPosition, it) }
        }

        // 设置接受好友请求按钮点击事件
        binding.ivAgree.setOnSafeClickListener {
            getItem(holder.bindingAdapterPosition)?.let { clickListener?.invoke(2, holder.bindingAdapterPosition, it) }
        }

        // 设置拒绝好友请求按钮点击事件
        binding.ivRefuse.setOnSafeClickListener {
            getItem(holder.bindingAdapterPosition)?.let { clickListener?.invoke(3, holder.bindingAdapterPosition, it) }
        }

        return holder
    }

    /**
     * 从列表中移除指定位置的好友
     */
    fun removeItem(position: Int) {
        if (isValidPosition(position)) {
            // reduce runs on the friend's group, if any, before the item leaves the list.
            dataList[position].also {
                // 如果好友有关联的分组，减少分组计数
                it.group?.reduce()
            }
            dataList.removeAt(position)
            // Only this row is announced as removed, so later rows shift and their holders report
            // new positions.
            notifyItemRemoved(position)
        }
    }

    /**
     * 获取数据总数
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * 设置新数据
     */
    fun setData(data: List<FrendsUpdateInfo.Friend>?) {
        dataList.clear()
        // A null or empty list leaves the adapter empty. Items are copied into dataList, so later
        // additions to the passed list are not seen.
        if (null != data && data.isNotEmpty()) {
            dataList.addAll(data)
        }
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged()  // 更新数据后刷新列表
    }

    /**
     * ViewHolder类，用于缓存列表项视图
     */
    class FriendViewHolder(val binding: ItemFriendContentBinding) : 
        RecyclerView.ViewHolder(binding.root)
}
