/*
 * Lets callers register a Callback typed with common.Unit.
 */
package com.bytedance.applog.aggregation

import common.Unit
import callback.Callback

interface Subscriber {

    fun subscribe(callback: Callback<Unit>)
}
