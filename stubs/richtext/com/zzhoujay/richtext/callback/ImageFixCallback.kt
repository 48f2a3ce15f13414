// Stand-in for RichText's ImageFixCallback (com.zzhoujay.richtext), which no registry serves: the
// stages of an inline image; onImageReady may set the size it is shown at.
package com.zzhoujay.richtext.callback

import com.zzhoujay.richtext.ImageHolder

interface ImageFixCallback {
    fun onImageReady(holder: ImageHolder?, width: Int, height: Int)

    fun onFailure(holder: ImageHolder?, exception: Exception?)

    fun onInit(holder: ImageHolder?)

    fun onSizeReady(holder: ImageHolder?, width: Int, height: Int, sizeHolder: ImageHolder.SizeHolder?)

    fun onLoading(holder: ImageHolder?)
}
