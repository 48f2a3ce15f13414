/*
 * Scales ViewPager2 pages so the centred page is full size and its neighbours shrink linearly to
 * 0.7 at one page away, staying at 0.7 beyond that.
 */
package viewpager.transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ZoomPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        when {
            position < -1 -> { //[-Infinity,-1)
                // Alpha is reset to 1 only outside [-1,1]; pages inside keep whatever alpha they
                // had.
                view.alpha = 1f
                view.scaleX = 0.7f
                view.scaleY = 0.7f
            }

            position <= 1 -> { //[-1,1]
                //自己的缩放
                if (position < 0) { //[-1,0)，只有左边护驾单调递增至1
                    // This gives scale 1 - 0.3·|position|, so position -0.5 gives 0.85 and -1
                    // gives 0.7, matching the outer range.
                    val scaleFactor = 1 + position * (1 - 0.7f)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                } else { //[0,1]，右边护驾单调递减至0.7f
                    val scaleFactor = 1 - position * (1 - 0.7f)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                }

            }

            else -> { //(1,+Infinity]
                //这个应该和上面的一样
                view.scaleX = 0.7f
                view.scaleY = 0.7f
                view.alpha = 1f
            }
        }
    }

    companion object
}
