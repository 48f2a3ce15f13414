/*
 * A stateless singleton implementing kotlin.Function0 (imported as ZeroArgFunction) whose invoke()
 * builds a new, empty MutableLiveData2 of ReceivedBlindGiftAttachment on every call.
 */
package com.lannevel.porostwo

import com.lannevel.im.kit.custom.ReceivedBlindGiftAttachment
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object CpReceivedPelnoVelFactory : ZeroArgFunction<MutableLiveData2<ReceivedBlindGiftAttachment>> {

    override fun invoke(): MutableLiveData2<ReceivedBlindGiftAttachment> {
        return MutableLiveData2()
    }
}
