/*
 * Shows a foldable panel of CP game status entries taken from the shared
 * CpGameProgressInfo.cpGameProgressInfo object. bind() copies the title, subtitle and list into
 * the views and passes the list to the nested CpStatusAdapter, which draws each entry in a
 * horizontal RecyclerView as two avatar-and-name pairs with an optional status line. The fold
 * button calls setExpanded, which writes expandStatus back onto the shared task object, so the
 * next bind() restores the same state. Before bind() runs, progressInfo is null, so folding still
 * changes the views but stores no flag.
 */
package com.lannevel.porostwo.business.live.tencent.task.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemCpGameStatusBinding
import com.lannevel.poros.databinding.ViewCpGameProgressBinding
import com.lannevel.porostwo.bean.CpGameProgressInfo
import com.lannevel.porostwo.bean.CpGameStatusInfo
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible

/**
 * CP 游戏过程
 */
class CpGameProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate puts the layout's views straight into this ConstraintLayout, so no
     * extra wrapper view is added.
     */
    private val binding: ViewCpGameProgressBinding =
        ViewCpGameProgressBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only in bind(); it is the same shared object whose task flag setExpanded updates.
     */
    private var progressInfo: CpGameProgressInfo? = null
    private var adapter: CpStatusAdapter? = null

    init {
        binding.btnFold.setDebouncedClick() { onFoldClick() }
        adapter = CpStatusAdapter()
        binding.cpGameStatusList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.cpGameStatusList.adapter = adapter
    }

    private fun onFoldClick() {
        // A missing task or flag counts as collapsed, so the first click expands.
        setExpanded(!(progressInfo?.groupLeaderCpGameTask?.expandStatus ?: false))
    }

    /**
     * Each branch sets the stored flag, swaps the arrow icon and label, and shows or hides the
     * list and subtitle together, so these views cannot drift apart.
     */
    private fun setExpanded(expand: Boolean) {
        if (expand) {
            progressInfo?.groupLeaderCpGameTask?.expandStatus = true
            val drawable: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.icon_packdown, null)
            // setCompoundDrawables draws nothing without bounds, so the icon's intrinsic size is
            // used.
            drawable?.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            binding.btnFold.text = "收起"
            binding.btnFold.setCompoundDrawables(null, null, drawable, null)
            binding.cpGameStatusList.setVisible()
            binding.subTitle.setVisible()
        } else {
            progressInfo?.groupLeaderCpGameTask?.expandStatus = false
            val drawable: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.icon_unfold, null)
            // Same bounds step as the expand branch, needed for the same reason.
            drawable?.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            binding.btnFold.setCompoundDrawables(null, null, drawable, null)
            binding.btnFold.text = "展开"
            binding.cpGameStatusList.setGone()
            binding.subTitle.setGone()
        }
    }

    fun bind() {
        progressInfo = CpGameProgressInfo.cpGameProgressInfo
        // If the shared info is null, the panel keeps whatever it showed before.
        if (progressInfo != null) {
            binding.title.text = progressInfo?.groupLeaderCpGameTask?.title
            val list = progressInfo?.groupLeaderCpGameTask?.list
            // Only a null list counts as empty; an empty list still leaves the list and subtitle
            // visible.
            val empty = list == null
            binding.cpGameStatusList.visibility = if (empty) View.GONE else View.VISIBLE
            binding.subTitle.visibility = if (empty) View.GONE else View.VISIBLE
            binding.subTitle.text = progressInfo?.groupLeaderCpGameTask?.subTitle
            adapter?.setItems(list)
            // Elvis binds tighter than &&, so this reads !empty && (flag ?: false). For example, a
            // null list collapses the panel and writes false to the flag, while a present list
            // with the flag true expands it.
            setExpanded(!empty && progressInfo?.groupLeaderCpGameTask?.expandStatus ?: false)
        }
    }

    class CpStatusAdapter : RecyclerView.Adapter<CpStatusAdapter.StatusViewHolder>() {

        /**
         * Starts empty, so getItemCount returns 0 before setItems is called.
         */
        private var items: List<CpGameStatusInfo> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
            return StatusViewHolder(
                ItemCpGameStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
            val cpGameStatusInfo = items[position]
            ImageLoader.loadWithCorners(holder.leftHead, cpGameStatusInfo.maleAvatar)
            holder.leftName.text = cpGameStatusInfo.maleName
            // Both branches set visibility, because holders are reused and could otherwise keep a
            // hidden or shown state from another row.
            if (cpGameStatusInfo.content.isNullOrEmpty()) {
                holder.statusText.setGone()
            } else {
                holder.statusText.text = cpGameStatusInfo.content
                holder.statusText.setVisible()
            }
            ImageLoader.loadWithCorners(holder.rightHead, cpGameStatusInfo.feMaleAvatar)
            holder.rightName.text = cpGameStatusInfo.feMaleName
        }

        fun setItems(list: List<CpGameStatusInfo>?) {
            // A null list becomes empty, and a non-null list is kept by reference.
            items = list ?: mutableListOf()
            // Redraws every row, since there is no per-item diff.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class StatusViewHolder(itemBinding: ItemCpGameStatusBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val leftHead: ImageView = itemBinding.ivLeftHead
            val leftName: TextView = itemBinding.tvLeftName
            val rightHead: ImageView = itemBinding.ivRightHead
            val rightName: TextView = itemBinding.tvRightName
            val statusText: TextView = itemBinding.tvCpGameStatus
        }

    }

}
