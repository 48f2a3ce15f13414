/*
 * Shows a centered popup summarizing a screenshot upload: the rounded screenshot, up to five
 * player avatars and an optional bean reward. Binding is assigned in onViewCreated and must exist
 * before setResultData writes through it. setResultData must also precede dismissal, since
 * onDismiss reads the stored result to send the game result message and open the result dialog
 * through the helper. Recognized players fill the avatar slots first, then unrecognized ones,
 * which are marked with a failure background and tip.
 */
package com.lannevel.porostwo.business.carteam.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogUploadGameImageSuccessBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyUploadImageResult
import com.lannevel.porostwo.bean.GamePlayerInfo
import com.lannevel.porostwo.business.multicloud.helper.GameImageOcrHelper as PlayerListener
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener

/**
 * desc: after upload game screenshot success, show result
 */
class UploadGameImageOCRSuccessDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogUploadGameImageSuccessBinding
    /**
     * Set only by setResultData; read again by showResultData and onDismiss.
     */
    private lateinit var uploadResult: FamilyUploadImageResult

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        // ARGB color with alpha 0x99, giving a semi-transparent black backdrop.
        setBackground(ColorDrawable(Color.parseColor("#99000000")))
        setContentView(R.layout.dialog_upload_game_image_success)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding = DialogUploadGameImageSuccessBinding.bind(view)
        bindClickListeners()
    }

    override fun onDismiss() {
        super.onDismiss()
        // With an empty resultId there is nothing to report, so the follow-up message and result
        // dialog are both skipped.
        if (uploadResult.resultId.isEmpty()) return
        PlayerListener.sendGameResultMessage(1, uploadResult.resultId)
        PlayerListener.showResultDialog(uploadResult.resultId, "auto")
    }

    private fun bindClickListeners(){
        binding.confirm.setClickListener() {
            dismiss()
        }
        binding.close.setOnClickListener{
            dismiss()
        }
    }

    /**
     * Maps slot indexes 0 to 4 to the five avatar views; any other index yields null, so players
     * past the fifth are not shown.
     */
    private fun getMemberView(memberIndex: Int): ImageView? {
        return when(memberIndex){
            0 -> binding.memberFirst
            1 -> binding.memberSecond
            2 -> binding.memberThird
            3 -> binding.memberFourth
            4 -> binding.memberFifth
            else -> null
        }
    }

    /**
     * Uses the same 0 to 4 mapping as getMemberView, so a slot's avatar and its failure tip stay
     * paired.
     */
    private fun getFailTipView(memberIndex: Int): View? {
        return when(memberIndex){
            0 -> binding.failFirstTips
            1 -> binding.failSecondTips
            2 -> binding.failThirdTips
            3 -> binding.failFourthTips
            4 -> binding.failFifthTips
            else -> null
        }
    }

    fun setResultData(data: FamilyUploadImageResult, imageUrl: String, showAddBean: Boolean){
        uploadResult = data
        showResultData(imageUrl, showAddBean)
    }

    private fun showResultData(screenShotPath: String, showAddBean: Boolean){
        ImageLoader.loadRounded(binding.uploadImage ,screenShotPath, DensityUtils.dpToPxInt(8))
        // recognized members first, then the ones that failed recognition
        var memberIndex = 0
        uploadResult.recognizeUserInfoList?.forEach {
            showMemberInfo(memberIndex, it, false)
            memberIndex++
        }
        uploadResult.notRecognizeUserInfoList?.forEach {
            showMemberInfo(memberIndex, it, true)
            memberIndex++
        }
        // The reward shows with a leading plus, so an addBean of 5 displays "+5".
        if(showAddBean){
            binding.addSoundBeanLayout.setVisible()
            binding.addSoundCount.text = "+" + uploadResult.addBean
        }else{
            binding.addSoundBeanLayout.setGone()
        }
    }

    private fun showMemberInfo(memberIndex: Int, player: GamePlayerInfo, failToRecognize: Boolean){
        getMemberView(memberIndex)?.let{
            ImageLoader.loadRoundedWithDefaults(it, player.avatar)
        }
        updateMemberState(memberIndex, failToRecognize)
    }

    /**
     * Both branches set the background and tip visibility explicitly, so a slot written again is
     * fully reset instead of keeping its earlier state.
     */
    private fun updateMemberState(memberIndex: Int, failToRecognize: Boolean){
        if(failToRecognize){
            getMemberView(memberIndex)?.let{
                it.background = ResourcesCompat.getDrawable(context.resources, R.drawable.icon_dialog_upload_failed, null)
            }
            getFailTipView(memberIndex)?.let{
                it.setVisible()
            }
        }else{
            getMemberView(memberIndex)?.let{
                it.background = ResourcesCompat.getDrawable(context.resources, R.drawable.shape_ffffff_a1, null)
            }
            getFailTipView(memberIndex)?.let{
                it.setGone()
            }
        }
    }
}
