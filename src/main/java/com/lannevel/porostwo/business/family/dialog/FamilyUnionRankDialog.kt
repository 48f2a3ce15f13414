/*
 * Shows a dialog with three tabbed pages in a ViewPager2, kept in step with a MagicIndicator title
 * strip. onViewCreated binds the layout, sets the pager adapter, fills the shared fragments list
 * and then calls setupIndicator. setupIndicator builds the tab titles and underline, and registers
 * pageChangeCallback so that pager swipes move the indicator. Tapping a title sets the pager page.
 * onDestroy removes the callback again. Both the adapter and the navigator read their counts from
 * dialog state, fragments and tabTitles, so the two must stay the same length and order.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyRecordDialogBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.family.fragment.PelvoTroRecordFragment
import com.lannevel.porostwo.business.family.fragment.FamilyRankListFragment
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class FamilyUnionRankDialog(context: Context) : BaseDialog(context) {

    /**
     * Assigned in onViewCreated; pageChangeCallback, setupIndicator and onDestroy all read it, so
     * they must not run before that.
     */
    private lateinit var mBinding: FamilyRecordDialogBinding
    /**
     * Pages served by PagerAdapter2 by position; index i must line up with tabTitles[i] so each
     * title opens its own page.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Its size is the navigator's tab count, and each entry labels the fragment at the same index.
     */
    private val tabTitles = arrayOf("家族日榜", "联盟PK榜", "PK记录")

    // Forwards ViewPager2 page events to the tab indicator
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            mBinding.indicatorTitleView.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            mBinding.indicatorTitleView.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Keeps the highlighted title correct when the user swipes rather than taps.
            mBinding.indicatorTitleView.onPageSelected(position)
        }
    }

    init {
        setBackgroundColor(Color.parseColor("#9c000000"))
        setContentView(R.layout.family_record_dialog)
    }

    private fun setupIndicator() {
        mBinding.apply {
            val commonNavigatorAdapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabTitles.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // In exact mode the underline keeps the fixed 12dp lineWidth whatever the
                        // title's width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = DensityUtils.dpToPx(4f).toFloat()
                        lineWidth = DensityUtils.dpToPx(12f).toFloat()
                        roundRadius = DensityUtils.dpToPx(2f).toFloat()
                        setColors(ColorUtils.getColor(R.color.c_FFE200))
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return SimplePagerTitleView(context).apply {
                        text = tabTitles[index]
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        setNormalColor(Color.parseColor("#A4A9B3"))
                        setSelectedColor(Color.parseColor("#181E25"))
                        // The click only moves the pager; the indicator then follows through
                        // pageChangeCallback.onPageSelected.
                        this.setDebouncedClick {
                            mBinding.viewPagerView.currentItem = index
                        }
                    }
                }
            }

            val commonNavigator = CommonNavigator(context).apply {
                // With adjustMode on, the titles share the navigator's width instead of scrolling.
                adjustMode = true
                adapter = commonNavigatorAdapter
            }
            mBinding.indicatorTitleView.navigator = commonNavigator
            // Paired with the unregister in onDestroy.
            viewPagerView.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the pager from calling into this dialog's binding after it is destroyed.
        mBinding.viewPagerView.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onShowing() {
        super.onShowing()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = FamilyRecordDialogBinding.bind(contentView)

        // Casting the context throws ClassCastException if the dialog was built with a Context
        // that is not a FragmentActivity.
        mBinding.viewPagerView.adapter = PagerAdapter2(context as FragmentActivity)
        val userInfo = AccountUtil.getUserInfo()
        // Falls back to an empty string when there is no user info or no union_id, and both rank
        // pages receive that value.
        var myUnionId = userInfo?.union_id ?: ""

        fragments.add(FamilyRankListFragment.newInstance(1, myUnionId))
        fragments.add(FamilyRankListFragment.newInstance(2, myUnionId))
        fragments.add(PelvoTroRecordFragment())
        setupIndicator()
        mBinding.viewPagerView.currentItem = 0
    }

    /**
     * An inner class, so it reads the dialog's fragments list directly. It hands back the stored
     * instance for each position rather than building a new fragment.
     */
    inner class PagerAdapter2(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun createFragment(pos: Int): Fragment {
            return fragments[pos]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

}
