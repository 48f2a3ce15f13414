/*
 * Lets a matched CP pick a gift pack to send, paging through the packs of a WelleRiaPackInfo one
 * at a time. The caller sets the data and a selection callback before showing. onShowing jumps to
 * the first unsent pack, redraws through refreshViews and starts a per-second countdown, which
 * onDismiss stops. The arrows move currentIndex within the list bounds, and refreshViews reloads
 * the gift image, tip text, reward grid and confirm button from the pack at that index. Confirming
 * passes that pack to the callback and closes the dialog.
 */
package com.lannevel.porostwo.business.live.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpSuccessHandPacketBinding
import com.lannevel.poros.databinding.ItemCpSuccessHandPacketBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.clearDrawables
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImageWithMode
import com.lannevel.porostwo.utils.setDrawableLeft as setDrawableStart
import com.lannevel.porostwo.utils.subscribeNext
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.base.ext.dp
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter
import com.lannevel.base.widget.simpleadapter.item.AbsItemView
import app.livedata.orDefault as longOrDefault
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import reactive.ApiCall
import schedulers.SchedulerProvider

/**
 * CP 配对成功 - 选择手牌礼物弹窗
 */
class CpSuccessHandPacketDialog(context: Context) : BaseDialog(context) {

    lateinit var binding: DialogCpSuccessHandPacketBinding

    // 手牌数据
    private var packInfo: CoupleRoom.WelleRiaPackInfo? = null

    // 当前选中的手牌索引
    private var currentIndex: Int = 0

    // 倒计时 Disposable
    private var timerDisposable: Disposable? = null

    // 选择手牌回调
    private var onPackSelected: ((CoupleRoom.PackListBean) -> Unit)? = null

