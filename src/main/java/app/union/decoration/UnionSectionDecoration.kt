/*
 * Draws section gaps in the union room list. For each adapter position, resolveSpacing looks at
 * the previous, current and next display items from UnionRoomListManager and picks one of four
 * spacing specs or none. getItemOffsets reserves that height above the item, and onDraw paints the
 * spec's drawable into the reserved band. Three of the specs are built lazily and need a Context,
 * which each callback first stores as a weak reference from the RecyclerView, so that storing must
 * happen before any spec is read.
 */
package app.union.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.media.utils.AppUtils
import app.union.list.UnionRoomListManager
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.union.rv.DividerBean
import com.lannevel.porostwo.business.union.rv.SectionType
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean
import com.lannevel.porostwo.widgets.DimensionUtils
import java.lang.ref.WeakReference

class UnionSectionDecoration(private val dataManager: UnionRoomListManager) : RecyclerView.ItemDecoration() {
    /**
     * Each lazy spec is computed once. If no live context was stored at first access, the large,
     * medium and small specs stay null for this decoration's lifetime, and those gaps get no
     * offset.
     */
    private val spacingLarge by lazy { createSpacingLarge() }
    private val spacingMedium by lazy { createSpacingMedium() }
    private val spacingSmall by lazy { createSpacingSmall() }
    /**
     * The tiny spec has no drawable, so it only reserves space and onDraw draws nothing for it.
     */
    private val spacingTiny by lazy { createSpacingTiny() }
    private var contextRef: WeakReference<Context>? = null
    private var boundContext: Context? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        rememberContext(parent.context)
        val spec = resolveSpacing(parent.getChildAdapterPosition(view))

        // Positions with no spec, including the first item, get no top offset.
        outRect.top = spec?.height ?: 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        rememberContext(parent.context)
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val spec = resolveSpacing(position) ?: continue
            val drawable = spec.drawable
            if (spec.height <= 0 || drawable == null) {
                continue
            }
            // The band ends at the child's top edge, matching the offset reserved above it. With a
            // 120 px spec and a child top of 500, it covers 380 to 500 across the padded width.
            val top = child.top - spec.height
            val bottom = top + spec.height
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(c)
        }
    }

    // Picks the gap drawn above the item at the given adapter position
    private fun resolveSpacing(position: Int): SpacingSpec? {
        // The first item never gets a gap, so every lookup below has a previous position.
        if (position == 0) {
            return null
        }

        val prevItem = dataManager.getDisplayItem(position - 1)
        val currentItem = dataManager.getDisplayItem(position)
        val nextItem = dataManager.getDisplayItem(position + 1)

        // Order matters: a car-team title right after a divider takes the 24 dp medium gap, while
        // the same title anywhere else falls through to the 40 dp large branches below.
        if (currentItem is UnionSectionTitleBean && prevItem is DividerBean &&
            (currentItem.type == SectionType.MyCarTeam || currentItem.type == SectionType.OtherCarTeam)
        ) {
            return spacingMedium
        } else if (currentItem is UnionSectionTitleBean && currentItem.type == SectionType.MyCarTeam) {
            return spacingLarge
        } else if (currentItem is UnionSectionTitleBean && currentItem.type == SectionType.MyFamily) {
            return spacingLarge
        } else if (currentItem is UnionSectionTitleBean && currentItem.type == SectionType.OtherCarTeam) {
            return spacingLarge
        } else if (currentItem is DividerBean && nextItem == null && prevItem != null) {
            return spacingSmall
        } else if (currentItem is UnionSubSectionTitleBean && prevItem is UnionSubSectionTitleBean) {
            return null
        } else if (currentItem is UnionSectionTitleBean && prevItem is UnionSectionTitleBean) {
            return null
        }

        // Every other pairing gets the 8 dp tiny gap.
        return spacingTiny
    }

    private fun rememberContext(ctx: Context) {
        // A context is kept only if AppUtils reports it alive; a dead one leaves any earlier
        // reference in place.
        if (boundContext == null && AppUtils.isContextAlive(ctx)) {
            contextRef = WeakReference(ctx)
        }
    }

    private val context: Context?
        get() = contextRef?.get()

    private fun createSpacingSmall(): SpacingSpec? {
        val size = DimensionUtils.dpToPxInt(16)
        val drawable = ContextCompat.getDrawable(context ?: return null, R.drawable.union_item_decoration_shape_small)
        return SpacingSpec(size, drawable)
    }

    private fun createSpacingLarge(): SpacingSpec? {
        val size = DimensionUtils.dpToPxInt(40)
        val drawable = ContextCompat.getDrawable(context ?: return null, R.drawable.union_item_decoration_shape_large)
        return SpacingSpec(size, drawable)
    }

    private fun createSpacingMedium(): SpacingSpec? {
        val size = DimensionUtils.dpToPxInt(24)
        val drawable = ContextCompat.getDrawable(context ?: return null, R.drawable.union_item_decoration_shape_medium)
        return SpacingSpec(size, drawable)
    }

    private fun createSpacingTiny(): SpacingSpec {
        val size = DimensionUtils.dpToPxInt(8)
        return SpacingSpec(size)
    }

    class SpacingSpec(val height: Int = 0, val drawable: Drawable? = null)
}
