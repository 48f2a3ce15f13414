package app.db.base

import app.cloud.log.Reporter
import app.sorting.Sortable
import app.utils.LogUtils2
import torrerio.CollationComparator
import java.util.Collections

/**
 * Log message to the reporter and the app log.
 */
fun String.logMessage() {
    Reporter.log(this)
    LogUtils2.log("DBMan22ager: $this")
}

/** The same log, for the callers that reach it as DbUtils.logMessage(message). */
object DbUtils {
    fun logMessage(message: String) = message.logMessage()
}

/**
 * 按拼音A-Z再按拼音非英文排序的辅助扩展方法
 */
fun <T : Sortable> ArrayList<T>.sortBySortKey(): ArrayList<T> {

    if (isEmpty()) return this

    val zmAsciiList = ArrayList<T>()
    val otherAsciiList = ArrayList<T>()

    for (it in this) {
        val sk = it.sortKey()
        // Only keys whose first character is an ASCII letter go to the first group. An empty key
        // or one starting with a digit, symbol or other script goes to the second.
        val isAzmAscii = sk.isNotEmpty() && (sk[0] in 'A'..'Z' || sk[0] in 'a'..'z')

        if (!isAzmAscii) otherAsciiList.add(it)
        if (isAzmAscii) zmAsciiList.add(it)
    }

    //对需要从A-Z的列表进行排序
    Collections.sort(zmAsciiList, CollationComparator())

    //对其他列表进行排序
    Collections.sort(otherAsciiList, CollationComparator())

    //先放A-Z列表，再放其他列表
    clear()
    // Letter-first items always come before all others, and each group is ordered by
    // CollationComparator.
    addAll(zmAsciiList)
    addAll(otherAsciiList)
    return this
}
