/*
 * Response bean adding a nullable toast string to BaseBean's fields.
 */
package com.lannevel.porostwo.business.romantic.bean

import com.lannevel.poros.entity.BaseBean

class ClaimRewardBean : BaseBean () {

    var  toast: String? = null

}
