/*
 * Describes an update with full and patch download URLs and their MD5 values.
 */
package com.lannevel.porostwo.bean

/**
 * code alone has no default, so every construction must supply it.
 */
data class AppUpdateInfo(
    val code: Int,
    val desc: String? = null,
    val fileName: String? = null,
    val md5: String? = null,
    val patch_md5: String? = null,
    val source_md5: String? = null,
    val message: String? = null,
    val mode: String? = null,
    val url: String? = null,
    val patch_url: String? = null,
    val version: String? = null,
)
