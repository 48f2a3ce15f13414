/*
 * Wraps a list of BundleBean items with a message and a numeric code.
 */
package com.lannevel.poros.entity

data class BundleListBean(
    val data: List<BundleBean>,
    val msg: String,
    val code: Int
)
