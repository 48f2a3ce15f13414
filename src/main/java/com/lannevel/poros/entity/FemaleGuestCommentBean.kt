/*
 * Holds a nullable list of comment beans and a nullable last_id string.
 */
package com.lannevel.poros.entity

class FemaleGuestCommentBean : BaseBean() {
    var last_id: String? = null
    var feed_list: List<SingleCommentBean>? = null
}
