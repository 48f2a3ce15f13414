package com.lannevel.porostwo.business.fentatia.roomstrategy

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

class LiveVoiceFentaTia
{

    // Success and failure are handled the same way. When exitOnResult is false the response is
    // ignored and callback never runs.
    class ExitOnResultCallback(
        private val exitOnResult: Boolean, private val owner: LiveVoiceFentaTia,
        private val callback: () -> Unit
    ) :
        ObjectObserver<BaseBean>()
    {
        override fun failed(result: BaseBean)
        {
            if (!exitOnResult)
            {
                return
            }
            owner.handleTeamDisband(callback)
        }

        override fun success(result: BaseBean)
        {
            if (!exitOnResult)
            {
                return
            }
            owner.handleTeamDisband(callback)
        }
    }

    // The callback runs once on either outcome. A null callback makes this a no-op.
    class NotifyCallback(
        private val callback: (() -> Unit)?
    ) : ObjectObserver<BaseBean>()
    {

        override fun failed(result: BaseBean)
        {
            this.callback?.invoke()
        }

        override fun success(result: BaseBean)
        {
            this.callback?.invoke()
        }
    }

}
