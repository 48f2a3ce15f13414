/*
 * Renders one ranked relation row: the male and female avatars and nick names, the point balance
 * and score, a warning animation and a detail button. setData must run before the clicks are
 * useful, because it stores the ids and remaining time that the companion handlers later read from
 * the view. The row is reused by RecyclerView, so setData resets every part it changes on each
 * bind.
 */
package com.lannevel.porostwo.business.live.tencent.task.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.lannevel.poros.databinding.VoiceTaskItemLeadPointBinding
import com.lannevel.porostwo.bean.LeadPointRelation
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.live.tencent.task.MultiIntegrationPoolActivity
import com.lannevel.porostwo.business.live.tencent.task.dialog.PointsPoolToastDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener

class LeadVoiceTaskPointItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: VoiceTaskItemLeadPointBinding
    /**
     * Stays 0 until the first bind; a null relation sets it to null, and it is passed as is to the
     * toast dialog.
     */
    private var remainingTime: Long? = 0L
    private var femaleUserId: String? = null
    private var maleUserId: String? = null
    /**
     * Overwritten by the list adapter with the pool view's pointType when the row is created.
     */
    var pointType = 2

    init {
        binding = VoiceTaskItemLeadPointBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvCheckDetail.setClickListener {
            openDetailRoute(this, it)
        }
        binding.svgaPointWarn.setClickListener {
            showPointsPoolToast(context, this, it)
        }

    }

    fun setData(taskInfo: LeadPointRelation?) {
        remainingTime = taskInfo?.remaining_time
        maleUserId = taskInfo?.male_user_id
        femaleUserId = taskInfo?.female_user_id
        // The warning icon shows only when is_alert is exactly true; null counts as false.
        binding.svgaPointWarn.isVisible = taskInfo?.is_alert == true
        if (taskInfo?.is_alert == true) {
            binding.tvCheckDetail.text = "立即\n查看"

            BsSvgaAninDialog.loadSvga(binding.svgaPointWarn, "circle_points_warn")
        } else {
            // Stopping and clearing the animation keeps a recycled row from still playing the
            // previous relation's warning.
            binding.tvCheckDetail.text = "立即查看"

            binding.svgaPointWarn.stopAnimation()
            binding.svgaPointWarn.clear()
        }

        binding.ivMaleHead.loadAvatar(taskInfo?.male_avatar_url)
        binding.ivFemaleHead.loadAvatar(taskInfo?.female_avatar_url)
        // Listeners are set again on every bind, so each click uses the relation currently shown
        // rather than one from an earlier bind.
        binding.ivMaleHead.setDebouncedClick {
            openMaleHeadProfile(taskInfo, it)
        }
        binding.ivFemaleHead.setDebouncedClick {
            openFemaleHeadProfile(taskInfo, it)
        }
        binding.tvMaleNickName.text = taskInfo?.male_nick_name
        binding.tvFemaleNickName.text = taskInfo?.female_nick_name
        binding.tvPointBalance.text = taskInfo?.point_balance
        binding.tvScore.text = taskInfo?.score
    }

    companion object {

        private fun showPointsPoolToast(
            context: Context,
            view: LeadVoiceTaskPointItemView,
            it: View
        ) {
            val toastDialog = PointsPoolToastDialog(
                context,
                view.remainingTime,
                "请联系嘉宾在时间内与用户上麦聊天互动，不然积分池将消失"
            )
            toastDialog.showPopupWindow()
            MultiIntegrationPoolActivity.PointPoolTracker.trackAlarmLightClick(view.pointType.toString())
        }

        /**
         * Uses the ids stored by the last setData, which are null when the relation had none.
         */
        private fun openDetailRoute(view: LeadVoiceTaskPointItemView, it: View) {
            AppRouter.routeToCirclePointDetail(
                view.pointType, view.maleUserId, view.femaleUserId
            )
        }

        /**
         * Does nothing when the relation or its male id is null.
         */
        private fun openMaleHeadProfile(relation: LeadPointRelation?, it: ImageView) {
            relation?.male_user_id?.let {
                AppRouter.routeToUserProfile(it)
            }
        }

        private fun openFemaleHeadProfile(relation: LeadPointRelation?, it: ImageView) {
            relation?.female_user_id?.let {
                AppRouter.routeToUserProfile(it)
            }
        }


    }

}
