/*
 * Pins section and sub-section titles of a UnionAdapter list as a stack of header views in a
 * LinearLayout between a title bar and the RecyclerView. bind hooks up a scroll listener and a
 * data observer. On each scroll, handleScroll updates the title bar's progress and adjusts the
 * stack at once from the row under the stack's bottom edge. It then schedules updateHeaders, which
 * runs 50 ms after item animations end and reconciles the stack against all titles. Clicking a
 * pinned header toggles its expand state through the adapter and scrolls to that section, and a
 * voice-channel header can trigger a one-time guide popup.
 */
package app.union.list

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.utils.AppUtils
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.union.adapter.UnionAdapter
import com.lannevel.porostwo.business.union.rv.SubSectionType
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean
import com.lannevel.porostwo.business.union.view.CollapseGuidePopupWindow
import com.lannevel.porostwo.business.union.view.UnionDetailTitle
import com.lannevel.porostwo.business.union.view.UnionSectionTitleView
import com.lannevel.porostwo.business.union.view.UnionSubSectionTitleView
import com.lannevel.porostwo.utils.UserFlagStore
import com.lannevel.porostwo.utils.isNotEmpty
import com.lannevel.porostwo.utils.nullIfEmpty
import com.lannevel.porostwo.utils.removeFromParent
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.nonNegativeOrNull
import razerdp.basepopup.BasePopupWindow

/**
 * Every lateinit field below is set only in bind, so bind must run before any scroll, data or
 * click event.
 */
class StickyHeaderBinder {

    /**
     * Pairs a title bean with its pinned view; the bean is matched by equality against adapter
     * data and other headers.
     */
    private class HeaderItem(val titleBean: Any, val view: View)

    private val tag = "Feng#StickerHeaderBinder"

    /**
     * Nominal header heights per bean class; updateHeaders sums these to estimate the stack height
     * for titles that have no pinned view yet.
     */
    private val typeHeights: Map<Class<out Any>, Int> = mapOf(
        UnionSectionTitleBean::class.java to dpToPxInt(40),
        UnionSubSectionTitleBean::class.java to dpToPxInt(35)
    )

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: UnionAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var titleBar: UnionDetailTitle
    private lateinit var headerParent: LinearLayout

    /**
     * Pinned headers, outermost first; index i is kept matching child i of headerParent, since
     * additions and insertions use the same index in both.
     */
    private val headers = arrayListOf<HeaderItem>()

    /**
     * Set by scrollToItem so the next onScrolled runs the incremental update even when dy is zero;
     * handleScroll reads and clears it.
     */
    private var scrolling = false

    /**
     * Built on first use from headerParent's context, so it must not be read before bind.
     */
    private val guidePopup by lazy {
        val context = headerParent.context
        CollapseGuidePopupWindow(context).apply {
            setOnDismissListener(DismissListener())
        }
    }

