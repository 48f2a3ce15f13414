/*
 * Holds a content and title pair parsed by Gson; either field is null when absent.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

data class Content(@SerializedName("content") var content: String?,
                   @SerializedName("title") var title: String?) : BaseBean()
