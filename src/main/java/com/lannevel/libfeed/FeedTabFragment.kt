/*
 * Hosts a tabbed feed screen: a title strip on top and a ViewPager2 below, whose pages are
 * FeedFragment instances built by the companion functions. onViewCreated must run its steps in
 * order: it reads the UiConfig from the arguments, builds the tab list, wires the pager and title
 * strip, then sets the publish button listener. Which tabs appear depends on whether
 * UserInfoProvider2 reports a union id or a family id. Each resume re-checks those two flags and
 * rebuilds the tabs, title strip and pager only when the visible set no longer matches.
 */
package com.lannevel.libfeed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core.CommonApp
import app.reflect.ReflectFieldReader
import app.user.UserInfoProvider2
import com.lannevel.base.base.LiquidBaseFragment
import com.lannevel.base.ext.dpToPx
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.base.ext.setSafeClickListener
import com.lannevel.libfeed.databinding.FragmentFeedTabBinding
import com.lannevel.libfeed.indicator.FeedTabIndicator
import com.lannevel.libfeed.publish.PublishFeedActivity
import com.lannevel.libfeed.widget.FeedColorTransitionPagerTitleView
import com.lannevel.libfeed.widget.item.BaseFeedItemView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import java.io.Serializable

class FeedTabFragment : LiquidBaseFragment<FragmentFeedTabBinding>() {

    override fun getPageName(): String = "FeedTabFragment"

    /**
     * Appearance settings passed in by the caller. It is Serializable so newInstance can store it
     * in the arguments Bundle. Resource and color fields default to 0, and 0 colors are passed to
     * the title views as given.
     */
    class UiConfig : Serializable {
        var publishImageResId: Int = 0
        var topBgResId: Int = 0
        var tabTextSelectedBgResId: Int = 0
        var tabTextSelectedColor: Int = 0
        var tabTextNormalColor: Int = 0
        var showPublishButton: Boolean = true
    }

    /**
     * Set in onViewCreated before setupPager, so the navigator and applyUiConfig can read it.
     */
    private lateinit var uiConfig: UiConfig

