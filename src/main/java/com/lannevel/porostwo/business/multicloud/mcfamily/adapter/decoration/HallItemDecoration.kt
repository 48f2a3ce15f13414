/*
 * Draws a time label above and a date separator below RecyclerView rows. The text for each adapter
 * position comes from a generator that the adapter supplies through DateTimeGeneratorProvider.
 * getItemOffsets stores each generator answer in dateTimeCache and reserves space by the type that
 * answer resolves to. onDraw asks again and draws a row only if the answer still equals the cached
 * one. Otherwise it posts an invalidation so the offsets are recomputed first.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.base.ext.dpToPx
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.DimensionUtils.dpToPx
import com.lannevel.base.ext.lazyNone
import logging.logD

class HallItemDecoration(
    private val theme: Theme = Theme.Family,
) : RecyclerView.ItemDecoration() {

    /**
     * Fetched from the adapter on first use and kept from then on; while null, every row resolves
     * to Empty and gets no offsets or drawing.
     */
    private var generator: IDateTimeItemDecorationGenerator? = null

    /**
     * Shared by drawTime and drawDate, which each set the color right before their draw calls, so
     * no color carries over between them.
     */
    private val paint: Paint by lazyNone { createTextPaint() }

    /**
     * Keyed by adapter position, this holds the value (null included) that each row's offsets were
     * sized for, for onDraw to compare against.
     */
    private val dateTimeCache = SparseArray<IDateTimeItemDecorationGenerator.DateTimeInfo?>()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        updateGenerator(parent)
        val position = parent.getChildAdapterPosition(view)
        val dtInfo = generator?.getDateTimeInfo(position)
        // 缓存 dtInfo
        dateTimeCache.put(position, dtInfo)

        // The type picks both offsets; e.g. a DateTime row gets 12dp above for the time and 34dp
        // below for the date and its lines.
        val decorationType = resolveDecorationType(dtInfo)
        outRect.top = decorationType.top
        outRect.bottom = decorationType.bottom
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        updateGenerator(parent)
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val dtInfo = generator?.getDateTimeInfo(position)
            val cacheDtInfo = dateTimeCache.get(position)
            // DateTimeInfo is a data class, so this compares contents; a difference means the
            // reserved space no longer fits what would be drawn.
            if (dtInfo != cacheDtInfo) {
                // 可能滞后了, 数据已发生变化
                "Rowan#HallItemDecoration onDraw, position: $position, not match, dtInfo: $dtInfo, cacheDtInfo: $cacheDtInfo".logD()
                // Posted so it runs after this draw pass; invalidating decorations makes
                // RecyclerView call getItemOffsets again, which refreshes dateTimeCache.
                parent.post {
                    invalidateDecorations(parent)
                }
                continue
            }
            when (resolveDecorationType(dtInfo)) {
                DecorationType.Time -> {
                    drawTime(dtInfo, parent, child, c)
                }

                DecorationType.Date -> {
                    drawDate(dtInfo, parent, child, c)
                }

                DecorationType.DateTime -> {
                    drawTime(dtInfo, parent, child, c)
                    drawDate(dtInfo, parent, child, c)
                }

                DecorationType.Empty -> {}
            }
        }
    }

    /**
     * Blank strings count as absent, so a blank dateStr with a non-blank timeStr resolves to Time,
     * and a null dtInfo resolves to Empty.
     */
    private fun resolveDecorationType(dtInfo: IDateTimeItemDecorationGenerator.DateTimeInfo?): DecorationType {
        val dateStr = dtInfo?.dateStr
        val timeStr = dtInfo?.timeStr
        val isDateEmpty = dateStr.isNullOrBlank()
        val isTimeEmpty = timeStr.isNullOrBlank()
        return when {
            !isDateEmpty && !isTimeEmpty -> DecorationType.DateTime
            !isTimeEmpty -> DecorationType.Time
            !isDateEmpty -> DecorationType.Date
            else -> DecorationType.Empty
        }
    }

    private fun drawTime(
        dtInfo: IDateTimeItemDecorationGenerator.DateTimeInfo?,
        parent: RecyclerView,
        child: View,
        c: Canvas,
    ) {
        val timeToShow = dtInfo?.timeStr ?: ""
        val textWidth = paint.measureText(timeToShow)
        paint.color = theme.timeTextColor
        // Centred horizontally with its baseline 2dp above the child, inside the 12dp top offset.
        c.drawText(
            timeToShow, (parent.width - textWidth) / 2,
            (child.top - dpToPxInt(2)).toFloat(), paint
        )
    }

    private fun drawDate(
        dtInfo: IDateTimeItemDecorationGenerator.DateTimeInfo?,
        parent: RecyclerView,
        child: View,
        c: Canvas,
    ) {
        val dateToShow = dtInfo?.dateStr ?: ""
        val textWidth = paint.measureText(dateToShow)
        paint.color = theme.lineColor
        val lineLeftStart = dpToPx(10f)
        // Each line keeps 10dp from its screen edge and from the centred text; e.g. width 1080 px
        // and text 100 px wide gives a left line ending 10dp before x 490 and a right line
        // starting 10dp after x 590.
        val lineLeftEnd = (parent.width - textWidth) / 2 - dpToPx(10f)
        val lineRightStart = (parent.width + textWidth) / 2 + dpToPx(10f)
        val lineRightEnd = parent.width - dpToPx(10f)
        // 左侧 线
        c.drawLine(
            lineLeftStart, child.bottom + dpToPx(19f),
            lineLeftEnd, child.bottom + dpToPx(19f) + dpToPx(0.5f), paint
        )
        // 右侧 线
        c.drawLine(
            lineRightStart, child.bottom + dpToPx(19f),
            lineRightEnd, child.bottom + dpToPx(19f) + dpToPx(0.5f), paint
        )
        // 日期文字
        paint.color = theme.dateTextColor
        c.drawText(
            dateToShow, (parent.width - textWidth) / 2,
            child.bottom + dpToPxInt(23).toFloat(), paint
        )
    }

    private fun updateGenerator(parent: RecyclerView) {
        // Called at the start of both callbacks; it assigns only while generator is null, so the
        // first generator found stays in use.
        if (generator == null && parent.adapter is DateTimeGeneratorProvider) {
            generator = (parent.adapter as DateTimeGeneratorProvider).getGenerator()
        }
    }

    enum class Theme(
        @ColorInt val timeTextColor: Int,
        @ColorInt val dateTextColor: Int,
        @ColorInt val lineColor: Int,
    ) {
        Family(
            timeTextColor = Color.parseColor("#FF999999"),
            dateTextColor = Color.parseColor("#FF6E6E6E"),
            lineColor = Color.parseColor("#FFD2D2D2"),
        ),

        Union(
            timeTextColor = Color.parseColor("#B2FFFFFF"),
            dateTextColor = Color.parseColor("#B2FFFFFF"),
            lineColor = Color.parseColor("#8FFFFFFF"),
        ),
    }

    /**
     * Pixel offsets converted from dp once, when the enum is initialised.
     */
    private enum class DecorationType(val top: Int, val bottom: Int) {
        Empty(dpToPxInt(0), dpToPxInt(0)),
        Time(dpToPxInt(12), dpToPxInt(0)),
        Date(dpToPxInt(0), dpToPxInt(34)),
        DateTime(dpToPxInt(12), dpToPxInt(34)),
    }

    companion object {
        private fun createTextPaint(): Paint {
            return Paint().apply {
                textSize = dpToPx(10f)
            }
        }

        private fun invalidateDecorations(parent: RecyclerView) {
            parent.invalidateItemDecorations()
        }
    }
}
