/*
 * Returns a new RingHelper on each call instead of sharing one.
 */
package com.lannevel.poros.ui.activity.live

import com.lannevel.poros.helper.RingHelper

object RingHelperFactory : () -> RingHelper {
    override fun invoke(): RingHelper = RingHelper()
}
