/*
 * Pairs a nullable title with a rate string, both given at construction.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class GiftRate(
    var title: String?,
    var rate: String?
) : BaseBean() {
}
