/*
 * Builds a pager tab strip whose count and titles come from the titles list, with a 20 dp by 4 dp
 * underline in textColor1. Each index gets a SimplePagerTitleView at 15 sp. The normal and
 * selected colors are both textColor1, so only the indicator shows which tab is selected.
 * Debounced clicks hand the tab index to onItemSelected.
 */
package app.navigator

import android.content.Context
import android.util.TypedValue
import com.blankj.utilcode.util.ColorUtils
import com.lannevel.porostwo.R
import com.lannevel.porostwo.utils.setDebouncedClick
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import ui.utils.DensityUtils
import view.pager.ItemChangeListener
import view.pager.PageAdapterBase
import view.pager.PageChangeListener

class TextNavigatorAdapter : PageAdapterBase() {
    val titles = mutableListOf<String>()
    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageInfo(context: Context): PageChangeListener {
        val indicator = LinePagerIndicator(context)
        // Mode 2 is MODE_EXACTLY in MagicIndicator, so the underline keeps the fixed 20 dp
        // lineWidth whatever the title length.
        indicator.mode = 2
        indicator.lineHeight = DensityUtils.dpToPx(context, 4.0).toFloat()
        indicator.lineWidth = DensityUtils.dpToPx(context, 20.0).toFloat()
        indicator.roundRadius = DensityUtils.dpToPx(context, 2.0).toFloat()
        val textColor = ColorUtils.getColor(R.color.textColor1)
        indicator.setColors(textColor)

        return indicator
    }

    override fun createPage(context: Context, index: Int): ItemChangeListener {
        val simplePagerTitleView = SimplePagerTitleView(context)
        // titles[index] throws if titles shrank after getCount, so set titles before pages are
        // built.
        simplePagerTitleView.text = titles[index]
        // The size is the same for both states, since SimplePagerTitleView switches only the text
        // color on selection.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        simplePagerTitleView.normalColor =
            ColorUtils.getColor(R.color.textColor1)

        // This equals normalColor, so selecting a tab changes no text color.
        simplePagerTitleView.selectedColor =
            ColorUtils.getColor(R.color.textColor1)

        // 点击.
        simplePagerTitleView.setDebouncedClick {
            // Only the index is used; the clicked view is ignored.
            onTitleClicked(index, it)
        }

        val padding = DensityUtils.dpToPx(context, 5.0)
        simplePagerTitleView.setPadding(padding, 0, padding, padding)
        return simplePagerTitleView
    }


    /**
     * Left null, title clicks do nothing.
     */
    var onItemSelected: ((index: Int) -> Unit)? = null

    private fun onTitleClicked(index: Int, clickedView: SimplePagerTitleView) {
        onItemSelected?.invoke(index)
    }
}
