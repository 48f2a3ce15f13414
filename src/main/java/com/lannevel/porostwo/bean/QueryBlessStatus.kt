/*
 * Response to a bless status query, carrying a single integer result.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class QueryBlessStatus(var result: Int) : BaseBean()
