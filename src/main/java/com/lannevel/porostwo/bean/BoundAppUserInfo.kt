/*
 * Parcelable, immutable holder of a bound user's profile fields; every property is optional, and
 * gender defaults to 0.
 */
package com.lannevel.porostwo.bean

import android.os.Parcelable

import com.lannevel.poros.entity.BaseBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class BoundAppUserInfo(
    val user_id: String? = null,
    val gender: Int = 0,
    val nick_name: String? = null,
    val avatar_url: String? = null,
    val user_id_int32: String? = null,
) : BaseBean(), Parcelable
