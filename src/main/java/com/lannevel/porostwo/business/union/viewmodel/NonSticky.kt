package com.lannevel.porostwo.business.union.viewmodel

import livedata.MutableLiveData2

/**
 * A list the union page shows once: an emitted value reaches the observers; nullify() consumes it,
 * so no observer, also none attached later, gets it again.
 */
class NonSticky<T> : MutableLiveData2<T>() {
    fun emitValue(value: T) = postValue(value)

    fun nullify() = clear()
}
