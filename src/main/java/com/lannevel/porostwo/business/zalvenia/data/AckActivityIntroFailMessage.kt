/*
 * Formats a BaseBean failure as a log line only when invoked, e.g. code=500,msg=busy gives
 * "request fail code=500,msg=busy".
 */
package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.poros.entity.BaseBean

class AckActivityIntroFailMessage(
    private val bean: BaseBean
) : () -> String {
    override fun invoke(): String {
        return "request fail code=${bean.code},msg=${bean.msg}"
    }
}
