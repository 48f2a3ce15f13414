/*
 * Function0 singleton that produces a new MutableLiveData2<FamilyMemberBean> per call; the value
 * type is non-null FamilyMemberBean, so the declared type leaves no room for null.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.bean.FamilyMemberBean
import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object SelectGiftUserProvider : Lambda<MutableLiveData2<FamilyMemberBean>>(0), ZeroArgFunction<MutableLiveData2<FamilyMemberBean>> { override operator fun invoke(): MutableLiveData2<FamilyMemberBean> = MutableLiveData2() }
