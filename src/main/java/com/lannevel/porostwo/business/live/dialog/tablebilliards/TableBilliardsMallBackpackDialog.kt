/*
 * Shows a centered backpack dialog that lists owned table-billiards items under two tabs, both
 * displayed in one ViewPager2 whose adapter is swapped on each tab change. On view creation it
 * binds the views, sets up the pager, wires the listeners, starts observing the view model and
 * only then requests data. Each data emission refills both lists in place, creates or notifies
 * their adapters and reapplies the active tab. The isSetTab flag is shared state read by the
 * selection lookup, the paging buttons and the use button to decide which list the pager index
 * refers to.
 */
package com.lannevel.porostwo.business.live.dialog.tablebilliards

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.welvelor.WelveLorAdapter
import app.media.utils.AppUtils
import app.room2.RoomInfoProvider
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameDressUpMallBackPackBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.WelveLorItem
import com.lannevel.porostwo.bean.TableBilliardsMallBean
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.viewmodel.TableBilliardsViewModel
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener
import java.util.concurrent.TimeUnit

class TableBilliardsMallBackpackDialog(context: Context) : BaseDialog(context) {


    private lateinit var binding: DialogGameDressUpMallBackPackBinding

    /**
     * Both adapters stay null until the first data emission, so the pager has no adapter before
     * then.
     */
    private var setsAdapter: WelveLorAdapter? = null
    private var cuesAdapter: WelveLorAdapter? = null
    /**
     * These lists are handed to the adapters by reference and refilled in place, which is why
     * notifyDataSetChanged is enough to show new contents.
     */
    private val sets: MutableList<WelveLorItem> = mutableListOf()
    private val cues: MutableList<WelveLorItem> = mutableListOf()
    private val brownColor = Color.parseColor("#462506")
    private val purpleColor = Color.parseColor("#6348A4")
    /**
     * Selects which list every index lookup uses; it starts true, matching the updateTabs(true)
     * call made on view creation.
     */
    private var isSetTab = true

    private val viewModel by AppUtils.lazyNone { createViewModel(TableBilliardsViewModel::class.java) }

