/*
 * A share-target screen that shows one page in a ViewPager2, with a MagicIndicator tab strip above
 * it. Intent extras choose the page: isFreeLive picks the union share fragment, otherwise a P2P
 * fragment is shown. ShareFragmentAdapter and ShareTabAdapter read the same flags, so the page and
 * its tab title match by index. Swiping is off, so tab clicks drive the pager, and page-change
 * callbacks feed the tab strip.
 */
package com.lannevel.porostwo.business.platformactivity.share

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityPlatformActivityShareUserListBinding
import com.lannevel.poros.databinding.FragmentShareToP2pBinding
import com.lannevel.poros.widgets.ScaleTransitionPagerTitleView
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.fromDpToDimen
import com.lannevel.porostwo.widgets.fromDpToDimenPx
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.extras.extraDelegateWithDefault
import view.pager.ItemChangeListener
import view.pager.PageAdapterBase
import view.pager.PageChangeListener

/**
 * 平台活动分享用户列表
 */
@Router(path = "/poros/platform_activity_room_share_user_list")
class PlatformActivityNorreLorUserListActivity : BaseActivity<ActivityPlatformActivityShareUserListBinding>() {
    /**
     * Each extra falls back to an empty string or false when it is missing from the intent. These
     * values are passed straight into the fragment factories.
     */
    var familyId: String by extraDelegateWithDefault("familyId", "")
    var teamRoomId: String by extraDelegateWithDefault("teamRoomId", "")
    var roomStatus: String by extraDelegateWithDefault("roomStatus", "")
    var from: String by extraDelegateWithDefault("from", "")
    var roomType: String by extraDelegateWithDefault("roomType", "")
    var isFreeLive: Boolean by extraDelegateWithDefault("isFreeLive", false)
    var justShareToFriend: Boolean by extraDelegateWithDefault("justShareToFriend", false)
    private var pagerAdapter: ShareFragmentAdapter? = null

    fun initView() {
        val binding = mBinding
        // Only these two modes change the title and hide the tab strip; otherwise the layout's own
        // header and tabs stay as they are.
        if (isFreeLive) {
            binding.header.setTitile("联盟分享")
            binding.tabLayout.isVisible = false
        } else if (justShareToFriend) {
            binding.header.setTitile("私聊分享")
            binding.tabLayout.isVisible = false
        }

        pagerAdapter = ShareFragmentAdapter(this)
        binding.vpContent.adapter = pagerAdapter
        binding.vpContent.currentItem = 0
        // Adjust mode spreads the tabs to fill the strip width. Titles come from ShareTabAdapter.
        binding.tabLayout.navigator = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = ShareTabAdapter()
        }
        // With swiping disabled, pages change only through the click handler set in createPage or
        // from code.
        binding.vpContent.isUserInputEnabled = false
        // The tab strip does not watch the pager itself, so every scroll state, offset and
        // selection is forwarded to keep it in step.
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                binding.tabLayout.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.tabLayout.onPageSelected(position)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    companion object;

    /**
     * An inner class so its fields can read the activity's extras; they are evaluated when
     * initView constructs the adapter.
     */
    inner class ShareFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        /**
         * Fragments are built eagerly, and every branch yields exactly one: a union fragment for
         * isFreeLive, otherwise a P2P fragment.
         */
        private val fragments: Array<BaseFragment<FragmentShareToP2pBinding>> = if (justShareToFriend) arrayOf(
            ShareToP2PFragment.newInstance(familyId, teamRoomId, roomStatus, from, roomType, justShareToFriend = justShareToFriend),
        ) else if (isFreeLive) {
            arrayOf(ShareToUnionFragment.newInstance(familyId, teamRoomId, roomStatus, from, roomType, isFreeLive))
        } else {
            arrayOf(
                ShareToP2PFragment.newInstance(
                    familyId,
                    teamRoomId,
                    roomStatus,
                    from,
                    roomType,
                    justShareToFriend = justShareToFriend
                ),
            )
        }

        /**
         * Ids pair with fragments by index: 0 for P2P, 1 for union. For example, in isFreeLive
         * mode getItemId(0) returns 1 and containsItem(1) is true.
         */
        private val itemIds: Array<Long> = if (justShareToFriend) arrayOf(0) else if (isFreeLive) {
            arrayOf(1)
        } else {
            arrayOf(0)
        }

        override fun getItemId(position: Int): Long {
            return itemIds[position]
        }

        /**
         * FragmentStateAdapter uses this check together with getItemId to decide whether a kept
         * fragment still belongs to the adapter, so the two must agree.
         */
        override fun containsItem(itemId: Long): Boolean {
            return itemIds.contains(itemId)
        }

        /**
         * Returns the pre-built instance, so a repeat call for the same position hands back the
         * same object.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * The count comes from itemIds, so fragments and itemIds must stay the same length.
         */
        override fun getItemCount(): Int {
            return itemIds.size
        }
    }

    inner class ShareTabAdapter : PageAdapterBase() {
        /**
         * Uses the same flag order as the pager arrays, giving one title per page.
         */
        private val titles = if (justShareToFriend) listOf(getString(R.string.str_private_chat))
        else if (isFreeLive) listOf(getString(R.string.str_stay_alliance))
        else listOf(getString(R.string.str_private_chat))

        override fun getPageInfo(context: Context): PageChangeListener? {
            // The underline indicator is created only when there are two or more titles. With a
            // single title this returns null and no line is drawn.
            return if (titles.size > 1) {
                LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = 4f.fromDpToDimenPx()
                    lineWidth = 24f.fromDpToDimenPx()
                    roundRadius = 2f.fromDpToDimenPx()
                    yOffset = 2.fromDpToDimen()
                    setColors(Color.parseColor("#00C2B2"))
                }
            } else {
                null
            }
        }

        override fun createPage(
            context: Context,
            i: Int
        ): ItemChangeListener {
            return ScaleTransitionPagerTitleView(context).apply {
                text = titles[i]
                // With minScale at 1f the title does not shrink when unselected, so only its
                // colour marks the selected tab.
                minScale = 1f
                typeface = Typeface.DEFAULT_BOLD
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                normalColor = Color.parseColor("#333333")
                selectedColor = Color.parseColor("#00C2B2")
                gravity = Gravity.CENTER
                // Setting currentItem here is the only way the user moves between pages, since
                // swiping is off.
                setDebouncedClick {
                    mBinding.vpContent.currentItem = i
                }
            }
        }

        override fun getCount(): Int = titles.size

        /**
         * Width fraction for each tab: index 1 would get 0.9 of a slot and every other index a
         * full slot. With one title, only index 0 is used.
         */
        override fun getPageWidth(context: Context, i: Int): Float {
            return when (i) {
                0 -> 1f
                1 -> 0.9f
                else -> 1f
            }
        }
    }


    override fun getPageId(): String = "family_can_invite_user_list"

}