    companion object {

        /**
         * Builds the page for tab id 4. If the user id is null, an empty string is passed instead.
         * The first lambda hides the publish button and the second turns on avatar and nickname
         * for each item.
         */
        private fun getUserFeed(): FeedFragment {
            return FeedFragment.createForUser(
                ReflectFieldReader.userId ?: "",
                { configureUserFeed(it) },
                { configureItemAvatar(it) }
            )
        }

        private fun getFeedType3(): FeedFragment {
            return FeedFragment.createDefault({ uiConfig ->
                configureType3(uiConfig)
            })
        }

        private fun getFeedType2(): FeedFragment {
            return FeedFragment.createDefault({ uiConfig ->
                configureType2(uiConfig)
            })
        }

        /**
         * Types 0 to 3 share the same settings (no status bar fitting, no publish button, no title
         * view, no top background) and differ only in listType. Type 0 leaves listType at the
         * FeedFragment default.
         */
        private fun configureType3(uiConfig: FeedFragment.UiConfig) {
            uiConfig.fitStatusBar = false
            uiConfig.showPublishButton = false
            uiConfig.showTitleView = false
            uiConfig.topBgResId = 0
            uiConfig.listType = 3
        }

        private fun configureType2(uiConfig: FeedFragment.UiConfig) {
            uiConfig.fitStatusBar = false
            uiConfig.showPublishButton = false
            uiConfig.showTitleView = false
            uiConfig.topBgResId = 0
            uiConfig.listType = 2
        }

        private fun getFeedType1(): FeedFragment {
            return FeedFragment.createDefault({ uiConfig ->
                configureType1(uiConfig)
            })
        }

        private fun configureUserFeed(uiConfig: FeedFragment.UiConfig) {
            uiConfig.showPublishButton = false
        }

        private fun configureItemAvatar(config: BaseFeedItemView.ItemUiConfig) {
            config.showAvatar = true
            config.showNickname = true
        }

        private fun getFeedType0(): FeedFragment {
            return FeedFragment.createDefault({ uiConfig ->
                configureType0(uiConfig)
            })
        }

        private fun configureType1(uiConfig: FeedFragment.UiConfig) {
            uiConfig.fitStatusBar = false
            uiConfig.showPublishButton = false
            uiConfig.showTitleView = false
            uiConfig.topBgResId = 0
            uiConfig.listType = 1
        }

        private fun configureType0(uiConfig: FeedFragment.UiConfig) {
            uiConfig.fitStatusBar = false
            uiConfig.showPublishButton = false
            uiConfig.showTitleView = false
            uiConfig.topBgResId = 0
        }

        /**
         * The block, if given, edits a fresh UiConfig before it is serialized under "uiConfig".
         * onViewCreated casts that argument with no fallback, so this fragment must be created
         * through this method.
         */
        fun newInstance(block: ((FeedTabFragment.UiConfig) -> Unit)?): FeedTabFragment {
            val bundle = Bundle()
            val uiConfig = FeedTabFragment.UiConfig()
            block?.invoke(uiConfig)
            bundle.putSerializable("uiConfig", uiConfig)
            val fragment = FeedTabFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Ordered list of visible tabs. The position in this list is the pager position, while
     * TabItem.id chooses the page content and serves as the adapter's stable item id.
     */
    private val tabs: MutableList<TabItem> = ArrayList()
    /**
     * These five instances are reused on every rebuild. TabItem has no equals override, so
     * tabs.contains in refreshTabs matches these exact objects.
     */
    private val firstTab = TabItem(0, CommonApp.appContext.getString(R.string.feed_tab_first))
    private val secondTab = TabItem(1, CommonApp.appContext.getString(R.string.feed_tab_second))
    private val thirdTab = TabItem(2, CommonApp.appContext.getString(R.string.feed_tab_third))
    private val fourthTab = TabItem(3, CommonApp.appContext.getString(R.string.feed_tab_fourth))
    private val fifthTab = TabItem(4, CommonApp.appContext.getString(R.string.feed_tab_fifth))

    private fun initListener() {
        binding.btPublish.setClickListenerGuarded {
            PublishFeedActivity.navigate()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initTexts() {

    }

    /**
     * A 0 resource id keeps the image already set on the button.
     */
    private fun applyUiConfig(uiConfig: UiConfig) {
        if (uiConfig.publishImageResId != 0) {
            binding.btPublish.setImageResource(uiConfig.publishImageResId)
        }
    }

    /**
     * Order is always first, optional second, optional third, fourth, fifth. For example, with a
     * union id but no family id the ids are 0, 1, 3, 4, so position 2 shows the fourth tab (id 3).
     */
    private fun initTabs() {
        tabs.clear()
        tabs.add(firstTab)
        val userInfo = UserInfoProvider2
        if (userInfo.hasUnionId()) {
            tabs.add(secondTab)
        }
        if (userInfo.hasFamilyId()) {
            tabs.add(thirdTab)
        }

        tabs.add(fourthTab)

        tabs.add(fifthTab)
    }

    private fun setupPager() {
        // Runs before the adapters are attached, so the publish image is set whatever the tab
        // count.
        applyUiConfig(uiConfig)
        val mitTitle = binding.mitTitle
        val commonNavigator = CommonNavigator(this.context)
        commonNavigator.adapter = NavigatorAdapter()
        mitTitle.setNavigator(commonNavigator)

        // Keeps the title indicator in sync with the pager.
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                binding.mitTitle.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.mitTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.mitTitle.onPageSelected(position)
            }
        })
        // The adapter is attached after the callback is registered.
        binding.vpContent.adapter = PagerAdapter2(this)
    }

    inner class NavigatorAdapter : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return tabs.size
        }

