/*
 * Publishes the response body to baseResult whether or not the request succeeded.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult

internal fun ZalveNiaViewModel.signupPelvoTroMatch(
    result: RequestResult<BaseBean>
) {
    baseResult.value = result.data
}
