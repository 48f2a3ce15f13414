/*
 * The decoration works in three passes. getItemOffsets reserves the space, onDraw paints dividers
 * into the gaps, and onDrawOver paints headers on top and records where each one landed. The tap
 * listener is added lazily from onDrawOver and hit-tests those recorded rectangles. Header views
 * are cached by adapter position, so clearCache must be called when rows move or change group, or
 * stale headers are reused. Instances come only from Builder.init(resolver), its setters, and
 * build.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback2.ItemClickListener
import app.callback2.ViewResolver

/**
 * Group headers for a list: each run of rows with the same group name (ViewResolver.resolveText)
 * gets the header view the resolver builds above its first row, and the header of the group at
 * the top stays pinned until the next group pushes it up. Rows within a group are parted by a
 * divider. A tap on a header reports the position of the row it heads.
 */
class StickyDecoration private constructor(private val builder: Builder) : RecyclerView.ItemDecoration() {

    /**
     * Keyed by adapter position, not by group name, so each group's header is stored under the
     * position of its first row, plus whichever row is topmost when it is pinned.
     */
    private val headers = HashMap<Int, View>()
    /**
     * Refilled on every onDrawOver; each entry pairs a header's on-screen rectangle with the
     * position it was drawn for.
     */
    private val drawn = ArrayList<Pair<Rect, Int>>()
    private val dividerPaint = Paint().apply { color = builder.dividerColor }
    /**
     * Remembers the list the tap listener went to, since onDrawOver runs every frame and must add
     * it only once.
     */
    private var attachedTo: RecyclerView? = null

    fun clearCache() {
        headers.clear()
    }

    /**
     * Position -1, asked for when checking row 0, gives null. A null group means the row gets
     * neither header nor divider.
     */
    private fun groupOf(position: Int): String? =
        if (position < 0) null else builder.resolver.resolveText(position)

    /**
     * With groups A, A, B at positions 0 to 2, positions 0 and 2 are first in their group and
     * position 1 is not.
     */
    private fun isFirstInGroup(position: Int): Boolean {
        val group = groupOf(position) ?: return false
        return position == 0 || group != groupOf(position - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // A first row gets room for a header, another grouped row gets room for a divider, and a
        // row without a group gets none.
        outRect.top = when {
            isFirstInGroup(position) -> builder.groupHeight
            groupOf(position) != null -> builder.dividerHeight
            else -> 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Only rows given divider room are painted. The bar fills the dividerHeight gap just
            // above the row, inset by dividerMarginStart from the left padding.
            if (position == RecyclerView.NO_POSITION || isFirstInGroup(position) || groupOf(position) == null) continue
            c.drawRect((parent.paddingLeft + builder.dividerMarginStart).toFloat(), (child.top - builder.dividerHeight).toFloat(),
                (parent.width - parent.paddingRight).toFloat(), child.top.toFloat(), dividerPaint)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        listenForTaps(parent)
        drawn.clear()
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || groupOf(position) == null) continue
            // The topmost child always gets a header even in mid-group; that header is the pinned
            // one. Other children get one only when they start a group.
            if (i != 0 && !isFirstInGroup(position)) continue
            // the first shown row's header stays at the top, pushed up by the next group's header
            var top = maxOf(parent.paddingTop, child.top - builder.groupHeight)
            // Worked numbers: with groupHeight 40, paddingTop 0 and a next row at top 50 that
            // starts a group, that row's header sits at 10..50. The pinned header moves to min(0,
            // 50 − 80) = −30, so it spans −30..10 and ends where the next header begins.
            val next = parent.getChildAt(i + 1)
            if (i == 0 && next != null) {
                val nextPosition = parent.getChildAdapterPosition(next)
                if (nextPosition != RecyclerView.NO_POSITION && isFirstInGroup(nextPosition)) {
                    top = minOf(top, next.top - 2 * builder.groupHeight)
                }
            }
            // A resolver that gives no view for a position leaves no header and no tap target
            // there.
            val header = headerFor(position, right - left) ?: continue
            c.save()
            // Headers are laid out at 0,0, so the canvas is shifted to place one; save and restore
            // keep the shift from reaching later drawing.
            c.translate(left.toFloat(), top.toFloat())
            header.draw(c)
            c.restore()
            drawn.add(Rect(left, top, right, top + builder.groupHeight) to position)
        }
    }

    /**
     * A header view is drawn directly and never added to the list, so this is the only place it
     * gets a size. It is measured and laid out at exactly the list's inner width by groupHeight,
     * and only when its current size differs. A fresh 0×0 view, for example, is always measured.
     */
    private fun headerFor(position: Int, width: Int): View? {
        val cached = if (builder.cacheEnabled) headers[position] else null
        val view = cached ?: builder.resolver.resolveView(position) ?: return null
        if (view.width != width || view.height != builder.groupHeight) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(builder.groupHeight, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, width, builder.groupHeight)
        }
        // With the cache off, the resolver builds a new view for each header on every frame.
        if (builder.cacheEnabled) headers[position] = view
        return view
    }

    private fun listenForTaps(parent: RecyclerView) {
        // Without a click listener, no detector is set up at all.
        if (attachedTo === parent || builder.groupClickListener == null) return
        attachedTo = parent
        val detector = GestureDetector(parent.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Tap coordinates are relative to the list, like the recorded rectangles. The
                // first rectangle that contains the tap wins, and the listener gets the row's
                // position with 0 as its second argument.
                val hit = drawn.firstOrNull { it.first.contains(e.x.toInt(), e.y.toInt()) } ?: return false
                builder.groupClickListener?.onClick(hit.second, 0)
                return true
            }
        })
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // The list takes the gesture only for an event the detector reports as handled, which
            // here is a tap lifted over a drawn header.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = detector.onTouchEvent(e)
        })
    }

    /**
     * Defaults are the cache on, every size and colour 0, and no click listener. A groupHeight of
     * 0 leaves headers no room and measures them 0 high.
     */
    class Builder private constructor(internal val resolver: ViewResolver) {
        internal var cacheEnabled = true
        internal var groupHeight = 0
        internal var dividerHeight = 0
        internal var dividerMarginStart = 0
        internal var dividerColor = 0
        internal var groupClickListener: ItemClickListener? = null

        companion object {
            fun init(resolver: ViewResolver) = Builder(resolver)
        }

        fun setCacheEnabled(enabled: Boolean) = apply { cacheEnabled = enabled }
        fun setGroupHeight(height: Int) = apply { groupHeight = height }
        fun setDividerHeight(height: Int) = apply { dividerHeight = height }
        fun setDividerMarginStart(margin: Int) = apply { dividerMarginStart = margin }
        fun setDividerColor(color: Int) = apply { dividerColor = color }
        fun setOnGroupClickListener(listener: ItemClickListener) = apply { groupClickListener = listener }
        fun build() = StickyDecoration(this)
    }
}
