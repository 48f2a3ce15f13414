/*
 * A frame that holds a RecyclerView of feed posts and an empty view, and switches between them.
 * setData replaces the whole list and scrolls to the top, or shows the empty view when there are
 * no items. appendData and removeData edit a mutable copy of the adapter's current list and submit
 * it again. Each row attaching or detaching sends an enter or leave analytics event, and
 * setUiConfig is passed through to the adapter.
 */
package com.lannevel.libfeed.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.getLayoutInflater
import com.lannevel.base.ext.setTopMargin
import com.lannevel.libfeed.R
import com.lannevel.libfeed.bean.FeedDetailBean
import com.lannevel.libfeed.databinding.ViewFeedListBinding
import com.lannevel.libfeed.widget.item.BaseFeedItemView
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot set to true, so the layout's views become direct children of this
     * frame.
     */
    private val binding = ViewFeedListBinding.inflate(getLayoutInflater(this), this, true)
    private val adapter = FeedListAdapter(context)

    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FeedListView.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // 第一个item没有top
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.top = dpToPxInt(12)
                    }
                }
            })

            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    // Rows are recycled, so one post can log several enter and leave pairs while
                    // the user scrolls.
                    trackExposure(true, view)
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    trackExposure(false, view)
                }

            })
        }
        // The view starts in the empty state until setData receives items.
        setData(emptyList())
    }

    fun appendData(data: List<FeedDetailBean>?) {
        // Visibility is not changed here, so items appended while the empty view shows stay hidden
        // until setData gets a non-empty list.
        if (data.isNullOrEmpty()) return
        adapter.currentList.toMutableList().run {
            addAll(data)
            adapter.submitList(this)
        }
    }

    fun removeData(bean: FeedDetailBean) {
        adapter.currentList.toMutableList().run {
            // Removes every entry sharing the friendCircleId, so null ids match each other.
            // Submits only when something was removed; a list left empty shows the empty view.
            if (removeAll { isSameFriendCircle(bean, it) }) {
                adapter.submitList(this)
                // setData with an empty list only swaps visibility; the empty list has already
                // been submitted on the line above.
                if (isEmpty()) setData(this)
            }
        }
    }

    private fun isSameFriendCircle(source: FeedDetailBean, target: FeedDetailBean): Boolean {
        return source.friendCircleId == target.friendCircleId
    }

    fun trackExposure(isEnter: Boolean, view: View) {
        (context as? AppCompatActivity)?.apply {
            // The work runs only when the context is an AppCompatActivity. Dispatchers.Main posts
            // it, so it runs after the attach or detach callback returns.
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    // The item layout must contain feedItemRoot carrying the id tag. Any exception
                    // from the lookup or from tracking is caught and printed, so no event is sent.
                    val tag = view.findViewById<ConstraintLayout>(R.id.feedItemRoot).getTag(R.id.tag_friend_circle_id)
                    val params = linkedMapOf(
                        "event_type" to if (isEnter) "enter" else "leave",
                        "friend_circle_id" to tag.toString(),
                    )
                    AnalyticsTracker.trackEvent("friend_circle_list", params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun getLastData(): FeedDetailBean? {
        // Returns null when the adapter holds no items.
        return adapter.currentList.lastOrNull()
    }

    fun setData(data: List<FeedDetailBean>?) {
        // A null or empty list leaves the adapter's previous items in place, hidden behind the
        // empty view.
        if (data.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            // The callback scrolls to the top after the new list is committed, so a replaced list
            // starts at its first item.
            adapter.submitList(data) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    fun setEmptyText(text: String) {
        // An empty string is ignored and the current empty message is kept.
        if (text.isNotEmpty()) {
            binding.emptyText.text = text
        }
    }

    /**
     * 修改空页面的topMargin
     */
    fun setEmptyViewTopMargin(topMargin: Int) {
        // Hiding the spacer lets the given margin alone set the icon's offset. Nothing in this
        // class makes the spacer visible again.
        binding.emptyTopSpace.visibility = View.GONE
        binding.emptyIcon.setTopMargin(topMargin)
    }

    fun setUiConfig(config: BaseFeedItemView.ItemUiConfig) {
        // The config only reaches rows bound after this call; rows already on screen keep theirs
        // until they are rebound.
        adapter.setUiConfig(config)
    }
}
