/*
 * Parcelable record of a name, user id, start and end offsets, and an aitAll flag.
 */
package com.lannevel.porostwo.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AitBean(
    var name: String?,
    var userId: String?,
    var start: Int = 0,
    var end: Int = 0,
    var aitAll: Boolean = false
) : Parcelable