    /**
     * Records the guide as shown when the popup closes, so scheduleGuide stops posting it.
     */
    private class DismissListener: BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            UserFlagStore.setVoiceChannelGuideShown(true)
        }
    }

    /**
     * Only full onChanged notifications refresh pinned views; range notifications do not reach
     * refreshAll.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refreshAll()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) = handleScroll(dy)
    }

    private val noopRunnable = Runnable { }

    private fun waitForAnimationsThenScroll(header: HeaderItem) {
        // ItemAnimator.isRunning(listener) calls back at once when idle, or when running
        // animations end; with no animator set nothing is called.
        recyclerView.itemAnimator?.isRunning { postScrollAfterAnimation(header) }
    }

    private fun waitForAnimations() {
        recyclerView.itemAnimator?.isRunning { postUpdate() }
    }

    private fun postUpdate() {
        recyclerView.postDelayed(updateRunnable, 50)
    }

    private fun postScrollAfterAnimation(header: HeaderItem) {
        recyclerView.post { scrollHeaderIntoView(header) }
    }

    private fun scrollHeaderIntoView(header: HeaderItem) {
        scrollToSection(header)
    }

    private fun scheduleUpdate() {
        // Dropping a pending updateRunnable collapses a burst of scroll events into one
        // reconciliation after the last of them.
        recyclerView.removeCallbacks(updateRunnable)
        recyclerView.post { waitForAnimations() }
    }

    private val updateRunnable = Runnable { updateHeaders() }

    private fun dismissGuide() {
        guidePopup.dismiss()
    }

    private val dismissGuideRunnable = Runnable { dismissGuide() }

    // Finds the child at height y, or the child just above y when y falls into a gap between two children.
    private fun findViewAtY(y: Float, marginTop: Int): View? {
        var found: View? = null
        // Walks attached children from the bottom; a child matches when it spans x = 0 and y lies
        // within its top and bottom, inclusive.
        for (i in layoutManager.childCount - 1 downTo 0) {
            val child = layoutManager.getChildAt(i) ?: continue
            if (child.left <= 0 && child.right >= 0 && y >= child.top && y <= child.bottom) {
                found = child
            } else {
                // Otherwise, if y lies strictly between the previous child's bottom and this
                // child's top, the previous child is taken.
                val index = i - 1
                if (index.nonNegativeOrNull() == null) continue
                val preChild = recyclerView.getChildAt(index)
                if (y < child.top && y > preChild.bottom) {
                    found = preChild
                }
            }
            if (found != null) break
        }
        return found
    }

    private fun findTitleAt(pos: Int): Any? {
        // Scans backward from pos, so the result is the nearest title at or above pos; for
        // [Section, item, Sub, item, item] and pos 4 it returns Sub, and null when no title
        // precedes pos.
        for (i in pos.downTo(0)) {
            val item = adapter.getData().getOrNull(i)
            if (item != null && (item is UnionSectionTitleBean || item is UnionSubSectionTitleBean))
                return item
        }
        return null
    }

    private fun addHeader(titleBean: Any) {
        val context = recyclerView.context
        val item = createHeader(context, titleBean) ?: return
        // Appended at the bottom of the stack, keeping headers and headerParent children in step.
        headerParent.addView(item.view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        headers.add(item)
    }

    private fun clearHeaders(type: Int) {
        // Removes every pinned header whatever type is passed.
        removeHeadersFrom(0)
    }

    private fun unbindHeader(item: HeaderItem) {
        item.view.removeFromParent()
        val bean = item.titleBean
        // A pending guide for a voice-channel header is cancelled along with that header.
        if (bean is UnionSubSectionTitleBean && bean.type == SubSectionType.VoiceChannel)
            headerParent.removeCallbacks(showGuideRunnable)
        headers.remove(item)
    }

    private fun removeHeadersFrom(startIdx: Int) {
        // Out-of-range indices, including any index on an empty list, do nothing.
        if (startIdx !in headers.indices)
            return
        val subList = headers.subList(startIdx, headers.size)
        // reversed() copies the sublist, so unbindHeader can remove from headers during the loop;
        // removal runs bottom-up, e.g. [A, B, C] from 1 drops C, then B.
        subList.reversed().forEach { unbindHeader(it) }
        if (startIdx == 0)
            headerParent.removeAllViews()
        headerParent.requestLayout()
    }

    private fun isHeaderView(view: View): Boolean {
        return view is UnionSectionTitleView || view is UnionSubSectionTitleView
    }

    private fun scrollToItem(header: HeaderItem) {
        val position = adapter.getData().indexOf(header.titleBean).nonNegativeOrNull() ?: return
        val headersHeight = headers.fold(0) { acc, info -> acc + info.view.height }
        scrolling = true
        // Targets the row after the title, since the title itself is pinned, offset by title bar
        // plus stack height; e.g. a 55dp bar with 40dp and 35dp headers puts that row 130dp below
        // the RecyclerView's top.
        layoutManager.scrollToPositionWithOffset(position + 1, titleBarHeight + headersHeight)
        scheduleUpdate()
    }

    private fun scrollToSection(header: HeaderItem) {
        // Headers below the clicked one are dropped first, so scrollToItem's offset counts only
        // the clicked header and those above it.
        var idx = headers.indexOfFirst { it.titleBean == header.titleBean }
        if (idx.nonNegativeOrNull() != null)
            removeHeadersFrom(idx + 1)
        // Stopping a fling keeps it from moving the list after the jump; scrollToItem is posted to
        // run after these removals and their requestLayout.
        recyclerView.stopScroll()
        recyclerView.post { scrollToItem(header) }
    }

    private fun updateStickyHeaders(scrollingDown: Boolean) {
        // y is the stack's bottom edge; the row there decides which title should be pinned last.
        val headersHeight = headers.fold(0) { acc, info -> acc + info.view.height }
        val y = titleBarHeight + headersHeight.toFloat()
        val view1 = findViewAtY(y, 0) ?: return
        val pos = layoutManager.getPosition(view1)
        val titleBean = findTitleAt(pos)
        // No title at or above that row means the list sits above its first title, so nothing is
        // pinned.
        if (titleBean == null) {
            clearHeaders(6)
            return
        }
        // Scrolling down makes the governing title the last header: if already last nothing
        // changes; if pinned higher, it and all below are removed and it is re-added ([A, B] with
        // A found becomes [A]); otherwise it is appended ([A] with B becomes [A, B]).
        if (scrollingDown) {
            val idx = headers.indexOfFirst { it.titleBean == titleBean }
            if (headers.isNotEmpty() && idx == headers.lastIndex)
                return
            if (idx >= 0)
                removeHeadersFrom(idx)
            addHeader(titleBean)
        } else {
            // Scrolling up: when the row at the edge is itself a pinned title, that header and all
            // below it are unpinned.
            if (isHeaderView(view1)) {
                val titleBean1 = adapter.getData().getOrNull(pos)
                val idx = headers.indexOfFirst { it.titleBean == titleBean1 }
                if (idx >= 0)
                    removeHeadersFrom(idx)
            }
        }
    }

    private fun shouldShowGuide(): Boolean {
        // Both the app-wide guide flag and the hosting MainActivity's initialization check must
        // pass.
        if (AppUtils.getAppViewModel().guideShowLiveData().value != true)
            return false
        val activity = headerParent.context as? MainActivity
        if (activity?.isTencentInitialized() != true)
            return false
        return true
    }

    private fun isNotIn(list: List<Any>, header: HeaderItem): Boolean {
        // Used as a removeAll predicate; it also detaches the view of each header it rejects, so
        // list and view removal happen together.
        val result = !list.any { header.titleBean == it }
        if (result)
            header.view.removeFromParent()
        return result
    }

    private fun syncHeaders(list: List<Any>) {
        // Nothing to do when every title is already pinned and the counts match.
        if (list.all { item -> headers.any { it.titleBean == item } } && list.size == headers.size)
            return
        headers.removeAll { isNotIn(list, it) }
        list.forEachIndexed { index, titleBean ->
            val idx = headers.indexOfFirst { it.titleBean == titleBean }
            if (idx < 0) {
                // Insert right after the header of the preceding title, or at the top.
                val pivotIdx = list.getOrNull(index - 1)
                    .let { pivot -> headers.indexOfFirst { it.titleBean == pivot } }
                // The same index is used for headers and headerParent; list [A, B, C] with headers
                // [A, C] inserts B after A, at index 1.
                val start = if (pivotIdx < 0) 0 else pivotIdx + 1
                createHeader(recyclerView.context, titleBean)?.let {
                    headers.add(start, it)
                    headerParent.addView(
                        it.view, start, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }
    }

    private val showGuideRunnable = Runnable { showGuideIfNeeded() }

    private fun scheduleGuide(requestIfGuideShown: Boolean = true) {
        headerParent.removeCallbacks(showGuideRunnable)
        // Posts the guide 5 s later unless it was already shown; passing false only cancels the
        // pending one.
        val refresh = requestIfGuideShown && !UserFlagStore.hasShowVoiceChannelGuide()
        if (refresh)
            headerParent.postDelayed(showGuideRunnable, 5000)
    }

    private fun createHeaderView(context: Context, data: Any): View {
        val result: View
        var isLabelAt: Boolean
        when (data) {
            is UnionSectionTitleBean -> {
                isLabelAt = false
                result = UnionSectionTitleView(context).apply {
                    setBackgroundColor(Color.WHITE)
                    setData(data)
                }
            }
            is UnionSubSectionTitleBean -> {
                // Only voice-channel sub-sections schedule the guide popup.
                isLabelAt = data.type == SubSectionType.VoiceChannel
                result = UnionSubSectionTitleView(context).apply {
                    setData(data)
                    setBackgroundColor(Color.WHITE)
                }
            }
            else -> throw IllegalArgumentException("not title")
        }
        if (isLabelAt)
            scheduleGuide()
        return result
    }

    private fun onHeaderClick(view: View, data: Any, header: HeaderItem, clickedView: View) {
        // hasNext is false only when the clicked header is the last one pinned.
        val idx = headers.indexOfFirst { it.titleBean == header.titleBean }
        val hasNext = !(headers.isNotEmpty() && idx == headers.lastIndex)
        when {
            view is UnionSectionTitleView && data is UnionSectionTitleBean -> {
                // With headers below and the title expanded, the shared bean is collapsed in
                // place; otherwise only the pinned view shows a copy with the flag flipped, and
                // the bean stays unchanged before onItemClick.
                if (hasNext && data.expand) {
                    data.expand = false
                } else {
                    val newBean = data.copy()
                    newBean.expand = !data.expand
                    view.setData(newBean)
                }
            }
            view is UnionSubSectionTitleView && data is UnionSubSectionTitleBean -> {
                if (hasNext && data.expand) {
                    data.expand = false
                } else {
                    val newBean = data.copy()
                    newBean.expand = !data.expand
                    view.setData(newBean)
                }
            }
        }

        val adapterIndex = adapter.getData().indexOf(data)
        if (adapterIndex >= 0) {
            // The adapter handles the click at the bean's position; the scroll to the section then
            // waits for the resulting item animations.
            adapter.onItemClick(adapterIndex, data)
            recyclerView.post { waitForAnimationsThenScroll(header) }
        }
        // After a header click, an open guide no longer closes on its 5 s timer.
        if (guidePopup.isShowing)
            headerParent.removeCallbacks(dismissGuideRunnable)
    }

    private fun updateTitleProgress() {
        AppUtils.nullIfDead(recyclerView.context) ?: return
        val offY = recyclerView.computeVerticalScrollOffset()
        // Progress is the scroll offset as a fraction of UnionDetailTitle.scrollRange, e.g. offset
        // 100 with range 200 gives 0.5.
        val progress = offY.toFloat() / UnionDetailTitle.scrollRange
        titleBar.setScrollProgress(progress)
    }

    private fun handleScroll(dy: Int) {
        updateTitleProgress()
        // When every item fits on screen, hasHiddenItems has already cleared the stack.
        if (!hasHiddenItems()) return
        val offY = recyclerView.computeVerticalScrollOffset()
        val firstVisiblePosition =
            layoutManager.findFirstCompletelyVisibleItemPosition()
        // At the very top, with the first row fully visible, the stack is cleared before the
        // update below runs.
        if (offY <= 0 && firstVisiblePosition == 0)
            clearHeaders(7)
        val _scrolling = scrolling
        scrolling = false
        // A zero dy not raised by scrollToItem comes from a layout pass, so only the deferred
        // reconciliation runs.
        if (dy == 0 && !_scrolling) {
            scheduleUpdate()
            return
        }
        // Positive dy, content moving up, is handled as scrolling down.
        updateStickyHeaders(dy > 0)
        scheduleUpdate()
    }

    private fun createHeader(context: Context, data: Any): HeaderItem? {
        if (data !is UnionSectionTitleBean && data !is UnionSubSectionTitleBean)
            return null
        val view = createHeaderView(context, data)
        val item = HeaderItem(data, view)
        // The click callback captures this item so onHeaderClick can locate it in headers by its
        // bean.
        view.setDebouncedClick { onHeaderClick(view, data, item, it) }
        return item
    }

    private fun hasHiddenItems(): Boolean {
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePosition < 0) return false
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        if (lastVisiblePosition >= layoutManager.itemCount) return false
        val size = lastVisiblePosition - firstVisiblePosition + 1
        // A visible span covering every item, e.g. positions 0..7 of 8 items, hides nothing, so
        // the stack is cleared.
        if (size >= layoutManager.itemCount) {
            clearHeaders(2)
            return false
        }
        return true
    }

    private val titleBarHeight: Int get() {
        val height = titleBar.binding.clTitle.height
        // Falls back to 55dp before the title layout is measured.
        return if (height > 0) height else dpToPxInt(55)
    }

    private fun updateHeaders() {
        val titleBeans = mutableListOf<Any>()
        adapter.getData().forEachIndexed { index, item ->
            if (item is UnionSectionTitleBean || item is UnionSubSectionTitleBean)
                titleBeans.add(item)
        }
        if (titleBeans.nullIfEmpty() == null) {
            return
        }
        var headersHeight = 0
        // Starts as if every title were pinned; the walk subtracts the height of each title found
        // not yet reached.
        titleBeans.forEach { headersHeight += typeHeights[it.javaClass] ?: 0 }
        var idxRemoveFrom = -1
        // Walk the titles from the last one up until the title at the headers' bottom edge is found.
        run {
            titleBeans.indices.reversed().forEach { index ->
                val titleBean = titleBeans.getOrNull(index) ?: return@forEach
                val y = titleBarHeight + headersHeight.toFloat()
                val view1 = findViewAtY(y, 1) ?: return@forEach
                val pos = layoutManager.getPosition(view1)
                val titleBean1 = findTitleAt(pos)
                if (titleBean1 == null) {
                    // This return leaves updateHeaders entirely, not only the loop.
                    clearHeaders(12)
                    return
                }
                val itemAt = adapter.getData().getOrNull(pos)
                // bool is true when the row at the edge is this title and the edge falls strictly
                // inside it, so the title is only partly covered.
                val bool = itemAt == titleBean && y < view1.bottom && y > view1.top
                // Reached and not straddling the edge: pin titles 0..index and return, skipping
                // the removal below.
                if (titleBean1 == titleBean && !bool) {
                    syncHeaders(titleBeans.subList(0, index + 1))
                    return
                } else if (titleBean != titleBean1) {
                    headersHeight -= typeHeights[titleBean.javaClass] ?: 0
                    idxRemoveFrom = index
                } else {
                    // Title straddles the edge: stop the walk and fall through to the removal.
                    return@run
                }
            }
        }
        // Reached only when the walk ran out or stopped at a straddling title; headers from the
        // lowest skipped index onward are removed.
        if (idxRemoveFrom != -1) {
            removeHeadersFrom(idxRemoveFrom)
        }
    }

    private fun showGuideIfNeeded() {
        if (!shouldShowGuide()) return
        val item = headers
            .firstOrNull { it.titleBean is UnionSubSectionTitleBean && it.titleBean.type == SubSectionType.VoiceChannel } ?: return
        val view = item.view
        val array = IntArray(2)
        view.getLocationOnScreen(array)
        // Placed 12dp from the left and 35dp, the sub-section height in typeHeights, below the
        // header's on-screen top, then dismissed after 5 s.
        guidePopup.showPopupWindow(dpToPxInt(12), array[1] + dpToPxInt(35))
        headerParent.postDelayed(dismissGuideRunnable, 5000)
    }

    fun bind(rv: RecyclerView, titleBar: UnionDetailTitle, headerParent: LinearLayout) {
        // Binding needs a UnionAdapter and a LinearLayoutManager; otherwise nothing is stored or
        // registered.
        val adapter = rv.adapter as? UnionAdapter ?: return
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return
        recyclerView = rv
        this.adapter = adapter
        this.titleBar = titleBar
        this.headerParent = headerParent
        this.layoutManager = layoutManager
        rv.addOnScrollListener(scrollListener)
        adapter.registerAdapterDataObserver(dataObserver)
    }

    fun refreshAll() {
        // Rebinds each pinned view to its bean; a view whose class does not match its bean ends
        // the loop.
        for (header in headers) {
            val titleBean = header.titleBean
            when (titleBean) {
                is UnionSectionTitleBean -> (header.view as? UnionSectionTitleView)?.setData(titleBean) ?: break
                is UnionSubSectionTitleBean -> (header.view as? UnionSubSectionTitleView)?.setData(titleBean) ?: break
            }
        }
    }

    fun unbind() {
        // Detaches both hooks and cancels every pending runnable; reading guidePopup here builds
        // it if it was never created.
        adapter.unregisterAdapterDataObserver(dataObserver)
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.removeCallbacks(updateRunnable)
        headerParent.removeCallbacks(showGuideRunnable)
        headerParent.removeCallbacks(dismissGuideRunnable)
        if (guidePopup.isShowing)
            guidePopup.dismiss()
    }

}
