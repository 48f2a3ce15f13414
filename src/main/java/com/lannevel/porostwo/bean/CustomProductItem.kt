/*
 * Entry of CustomProduct.quickAmount: a name and Int amount, defaulting to empty and 0.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class CustomProductItem(
    var name: String?="",
    var amount: Int=0
) : BaseBean()
