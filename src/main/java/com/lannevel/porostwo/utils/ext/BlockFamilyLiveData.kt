package com.lannevel.porostwo.utils.ext

import livedata.MutableLiveData2

/**
 * A LiveData that carries no value: its observers only hear that something happened (a member
 * was kicked out of the family or group, a union or group was joined, ...).
 */
class BlockFamilyLiveData : MutableLiveData2<Unit>() {
    fun notifyChange() {
        postValue(Unit)
    }
}
