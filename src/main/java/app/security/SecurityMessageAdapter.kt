/*
 * Shows security articles in a list where a relative time label appears only on the first article
 * of each time group. Each batch goes through appendItems or prependItems, which add it to the
 * backing list and run updateTopItem. That pass marks group heads in ids and keeps the running
 * head in topItem. ArticleViewHolder.bind reads ids to show or hide the label, and a row click
 * forwards the article to callback and analytics.
 */
package app.security

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.room.TimeTextFormatter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.lannevel.poros.databinding.SecurityMessageArticleItemBinding
import com.lannevel.porostwo.bean.SecurityArticleItem
import com.lannevel.porostwo.business.account.SecurityCenterActivity
import com.lannevel.porostwo.utils.loadTransformedAll
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener

class SecurityMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val _items = mutableListOf<SecurityArticleItem>()
    /**
     * Five minutes in milliseconds (300000); an article newer than the group head by less than
     * this shares the head's label.
     */
    private val cacheDuration = 5 * 60 * 1000L;
    /**
     * A read-only view over the same list, so it reflects later appends, prepends and clears.
     */
    val itemsView: List<SecurityArticleItem> = _items
    /**
     * Head of the newest group at the appended end; the next appended batch is compared against
     * its timestamp.
     */
    private var topItem:SecurityArticleItem? = null
    /**
     * Ids of group heads; a null id is stored as an empty string, which matches the lookup in
     * bind.
     */
    private val ids:MutableList<String> = mutableListOf()
    var callback:((String, String, String) -> Unit)? = null

    private fun updateIds(item: SecurityArticleItem, isAdd:Boolean){
        if (isAdd){
            ids.add(item.id?:"")
        }else{
            ids.remove(item.id)
        }
    }

    /**
     * Walks the batch in order against a running head. An item becomes the new head and is marked
     * in ids when there is no head yet, its timestamp is equal, or it is at least cacheDuration
     * later; anything else, including an earlier timestamp, is unmarked. Example: with the head at
     * 0 ms, an item at 60000 is unmarked (60000 < 300000), while one at 400000 is marked and
     * becomes the head.
     */
    private fun updateTopItem(data:List<SecurityArticleItem>, isFirst:Boolean){
        var newTop = if (isFirst) null else topItem
        for (item in data) {
            var shouldReplace = false
            if (newTop == null) {
                shouldReplace = true
                updateIds(item, true)
            } else {
                val newTopTime = item.updateTimestamp
                val oldTopTime = newTop.updateTimestamp
                val diff = newTopTime - oldTopTime

                if (diff == 0L) {
                    shouldReplace = true
                    updateIds(item, true)
                    topItem = item
                } else if (diff < cacheDuration) {
                    updateIds(item, false)
                } else {
                    shouldReplace = true
                    updateIds(item, true)
                }
            }
            if (shouldReplace) {
                newTop = item
            }
        }

        // 更新 topItem
        topItem = newTop
    }

    /**
     * Gives the timestamp of the item at position 0, or null while the list is empty.
     */
    fun getLatestTimestamp() : Long? {
        if (_items.size > 0) {
            return _items[0].updateTimestamp
        }
        return null
    }

    fun appendItems(newItems: List<SecurityArticleItem>, isFirst:Boolean=false) {

        _items.addAll(newItems)
        // With isFirst the batch is grouped from scratch; otherwise it continues the group of the
        // current topItem.
        updateTopItem(newItems, isFirst)
        notifyDataSetChanged()
    }

    fun prependItems(newItems: List<SecurityArticleItem>, isFirst:Boolean=false) {
        _items.addAll(0, newItems)
        // The older block is grouped on its own; the top item at the appended end is kept.
        val tailTop = topItem
        updateTopItem(newItems, true)
        if (!isFirst) topItem = tailTop
        notifyItemRangeInserted(0, newItems.size)
    }

    fun clearItems() {
        _items.clear()
        // topItem is left as it was, so the next append continues from the old head unless isFirst
        // is true.
        ids.clear()
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int = _items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleViewHolder) {
            val item = _items[position]
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ArticleViewHolder(parent)
    }

    inner class ArticleViewHolder(parent: ViewGroup, private val binding: SecurityMessageArticleItemBinding =
        SecurityMessageArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Replaces the inflated params with full width, content height and a 24dp gap below
            // each card.
            binding.root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = DimensionUtils.dpToPxInt(24)
            }
        }

        fun bind(data: SecurityArticleItem) {
            // Only the group heads recorded by updateTopItem get the relative time label.
            val displayTop = ids.contains(data.id ?: "")
            if (displayTop) {
                binding.tvMessageTopTime.text = TimeTextFormatter.formatRelativeTime(data.updateTimestamp, false)
            }
            binding.tvMessageTopTime.visibility = if (displayTop) View.VISIBLE else View.GONE
            // The cover is center-cropped, with 8dp rounding on the top corners only.
            binding.ivArticleCover.loadTransformedAll(data.cover, CenterCrop(), GranularRoundedCorners(
                DimensionUtils.dpToPxInt(8).toFloat(),
                DimensionUtils.dpToPxInt(8).toFloat(),
                0f,
                0f
            ))
            binding.tvArticleTitle.text = data.title
            binding.tvArticleTitle.visibility = if (data.title.isNullOrEmpty()) View.GONE else  View.VISIBLE
            binding.tvArticleContent.text = data.summary
            binding.tvArticleContent.visibility = if (data.summary.isNullOrEmpty()) View.GONE else  View.VISIBLE
            val adapter = this@SecurityMessageAdapter
            binding.root.setClickListener {
                // Sends the id, the title and a fixed source tag, using empty strings for nulls.
                adapter.callback?.invoke(data.id?:"", data.title?:"", "article_display")

                SecurityCenterActivity.SecurityAnalytics.trackArticleListClick(
                    articleName = data.title ?: "",
                    articleId = data.id ?: ""
                )
            }
        }
    }

}
