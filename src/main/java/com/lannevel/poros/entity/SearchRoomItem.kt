/*
 * One room search result; every field is a required non-null string.
 */
package com.lannevel.poros.entity

data class SearchRoomItem(
    var cover: String,
    var title: String,
    var desc: String,
    var room_id: String,
    var im_room_id: String,
) : BaseBean()
