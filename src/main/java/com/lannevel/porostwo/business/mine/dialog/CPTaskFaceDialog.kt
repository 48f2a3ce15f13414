/*
 * Shows a centered popup with a title, a text and one action button whose label decides what a
 * click does. A dialog filled by showAttachment offers the paid or free action; clicking it
 * dismisses this popup and sends a token GET to the face endpoint. When the server reports no
 * success, a second instance of this class opens in result mode through showResult. In that mode
 * the button label is 知道了 and a click only closes the popup. Failures show the server message as a
 * toast.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.CpTaskFaceAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpZoneFaceBinding
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CPHugBean
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.observeIoToMain
import com.lannevel.porostwo.utils.setDebouncedClick

class CPTaskFaceDialog(context: Context) : BaseDialog(context) {
    private var binding : DialogCpZoneFaceBinding? = null

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_cp_zone_face)
    }

    private fun onFaceButtonClick(view: TextView)  {
        // Branches on the label currently shown, so the texts set in showResult and showAttachment
        // decide the action. Any label other than 知道了 sends the request.
        when(binding!!.tvToFace.text.toString()) {
            "知道了" -> {
                dismiss()
            }
            else -> {
                requestCpHug()
                dismiss()
            }
        }

    }

    /**
     * 请求贴贴后台
     */
    private fun requestCpHug() {
        getWithToken(ApiClient.Api.request(ApiEndpoints.faceUrl()))
            .observeIoToMain()
            .subscribe(object : ObjectObserver<CPHugBean>(){
                override fun success(result: CPHugBean) {
                    if (!result.success) {
                        // The popup that sent the request is dismissed right after the call, so
                        // the result is shown in a fresh dialog built on the same context.
                        CPTaskFaceDialog(context).apply {
                            showResult(result)
                            showPopupWindow()
                        }
                        return
                    }

                    if (result.progress == 3) {
                        AppUtils.getAppViewModel().progressLiveData().postValue(0)
                        BsSvgaAninDialog.showCpTaskFace(context)
                    }
                }

                override fun failed(result: CPHugBean) {
                    ToastUtils.showShort(result.msg)
                    // Code 17039 also opens the recharge dialog after the toast.
                    if (result.code == 17039) {
                        RechargeCoinDialog(context).showPopupWindow()
                    }
                }

            })
    }

    fun showResult(data: CPHugBean) {
        val _binding = binding ?: return
        _binding.tvTitle.text = data.title
        _binding.tvLoveValue.text = data.text
        _binding.tvToFace.text = "知道了"
    }

    fun showAttachment(attachment: CpTaskFaceAttachment?) {
        val _binding = binding ?: return
        attachment ?: return
        _binding.tvTitle.text = attachment.title
        _binding.tvLoveValue.text = attachment.content
        val userInfo: PorosUserInfo? =  AccountUtil.getUserInfo()
        // A user whose info is null, or whose role is anything other than 100, gets the 0-coin
        // label.
        if (userInfo != null && userInfo.user_role == 100) {
            _binding.tvToFace.text = "去贴贴（99金币）"
        } else {
            _binding.tvToFace.text = "去贴贴（0金币）"
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpZoneFaceBinding.bind(contentView)
        binding!!.tvToFace.setDebouncedClick { onFaceButtonClick(it) }
    }

}
