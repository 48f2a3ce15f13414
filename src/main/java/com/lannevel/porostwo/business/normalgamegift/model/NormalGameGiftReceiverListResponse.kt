/*
 * Models the reply that lists possible gift receivers. Alongside the list it carries the receiver
 * already selected, a locked flag, and the battle, room type, team, family and side being
 * supported.
 */
package com.lannevel.porostwo.business.normalgamegift.model

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean
import app.gift.NormalGameGiftReceiver

/**
 * Each field is read from its snake_case key, and Gson's alternate names also accept the camelCase
 * key. Every parameter has a default, so Gson can use the no-arg constructor and absent keys keep
 * these values; for example, supportTeamId reads as 0 and selected as null.
 */
data class NormalGameGiftReceiverListResponse(
    val list: List<NormalGameGiftReceiver> = emptyList(),
    val selected: NormalGameGiftReceiver? = null,
    val locked: Boolean = false,
    @SerializedName(value = "battle_id", alternate = ["battleId"])
    val battleId: String? = null,
    @SerializedName(value = "room_type", alternate = ["roomType"])
    val roomType: Int? = null,
    @SerializedName(value = "support_team_id", alternate = ["supportTeamId"])
    val supportTeamId: Int = 0,
    @SerializedName(value = "support_team_name", alternate = ["supportTeamName"])
    val supportTeamName: String? = null,
    @SerializedName(value = "support_family_id", alternate = ["supportFamilyId"])
    val supportFamilyId: String? = null,
    @SerializedName(value = "support_family_name", alternate = ["supportFamilyName"])
    val supportFamilyName: String? = null,
    @SerializedName(value = "support_side", alternate = ["supportSide"])
    val supportSide: String? = null
) : BaseBean()