    init {
        // A tap outside the dialog does not close it, so the close button is the way out.
        setOutSideDismiss(false)
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_game_dress_up_mall_back_pack)
    }

    /**
     * Maps the pager index into the active tab's list and returns null when the index is past the
     * end, for example index 1 with one item loaded, or any index when the list is empty.
     */
    private fun getSelectedItem(): WelveLorItem? {
        val currentItem = binding.viewPager.currentItem
        return if (isSetTab) {
            if (currentItem <= sets.lastIndex) sets[currentItem] else null
        } else {
            if (currentItem <= cues.lastIndex) cues[currentItem] else null
        }
    }

    override fun onShowing() {
        super.onShowing()
    }

    private fun loadData() {
        viewModel.getBackMallData()
    }

    private fun bindListeners() {
        binding.btnClose.setClickListener { dismiss() }
        binding.tabSet.setClickListener {
            isSetTab = true
            updateTabs(true)
            binding.viewPager.adapter = setsAdapter
            updateSetsState()
            updateCurrentItemInfo()
            // Called after the adapter swap so the new tab also opens on its second item when it
            // has more than one.
            postInitialPage()

        }
        binding.tabCue.setClickListener {
            isSetTab = false
            updateTabs(false)
            binding.viewPager.adapter = cuesAdapter
            updateCuesState()
            updateCurrentItemInfo()
            postInitialPage()
        }
        binding.prvPage.setClickListener {
            // With an empty active list the button does nothing and shows no toast.
            if (isSetTab && sets.isEmpty()) return@setClickListener
            if (!isSetTab && cues.isEmpty()) return@setClickListener
            if (binding.viewPager.currentItem == 0) {
                ToastUtils.showShort("已经是第一个啦！")
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
                updateCurrentItemInfo()
            }
        }

        binding.nextPage.setClickListener {
            if (isSetTab && sets.isEmpty()) return@setClickListener
            if (!isSetTab && cues.isEmpty()) return@setClickListener
            // The last index comes from the adapter's count, so 4 items give 3 and pressing next
            // on index 3 only shows the toast; with no adapter it is -1.
            val lastIndex = binding.viewPager.adapter?.itemCount?.minus(1) ?: -1
            if (binding.viewPager.currentItem == lastIndex) {
                ToastUtils.showShort("已经是最后一个啦！")
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
                updateCurrentItemInfo()
            }
        }

        binding.btnBuy.setClickListener {
            dismiss()
            TableBilliardsMallDialog(context).showPopupWindow()
        }
        binding.btnUse.setClickListener {
            val item = getSelectedItem() ?: return@setClickListener
            val propId = item.propId ?: return@setClickListener
            // The dialog's own context is preferred when it is an Activity, otherwise the top
            // activity is used; a LiveVoiceActivity is matched before the RoomInfoProvider case.
            val topActivity = context as? Activity ?: AppUtils.getTopActivity()
            val roomId6 = when (topActivity) {
                is LiveVoiceActivity -> topActivity.getRoomId6()
                is RoomInfoProvider -> topActivity.getRoomId()
                else -> ""
            }
            // When no room id is found the dialog stays open and no request is sent.
            if (roomId6.isEmpty()) {
                return@setClickListener
            }
            // The dialog closes before the request, so this instance never shows the result.
            dismiss()
            // A null inUse counts as not in use, so the request sends "use".
            if (item.inUse == true) {
                viewModel.useBackProp(roomId6, propId, "unuse")
            } else {
                viewModel.useBackProp(roomId6, propId, "use")
            }


        }
        // Swipes refresh the info panel here, while the arrow buttons also refresh it directly
        // after changing the page.
        binding.viewPager.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateCurrentItemInfo()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData() {
        // The dialog itself is the lifecycle owner for this observer.
        viewModel.backMallLive.observe(this) { bean: TableBilliardsMallBean ->
            sets.clear()
            cues.clear()
            // A null or empty list leaves its side empty after the clear above.
            bean.sets?.let {
                if (it.isNotEmpty()) {
                    sets.addAll(it)
                }
            }
            bean.cues?.let {
                if (it.isNotEmpty()) {
                    cues.addAll(it)
                }
            }

            // The first emission creates the adapters and later emissions only notify them of the
            // refilled lists.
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

            if (isSetTab) {
                binding.viewPager.adapter = setsAdapter
                updateSetsState()
            } else {
                binding.viewPager.adapter = cuesAdapter
                updateCuesState()
            }
            // The page jump is posted, so the info refresh below first reads the current index and
            // the page callback refreshes it again once the jump runs.
            postInitialPage()
            updateCurrentItemInfo()
        }

    }



    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The binding has to be assigned first because every later step reads it, and loadData
        // runs last so the observer already exists when data comes in.
        binding = DialogGameDressUpMallBackPackBinding.bind(contentView)
        setupViewPager()
        updateTabs(true)
        bindListeners()
        observeData()
        loadData()


    }

    @SuppressLint("SetTextI18n")
    private fun updateCurrentItemInfo() {
        getSelectedItem()?.let { item ->
            binding.tvDesc.text = item.name
            // Label and background both follow inUse, matching the use or unuse request the button
            // sends.
            binding.btnUse.text = if (item.inUse == true) "取消使用" else "使用"
            binding.btnUse.setBackgroundResource(if (item.inUse == true) R.drawable.bg_button_red_dark else R.drawable.bg_button_purple_orange)
            binding.dynamicTag.setVisibleOrGone(item.tag == 1)
            // The expiry text is only written when at least one full day remains, so otherwise it
            // keeps whatever text it already had.
            item.expireAt?.let {
                val remainingDays = it.toLong().getRemainingDays()
                if (remainingDays > 0) {
                    binding.expireTime.text = "剩余 ${remainingDays}日"
                }
            }
        }

    }

    private fun updateTabs(setSelected: Boolean) {
        binding.tabSet.isSelected = setSelected
        binding.tabCue.isSelected = !setSelected
        // The selected tab is drawn brown and the other purple.
        binding.tabSet.setTextColor(if (setSelected) brownColor else purpleColor)
        binding.tabCue.setTextColor(if (setSelected) purpleColor else brownColor)
    }

    private fun updateCuesState() {
        binding.apply {
            emptyHint.setVisibleOrGone(cues.isEmpty())
            emptyHint.text = "暂时没有套系皮肤"
            tvDesc.setVisibleOrGone(cues.isNotEmpty())
            expireTime.setVisibleOrGone(cues.isNotEmpty())
            btnUse.setVisibleOrGone(cues.isNotEmpty())
        }


    }

    private fun updateSetsState() {

        binding.apply {
            emptyHint.setVisibleOrGone(sets.isEmpty())
            emptyHint.text = "暂时没有球杆皮肤"
            tvDesc.setVisibleOrGone(sets.isNotEmpty())
            expireTime.setVisibleOrGone(sets.isNotEmpty())
            btnUse.setVisibleOrGone(sets.isNotEmpty())
        }
    }

    private fun setupViewPager() {


        binding.viewPager.apply {
            clipToPadding = false
            clipChildren = false

            // 增加离线页面缓存
            offscreenPageLimit = 3

            // 计算屏幕宽度的 25% 作为水平内边距
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            // On a 1080 px wide screen this gives 270 px on each side and a 540 px center page,
            // leaving room for the neighbors to show.
            val paddingInPx = (screenWidth * 0.25f).toInt()
            setPadding(paddingInPx, 0, paddingInPx, 0)

        }
        (binding.viewPager.parent as ViewGroup).clipChildren = false
        (binding.viewPager.parent as ViewGroup).clipToPadding = false
        // 设置页面切换动画（缩放效果）
        binding.viewPager.setPageTransformer { page, position ->
            when {
                // position == 0: 完全可见
                position == 0.0f -> {
                    page.scaleX = 1.0f
                    page.scaleY = 1.0f
                }
                // position 为 1 或 -1: 缩小
                kotlin.math.abs(position) == 1.0f -> {
                    page.scaleX = 0.75f
                    page.scaleY = 0.75f
                }
                // 其他位置: 平滑过渡
                else -> {
                    // 缩放因子，position 越接近 0，因子越接近 1.0f
                    val scaleFactor = 0.75f + (1 - kotlin.math.abs(position)) * 0.25f
                    // For example position 0.5 gives 0.75 + 0.5 × 0.25 = 0.875; pages further than
                    // one away get less than 0.75, so position 2 gives 0.5.
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                }
            }
        }
    }

    private fun postInitialPage() {
        binding.viewPager.post {
            // The pager only starts on index 1 when there are at least two items, so the first
            // item shows as a neighbor on the left.
            if ((binding.viewPager.adapter?.itemCount ?: 0) > 1) {
                binding.viewPager.setCurrentItem(1)
            }
        }
    }

    // 接收秒级时间戳，返回剩余天数
    fun Long.getRemainingDays(): Long {
        // The timestamp is compared in seconds; 90000 seconds left is 90000000 ms, which truncates
        // to 1 day, and anything under a full day returns 0.
        val currentTimeInSeconds = System.currentTimeMillis() / 1000
        val remainingSeconds = this - currentTimeInSeconds
        return if (remainingSeconds > 0) {
            TimeUnit.MILLISECONDS.toDays(remainingSeconds * 1000)
        } else {
            0L
        }
    }

}
