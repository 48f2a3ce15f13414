/*
 * Hosts three PartyLiveItemFragment pages in a ViewPager2 under a tab indicator, and opens on the
 * third page. Pager scroll and selection events go to the indicator, and tab clicks set the
 * pager's current item, so each side follows the other. On create the views are built first, then
 * the view model is asked to load banquet data for the team and banquet ids taken from the intent
 * extras.
 */
package com.lannevel.porostwo.business.family.party

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityPelreMexLiveBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.family.party.fragment.PartyLiveItemFragment
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import app.extras.extraDelegateWithDefault
import pelremex.PelreMexViewModel
import view.pager.ItemChangeListener
import view.pager.PageAdapterBase

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Router(path = "/poros/family_party_live")
class PelreMexLiveActivity : BaseActivity<ActivityPelreMexLiveBinding>() {

    companion object

    private lateinit var pageAdapter: PartyPagerAdapter
    /**
     * Missing extras fall back to an empty string, which is passed unchanged to loadBanquetData.
     */
    val banquetId: String by extraDelegateWithDefault("banquetId", "")
    val familyTeamId: String by extraDelegateWithDefault("familyTeamId", "")
    /**
     * Created on first access, which happens in initData after the views are built.
     */
    private val viewModel: PelreMexViewModel by lazy {
        getActivityViewModel(PelreMexViewModel::class.java)
    }

    override fun getPageId(): String {
        return "family_party_record"
    }

    override fun needTransparent(): Boolean {
        return true;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData(){
        viewModel.loadBanquetData(familyTeamId,banquetId);
    }

    private fun initView() {
        // A top margin equal to the status bar height keeps the back button and header text below
        // the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.imgBack)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.viewBgText)
        pageAdapter = PartyPagerAdapter(this)
        // There are only three pages, so a limit of 3 keeps every page's fragment alive whichever
        // page is shown.
        mBinding.vpContent.offscreenPageLimit = 3
        mBinding.vpContent.adapter = pageAdapter

        initNavigator()

        mBinding.imgBack.setClickListener {
            finish()
        }

        // Forwarding all three callbacks lets the indicator track finger drags as well as finished
        // page changes.
        mBinding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mBinding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mBinding.tabLayout.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                mBinding.tabLayout.onPageScrollStateChanged(state)
            }
        })

        // Set after the callback is registered, so the indicator also gets onPageSelected(2) and
        // highlights the third tab.
        mBinding.vpContent.currentItem = 2

    }


    private fun initNavigator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true   //适应宽度
        commonNavigator.adapter = PartyTabAdapter()
        mBinding.tabLayout.navigator = commonNavigator
    }

    inner class PartyTabAdapter : PageAdapterBase() {
        /**
         * The title count sets the tab count and must match the three fragments in
         * PartyPagerAdapter, because a tab index is used directly as a pager position.
         */
        private val titles = listOf("送祝福","改口认亲","流水账")

        /**
         * No extra page info is supplied.
         */
        override fun getPageInfo(context: Context): Nothing? = null

        override fun getCount() = titles.size

        override fun createPage(context: Context, index: Int): ItemChangeListener {
            val title = PelreMexLIvePagerTitleView(context)
            title.text = titles[index]
            title.normalColor = Color.parseColor("#181E25")
            title.selectedColor = Color.parseColor("#6619FF")
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            // Setting the current item fires onPageSelected, which then moves the indicator to
            // this tab.
            title.setDebouncedClick{
                mBinding.vpContent.currentItem = index
            }
            title.gravity = Gravity.CENTER
            return title
        }
    }

    inner class PartyPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * createFragment returns these prebuilt instances, and each page gets its own argument
         * from "1" to "3".
         */
        private val fragments =
            arrayOf(
                PartyLiveItemFragment.newInstance("1"),
                PartyLiveItemFragment.newInstance("2"),
                PartyLiveItemFragment.newInstance("3")
            )
        /**
         * Each position maps to a fixed id from 0 to 2.
         */
        private val itemIds = arrayOf(0L, 1L, 2L)

        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
        override fun getItemId(position: Int) = itemIds[position]
    }
}
