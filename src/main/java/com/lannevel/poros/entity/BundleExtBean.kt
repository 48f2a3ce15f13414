/*
 * Bundle extension record; its equality ignores the inherited code and msg.
 */
package com.lannevel.poros.entity

data class BundleExtBean(
    val bundle: String,
    val gender: Int,
    val icon: String) : BaseBean() {
}
