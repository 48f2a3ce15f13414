/*
 * Response holding tips text and wx_appid. Both setters are private, so only Gson's field
 * reflection fills them.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class WithDrawReturnInfo : BaseBean() {

    var tips: String? = null
        private set
    var wx_appid: String ?=null
        private set

}
