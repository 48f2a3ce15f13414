/*
 * Forwards the call's BaseBean to the emitter via emitOnce whether the call failed or succeeded,
 * so subscribers must check the bean to tell the two apart.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.utils.emitOnce
import reactive.ApiEmitter

class ViewModelEmitterObserver(private val emitter: ApiEmitter<BaseBean>) : ObjectObserver<BaseBean>() {

    override fun failed(result: BaseBean) {
        emitter.emitOnce(result)
    }

    override fun success(result: BaseBean) {
        emitter.emitOnce(result)
    }
}
