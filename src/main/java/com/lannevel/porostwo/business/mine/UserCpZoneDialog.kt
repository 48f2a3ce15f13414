/*
 * Shows a dialog anchored to the bottom of the screen with a four-page CP zone for targetId,
 * paging through zone, task, privilege and rank fragments under an icon-only tab bar. When the
 * view is created, it starts the view-model loads, binds the layout and wires the buttons. It also
 * adds LiveData observers that fill the achievement panel and the CP header, then builds the pager
 * and the tabs. Tabs and pages drive each other through a pair of listeners. The order of tabIcons
 * must match the fragment order in createFragments, because a tab's position serves as both page
 * index and icon index.
 */
package com.lannevel.porostwo.business.mine

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.UserCpZoneDialogBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CPZoneInfoBean
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.mine.cpzone.UserCpZoneFragment
import com.lannevel.porostwo.business.mine.cpzone.UserCpZoneRankFragment
import com.lannevel.porostwo.business.mine.cpzone.UserCpZoneTaskFragment
import com.lannevel.porostwo.business.mine.fragment.CPZonePrivilegeFragment
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.showAvatarFrameById as loadPag
import com.lannevel.porostwo.utils.showDynamicAvatar as loadAvatarFramePag
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils.getAppViewModel as appViewModel
import com.lannevel.base.ext.lazyNone as lazyInit

