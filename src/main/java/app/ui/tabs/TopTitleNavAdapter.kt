/*
 * Supplies title views and a line indicator for a tabbed pager header. getPageInfo draws a rounded
 * line under the selected title, or a transparent zero-size one in compact mode. createPage styles
 * each title and passes debounced clicks to callBack by index. The title at initialIndex is kept
 * so that updateSelectedCount can rewrite its text with a count.
 */
package app.ui.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import com.blankj.utilcode.util.ColorUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import view.pager.ItemChangeListener
import view.pager.PageAdapterBase
import view.pager.PageChangeListener

class TopTitleNavAdapter(
    private val topTitle: List<String>,
    private val textSize: Float = 16F,
    private val compact: Boolean = false,
    private val callBack: (Int) -> Unit,
) : PageAdapterBase() {


    private var selectedTitleView: ColorTransitionPagerTitleView? = null
    /**
     * This is fixed at 1, so updateSelectedCount always targets the second title, whichever tab is
     * selected. With fewer than two titles no view is stored and the update does nothing.
     */
    private val initialIndex = 1

    override fun getCount() = topTitle.size

    override fun getPageInfo(context: Context): PageChangeListener {
        return LinePagerIndicator(context).apply {
            setColors(if (compact) Color.TRANSPARENT else Color.parseColor("#10D8C8"))
            // Non-compact sizes are converted from dp: the line is 18dp wide and 3dp high with 2dp
            // corners, and it sits 3dp above the bottom edge.
            setLineWidth(if (compact) 0f else DensityUtils.dpToPx(18f))
            setLineHeight(if (compact) 0f else DensityUtils.dpToPx(3f))
            setRoundRadius(if (compact) 0f else DensityUtils.dpToPx(2f))
            setYOffset(if (!compact) DensityUtils.dpToPx(3f) else 0f)
            // MODE_EXACTLY uses the line width set above instead of stretching the line to the
            // title's width.
            mode = LinePagerIndicator.MODE_EXACTLY
        }
    }
    override fun createPage(context: Context, index: Int): ItemChangeListener {
        return ColorTransitionPagerTitleView(context).apply {
            text = topTitle[index]
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, this@TopTitleNavAdapter.textSize)
            setNormalColor(ColorUtils.getColor(R.color.text_hint))
            setSelectedColor(ColorUtils.getColor(R.color.text_primary))
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            includeFontPadding = false
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            setDebouncedClick { notifyTitleClick(index, this) }
            if (index == initialIndex) {
                selectedTitleView = this
            }
        }
    }

    fun updateSelectedCount(count: Int) {
        selectedTitleView?.apply {
            text = PorosApplication.context.getString(R.string.title_song_order, count)
        }
    }

    private fun notifyTitleClick(index: Int, view: ColorTransitionPagerTitleView) {
        callBack(index)
    }

}
