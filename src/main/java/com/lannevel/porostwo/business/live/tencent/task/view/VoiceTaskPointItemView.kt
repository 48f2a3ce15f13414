/*
 * Binds one CirclePointRelation entry to an inflated row of avatar, nickname, balance, score,
 * level badge and an alert animation. The init block installs two click handlers that read
 * remainingTime and maleUserId, and setData overwrites both fields on each bind, so taps act on
 * the most recently bound entry. Before the first setData they see 0L and null. Passing null to
 * setData hides the alert and the unique-cp views and clears the level image.
 */
package com.lannevel.porostwo.business.live.tencent.task.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.VoiceTaskItemCirclePointBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CirclePointRelation
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.live.tencent.task.MultiIntegrationPoolActivity
import com.lannevel.porostwo.business.live.tencent.task.dialog.PointsPoolToastDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive as loadRoundedAvatar
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener

class VoiceTaskPointItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = VoiceTaskItemCirclePointBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts at 0L but becomes null when setData gets a null entry or a null remaining_time; it is
     * handed as-is to PointsPoolToastDialog.
     */
    private var remainingTime: Long? = 0L
    private var maleUserId : String? = null

    init {
        binding.tvCheckDetail.setClickListener {
            // maleUserId is read at click time, not captured in init, so it follows the latest
            // setData.
            AppRouter.routeToCirclePointDetail(1, maleUserId, null)
        }
        binding.svgaPointWarn.setClickListener {
            val diallog = PointsPoolToastDialog(context,remainingTime)
            diallog.showPopupWindow()
            MultiIntegrationPoolActivity.PointPoolTracker.trackAlarmLightClick("1")

        }
    }

    fun setData(taskInfo: CirclePointRelation?) {
        this.remainingTime = taskInfo?.remaining_time
        this.maleUserId = taskInfo?.male_user_id
        // A null taskInfo or a null is_alert counts as not alerting, so the warning view is
        // hidden.
        if ( taskInfo?.is_alert == true){
            binding.svgaPointWarn.visibility = View.VISIBLE
        }else{
            binding.svgaPointWarn.visibility = View.GONE
        }
        if ( taskInfo?.is_alert == true){
            binding.tvCheckDetail.text = "立即\n查看"
            BsSvgaAninDialog.loadSvga(binding.svgaPointWarn, "circle_points_warn")
        }else{
            binding.tvCheckDetail.text = "立即查看"
            // Stopping and clearing here keeps a view that showed an alert in an earlier bind from
            // still playing it.
            binding.svgaPointWarn.stopAnimation()
            binding.svgaPointWarn.clear()
        }
        //处理专属cp头像正常显示
        if (taskInfo?.is_unique_cp == true){
            // The unique-cp avatar shows the signed-in account's own avatar, not the entry's; the
            // frame is loaded with 0f and a fully transparent color.
            binding.ivUniqueCpAvatar.loadRoundedAvatar(AccountUtil.getUserInfo()?.avatar_url)
            binding.ivHeadFrame.loadRoundedAvatar(taskInfo.cp_avatar_frame_url, 0f, Color.parseColor("#00000000"))
        }
        // Visibility is set outside the if above so that a non-cp bind hides views a previous cp
        // bind made visible.
        binding.ivHeadFrame.visibility = if (taskInfo?.is_unique_cp == true) View.VISIBLE else View.GONE
        binding.ivUniqueCpTag.visibility = if (taskInfo?.is_unique_cp == true) View.VISIBLE else View.GONE
        binding.ivUniqueCpAvatar.visibility = if (taskInfo?.is_unique_cp == true) View.VISIBLE else View.GONE


        binding.ivHead.loadRoundedAvatar(taskInfo?.avatar_url)
        // The handler is replaced on each bind and captures this taskInfo; with no male_user_id a
        // tap does nothing.
        binding.ivHead.setDebouncedClick {
            taskInfo?.male_user_id?.let { AppRouter.routeToUserCenter(it) }
        }
        binding.tvNickName.text = taskInfo?.nick_name
        binding.tvPointBalance.text = taskInfo?.point_balance
        binding.tvScore.text = taskInfo?.score
        // A level other than 1 to 4, or null, clears the image.
        when (taskInfo?.level) {
            1 -> binding.ivLevel.setImageResource(R.drawable.cirecle_point_level_1)
            2 -> binding.ivLevel.setImageResource(R.drawable.cirecle_point_level_2)
            3 -> binding.ivLevel.setImageResource(R.drawable.cirecle_point_level_3)
            4 -> binding.ivLevel.setImageResource(R.drawable.cirecle_point_level_4)
            else -> binding.ivLevel.setImageDrawable(null)
        }
    }
}
