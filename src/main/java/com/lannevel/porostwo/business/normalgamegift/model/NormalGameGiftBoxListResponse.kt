/*
 * Holds the gift boxes the server returned; the list defaults to empty.
 */
package com.lannevel.porostwo.business.normalgamegift.model

import com.lannevel.poros.entity.BaseBean
import app.gift.NormalGameGiftBox

/**
 * Because the only parameter has a default, Kotlin emits a no-arg constructor, so a reply without
 * a list key keeps the empty list.
 */
data class NormalGameGiftBoxListResponse(
    val list: List<NormalGameGiftBox> = emptyList()
) : BaseBean()
