/*
 * Display settings for a tag; marginStart defaults to -1, while the other numbers default to 0.
 */
package com.lannevel.porostwo.bean

class UserTag {
    var bgResId: Int = 0
    var text: String? = null
    var textColor: Int = 0
    var hideIcon: Boolean = false
    var iconResId: Int = 0
    var marginStart: Int = -1
}
