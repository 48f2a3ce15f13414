/*
 * Decoded list payload; an absent list key leaves an empty list.
 */
package com.lannevel.porostwo.business.zalvenia.model

import com.lannevel.poros.entity.BaseBean
import app.zalvenia.ZalveNiaListItem

data class ZalveNiaListResponse(
    val list: List<ZalveNiaListItem> = emptyList()
) : BaseBean()
