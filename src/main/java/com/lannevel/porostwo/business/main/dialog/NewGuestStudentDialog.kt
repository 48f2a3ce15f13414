/*
 * Shows a centered popup for a new guest student attachment that cannot be cancelled by tapping
 * outside or pressing back. The view binding is created in onViewCreated, so bindData must run
 * after that. bindData picks the badge and button label from dispatchType, fills in the avatar,
 * nickname, age and HTML description, and wires the confirm button. Confirm sends a GET with the
 * token to the dispatch endpoint with dispatch_id, and the popup closes on either result. The
 * cancel button closes it directly.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNewGuestStudentBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.NewGuestStudentAttachment
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken

/**
 * 新人嘉宾弹窗，按派单类型展示操作按钮
 *
 */
class NewGuestStudentDialog(context: Context) : BaseDialog(context) {

    /**
     * Assigned in onViewCreated; because it is lateinit, reading it before that throws.
     */
    private lateinit var binding: DialogNewGuestStudentBinding

    /**
     * Outside touches and back presses are both disabled, so the only ways out are the cancel
     * button or a finished dispatch request.
     */
    init {
        setPopupGravity(Gravity.CENTER)
        enableAutoDestroy()
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_new_guest_student)
    }

    fun bindData(data: NewGuestStudentAttachment) {
        // dispatchType 41 and every value other than 39 share one layout, differing only in text:
        // ivMasterTag hidden and a label with an icon appended. Only 39 shows ivMasterTag and sets
        // plain text with no icon.
        if (data.dispatchType == 41) {
            binding.ivMasterTag.setGone()
            SpanUtils.with(binding.btnConfirm)
                    .append("带ta组CP领积分")
                    .appendImage(createScaledDrawable(22.dpToPxInt()), SpanUtils.ALIGN_CENTER)
                    .create()
        } else if (data.dispatchType == 39) {
            binding.ivMasterTag.setVisible()
            binding.btnConfirm.text = "收徒领红包"
        } else {
            binding.ivMasterTag.setGone()
            SpanUtils.with(binding.btnConfirm)
                    .append("带ta上麦领积分")
                    .appendImage(createScaledDrawable(22.dpToPxInt()), SpanUtils.ALIGN_CENTER)
                    .create()
        }

        binding.ivAvatar.loadAdaptive(data.femaleAvatar)
        binding.tvNickname.text = data.femaleNickName
        binding.userAge.text = data.age.toString()
        // A null text becomes an empty string, so the description is cleared rather than left
        // unchanged. Legacy mode turns the string's HTML tags into styled text.
        binding.tvDesc.text = HtmlCompat.fromHtml(data.text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The listener captures data, so the request sends the dispatchId passed to this call.
        binding.btnConfirm.setClickListener { _ ->
            sendDispathInfo(data)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogNewGuestStudentBinding.bind(contentView)
        binding.btnCancel.setClickListener {
            dismiss()
        }
    }

    private fun sendDispathInfo(data: NewGuestStudentAttachment) {
        ApiClient.Api.request(ApiEndpoints.dispatchUrl())
                .addParam("dispatch_id", data.dispatchId)
                .getWithToken()
                .observeOnMain()
                .subscribe(object : ObjectObserver<BaseBean>() {
                    override fun success(t: BaseBean) {
                        dismiss()
                    }

                    // The server message is shown as a short toast before closing, so a failed
                    // dispatch still ends the popup.
                    override fun failed(t: BaseBean) {
                        ToastUtils.showShort(t.msg)
                        dismiss()
                    }
                })

    }

    /**
     * Decodes the icon resource on every call and scales it to a square with filtering. The
     * parameter is used directly as the pixel width and height, which is why the callers pass
     * 22.dpToPxInt() rather than 22.
     */
    private fun createScaledDrawable(sizeDp: Int): Drawable {
        val bipmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_new_user_add_playtime);
        val scaled = Bitmap.createScaledBitmap(
                bipmap!!,
                sizeDp,
                sizeDp,
                true
        )
        return BitmapDrawable(context.resources, scaled)
    }

}
