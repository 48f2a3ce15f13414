/*
 * Adds spacing above the rows of the union detail RecyclerView and paints a drawable into that
 * space for some section headers and the closing divider. For each adapter position it reads the
 * previous, current and next display items from the data manager and picks one of four cached
 * DecorationInfo values, or none. getItemOffsets reserves the gap and onDraw fills it. Both first
 * record the parent's context, because the drawable-backed values are built lazily from it.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.base.ext.isValid
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.union.rv.DividerBean
import com.lannevel.porostwo.business.union.rv.SectionType
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean
import app.union.list.UnionRoomListManager as UnionDataManager
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtil
import java.lang.ref.WeakReference

class UnionDetailItemDecoration(
        private val dataManager: UnionDataManager
) : RecyclerView.ItemDecoration() {

    /**
     * Held weakly so the decoration does not keep the context alive; the lazy drawables read it
     * through getContext.
     */
    private var contextRef: WeakReference<Context>? = null

    private var context: Context? = null

    /**
     * A lazy value is computed once. If no context is cached at first access, the value becomes
     * null and stays null, which is why each callback calls cacheContext before any lookup.
     */
    private val middleDecoration by lazy {
        val height = DensityUtil.dpToPxInt(40)
        val drawable = ContextCompat.getDrawable(getContext() ?: return@lazy null, R.drawable.union_item_touming_upanddown_rect)
        DecorationInfo(height, drawable)
    }

    private val topDecoration by lazy {
        val height = DensityUtil.dpToPxInt(24)
        val drawable = ContextCompat.getDrawable(getContext() ?: return@lazy null, R.drawable.union_item_upbuju)
        DecorationInfo(height, drawable)
    }

    private val bottomDecoration by lazy {
        val height = DensityUtil.dpToPxInt(16)
        val drawable = ContextCompat.getDrawable(getContext() ?: return@lazy null, R.drawable.union_empty_view_border)
        DecorationInfo(height, drawable)
    }

    /**
     * A gap only, with no drawable, so onDraw paints nothing for it.
     */
    private val normalDecoration by lazy {
        val top = DensityUtil.dpToPxInt(8)
        DecorationInfo(top)
    }

    /**
     * Maps an adapter position to the gap above that row; position 0 gets none, so the first row
     * has no top gap.
     */
    private fun getDecorationInfo(position: Int): DecorationInfo? {
        return when {
            position == 0 -> {
                null
            }
            else -> {
                val previousItem = dataManager.getDisplayItem(position - 1)
                val currentItem = dataManager.getDisplayItem(position)
                val nextItem = dataManager.getDisplayItem(position + 1)
                // Branch order matters. A car-team title right after a divider gets the 24 dp top
                // gap before the generic title cases are tried. The four listed title types are
                // matched before the title-after-title rule, so a MyFamily title that follows
                // another title still gets the 40 dp gap.
                when {
                    currentItem is UnionSectionTitleBean &&
                            previousItem is DividerBean &&
                            (currentItem.type == SectionType.MyCarTeam ||
                                    currentItem.type == SectionType.OtherCarTeam) -> {
                        topDecoration
                    }
                    currentItem is UnionSectionTitleBean &&
                            currentItem.type == SectionType.MyCarTeam -> {
                        middleDecoration
                    }
                    currentItem is UnionSectionTitleBean && currentItem.type == SectionType.MyFamily -> {
                        middleDecoration
                    }
                    currentItem is UnionSectionTitleBean && currentItem.type == SectionType.UnionTextChannel -> {
                        middleDecoration
                    }
                    currentItem is UnionSectionTitleBean &&
                            currentItem.type == SectionType.OtherCarTeam -> {
                        middleDecoration
                    }
                    // 列表末尾的分隔项绘制底部装饰
                    currentItem is DividerBean &&
                            nextItem == null &&
                            previousItem != null -> {
                        bottomDecoration
                    }
                    // 连续的子标题之间不加间距
                    currentItem is UnionSubSectionTitleBean &&
                            previousItem is UnionSubSectionTitleBean -> {
                        null
                    }
                    currentItem is UnionSectionTitleBean &&
                            previousItem is UnionSectionTitleBean -> {
                        null
                    }
                    else -> {
                        // Any row not matched above, such as a room entry, gets the plain gap with
                        // no drawable.
                        normalDecoration
                    }
                }
            }
        }
    }

    private fun getContext(): Context? = contextRef?.get()

    private fun cacheContext(context: Context) {
        // The context is stored only when isValid accepts it, so an invalid one leaves the earlier
        // reference in place.
        if (this.context == null && context.isValid()) {
            contextRef = WeakReference(context)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        cacheContext(parent.context)
        // Only the top offset is set; a null result reserves no space above the row.
        val info = getDecorationInfo(parent.getChildAdapterPosition(view))
        when (info?.drawable) {
            null -> {
                outRect.top = info?.height ?: 0
            }
            else -> {
                outRect.top = info.height
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        cacheContext(parent.context)
        super.onDraw(c, parent, state)
        val leftHorizontal = parent.paddingLeft
        val rightHorizontal = parent.width - parent.paddingRight
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            // A missing decoration falls back to an empty DecorationInfo, which the height and
            // drawable check below skips.
            val decorationInfo = getDecorationInfo(position) ?: DecorationInfo()
            val drawable = decorationInfo.drawable
            if (decorationInfo.height > 0 && drawable != null) {
                // The drawable fills the reserved gap across the padded width. For example, with
                // child.top at 300 and a middle height of 80 px, the bounds run from 220 to 300.
                val top = child.top - decorationInfo.height
                drawable.bounds = Rect(
                        leftHorizontal,
                        top,
                        rightHorizontal,
                        child.top
                )
                drawable.draw(c)
            }
        }

    }

    /**
     * height is the top gap in pixels, and drawable, when present, is painted into that gap; the
     * defaults mean no gap and nothing drawn.
     */
    class DecorationInfo(
            val height: Int = 0,
            val drawable: Drawable? = null
    )
}
