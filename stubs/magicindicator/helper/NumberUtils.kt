// Stand-in for MagicIndicator's helper that gives an indicator the tab at an index, under the name
// the app's files give it. Past either end of the list it extends the row with tabs as wide as the
// first or the last one, so an indicator can scroll beyond the edge tabs.
package helper

import model.PositionData

object NumberUtils {

    @JvmStatic
    fun getItem(list: List<PositionData>, index: Int): PositionData {
        if (index in list.indices) return list[index]
        val edge = if (index < 0) list.first() else list.last()
        val steps = if (index < 0) index else index - list.lastIndex
        val shift = steps * edge.width()
        return PositionData().apply {
            left = edge.left + shift
            right = edge.right + shift
            top = edge.top
            bottom = edge.bottom
            contentLeft = edge.contentLeft + shift
            contentRight = edge.contentRight + shift
            contentTop = edge.contentTop
            contentBottom = edge.contentBottom
        }
    }
}
