/*
 * Plain holder of a photo's nullable path and id, both starting null.
 */
package com.lannevel.poros.entity

class TopPhoto() {
    var path: String? = null
    var photo_id: String? = null
}
