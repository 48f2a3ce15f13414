/*
 * Produces a failure text with the bean's code and message, built only when the object is invoked.
 */
package com.lannevel.porostwo.business.live.viewmodel

import com.lannevel.poros.entity.BaseBean

private class UploadRequestFailMessage(
    private val bean: BaseBean
) : () -> String {
    override fun invoke(): String {
        return "request fail code=${bean.code},msg=${bean.msg}"
    }
}
