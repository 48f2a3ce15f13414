/*
 * Keeps the tag views of on-screen rows switched on only while a RecyclerView rests. After attach
 * registers it on a list, it reacts to scroll state changes and to adapter changes, and adapter
 * events post a refresh instead of running one inside the callback. Each pass looks in every
 * attached child for a TagTextView that has tags. It calls attach on that view when some of the
 * child is on screen and detach otherwise, and any non-idle scroll state detaches them all. detach
 * undoes attach.
 */
package com.lannevel.porostwo.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.R

/**
 * Activates the tags of visible TagTextView children while the RecyclerView is idle, deactivates them
 * while it scrolls, and refreshes this state on adapter updates.
 */
class TagVisibilityScrollListener : RecyclerView.OnScrollListener() {

    private var recyclerView: RecyclerView? = null
    private val visibleRect = Rect()
    /**
     * Records whether the observer went onto the adapter present at attach time, so that detach
     * only unregisters what was registered.
     */
    private var registered = false
    private val tagViewIds = intArrayOf(R.id.tvTag, R.id.vtTag, R.id.tagStlTv)

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = scheduleRefresh()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = scheduleRefresh()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = scheduleRefresh()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = scheduleRefresh()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = scheduleRefresh()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            updateTagsVisibility()
        } else {
            hideTags()
        }
    }

    fun attach(recyclerView: RecyclerView) {
        // Detaching first lets the listener move to another list without staying registered on the
        // old one.
        detach()
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(this)
        // Any exception from registering is swallowed; registered then stays false, so detach will
        // not try to unregister.
        runCatching {
            recyclerView.adapter?.registerAdapterDataObserver(dataObserver)
            registered = recyclerView.adapter != null
        }
        // The first pass is posted rather than run now, so it happens after attach returns.
        recyclerView.post { updateTagsVisibility() }
    }

    fun detach() {
        recyclerView?.let { rv ->
            rv.removeOnScrollListener(this)
            if (registered) {
                runCatching {
                    rv.adapter?.unregisterAdapterDataObserver(dataObserver)
                }
                registered = false
            }
        }
        recyclerView = null
    }

    fun scheduleRefresh() {
        recyclerView?.post { updateTagsVisibility() }
    }

    private fun updateTagsVisibility() {
        val rv = recyclerView ?: return
        // A refresh that arrives mid-scroll detaches the tags instead, matching
        // onScrollStateChanged.
        if (rv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            hideTags()
            return
        }
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val tagView = findTagTextView(child)
            if (tagView == null) {
                continue
            }
            // getLocalVisibleRect returns true when any part of the child is on screen, so partly
            // visible rows count as visible.
            if (child.getLocalVisibleRect(visibleRect)) {
                tagView.attach()
            } else {
                tagView.detach()
            }
        }
    }

    private fun hideTags() {
        val rv = recyclerView ?: return
        for (i in 0 until rv.childCount) {
            findTagTextView(rv.getChildAt(i))?.detach()
        }
    }

    private fun findTagTextView(root: View?): TagTextView? {
        if (root == null) {
            return null
        }
        // Ids are tried in order, and the first match that is a TagTextView with tags wins; a row
        // with no match is skipped.
        for (viewId in tagViewIds) {
            root.findViewById<View?>(viewId)?.let { candidate ->
                if (candidate is TagTextView && candidate.hasTags()) {
                    return candidate
                }
            }
        }
        return null
    }
}