        /**
         * The int-based offsets are rounded to whole pixels before conversion to float. The y
         * offset of -2dp lifts the indicator slightly.
         */
        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = FeedTabIndicator(requireContext(), null)
            indicator.lineHeight = 21f.dpToPx()
            indicator.lineWidth = 44f.dpToPx()
            indicator.xOffset = 6.dpToPxInt().toFloat()
            indicator.yOffset = -2.dpToPxInt().toFloat()
            return indicator
        }

        /**
         * Called per position. The click handler captures this position, so selecting the title
         * moves the pager to the same index in tabs.
         */
        override fun getTitleView(context: Context, position: Int): IPagerTitleView {
            val simplePagerTitleView = FeedColorTransitionPagerTitleView(context)
            simplePagerTitleView.selectedBgResId = uiConfig.tabTextSelectedBgResId
            simplePagerTitleView.text = tabs.get(position).title
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            simplePagerTitleView.setNormalColor(uiConfig.tabTextNormalColor)
            simplePagerTitleView.setSelectedColor(uiConfig.tabTextSelectedColor)
            simplePagerTitleView.setGravity(Gravity.CENTER)
            simplePagerTitleView.setPadding(
                14.dpToPxInt(),
                0,
                14.dpToPxInt(),
                0
            )
            simplePagerTitleView.setIncludeFontPadding(false)
            simplePagerTitleView.setSingleLine()
            simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.END)
            simplePagerTitleView.setSafeClickListener {
                binding.vpContent.currentItem = position
            }
            return simplePagerTitleView
        }
    }

    inner class PagerAdapter2(view: Fragment) : FragmentStateAdapter(view) {
        /**
         * Content is chosen by tab id, not position. Removing the second tab shifts positions but
         * id 3 still yields the type 3 feed. Unknown ids fall back to type 0.
         */
        override fun createFragment(position: Int): Fragment {
            val tabItem = tabs[position]
            when (tabItem.id) {
                0L -> {
                    return FeedTabFragment.getFeedType0()
                }

                1L -> {
                    return FeedTabFragment.getFeedType1()
                }

                2L -> {
                    return FeedTabFragment.getFeedType2()
                }

                3L -> {
                    return FeedTabFragment.getFeedType3()
                }

                4L -> {
                    return FeedTabFragment.getUserFeed()
                }

                else -> {
                    return FeedTabFragment.getFeedType0()
                }
            }
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * Returning the tab id lets FragmentStateAdapter keep fragments of tabs that survive a
         * rebuild and drop those whose id disappears.
         */
        override fun getItemId(position: Int): Long {
            return tabs.get(position).id
        }

        // Item ids are tab ids, not positions, so membership must be checked against the tabs.
        override fun containsItem(itemId: Long): Boolean {
            return tabs.any { it.id == itemId }
        }
    }

    // Rebuilds the tabs only when the union or family tab visibility no longer matches.
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshTabs() {
        val userInfo = UserInfoProvider2
        var needChange = false
        // The four conditions together cover a union or family flag that has turned on while its
        // tab is missing, or turned off while its tab is still shown. For example, a user who
        // gains a family id has hasFamilyId() true while thirdTab is absent, so needChange becomes
        // true.
        if ((userInfo.hasUnionId() && !tabs.contains(secondTab))
            || (userInfo.hasFamilyId() && !tabs.contains(thirdTab))
            || (!userInfo.hasUnionId() && tabs.contains(secondTab))
            || (!userInfo.hasFamilyId() && tabs.contains(thirdTab))
        ) {
            needChange = true
        }
        if (!needChange) {
            return
        }
        // The tabs are rebuilt first, so both adapters read the new list and count when notified.
        initTabs()
        binding.mitTitle.navigator.notifyDataSetChanged()
        binding.vpContent.adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume after onViewCreated the tabs already match the flags, so refreshTabs
        // returns early.
        refreshTabs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must happen before setupPager, which reads uiConfig through applyUiConfig and the
        // navigator adapter.
        uiConfig = arguments?.getSerializable("uiConfig") as UiConfig
        initTabs()
        setupPager()
        initListener()
        initTexts()
    }


    /**
     * A plain class, so equality is by reference. The id must be unique within tabs because it is
     * used as the pager's item id.
     */
    private class TabItem(id: Long, title: String) {
        val id: Long
        val title: String

        init {
            this.id = id
            this.title = title
        }

    }


}
