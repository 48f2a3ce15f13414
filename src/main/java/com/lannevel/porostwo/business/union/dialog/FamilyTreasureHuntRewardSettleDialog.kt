/*
 * A centered popup shows a reward settlement with a title, a confirm button and up to three reward
 * slots. The companion show creates the dialog, stores the data and callbacks, then displays it.
 * onViewCreated binds the views and inflates three hidden slots, and onShowing fills them from the
 * stored data. setData must run before showing: with no stored data, onShowing binds nothing.
 * Confirm runs the optional callback and then dismisses; the close icon only dismisses.
 */
package com.lannevel.porostwo.business.union.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyTreasureHuntRewardSettleBinding
import com.lannevel.poros.databinding.ItemFamilyTreasureHuntRewardSettleBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadWithDefaults
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import razerdp.basepopup.BasePopupWindow

/**
 * 家族寻宝奖励结算弹窗，最多展示三个奖励。
 */
class FamilyTreasureHuntRewardSettleDialog(context: Context) : BaseDialog(context) {

    data class RewardSettleData(
        val title: String = "恭喜寻宝成功获得",
        val buttonText: String = "收下",
        val resources: List<SettleResource> = emptyList()
    )

    data class SettleResource(
        val name: String = "",
        val icon: String? = null
    )

    /**
     * Stays null until setData runs; while it is null, onShowing leaves the views unbound.
     */
    private var settleData: RewardSettleData? = null
    private var confirmCallback: (() -> Unit)? = null
    private lateinit var mBinding: DialogFamilyTreasureHuntRewardSettleBinding
    /**
     * Always three slot bindings, created once by inflateRewardSlots and reused for every bind.
     */
    private lateinit var rewardSlots: List<ItemFamilyTreasureHuntRewardSettleBinding>

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        useShortLifeCycle()
        setContentView(R.layout.dialog_family_treasure_hunt_reward_settle)
    }

    fun setData(data: RewardSettleData) {
        settleData = data
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyTreasureHuntRewardSettleBinding.bind(contentView)
        inflateRewardSlots()
        mBinding.ivClose.setDebouncedClick { dismiss() }
        mBinding.tvConfirm.setDebouncedClick {
            confirmCallback?.invoke()
            dismiss()
        }
    }

    override fun onShowing() {
        super.onShowing()
        val data = settleData ?: return
        bindData(data)
    }

    private fun bindData(data: RewardSettleData) {
        mBinding.tvTitle.text = data.title
        applyGradientLater(mBinding.tvTitle)
        mBinding.tvConfirm.text = data.buttonText
        bindRewardSlots(data.resources)
    }

    private fun bindRewardSlots(resources: List<SettleResource>) {
        // Resources past the third are dropped, because only three slots exist.
        val visibleResources = resources.take(3)
        // Three items get 84dp slots with a 12dp gap. One or two items get 100dp slots with a 24dp
        // gap.
        val itemWidth = if (visibleResources.size == 3) {
            DensityUtils.dpToPxInt(84)
        } else {
            DensityUtils.dpToPxInt(100)
        }
        val itemGap = DensityUtils.dpToPxInt(if (visibleResources.size == 3) 12 else 24)
        rewardSlots.forEachIndexed { index, slotBinding ->
            val resource = visibleResources.getOrNull(index)
            // Slots past the resource count are hidden, so an empty list hides all three.
            if (resource == null) {
                slotBinding.root.setGone()
                return@forEachIndexed
            }
            slotBinding.root.setVisible()
            // This cast relies on the slot having been inflated into the reward row, which
            // supplies LinearLayout params.
            val lp = slotBinding.root.layoutParams as LinearLayout.LayoutParams
            lp.width = itemWidth
            lp.height = DensityUtils.dpToPxInt(100)
            // The last visible slot gets no end margin. With two resources, slot 0 gets 24dp and
            // slot 1 gets 0.
            lp.marginEnd = if (index == visibleResources.lastIndex) 0 else itemGap
            slotBinding.root.layoutParams = lp
            slotBinding.tvRewardName.text = resource.name
            loadIcon(slotBinding.ivRewardIcon, resource.icon)
        }
    }

    private fun loadIcon(imageView: ImageView, url: String?) {
        // A null or blank URL clears the image, so a reused slot does not keep a previous icon.
        if (url.isNullOrBlank()) {
            imageView.setImageDrawable(null)
            return
        }
        imageView.loadWithDefaults(url)
    }

    private fun applyGradientLater(textView: TextView) {
        // The shader is applied from the view's message queue, so it runs after the current
        // binding pass.
        textView.post { applyGradient(textView) }
    }

    private fun applyGradient(textView: TextView) {
        // The gradient runs vertically from the first color to the second over one text size of
        // height. CLAMP keeps anything below that at the second color.
        val shader = LinearGradient(
            0f,
            0f,
            0f,
            textView.textSize,
            intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#FFE5B7")),
            null,
            Shader.TileMode.CLAMP
        )
        // The text is redrawn so the new shader takes effect.
        textView.paint.shader = shader
        textView.invalidate()
    }

    private fun inflateRewardSlots() {
        val inflater = LayoutInflater.from(context)
        // Each slot is attached to the reward row at inflation and starts gone until
        // bindRewardSlots shows it.
        rewardSlots = buildList(3) {
            repeat(3) {
                add(
                    ItemFamilyTreasureHuntRewardSettleBinding.inflate(
                        inflater,
                        mBinding.layoutRewardRow,
                        true
                    ).also { slot -> slot.root.setGone() }
                )
            }
        }
    }

    /**
     * Wraps a plain lambda as the popup library's dismiss listener.
     */
    private class DismissListener(
        private val dismissCallback: () -> Unit
    ) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            dismissCallback.invoke()
        }
    }

    companion object {
        fun show(
            context: Context,
            data: RewardSettleData,
            onConfirm: (() -> Unit)? = null,
            onDismissCallback: (() -> Unit)? = null
        ) {
            FamilyTreasureHuntRewardSettleDialog(context).apply {
                setData(data)
                confirmCallback = onConfirm
                // A dismiss listener is registered only when a callback is given.
                onDismissCallback?.let { setOnDismissListener(DismissListener(it)) }
                showPopupWindow()
            }
        }
    }
}
