/*
 * Routed screen that shows blind-box records in three tabs, one PelnoVelRecordFragment per record
 * type 0, 1 and 2, inside a view pager. A tab indicator sits above the pager. onCreate calls
 * initView, which builds the three fragments, installs a pager adapter over them and then calls
 * setupIndicator. The fragment list and the title list are both read by position, so tab N's title
 * always belongs to the fragment of type N. Tapping a title moves the pager to that index.
 * MagicIndicatorBinder connects the indicator to the same pager.
 */
package com.lannevel.porostwo.business.pelnovel

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityPelnoVelRecordBinding
import com.lannevel.poros.utils.DimensionUtils
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.utils.setDebouncedClick
import indicator.MagicIndicatorBinder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import view.pager.ItemChangeListener
import view.pager.PageAdapterBase
import view.pager.PageChangeListener

@Router(path = "/poros/blind_box_record")
class PelnoVelRecordActivity : BaseActivity<ActivityPelnoVelRecordBinding>() {
    /**
     * Fixed page identifier returned to the base activity.
     */
    override fun getPageId(): String {
        return "p_blind_box_record"
    }

    /**
     * Record types passed to each fragment through newInstance; the fragment sends its type with
     * every record request.
     */
    private var beginnerType = 0
    private var intermediateType = 1
    private var advancedType = 2

    /**
     * Titles must stay in the same order as the fragments added in initView, because both lists
     * are read by tab position.
     */
    private val tabTitles = arrayListOf("初级盲盒", "中级盲盒", "高级盲盒")
    /**
     * Filled once in initView; the pager adapter returns these same instances instead of creating
     * new ones.
     */
    private val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Adjust mode is on, and the number of tabs comes from tabTitles, so adding a title without
     * adding a fragment would give a tab with no page.
     */
    private fun setupIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : PageAdapterBase() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            // The indicator is a white 28dp-tall line whose corner radius is far larger than its
            // height, so its ends are drawn fully rounded.
            override fun getPageInfo(context: Context): PageChangeListener {
                return LinePagerIndicator(context).apply {
                    lineHeight = DimensionUtils.dpToPx(28f).toFloat()
                    roundRadius = DimensionUtils.dpToPx(90f).toFloat()
                    setColors(Color.parseColor("#ffffff"))
                }
            }

            // Wraps a clip title view in a badge view; the tab index captured here is the pager
            // page selected on click.
            override fun createPage(context: Context, index: Int): ItemChangeListener {
                val badgePagerTitleView = BadgePagerTitleView(context)

                val simplePagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.setTextColor(Color.parseColor("#A4A9B3"))
                // Sets a grey base text colour and a separate clip colour for the title.
                simplePagerTitleView.setClipColor(Color.parseColor("#10D8C8"))
                simplePagerTitleView.textSize = DimensionUtils.dpToPx(12f)
                // Debounced so quick repeated taps do not keep resetting the pager item.
                simplePagerTitleView.setDebouncedClick {
                    mBinding.vpPelnoVelRecord.currentItem = index
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView

                return badgePagerTitleView
            }
        }

        mBinding.magicIndicatorPelnoVelRecord.navigator = commonNavigator
        // Runs after the navigator is attached, so the binder works with the finished indicator.
        MagicIndicatorBinder.bind(mBinding.magicIndicatorPelnoVelRecord, mBinding.vpPelnoVelRecord)
    }

    /**
     * Fragments are added in type order 0, 1, 2 to match tabTitles.
     */
    private fun initView() {

        val beginnerFragment =
            PelnoVelRecordFragment.newInstance(beginnerType)
        fragments.add(beginnerFragment)

        val intermediateFragment =
            PelnoVelRecordFragment.newInstance(intermediateType)
        fragments.add(intermediateFragment)

        val advancedFragment =
            PelnoVelRecordFragment.newInstance(advancedType)
        fragments.add(advancedFragment)

        // getItem returns the instances prebuilt in fragments, and the count always equals the
        // list size of three.
        mBinding.vpPelnoVelRecord.adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
            }
        // Called last, after the pager already has its adapter.
        setupIndicator()
    }
}
