/*
 * Each invoke() of this Function0 singleton creates a new MutableLiveData2 holding Long values,
 * and the object keeps no state of its own.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object CreateBanquetSuccessFactory : ZeroArgFunction<MutableLiveData2<Long>>{

    override fun invoke(): MutableLiveData2<Long>{
        return MutableLiveData2()
    }
}
