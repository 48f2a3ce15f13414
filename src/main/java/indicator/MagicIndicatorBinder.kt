/*
 * Keeps a MagicIndicator in step with a ViewPager. It registers a page listener that relays each
 * scroll, selection and scroll-state event, with its arguments unchanged, to the indicator's
 * matching method.
 */
package indicator

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Hands a ViewPager's page events to a MagicIndicator, so its titles and indicator follow the
 * pager.
 */
object MagicIndicatorBinder {
    @JvmStatic
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        // Adding a listener keeps any other page listeners in place. Each bind call adds one more,
        // and nothing here removes it.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
