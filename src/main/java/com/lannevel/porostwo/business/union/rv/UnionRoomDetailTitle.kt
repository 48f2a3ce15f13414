/*
 * Data class for a room title row: the text, an optional status text and its colour, a member
 * count against a maximum, a number with its colour and gravity, and an optional icon resource,
 * icon URL, right hint and room id. Its generated equals and copy cover all twelve constructor
 * properties.
 */
package com.lannevel.porostwo.business.union.rv

import android.graphics.Color
import android.view.Gravity

data class UnionRoomDetailTitle(val title: String?,
                                val statusText: String? = null,
                                val statusTextColor: Int = 0,
                                val memCnt: Int = 0,
                                val maxMemCnt: Int = 0,
                                val num: String? = null,
                                var iconRes: Int? = null,
                                val rightHint: String? = null,
                                var numColor: Int = Color.parseColor("#4A98FF"),
                                var numGravity: Int = Gravity.CENTER,
                                var roomID: String? = null,
                                var iconUrl: String? = null)
