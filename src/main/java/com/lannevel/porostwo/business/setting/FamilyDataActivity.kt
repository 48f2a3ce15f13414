/*
 * Shows a family data screen with four tabs, each backed by its own fragment in a ViewPager2,
 * under a title strip kept in step with the pager by forwarding its page callbacks. onCreate
 * builds the views through initView, wires the back and manage buttons, and asks
 * FamilyManageViewModel to load members; finish asks it to refresh them before closing. The tabs
 * list drives both adapters: its size gives the page and title counts, and each tabId picks the
 * fragment and the stable item id. The manage popup opens one of two other screens, depending on
 * the index it reports.
 */
package com.lannevel.porostwo.business.setting

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityFamilyDataBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.dialog.FamilyManageDialog
import com.lannevel.porostwo.business.setting.family_manage.FamilyCpDataFragment
import com.lannevel.porostwo.business.setting.family_manage.FamilyDataFragment
import com.lannevel.porostwo.business.setting.family_manage.FamilyLeaderDataFragment
import com.lannevel.porostwo.business.setting.family_manage.FamilyReceptionDataFragment
import com.lannevel.porostwo.business.setting.viewmodel.FamilyManageViewModel
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.dp
import com.lannevel.base.ext.dpToPx
import com.lannevel.porostwo.widgets.setClickListener
import view.pager.ItemChangeListener
import view.pager.PageAdapterBase
import view.pager.PageChangeListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import app.media.utils.AppUtils as FamilyViewModels

@Router(path = "/poros/family_data")
class FamilyDataActivity : BaseActivity<ActivityFamilyDataBinding>() {
    /**
     * Built on first access, which comes in onCreate after super.onCreate and initView have run.
     */
    private val viewModel by FamilyViewModels.lazyNone {
        getActivityViewModel(FamilyManageViewModel::class.java)
    }

    /**
     * List order is display order. Each tabId must be unique and match a case in createFragment,
     * or that page falls back to FamilyDataFragment.
     */
    private val tabs = listOf(
        TabItem(0, "家族数据"),
        TabItem(1, "小组长数据"),
        TabItem(2, "CP数据"),
        TabItem(3, "接待数据"),
    )
    private fun initView() = with(mBinding) {
        mitTitle.setNavigator(CommonNavigator(this@FamilyDataActivity).apply {
            adapter = TitleAdapter()
        })

        // Every pager event is passed to the title strip so its highlight and underline follow
        // swipes. Without this, only the pager would move.
        vpContent.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                mitTitle.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                mitTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mitTitle.onPageSelected(position)
            }
        })

        // The adapter is set after the callback is registered, so the callback also sees the
        // pager's first page selection.
        vpContent.setAdapter(TabFragmentAdapter(this@FamilyDataActivity))
    }

    /**
     * Members are refreshed each time finish runs, including through the back button below, so the
     * screen leaves updated data behind.
     */
    override fun finish() {
        viewModel.refreshFamilyMembers()
        super.finish()
    }

    override fun getPageId() = "manage_family_member"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        mBinding.ivLeft.setClickListener {
            finish()
        }
        mBinding.tvRight.setClickListener {
            manageDialog.showPopupWindow(mBinding.tvRight)
        }
        viewModel.loadFamilyMembers()
    }

    /**
     * Created lazily on the first tap of the right button. A reported index of 0 opens the access
     * request list with "mine_family", 1 opens member management, and any other value does
     * nothing.
     */
    private val manageDialog: FamilyManageDialog by lazy {
        FamilyManageDialog(this) {
            if (it == 0) {
                AppRouter.routeToFamilyAccessReqList("mine_family")
            }
            if (it == 1) {
                AppRouter.routeToManageFamilyMember()
            }
        }
    }

    inner class TitleAdapter : PageAdapterBase() {
        override fun getCount() = tabs.size

        /**
         * Title i shows tabs[i]. Tapping it sets the pager to page i, and onPageSelected then
         * moves the highlight there.
         */
        override fun createPage(context: Context, i: Int): ItemChangeListener {
            val titleView = ColorTransitionPagerTitleView(context)
            titleView.apply {
                text = tabs[i].tabTitle
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                normalColor = Color.parseColor("#8B8688")
                selectedColor = Color.parseColor("#180E12")
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER_VERTICAL
                setPadding(10.dp, 0, 10.dp, 0)
                includeFontPadding = false
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                setDebouncedClick {
                    mBinding.vpContent.currentItem = i
                }
            }
            return titleView
        }

        /**
         * MODE_EXACTLY draws a fixed 24dp underline, rounded at half its 4dp height, whatever the
         * title width.
         */
        override fun getPageInfo(context: Context): PageChangeListener {
            return LinePagerIndicator(context).apply {
                setColors(Color.parseColor("#0DDBDE"))
                lineWidth = 24f.dpToPx
                lineHeight = 4f.dpToPx
                roundRadius = 2f.dpToPx
                mode = LinePagerIndicator.MODE_EXACTLY
            }
        }
    }

    /**
     * getItemId returns tabId, so fragments are keyed by id. The default containsItem accepts ids
     * 0 to itemCount minus 1, which holds here because ids 0 to 3 equal their positions, for
     * example tab 2 at position 2.
     */
    inner class TabFragmentAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return when (tabs[position].tabId) {
                0L -> FamilyDataFragment()
                1L -> FamilyLeaderDataFragment()
                2L -> FamilyCpDataFragment()
                3L -> FamilyReceptionDataFragment()
                else -> FamilyDataFragment()
            }
        }

        override fun getItemCount(): Int = tabs.size

        override fun getItemId(position: Int): Long {
            return tabs[position].tabId
        }
    }

    /**
     * Holds a tab's fragment key and its title text.
     */
    private class TabItem(val tabId: Long, val tabTitle: String)

    companion object
}
