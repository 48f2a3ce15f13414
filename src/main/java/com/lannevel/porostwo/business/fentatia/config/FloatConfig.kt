package com.lannevel.porostwo.business.fentatia.config

import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lannevel.poros.entity.BaseBean
import anim.FloatLifecycleListener
import animator.FloatAnimator

/**
 * Fields are read by FentaTiaFactory.createFloatBuilder; builder and isOnlooker are not read
 * there.
 */
class FloatConfig (
    var tag: String = "",
    var showPattern: ShowPattern = ShowPattern.ALL_TIME,
    var sidePattern: SidePattern = SidePattern.DEFAULT,
    var dragEnable: Boolean = true,
    var hasEditText: Boolean = false,
    var gravity: FloatGravity = FloatGravity(),
    var matchParent: Pair<Boolean, Boolean> = Pair<Boolean, Boolean>(false, false),
    var floatAnimator: FloatAnimator? = FloatLifecycleListener(),
    var immersionStatusBar: Boolean = true,
    var builder: Unit = Unit,
    var isOnlooker: Boolean = false
) : BaseBean()
