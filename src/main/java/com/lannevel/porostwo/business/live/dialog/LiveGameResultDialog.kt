/*
 * Bottom-anchored popup that shows the result of a live game: a title, a rounded result picture, a
 * tip, one row per team member and optional strips of receiver and sender avatars. Showing it asks
 * the view model for the result. The result LiveData then drives onResultChanged, which may play a
 * one-time gift animation, rebinds every section and sends an exposure event. When that animation
 * ends, the first member row plays its guide animation. One gift-info stream opens a recharge
 * popup, and the other asks for the result again so the rows are rebound.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import analytics.EventReporter
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLiveGameResultBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyGameResult
import com.lannevel.porostwo.business.family.viewmodel.FamilyGameImageViewModel
import com.lannevel.porostwo.business.live.view.LiveGameResultMemberView
import com.lannevel.porostwo.business.live.view.LiveGameResultUpView
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadTransformedAll
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import image.GlideImageEngine

class LiveGameResultDialog(context: Context) : BaseDialog(context) {

    /**
     * This view model is shared with every member row (see bindTeamMembers), so changes made from
     * a row come back through the same LiveData.
     */
    private val viewModel = createViewModel(FamilyGameImageViewModel::class.java)

    private var roomId: String = ""
    private var resultId: String = ""
    private var extraInfo: String = ""
    private var showPath: String = ""

    private lateinit var binding: DialogLiveGameResultBinding

    /**
     * Built lazily, on the first result that has a gift to animate, so a popup without a gift
     * never creates the animation dialog.
     */
    private val animDialog by AppUtils.lazyNone { createAnimDialog(context) }
    private val rechargeDialog by AppUtils.lazyNone { createRechargeDialog(context) }
    /**
     * Stays null until a result arrives, so taps on the picture before then do nothing.
     */
    private var resultPicUrl: String? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_live_game_result)
    }

    override fun onBeforeShow(): Boolean {
        // Requested with the extra true argument before the popup appears; the later request from
        // the second gift-info stream leaves it out.
        viewModel.submitGameResult(resultId, roomId, true)
        return super.onBeforeShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogLiveGameResultBinding.bind(contentView)

        binding.close.setClickListener(::onCloseClick)
        binding.resultImg.setClickListener(::onResultImageClick)

        adjustContentHeight()

        viewModel.getGameResultLiveData().observe(this, ::onResultChanged)
        viewModel.getGiftInfoLiveData().observe(this, ::showGiftRecharge)
        // Any emission, whatever its value, requests the result again, which sends a fresh result
        // through onResultChanged and rebuilds every row.
        viewModel.getGiftInfoLiveData2().observe(this) {
            viewModel.submitGameResult(resultId, roomId)
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onResultImageClick(v: View) {
        if (!resultPicUrl.isNullOrEmpty()) {
            openPreview(resultPicUrl ?: "")
        }
    }

    private fun onResultChanged(result: FamilyGameResult) {
        // The stored value is the picture URL of the last result whose gift animation was played,
        // so reopening the same result does not replay it.
        if (!result.gift_name.isNullOrEmpty() &&
            MmkvUtil.decodeString("live_voice_upload_game_result_new_gift_show", "") != result.result_pic_url
        ) {
            animDialog.play(
                GiftBean().apply {
                    animation_name = result.gift_name
                    animation_type = "svga"
                    animation_oss_url = result.popup_oss_url
                },
                result.string_1 ?: "",
                result.string_2 ?: "",
                result.string_3 ?: ""
            )
            // Saved right after play is called, so the animation counts as shown even if it is cut
            // short.
            MmkvUtil.encode("live_voice_upload_game_result_new_gift_show", result.result_pic_url ?: "")
        }

        resultPicUrl = result.result_pic_url
        binding.tvTitle.text = result.result_words
        binding.resultImg.loadTransformedAll(
            result.result_pic_url,
            RoundedCorners(2.dpToPxInt())
        )

        binding.tip.text = result.desc

        bindTeamMembers(result)
        bindUpAvatars(result)

        // The exposure event is sent only for results flagged fromDialogShow; other updates, such
        // as refreshes after a gift, only rebind the views.
        if (result.fromDialogShow) {
            ExposeReporter.reportExpose(
                roomId,
                resultId,
                result.user_result_list?.joinToString(",") { it.user_id } ?: "",
                showPath,
                if (result.result == 1) "win" else "lose",
                hasFreeGift(result)
            )
        }
    }

    /**
     * 调整对话框内容高度
     */
    private fun adjustContentHeight() {
        // Caps the content at about 70.3% of the screen height; a 2400 px screen gives (2400 *
        // 0.70328947).toInt() = 1687 px.
        val llp = binding.content.layoutParams as ConstraintLayout.LayoutParams
        llp.matchConstraintMaxHeight = (ScreenUtils.getScreenHeight() * 0.70328947).toInt()
        binding.content.layoutParams = llp
    }

    private fun bindTeamMembers(result: FamilyGameResult) {
        // Old rows are cleared first, so each result replaces the previous rows instead of adding
        // to them.
        binding.teamMember.removeAllViewsInLayout()
        result.user_result_list?.forEachIndexed { index, info ->
            if (binding.teamMember.childCount != 0) {
                // A spacer 8 dp high goes in front of every member except the first, so three
                // members give five children: member, space, member, space, member.
                val space = View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        0, 8.dpToPxInt()
                    )
                }
                binding.teamMember.addView(space)
            }
            val view = LiveGameResultMemberView(context)
            view.gameResultViewModel = viewModel
            // The index passed on is the position in user_result_list, not the child index, which
            // counts the spacers.
            view.bindResult(info, roomId, resultId, result, index)
            binding.teamMember.addView(view)
        }
    }

    private fun bindUpAvatars(result: FamilyGameResult) {
        binding.upLayout.removeAllViewsInLayout()

        val recv = result.recv_avatar_list
        val send = result.send_avatar_list
        // The section is shown when either list has entries; the user's own avatar and the bottom
        // divider are shown or hidden along with it.
        val hasAvatars = !recv.isNullOrEmpty() || !send.isNullOrEmpty()
        binding.upLayout.visibility = if (hasAvatars) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.ivMineAvatar.visibility = if (binding.upLayout.visibility == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.vBottomDiv.visibility = if (binding.upLayout.visibility == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (binding.upLayout.visibility != View.VISIBLE) return
        // 用户自己的头像
        val userInfo = AccountUtil.getUserInfo()
        binding.ivMineAvatar.loadAvatar(userInfo?.avatar_url)

        // Receivers come before senders; the boolean argument is true for the receiver strip and
        // false for the sender strip.
        if (!recv.isNullOrEmpty()) {
            val dividerView = LiveGameResultUpView(context)
            dividerView.showUpAvatars(recv, true, result.result == 1)
            binding.upLayout.addView(dividerView)
        }

        if (!send.isNullOrEmpty()) {
            val dividerView = LiveGameResultUpView(context)
            dividerView.showUpAvatars(send, false, result.result == 1)
            binding.upLayout.addView(dividerView)
        }
    }

    private fun createAnimDialog(context: Context): GameNewAnimDialog {
        val dialog = GameNewAnimDialog(context)
        // Runs when the gift animation ends; the step it triggers checks that this popup is still
        // showing.
        dialog.endCallback = ::onAnimationFinished
        return dialog
    }

    private fun hasFreeGift(result: FamilyGameResult?): Boolean {
        // True when any member has at least one gift detail marked free_gift; a null list at
        // either level counts as false.
        return result?.user_result_list?.any { it.gift_detail_list?.any { detail -> detail.free_gift } == true } == true
    }

    private fun onAnimationFinished() {
        refreshLastMember()
    }

    private fun refreshLastMember() {
        // Skipped when the popup has already been closed by the time the animation ends.
        if (!isShowing) return
        // Spacers only follow a member, so with any members the first child is a member row; the
        // type check still guards against an empty layout.
        val firstView = binding.teamMember.children.firstOrNull()
        if (firstView is LiveGameResultMemberView) {
            firstView.playGuideAnimation()
        }
    }

    private fun showGiftRecharge(info: GiftInfo) {
        // The gift info itself is not read; any emission tags the recharge popup with this source
        // and shows it.
        rechargeDialog.setRechargeSourceTag("live_game_dialog")
        rechargeDialog.showPopupWindow()
    }

    private fun openPreview(pictureUrl: String) {
        val picList: MutableList<LocalMedia> = ArrayList()
        // Wraps the remote URL in a one-item list so the external preview can open it at index 0.
        picList.add(LocalMedia.parseHttpLocalMedia(pictureUrl, ""))
        PictureSelector.create(context)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(true)
            .imageEngine(GlideImageEngine.getInstance())
            .openExternalPreview(0, picList)
    }

    /**
     * Sends the exposure event for this popup, keyed by room and result id, with the current
     * user's id added.
     */
    object ExposeReporter {

        fun reportExpose(
            roomId: String,
            resultId: String,
            allUserId: String,
            from: String,
            result: String,
            isFreeGift: Boolean
        ) {
            // Every value is sent as a string: is_free_gift becomes "true" or "false", and
            // rtc_type is always "1".
            EventReporter.reportEventWithParams(
                "b_voice_room_end_pop_window_expose",
                mapOf(
                    "room_id" to roomId,
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "session_id" to resultId,
                    "all_user_id" to allUserId,
                    "show_path" to from,
                    "page_result" to result,
                    "is_free_gift" to isFreeGift.toString(),
                    "rtc_type" to "1"
                )
            )
        }

    }

    /**
     * Used through the lazy rechargeDialog property, so it is created only when a gift-info
     * emission first asks for recharge.
     */
    private fun createRechargeDialog(context: Context): RechargeCoinDialog {
        return RechargeCoinDialog(context)
    }
}
