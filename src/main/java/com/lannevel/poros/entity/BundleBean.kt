package com.lannevel.poros.entity

import com.google.gson.JsonObject as OooOo_2

/**
 * Data class equality ignores code and msg, and bundle_url defaults to empty.
 */
data class BundleBean(
    val _id: String,
    val bundle_url: String = "",
    val bundle: String,
    val cate_1: Int,
    val cate_2: Int,
    val ext: OooOo_2,
    val icon_url: String,
    val bean: BundleExtBean) : BaseBean() {
}
