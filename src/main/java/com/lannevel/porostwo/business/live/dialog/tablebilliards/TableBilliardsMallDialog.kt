/*
 * Shows a billiards shop with a sets tab and a cues tab, both paged through one ViewPager2 laid
 * out as a carousel. onViewCreated binds the layout, sets up the pager, selects the sets tab,
 * wires the listeners, starts observing the view model and then requests data. Each emission
 * refills the two lists, builds or refreshes their adapters, attaches the adapter for the shown
 * tab and moves to page 1 after layout. setsTabShown and the pager's current item together pick
 * the selected item, which drives the name and tag display and what the buy and gift buttons pass
 * to the follow-up dialogs.
 */
package com.lannevel.porostwo.business.live.dialog.tablebilliards

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import analytics.EventReporter
import app.welvelor.WelveLorAdapter
import app.room2.RoomInfoProvider
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameDressUpMallBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.WelveLorItem
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.viewmodel.TableBilliardsViewModel
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener
import kotlin.math.abs

class TableBilliardsMallDialog(context: Context) : BaseDialog(context) {
    /**
     * The view model is created on first access, which happens in observeMallData during
     * onViewCreated.
     */
    private val viewModelLazy = lazy { createViewModel(TableBilliardsViewModel::class.java) }
    private val viewModel get() = viewModelLazy.value
    private lateinit var binding: DialogGameDressUpMallBinding

    /**
     * The adapters keep these list instances, so observeMallData refills them in place rather than
     * replacing them, and notifyDataSetChanged then sees the new contents.
     */
    private val sets = mutableListOf<WelveLorItem>()
    private val cues = mutableListOf<WelveLorItem>()
    private var setsAdapter: WelveLorAdapter? = null
    private var cuesAdapter: WelveLorAdapter? = null
    private val selectedTabColor = Color.parseColor("#462506")
    private val normalTabColor = Color.parseColor("#A56529")
    /**
     * Decides which list the pager is showing; the selection, the prev/next bounds, the observer
     * and the buy/gift buttons all read it, so it must change together with the adapter swap.
     */
    private var setsTabShown = true
    /**
     * Returns null when the page index is outside the shown list, for example before data arrives
     * or when that list is empty.
     */
    private fun getSelectedItem(): WelveLorItem? {
        val pos = binding.viewPager.currentItem
        return if (setsTabShown) sets.getOrNull(pos) else cues.getOrNull(pos)
    }

