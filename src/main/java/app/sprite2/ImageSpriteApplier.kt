/*
 * Loads the image that img maps to the given spriteId into the ImageView each time apply runs,
 * with no repeat check.
 */
package app.sprite2

import android.widget.ImageView

import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.libsprite.provider.SpriteImage

/**
 * 更新图片内容
 */
class ImageSpriteApplier(private val iv: ImageView, private val img: SpriteImage) : SpriteApplier {

    override fun apply(spriteId: String) {
        iv.loadImage(img.url(spriteId))
    }
}
