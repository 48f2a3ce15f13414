/*
 * Bundle record; its generated equals and hashCode compare only these constructor fields, ignoring
 * inherited code and msg.
 */
package com.lannevel.poros.entity

import com.google.gson.JsonObject

data class BundleBean(
    val _id: String,
    val bundle_url: String = "",
    val bundle: String,
    val cate_1: Int,
    val cate_2: Int,
    val ext: JsonObject,
    val icon_url: String,
    val bean: BundleExtBean) : BaseBean() {
}