    init {
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_game_dress_up_mall)
    }

    private fun requestMallData() {
        viewModel.getMallData()
    }

    private fun initListeners() {
        binding.btnClose.setClickListener { dismiss() }
        binding.tabSet.setClickListener {
            // The flag is set before the adapter swap so that updateItemInfo reads the newly shown
            // list.
            setsTabShown = true
            updateTabs(true)
            binding.viewPager.adapter = setsAdapter
            updateItemInfo()
            scheduleInitialPage()
        }
        binding.tabCue.setClickListener {
            setsTabShown = false
            updateTabs(false)
            binding.viewPager.adapter = cuesAdapter
            updateItemInfo()
            scheduleInitialPage()
        }
        binding.prvPage.setClickListener {
            val currentList = if (setsTabShown) sets else cues
            // Prev/next do nothing on an empty list, so the bounds toasts only appear when there
            // are items.
            if (currentList.isEmpty()) return@setClickListener

            val currentPos = binding.viewPager.currentItem
            if (currentPos == 0) {
                ToastUtils.showShort("已经是第一个啦！")
                return@setClickListener
            }
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            updateItemInfo()
        }
        binding.nextPage.setClickListener {
            val currentList = if (setsTabShown) sets else cues
            if (currentList.isEmpty()) return@setClickListener

            val currentPos = binding.viewPager.currentItem
            // maxPos is itemCount minus one, or -1 with no adapter; with 5 items it is 4, so
            // pressing next on page 4 shows the toast instead of moving.
            val maxPos = binding.viewPager.adapter?.itemCount?.minus(1) ?: -1
            if (currentPos == maxPos) {
                ToastUtils.showShort("已经是最后一个啦！")
                return@setClickListener
            }
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            updateItemInfo()
        }
        binding.btnBuy.setClickListener {
            // The dialog closes first; when no item is selected, it closes without opening the buy
            // dialog.
            dismiss()
            getSelectedItem()?.let { item ->
                TableBilliardsMallBuyDialog(
                    context, isSend = false, targetId = "",
                    item, isSet = setsTabShown
                ).showPopupWindow()
            }
        }
        binding.btnGift.setClickListener {
            dismiss()
            getSelectedItem()?.let { item ->
                TableBilliardsMallSendDialog(context, item, setsTabShown).showPopupWindow()
            }
        }
        // Keeps the name and tag in step with swipes as well as programmatic page changes.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateItemInfo()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeMallData() {
        viewModel.mallLive.observe(this) { gameData ->
            gameData.sets?.takeIf { it.isNotEmpty() }?.let {
                sets.clear()
                sets.addAll(it)
            }
            gameData.cues?.takeIf { it.isNotEmpty() }?.let {
                cues.clear()
                cues.addAll(it)
            }
            // Each adapter is created once over its shared list; later emissions only notify it.
            if (setsAdapter == null) {
                setsAdapter = WelveLorAdapter(sets)
            } else {
                setsAdapter?.notifyDataSetChanged()
            }
            if (cuesAdapter == null) {
                cuesAdapter = WelveLorAdapter(cues)
            } else {
                cuesAdapter?.notifyDataSetChanged()
            }
            // The shown tab's adapter is reattached, then scheduleInitialPage moves every refresh
            // back to index 1.
            if (setsTabShown) {
                binding.viewPager.adapter = setsAdapter
            } else {
                binding.viewPager.adapter = cuesAdapter
            }
            scheduleInitialPage()
            updateItemInfo()
        }
    }

    private fun scheduleInitialPage() {
        // Posting delays the jump until the newly set adapter has been laid out; it only happens
        // with at least two items, e.g. with 3 items the second is centred with one neighbour on
        // each side.
        binding.viewPager.post {
            if ((binding.viewPager.adapter?.itemCount ?: 0) > 1) {
                binding.viewPager.currentItem = 1
            }
        }
    }

    private fun updateItemInfo() {
        // When nothing is selected, the previous name and tag stay on screen.
        getSelectedItem()?.let {
            binding.tvDesc.text = it.name
            binding.dynamicTag.setVisibleOrGone(it.tag == 1)
        }
    }

    private fun updateTabs(selectedSet: Boolean) {
        // Apply selection state for style
        binding.tabSet.isSelected = selectedSet
        binding.tabCue.isSelected = !selectedSet
        // Text color toggle
        binding.tabSet.setTextColor(if (selectedSet) selectedTabColor else normalTabColor)
        binding.tabCue.setTextColor(if (selectedSet) normalTabColor else selectedTabColor)
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            // Padding of a quarter of the screen width on each side leaves the middle half for the
            // current page, e.g. 1080px gives 270px each side and a 540px page. Clipping is off
            // here and on the parent so that neighbouring pages are drawn inside that padding.
            val padding = (screenWidth * 0.25f).toInt()
            setPadding(padding, 0, padding, 0)
        }
        (binding.viewPager.parent as ViewGroup).apply {
            clipChildren = false
            clipToPadding = false
        }
        binding.viewPager.setPageTransformer { page, position ->
            when {
                position == 0f -> {
                    page.scaleX = 1f
                    page.scaleY = 1f
                }

                abs(position) == 1f -> {
                    page.scaleX = 0.75f
                    page.scaleY = 0.75f
                }

                else -> {
                    // The scale falls linearly from 1 at the centre; position 0.4 gives 0.75 +
                    // 0.25 * 0.6 = 0.9, and pages beyond ±1 shrink below 0.75, e.g. position 2
                    // gives 0.5.
                    val scale = 0.75f + 0.25f * (1 - abs(position))
                    page.scaleX = scale
                    page.scaleY = scale
                }
            }
        }
    }

    fun reportExposure() {
        val eventProperties = mutableMapOf<String, String>()

        // 获取房间信息
        when (val activity = context) {
            // 处理语音房
            is LiveVoiceActivity -> {
                // Null values turn into the text "null" through toString, while a null room id
                // becomes an empty string.
                eventProperties["room_id"] = activity.getRoomId6() ?: ""
                eventProperties["room_type"] = activity.getRoomType().toString()
                eventProperties["game_type"] = activity.getCoupleRoom()?.gameType.toString()
                eventProperties["user_role"] = AccountUtil.getUserInfo()?.user_role.toString()
            }
        }

        // A context that is also a RoomInfoProvider overwrites room_id and user_role set above,
        // but keeps room_type and game_type.
        if (context is RoomInfoProvider) {
            val provider = context as? RoomInfoProvider
            eventProperties["room_id"] = provider?.getRoomId().orEmpty()
            eventProperties["user_role"] = AccountUtil.getUserInfo()?.user_role.toString()
        }

        EventReporter.reportEventWithParams(
            "table_billiards_mall_dialog_expose",
            eventProperties
        )
    }

    override fun onShowing() {
        super.onShowing()
        // 弹窗显示时上报曝光
        reportExposure()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Binding must be assigned first because every following step uses it; observing starts
        // before the request so the observer is registered when data comes back.
        binding = DialogGameDressUpMallBinding.bind(contentView)
        setupViewPager()
        updateTabs(true)
        initListeners()
        observeMallData()
        requestMallData()
    }
}
