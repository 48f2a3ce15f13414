// Stand-in for RichText's ImageHolder (com.zzhoujay.richtext), which no registry serves: one inline
// image of a rich text, its source and the size it is shown at (0 = its own size).
// OooOOO0/OooOOo0/OooOOOo are the names some app files give setHeight/setWidth/setScaleType.
package com.zzhoujay.richtext

class ImageHolder(val source: String?, val position: Int) {
    enum class ScaleType { none, center, center_crop, center_inside, fit_center, fit_start, fit_end, fit_xy }

    /** The natural size of a loaded image. */
    class OooO00o_2(val width: Int, val height: Int)

    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var scaleType = ScaleType.none

    fun setHeight(height: Int) {
        this.height = height
    }

    fun OooOOO0(height: Int) = setHeight(height)

    fun setWidth(width: Int) {
        this.width = width
    }

    fun OooOOo0(width: Int) = setWidth(width)

    fun setScaleType(scaleType: ScaleType) {
        this.scaleType = scaleType
    }

    fun OooOOOo(scaleType: ScaleType) = setScaleType(scaleType)
}
