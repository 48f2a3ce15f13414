/*
 * A Function0 singleton whose invoke() constructs a new MutableLiveData2 of AppBaseConfigBean,
 * from the poros entity package, on each call.
 */
package com.lannevel.porostwo

import com.lannevel.poros.entity.AppBaseConfigBean
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object GetAppConfigSuccessFactory : ZeroArgFunction<MutableLiveData2<AppBaseConfigBean>>{

    override fun invoke(): MutableLiveData2<AppBaseConfigBean>{
        return MutableLiveData2()
    }
}
