/*
 * Builds a centred popup whose title, icon, coin count, content, buttons, countdown and sprite are
 * set through chained setters and applied only when onShowing runs. onViewCreated must run first,
 * because it creates the binding that onShowing reads. A view is made visible only when its field
 * is non-null, and confirmText starts non-null. When timerSeconds is set, an RxJava interval
 * updates a countdown label once per second on the main thread and dismisses the popup when the
 * count completes or fails. onDismiss disposes that subscription before calling the dismiss
 * listener.
 */
package com.lannevel.libsprite.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.lannevel.base.base.LiquidBaseDialog
import com.lannevel.base.ext.clipToRoundRect
import com.lannevel.base.ext.dismissIfShowing
import com.lannevel.base.ext.disposeIfActive
import com.lannevel.base.ext.dpToPx
import com.lannevel.base.ext.observeOnMain
import com.lannevel.base.ext.setSafeClickListener
import com.lannevel.base.ext.setVisible
import com.lannevel.base.ext.subscribeWithCatch
import com.lannevel.libsprite.R
import com.lannevel.libsprite.config.container.ConfigManager
import com.lannevel.libsprite.databinding.DialogGoldenBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class GoldenDialog(context: Context) : LiquidBaseDialog(context) {
    
    private lateinit var mBinding: DialogGoldenBinding
    
    private var title: String? = null
    private var titleIcon: Int? = null
    private var coinCount: Int? = null
    private var cancelText: String? = null
    /**
     * Because of this default the confirm button is shown even if setConfirm is never called.
     */
    private var confirmText: String? = "确定"
    private var confirmBackground: Int? = null
    /**
     * This colour stays unless setConfirm passes a non-null textColor.
     */
    private var confirmTextColor: Int? = Color.parseColor("#E41515")
    private var content: String? = null
    private var timerSeconds: Int? = null
    private var placement: String? = null
    private var containerType: ConfigManager.ContainerType = ConfigManager.ContainerType.Ignore
    private var timerDisposable: Disposable? = null
    
    /**
     * Both default listeners just dismiss; setCancel and setConfirm replace them only when given a
     * non-null listener.
     */
    private var confirmListener: ((GoldenDialog) -> Unit)? = { dialog -> dialog.dismiss() }
    private var cancelListener: ((GoldenDialog) -> Unit)? = { dialog -> dialog.dismiss() }
    private var dismissListener: ((GoldenDialog) -> Unit)? = null
    
    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_golden)
    }
    
    override fun onDismiss() {
        super.onDismiss()
        // The countdown is stopped before the listener runs, so it cannot call dismissIfShowing or
        // write tvTimer after the popup has closed.
        timerDisposable.disposeIfActive()
        dismissListener?.invoke(this)
    }
    
    override fun onShowing() {
        super.onShowing()
        
        // 标题图标
        titleIcon?.let {
            mBinding.ivTitle.setVisible()
            mBinding.ivTitle.setImageResource(it)
        }
        
        // 标题文本
        title?.let {
            mBinding.tvTitle.setVisible()
            mBinding.tvTitle.text = it
        }
        
        // 金币
        coinCount?.let {
            mBinding.llCoin.setVisible()
            mBinding.tvCoin.text = "+$it"
        }
        
        // 内容
        content?.let {
            mBinding.tvContent.setVisible()
            mBinding.tvContent.text = it
        }
        
        // 取消按钮
        cancelText?.let {
            mBinding.tvCancel.setVisible()
            mBinding.tvCancel.text = it
            // The listener field is read at click time, so it runs whichever listener is set when
            // the click happens.
            mBinding.tvCancel.setSafeClickListener {
                cancelListener?.invoke(this)
            }
        }
        
        // 确定按钮
        confirmText?.let {
            mBinding.tvConfirm.setVisible()
            mBinding.tvConfirm.text = it
            mBinding.tvConfirm.setSafeClickListener {
                confirmListener?.invoke(this)
            }
        }
        
        // This is applied separately from the text, so a null background leaves the layout's own
        // background in place.
        confirmBackground?.let {
            mBinding.tvConfirm.setBackgroundResource(it)
        }
        
        confirmTextColor?.let {
            mBinding.tvConfirm.setTextColor(it)
        }
        
        // 倒计时
        timerSeconds?.let { seconds ->
            mBinding.tvTimer.setVisible()
            // The label shows the full count before the first tick, which arrives one second
            // later.
            mBinding.tvTimer.text = "(${seconds}s 后自动关闭)"
            
            // For seconds = 3, ticks 0, 1 and 2 arrive at 1, 2 and 3 s and map to 2, 1 and 0 s.
            // take(3) then completes and the popup is dismissed. With seconds = 0, take completes
            // at once and the popup closes immediately.
            timerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .take(seconds.toLong())
                .observeOnMain()
                .doOnError { dismissIfShowing() }
                .doOnComplete { dismissIfShowing() }
                .map { tick -> "(${seconds - tick - 1}s 后自动关闭)" }
                .subscribeWithCatch {
                    mBinding.tvTimer.text = it
                }
        }
        
        // 加载精灵
        ConfigManager.bindSprite(mBinding, placement,containerType)
    }
    
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The corner clipping below also needs the bound root, so the binding is created first.
        mBinding = DialogGoldenBinding.bind(contentView)
        
        // 设置圆角
        mBinding.root.clipToRoundRect(12f.dpToPx())
    }
    
    /**
     * Each setter only stores its value and returns this for chaining; onShowing reads the values,
     * so changes made while the popup is showing appear only on the next show.
     */
    fun setTitleIcon(icon: Int): GoldenDialog {
        this.titleIcon = icon
        return this
    }
    
    fun setTitle(title: String): GoldenDialog {
        this.title = title
        return this
    }
    
    fun setCoinCount(coin: Int): GoldenDialog {
        this.coinCount = coin
        return this
    }
    
    fun setContent(content: String?): GoldenDialog {
        this.content = content
        return this
    }
    
    fun setTimerSeconds(seconds: Int): GoldenDialog {
        this.timerSeconds = seconds
        return this
    }
    
    fun setPlacement(placement: String?): GoldenDialog {
        this.placement = placement
        return this
    }

    fun setContainerType(containerType: ConfigManager.ContainerType): GoldenDialog {
        this.containerType = containerType
        return this
    }
    
    /**
     * Calling setCancel is what makes the cancel button appear at all, with "取消" as the default
     * text; a null listener keeps the dismissing default.
     */
    fun setCancel(text: String = "取消", listener: ((GoldenDialog) -> Unit)? = null): GoldenDialog {
        this.cancelText = text
        listener?.let { this.cancelListener = it }
        return this
    }
    
    fun setConfirm(
        text: String = "确定",
        listener: ((GoldenDialog) -> Unit)? = null,
        background: Int? = null,
        textColor: Int? = null
    ): GoldenDialog {
        // The background is overwritten even when null, so a later setConfirm without a background
        // discards an earlier one.
        this.confirmText = text
        this.confirmBackground = background
        listener?.let { this.confirmListener = it }
        textColor?.let { this.confirmTextColor = it }
        return this
    }
    
    /**
     * The callback runs from onDismiss, after the countdown subscription has been disposed.
     */
    fun setOnDismissListener(onDismiss: (GoldenDialog) -> Unit): GoldenDialog {
        this.dismissListener = onDismiss
        return this
    }
    
}