class UserCpZoneDialog(context: Context, private val targetId: String, private val defaultTabIndex: Int = 0) :
    BaseDialog(context) {

    /**
     * Resolved on first access through the hosting activity, so context must be a BaseActivity or
     * the cast throws.
     */
    private val viewModel by lazyInit {
        (context as BaseActivity<*>).getActivityViewModel(
            CpZoneViewModel::class.java
        )
    }
    /**
     * Only assigned in onViewCreated, so nothing may touch it before that call.
     */
    lateinit var binding: UserCpZoneDialogBinding

    // Tab icons: first is the unselected one, second the selected one
    private val tabIcons = arrayOf(
        Pair(R.mipmap.icon_cp_zone_tab_cp_nor, R.mipmap.icon_cp_zone_tab_cp_sel),
        Pair(R.mipmap.icon_cp_zone_tab_task_nor, R.mipmap.icon_cp_zone_tab_task_sel),
        Pair(R.mipmap.icon_cp_zone_tab_tequan_nor, R.mipmap.icon_cp_zone_tab_tequan_sel),
        Pair(R.mipmap.icon_cp_zone_tab_rank_nor, R.mipmap.icon_cp_zone_tab_rank_sel)
    )

    init {
        setContentView(R.layout.user_cp_zone_dialog)
        popupGravity = Gravity.BOTTOM
    }

    private lateinit var adapter: CpZonePagerAdapter

    /**
     * The order here fixes page indices 0 to 3, which line up with the tabIcons entries.
     */
    private fun createFragments(): List<Fragment> {
        return listOf(
            UserCpZoneFragment.newInstance(targetId),
            UserCpZoneTaskFragment.newInstance(targetId) ,
            CPZonePrivilegeFragment().apply {
                val args = bundleOf(
                    "target_id" to targetId
                )
                arguments = args

            },
            UserCpZoneRankFragment.newInstance(targetId)
        )
    }

    private fun setTabIcon(tab: TabLayout.Tab, isSelected: Boolean) {
        val iconView = tab.customView?.findViewById<ImageView>(R.id.icon)
        val position = tab.position
        // Each icon change also forces the tab bar visible, undoing an earlier GONE from
        // tabVisibleEvent.
        binding.tabLayout.visibility = View.VISIBLE

        // Guards against tabs beyond the four icon pairs, which would otherwise index out of
        // bounds.
        if (position < tabIcons.size) {
            val iconRes =
                if (isSelected) tabIcons[position].second else tabIcons[position].first
            iconView?.setImageResource(iconRes)
        }
    }

    private fun setupViewPager() {
        // Requires context to be a FragmentActivity, which the cast enforces.
        adapter = CpZonePagerAdapter(context as FragmentActivity)
        adapter.setData(createFragments())
        binding.content.adapter = adapter
        // With the limit at the page count (4), every page stays created once the pager has laid
        // out.
        binding.content.offscreenPageLimit = adapter.itemCount

    }

    private fun setupTabs() {
        // Registered before any tab is added, so the first addTab, which TabLayout auto-selects,
        // already swaps tab 0 to its selected icon.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    setTabIcon(it, false)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.content.currentItem = it.position
                    setTabIcon(it, true)
                }
            }
        })

        // Reselecting an already selected tab fires onTabReselected, which is empty, so the
        // tab-to-page and page-to-tab updates do not loop.
        binding.content.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.getTabAt(position)?.select()
            }
        })

        // Every tab starts with its unselected icon; the selection listener swaps icons from then
        // on.
        tabIcons.forEach { icons ->
            val tab = binding.tabLayout.newTab()
            val view = LayoutInflater.from(context).inflate(R.layout.item_tab_layout, null)
            view.findViewById<ImageView>(R.id.icon).setImageResource(icons.first)
            tab.setCustomView(view)

            binding.tabLayout.addTab(tab)
        }

        // 设置初始选中项
        val initialPosition = defaultTabIndex.coerceIn(0, tabIcons.size -1)
        // coerceIn clamps the index, so 7 opens tab 3 and -1 opens tab 0. Selecting tab 2
        // unselects tab 0 and resets its icon.
        binding.tabLayout.getTabAt(initialPosition)?.select()
        // Jumps without animation so the dialog opens directly on the chosen page.
        binding.content.setCurrentItem(initialPosition, false)

    }

    /**
     * Loads start before binding and observers exist; LiveData delivers the latest values once the
     * observers register.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewModel.loadZoneInfo(targetId)
        viewModel.loadZoneTasks(targetId)
        // The new CP task and reward check are fetched only when the zone belongs to the current
        // account.
        if (targetId == AccountUtil.getUserIdOrEmpty()) {
            viewModel.loadNewCpTask(targetId)
            viewModel.loadCheckReward(targetId)
        }
        binding = UserCpZoneDialogBinding.bind(contentView)
        binding.ivClose.setClickListener {
            dismiss()
        }
        binding.ivBack.setClickListener {
            binding.gpAchieve.visibility = View.GONE
        }
        binding.ivLetter.setClickListener {
            AppRouter.toLetterPage(source = "cp_space")
        }
        appViewModel().tabVisibleEvent.observe(this) {
            binding.tabLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        appViewModel().achieveEvent.observe(this) {
            binding.gpAchieve.visibility = View.VISIBLE

        }
        // Any action result triggers a fresh reward check, whoever owns the zone.
        viewModel.actionResult.observe(this) {
            viewModel.loadCheckReward(targetId)
        }

        viewModel.loveScore.observe(this) {
            binding.tvAchieveValue.text = "当前恩爱值：$it"
        }
        viewModel.newCpInfo.observe(this) {
            binding.tvCpLoveValue.text = "亲密热度：${it.intimacy_heat}°C"
            binding.tvCpLoveDays.text = "在一起${it.days}天 "
            binding.ivLeft.loadAvatar(it.user_avatar_url)
            binding.ivRight.loadAvatar(it.cp_avatar_url)
            // The medal goes to ivLine as an image when its type is png, or to pagLine as an
            // animation when it is pag.
            if (it.cp_medal?.type == "png")
                binding.ivLine.loadImage(it.cp_medal?.value)

            if (it.cp_medal?.type == "pag")
                // The same value is passed for both arguments, and a null value with type pag
                // throws.
                binding.pagLine.loadAvatarFramePag(it.cp_medal?.value!!, it.cp_medal?.value!!, false)

            binding.ivCpBg.loadImage(it.medal_bar)
        }
        // The observer removes itself on its first value, so the background effect is shown at
        // most once per dialog, even if zoneInfo changes later.
        viewModel.zoneInfo.observe(this, object : Observer<CPZoneInfoBean?> {
            override fun onChanged(bean: CPZoneInfoBean?) {
                viewModel.zoneInfo.removeObserver(this)
                // A null bean passes a null effect name and treats the effect as non-PAG.
                BsSvgaAninDialog.showGift(
                    context,
                    bean?.bgEffectName,
                    ImageView.ScaleType.FIT_START,
                    bean?.bgEffectIsPag ?: false
                )
            }
        })

        // Hides the privilege view's title, and colour 0 makes both button backgrounds fully
        // transparent.
        binding.cpZonePrivilege.binding.llTitle.visibility = View.GONE
        binding.cpZonePrivilege.binding.tvBundle.setBackgroundColor(0)
        binding.cpZonePrivilege.binding.tvChat.setBackgroundColor(0)
        // The pager needs its adapter before setupTabs selects the initial page.
        setupViewPager()
        setupTabs()

    }


}
