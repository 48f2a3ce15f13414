/*
 * A no-op action: invoking this shared function object does nothing.
 */
package com.lannevel.porostwo.business.fentatia.roomstrategy

object DoActionOnTransitionAction : () -> Unit {
    override fun invoke() {
    }
}
