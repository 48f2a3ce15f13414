/*
 * Zero-argument factory object; invoke() returns a newly constructed
 * MutableLiveData2<FamilyDialogParamsBean>, whose non-null value type leaves the declared type no
 * room for null.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.bean.FamilyDialogParamsBean
import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object ShowFamilyRoomDialogProvider : Lambda<MutableLiveData2<FamilyDialogParamsBean>>(0), ZeroArgFunction<MutableLiveData2<FamilyDialogParamsBean>> { override operator fun invoke(): MutableLiveData2<FamilyDialogParamsBean> = MutableLiveData2() }
