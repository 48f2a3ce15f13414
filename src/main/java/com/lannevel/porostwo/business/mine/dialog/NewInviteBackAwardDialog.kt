/*
 * Shows a centered, dimmed popup with an award list, a cash value and a hint line in which text
 * sits between two icons. Once the content view is bound, the popup fetches the AB config and
 * starts the supply task from that callback. Tapping the get button routes to the supply task
 * screen and closes the popup; the close icon only closes it. bindAward writes to the bound views,
 * so it only works after the content view has been created.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNewInviteBackAwardBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.InviteBindAwardListBean
import com.lannevel.porostwo.business.live.tencent.task.supply.SupplyTaskManager
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.widgets.setClickListener

class NewInviteBackAwardDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogNewInviteBackAwardBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setBackgroundDimEnabled()
        setContentView(R.layout.dialog_new_invite_back_award)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogNewInviteBackAwardBinding.bind(contentView)
        setupHintText()

        // Function references let each handler receive the clicked View.
        binding.btnGet.setClickListener(::onGetClick)
        binding.ivClose.setClickListener(::onCloseClick)

        // startTask runs only when fetchAbConfig invokes this callback, so the task starts after
        // the config fetch rather than immediately.
        AppConfigManager.fetchAbConfig { reportAwardTask() }
    }

    private fun setupHintText() {
        SpanUtils.with(binding.tvHint)
            .appendImage(R.drawable.icon_print_gray, SpanUtils.ALIGN_CENTER)
            .appendSpace(4)
            .append("道具奖励自动发放 请注意查收")
            .appendSpace(4)
            .appendImage(R.drawable.icon_dialog_new_invite_hint_right, SpanUtils.ALIGN_CENTER)
            .create()
    }

    private fun onGetClick(v: View) {
        AppRouter.routeToSupplyTask()
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * A null bean clears the list by passing null data and sets the cash text to empty; binding is
     * lateinit, so calling this before onViewCreated throws UninitializedPropertyAccessException.
     */
    fun bindAward(bean: InviteBindAwardListBean?) {
        binding.awardListView.setData(bean?.awardList)
        binding.tvRedValue.text = bean?.cash ?: ""
    }

    private fun reportAwardTask() {
        SupplyTaskManager.startTask()
    }
}
