/*
 * Type and value pair that can be passed either as Parcelable or as Serializable.
 */
package com.lannevel.porostwo.bean

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
class CPBgInfo(
    var type: String? = null,// 背景类型
    var value: String? = null
) : Serializable, Parcelable
