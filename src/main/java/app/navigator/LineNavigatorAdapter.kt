/*
 * Builds a pager tab strip from the titles list: getCount sizes it, getPageInfo makes a 12 dp by 3
 * dp underline, and createPage makes one styled title per index. Unselected titles are regular
 * size 14 in textColor5, and the selected one is bold size 17 in textColorWhite2. Debounced clicks
 * report the tab index through onItemSelected.
 */
package app.navigator

import android.content.Context
import android.graphics.Typeface
import com.blankj.utilcode.util.ColorUtils
import com.lannevel.porostwo.R
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.CustomPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import ui.utils.DensityUtils
import view.pager.ItemChangeListener
import view.pager.PageAdapterBase
import view.pager.PageChangeListener

class LineNavigatorAdapter : PageAdapterBase() {

    val titles = mutableListOf<String>()

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageInfo(context: Context): PageChangeListener {
        val indicator = LinePagerIndicator(context)
        // In MagicIndicator, mode 2 is LinePagerIndicator.MODE_EXACTLY, so the line takes the
        // fixed lineWidth below rather than the title's width.
        indicator.mode = 2
        // dpToPx yields whole pixels as an Int, converted because the indicator takes Float sizes;
        // for example, 3 dp at density 2.0 gives 6.
        indicator.lineHeight = DensityUtils.dpToPx(context, 3.0).toFloat()
        indicator.lineWidth = DensityUtils.dpToPx(context, 12.0).toFloat()
        indicator.roundRadius = DensityUtils.dpToPx(context, 2.0).toFloat()
        indicator.setColors(
            ColorUtils.getColor(R.color.textColorWhite2)
        )
        return indicator
    }

    override fun createPage(context: Context, index: Int): ItemChangeListener {
        val simplePagerTitleView = CustomPagerTitleView(context)
        // titles[index] throws if the list shrank after getCount was read, so fill titles before
        // the navigator builds its pages.
        simplePagerTitleView.setText(titles[index])
        // 未选中.
        simplePagerTitleView.normalTypeface = Typeface.DEFAULT
        simplePagerTitleView.normalTextSize = 14f
        simplePagerTitleView.setNormalColor(
            ColorUtils.getColor(R.color.textColor5)
        )
        // 选中.
        simplePagerTitleView.selectTypeface = Typeface.DEFAULT_BOLD
        simplePagerTitleView.selectTextSize = 17f
        simplePagerTitleView.setSelectedColor(
            ColorUtils.getColor(R.color.textColorWhite2)
        )

        val padding = DensityUtils.dpToPx(context, 5.0)
        // The padding is on left, right and bottom, with none on top.
        simplePagerTitleView.setPadding(padding, 0, padding, padding)

        // 点击.
        simplePagerTitleView.setDebouncedClick {
            // The clicked view is passed along, but onTitleClicked uses only the index.
            onTitleClicked(index, it)
        }
        return simplePagerTitleView
    }

    /**
     * Null by default, in which case title clicks do nothing.
     */
    var onItemSelected: ((index: Int) -> Unit)? = null

    private fun onTitleClicked(index: Int, clickedView: CustomPagerTitleView) {
        onItemSelected?.invoke(index)
    }
}
