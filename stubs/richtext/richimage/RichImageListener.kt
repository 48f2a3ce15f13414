// Stand-in for RichText's ImageFixCallback (com.zzhoujay.richtext), under the name some app files
// give it: the stages of an inline image; onImageSizeReady may set the size it is shown at.
package richimage

import com.zzhoujay.richtext.ImageHolder

interface RichImageListener {
    fun onImageStart(imageHolder: ImageHolder?)

    fun onImageSizeReady(imageHolder: ImageHolder?, mWidth: Int, mHeight: Int)

    fun onImageDone(imageHolder: ImageHolder?, width: Int, height: Int, sizeHolder: ImageHolder.SizeHolder?)

    fun onImageLoaded(imageHolder: ImageHolder?)

    fun onImageFailed(imageHolder: ImageHolder?, e: Exception?)
}