    /**
     * Created on first access in onViewCreated and reused; refreshViews replaces its list with the
     * current pack's rewards.
     */
    private val adapter by lazy {
        SimpleAdapter<CoupleRoom.RewardItemBean>(context)
    }

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(2131558781)
    }

    fun setPackInfo(welleRiaInfo: CoupleRoom.WelleRiaPackInfo) {
        packInfo = welleRiaInfo
    }

    fun setOnPackSelected(listener: ((CoupleRoom.PackListBean) -> Unit)?) {
        onPackSelected = listener
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpSuccessHandPacketBinding.bind(contentView)

        binding.rvRewards.layoutManager = GridLayoutManager(context, 2)
        adapter.registerSingleView(ItemActionView::class.java)
        binding.rvRewards.addItemDecoration(
            GridSpacingItemDecoration3(2, 31.dp())
        )
        binding.rvRewards.adapter = adapter

        // 左箭头
        binding.ivLeft.setClickListener {
            if (currentIndex > 0) {
                currentIndex--
                refreshViews()
            }
        }
        // 右箭头
        binding.ivRight.setClickListener {
            // With three packs the highest index reached is 2; with no packs the bound is -1 and
            // the click does nothing.
            if (currentIndex < (packInfo?.pack_list?.size ?: 0) - 1) {
                currentIndex++
                refreshViews()
            }
        }
        // 按钮
        binding.ivConfirm.setClickListener {
            // Hands a pack to the callback only when the index lies inside the list; the dialog
            // closes either way.
            if (currentIndex < (packInfo?.pack_list?.size ?: 0)) {
                val packList = packInfo?.pack_list ?: emptyList()
                onPackSelected?.invoke(packList[currentIndex])
            }
            dismiss()
        }
    }

    override fun onShowing() {
        super.onShowing()
        // 优先选择未交换的礼物
        selectFirstUnsentPack()
        refreshViews()

        binding.tvTime.text = ""
        timerDisposable.disposeQuietly()
        // interval emits 0, 1, 2, … one second apart, and take limits the stream to dialog_count
        // ticks. With a count of 5, the ticks are 0 to 4, and the text stays empty for the first
        // second. A missing count falls back to 0L, so no tick arrives.
        timerDisposable = ApiCall.interval(1L, TimeUnit.SECONDS)
            .take(packInfo?.dialog_count.longOrDefault(0L))
            .observeOn(SchedulerProvider.mainThread())
            .subscribeNext {
                // Before the last tick, the value passed to formatHms is dialog_count minus the
                // tick: 5 at tick 0 and 2 at tick 3. The last tick, 4 for a count of 5, shows zero
                // explicitly.
                val ago = (packInfo?.dialog_count.longOrDefault(0L)) - 1
                if (it == ago) {
                    binding.tvTime.text = "倒计时00:00:00后消失"
                } else {
                    binding.tvTime.text =
                        "倒计时" + DateUtils.formatHms(abs(it - packInfo?.dialog_count.longOrDefault(0L))) + "后消失"
                }
            }
    }

    override fun onDismiss() {
        super.onDismiss()
        timerDisposable.disposeQuietly()
    }

    /**
     * 优先选择未交换的礼物
     */
    private fun selectFirstUnsentPack() {
        // Scans from the start and stops at the first pack whose has_send is false; currentIndex
        // stays unchanged when no pack qualifies.
        val packList = packInfo?.pack_list ?: emptyList()
        for (i in packList.indices) {
            if (!packList[i].has_send) {
                currentIndex = i
                break
            }
        }

    }

    /**
     * 刷新视图
     */
    @SuppressLint("SetTextI18n")
    private fun refreshViews() {
        // 箭头逻辑
        when (currentIndex) {
            // Branches are matched in order, so index 0 takes this branch even when it is also the
            // last index, as with a single pack. With an empty list the last-index value is -1,
            // which never matches.
            0 -> {
                // 第一个
                binding.ivLeft.setImageResource(R.mipmap.icon_hand_packet_left_end)
                binding.ivRight.setImageResource(R.mipmap.icon_hand_packet_right)
            }

            ((packInfo?.pack_list ?: emptyList()).size - 1) -> {
                // 最后一个
                binding.ivLeft.setImageResource(R.mipmap.icon_hand_packet_left)
                binding.ivRight.setImageResource(R.mipmap.icon_hand_packet_right_end)
            }

            else -> {
                // 中间
                binding.ivLeft.setImageResource(R.mipmap.icon_hand_packet_left)
                binding.ivRight.setImageResource(R.mipmap.icon_hand_packet_right)
            }
        }

        // 刷新数据
        if (currentIndex < (packInfo?.pack_list ?: emptyList()).size) {
            // Guarded by the size check above, so an empty list leaves the previously shown
            // content unchanged.
            val pack = (packInfo?.pack_list ?: emptyList())[currentIndex]

            // 礼物信息
            binding.ivGift.loadImageWithMode(pack.gift_icon)

            binding.tvTips.text = "CP任意一方送出【${pack.gift_name}】\nCP双方均可获得以下个性装扮奖励"

            // RecyclerView 数据
            adapter.submitList(pack.reward_items ?: emptyList())

            // 按钮状态
            if (pack.has_send) {
                // 已送出，按钮不可点
                binding.ivConfirm.setImageResource(R.mipmap.bg_buy_cp_packet_sel)
                binding.tvConfirm.text = "已购买"
                binding.tvConfirm.clearDrawables()
                // Disabled for a sent pack so it cannot be chosen again. The other branch
                // re-enables it, because the same views are reused while paging.
                binding.ivConfirm.isEnabled = false
            } else {
                // 未送出，按钮可点
                binding.ivConfirm.setImageResource(R.mipmap.bg_buy_cp_packet)
                binding.tvConfirm.text = "${pack.gift_price}金币 送给Ta"
                binding.tvConfirm.setDrawableStart(R.mipmap.icon_coin)
                binding.ivConfirm.isEnabled = true
            }
        }
    }

    class ItemActionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : AbsItemView<CoupleRoom.RewardItemBean>(context, attrs, defStyleAttr) {
        private val binding =
            ItemCpSuccessHandPacketBinding.inflate(getLayoutInflater(), this, true)

        /**
         * Fills one reward cell with the price, then the name followed by "*", valid_days and the
         * day unit, then the icon.
         */
        override fun onBindData(position: Int, data: CoupleRoom.RewardItemBean) {
            // Sets a fixed 100 dp width with wrapped height on every bind, inside the two-column
            // grid set up in onViewCreated.
            binding.root.layoutParams = FrameLayout.LayoutParams(100.dp(), ViewGroup.LayoutParams.WRAP_CONTENT)

            // 价格
            binding.tvValue.text = data.item_price.toString()
            // 使用时间
            binding.tvUseTime.text = "${data.item_name}*${data.valid_days}天"
            binding.ivGift.loadImage(data.item_icon)
        }
    }
}
