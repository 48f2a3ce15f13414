/*
 * Shows a user's gift wall: a header with name and avatar, a star row, and two tabs over a
 * two-page ViewPager2 filled by GiftWallPagerAdapter. Gift-set data comes from the view model's
 * suitLiveData, and each emission rebinds the header and stars and restyles the tab labels. Tab
 * clicks only move the pager; the page-change callback then calls updateTabs, so data updates and
 * navigation both end in the same styling method. Page exposure is reported once in onCreate, and
 * each tab's exposure at most once per activity.
 */
package com.lannevel.porostwo.business.giftwall

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.extras.extraDelegateWithDefault
import analytics.EventReporter
import com.blankj.utilcode.util.SpanUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.GiftWallActivityBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.business.giftwall.adapter.GiftWallPagerAdapter
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.NewCommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import gift.wall.viewmodel.GiftWallViewModel

@Router(path = "/poros/gift_wall_activity")
class GiftWallActivity : BaseActivity<GiftWallActivityBinding>() {
    private var adapter: GiftWallPagerAdapter? = null
    /**
     * Read from the launching intent, with an empty string as the default. It is passed to the
     * adapter and sent with every event.
     */
    private val userId by extraDelegateWithDefault("user_id", "")
    /**
     * Defaults to "head_click" when the caller gives no source. Only the page exposure event sends
     * it.
     */
    private val source by extraDelegateWithDefault("source", "head_click")

    /**
     * Resolved lazily, so the first access is the observe call in onCreate.
     */
    private val viewModel by lazyNone {
        getActivityViewModel(GiftWallViewModel::class.java)
    }

    /**
     * Holds the latest emission. Until one arrives, updateTabs only toggles selection, and the
     * help dialog gets a null tip.
     */
    private var giftSetBean: GiftWallGiftSetBean? = null
    // Each tab's exposure is reported only the first time it is shown
    private var setTabExposurePending = true
    private var allTabExposurePending = true

    override fun getPageId(): String {
        return "GiftWallActivity"
    }

