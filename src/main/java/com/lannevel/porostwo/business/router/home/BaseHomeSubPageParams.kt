/*
 * Holds a home sub-page id plus a parameter map, empty by default.
 */
package com.lannevel.porostwo.business.router.home

import com.lannevel.poros.entity.BaseBean

class BaseHomeSubPageParams(
    val pageId: String,
    val params: Map<String, Any> = mutableMapOf()
) : BaseBean()
