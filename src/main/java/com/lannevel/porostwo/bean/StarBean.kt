/*
 * BaseBean subclass that adds no fields or behaviour.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class StarBean : BaseBean() {
}
