/*
 * Shows a floating entry for the romance task list: it binds the task tip and an optional reward
 * tip from RomanceTaskHelper.taskLiveData, and a tap opens RomanticDialog and reports an exposure
 * event. The view is visible only when both the caller's showView flag and the helper's taskShown
 * flag are true. applyShowView sets the flag, recomputes visibility and, when showing, asks the
 * helper to fetch the task, whose result comes back through the observer into bindTaskInfo. The
 * observer is registered only while the view is attached and only when the context is a
 * BaseActivity.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.lannevel.poros.databinding.LayoutCpRomanceListFloatViewBinding
import com.lannevel.poros.entity.RomanceTaskInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.romantic.RomanticDialog
import com.lannevel.porostwo.utils.RomanceTaskHelper
import analytics.reportEventWithParams

class AvKitRomanceListFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFloatView(context, attrs, defStyleAttr) {

    // <editor-fold defaultstate="collapsed" desc="variable">
    private lateinit var binding: LayoutCpRomanceListFloatViewBinding
    /**
     * Receives "visible" or "gone" after each visibility update.
     */
    var callBack: ((String) -> Unit)? = null
    /**
     * This is the caller's request only; taskShown must also be true for the view to appear.
     */
    var showView = false
    var onCheckCpLevelDetail: (() -> Unit)? = null
    var onSendGiftClick: ((userId: Int) -> Unit)? = null
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="function">


    init {
        binding = LayoutCpRomanceListFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
        onRootViewClick()
    }

    /**
     * Assigned after the init block runs, so it is used only from attach and detach, never from
     * init.
     */
    private val taskObserver = Observer<RomanceTaskInfo> { info ->

        bindTaskInfo(info)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 附着到窗口时注册观察者
        (context as? BaseActivity<*>)?.let { activity ->
            RomanceTaskHelper.taskLiveData.observe(activity, taskObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 脱离窗口时移除观察者
        (context as? BaseActivity<*>)?.let { activity ->
            RomanceTaskHelper.taskLiveData.removeObserver(taskObserver)
        }
    }

    /**
     * 绑定数据
     */
    fun bindTaskInfo(info: RomanceTaskInfo) {
        binding.tvRewardsTips.text = info.rewardsTip
        // A null or empty reward tip hides its text view instead of leaving a blank row.
        binding.tvRewardsTips.visibility = if (info.rewardsTip.isNullOrEmpty()) GONE else VISIBLE
        binding.tvTips.text = info.tip
        // Rebinding re-evaluates visibility only while the caller wants the view shown.
        if (showView) updateShowHide(true)
    }

    // 显示/隐藏
    private fun updateShowHide(showView: Boolean = false) {
        // Both flags must be true. For example, showView true with taskShown false still gives
        // GONE.
        visibility = if (this.showView && RomanceTaskHelper.taskShown) VISIBLE else GONE
        if (this.isVisible) attachTo(this)
        callBack?.invoke(this.isVisible.let { if (it) "visible" else "gone" })
    }


    /**
     * 点击事件
     */
    fun onRootViewClick() {

        // The dialog takes the view's lambdas as they are at click time, so a later reassignment
        // affects only later dialogs.
        setClickListener(binding.root) {
            val dialog = RomanticDialog(context).apply {
                setOnCheckCpLevelDetail(this@AvKitRomanceListFloatView.onCheckCpLevelDetail)
                setOnSendGiftClick(this@AvKitRomanceListFloatView.onSendGiftClick)
            }
            dialog.showPopupWindow()
            // 让浮窗管理器感知已弹出的详情弹窗
            RomanceTaskHelper.attachDialog(dialog)

            reportEventWithParams(
                "all_cp_romantic_list_exposure", mapOf(
                    "page_type" to "main_page",
                    "target_tag_id" to AccountUtil.getUserKey(),
                    "enter_path" to "mic_float"
                )
            )
        }

    }

    fun applyShowView(showView: Boolean) {
        this.showView = showView
        updateShowHide()

        // The fetch starts after visibility is updated. The fetched task arrives through
        // taskObserver, which rebinds the view and re-evaluates visibility.
        if (showView) RomanceTaskHelper.fetchRomanceTask()
    }


    // </editor-fold>


}
