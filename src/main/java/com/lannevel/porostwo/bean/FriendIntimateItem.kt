/*
 * Mutable score and date pair, both nullable strings defaulting to null.
 */
package com.lannevel.porostwo.bean

data class FriendIntimateItem(
    var score: String? = null,
    var date: String? = null
)
