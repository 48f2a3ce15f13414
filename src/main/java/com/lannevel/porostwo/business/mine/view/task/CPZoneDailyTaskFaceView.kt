/*
 * Shows the daily face-touch task card and keeps it in step with view-model results. setData fills
 * the title and coin price and sets the button and heart image from the task's progress. Tapping
 * the button asks CpZoneViewModel to load a hug, and the hugSent and hugReceived observers then
 * update the card or show dialogs. Progress runs from 0 to 3, and at 3 the button is disabled
 * while a finished event and an animation fire. The view model is fetched by casting the context
 * to BaseActivity, so the view must live in one.
 */
package com.lannevel.porostwo.business.mine.view.task

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewCpZoneTaskDayFaceBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPZoneTaskInfo
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.mine.dialog.CPTaskFaceDialog
import com.lannevel.porostwo.business.mine.view.CPZoneDailyTaskView
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.disable
import com.lannevel.porostwo.utils.enable
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.showPopupIfHidden
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils

class CPZoneDailyTaskFaceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    private val binding = ViewCpZoneTaskDayFaceBinding.inflate(getLayoutInflater(this), this)
    /**
     * A context that is not a BaseActivity throws ClassCastException on first access. When the
     * context is a LifecycleOwner, that first access happens during construction.
     */
    private val cpViewModel by AppUtils.lazyNone {
        (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java)
    }


    /**
     * Built lazily, so a recharge dialog exists only once a hugReceived result carries code 17039.
     */
    private val rechargeCoinDialog by AppUtils.lazyNone { RechargeCoinDialog(context) }

    var cpUserId: String ?= null
    var userId:String ?= null

    init {

        // The hug request goes out on every tap. The analytics click is reported only when userId
        // is set and non-empty.
        binding.tvTouchFace.setClickListener {
            cpViewModel.loadHug()
            val cpId = userId
            if (!cpId.isNullOrEmpty()) {
                CPZoneDailyTaskView.AnalyticsReporter.reportDailyTaskButtonClick(cpId, 4)
            }
        }

        if (context is LifecycleOwner) {
            cpViewModel.newCpInfo.observe(context) {
            }
        }
    }

    private val cpHugDialog by AppUtils.lazyNone {
        CPTaskFaceDialog(context)
    }

    init {
        // Observers are bound to the context's lifecycle. Without a LifecycleOwner context, hug
        // results never reach this view and only setData changes its state.
        if (context is LifecycleOwner) {
            cpViewModel.newCpInfo.observe(context) {
            }
            cpViewModel.hugSent
                .observe(context) { res ->
                    if (res.success) {
                        // Every success updates the button. Only a success whose progress reached
                        // 3 also posts the finished event with value 0 and plays the completion
                        // animation.
                        if (res.progress == 3) {
                            AppUtils.getAppViewModel().cpTaskFinishedEvent().postValue(0)
                            BsSvgaAninDialog.showCpTaskFace(context)
                        }
                        updateTouchFaceState(res.progress)
                    } else {
                        // A failed result is handed to the face dialog, which is then shown.
                        cpHugDialog.showResult(res)
                        cpHugDialog.showPopupWindow()
                    }
                }
            cpViewModel.hugReceived
                .observe(context) { res ->
                    ToastUtils.showShort(res.msg)
                    // Every received result shows its message. Code 17039 additionally opens the
                    // recharge dialog.
                    if (res.code == 17039) {
                        rechargeCoinDialog.showPopupIfHidden()
                    }
                }
        }
    }

    // Heart image for each progress step
    private fun updateHeartImage(pro:Int) {
        // Example: progress 1 shows only viewPathOne with the second heart image, and progress 3
        // shows both paths with the full heart. Values outside 0 to 3 match no branch and leave
        // the views unchanged.
        when (pro) {
            0 -> {
                setGone(binding.viewPathOne)
                setGone(binding.viewPathTwo)
                binding.ivHeart.setImageResource(R.drawable.imc_cp_zone_face_heart1)
            }
            1 -> {
                setVisible(binding.viewPathOne)
                setGone(binding.viewPathTwo)
                binding.ivHeart.setImageResource(R.drawable.imc_cp_zone_face_heart2)
            }
            2 -> {
                setGone(binding.viewPathOne)
                setVisible(binding.viewPathTwo)
                binding.ivHeart.setImageResource(R.drawable.imc_cp_zone_face_heart3)
            }
            3 -> {
                setVisible(binding.viewPathOne)
                setVisible(binding.viewPathTwo)
                binding.ivHeart.setImageResource(R.drawable.imc_cp_zone_face_heart)
            }
        }
    }


    private fun updateTouchFaceState(pro: Int) {
        // Progress 0 and 2 show the same enabled label, 1 shows a waiting label but stays enabled,
        // and 3 disables the button. Any other value leaves the text and enabled state alone, but
        // updateHeartImage still runs.
        when (pro) {
            0 -> {
                binding.tvTouchFace.text = "去贴贴"
                binding.tvTouchFace.enable()
            }
            1 -> {
                binding.tvTouchFace.text = "等cp贴脸"
                binding.tvTouchFace.enable()
            }
            2 -> {
                binding.tvTouchFace.text = "去贴贴"
                binding.tvTouchFace.enable()
            }
            3 -> {
                binding.tvTouchFace.text = "已完成"
                binding.tvTouchFace.disable()
            }
        }
        updateHeartImage(pro)
    }

    fun setData(data: CPZoneTaskInfo.CPZoneTask?) {
        setVisibleOrGone(data != null)
        if (data == null)
            return
        binding.tvTaskFaceTitle.text = Html.fromHtml(data.title)
        binding.tvTouchFaceCoin.text = data.price
        // Shares the same state update as the hugSent observer, so server data and hug results
        // both set the button and heart the same way.
        updateTouchFaceState(data.progress)
    }
}
