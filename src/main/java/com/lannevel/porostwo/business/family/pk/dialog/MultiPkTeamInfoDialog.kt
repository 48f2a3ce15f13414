/*
 * Shows a centered dialog with the given title and, once its view is bound, posts the active id
 * and the left flag to the team-info endpoint with the user token. A success fills the info list
 * with the returned family rank list, and a failure toasts the message carried in the response.
 * The companion show builds and opens the dialog in one call.
 */
package com.lannevel.porostwo.business.family.pk.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import api.ApiUrls
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogMultiPkTeamInfoBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.MultiPkTeamInfoListBean
import com.lannevel.base.ext.observeOnMain
import com.lannevel.porostwo.widgets.setClickListener
import app.net.request.postWithToken
import request.RequestBuilder

class MultiPkTeamInfoDialog(context: Context, private val title: String, private val activeId: String?, private val left: Boolean) : BaseDialog(context) {
    /**
     * Bound in onViewCreated before the request is sent, so both observer callbacks can reach the
     * views.
     */
    private lateinit var mBinding: DialogMultiPkTeamInfoBinding

    init {
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()
        setContentView(R.layout.dialog_multi_pk_team_info)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogMultiPkTeamInfoBinding.bind(contentView)
        mBinding.tvTitle.text = title
        mBinding.ivClose.setClickListener { dismiss() }
        RequestBuilder.create(ApiUrls.multiPkTeamInfoUrl())
            .param("family_active_id", activeId)
            .param("left", left)
            .postWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<MultiPkTeamInfoListBean>() {
                // The failure callback receives the parsed bean, so the toast text comes from its
                // msg field.
                override fun failed(t: MultiPkTeamInfoListBean) {
                    ToastUtils.showShort(t.msg)
                }

                override fun success(data: MultiPkTeamInfoListBean) {
                    mBinding.infoListView.setData(data.familyRankList)
                }
            })
    }

    companion object {
        fun show(context: Context, title: String, activeId: String?,left: Boolean) {
            MultiPkTeamInfoDialog(context, title, activeId,left).showPopupWindow()
        }
    }
}
