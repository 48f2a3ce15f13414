/*
 * A Function0 singleton whose invoke() constructs, once per call, a new MutableLiveData2 carrying
 * InviteAddFamilyTeamPopupAttachment values from the custom IM kit package.
 */
package com.lannevel.porostwo

import com.lannevel.im.kit.custom.InviteAddFamilyTeamPopupAttachment
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object FamilyTeamInviteFactory : ZeroArgFunction<MutableLiveData2<InviteAddFamilyTeamPopupAttachment>>{

    override fun invoke(): MutableLiveData2<InviteAddFamilyTeamPopupAttachment>{
        return MutableLiveData2()
    }
}
