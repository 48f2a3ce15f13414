/*
 * Both fields are nullable with defaults, so an absent list stays null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.im.kit.bean.InteractValueInfo
import com.lannevel.poros.entity.BaseBean

class InteractValueListBean (
    var desc: String? = "",
    var interactive_value_list: List<InteractValueInfo>? = null,
): BaseBean()
