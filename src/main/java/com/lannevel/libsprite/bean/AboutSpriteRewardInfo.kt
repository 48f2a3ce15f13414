/*
 * Holds sprite reward details: two content strings, an id and a title, all nullable.
 */
package com.lannevel.libsprite.bean

import com.lannevel.base.http.BaseBean

class AboutSpriteRewardInfo : BaseBean() {

    var contentOne: String? = null

    var contentTwo: String? = null

    var spriteId: String? = null

    var title: String? = null
}
