/*
 * Runs every applier from items in list order, all with one sprite id.
 */
package com.lannevel.libsprite.config.container

import app.sprite2.SpriteApplier

interface SpriteContainer {
    val items: List<SpriteApplier>

    fun apply(spriteId: String) {
        items.forEach {
            it.apply(spriteId)
        }
    }
}
