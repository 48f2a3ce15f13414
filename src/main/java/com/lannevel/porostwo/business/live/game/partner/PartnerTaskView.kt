/*
 * Shows a partner task card built from a PartnerInfoBean. setData stores the bean and picks one of
 * four states: no partner, ready to upgrade, awaiting result confirmation, or screenshot upload.
 * Each state shows exactly one action button and sets the title text, and updateTaskInfo adds
 * star-icon spans. The click handlers set in init act only while the user is on mic in a
 * LiveVoiceActivity, and they open the invite, upload or record-detail dialogs. The confirm
 * handler reads the partnerInfo that setData last stored.
 */
package com.lannevel.porostwo.business.live.game.partner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewPartnerTaskBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.PartnerInfoBean
import com.lannevel.porostwo.business.live.game.partner.dialog.FruitGuidAnimDialog
import com.lannevel.porostwo.business.live.game.partner.dialog.MakePartnerInviteDialog
import com.lannevel.porostwo.business.live.game.partner.dialog.WZRecordDetailDialog
import com.lannevel.porostwo.business.live.game.partner.dialog.WZUploadEntranceDialog
import com.lannevel.porostwo.business.live.game.partner.widget.PartnerTipTextView
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener as click
import com.lannevel.base.ext.lazyNone
import guide.UploadGuideRecorder
import logging.ZmLog as AppLog

class PartnerTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true attaches the inflated layout to this view, so all child views exist once
     * construction finishes.
     */
    private val binding = ViewPartnerTaskBinding.inflate(getLayoutInflater(), this, true)
    /**
     * The tip is created on first access, so the first setData call creates it even when it only
     * ends up calling hide.
     */
    private val mTipView by lazyNone { createTipView(context) }
    private var partnerInfo: PartnerInfoBean? = null

    private fun isUserOnMic(): Boolean {
        // Returns false when the context is not a LiveVoiceActivity or when its coupleRoom is
        // null.
        return (context as? LiveVoiceActivity)?.coupleRoom?.isOnMic() == true
    }

    private fun createTipView(context: Context): PartnerTipTextView {
        return PartnerTipTextView(context)
    }

    private fun createScaledDrawable(sizePx: Int): Drawable {
        // Each call decodes the resource again and scales a new bitmap; the !! throws if decoding
        // returns null. updateTaskInfo calls this twice, at 16dp and at 12dp.
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_task_star)!!
        val scaled = Bitmap.createScaledBitmap(bitmap, sizePx, sizePx, true)
        return BitmapDrawable(context.resources, scaled)
    }

    @SuppressLint("SetTextI18n")
    private fun updateTaskInfo(data: PartnerInfoBean): Unit = binding.run {
        // This is false only when nextLevelName is null or empty and maxStarsReached is true. For
        // example, an empty name with maxStarsReached null still counts as having a next star.
        val hasNextStar = !data.nextLevelName.isNullOrEmpty() || data.maxStarsReached != true
        if (!hasNextStar) {
            tvTaskTitle.text = "解锁巅峰成就！恭喜你达成最高搭子等级～"
            tvTaskDesc.isVisible = false
            return
        }
        // The points wording is used only when the current user's role equals 180 and they are the
        // bean's receiving user.
        val isRepeatlyHallPartner =  AccountUtil.getUserInfo()?.user_role ==
                180 && data.recvUserId == AccountUtil.getUserIdOrEmpty()
        val taskTitle = if (isRepeatlyHallPartner) {
            "完成1局王者开黑获得${data.pointsPerGame}积分,升${data.starsPerGame}颗星"
        } else {
            "完成1局王者开黑可升${data.starsPerGame}颗星"
        }
        tvTaskTitle.text = SpanUtils.with(null)
            .append(taskTitle)
            .appendImage(
                createScaledDrawable(DensityUtils.dpToPxInt(16)),
                SpanUtils.ALIGN_CENTER
            )
            .create()
        // Past the early return, this branch means there is no next level name while max stars is
        // not reached, so the text targets the top level. The other branch names the next level
        // and its sub-level.
        val title = if (data.nextLevelName.isNullOrEmpty() && data.maxStarsReached != true){
            SpanUtils.with(null)
                .append("还差${data.starsRemaining}颗星")
                .appendImage(
                    createScaledDrawable(DensityUtils.dpToPxInt(12)),
                    SpanUtils.ALIGN_CENTER
                )
                .append("可达成最高搭子等级～")
                .create()
        } else{
            SpanUtils.with(null)
                .append("还差${data.starsRemaining}颗星")
                .appendImage(
                    createScaledDrawable(DensityUtils.dpToPxInt(12)),
                    SpanUtils.ALIGN_CENTER
                )
                .append("可升级到${data.nextLevelName}搭子${data.nextSubLevel}")
                .create()
        }
        tvTaskDesc.text = title
    }

    /**
     * Every button other than show is hidden, so the four buttons never appear together.
     */
    private fun updateButtonVisibility(show: View) {
        listOf(
            binding.btnTaskLock,
            binding.btnGmUpload,
            binding.btnGmConfirm,
            binding.btnLevelUp
        ).forEach { it.isVisible = it == show }
    }

    private fun invitePartner() {
        val coupleRoom = (context as? LiveVoiceActivity)?.coupleRoom ?: return
        if (!coupleRoom.isOnMic()) return
        // A null seat is skipped because its null user_id fails the isNullOrEmpty check. The
        // method returns silently if no other occupied seat exists.
        val otherUserId = listOf(coupleRoom.pos_1_info,coupleRoom.pos_2_info)
            .firstOrNull { it?.user_id != AccountUtil.getUserIdOrEmpty() && !it?.user_id.isNullOrEmpty() }
            ?.user_id ?: return
        MakePartnerInviteDialog.show(context, coupleRoom.roomId, coupleRoom.gameType, otherUserId)
    }

    fun showUploadGuide() {
        // GM上传按钮未显示，则不显示动画
        if (binding.btnGmUpload.isVisible.not()) return
        FruitGuidAnimDialog(
            context,
            "PartnerGmUploadGuidTag"
        ).showPopupWindow(binding.btnGmUpload)
        // The guide is recorded as shown only after the popup has been requested on a visible
        // button.
        UploadGuideRecorder.recordShown()
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: PartnerInfoBean) {
        partnerInfo = data
        // Beginners get the whole view hidden. partnerInfo is still updated, but the tip view is
        // left in whatever state it was in.
        if (data.isBeginner) {
            isVisible = false
            return
        }
        isVisible = true
        var needShowTip = false
        // Checks run in order: exists, canUpgrade, then confirmGameResult. A null flag counts as
        // not true, so the upload state is the fallback.
        if (data.exists!=true) {
            binding.run {
                tvTaskTitle.text = "组成搭子后王者开黑解锁哦"
                tvTaskDesc.isVisible = false
                updateButtonVisibility(btnTaskLock)
            }
        } else if (data.canUpgrade==true){
            needShowTip = true
            binding.run {
                tvTaskTitle.text = "王者${data.currentLevelName}搭子任务已完成"
                tvTaskDesc.isVisible = false
                updateButtonVisibility(btnLevelUp)
                binding.btnLevelUp.text = "晋级${data.nextLevelName}搭子"
            }
        } else if (data.confirmGameResult==true){
            binding.run {
                tvTaskDesc.isVisible = true
                updateButtonVisibility(btnGmConfirm)
                updateTaskInfo(data)
            }
        } else{
            binding.run {
                tvTaskDesc.isVisible = true
                updateButtonVisibility(btnGmUpload)
                // This is true exactly when updateTaskInfo shows the top-level message, and the
                // upload button is then hidden. As a result, showUploadGuide returns early.
                val hasNextStar = data.nextLevelName.isNullOrEmpty() && data.maxStarsReached == true
                // 这里如果没有下一颗星时候隐藏截图认证按钮
                if (hasNextStar)btnGmUpload.isVisible = false
                updateTaskInfo(data)
            }
        }
        // The tip appears above buttonGroup only in the upgrade state, and every other state hides
        // it.
        if (needShowTip){
            // 显示tip
            mTipView.setText("晋级后可一起玩${data.gamesNumber}局王者")
            mTipView.showAbove(binding.buttonGroup)
        }else{
            mTipView.hide()
        }
    }

    init {
        // The lock and level-up buttons both lead to invitePartner, which checks the on-mic state
        // again itself.
        binding.btnTaskLock.click { if (isUserOnMic()) invitePartner() }
        binding.btnGmUpload.click { if (isUserOnMic()) {
            // This posts the same tag that showUploadGuide passes to its popup.
            FruitGuidAnimDialog.postGuidTag("PartnerGmUploadGuidTag")
            WZUploadEntranceDialog(context).showPopupWindow()
        } }
        // 跳转查看上传截图结果
        binding.btnGmConfirm.click { if (isUserOnMic()) {
            // Uses gameResultId from the last setData. If no bean was set or the id is null, it
            // logs an error instead.
            partnerInfo?.gameResultId?.let { WZRecordDetailDialog.showById(context, it) }
                ?: AppLog.e("PartnerTaskView btnGmConfirm click gameResultId is null", true)
        }}
        binding.btnLevelUp.click { if (isUserOnMic()) invitePartner() }
    }

    companion object
}
