package com.lannevel.porostwo.business.family.pk.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPkAllianceUserInfoBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.observeIoToMain
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisibleOrGone
import java.io.Serializable

/**
 * The card of a user met in a PK hall (an online user or a contributor of either side): avatar,
 * nickname, family and family group, and a button to chat with them. The user is asked for when the
 * card opens.
 */
class PkAllianceUserInfoDialog(context: Context, private val params: UserInfoParams) : BaseDialog(context) {

    /** Whom the card shows and from which PK: the family (or PK room) and the PK activity. */
    class UserInfoParams(
        val userId: String,
        val familyId: String? = null,
        val activeId: String? = null,
        val index: Int = -1,
    ) : Serializable

    /** What the card shows of the user. */
    class PkAllianceUserInfo(
        var userId: String? = null,
        var nickName: String? = null,
        var avatarUrl: String? = null,
        var familyName: String? = null,
        var familyGroupName: String? = null,
    )

    private lateinit var mBinding: DialogPkAllianceUserInfoBinding

    init {
        setBackgroundColor(Color.parseColor("#9c000000"))
        setContentView(R.layout.dialog_pk_alliance_user_info)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogPkAllianceUserInfoBinding.bind(contentView)
        // Only another user's card opens, so the actions on oneself stay hidden.
        mBinding.groupMyself.visibility = View.GONE
        mBinding.tvSendMessage.setDebouncedClick {
            AppRouter.routeToChatFriend(params.userId, "pk_alliance_user_info")
            dismiss()
        }
        loadUser()
    }

    private fun loadUser() {
        ApiClient.postJson(ApiEndpoints.userCenterInfoUrl())
            .addParam("target_user_id", params.userId)
            .addParam("family_id", params.familyId)
            .addParam("active_id", params.activeId)
            .execute()
            .observeIoToMain()
            .subscribe(object : ObjectObserver<UserCenterInfoV3>() {
                override fun success(result: UserCenterInfoV3) {
                    val user = result.user_info ?: return
                    show(
                        PkAllianceUserInfo(
                            user.user_id, user.nick_name, user.avatar_url, user.familyName, user.familyGroupName
                        )
                    )
                }

                override fun failed(result: UserCenterInfoV3) {
                    if (!result.msg.isNullOrBlank()) com.blankj.utilcode.util.ToastUtils.showShort(result.msg)
                }
            })
    }

    private fun show(info: PkAllianceUserInfo) {
        if (!isShowing) return
        ImageLoader.loadAvatar(mBinding.ivUserHead, info.avatarUrl)
        mBinding.tvUserNickname.text = info.nickName.orEmpty()
        mBinding.familyNameView.text = info.familyName.orEmpty()
        mBinding.familyNameView.setVisibleOrGone(!info.familyName.isNullOrEmpty())
        mBinding.groupNameView.text = info.familyGroupName.orEmpty()
        mBinding.groupNameView.setVisibleOrGone(!info.familyGroupName.isNullOrEmpty())
    }

    companion object {
        /** Opens the card of userId, seen in the PK of familyId (or a PK room) and activity activeId. */
        fun show(context: Context?, userId: String?, familyId: String?, activeId: String?, index: Int = -1) {
            context ?: return
            if (userId.isNullOrBlank()) return
            PkAllianceUserInfoDialog(context, UserInfoParams(userId, familyId, activeId, index)).showPopupWindow()
        }
    }
}
