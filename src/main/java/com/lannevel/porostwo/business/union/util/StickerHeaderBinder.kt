/*
 * Keeps copies of the union list's section and subsection title rows pinned in a LinearLayout
 * below the title bar, so the group titles for the visible rows stay on screen while the
 * RecyclerView scrolls. attach stores the views and hooks a scroll listener and a data observer.
 * Each scroll event updates the title bar fade, adjusts the sticker stack for the scroll
 * direction, and schedules a full recomputation for after item animations end. The stickers list
 * and headerParent's children are kept in the same order, with stickers[0] at the top. Clicking a
 * sticker forwards the click to the adapter and scrolls its group under the stack; two timed guide
 * popups are anchored to particular stickers.
 */
package com.lannevel.porostwo.business.union.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.base.ext.validContext
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.union.adapter.UnionAdapter as UnionDetailAdapter
import com.lannevel.porostwo.business.union.rv.SectionType
import com.lannevel.porostwo.business.union.rv.SubSectionType
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean
import com.lannevel.porostwo.business.union.view.CollapseGuidePopupWindow
import com.lannevel.porostwo.business.union.view.TextChannelGuidePopupWindow
import com.lannevel.porostwo.business.union.view.UnionDetailTitle
import com.lannevel.porostwo.business.union.view.UnionSectionTitleView
import com.lannevel.porostwo.business.union.view.UnionSubSectionTitleView
import com.lannevel.porostwo.utils.CollectionUtils
import com.lannevel.porostwo.utils.UserFlagStore
import com.lannevel.porostwo.utils.removeFromParent
import com.lannevel.porostwo.utils.ratioToScreenHeight
import com.lannevel.porostwo.utils.ratioToScreenWidth
import com.lannevel.porostwo.utils.setDebouncedClickListener
import com.lannevel.base.ext.dp
import com.lannevel.porostwo.widgets.nonNegativeOrNull as takeIfNonNegative

