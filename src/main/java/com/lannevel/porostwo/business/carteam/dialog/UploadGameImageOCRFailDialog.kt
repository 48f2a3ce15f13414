/*
 * Centered modal dialog shown after a game screenshot upload fails. It shows the uploaded image
 * and picks the title, tips and confirm text from a failure-type code. The confirm button reopens
 * the gallery for another upload unless the failure is the beyond-limit type. show() must run
 * after onViewCreated, because the binding it uses is only set there.
 */
package com.lannevel.porostwo.business.carteam.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogUploadGameImageFailBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.multicloud.helper.GameImageOcrHelper
import com.lannevel.porostwo.utils.DurationFormatter
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import antifraud.common.NumericConstants

/**
 * 上传游戏图片失败弹窗
 */
class UploadGameImageOCRFailDialog(context: Context) : BaseDialog(context) {

    //失败类型
    private var failureType = 0

    /**
     * Set in onViewCreated; touching it earlier, for example by calling show() too soon, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogUploadGameImageFailBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        // Taps outside neither close the dialog nor reach the views beneath it.
        setOutSideTouchable(false)// 阻止事件穿透
        val colorDrawableVar = ColorDrawable(Color.parseColor("#99000000"))
        setBackground(colorDrawableVar)
        setContentView(R.layout.dialog_upload_game_image_fail)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Binding comes from the inflated content view, so it cannot be created in init.
        mBinding = DialogUploadGameImageFailBinding.bind(contentView)

        bindListeners()
    }


    /**
     * 绑定点击事件
     */
    private fun bindListeners() {
        mBinding.confirm.setClickListener {
            // Uses the type saved by the latest show(). Beyond-limit failures cannot be fixed by
            // re-uploading, so the gallery opens only for the other types; the dialog is dismissed
            // in both cases.
            if (failureType != NumericConstants.FAILURE_BEYOND_LIMIT){
                GameImageOcrHelper.openGallery5()
            }

            dismiss()
        }
        mBinding.close.setOnClickListener {
            dismiss()
        }
    }



    /**
     * 获取标题，如果标题为空则使用默认提示文本
     */
   private fun withDefaultText(str: String?): String {
        // Covers null and also the empty default that show() passes when the caller gives no
        // title.
        if (str.isNullOrEmpty()) {
            return "系统检测到低于两人游戏【声豆+0】跟队友一起玩才能获得声豆"
        }
        return str
    }

    /**
     * 设置失败的情况
     */
    private fun showFailure(uploadFailureType: Int, mainTitle: String?) {
        //联机达不到要求，低于两人游戏
        if (uploadFailureType == NumericConstants.FAILURE_BEYOND_LIMIT) {
            // Only this branch uses the caller's title; it hides both the tips and the failure
            // view.
            mBinding.title.text = withDefaultText(mainTitle)
            mBinding.tips.setGone()
            mBinding.confirm.text = "我知道了"
            mBinding.failView.setGone()
        }
        //上传的战绩图片不符
        else if (uploadFailureType == NumericConstants.FAILURE_NOT_MATCH) {
            mBinding.title.text = "上传的战绩图片不符"
            mBinding.tips.setVisible()
            mBinding.tips.text = "（请检查玩家昵称、对局时间及对局时长是否有遮挡）"
            mBinding.failView.setVisible()
            mBinding.confirm.text = "重新上传"
        }
        //截图时间不在限定时长内
        else if (uploadFailureType == NumericConstants.FAILURE_TIME) {
            mBinding.title.text = "上传的战绩图片时间不符"
            mBinding.tips.setVisible()
            // The allowed time window comes from GameImageOcrHelper.timeLimit, formatted by
            // DurationFormatter into the tip text.
            mBinding.tips.text = "（需要上传${
                DurationFormatter.formatDuration(
                    GameImageOcrHelper.timeLimit
                )
            }内的游戏结果）"
            mBinding.failView.setVisible()
            mBinding.confirm.text = "重新上传"
        }
        //已上传过该游戏截图联机图片
        else if (uploadFailureType == NumericConstants.FAILURE_PICTURE_USED) {
            // Shares its title with the not-match case and differs only in the tip text.
            mBinding.title.text = "上传的战绩图片不符"
            mBinding.tips.setVisible()
            mBinding.tips.text = "（请勿上传同一张战绩截图）"
            mBinding.failView.setVisible()
            mBinding.confirm.text = "重新上传"
        }



    }


    /**
     * 显示
     */
    fun show(imageUrl: String,failureType_:Int,failureTitle:String?="") {
         // Saved so the later confirm click knows whether to reopen the gallery.
         failureType=failureType_
        //加载图片
        mBinding.uploadImage.loadRounded(
            imageUrl,
            dpToPxInt(8)
        )

        // A type matching no branch leaves the text and visibility set by any earlier show()
        // unchanged.
        showFailure(failureType_, failureTitle)
    }



}
