/*
 * Holds one page of room users from JSON, with a paging cursor, a total count and a mine record.
 */
package com.lannevel.porostwo.business.zalvenia.model

import com.lannevel.poros.entity.BaseBean
import app.zalvenia.RoomUser
import app.zalvenia.WatcherMine
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the hasMore flag from either the has_more key or the hasMore key.
 */
data class ZalveNiaWatcherResponse(
    val list: List<RoomUser> = emptyList(),
    val cursor: String? = null,
    @SerializedName(value = "has_more", alternate = ["hasMore"]) val hasMore: Boolean = false,
    val total: Int = 0,
    val mine: WatcherMine? = null,
) : BaseBean()
