/*
 * Carries which QuickMatchActivity.CancelSource cancelled the match, or null when unset.
 */
package com.lannevel.porostwo.business.quickmatch.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.quickmatch.QuickMatchActivity

class CancelResultBean : BaseBean() {
    var source: QuickMatchActivity.CancelSource? = null // 取消来源
}
