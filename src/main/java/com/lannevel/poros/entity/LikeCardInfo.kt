/*
 * Holds a title plus three optional LikeCardItem sections: sign info, feedback and purchase.
 */
package com.lannevel.poros.entity

data class LikeCardInfo(
    var title:String?,
    var sign_info: LikeCardItem?,
    var feedback: LikeCardItem?,
    var purchase: LikeCardItem?
) : BaseBean()
