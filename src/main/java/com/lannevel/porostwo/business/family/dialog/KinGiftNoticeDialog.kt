/*
 * A centred, high-priority popup that shows an incoming kin gift invitation from a chat attachment
 * and lets the user accept or reject it. showFromAttachment turns the attachment into user, family
 * and gift records, and bindInvite stores them, fills the views and shows the popup. The buttons,
 * wired in onViewCreated, send the decision through
 * CloseFriendRequestHelper.handleCloseFriendAction. Its callback closes the popup on the main
 * thread, and accepting also shows a toast first.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogKinGiftNoticeOldBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.closefriend.AddCloseFriendActivity
import com.lannevel.porostwo.business.closefriend.CloseFriendRequestHelper
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.runInMainThread
import com.lannevel.porostwo.widgets.setClickListener
import app.livedata.orDefault as intOrDefault
import razerdp.basepopup.BasePopupWindow

class KinGiftNoticeDialog(context: Context) : BaseDialog(context) {

    /**
     * rec_id, tarUserID, giftID and kinType go back to the server with the decision, and kin,
     * kinSub and icon are only displayed; duration and price are stored but not read here.
     */
    private data class KinGiftInfo(
        val rec_id: String,
        val tarUserID: String,
        val giftID: Int,
        val kinType: Int,
        val kin: String,
        val kinSub: String,
        val icon: String,
        val duration: Int,
        val price: Int
    )

    private lateinit var mBinding: DialogKinGiftNoticeOldBinding
    /**
     * All three are set together by bindInvite; both click handlers return silently while any of
     * them is null, so a tap before binding does nothing.
     */
    private var user: AddCloseFriendActivity.KinUserInfo? = null
    private var invite: AddCloseFriendActivity.KinFamilyInfo? = null
    private var giftInfo: KinGiftInfo? = null
    @Suppress("unused")
    private var defaultText: String = ""

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_kin_gift_notice_old)
        setPriority(BasePopupWindow.Priority.HIGH)
    }

    private fun onRejectClicked() {
        user ?: return
        val inv = invite ?: return
        val gift = giftInfo ?: return
        // false marks a rejection; the dismissal in the callback is routed through runInMainThread
        // so it runs on the main thread whichever thread the helper calls back on.
        CloseFriendRequestHelper.handleCloseFriendAction(
            false,
            gift.tarUserID, gift.giftID, gift.kinType, gift.rec_id,
            inv.familyId, inv.familyTeamId, inv.roomId
        ) { dismissAsync() }
    }

    private fun showAgreedToast() { runInMainThread { toastAgreedAndDismiss() } }
    private fun dismissDialog(){ dismiss() }
    private fun dismissAsync(){ runInMainThread { dismissDialog() } }

    private fun onAgreeClicked() {
        user ?: return
        val inv = invite ?: return
        val gift = giftInfo ?: return
        // true marks acceptance; the callback shows the toast and dismisses, again on the main
        // thread.
        CloseFriendRequestHelper.handleCloseFriendAction(
            true,
            gift.tarUserID, gift.giftID, gift.kinType, gift.rec_id,
            inv.familyId, inv.familyTeamId, inv.roomId
        ) { showAgreedToast() }
    }

    private fun toastAgreedAndDismiss() {
        ToastUtils.showShort("已同意")
        dismiss()
    }

    private fun bindInvite(
        kinUserInfo: AddCloseFriendActivity.KinUserInfo,
        kinFamilyInfo: AddCloseFriendActivity.KinFamilyInfo,
        kinInfo: KinGiftInfo
    ) {
        user = kinUserInfo
        invite = kinFamilyInfo
        giftInfo = kinInfo
        mBinding.avatar1.loadCroppedWithPlaceholder(kinUserInfo.avatar)
        // The second avatar is the signed-in account's, looked up at bind time.
        mBinding.avatar2.loadCroppedWithPlaceholder(AccountUtil.getUserInfo()?.avatar_url)
        mBinding.topTip.text = kinInfo.kin
        mBinding.giftIcon.loadWithPlaceholder(kinInfo.icon)
        mBinding.tipTv.text = kinInfo.kinSub
        showPopupWindow()
    }

    fun showFromAttachment(attachment: CloseFriendAddAttachment, roomId: String? = null) {
        val u = AddCloseFriendActivity.KinUserInfo(
            attachment.userId ?: "",
            attachment.userName ?: "",
            attachment.userAvatar ?: ""
        )
        // Only the room id is known from an attachment, so the family and team ids are sent as
        // empty strings and a missing roomId also becomes empty.
        val inv = AddCloseFriendActivity.KinFamilyInfo("", "", roomId ?: "")
        val gift = KinGiftInfo(
            attachment.recId ?: "",
            attachment.userId ?: "",
            attachment.giftId.intOrDefault(),
            attachment.kinType.intOrDefault(),
            attachment.inviteDesc ?: "",
            attachment.inviteSmallDesc ?: "",
            attachment.giftIcon ?: "",
            attachment.duration.intOrDefault(),
            attachment.price.intOrDefault()
        )
        bindInvite(u, inv, gift)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // bindInvite writes to mBinding, so this must have run before showFromAttachment is
        // called.
        mBinding = DialogKinGiftNoticeOldBinding.bind(contentView)
        mBinding.rejectTv.setClickListener { onRejectClicked() }
        mBinding.agreeTv.setClickListener { onAgreeClicked() }
    }

}
