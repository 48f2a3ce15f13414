/*
 * Shows a floating logo, pinned to the left edge, that opens a privilege dialog. show builds the
 * layout and click handler only on its first call and stores the anchor id on every call. A click
 * reports an event with that id, then requests task info for the current user. On success it fills
 * and shows the dialog; on failure it shows the server message as a toast.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import analytics.EventReporter
import com.lannevel.poros.databinding.LayoutLuckyPrivilegeFloatViewBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskInfo
import com.lannevel.porostwo.dialog.LuckyPriviledgeDialog
import schedulers.SchedulerProvider

/**
 * 幸运特权浮窗
 */
class LuckyPrivilegeFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFloatView(context, attrs, defStyleAttr) {

    /**
     * Null until the first show call. It also marks that setup has run, so later show calls only
     * update anchorId.
     */
    private var binding: LayoutLuckyPrivilegeFloatViewBinding? = null
    private var anchorId: String? = null
    /**
     * Created on the first successful response and reused for every later click.
     */
    private val luckyPrivilegeDialog by lazy { LuckyPriviledgeDialog(context) }

    private fun bindLogoClick() {
        binding?.ivLuckyPrivilege?.apply {
            setClickListener {
                reportClick(anchorId)
                getSliverCpHelpTaskInfo()
            }
        }
    }

    private fun reportClick(anchorId: String?) {
        EventReporter.reportEventWithUser(
            "all_voice_room_ring_preorder_logo_click",
            hashMapOf("anchor_id" to anchorId.orEmpty(), "b_user_id" to AccountUtil.getCpUserId())
        )
    }

    /**
     * anchorId is read when the response arrives, so a show call made while the request is in
     * flight changes the id passed to the dialog.
     */
    private fun getSliverCpHelpTaskInfo() {
        ApiClient.Api.request(ApiEndpoints.sliverCpHelpTaskInfoUrl())
            .addParam("target_user_id", AccountUtil.getUserIdOrEmpty())
            .getWithToken()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<SliverCpAccompanyTaskInfo>() {
                override fun success(model: SliverCpAccompanyTaskInfo) {
                    luckyPrivilegeDialog.bindTaskInfo(model, anchorId, true)
                    luckyPrivilegeDialog.showPopupWindow()
                }

                override fun failed(model: SliverCpAccompanyTaskInfo) {
                    ToastUtils.showShort(model.msg)
                }
            })
    }

    fun show(anchorId: String?) {
        if (binding == null) {
            this.setAttachLeft(true)
            binding = LayoutLuckyPrivilegeFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
            bindLogoClick()
        }
        this.anchorId = anchorId
    }
}
