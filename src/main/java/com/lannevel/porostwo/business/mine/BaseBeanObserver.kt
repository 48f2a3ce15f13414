/*
 * Observer callback that casts each emitted value to BaseBean and then ignores it.
 */
package com.lannevel.porostwo.business.mine

import com.lannevel.poros.entity.BaseBean

class BaseBeanObserver : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        val t = any as BaseBean
        // intentionally empty
    }
}
