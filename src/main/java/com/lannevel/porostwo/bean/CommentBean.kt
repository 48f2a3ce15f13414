/*
 * Immutable data class wrapping a nullable list of CommentInfo comments.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CommentInfo

data class CommentBean(
    val comment_list: List<CommentInfo>? = null
) : BaseBean()
