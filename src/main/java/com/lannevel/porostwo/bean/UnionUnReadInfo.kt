package com.lannevel.porostwo.bean

/** The unread count of one union the user belongs to (the home tab badge sums them). */
class UnionUnReadInfo {
    var union_id: String? = null
    var union_icon: String? = null
    var count: Int = 0
}
