/*
 * Shows a bottom-anchored popup with the outcome of a family game. When it is shown, it asks the
 * view model to submit the result id, then fills the picture, leader avatar and speech, the
 * win/lose icon and a column of member rows from the result the view model publishes. Member rows
 * share this dialog's view model, so gift actions from them come back through two gift streams:
 * one opens coin recharge, the other reports the gift. A checkbox mirrors and stores the
 * gift-coin-first preference, and a tips popup can point at the second row at most once a day.
 * showResult sets the ids before showing, since onBeforeShow reads resultId.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyGameResultBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyGameResult
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.business.family.view.FamilyGameResultMemberView
import com.lannevel.porostwo.business.family.viewmodel.FamilyGameImageViewModel
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils
import gift.pager.GiftCoinPref
import analytics.EventReporter as StatsReporter
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class FamilyGameResultDialog(context: Context) : BaseDialog(context) {

    /**
     * Builds analytics parameter maps, where rtc_type is "2" when isRtcPro is true and "1"
     * otherwise.
     */
    object EventReporter {
        fun reportResultExpose(
            room_id: String,
            from: String,
            allUsers: List<String>,
            accompanyAllUser: List<String>,
            pageResult: String,
            isRtcPro: Boolean
        ) {
            val params = HashMap<String, String>()
            params["room_id"] = room_id
            params["show_path"] = from
            params["user_id"] = AccountUtil.getUserIdOrEmpty()
            // Ids are joined with commas, so ["a","b"] becomes "a,b" and an empty list becomes an
            // empty string.
            params["game_all_user_id"] = allUsers.joinToString(",")
            params["accompany_all_user_id"] = accompanyAllUser.joinToString(",")
            params["page_result"] = pageResult
            params["rtc_type"] = if (isRtcPro) "2" else "1"
            StatsReporter.reportEventWithParams("b_game_channal_end_pop_window_expose", params)
        }

        fun reportGiftResult(
            room_id: String,
            giftInfo: GiftInfo,
            sessionId: String,
            targetUserId: String,
            isRtcPro: Boolean
        ) {
            val params = HashMap<String, String>()
            params["room_id"] = room_id
            // A null gift_item makes the safe call yield null, which toString turns into "null",
            // while gift_price below falls back to "".
            params["gift_id"] = giftInfo.gift_item?.id.toString()
            params["session_id"] = sessionId
            params["user_id"] = AccountUtil.getUserIdOrEmpty()
            params["target_user_id"] = targetUserId
            params["rtc_type"] = if (isRtcPro) "2" else "1"
            params["gift_price"] = giftInfo.gift_item?.price?.toString() ?: ""
            StatsReporter.reportEventWithParams("b_game_channal_end_gift_result", params)
        }
    }

    private val viewModel = createViewModel(FamilyGameImageViewModel::class.java)
    private lateinit var binding: DialogFamilyGameResultBinding
    /**
     * Sent to submitGameResult on each show and passed as the session id in gift reports.
     */
    private var resultId = ""
    /**
     * Set by the caller before showing; otherwise the empty default goes into the analytics
     * events.
     */
    var roomId = ""
    private var familyId = ""
    /**
     * Used only to build the accompany id list in the expose report.
     */
    private var familyMembers: List<FamilyMemberBean>? = null
    var showPath = ""

    /**
     * Lazy, so the recharge dialog is built only when the first gift event needs it.
     */
    private val rechargeCoinDialog by lazy { RechargeCoinDialog(context) }

    private var sendGiftScene:SendGiftScene?=null
    /**
     * Lazy, but onBeforeDismiss calls dismiss on it, which builds it even if no tips were ever
     * shown.
     */
    private val tipsPopup by lazy { createTipsPopup(context) }

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_family_game_result)
    }

    /**
     * All fields are assigned before showPopupWindow, so onBeforeShow submits the new resultId and
     * member rows get the new familyId.
     */
    fun showResult(
        resultId: String,
        familyId: String,
        accompanyAllUser: List<FamilyMemberBean>,
        sendGiftScene: SendGiftScene?
    ) {
        this.resultId = resultId
        this.familyId = familyId
        familyMembers = accompanyAllUser
        this.sendGiftScene = sendGiftScene
        showPopupWindow()
    }

    override fun onBeforeDismiss(): Boolean {
        // Closes the tips popup together with this dialog so it is not left floating on screen.
        tipsPopup.dismiss()
        return super.onBeforeDismiss()
    }

    override fun onBeforeShow(): Boolean {
        // Re-submits on every show; the data comes back later through the observers registered in
        // onViewCreated.
        viewModel.submitGameResult(resultId)
        return super.onBeforeShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogFamilyGameResultBinding.bind(contentView)
        val isGiftFirst = GiftCoinPref.isGiftCoinFirst()
        binding.cbUserGift.isChecked = isGiftFirst
        // Toggling the checkbox also fires its change listener, so the preference is written twice
        // with the same value.
        binding.llUserGift.setDebouncedClick {
            binding.cbUserGift.isChecked = !binding.cbUserGift.isChecked
            GiftCoinPref.setGiftCoinFirst(binding.cbUserGift.isChecked)
        }
        binding.cbUserGift.setOnCheckedChangeListener { _, isChecked ->
            GiftCoinPref.setGiftCoinFirst(isChecked)
        }
        adjustContentHeight()
        // Each emission rebuilds the whole view, including all member rows, and sends a new expose
        // report.
        viewModel.getGameResultLiveData().observe(this) { result ->
            binding.resultImg.loadTransformedWithPlaceholderAll(
                result.result_pic_url, -1, RoundedCorners(
                    DimensionUtils.dpToPxInt(8)
                ))
            binding.leaderAvatar.loadAdaptive(result.leader_avatar_url)
            binding.leaderSpeech.text = result.result_words
            // Only result == 1 counts as a win; any other value shows the lose icon and reports
            // "lose".
            binding.resultIcon.setImageResource(
                if (result.result == 1) R.drawable.icon_family_bingo_wingame else R.drawable.icon_family_bingo_losegame)
            populateTeamMembers(result)
            EventReporter.reportResultExpose(
                roomId, showPath,
                result.user_result_list?.map { it.user_id } ?: emptyList(),
                familyMembers?.map { it.user_id?: "" } ?: emptyList(),
                if (result.result == 1) "win" else "lose",
                false)
        }
        // The gift value is unused; any emission opens the recharge dialog tagged with this dialog
        // as its source.
        viewModel.getGiftInfoLiveData().observe(this) { gift ->
            rechargeCoinDialog.setRechargeSourceTag("family_game_dialog")
            rechargeCoinDialog.showPopupWindow()
        }
        // The pair is destructured into target user id and gift for the gift-result report.
        viewModel.getGiftInfoLiveData2().observe(this) { (targetUserId, gift) ->
            EventReporter.reportGiftResult(roomId, gift, resultId, targetUserId, false)
        }
    }

    private fun adjustContentHeight() {
        val params = binding.content.layoutParams as ConstraintLayout.LayoutParams
        // Caps the content at about 80.5% of screen height, e.g. a 1900 px screen gives a 1530 px
        // maximum.
        val maxHeightFromWidth = (ScreenUtils.getScreenHeight() * 0.80526316).toInt()
        params.matchConstraintMaxHeight = maxHeightFromWidth
        binding.content.layoutParams = params
    }

    private fun populateTeamMembers(result: FamilyGameResult) {
        // Clears the previous rows without requesting a layout, since new children are added
        // straight after.
        binding.teamMember.removeAllViewsInLayout()
        val isPlayer = result.user_result_list?.any { it.user_id == AccountUtil.getUserIdOrEmpty() }
        // An 8 dp spacer goes before every row except the first, because childCount is zero only
        // for the first row.
        result.user_result_list?.forEachIndexed { index, userResult ->
            if (binding.teamMember.childCount != 0) {
                //添加间隙
                val space = View(context)
                val spaceLayoutParams = LinearLayout.LayoutParams(0, DimensionUtils.dpToPxInt(8))
                space.layoutParams = spaceLayoutParams
                binding.teamMember.addView(space)
            }
            val memberView = FamilyGameResultMemberView(context)
            memberView.gameResultViewModel = viewModel
            // The fifth argument is true for index 1 when the current user is in the list, and for
            // index 0 otherwise.
            memberView.bind(userResult, familyId, index, resultId, if (isPlayer == true)
                index == 1 else index == 0, sendGiftScene)
            binding.teamMember.addView(memberView)
            // Only the second row can trigger tips: it needs a free gift, and the stored time must
            // not be today. The 0 default is never today, so the tips appear the first time.
            if (index == 1){
                val hasFreeGift = userResult.gift_detail_list?.any { it.free_gift }?:false
                val tipsTime = MmkvUtil.decodeLong("FAMILY_GAME_RESULT_TIPS_SHOWN", 0L)
                if (hasFreeGift && !com.blankj.utilcode.util.TimeUtils.isToday(tipsTime)){
                    showTipsPopup(memberView)
                }
            }
        }
    }

    private fun showTipsPopup(view: FamilyGameResultMemberView) {
        // Runs 300 ms later on the row's tipsView and checks isShowing again, since the dialog may
        // have closed in the meantime; a null tipsView skips it.
        view.tipsView?.postDelayed({
            if (isShowing){
                tipsPopup.showPopupWindow(view.tipsView)
            }
        }, 300L)
    }

    /**
     * Updates the praise count on each row whose user matches the target, and the gift count only
     * on the current user's own row; it is ignored while hidden.
     */
    fun updatePraise(sendDetail: FamilySendDetailBean) {
        if (!isShowing) return
        binding.teamMember.children.forEach { child ->
            if (child is FamilyGameResultMemberView){
                if (child.gameUserInfo?.user_id == sendDetail.target_user_id){
                    child.updatePraise(sendDetail.praise_sum)
                    if (child.gameUserInfo?.myself == true){
                        child.updateGiftCount(sendDetail)
                    }
                }
            }
        }
    }

    private fun createTipsPopup(context: Context): QuickPopup {
        // Tips appear above and centred on the anchor, close on outside touch or back press, and
        // clicking ivBtn records the shown time.
        return QuickPopupBuilder.with(context)
            .contentView(R.layout.layout_family_game_result_tips_view)
            .config(
                QuickPopupConfig().gravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, )
                    .outSideTouchable(true)
                    .backpressEnable(true)
                    .withClick(R.id.ivBtn, { view -> markTipsShown(view) }, true)
            )
            .build()
    }

    private fun markTipsShown(view: View?) {
        // Stores the current time so the isToday check suppresses the tips for the rest of that
        // day; the view argument is unused.
        MmkvUtil.encode("FAMILY_GAME_RESULT_TIPS_SHOWN",System.currentTimeMillis())
    }
}
