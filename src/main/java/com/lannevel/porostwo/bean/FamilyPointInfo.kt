/*
 * Holds one boolean, has_red_point, which stays false unless it is set.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class FamilyPointInfo : BaseBean() {
    var has_red_point = false
}
