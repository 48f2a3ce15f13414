/*
 * Rule url and text default to empty strings, not null, though both stay nullable.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class BanquetRedRuleBean(
    var url: String? = "",
    var text: String? = "",
) : BaseBean()
