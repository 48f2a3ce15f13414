/*
 * Presents an invitation popup for an anti-fraud quiz task, filling the title, guide text, two
 * avatars and a styled reward line from an AntiQuestionTaskBean. Showing and confirming each send
 * a tracking event with the user's family id and the task type, and each of these falls back to an
 * empty string when null. Confirming routes to the quiz screen with the task's type and id, then
 * dismisses. The close icon only dismisses.
 */
package com.lannevel.porostwo.business.antifraud.dialog

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import antifraud.AntiFraudTracker
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAntiFraudQuestionGuideBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.antifraud.model.AntiQuestionTaskBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener

class AntiFraudQuestionGuideDialog protected constructor() : BaseDialog(null as Context?) {

    private lateinit var mBinding: DialogAntiFraudQuestionGuideBinding
    /**
     * onShowing and onViewCreated both read this property, so it must be assigned before the popup
     * is shown; otherwise access throws UninitializedPropertyAccessException.
     */
    private lateinit var task: AntiQuestionTaskBean

    companion object {}

    override fun onShowing() {
        super.onShowing()
        AntiFraudTracker.trackFamilyScamPopExposure(
            AccountUtil.getUserInfo()?.family_id ?: "",
            task.type ?: ""
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogAntiFraudQuestionGuideBinding.bind(contentView)
        mBinding.imgClose.setDebouncedClick(::onCloseClick)
        mBinding.imgAvatarGirl.loadAdaptive(task.femaleAvatarUrl)
        mBinding.imgAvatarBoy.loadAdaptive(task.maleAvatarUrl)
        mBinding.textTitle.text = task.title
        mBinding.textTip.text = task.guide
        showRewardText()
        mBinding.btnSubmit.setClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        // Routing happens before dismiss, so the quiz screen is requested while this popup is
        // still attached.
        AppRouter.routeToAntiFraudQuestion(task.type, task.taskId)
        AntiFraudTracker.trackFamilyScamPopClick(
            AccountUtil.getUserInfo()?.family_id ?: "",
            task.type ?: ""
        )
        dismiss()
    }

    private fun onCloseClick(imageView: ImageView) {
        dismiss()
    }

    private fun showRewardText() {
        // Builds one line from two coloured text runs with an inline drawable between them; the
        // second run carries task.rewardValue.
        val showText = SpanUtils.with(null)
            .append("完成答题  ")
            .setForegroundColor(Color.parseColor("#181E25"))
            .appendImage(R.drawable.ic_you_cp_value_sign, 2)
            .append("  恩爱值+${task.rewardValue}")
            .setForegroundColor(Color.parseColor("#FF50B3"))
            .create()
        mBinding.textCpValue.text = showText
    }

    /**
     * A Parcelable pair of a count and a timestamp. writeToParcel writes the Int and then the
     * Long, and createFromParcel reads them in that same order, so changing one side requires
     * changing the other.
     */
    data class TaskGuideCache(val count: Int, val time: Long) : BaseBean(), Parcelable {
        companion object CREATOR : Parcelable.Creator<TaskGuideCache> {
            override fun createFromParcel(parcel: Parcel) =
                TaskGuideCache(parcel.readInt(), parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<TaskGuideCache>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(count)
            dest.writeLong(time)
        }
    }
}
