/*
 * Bottom popup that shows a couple's avatars and names with a button to light up their
 * announcement. setMarriageData must be called before show, because onShowing calls refreshContent
 * on every show and it reads the stored data and the binding set in onViewCreated. Tapping the
 * button opens ConfirmAnnounceDialog with the same data and closes this popup. On confirmation,
 * the callback receives the male user id, or the stored userId when that id is null.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLantaRenManagerBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyUserInfo
import com.lannevel.porostwo.business.family.dialog.ConfirmAnnounceDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.loadUserAvatar
import com.lannevel.porostwo.utils.toAnnounceType

/**
 * 声聊房间管理浮层，承载"点亮官宣"入口。
 *
 * 打开前通过 [setMarriageData] 注入夫妻信息，等级为 0 时整块不显示；点击后弹出
 * [ConfirmAnnounceDialog]，确认后通过 [callback] 回传男方 userId（缺失时使用 [userId]）。
 */
class LantaRenManagerDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogLantaRenManagerBinding
    /**
     * Read on each show and again when the button is clicked, so new data set while the popup is
     * open only reaches the confirm step.
     */
    private var marriageInfo: FamilyUserInfo.MarrigeInfo? = null

    /** 男方 userId 缺失时兜底使用的 userId。 */
    private var userId: String? = null

    /**
     * When null, the confirmation result is dropped.
     */
    private var callback: ((String?) -> Unit)? = null

    init {
        setBackgroundColor(Color.parseColor("#9C000000"))
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_voice_room_manager)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogLantaRenManagerBinding.bind(contentView)
        binding.tvAnnounce.setDebouncedClick() {
            val activity = getContext()
            ConfirmAnnounceDialog(activity).show(marriageInfo) {
                callback?.invoke(marriageInfo?.male?.user_id ?: userId)
            }
            // The popup closes right after the confirm dialog opens, so the lambda above runs
            // later and still reads this instance's fields.
            dismiss()
        }
    }

    override fun onShowing() {
        super.onShowing()
        refreshContent()
    }

    fun setMarriageData(userId: String?, marriageInfo: FamilyUserInfo.MarrigeInfo?) {
        this.userId = userId
        this.marriageInfo = marriageInfo
    }

    fun setCallback(callback: ((String?) -> Unit)?) {
        this.callback = callback
    }

    private fun refreshContent() {
        // Null info or a null level counts as 0. Level 2 shows the block, while 0 or below hides
        // it and skips all binding after this point.
        val hasMarig = (marriageInfo?.level ?: 0) > 0
        binding.gAnnounce.visibility = if (hasMarig) View.VISIBLE else View.GONE
        if (!hasMarig) return

        binding.ivMaleAvatar.loadUserAvatar(marriageInfo?.male?.avatar_url)
        binding.tvMaleName.text = marriageInfo?.male?.nick_name
        binding.ivFemaleAvatar.loadUserAvatar(marriageInfo?.female?.avatar_url)
        binding.tvFemaleName.text = marriageInfo?.female?.nick_name

        // 按钮标题 = "点亮{名称}"；名称缺失兜底为"点亮官宣"
        val notice = (marriageInfo?.level ?: 0).toAnnounceType()
        val name = notice?.getName()
        binding.tvAnnounce.text = if (name.isNullOrBlank()) "点亮官宣" else "点亮$name"
    }
}
