/*
 * Renders one row of the message list for a few special entry kinds and sends a tap on the row to
 * the matching screen. bind stores the bean, picks one of three bind routines by itemType, then
 * installs a click listener that calls onItemClick, which switches on the same itemType. The
 * stored bean is state shared by bind and the click handler, so a tap always acts on the bean from
 * the latest bind. Rows are reused, so each bind routine sets the visibility of the unread count,
 * tag, time, red dot and arrow itself; an itemType outside the handled kinds runs no bind routine
 * and leaves the views as they were.
 */
package com.lannevel.porostwo.business.main.session.viewholder

import app.analytics2.Analytics
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemEnterMessageViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.main.MessageTabFragment
import com.lannevel.porostwo.business.multicloud.base.RoomStateCodes
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.setSimpleClickListener
import app.room.TimeTextFormatter
import app.viewholder.BindingViewHolder

class MessageEnterViewHolder(private val context: Context) :
    BindingViewHolder<ItemEnterMessageViewBinding, SessionCommBean>(
        context, ItemEnterMessageViewBinding::class.java
    ) {

    /**
     * Assigned only in bind; the click listener is also installed only there, so onItemClick never
     * reads it before it is set.
     */
    private lateinit var friendMessageInfo: SessionCommBean

    private val viewBinding get() = binding

    // The tag's own label from the layout, which the anti-fraud row shows.
    private val layoutTagText = binding.tagTv.text
    /**
     * Captured at construction, before any bind can change the tag; bindAntiFraud restores these
     * because bindMessage may have replaced the text and background on this reused holder.
     */
    private val layoutTagBackground = binding.tagTv.background

    /**
     * Chooses the destination from itemType; a kind not listed here does nothing on tap.
     */
    private fun onItemClick() {
        when (friendMessageInfo.itemType) {
            "anti_fraud" -> {
                // With no base config or no URL, nothing opens, but the click report below still
                // runs. The query adds page_type=1, the package name and the user id.
                AppConfigManager.getBaseConfig()?.anti_fraud_h5Url?.let { url ->
                    AppRouter.routeToWebViewConvention("$url/?page_type=1&package_name=${AppUtils.getAppPackageName()}&user_id=${AccountUtil.getUserIdOrEmpty()}")
                }
                MessageTabFragment.AntiFraudReporter.reportClick("msg")
            }

            "high_score" -> {
                AppRouter.routeToIntimateS()
            }

            "family_group" -> {
                // Only an explicit true selects the hall; a missing AB config or false falls to
                // the older chat room paths.
                if (AppConfigManager.getAbConfig()?.isUnionRevampTest == true) {
                    // Null id or imRoomId become empty strings; imRoomId fills two arguments.
                    AppRouter.routeToHall(
                        "GroupHall",
                        friendMessageInfo.id ?: "",
                        friendMessageInfo.imRoomId ?: "",
                        friendMessageInfo.imRoomId ?: "",
                        RoomStateCodes.getStateThree()
                    )
                } else {
                    // Normal release users open the union screen; everyone else opens the chat
                    // room with roomType 4.
                    if (AppConfigManager.isNormalReleaseUser()) {
                        AppRouter.routeToLantaRen(
                            AccountUtil.unionId,
                            friendMessageInfo.id
                        )
                    } else {
                        AppRouter.routeToChatRoom(
                            livingId = friendMessageInfo.id,
                            imRoomId = friendMessageInfo.imRoomId,
                            isAvKit = false,
                            enterMode = "msg_list",
                            roomType = 4,
                            roomName = friendMessageInfo.name
                        )
                    }
                }
            }

            "union" -> {
                if (AppConfigManager.isNormalReleaseUser()) {
                    AppRouter.routeToLantaRen(
                        AccountUtil.unionId,
                        friendMessageInfo.id
                    )
                } else {
                    // Same call as the other chat room branches, but with positional arguments, an
                    // explicit null fifth argument and roomType 3.
                    AppRouter.routeToChatRoom(
                        friendMessageInfo.id,
                        friendMessageInfo.imRoomId,
                        false,
                        "msg_list",
                        null,
                        roomType = 3,
                        roomName = friendMessageInfo.name
                    )
                }
            }

            "family" -> {
                // Reported before any routing and always with false, so rtc_type is "1" on every
                // family tap.
                FamilyEntranceTracker.reportFamilyEntranceClick(false)
                if (AppConfigManager.getAbConfig()?.isUnionRevampTest == true) {
                    AppRouter.routeToHall(
                        "FamilyHall",
                        friendMessageInfo.id ?: "",
                        friendMessageInfo.imRoomId ?: "",
                        friendMessageInfo.imRoomId ?: "",
                        RoomStateCodes.getStateOne(),
                        false,
                        false,
                        true
                    )
                } else {
                    if (AppConfigManager.isNormalReleaseUser()) {
                        AppRouter.routeToLantaRen(
                            AccountUtil.unionId,
                            friendMessageInfo.id,
                            Bundle().apply { putString("enterChannel", "msg_list") }
                        )
                    } else {
                        // Unlike the group and union branches, isAvKit comes from AvKitManager
                        // state instead of a fixed false.
                        AppRouter.routeToChatRoom(
                            livingId = friendMessageInfo.id,
                            imRoomId = friendMessageInfo.imRoomId,
                            isAvKit = isAvKitAvailable(friendMessageInfo.imRoomId ?: ""),
                            enterMode = "msg_list",
                            roomType = 1,
                            roomName = friendMessageInfo.name
                        )
                    }
                }
            }
        }
    }

    /**
     * High score rows show a red dot and an arrow instead of an unread count, tag or time.
     */
    private fun bindHighScore() {
        viewBinding.tvMessageUnreadCount.visibility = View.GONE
        viewBinding.tagTv.visibility = View.GONE
        viewBinding.tvMessageTime.visibility = View.GONE
        viewBinding.ivRightArrow.visibility = View.VISIBLE
        viewBinding.tvName.text = friendMessageInfo.name
        viewBinding.tvMessageContent.text = friendMessageInfo.subTitle
        viewBinding.ivIcon.loadAvatar(friendMessageInfo.avatarUrl)
        viewBinding.ivRed.visibility =
            if (friendMessageInfo.unreadCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Shared by family, group, union and community rows.
     */
    private fun bindMessage() {
        // Cleared first so a session without newestMsg shows no leftover text from a recycled row.
        viewBinding.tvMessageContent.text = ""
        viewBinding.tvMessageTime.visibility = View.GONE
        if (friendMessageInfo.newestMsg != null) {
            // The time shows only when the body is non-empty; its text is still set when hidden,
            // and a missing timestamp is formatted as 0L.
            viewBinding.tvMessageTime.visibility =
                if (friendMessageInfo.newestMsg?.body.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBinding.tvMessageTime.text =
                TimeTextFormatter.formatRelativeTime(friendMessageInfo.newestMsg?.msgTimestamp ?: 0L, false)

            if (!friendMessageInfo.hasAt) {
                viewBinding.tvMessageContent.text = friendMessageInfo.newestMsg?.body
            } else {
                // When hasAt is set, a blue prefix label is drawn before the body as one styled
                // text.
                SpanUtils.with(viewBinding.tvMessageContent)
                    .append("【有人@我】")
                    .setForegroundColor(Color.parseColor("#00AAFF"))
                    .append(friendMessageInfo.newestMsg?.body ?: "")
                    .create()
            }
        }

        val name = friendMessageInfo.name
        if (!name.isNullOrEmpty()) {
            // Cuts long names to five characters, e.g. "ABCDEFG" (7) becomes "ABCDE...", while
            // "ABCDE" stays whole. Length counts UTF-16 units.
            viewBinding.tvName.text = if (name.length > 5) name.substring(0, 5) + "..." else name
        } else {
            viewBinding.tvName.text = ""
        }
        viewBinding.ivIcon.loadAvatar(friendMessageInfo.avatarUrl)
        viewBinding.tvMessageUnreadCount.visibility =
            if (friendMessageInfo.unreadCount > 0) View.VISIBLE else View.GONE
        viewBinding.tagTv.visibility = View.VISIBLE
        // Only family, group and union set tag text and background; for community or a null
        // itemType the tag keeps whatever it showed before.
        friendMessageInfo.itemType?.let {
            when (it) {
                "family" -> {
                    viewBinding.tagTv.text = "我的家族"
                    viewBinding.tagTv.setBackgroundResource(R.drawable.icon_msg_tag)
                }

                "family_group" -> {
                    viewBinding.tagTv.text = "我的小组"
                    viewBinding.tagTv.setBackgroundResource(R.drawable.icon_msg_group_tag)
                }

                "union" -> {
                    viewBinding.tagTv.text = "我的联盟"
                    viewBinding.tagTv.setBackgroundResource(R.drawable.icon_msg_union_tag)
                }
            }
        }

        // Here the unread count is shown as a number, so the red dot and the arrow stay hidden.
        viewBinding.ivRed.visibility = View.GONE
        viewBinding.ivRightArrow.visibility = View.GONE
    }

    /**
     * Mirrors bindHighScore but shows the tag, reset to its layout look.
     */
    private fun bindAntiFraud() {
        viewBinding.tvMessageUnreadCount.visibility = View.GONE
        viewBinding.tagTv.visibility = View.VISIBLE
        viewBinding.tagTv.text = layoutTagText
        viewBinding.tagTv.background = layoutTagBackground
        viewBinding.tvMessageTime.visibility = View.GONE
        viewBinding.ivRightArrow.visibility = View.VISIBLE
        viewBinding.tvName.text = friendMessageInfo.name
        viewBinding.tvMessageContent.text = friendMessageInfo.subTitle
        viewBinding.ivIcon.loadAvatar(friendMessageInfo.avatarUrl)
        viewBinding.ivRed.visibility = if (friendMessageInfo.unreadCount > 0)
            View.VISIBLE else View.GONE
    }

    /**
     * 返回 AvKitManager 的 RTC 房间状态（roomId 参数未使用）
     */
    private fun isAvKitAvailable(roomId:String): Boolean {
        return AvKitManager.judgeIsInAllTalteTor()
    }

    /**
     * Single entry point for the family-entrance click event, so the event name and parameter live
     * in one place.
     */
    object FamilyEntranceTracker {
        /**
         * 记录家族入口点击事件
         * @param useSecondRtc 为 true 时 rtc_type 上报 "2"，否则上报 "1"
         */
        fun reportFamilyEntranceClick(useSecondRtc: Boolean) {
            // Sends one parameter, rtc_type, as the string "1" or "2".
            Analytics.reportEventWithParams(
                "b_msg_list_family_entrance_click", hashMapOf(
                    ("rtc_type" to if (useSecondRtc) "2" else "1")
                )
            )
        }
    }

    /**
     * Each itemType matches at most one of the three branches; a null itemType matches none.
     */
    override fun bind(data: SessionCommBean) {
        friendMessageInfo = data
        if (friendMessageInfo.itemType == "high_score") {
            bindHighScore()
        }
        if (listOf(
                "family",
                "family_group",
                "union",
                "community"
            ).contains(friendMessageInfo.itemType)
        ) {
            bindMessage()
        }
        if (friendMessageInfo.itemType == "anti_fraud") {
            bindAntiFraud()
        }
        // Set on every bind, replacing the previous listener on this reused row.
        itemView.setSimpleClickListener {
            onItemClick()
        }

    }
}
