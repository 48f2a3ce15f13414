/*
 * Holds a user's photo list, each entry with an id, numeric type, pinned flag and path.
 */
package com.lannevel.poros.entity

class UserPhotoInfoV2 : BaseBean() {
    var photos: MutableList<Photos>? = null

    class Photos {
        var photo_id: String? = null
        var type: Int = 0
        var is_top: Boolean = false
        var path: String? = null
    }

}
