/*
 * Shows a bottom popup of user cards in a live voice room, each offering a chat action that opens
 * an add-friend invite. The companion's showForRoom checks the room type and the last room
 * requested, fetches panel data, and on a main-thread success builds the dialog, calls bindCards,
 * then shows it. bindCards inflates one card per user, wires the buttons and reports an exposure
 * event. currentRoomId is static state shared by all calls; resetCurrentRoom clears it so the same
 * room can request the panel again.
 */
package com.lannevel.porostwo.business.live.freeaddfriend

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.cloud.log.Reporter
import net.toObservable
import app.ui.setGenderAge
import analytics.EventReporter
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFreeAddFriendPanelBinding
import com.lannevel.poros.databinding.ItemFreeAddFriendCardBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.cpv2.dialog.VoiceAddFriendDialog
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import com.google.gson.annotations.SerializedName

class FreeAddFriendPanelDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogFreeAddFriendPanelBinding

    init {
        setPopupGravity(Gravity.BOTTOM)
        setOffsetY(-72.dpToPxInt())
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(R.layout.dialog_free_add_friend_panel)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // bindCards reads binding.llCards, so it must only run after this has been called;
        // showForRoom calls it right after construction and before showPopupWindow.
        binding = DialogFreeAddFriendPanelBinding.bind(contentView)
        binding.ivClose.setClickListener { dismiss() }
    }

    /**
     * Appends one card per user to llCards in list order, because inflate attaches each card to
     * the parent. roomId goes to the invite dialog and imRoomId only to analytics. With an empty
     * list no cards are added, but the exposure event is still reported with empty ids.
     */
    private fun bindCards(roomId: String?, anchorUserId: String?, imRoomId: String?, users: List<UserCard>) {
        users.forEach { user ->
            val card = ItemFreeAddFriendCardBinding.inflate(binding.llCards.layoutInflater, binding.llCards, true)
            card.ivAvatar.loadAdaptive(user.avatarUrl, strokeColor = Color.parseColor("#FFFFFF"))
            card.tvUserAge.setGenderAge(user.gender.toString(), user.age.toString())
            card.tvNickname.text = user.nickName
            // The constellation icon stays hidden when the birthday is missing or malformed.
            val iconRes = zodiacIconRes(user.birthday)
            card.ivConst.isVisible = iconRes != null
            iconRes?.let { card.ivConst.setImageResource(it) }
            card.ivFreeIcon.isVisible = !user.isSelf
            if (user.isSelf) {
                // 本人卡片：禁用按钮
                card.btnAction.isEnabled = false
                card.btnAction.setBackgroundResource(R.drawable.shape_bg_btn_coupon_on)
                card.btnAction.setTextColor(Color.parseColor("#80FFFFFF"))
                card.btnAction.setText(R.string.poros_your_account)
            } else {
                // 女嘉宾卡片：引导用户加好友聊天
                card.btnAction.setText(R.string.poros_chat_with_him)
                card.btnAction.setClickListener {
                    // The panel is dismissed before the invite dialog opens, so the two never show
                    // together.
                    dismiss()
                    VoiceAddFriendDialog(context).apply {
                        // The third argument is true only when this card's user is the room's
                        // anchor.
                        openInvite(roomId.orEmpty(), user.userId.orEmpty(), user.userId == anchorUserId, PorosSendGiftDialog.TYPE_LIVE)
                        showPopupWindow()
                    }
                    EventReporter.reportEventWithParams(
                        "b_add_friends_click",
                        mapOf(
                            "female_guest_id" to user.userId.orEmpty(),
                            "live_room_id" to imRoomId.orEmpty(),
                            "source" to "free_add_friend_panel"
                        )
                    )
                }
            }
        }
        // 面板曝光事件
        val freeUserIds = users.filter { !it.isSelf }.joinToString(",") { it.userId.orEmpty() }
        EventReporter.reportEventWithParams(
            "b_free_add_friend_panel_exposure",
            mapOf("live_room_id" to imRoomId.orEmpty(), "free_user_ids" to freeUserIds)
        )
    }

    class PanelInfo(
        @SerializedName("show") var show: Boolean = false,
        @SerializedName("users") var users: List<UserCard>? = null,
    ) : BaseBean()

    /**
     * Every property has a default, so Gson can use the generated no-arg constructor; absent JSON
     * fields keep these values, such as gender 1 and age 0.
     */
    class UserCard(
        @SerializedName("user_id") val userId: String? = null,
        @SerializedName("nick_name") val nickName: String? = null,
        @SerializedName("avatar_url") val avatarUrl: String? = null,
        @SerializedName("gender") val gender: Int = 1,
        @SerializedName("age") val age: Int = 0,
        @SerializedName("birthday") val birthday: String? = null,
        @SerializedName("is_self") val isSelf: Boolean = false,
    )

    companion object {

        // 允许展示免费加好友面板的房间类型
        private val allowedRoomTypes = setOf(0, 6)

        /**
         * Set before the request is sent, so a repeat call for the same room is ignored even when
         * the first one failed or showed nothing. Only resetCurrentRoom clears it.
         */
        private var currentRoomId: String? = null

        /** 星座图标映射：(MMdd 起始日期, 图标 ResId) */
        private val zodiacIcons = listOf(
            120  to R.mipmap.panel_zodiac_aquarius,
            219  to R.mipmap.panel_zodiac_pisces,
            321  to R.mipmap.panel_zodiac_aries,
            420  to R.mipmap.panel_zodiac_taurus,
            521  to R.mipmap.panel_zodiac_gemini,
            622  to R.mipmap.panel_zodiac_cancer,
            723  to R.mipmap.panel_zodiac_leo,
            823  to R.mipmap.panel_zodiac_virgo,
            923  to R.mipmap.panel_zodiac_libra,
            1024 to R.mipmap.panel_zodiac_scorpio,
            1122 to R.mipmap.panel_zodiac_sagittarius,
            1222 to R.mipmap.panel_zodiac_capricorn,
        )

        /**
         * 根据生日（yyyy-MM-dd）返回星座图标资源 ID，格式不合法时返回 null。
         */
        private fun zodiacIconRes(rawZodiac: String?): Int? {
            // A non-numeric part returns null from the whole function, since map is inline and the
            // return is non-local.
            val parts = rawZodiac?.split("-")?.map { it.trim().toIntOrNull() ?: return null } ?: return null
            // Days are checked only against 1..31, so a date such as 02-31 still passes.
            if (parts.size != 3 || parts[1] !in 1..12 || parts[2] !in 1..31) return null
            // For "1995-03-25" this gives 325; the last start not after 325 is 321, which is
            // aries. For "2000-01-05" the value 105 is below every start, so the fallback gives
            // capricorn, covering the span from late December into January.
            val date = parts[1] * 100 + parts[2]
            val (_, iconResId) = zodiacIcons.lastOrNull { date >= it.first } ?: return R.mipmap.panel_zodiac_capricorn
            return iconResId
        }

        fun showForRoom(activity: LiveVoiceActivity, roomId: String, roomInfo: CoupleRoom) {
            // Rooms whose type is not 0 or 6 never request the panel.
            if (roomInfo.room_type !in allowedRoomTypes) return
            if (roomId == currentRoomId) return
            currentRoomId = roomId
            ApiClient.newRequest(ApiEndpoints.freeAddFriendPanelUrl())
                .addParam("room_id", roomId)
                .toObservable()
                .observeOnMain()
                .subscribe(object : ObjectObserver<PanelInfo>() {
                    override fun failed(result: PanelInfo) {
                        Reporter.log("free_add_friend_panel failed: ${result.codeAndMsgInfo}")
                    }

                    override fun success(result: PanelInfo) {
                        val users = result.users.orEmpty()
                        if (!result.show || users.isEmpty()) return
                        // The response arrives later, so the panel is dropped if the activity has
                        // left this room or is finishing or destroyed.
                        if (roomId != activity.getRoomId6() || activity.isFinishing || activity.isDestroyed) return
                        val dialog = FreeAddFriendPanelDialog(activity)
                        val anchorUserId = roomInfo.anchor_info?.user_id
                        dialog.bindCards(roomId, anchorUserId, roomInfo.im_room_id, users)
                        dialog.showPopupWindow()
                    }
                })
        }

        /**
         * Lets showForRoom fetch again, even for the room it last requested.
         */
        fun resetCurrentRoom() {
            currentRoomId = null
        }
    }
}
