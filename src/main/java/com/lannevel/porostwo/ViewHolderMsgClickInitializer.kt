/*
 * Invoking this object creates a new, empty String MutableLiveData2.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

object ViewHolderMsgClickInitializer : () -> MutableLiveData2<String> {
    override fun invoke() = MutableLiveData2<String>()
}
