/*
 * Supplies tab titles without an indicator for a MagicIndicator CommonNavigator, each bold and
 * single-line, reporting taps through callBack with its index. While building titles it keeps the
 * views at index 0 and index 1, so the two update methods can rewrite those tabs with formatted
 * counts. Each update does nothing until its tab has been built.
 */
package com.lannevel.porostwo.business.live.music.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import com.blankj.utilcode.util.ColorUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.porostwo.utils.setDebouncedClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class LiveVoiceKTVRequestAlreadyTapAdapter(
    private var topTitle: List<String>,
    private var fontSize: Float,
    /**
     * TAB点击
     */
    var callBack: (index: Int) -> Unit
) : CommonNavigatorAdapter() {

    private var selectedTitleView: ColorTransitionPagerTitleView? = null

    private var alreadyTitleView: ColorTransitionPagerTitleView? = null

    private val defaultIndex = 1

    /**
     * Never reassigned, so the view at index 0 is always the one stored in selectedTitleView.
     * Index 1 goes to alreadyTitleView, and other indices are stored nowhere.
     */
    private var selectedIndex = 0

    override fun getCount(): Int {
        return topTitle.size
    }

    override fun getIndicator(context: Context): Nothing? {
        // A null indicator leaves the tabs with no underline.
        return null
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        simplePagerTitleView.text = topTitle[index] ?: ""
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
        simplePagerTitleView.normalColor = ColorUtils.getColor(R.color.color_4dffffff)
        simplePagerTitleView.selectedColor = ColorUtils.getColor(R.color.color_ff6095)
        simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
        simplePagerTitleView.gravity = Gravity.CENTER
        simplePagerTitleView.includeFontPadding = false
        simplePagerTitleView.setSingleLine()
        simplePagerTitleView.ellipsize = TextUtils.TruncateAt.END
        simplePagerTitleView.setDebouncedClickListener {
            callBack.invoke(index)
        }
        // A rebuilt title view replaces the stored reference, so its count text is lost until the
        // matching update is called again.
        if (index == selectedIndex) {
            selectedTitleView = simplePagerTitleView
        } else if (index == defaultIndex) {
            alreadyTitleView = simplePagerTitleView
        }
        return simplePagerTitleView
    }

    /**
     * 更新首个标签标题中的数量
     */
    fun updateSelectedTitleCount(count: Int) {
        // The formatted string replaces the whole tab text, so the original title from topTitle is
        // not kept.
        selectedTitleView?.text = PorosApplication.instance.getString(R.string.patriarch_content, count)
    }

    /**
     * 更新第二个标签标题中的数量
     */
    fun updateAlreadyTitleCount(count: Int) {
        alreadyTitleView?.text = PorosApplication.instance.getString(R.string.search_song_or_singer, count)
    }
}
