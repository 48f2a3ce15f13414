/*
 * Base for containers that turn one binding type into appliers. containerType defaults to Ignore
 * for subclasses that have no variants.
 */
package com.lannevel.libsprite.config.container

import androidx.viewbinding.ViewBinding
import app.sprite2.SpriteApplier

abstract class BaseSpriteContainer<E : ViewBinding>(
    protected val containerType: ConfigManager.ContainerType = ConfigManager.ContainerType.Ignore,
) : SpriteContainer {

    abstract val binding: E

    abstract fun createItems(binding: E): List<SpriteApplier>

    /**
     * Rebuilt on every read, not cached.
     */
    override val items: List<SpriteApplier> get() = createItems(binding)
}
