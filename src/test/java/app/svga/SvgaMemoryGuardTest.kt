/*
 * Builds a small view tree to check how SvgaMemoryGuard counts releases per animation view.
 * releaseViewTree walks into nested containers and raises the count only for SVGAImageView
 * children, and releaseView raises it for one view. getViewCount reports the result, and it is
 * zero for views never released and for null.
 */
package app.svga

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.opensource.svgaplayer.SVGAImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Releasing a page's animation views: each release raises the count a pending parse compares against. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SvgaMemoryGuardTest {

    @Test
    fun releasingATreeCountsOnlyItsAnimationViewsAtAnyDepth() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val top = SVGAImageView(context)
        val nested = SVGAImageView(context)
        val outside = SVGAImageView(context)
        // The tree holds one animation view directly, one text view, and one animation view a
        // level deeper; the outside view is never attached.
        val root = FrameLayout(context).apply {
            addView(top)
            addView(TextView(context))
            addView(FrameLayout(context).apply { addView(nested) })
        }

        // The walk reaches the nested view inside the inner FrameLayout, and the text view adds no
        // count.
        SvgaMemoryGuard.releaseViewTree(root)
        SvgaMemoryGuard.releaseView(top)

        // The tree walk gives 1 and the direct release adds 1, so the count is 2.
        assertEquals(2, SvgaMemoryGuard.getViewCount(top))
        assertEquals(1, SvgaMemoryGuard.getViewCount(nested))
        assertEquals(0, SvgaMemoryGuard.getViewCount(outside))
        // A null view reads as 0 rather than failing.
        assertEquals(0, SvgaMemoryGuard.getViewCount(null))
    }
}
