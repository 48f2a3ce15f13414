/*
 * A closed set of four singleton states, so a when over it can be exhaustive without else.
 */
package com.lannevel.porostwo.business.fentatia.state

import com.lannevel.poros.entity.BaseBean

sealed class FentaTiaState : BaseBean() {
    object IdleState : FentaTiaState()
    object RunningState : FentaTiaState()
    object EmptyState : FentaTiaState()
    object StopState : FentaTiaState()
}
