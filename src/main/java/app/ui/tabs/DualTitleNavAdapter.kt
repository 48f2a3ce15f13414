/*
 * Builds tab title views for a pager indicator with no indicator line, because getPageInfo returns
 * null. A debounced click on any title passes its index to callBack. The views at index 0 and 1
 * are kept so that updateFirstCount and updateSecondCount can later replace their text with
 * formatted counts; those calls do nothing until createPage has built these indices.
 */
package app.ui.tabs

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import com.blankj.utilcode.util.ColorUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.porostwo.utils.setDebouncedClick
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import view.pager.ItemChangeListener
import view.pager.PageAdapterBase

class DualTitleNavAdapter(
    private val topTitle: List<String>,
    private val textSize: Float,
    private val callBack: (Int) -> Unit,
) : PageAdapterBase() {

    private var firstIndex = 0
    private val secondIndex = 1
    private var firstTitleView: ColorTransitionPagerTitleView? = null
    private var secondTitleView: ColorTransitionPagerTitleView? = null

    override fun getCount() = topTitle.size

    override fun getPageInfo(context: Context): Nothing? = null

    override fun createPage(context: Context, index: Int): ItemChangeListener {
        return ColorTransitionPagerTitleView(context).apply {
            text = topTitle[index]
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, this@DualTitleNavAdapter.textSize)
            setNormalColor(ColorUtils.getColor(R.color.text_hint))
            setSelectedColor(ColorUtils.getColor(R.color.text_secondary))
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            includeFontPadding = false
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            setDebouncedClick { notifyTitleClick(index, this) }
            when (index) {
                firstIndex -> firstTitleView = this
                secondIndex -> secondTitleView = this
            }
        }
    }

    fun updateFirstCount(count: Int) {
        firstTitleView?.apply {
            // Replaces the whole title with the formatted string resource, so the text given in
            // topTitle for this tab is no longer shown.
            text = PorosApplication.context.getString(R.string.joined_people_count, count)
        }
    }

    fun updateSecondCount(count: Int) {
        secondTitleView?.apply {
            text = PorosApplication.context.getString(R.string.queued_count, count)
        }
    }

    private fun notifyTitleClick(index: Int, view: ColorTransitionPagerTitleView) {
        callBack(index)
    }
}
