/*
 * A drop-down list of recipients that opens and closes by toggling its own visibility. show copies
 * the given users into an owned list, records the index of the currently chosen uid, and attaches
 * a fresh UserAdapter, so every row rebinds from that state. Each row picks a background from its
 * selected flag and its position (first, last or middle), reports a tap through
 * onItemClickListener and then hides the list. The selection index is fixed at show time; a tap
 * does not change it, and the next show recomputes it.
 */
package com.lannevel.porostwo.business.send_gift.wzry.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemWzryUserInfoBinding
import com.lannevel.poros.databinding.ViewWzryUserListBinding
import com.lannevel.porostwo.nim.attachmentv2.group.WZRYGiftAttachment
import com.lannevel.porostwo.utils.loadAvatarImage as loadBorderedAvatar
import com.lannevel.porostwo.widgets.setClickListener

class WZRYUserListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    private val binding = ViewWzryUserListBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This list is owned here: show clears it and refills it, so later changes to the caller's
     * list do not reach the rows.
     */
    private val users = ArrayList<WZRYGiftAttachment.User>()
    var onItemClickListener: ((WZRYGiftAttachment.User) -> Unit)? = null
    /**
     * A value of -1 means no row is highlighted, which is the result whenever indexOfFirst finds
     * no matching uid.
     */
    private var selectedIndex = -1
    
    init {
        binding.listView.layoutManager = LinearLayoutManager(context)
    }
    
    fun show(data: List<WZRYGiftAttachment.User>, selectedUser: WZRYGiftAttachment.User?) {
        users.clear()
        users.addAll(data)
        
        // 找到当前选择的用户索引
        selectedIndex = users.indexOfFirst { it.uid == selectedUser?.uid }
        
        // 设置适配器
        binding.listView.adapter = UserAdapter()
        
        // 显示列表
        visibility = VISIBLE
    }
    
    /**
     * This only changes visibility. The users and the adapter are kept until the next show.
     */
    fun hide() {
        visibility = GONE
    }
    
    fun isShowing(): Boolean {
        // INVISIBLE also counts as not showing.
        return visibility == VISIBLE
    }
    
    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemWzryUserInfoBinding.bind(itemView)
        
        fun bind(user: WZRYGiftAttachment.User, isSelected: Boolean, position: Int) {
            // 设置背景
            updateBackground(isSelected, position)
            
            // 设置头像
            binding.userAvatarIv.loadBorderedAvatar(user.avatarUrl, 1.0f, Color.parseColor("#ffffff"))
            
            // 设置用户名
            binding.userNameTv.text = user.nickname
            
            // 设置点击事件
            binding.root.setClickListener {
                // The listener runs before hide, so the host can read the chosen user, for example
                // through showRecipient, while the list is still visible.
                onItemClickListener?.invoke(user)
                hide()
            }
        }
        
        private fun updateBackground(isSelected: Boolean, position: Int) {
            val isFirst = position == 0
            // isLast uses the current users.size, so it follows the list filled by the latest
            // show.
            val isLast = position == users.size - 1
            
            // For example, with three users and selectedIndex 1: row 0 gets the unselected top
            // drawable, row 1 the #dedede colour, and row 2 the unselected bottom drawable.
            if (isSelected) {
                when {
                    isFirst -> binding.root.setBackgroundResource(R.drawable.bg_5856b1a6_top_radius18)
                    isLast -> binding.root.setBackgroundResource(R.drawable.bg_5856b1a6_bottom_radius18)
                    else -> binding.root.setBackgroundColor(Color.parseColor("#dedede"))
                }
            } else {
                when {
                    isFirst -> binding.root.setBackgroundResource(R.drawable.bg_58ffffff_top_radius18)
                    isLast -> binding.root.setBackgroundResource(R.drawable.bg_58ffffff_bottom_radius18)
                    else -> binding.root.setBackgroundColor(Color.parseColor("#efefef"))
                }
            }
            
            // 更新圆角背景（如果是单个项）
            if (isFirst && isLast) {
                // With exactly one user, position 0 is both first and last. This drawable then
                // replaces whatever the when above set, whether or not that row is selected.
                binding.root.setBackgroundResource(R.drawable.bg_5856b1a6_radius18)
            }
        }
    }
    
    inner class UserAdapter : RecyclerView.Adapter<UserViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wzry_user_info, parent, false)
            return UserViewHolder(view)
        }
        
        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            // The selected flag comes from comparing the position with selectedIndex, so a value
            // of -1 highlights no row.
            holder.bind(users[position], selectedIndex == position, position)
        }
        
        override fun getItemCount(): Int = users.size
    }

    fun getMBinding(): ViewWzryUserListBinding {
        return binding
    }
}
