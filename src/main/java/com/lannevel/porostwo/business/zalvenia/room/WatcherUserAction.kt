/*
 * Function object that shows the user sheet for the watcher passed to it.
 */
package com.lannevel.porostwo.business.zalvenia.room

import app.zalvenia.RoomUser

internal class WatcherUserAction(
    private val activity: ZalveNiaNativeActivity
) : (RoomUser) -> Unit {
    override fun invoke(user: RoomUser) {
        activity.showUserSheet(user)
    }
}
