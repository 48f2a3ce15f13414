package com.lannevel.porostwo.db

import app.db.base.logMessage
import app.db.base.sortBySortKey
import app.sorting.Sortable

/** The database layer's log and ordering helpers under the name DBManager and DataRepository call; app.db.base does the work. */
object LogUtil {
    fun error(msg: String) = msg.logMessage()

    fun e(msg: String) = msg.logMessage()

    /** Orders the rows A-Z by their sort key (pinyin), then the rest. */
    fun <T : Sortable> copyOf(list: ArrayList<T>): ArrayList<T> = list.sortBySortKey()
}
