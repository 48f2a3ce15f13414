/*
 * A BaseBean subclass whose only data is an optional hint string.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.poros.entity.BaseBean

class NoUnion(val hint: String?) : BaseBean()
