/*
 * Feeds a RecyclerView of security-message article cards and decides which cards show a time label
 * above them. Items come in through appendItems or prependItems, and each call runs the new items
 * through updateAnchor. It compares each item's updateTimestamp with an anchor item and records in
 * topIds which ids get the label. Binding only reads topIds, so the grouping is computed before
 * the adapter is notified.
 */
package com.lannevel.porostwo.business.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.poros.databinding.SecurityMessageArticleItemBinding
import app.room.TimeTextFormatter as TimeFormatter
import com.lannevel.porostwo.bean.SecurityArticleItem
import com.lannevel.porostwo.business.account.SecurityCenterActivity
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtil
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class SecurityMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val timeThreshold = 5 * 60 * 1000L // 5 min

    /**
     * Ids whose card shows the top time label. An id can be added more than once, and each hidden
     * decision removes only one occurrence.
     */
    private val topIds = mutableListOf<String>()

    private fun updateTopIds(item: SecurityArticleItem, add: Boolean) {
        if (add) topIds.add(item.id ?: "") else topIds.remove(item.id)
    }

    private var anchor: SecurityArticleItem? = null

    /**
     * Walks the list in order and moves the anchor to each item that gets a label, so gaps are
     * measured from the last labelled item, not the previous one. With the anchor at 10:00, items
     * at 10:03 and 10:06 give 3 min (hidden) and 6 min (labelled, new anchor).
     */
    private fun updateAnchor(list: List<SecurityArticleItem>, resetAnchor: Boolean) {
        var anchor = if (resetAnchor) null else this.anchor
        list.forEach { item ->
            if (shouldInsert(item, anchor)) {
                anchor = item
            }
        }
        this.anchor = anchor
    }

    private fun shouldInsert(message: SecurityArticleItem, anchor: SecurityArticleItem?): Boolean {
        if (anchor == null) {
            this.updateTopIds(message, true)
        } else {
            val lastTime = anchor.updateTimestamp
            // A negative interval, meaning an item older than the anchor, also falls under the
            // threshold and hides the label.
            val interval = message.updateTimestamp - lastTime
            // Equal timestamps label every item in the run.
            if (interval == 0L) {
                this.updateTopIds(message, true)
                this.anchor = message
            } else if (interval < timeThreshold) {
                this.updateTopIds(message, false)
                return false // 太近，不显示时间
            } else {
                this.updateTopIds(message, true)
            }
        }
        return true
    }

    private val items = mutableListOf<SecurityArticleItem>()

    /**
     * Reads the first item, or null when the list is empty.
     */
    fun getLatestTimestamp() = if (items.size > 0) {
        items[0].updateTimestamp
    } else {
        null
    }

    /**
     * A read-only type over the same backing list, so it reflects later changes.
     */
    val itemsView: List<SecurityArticleItem>
        get() = items

    fun appendItems(list: List<SecurityArticleItem>, resetAnchor: Boolean = false) {
        items.addAll(list)
        updateAnchor(list, resetAnchor)
        // A whole-list refresh, so cards already bound also rebind against the updated topIds.
        notifyDataSetChanged()
    }

    fun prependItems(list: List<SecurityArticleItem>, resetAnchor: Boolean = false) {
        items.addAll(0, list)
        // The prepended block is grouped on its own; the anchor at the appended end is kept.
        val tailAnchor = anchor
        updateAnchor(list, true)
        // With resetAnchor, the anchor stays at the prepended block's last labelled item.
        if (!resetAnchor) anchor = tailAnchor
        notifyItemRangeInserted(0, list.size)
    }

    fun clearItems() {
        items.clear()
    }

    override fun getItemCount() = this.items.size

    var onArticleClick: ((String, String, String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageViewHolder) {
            holder.bindData(items[position])
        }
    }

    inner class MessageViewHolder(
        parent: ViewGroup,
        private val bind: SecurityMessageArticleItemBinding = SecurityMessageArticleItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(bind.root) {

        init {
            // Replaces the inflated params with full width, content height and a 24 dp gap below
            // each card.
            bind.root.layoutParams =
                RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = DensityUtil.dpToPxInt(24)
                }
        }

        fun bindData(data: SecurityArticleItem) {
            val showTopTime = topIds.contains(data.id)
            if (showTopTime) {
                bind.tvMessageTopTime.text = TimeFormatter.formatRelativeTime(data.updateTimestamp, false)
            }
            // Visibility is set on every bind so a recycled holder drops a label left from its
            // earlier item.
            bind.tvMessageTopTime.visibility =
                if (topIds.contains(data.id)) View.VISIBLE else View.GONE
            // Center-crops the cover and rounds only its top two corners by 8 dp.
            ImageLoader.load(
                bind.ivArticleCover, data.cover, CenterCrop(), GranularRoundedCorners(
                    DensityUtil.dpToPxInt(8).toFloat(),
                    DensityUtil.dpToPxInt(8).toFloat(),
                    0f,
                    0f
                )
            )
            bind.tvArticleTitle.text = data.title
            bind.tvArticleTitle.visibility =
                if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            bind.tvArticleContent.text = data.summary
            bind.tvArticleContent.visibility =
                if (data.summary.isNullOrEmpty()) View.GONE else View.VISIBLE
            bind.root.setOnSafeClickListener {
                // A missing id or title is passed as an empty string, and the third argument is a
                // fixed source tag.
                onArticleClick?.invoke(data.id ?: "", data.title ?: "", "article_display")
                SecurityCenterActivity.SecurityAnalytics.trackArticleListClick(data.title ?: "", data.id ?: "")
            }
        }
    }
}
