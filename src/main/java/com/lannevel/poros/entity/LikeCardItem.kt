/*
 * A titled content entry; title and content are nullable, signed is required.
 */
package com.lannevel.poros.entity

data class LikeCardItem(
        var title:String?,
        var content:String?,
        var signed:Boolean
)
