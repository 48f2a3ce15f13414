/*
 * Two titled sections: the first has a description, the second has body items.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class ExchangeGiftAbout(
    var first_title: String? = null,
    var first_desc: String? = null,
    var second_title: String? = null,
    var second_body: ArrayList<SecondBody>? = null,
) : BaseBean()
