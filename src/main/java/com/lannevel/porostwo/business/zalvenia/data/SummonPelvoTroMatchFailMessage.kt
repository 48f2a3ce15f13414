/*
 * Supplies, when invoked, a failure log line built from the BaseBean's code and msg fields.
 */
package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.poros.entity.BaseBean

internal class SummonPelvoTroMatchFailMessage constructor(
    private val bean: BaseBean) : () -> String {

    override fun invoke(): String {
        return "request fail code=${bean.code},msg=${bean.msg}"
    }
}
