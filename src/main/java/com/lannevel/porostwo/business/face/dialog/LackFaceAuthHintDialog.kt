/*
 * Hint popup that FaceVerifyManager shows for verification code 2089; it displays a message and
 * offers cancel or AppRouter.routeToDrawCash. The binding is created in onViewCreated and the
 * stored text is applied in onShowing, so setText must come before the dialog is shown. On
 * destroy, the dialog unregisters itself from FaceVerifyManager under its context hash.
 */
package com.lannevel.porostwo.business.face.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLackFaceAuthHintBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.face.FaceVerifyManager
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener
import app.report2.ReportTracker

/** 人脸识别提示弹窗 */
class LackFaceAuthHintDialog(context: Context) : BaseDialog(context) {

    /**
     * This is assigned in onViewCreated and read in onShowing, so it relies on the view being
     * created first.
     */
    private lateinit var bind: DialogLackFaceAuthHintBinding

    /** 所属上下文的哈希值，与[FaceVerifyManager]共用 */
    private val contextHash = context.hashCode()

    /** 显示的文字 */
    private var text: String? = null

    init {
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_lack_face_auth_hint)
    }

    fun setText(text: String?) {
        this.text = text
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the manager's entry under the hash of the same context the manager hashed,
        // so the manager stops reusing this instance.
        FaceVerifyManager.removeDialog(contextHash)
    }

    override fun onShowing() {
        super.onShowing()
        // This shows the latest value given to setText; a null value leaves the view empty.
        bind.tvContent.text = text
        //上报曝光
        ReportTracker.reportExceedLimitExposure()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bind = DialogLackFaceAuthHintBinding.bind(contentView)
        bind.tvCancel.setClickListener {
            onCancelClick(this)
        }
        bind.tvSubmit.setClickListener {
            onSubmitClick(this)
        }
    }

    private fun onCancelClick(dialog: LackFaceAuthHintDialog){
        dialog.dismiss()
    }

    private fun onSubmitClick(dialog: LackFaceAuthHintDialog) {
        // The route gets the fixed argument draw_cash, and the dialog closes afterwards.
        AppRouter.routeToDrawCash("draw_cash")
        dialog.dismiss()
    }

}