    override fun needTransparent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered before the pager and its callback exist. It reads
        // viewPager.currentItem, which is 0 before any tab is chosen.
        observeGiftSetBean()
        initView()
        reportPageExposure()
    }

    private fun observeGiftSetBean() {
        viewModel.suitLiveData.observe(this, Observer {
            giftSetBean = it
            bindHeader()
            // Each new gift set re-renders the tabs in the state of the page that is showing.
            updateTabs(mBinding.viewPager.currentItem)
            mBinding.giftWallStartView.showStars(it.giftSuitNum ?: 0, it.lightGiftSuitNum ?: 0)
        })
    }

    /**
     * Index 0 means the set tab, and any other value means the all tab. Selection flags are set
     * before the null check, so the tabs highlight even with no data. The active tab gets a yellow
     * label and a span of the description plus the total. The inactive tab gets purple and the
     * two-argument all_light_desc text.
     */
    private fun updateTabs(index: Int) {
        mBinding.setTab.isSelected = index == 0
        mBinding.allTab.isSelected = index == 1
        val bean = giftSetBean ?: return
        if (index == 0) {
            // The flag is cleared before reporting, so later visits to this tab skip the event.
            if (setTabExposurePending) {
                setTabExposurePending = false
                reportTabExposure(0)
            }
            mBinding.setTv.setTextColor(Color.parseColor("#FFFFF37C"))
            mBinding.setLightTv.setTextColor(Color.parseColor("#FFFFF37C"))
            val str = resources.getString(R.string.set_light_desc, (bean.lightGiftSuitNum ?: 0).toString())
            // SpanUtils applies setForegroundColor to the segment appended last, so only the total
            // is white. For example, lightGiftSuitNum=3 and giftSuitNum=10 give set_light_desc
            // formatted with "3", followed by a white "10".
            mBinding.setLightTv.text = SpanUtils.with(null).append(str).append((bean.giftSuitNum ?:0).toString()).setForegroundColor(Color.parseColor("#ffffff")).create()

            mBinding.allTv.setTextColor(Color.parseColor("#FF935EE3"))
            mBinding.allLightTv.text = resources.getString(R.string.all_light_desc, (bean.lightGiftNum?: 0).toString(), (bean.giftNum ?: 0).toString())
            mBinding.allLightTv.setTextColor(Color.parseColor("#FF935EE3"))
        } else {
            if (allTabExposurePending) {
                allTabExposurePending = false
                reportTabExposure(1)
            }
            mBinding.allTv.setTextColor(Color.parseColor("#FFFFF37C"))
            // On the all tab the same span shape is built from lightGiftNum and giftNum instead of
            // the set counts.
            val str = resources.getString(R.string.set_light_desc, (bean.lightGiftNum ?: 0).toString())
            mBinding.allLightTv.setTextColor(Color.parseColor("#FFFFF37C"))
            mBinding.allLightTv.text = SpanUtils.with(null).append(str).append((bean.giftNum?:0).toString()).setForegroundColor(Color.parseColor("#ffffff")).create()

            mBinding.setTv.setTextColor(Color.parseColor("#FF935EE3"))
            mBinding.setLightTv.text = resources.getString(R.string.all_light_desc, (bean.lightGiftSuitNum ?: 0).toString(), (bean.giftSuitNum ?: 0).toString())
            mBinding.setLightTv.setTextColor(Color.parseColor("#FF935EE3"))
        }
    }

    private fun bindHeader() {
        giftSetBean?.let {
            // A null userName shows as an empty name.
            mBinding.nameTv.text = it.userName ?: ""
            mBinding.avatarIv.loadCroppedWithPlaceholder(
                it.avatar,
                DensityUtils.dpToPx(1f),
                Color.parseColor("#FFFFFFFF")
            )
        }
    }

    private fun reportPageExposure() {
        EventReporter.reportEvent(
            "all_gift_wall_page_exposure",
            mapOf(
                "target_user_id" to userId,
                "source" to source
            )
        )
    }

    private fun reportTabExposure(tabIndex: Int) {
        EventReporter.reportEvent(
            "all_gift_wall_tab_exposure",
            mapOf(
                "target_user_id" to userId,
                "tab_page" to if (tabIndex == 0) "set_gift" else "all_gift"
            )
        )
    }

    private fun initView() {
        // Swiping is disabled, so pages change only through the tab clicks below.
        mBinding.viewPager.isUserInputEnabled = false
        // With two pages, this keeps both pages' fragments alive when switching tabs.
        mBinding.viewPager.offscreenPageLimit = 2
        adapter = GiftWallPagerAdapter(this, userId)
        mBinding.viewPager.adapter = adapter

        mBinding.allTab.setClickListener {
            mBinding.viewPager.currentItem = 1
        }
        mBinding.setTab.setClickListener {
            mBinding.viewPager.currentItem = 0
        }

        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabs(position)
            }
        })

        // The dialog text comes from giftSetBean.tip, which is null before the first emission.
        mBinding.helpIv.setClickListener {
            NewCommonDialog.Builder(this).apply {
                setTitle(context?.resources?.getString(R.string.gift_wall_text) ?: "")
                setMessageText(giftSetBean?.tip)
                setMessageColor(0x13)
                setConfirmTextRes(resources.getColor(R.color.white_color))
                setMessageSize(resources.getColor(R.color.white_color))
                setTitleColor(Color.parseColor("#19ffffff"))
                setConfirmSize(14)
                setShowCloseIcon(false)
                setOutSideDismiss2(true)
                setConfirmText(context?.resources?.getString(R.string.global_roger_that) ?: "")
                setMessageGravity(R.drawable.icon_left)
                setBackground(R.drawable.friend_point_dialog_bg)
            }.create().showPopupWindow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the adapter reference after the base class has torn down.
        adapter = null
    }
}
