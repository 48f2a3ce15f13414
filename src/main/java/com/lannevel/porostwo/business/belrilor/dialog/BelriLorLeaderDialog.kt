/*
 * Shows a centered dialog with a female and a male group member's avatars and nicknames plus an
 * optional point description, and lets the user open a private chat with the female member. Data
 * may arrive before or after the view is bound. setData stores the fields and refreshes only when
 * bound, and onViewCreated binds and then refreshes, so either order ends with filled views. The
 * show and chat-click analytics events both carry the two user IDs taken from the current fields.
 */
package com.lannevel.porostwo.business.belrilor.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import analytics.EventReporter as Analytics
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBelriLorLeaderBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.belrilor.bean.BelriLorUser
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadWithBorder
import com.lannevel.base.ext.dpToPx
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 幸运礼物小组长弹窗，展示组内成员并可发起私聊。
 */
class BelriLorLeaderDialog(hostContext: Context) : BaseDialog(hostContext) {
    /**
     * Null until onViewCreated binds the layout; refreshViews treats null as "views not ready" and
     * returns.
     */
    private var binding: DialogBelriLorLeaderBinding? = null

    private var maleUser: BelriLorUser? = null

    private var femaleUser: BelriLorUser? = null

    private var pointDesc: String? = null

    private var chatClickListener: ((BelriLorUser) -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_lucky_gift_leader)
    }

    fun setData(femaleUser: BelriLorUser?, maleUser: BelriLorUser?, pointDesc: String?) {
        this.femaleUser = femaleUser
        this.maleUser = maleUser
        this.pointDesc = pointDesc
        // When not yet bound this does nothing here; onViewCreated later calls refreshViews with
        // the stored values.
        binding?.let { refreshViews() }
    }

    override fun onShowing() {
        super.onShowing()
        trackEvent("b_lucky_gift_leader_dialog_show")
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = DialogBelriLorLeaderBinding.bind(contentView)
        this.binding = binding
        binding.ivClose.setClickListener {
            dismiss()
        }
        binding.tvChat.setClickListener {
            openChat()
        }
        refreshViews()
    }

    private fun refreshViews() {
        val binding = binding ?: return
        binding.ivFemaleAvatar.loadWithBorder(femaleUser?.avatar, 2f, Color.WHITE)
        binding.ivMaleAvatar.loadWithBorder(maleUser?.avatar, 2f, Color.WHITE)
        // Each nickname is cut to at most 69dp of width, measured with the title's own paint, with
        // an ellipsis at the end; a null user gives empty text.
        val truncatedFemale = TextUtils.ellipsize(
            femaleUser?.nickName.orEmpty(),
            binding.tvTitle.paint,
            69f.dpToPx(),
            TextUtils.TruncateAt.END
        )
        val truncatedMale = TextUtils.ellipsize(
            maleUser?.nickName.orEmpty(),
            binding.tvTitle.paint,
            69f.dpToPx(),
            TextUtils.TruncateAt.END
        )
        binding.tvTitle.text = "你组内的${truncatedFemale}和$truncatedMale"
        // A null or blank description leaves tvPointDesc with whatever text it already had.
        pointDesc?.takeIf { it.isNotBlank() }?.let { binding.tvPointDesc.text = it }
    }

    private fun openChat() {
        val female = femaleUser ?: return
        // Only the female user is a chat target. If she is missing or her id is empty, the tap
        // logs no event and the dialog stays open.
        if (female.userId.isEmpty()) return
        trackEvent("b_lucky_gift_leader_dialog_chat_click")
        chatClickListener?.invoke(female)
        // The listener runs before routing, and the dialog is dismissed last.
        AppRouter.openPrivateChat(female.userId, "lucky_gift", "lucky_gift_leader")
        dismiss()
    }

    private fun trackEvent(event: String) {
        // Missing users put null values into the map rather than leaving the keys out.
        val params = hashMapOf<String, String?>()
        params["female_user_id"] = femaleUser?.userId
        params["male_user_id"] = maleUser?.userId
        Analytics.reportEventWithParams(event, params)
    }
}
