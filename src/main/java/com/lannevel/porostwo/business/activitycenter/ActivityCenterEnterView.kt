/*
 * Shows an activity-center entry card with a title, a join text, a background image in two image
 * views, and a horizontal strip of up to five overlapping avatars. Tapping the card routes to the
 * activity center. The action button flips showOpen, and refreshShowState then swaps the button
 * icon and shows or hides showImageView. setData fills the content and can be called again, and
 * setShowOpen sets the expanded state from outside.
 */
package com.lannevel.porostwo.business.activitycenter

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCenterEnterViewBinding
import com.lannevel.porostwo.bean.ActivityCenterEnterInfo
import com.lannevel.porostwo.business.family.tencent.view.RelationAvatarView
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils

class ActivityCenterEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts false, but refreshShowState is not run in init, so until a click or setShowOpen the
     * icon and visibility are the ones the layout declares.
     */
    private var showOpen = false
    private val binding: ActivityCenterEnterViewBinding =
        ActivityCenterEnterViewBinding.inflate(layoutInflater, this, true)
    private var userAdapter = UserAdapter()

    init {
        binding.root.setDebouncedClick {
            AppRouter.routeToActivityCenter()
        }
        binding.userListView.adapter = userAdapter
        binding.userListView.layoutManager =
            LinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }

        binding.actionBtnView.setDebouncedClick {
            // 先切换状态，再按新状态刷新
            showOpen = !showOpen
            refreshShowState()
        }
    }

    private fun refreshShowState() {
        // The open state pairs the _close drawable with a visible showImageView. The closed state
        // pairs the _open drawable with GONE, which also frees that view's layout space.
        val actionIcon = if (showOpen) {
            R.drawable.poros_show_bg_bottom_close
        } else {
            R.drawable.poros_show_bg_bottom_open
        }
        binding.actionBtnView.setImageResource(actionIcon)
        binding.showImageView.visibility = if (showOpen) View.VISIBLE else View.GONE
    }

    fun setData(info: ActivityCenterEnterInfo) {
        binding.titleView.text = info.title
        binding.userDescView.text = info.joinStr
        binding.showImageView.loadRounded(info.bgImageUrl)
        // A null joinUserList leaves the previous avatars in place, while an empty list clears
        // them.
        info.joinUserList?.let { userAdapter.setUserList(it) }
        binding.closeImageView.loadRounded(info.bgImageUrl)
        val matrix = Matrix()
        // Stretches closeImageView's copy of the same image 1.3 times horizontally and leaves the
        // height unchanged.
        matrix.postScale(1.3f, 1.0f)
        binding.closeImageView.imageMatrix = matrix
    }

    fun setShowOpen(isShow: Boolean) {
        // The state is applied at once, as the click handler applies each state it flips to.
        showOpen = isShow
        refreshShowState()
    }

    inner class UserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var userList = ArrayList<String>()

        /**
         * Clears first so that an empty list still empties the strip, then keeps only the first
         * five names: 8 names show 5, and 3 names show 3.
         */
        fun setUserList(list: List<String>) {
            userList.clear()
            notifyDataSetChanged()
            if (list.isNotEmpty()) {
                val size = if (list.size < 5) list.size else 5
                userList.addAll(list.subList(0, size))
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return if (userList.isNotEmpty()) userList.size else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return UserViewHolder(RelationAvatarView(parent.context))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val relationAvatarView = holder.itemView
            if (relationAvatarView is RelationAvatarView) {
                relationAvatarView.setData(userList[position])
                // Each avatar is 14dp wide, and every one after the first gets a -4dp left margin,
                // so they overlap by 4dp; five avatars take 14 + 4 × 10 = 54dp.
                val params =
                    RecyclerView.LayoutParams(DimensionUtils.dpToPxInt(14), RecyclerView.LayoutParams.MATCH_PARENT)
                params.setMargins(
                    if (position == 0) 0 else DimensionUtils.dpToPxInt(-4), 0, 0, 0
                )
                relationAvatarView.layoutParams = params
            }
        }

        inner class UserViewHolder(itemView: RelationAvatarView) :
            RecyclerView.ViewHolder(itemView)
    }
}
