/*
 * Mutable holder of refresh, start and end position ints (all starting at zero) plus a nullable
 * friend list.
 */
package com.lannevel.porostwo.bean

class FriendResultStatus {
    var refresh = 0
    var startPosition = 0
    var endPosition = 0
    var friendList: MutableList<FrendsUpdateInfo.Friend>? = null
}