class StickerHeaderBinder {
    private val logTag = "Milo#StickerHeaderBinder"
    private lateinit var rv: RecyclerView
    private lateinit var unionDetailAdapter: UnionDetailAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var titleBar: UnionDetailTitle
    private lateinit var headerParent: LinearLayout
    /**
     * Both popups are built on first use from headerParent's context, so they must not be touched
     * before attach; their dismiss listeners record in UserFlagStore that the guide was seen.
     */
    private val textChannelGuidePopup by lazy { TextChannelGuidePopupWindow(headerParent.context).apply { setOnDismissListener(TextChannelGuideDismissListener()) } }
    private val collapseGuidePopup by lazy { CollapseGuidePopupWindow(headerParent.context).apply { setOnDismissListener(CollapseGuideDismissListener()) } }
    /**
     * Pinned titles in display order; entry i is kept matching child i of headerParent, which
     * syncStickers relies on when it inserts by index.
     */
    private val stickers = mutableListOf<Sticker>()
    /**
     * Fixed heights used to predict the stack height in refreshStickerPositions without measuring
     * views; any other type counts as 0.
     */
    private val itemHeights = mapOf(
        UnionSectionTitleBean::class.java to 40.dp,
        UnionSubSectionTitleBean::class.java to 35.dp,
    )
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            refreshStickerContent()
        }
    }
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            handleScroll(dy)
        }
    }
    private val emptyTask = Runnable { }
    private val updateStickersTask = Runnable { refreshStickerPositions() }
    private val dismissTextChannelGuideTask = Runnable { dismissTextChannelGuide() }
    private val dismissCollapseGuideTask = Runnable { dismissCollapseGuide() }
    private val showTextChannelGuideTask = Runnable { showTextChannelGuide() }
    private val showVoiceGuideTask = Runnable { showVoiceChannelGuide() }
    /**
     * Set by scrollToSticker and consumed by the next handleScroll, so the dy == 0 callback
     * RecyclerView sends after a programmatic scroll still updates the stickers.
     */
    private var scrolledToSection: Boolean = false



    private fun handleScroll(dy: Int) {
        updateTitleProgress() // 更新标题栏进度
        if (!hasScrollableItems()) return // 检查是否有可滚动的 Item
        val scrollOffset = rv.computeVerticalScrollOffset() // 获取垂直滚动偏移量
        val firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition() // 获取第一个完全可见的 Item 位置
        // The stack is cleared only at the true top, with no offset and item 0 fully shown;
        // processing then continues.
        if (scrollOffset <= 0 && firstCompletelyVisiblePosition == 0) { // 如果处于列表顶部
            clearAllStickers(7) // 清除所有吸附的 Header
        }
        val hasScrolledToSection = scrolledToSection // 记录是否刚滚动到某个分组
        scrolledToSection = false // 重置滚动到分组标志

        // A zero dy without the flag means a relayout rather than a drag, so only the delayed full
        // recalculation runs; with the flag set, the dy <= 0 branch of updateStickersForScroll
        // also runs.
        if (dy == 0 && !hasScrolledToSection) { // 如果没有滚动，且不是滚动到分组
            scheduleStickerRefresh() // 调度悬浮窗刷新
            return
        }
        updateStickersForScroll(dy > 0) // 根据滚动方向更新悬浮窗
        scheduleStickerRefresh() // 调度悬浮窗刷新
    }

    /**
     * Returns false when nothing is laid out or when every item fits on screen; in that second
     * case there is nothing to pin, so the stack is cleared.
     */
    private fun hasScrollableItems(): Boolean {
        val first = layoutManager.findFirstVisibleItemPosition() // 获取第一个可见 Item 位置
        if (first < 0) return false // 如果没有可见 Item，则不可滚动
        val last = layoutManager.findLastVisibleItemPosition() // 获取最后一个可见 Item 位置
        if (last >= layoutManager.itemCount) return false // 如果最后可见 Item 已超出总数，则不可滚动
        if (last - first + 1 >= layoutManager.itemCount) {
            clearAllStickers(2) // 如果所有 Item 都可见，则清除所有吸附的 Header
            return false
        }
        return true
    }

    private fun updateTitleProgress() {
        val context = rv.context.validContext() ?: return // 获取有效的 Context，如果无效则返回
        // Not clamped here: an offset of 300 with a scrollRange of 200 gives 1.5.
        val progress = rv.computeVerticalScrollOffset().toFloat() / UnionDetailTitle.scrollRange // 计算滚动进度
        titleBar.setScrollProgress(progress) // 更新 TitleBar 的滚动进度
    }

    /**
     * Debounces recalculation: a pending update is dropped, then on the next frame the update is
     * queued 50 ms after the item animator reports that it has finished, so layout positions have
     * settled.
     */
    private fun scheduleStickerRefresh() {
        rv.removeCallbacks(updateStickersTask) // 移除之前的更新任务
        rv.post {
            rv.itemAnimator?.isRunning {
                rv.postDelayed(updateStickersTask, 50) // 动画结束后延迟更新悬浮窗位置
            }
        }
    }

    /**
     * Rebuilds the stack from layout positions. The method assumes every title in the data is
     * pinned and walks the titles from last to first: for title k it probes the y just below a
     * stack of titles 0..k and finds the nearest title at or above the row found there. If that
     * title is k itself, the stack becomes titles 0..k. Example: titles of 40, 35 and 40 dp under
     * a 55 dp bar are probed at y = 170 dp, then 130 dp, then 95 dp.
     */
    private fun refreshStickerPositions() {
        val heightList = unionDetailAdapter.getData().filter { it is UnionSectionTitleBean || it is UnionSubSectionTitleBean } // 过滤出 Section 和 SubSection 类型的 Item
        val nonNullList = CollectionUtils.nonEmptyOrNull(heightList) ?: return // 如果列表为空，则返回
        var calculatedHeight = nonNullList.sumOf { itemHeights[it::class.java] ?: 0 } // 计算所有 Sticker 的总高度
        var positionToRemoveFrom = -1 // 默认为不移除 Sticker
        for (index in nonNullList.indices.reversed()) { // 从后往前遍历 Sticker
            val item = nonNullList.getOrNull(index) ?: continue // 获取 Item，如果为空则跳过
            val targetY = titleBarHeight + calculatedHeight.toFloat() // 计算目标 Y 坐标
            val child = findChildAtY(targetY, 1) ?: continue // 查找目标 Y 坐标的 Child
            val position = layoutManager.getPosition(child) // 获取 Child 的位置
            val firstSectionInPos = findSectionItemAt(position) ?: run {
                clearAllStickers(12) // 如果该位置之前没有 Section Item，则清除所有 Sticker
                return
            }
            val expectedItem = unionDetailAdapter.getData().getOrNull(position) // 获取该位置的预期 Item
            // True when the probe lands inside title k's own row, meaning that title is only
            // partly covered and must not be pinned yet.
            val isInTransition =
                expectedItem == item && targetY < child.bottom && targetY > child.top // 检查是否处于过渡状态
            if (firstSectionInPos == item && !isInTransition) {
                syncStickers(nonNullList.subList(0, index + 1)) // 同步 Sticker 列表
                return
            }
            // Title k owns the probe row but still crosses the probe line, so shorter stacks are
            // not probed.
            if (item == firstSectionInPos) break // 如果找到匹配的 Item，则停止遍历
            // Title k is not pinned at this depth, so the next probe uses the shorter stack, and
            // stickers from k onward become candidates for removal.
            calculatedHeight -= itemHeights[item::class.java] ?: 0 // 减去当前 Item 的高度
            positionToRemoveFrom = index // 更新移除位置
        }
        if (positionToRemoveFrom != -1) {
            removeStickersFrom(positionToRemoveFrom) // 从指定位置移除 Sticker
        }
    }

    /**
     * Makes the stack equal to targetStickers with the fewest view changes. Example: with stickers
     * [A, C] and target [A, B, C], nothing is removed; B is missing and its predecessor A sits at
     * index 0, so B's sticker and view are inserted at index 1.
     */
    private fun syncStickers(targetStickers: List<Any>) {
        if (targetStickers.all { target -> stickers.any { it.data == target } }) { // 检查所有目标 Sticker 是否都已存在
            if (targetStickers.size == stickers.size) // 如果目标 Sticker 数量与现有数量一致，则返回
                return
        }
        stickers.removeAll { sticker ->
            val shouldRemove = targetStickers.none { it == sticker.data } // 判断是否需要移除 Sticker
            if (shouldRemove) {
                sticker.view.removeFromParent() // 如果需要移除，则从父容器中移除 View
            }
            shouldRemove
        }
        targetStickers.forEachIndexed { index: Int, data: Any ->
            if (stickers.indexOfFirst { it.data == data } < 0) { // 如果当前 Sticker 不存在
                val previousData = targetStickers.getOrNull(index - 1) // 获取前一个 Sticker 的数据
                // The new sticker goes right after its predecessor's sticker, or at the top when
                // there is no predecessor or the predecessor is not pinned.
                val insertIndex = // 计算插入位置
                    previousData?.let { stickers.indexOfFirst { sticker -> sticker.data == previousData }.takeIf { idx -> idx >= 0 }?.let { idx -> idx + 1 } }
                        ?: 0
                createSticker(rv.context, data)?.let { // 创建新的 Sticker
                    stickers.add(insertIndex, it) // 将 Sticker 添加到列表
                    headerParent.addView(it.view, insertIndex, LinearLayout.LayoutParams(-1, -2)) // 将 Sticker View 添加到父容器
                }
            }
        }
    }

    /**
     * Pairs a title bean with its pinned view; stickers are matched to beans with ==, so bean
     * equality decides identity.
     */
    private class Sticker(val data: Any?, val view: View)

    /**
     * bottomToTop is true when dy > 0. The probe is the row just below the measured stack, and its
     * nearest title is appended unless it is already the last sticker; if it is pinned higher up,
     * it and every sticker below it are dropped first. When dy <= 0 and that row is itself a title
     * row, its sticker and all stickers after it are removed.
     */
    private fun updateStickersForScroll(bottomToTop: Boolean) {
        val top = titleBarHeight.toFloat()
        var heights = stickers.sumOf { it.view.height } // 计算所有 Sticker 的总高度
        val item = findChildAtY(top + heights, 0) ?: return // 查找顶部位置的 Item
        val pos = layoutManager.getPosition(item) // 获取 Item 的位置
        val dataItem = findSectionItemAt(pos) // 查找该位置的 Section Item
        if (dataItem == null) {
            clearAllStickers(6) // 如果没有找到 Section Item，则清除所有 Sticker
            return
        }
        if (bottomToTop) { // 从下往上滚动
            val ownerIndex = stickers.indexOfFirst { it.data == dataItem }
            if (CollectionUtils.nonEmpty(stickers) && ownerIndex == stickers.lastIndex) return // 如果是最后一个 Sticker，则忽略
            if (ownerIndex >= 0) removeStickersFrom(ownerIndex) // 如果找到拥有者 Sticker，则移除从该位置开始的所有 Sticker
            inflateSticker(dataItem) // 渲染新的 Sticker
        } else {
            if (isStickerView(item)) {
                val bottomItem = unionDetailAdapter.getData().getOrNull(pos) // 获取底部 Item
                val keepIndex = stickers.indexOfFirst { it.data == bottomItem }
                if (keepIndex >= 0) removeStickersFrom(keepIndex) // 如果找到保留的 Sticker，则移除从该位置开始的所有 Sticker
            }
        }
    }

    private fun inflateSticker(data: Any) {
        createSticker(rv.context, data!!)?.also { // 创建 Sticker
            headerParent.addView(it.view, -1, -2) // 将 Sticker View 添加到父容器
            stickers.add(it) // 将 Sticker 添加到列表
        }
    }

    /**
     * Out-of-range indices are ignored. Removal iterates over a copy because removeSticker edits
     * stickers. A full clear also empties headerParent of every view.
     */
    private fun removeStickersFrom(targetIndex: Int) {
        if (targetIndex < 0 || targetIndex >= stickers.size) return
        stickers.subList(targetIndex, stickers.size).toList().forEach { removeSticker(it) } // 移除从指定索引开始到列表末尾的所有 Sticker
        if (targetIndex == 0) headerParent.removeAllViews()
        headerParent.requestLayout()
    }

    private fun clearAllStickers(callFrom: Int) {
        removeStickersFrom(0)
    }

    /**
     * Scans children from last to first and returns the one whose vertical range contains y and
     * whose horizontal range covers x = 0. If y falls in the gap between a child and the child
     * before it, the earlier child is returned; otherwise the result is null.
     */
    private fun findChildAtY(y: Float, source: Int): View? {
        var child: View? = null
        for (i in layoutManager.childCount - 1 downTo 0) {
            val view = layoutManager.getChildAt(i) ?: continue
            if (view.left <= 0 && view.right >= 0 && y >= view.top && y <= view.bottom) {
                child = view
            } else {
                val lastIdx = (i - 1).takeIfNonNegative() ?: continue
                val lastChild = rv.getChildAt(lastIdx)
                if (y < view.top && y > lastChild.bottom) child = lastChild
            }
            if (child != null) {
                return child
            }
        }
        return child
    }

    /**
     * Falls back to 55 dp while the title layout is still unmeasured (height 0).
     */
    private val titleBarHeight: Int get() = titleBar.binding.clTitle.height.takeIf { it > 0 } ?: 55.dp

    /**
     * Returns the nearest title bean at or above position, which is the group that row belongs to;
     * the result is null if no title precedes it.
     */
    private fun findSectionItemAt(position: Int): Any? {
        for (i in position downTo 0) {
            val item = unionDetailAdapter.getData().getOrNull(i) ?: continue
            if (item is UnionSectionTitleBean || item is UnionSubSectionTitleBean) {
                return item
            }
            continue
        }
        return null
    }

    /**
     * The guide shows only when guides are allowed, the voice guide is not showing and a
     * text-channel section is pinned. It is placed at a point relative to the screen size and
     * dismissed automatically after 5 s.
     */
    private fun showTextChannelGuide() {
        if (!shouldShowGuide()) return // 如果不应显示引导，则返回
        if (collapseGuidePopup.isShowing) return // 如果折叠引导已显示，则返回
        val sticker = stickers.firstOrNull { (it.data as? UnionSectionTitleBean)?.type == SectionType.UnionTextChannel }
            ?: return // 获取 "Union Text Channel" 类型的 Sticker
        val x = 0.5f.ratioToScreenWidth() - 50.dp // 计算 X 坐标
        val y = 1f.ratioToScreenHeight() - 210.dp // 计算 Y 坐标
        textChannelGuidePopup.showPopupWindow(x, y) // 显示引导窗口
        headerParent.postDelayed(dismissTextChannelGuideTask, 5000) // 5秒后自动消失
    }

    /**
     * Requires the guide LiveData to hold true and the host to be a MainActivity whose
     * initialization check returns true; any other host blocks all guides.
     */
    private fun shouldShowGuide() = getApplicationViewModel().guideEnabledLiveData().value == true && (headerParent.context as? MainActivity)?.isTencentInitialized() == true // 判断是否应显示引导

    private fun dismissTextChannelGuide() {
        textChannelGuidePopup.dismiss() // 关闭引导窗口
    }

    /**
     * Anchored 35 dp below the top of the pinned voice-channel sticker on screen and 12 dp from
     * the left, then dismissed automatically after 5 s; it never opens over the text-channel
     * guide.
     */
    private fun showVoiceChannelGuide() {
        if (!shouldShowGuide()) return // 如果不应显示引导，则返回
        if (textChannelGuidePopup.isShowing) return // 如果文本频道引导已显示，则返回
        val sticker = stickers.firstOrNull { (it.data as? UnionSubSectionTitleBean)?.type == SubSectionType.VoiceChannel }
            ?: return // 获取 "Voice Channel" 类型的 Sticker
        val location = IntArray(2)
        sticker.view.getLocationOnScreen(location) // 获取 Sticker 的位置
        val x = 12.dp // 计算 X 坐标
        collapseGuidePopup.showPopupWindow(x, location[1] + 35.dp) // 显示折叠引导窗口
        headerParent.postDelayed(dismissCollapseGuideTask, 5000) // 5秒后自动消失
    }

    private fun dismissCollapseGuide() {
        collapseGuidePopup.dismiss() // 关闭折叠引导窗口
    }

    /**
     * Besides detaching the view, this cancels the pending guide task tied to the sticker's type,
     * so no guide appears for a title that is no longer pinned.
     */
    private fun removeSticker(sticker: Sticker) {
        sticker.view.removeFromParent() // 从父容器中移除 Sticker View
        (sticker.data as? UnionSectionTitleBean)?.takeIf { it.type == SectionType.UnionTextChannel }?.let {
            headerParent.removeCallbacks(showTextChannelGuideTask) // 移除 "Union Text Channel" 的显示任务
        } ?: (sticker.data as? UnionSubSectionTitleBean)?.takeIf { it.type == SubSectionType.VoiceChannel }?.let {
            headerParent.removeCallbacks(showVoiceGuideTask) // 移除 "Voice Channel" 的显示任务
        }
        stickers.remove(sticker) // 从列表中移除 Sticker
    }


    /**
     * If the adapter or layout manager has another type, nothing is stored or registered; detach
     * must then not be called, since it reads the lateinit fields.
     */
    fun attach(
        rv: RecyclerView,
        titleBar: UnionDetailTitle,
        headerParent: LinearLayout
    ) {
        val adapter = rv.adapter as? UnionDetailAdapter ?: return // 获取适配器，如果类型不匹配则返回
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return // 获取布局管理器，如果类型不匹配则返回
        this.rv = rv // 设置 RecyclerView
        this.unionDetailAdapter = adapter // 设置适配器
        this.titleBar = titleBar // 设置 TitleBar
        this.headerParent = headerParent // 设置头部父容器
        this.layoutManager = layoutManager // 设置布局管理器
        rv.addOnScrollListener(scrollListener) // 添加滚动监听器
        adapter.registerAdapterDataObserver(dataObserver) // 注册数据观察者
    }

    fun detach() {
        unionDetailAdapter.unregisterAdapterDataObserver(dataObserver) // 注销数据观察者
        rv.removeOnScrollListener(scrollListener) // 移除滚动监听器
        if (textChannelGuidePopup.isShowing) textChannelGuidePopup.dismiss()
        if (collapseGuidePopup.isShowing) collapseGuidePopup.dismiss()
        headerParent.removeCallbacks(showVoiceGuideTask)
        headerParent.removeCallbacks(showTextChannelGuideTask)
        headerParent.removeCallbacks(dismissTextChannelGuideTask)
        headerParent.removeCallbacks(dismissCollapseGuideTask)
        rv.removeCallbacks(updateStickersTask)
    }

    fun refreshStickerContent() {
        stickers.forEach {
            when (val data = it.data) {
                is UnionSectionTitleBean -> (it.view as? UnionSectionTitleView ?: return).setData(data)
                is UnionSubSectionTitleBean -> (it.view as? UnionSubSectionTitleView ?: return).setData(data)
            }
        }
    }

    private fun createSticker(context: Context, data: Any?): Sticker? {
        if (data !is UnionSectionTitleBean && data !is UnionSubSectionTitleBean) return null // 如果数据类型不匹配，则返回
        val view = createStickerView(context, data!!) // 创建 Sticker View
        val sticker = Sticker(data, view) // 创建 Sticker
        view.setDebouncedClickListener {
            var styIdx = stickers.indexOfFirst { it.data == sticker.data } // 获取 Sticker 在列表中的索引
            // True for every sticker except the bottom one, and also when the list is empty.
            val isNotHeader = stickers.takeIf { CollectionUtils.nonEmpty(it) }?.let { styIdx != it.lastIndex } ?: true // 判断是否不是最后一个 Sticker

            if (view is UnionSectionTitleView && data is UnionSectionTitleBean) { // 如果是 Section Title View
                // An expanded sticker higher in the stack is collapsed by writing expand = false
                // into the shared bean. In every other case only the view shows a toggled copy,
                // and the bean itself is left unchanged here.
                if (isNotHeader && data.expand) // 如果不是最后一个且已展开，则设置为不展开
                    data.expand = false
                else
                    view.setData(data.copy().apply { expand = !expand }) // 否则切换展开状态
            } else if (view is UnionSubSectionTitleView && data is UnionSubSectionTitleBean) { // 如果是 SubSection Title View
                if (isNotHeader && data.expand) // 如果不是最后一个且已展开，则设置为不展开
                    data.expand = false
                else
                    view.setData(data.copy().apply { expand = !expand }) // 否则切换展开状态
            }
            // The click is forwarded only while the bean is still in the adapter data; once the
            // resulting item animations end, the list scrolls so that the group sits under the
            // stack.
            val position = unionDetailAdapter.getData().indexOf(data) // 查找 Item 在适配器中的位置
            if (position >= 0) {
                unionDetailAdapter.onItemClick(position, data) // 通知适配器 Item 被点击
                rv.post { rv.itemAnimator?.isRunning { rv.post { scrollToSticker(sticker) } } } // 等待动画结束后，滚动到 Sticker
            }
            // Keeps an open collapse guide on screen by cancelling its 5 s auto-dismiss.
            if (collapseGuidePopup.isShowing) headerParent.removeCallbacks(dismissCollapseGuideTask) // 如果折叠引导窗口已显示，则移除消失任务
        }
        return sticker
    }

    /**
     * Drops every sticker after the clicked one and stops any fling. On the next frame it places
     * the row after the title just below the bar and the remaining stack. Example: a 55 dp bar
     * with stickers of 40 and 35 dp gives an offset of 130 dp.
     */
    private fun scrollToSticker(sticker: Sticker) {
        var owner = stickers.indexOfFirst { it.data == sticker.data } // 查找 Sticker 在列表中的索引
        var ensureFollow = owner.takeIfNonNegative()?.also { removeStickersFrom(++owner) } // 如果找到该 Sticker，则移除其后的所有 Sticker
        rv.stopScroll() // 停止滚动

        rv.post {
            val dataIndex = unionDetailAdapter.getData().indexOf(sticker.data).takeIfNonNegative() // 获取数据索引
            if (dataIndex != null) {
                val scrollTranslationY = stickers.sumOf { it.view.height } // 计算滚动偏移量
                scrolledToSection = true // 标记已滚动到 Section
                layoutManager.scrollToPositionWithOffset(dataIndex + 1, titleBarHeight + scrollTranslationY) // 滚动到指定位置，并留出 TitleBar 的高度
                scheduleStickerRefresh() // 调度 Sticker 刷新
            }
        }
    }

    private fun isStickerView(model: View) = model is UnionSectionTitleView || model is UnionSubSectionTitleView // 判断是否是 Sticker View

    private fun createStickerView(context: Context, data: Any): View {
        var isVoiceGroup = false
        val view: View
        view = when (data) {
            is UnionSectionTitleBean -> UnionSectionTitleView(context).apply {
                data.type == SectionType.MyFamily
                setBackgroundColor(Color.WHITE) // 设置白色背景
                setData(data) // 设置数据
            }

            is UnionSubSectionTitleBean -> {
                isVoiceGroup = data.type == SubSectionType.VoiceChannel
                UnionSubSectionTitleView(context).apply {
                    setData(data) // 设置数据
                    setBackgroundColor(Color.WHITE) // 设置白色背景
                }
            }

            else -> throw IllegalArgumentException("not title")
        }
        // Creating a voice-channel subsection view starts the voice guide countdown.
        if (isVoiceGroup) scheduleVoiceGuide(true) // 如果是语音频道，则调度引导

        return view
    }

    /**
     * Restarts the 5 s countdown for the voice guide; nothing is queued while the text-channel
     * guide is showing or once UserFlagStore records the voice guide as seen.
     */
    private fun scheduleVoiceGuide(schedule: Boolean) {
        headerParent.removeCallbacks(showVoiceGuideTask)
        if (schedule && !textChannelGuidePopup.isShowing && !UserFlagStore.hasShowVoiceChannelGuide())
            headerParent.postDelayed(showVoiceGuideTask, 5000)
    }
}
