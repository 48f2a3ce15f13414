/*
 * Invoking this object creates a new, empty Boolean MutableLiveData2.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

object UserInfoUpdatedInitializer : () -> MutableLiveData2<Boolean> {
    override fun invoke() = MutableLiveData2<Boolean>()
}
