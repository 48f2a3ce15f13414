/*
 * A bottom popup with two tabbed pages, game-mode switching and room-background setting, hosted in
 * a ViewPager2 with a MagicIndicator tab strip. showForRoom stores the room data. It then either
 * builds both page fragments, when the adapter has no pages, or pushes fresh room data into the
 * existing pages, and finally shows the popup. Each showing reports an exposure event built from
 * the values stored by the last showForRoom. The shared action button is delegated to whichever
 * page is current. The tip text and the button label follow the selected page.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import analytics.EventReporter
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLiveRoomSwitchGamePlayBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.live.fragment.LiveRoomBackgroundSettingFragment
import com.lannevel.porostwo.business.live.fragment.LiveRoomSwitchGameTypeFragment
import com.lannevel.porostwo.business.live.fragment.RoomTypeSwitchListener as LiveRoomSwitchPage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 切换直播间玩法 / 背景 Dialog
 */
class LiveRoomSwitchGamePlayDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogLiveRoomSwitchGamePlayBinding
    /**
     * initViews casts this to FragmentActivity, so the dialog must be created with a
     * FragmentActivity context or that cast throws.
     */
    val hostContext: Context = context
    private var pagerAdapter: SwitchPagerAdapter? = null
    private var roomId: String? = null
    private var roomType: Int? = 0
    private var gameType: Int? = 0
    /**
     * Handed to both pages as their completion or saved callback, so a page can close this dialog
     * when it finishes.
     */
    private var onDismiss: () -> Unit = { dismiss() }

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_live_room_switch_game_play)
    }

    /**
     * 展示对话框。
     *
     * @param roomId 当前房间 ID
     * @param roomType 当前房间类型
     * @param room 当前房间信息，用于决定 fragment 的初始参数
     * @param onSwitchResult 切换结果回调，透传给切换玩法页
     */
    fun showForRoom(
        roomId: String,
        roomType: Int = -1,
        room: CoupleRoom?,
        onSwitchResult: ((Boolean) -> Unit)? = null
    ) {
        this.roomId = roomId
        this.roomType = roomType
        this.gameType = room?.gameType
        //准备 pagerAdapter 数据
        if (pagerAdapter?.itemCount == 0) {
            setupFragments(roomId, roomType, room, onSwitchResult)
        } else {
            dispatchToFragments(roomId, roomType, room, onSwitchResult)
        }
        super.showPopupWindow()
    }

    /**
     * 房间类型映射为埋点用的 room_type：`0` → "0"，其余（含 null）→ "6"
     */
    companion object {
        fun mapRoomType(roomType: Int?): String =
            if (roomType == 0) "0" else "6"

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogLiveRoomSwitchGamePlayBinding.bind(contentView)
        initViews()
    }

    override fun onShowing() {
        super.onShowing()
        // Reports on every showing. It uses roomId, gameType and roomType as last stored by
        // showForRoom, so showForRoom must run first.
        trackExposure(roomId, gameType, mapRoomType(roomType))
    }

    private fun trackExposure(roomId: String?, gameType: Int?, roomType: String?) {
        val param = HashMap<String, String?>()
        param["user_id"] = AccountUtil.getUserIdOrEmpty()
        param["room_id"] = roomId
        // A room without a game type is reported as "0", the same as game type 0.
        param["game_type"] = (gameType ?: 0).toString()
        param["room_type"] = roomType
        EventReporter.reportEventWithParams("all_voice_change_game_entrance_exposure", param)
    }

    private fun initViews() {
        val activity = hostContext as FragmentActivity
        pagerAdapter = SwitchPagerAdapter(activity)

        val tabLayout = mBinding.tabLayout
        val navigator = CommonNavigator(hostContext).apply {
            isAdjustMode = true
            adapter = TabAdapter()
        }
        tabLayout.setNavigator(navigator)
        mBinding.vpContent.adapter = pagerAdapter
        // Forwards each ViewPager2 scroll and selection event to the tab strip by hand, so the
        // indicator follows swipes. A selection also switches the tip text and the button label.
        mBinding.vpContent.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                tabLayout.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                tabLayout.onPageSelected(position)
                updateTips(position)
            }
        })

        mBinding.btnSwitch.setClickListener {
            // Looks up the fragment list directly. The pages must already be set, or the index
            // lookup throws.
            val checkedBtnFragment: Fragment? = pagerAdapter?.getFragment(
                mBinding.vpContent.currentItem
            )
            // Only a current page that implements the switch-page interface reacts to the button.
            // Any other page ignores the click.
            if (checkedBtnFragment is LiveRoomSwitchPage) {
                checkedBtnFragment.onSwitchClicked()
            }
        }
    }

    inner class TabAdapter : CommonNavigatorAdapter() {
        private val titles = listOf(
            hostContext.resources.getString(R.string.liveRoom_switch_game),
            hostContext.resources.getString(R.string.liveRoom_switch_backgrd)
        )

        /**
         * The two titles line up with the two pages by index: 0 is the game switch and 1 is the
         * background.
         */
        override fun getCount() = titles.size

        override fun getIndicator(context: Context): IPagerIndicator {
            val linePagerIndicator = LinePagerIndicator(context)
            linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)
            linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4.0).toFloat())
            linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 25.0).toFloat())
            linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2.0).toFloat())
            linePagerIndicator.yOffset = dpToPxInt(7).toFloat()
            linePagerIndicator.setColors(Color.parseColor("#00C2B2"))
            return linePagerIndicator
        }

        override fun getTitleView(context: Context, position: Int): IPagerTitleView {
            val simplePagerTitleView = SimplePagerTitleView(context)
            simplePagerTitleView.text = titles[position]
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
            simplePagerTitleView.setNormalColor(Color.parseColor("#999999"))
            simplePagerTitleView.setSelectedColor(Color.parseColor("#00C2B2"))
            simplePagerTitleView.setGravity(Gravity.CENTER)
            // A tab tap moves the pager, and the page-change callback then updates the indicator
            // and the tips.
            simplePagerTitleView.setDebouncedClick {
                mBinding.vpContent.setCurrentItem(position)
            }
            return simplePagerTitleView
        }
    }

    /**
     * 仅在 [pagerAdapter] 尚无 fragment 时调用：
     * 创建 [LiveRoomSwitchGameTypeFragment] 与 [LiveRoomBackgroundSettingFragment] 两个子页面。
     */
    private fun setupFragments(
        roomId: String,
        roomType: Int,
        room: CoupleRoom?,
        onSwitchResult: ((Boolean) -> Unit)?
    ) {
        // The order matters. Index 0 must be the game page and index 1 the background page, to
        // match the tab titles and updateTips.
        val fragments = ArrayList<Fragment>()
        // 切换游戏
        val gameFragment = LiveRoomSwitchGameTypeFragment()
        val args1 = Bundle()
        args1.putString("roomId", roomId)
        args1.putString("roomIMId", room?.jq_im_room_id ?: "")
        args1.putInt("roomType", roomType)
        args1.putInt("gameType", room?.gameType ?: 0)
        // True only when a room is given and its voice_chatting value is nonzero. A null room
        // gives false.
        args1.putBoolean("isGangUp", room != null && room.voice_chatting != 0)
        args1.putBoolean(
            "forwardToActivityRoom",
            room?.forwardToActivityRoom == true
        )
        // When room is null this key is left out of the bundle, so the fragment gets whatever
        // default it reads for a missing key.
        if (room != null) {
            args1.putBoolean("isSwitchFamilyTeam", room.isSwitchFamilyTeam)
        }
        gameFragment.arguments = args1
        gameFragment.setResultCallback(onSwitchResult)
        gameFragment.setCompletionCallback(onDismiss)
        fragments.add(gameFragment)

        // 切换背景
        val bgFragment = LiveRoomBackgroundSettingFragment()
        val args2 = Bundle()
        args2.putString("roomId", roomId)
        bgFragment.arguments = args2
        bgFragment.setOnBackgroundSaved(onDismiss)
        // The background list goes straight to the fragment object rather than into its arguments
        // Bundle.
        bgFragment.setBackgrounds(room?.backgroundConf)
        fragments.add(bgFragment)

        pagerAdapter?.setFragments(fragments)
    }

    /**
     * 重新打开对话框的轻量路径：把最新房间 / 回调下发给所有实现了
     * [LiveRoomSwitchPage] 的子 fragment，避免重建 fragment。
     */
    private fun dispatchToFragments(
        roomId: String,
        roomType: Int,
        room: CoupleRoom?,
        onSwitchResult: ((Boolean) -> Unit)?
    ) {
        // Only pages that implement the switch-page interface receive the new room and result
        // callback. Other pages keep the data they were built with.
        pagerAdapter?.updateRoomInfo(roomId, roomType, room, onSwitchResult)
    }

    private fun updateTips(position: Int) {
        // Position 0 is the game page. Every other position is treated as the background page.
        if (position == 0) {
            mBinding.tips.text = "提示：切换家族大厅后默认关闭语音房噢～"
            mBinding.btnSwitch.text = "切换玩法"
        } else {
            mBinding.tips.text = "提示：切换的背景仅在组CP房和CP开黑房生效～"
            mBinding.btnSwitch.text = "切换背景"
        }
    }

    /**
     * 基于 FragmentStateAdapter 的 Pager Adapter，集中管理「切换玩法」和「背景设置」两个子 fragment。
     * 提供 [setFragments] / [updateRoomInfo] 两个对外入口，封装内部列表管理。
     */
    inner class SwitchPagerAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        /**
         * The adapter holds the real fragment instances, so callbacks set in setupFragments stay
         * on the pages the pager shows.
         */
        private val fragments = ArrayList<Fragment>()
        /**
         * Fixed IDs by position, 0 and 1, so each page keeps a stable identity across
         * notifyDataSetChanged. A position of 2 or more would throw here.
         */
        private val itemIds = arrayOf(0L, 1L)

        fun getFragment(position: Int): Fragment = fragments[position]

        fun setFragments(list: List<Fragment>) {
            fragments.clear()
            fragments.addAll(list)
            // Tells ViewPager2 to rebind the pages after the list is replaced.
            notifyDataSetChanged()
        }

        fun updateRoomInfo(
            roomId: String,
            roomType: Int,
            room: CoupleRoom?,
            onSwitchResult: ((Boolean) -> Unit)?
        ) {
            fragments.forEach { fragment ->
                if (fragment is LiveRoomSwitchPage) {
                    fragment.updateRoom(roomId, roomType, room, onSwitchResult)
                }
            }
        }

        /**
         * Returns the stored instance instead of a new fragment, so the arguments and callbacks
         * set earlier reach the page that is displayed.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]

        override fun getItemCount(): Int = fragments.size

        override fun getItemId(position: Int): Long = itemIds[position]
    }
}
