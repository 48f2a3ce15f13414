/*
 * Sets the view's background to bgImage's picture for the spriteId on every apply call, via
 * loadBackground.
 */
package app.sprite2

import android.view.View

import com.lannevel.libsprite.provider.SpriteImage

import app.util4.loadBackground

/**
 * 更新视图背景
 */
class ViewSpriteApplier(private val view: View, private val bgImage: SpriteImage) : SpriteApplier {

    override fun apply(spriteId: String) {
        loadBackground(view, bgImage.url(spriteId))
    }
}
