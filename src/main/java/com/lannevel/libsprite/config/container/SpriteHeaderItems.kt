/*
 * Implements SpriteContainer directly from three caller-supplied views instead of a binding. It
 * styles a top image, a content text, and a button text that also takes a background image.
 */
package com.lannevel.libsprite.config.container

import android.widget.ImageView
import android.widget.TextView
import com.lannevel.libsprite.provider.SpriteImage
import app.sprite2.ImageSpriteApplier
import app.sprite2.SpriteApplier
import app.sprite2.TextStyleApplier

class SpriteHeaderItems(
    private val ivTop: ImageView,
    private val tvContent: TextView,
    private val tvButton: TextView
) : SpriteContainer {
    /**
     * This is a getter, not a stored list, so each read creates three new appliers.
     */
    override val items: List<SpriteApplier> get() {
        return listOf(
            ImageSpriteApplier(ivTop, SpriteImage.WatchSpriteItemTopImg),
            TextStyleApplier(tvContent, "sprite_text14_co1_in_medium"),
            TextStyleApplier(tvButton, "sprite_text12_co3_small_medium", SpriteImage.OpenSpriteLongButtonImg)
        )
    }
}
