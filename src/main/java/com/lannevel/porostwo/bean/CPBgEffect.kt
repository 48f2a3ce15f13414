/*
 * Parcelable pair of a type string and a value string, both optional.
 */
package com.lannevel.porostwo.bean

import android.os.Parcelable

import com.lannevel.poros.entity.BaseBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class CPBgEffect(
    var type: String? = null,
    var value: String? = null
) : BaseBean(), Parcelable
