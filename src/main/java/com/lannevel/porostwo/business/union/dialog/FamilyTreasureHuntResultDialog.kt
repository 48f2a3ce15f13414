/*
 * Shows the result of a treasure hunt draw in a centred dialog that an outside tap cannot close.
 * Callers go through the companion's show, which stores the ResultData, optionally attaches a
 * dismiss callback, and opens the dialog. When the dialog is showing, it builds the title and pool
 * area from that data and starts a 5-second countdown that closes it on its own. Dismissing by the
 * close button or by the countdown cancels the timer, so no tick runs after the dialog is gone.
 */
package com.lannevel.porostwo.business.union.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyTreasureHuntResultBinding
import com.lannevel.poros.databinding.LayoutFamilyTreasureHuntPoolBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.isNotEmpty
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import razerdp.basepopup.BasePopupWindow

class FamilyTreasureHuntResultDialog(context: Context) : BaseDialog(context) {

    /**
     * pool：奖池，决定底图与默认名称
     * poolName：奖池名称，非空白时优先展示
     * coinAmount：金币数量文案
     * rewardIconUrls：奖励图标，最多展示前两个
     * duplicate：是否重复抽中，影响标题文案
     */
    data class ResultData(
        val pool: FamilyTreasureHuntDialog.TreasureHuntPool,
        val poolName: String?,
        val coinAmount: String,
        val rewardIconUrls: List<String>,
        val duplicate: Boolean
    )

    private lateinit var binding: DialogFamilyTreasureHuntResultBinding
    /**
     * While this is null, onShowing binds nothing and starts no countdown, so setData must run
     * before the dialog is shown.
     */
    private var data: ResultData? = null
    /**
     * Kept so onDismiss and a repeat startCountDown can cancel the running timer.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setContentView(R.layout.dialog_family_treasure_hunt_result)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogFamilyTreasureHuntResultBinding.bind(contentView)
        binding.layoutClose.setDebouncedClick { onCloseClick(it) }
    }

    override fun onShowing() {
        super.onShowing()
        val data = data ?: return
        bindResult(data)
        startCountDown()
    }

    override fun onDismiss() {
        // The timer is stopped and cleared before the base dismiss runs, so a late onTick or
        // onFinish cannot touch the closed dialog.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDismiss()
    }

    fun setData(data: ResultData) {
        this.data = data
    }

    /**
     * 标题优先使用 poolName，为空或空白时使用奖池默认名称。
     */
    private fun bindResult(data: ResultData) {
        // For example, a poolName of "  " fails isNotBlank, so the title uses
        // TreasureHuntPoolNames.getPoolName(pool) instead.
        val poolName = data.poolName?.takeIf { it.isNotBlank() } ?: TreasureHuntPoolNames.getPoolName(data.pool)
        binding.tvTitle.text =
            if (data.duplicate) "重复抽中${poolName}，资格已存在"
            else "恭喜入围${poolName}瓜分资格"
        binding.tvTitle.applyGradientLater()
        bindPool(binding.layoutPool, data)
    }

    /**
     * 通过 post 延后设置标题渐变，此时 textSize 已可用。
     */
    private fun TextView.applyGradientLater() {
        post { applyGradient(this) }
    }

    private fun applyGradient(view: TextView) {
        // A vertical gradient runs from white at the top of the text to light gold at a height of
        // textSize; with null positions the two colours spread evenly, and CLAMP keeps the gold
        // below that height.
        val shader = LinearGradient(
            0f, 0f, 0f, view.textSize,
            intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#FFE5B7")),
            null,
            Shader.TileMode.CLAMP
        )
        view.paint.shader = shader
        view.invalidate()
    }

    /**
     * 奖池底图、金币数量与奖励图标。
     */
    private fun bindPool(binding: LayoutFamilyTreasureHuntPoolBinding, data: ResultData) {
        binding.ivPoolBg.setImageResource(data.pool.res.normal)
        // The qualified badge parts of the shared pool layout are hidden here, and only the coin
        // area is shown.
        binding.layoutQualified.setGone()
        binding.tvQualifiedTag.setGone()
        binding.layoutCoin.setVisible()
        // The spacer above the coin amount is shown only when there are reward icons below it.
        binding.spaceCoinTop.visibility = if (data.rewardIconUrls.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvCoinAmount.text = data.coinAmount
        showRewards(binding, data.rewardIconUrls)
    }

    /**
     * 0 个隐藏；1 个只显示第一个；2 个及以上显示前两个。
     */
    private fun showRewards(binding: LayoutFamilyTreasureHuntPoolBinding, urls: List<String>) {
        // With three URLs the else branch shows the first two and ignores the third; in that
        // branch the size is at least 2, so both getOrNull calls return a URL.
        when (urls.size) {
            0 -> {
                binding.layoutPoolRewards.setGone()
            }
            1 -> {
                binding.layoutPoolRewards.setVisible()
                binding.ivReward1.setVisible()
                binding.ivReward2.setGone()
                binding.ivReward1.loadRewardIcon(urls[0])
            }
            else -> {
                binding.layoutPoolRewards.setVisible()
                binding.ivReward1.setVisible()
                binding.ivReward2.setVisible()
                binding.ivReward1.loadRewardIcon(urls.getOrNull(0))
                binding.ivReward2.loadRewardIcon(urls.getOrNull(1))
            }
        }
    }

    private fun ImageView.loadRewardIcon(url: String?) {
        loadImage(url)
    }

    private fun onCloseClick(view: LinearLayout) {
        dismiss()
    }

    /**
     * 5 秒倒计时，每秒刷新文案，结束后自动关闭。
     */
    private fun startCountDown() {
        // Cancelling first keeps a second showing from leaving two timers that could both call
        // dismiss.
        countDownTimer?.cancel()
        binding.tvCountDown.setVisible()
        binding.ivClose.setVisible()
        binding.tvCountDown.text = "5s"
        val timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so a tick with 4990 ms left shows "4s".
                val sec = millisUntilFinished / 1000
                binding.tvCountDown.text = "${sec}s"
            }

            override fun onFinish() {
                // This dismiss runs onDismiss, which cancels and clears this same timer.
                dismiss()
            }
        }.start()
        countDownTimer = timer
    }

    companion object {
        /**
         * Wraps a plain lambda as the BasePopupWindow dismiss listener that setOnDismissListener
         * expects.
         */
        private class DismissListener(private val callback: () -> Unit) : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                callback.invoke()
            }
        }

        fun show(
            context: Context,
            data: ResultData,
            onDismiss: (() -> Unit)? = null
        ) {
            val dialog = FamilyTreasureHuntResultDialog(context)
            // The data must be set before showPopupWindow, because it is read in onShowing.
            dialog.setData(data)
            if (onDismiss != null) {
                dialog.setOnDismissListener(DismissListener(onDismiss))
            }
            dialog.showPopupWindow()
        }
    }
}
