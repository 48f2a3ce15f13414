/*
 * Holds one feed item and its comments; the snake_case property names match the JSON keys, so no
 * SerializedName is needed.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CommentInfo
import com.lannevel.poros.entity.SingleCommentBean

data class FeedDetailBean (
    val feed_info: SingleCommentBean? = null,
    val comment_list: List<CommentInfo>? = null
        ) : BaseBean()
