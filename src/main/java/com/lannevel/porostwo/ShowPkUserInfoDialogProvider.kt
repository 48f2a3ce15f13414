/*
 * Singleton zero-argument factory for MutableLiveData2<PkAllianceUserInfo>, the type nested in
 * PkAllianceUserInfoDialog; each invoke() builds a new holder, and the object stores no reference
 * to it.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.business.family.pk.dialog.PkAllianceUserInfoDialog.PkAllianceUserInfo
import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object ShowPkUserInfoDialogProvider : Lambda<MutableLiveData2<PkAllianceUserInfo>>(0), ZeroArgFunction<MutableLiveData2<PkAllianceUserInfo>> { override operator fun invoke(): MutableLiveData2<PkAllianceUserInfo> = MutableLiveData2() }
