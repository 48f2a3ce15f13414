/*
 * Shows a bottom sheet with two tabs, a pool page and a card page, each built as a fragment for
 * one family id and kept in sync with a MagicIndicator tab strip. show(familyId) stores the id and
 * opens the popup. onViewCreated builds the tab strip, and onShowing records this dialog as the
 * current instance and builds a fresh pager adapter with that id. Pager scroll and selection
 * events reach the strip through pageChangeListener, and tab clicks set the pager item, so the two
 * stay in step. A static weak reference lets other code close the open dialog through
 * dismissCurrent.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyStoreBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.family.fragment.FamilyStoreCardFragment
import com.lannevel.porostwo.business.family.fragment.FamilyStorePoolFragment
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import java.lang.ref.WeakReference

class FamilyStoreDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogFamilyStoreBinding
    /**
     * Tab order must match FamilyStorePagerAdapter, where index 0 is the pool fragment and index 1
     * the card fragment.
     */
    private val tabTitles = arrayOf("家族寻宝夜", "百金卡")

    /**
     * initPager reads this value when the popup shows, so show(familyId) assigns it before
     * opening.
     */
    private var familyId = ""

    // Forwards pager events to the tab indicator
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            mBinding.indicatorTitleView.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            mBinding.indicatorTitleView.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mBinding.indicatorTitleView.onPageSelected(position)
        }
    }

    companion object FamilyStoreDialogCompanion {
        // Dialog currently shown, so it can be dismissed from outside
        private var instance: WeakReference<FamilyStoreDialog>? = null

        /**
         * Does nothing when no dialog is recorded or the dialog has been garbage collected. The
         * weak reference keeps this static field from holding the dialog and its context alive.
         */
        fun dismissCurrent() {
            instance?.get()?.dismiss()
        }
    }


    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_family_store)
    }

    private fun initIndicator() {
        val commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            // The count comes from tabTitles while the pager adapter returns a fixed 2, so the two
            // must change together.
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the underline at the fixed lineWidth of 14dp under the
                    // tab, rather than spanning the title text.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = DensityUtils.dpToPx(4f).toFloat()
                    lineWidth = DensityUtils.dpToPx(14f).toFloat()
                    roundRadius = DensityUtils.dpToPx(2f).toFloat()
                    setColors(
                        Color.parseColor("#10D8C8")
                    )
                }
            }

            override fun getTitleView(
                context: Context,
                position: Int
            ): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    text = tabTitles[position]
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    normalColor = Color.parseColor("#333333")
                    selectedColor = Color.parseColor("#10D8C8")

                    // A click only sets the pager item. The pager then notifies
                    // pageChangeListener, which moves the indicator, so the strip is not updated
                    // directly here.
                    setDebouncedClick { mBinding.viewPagerView.currentItem = position }
                }
            }
        }
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the two titles evenly across the strip width instead of laying them
        // out in a scrolling row.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = commonNavigatorAdapter
        mBinding.indicatorTitleView.navigator = commonNavigator

        // Registered each time the view is created and removed in onDestroy.
        mBinding.viewPagerView.registerOnPageChangeCallback(pageChangeListener)
    }

    private fun initPager() {
        // Casts the context to FragmentActivity, so a dialog built with any other Context throws
        // ClassCastException here. This runs on every show, and the new adapter carrying the
        // current familyId replaces the fragments from any earlier show.
        mBinding.viewPagerView.adapter =
            FamilyStorePagerAdapter(context as FragmentActivity, familyId)
        // Every show opens on the pool tab, whichever tab was viewed last.
        mBinding.viewPagerView.currentItem = 0
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyStoreBinding.bind(contentView)
        initIndicator()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.viewPagerView.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onDismiss() {
        // Cleared before the parent dismissal so dismissCurrent no longer reaches this closing
        // dialog.
        instance = null
        super.onDismiss()
    }

    override fun onShowing() {
        super.onShowing()
        // Set on each show and replaces any earlier reference, so dismissCurrent targets the most
        // recently shown dialog.
        instance = WeakReference(this)
        initPager()
    }

    fun show(familyId: String) {
        this.familyId = familyId
        showPopupWindow()
    }


    private class FamilyStorePagerAdapter(activity: FragmentActivity, private val familyId: String) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 yields the pool fragment and any other position the card fragment, both
            // created with the family id given at construction.
            return if (position == 0) FamilyStorePoolFragment.newInstance(familyId) else
                FamilyStoreCardFragment.newInstance(familyId)
        }
    }
}
