package com.lannevel.porostwo.bean

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The message tab's merged rows as posted to the screen (the same list object the view model
 * keeps updating). onlyFetch marks a repost of that list after only states changed, so the screen
 * redraws without replacing it.
 */
class SessionListInfo(val list: CopyOnWriteArrayList<SessionCommBean>) {
    val sessionList: List<SessionCommBean>
        get() = list

    @JvmField
    var onlyFetch: Boolean = false

    fun setOnlyFetch(onlyFetch: Boolean) {
        this.onlyFetch = onlyFetch
    }
}
