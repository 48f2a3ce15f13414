/*
 * Displays a centered result popup for a blind gift, with its icon, its name and a price line
 * prefixed by a coin image and "原价". It closes itself after a countdown. The Rx countdown is
 * created in onViewCreated and disposed in onDismiss, so it stops together with the dialog.
 */
package com.lannevel.porostwo.business.gift.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.BlindGiftResultDialogBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.subscribeNext
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class BlindGiftResultDialog(context: Context, private val giftInfo: GiftInfo?) : BaseDialog(context) {
    private lateinit var binding: BlindGiftResultDialogBinding
    private var disposable: Disposable? = null
    /**
     * A value of N shows N-1 countdown updates and dismisses on the Nth second.
     */
    private val countdownSeconds = 3L// 倒计时总秒数

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.blind_gift_result_dialog)
    }

    /**
     * Disposing here stops later ticks from calling dismiss again or writing to the binding of a
     * closed dialog.
     */
    override fun onDismiss() {
        super.onDismiss()
        disposeQuietly(disposable)
        disposable = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = BlindGiftResultDialogBinding.bind(contentView)
        binding.ivIcon.loadWithPlaceholder(giftInfo?.gift_item?.icon)
        binding.tvName.text = giftInfo?.giftName
        SpanUtils.with(binding.tvPrice)
            .appendImage(R.mipmap.icon_coin)
            .append("原价" + giftInfo?.gift_item?.price)
            .create()
        disposeQuietly(disposable)// 防止重复订阅
        // interval emits 0, 1, 2 at one-second steps, and take(3) ends the stream after those.
        // Ticks 0 and 1 show "2s后关闭" and "1s后关闭". Tick 2 equals countdownSeconds - 1 and
        // dismisses. Until the first tick, tvClose keeps its layout text.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(countdownSeconds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeNext { aLong ->
                if (aLong == countdownSeconds - 1) {
                    dismiss()
                } else {
                    val remaining = countdownSeconds - aLong - 1
                    binding.tvClose.text = "${remaining}s后关闭"
                }
            }
    }
}
