/*
 * Shows a CP pair screen with both avatars, names, a days-together counter, the CP icon and a gift
 * list, and sends the chosen gift in one of three ways. onCreate wires the list and observers,
 * then asks relationViewModel for the relation with targetUserId. Its LiveData fills relationInfo,
 * preselects the first gift and submits the list. Clicks move the selection through
 * relationViewModel.selectGift, and selectedGift plus relationInfo are the shared state read by
 * buildCpParamInfo and the send paths. Failed sends go to LanvaNoHelper.handleGiftResultCode, and
 * code 1028 makes the same request again with the cash fields it returned.
 */
package com.lannevel.porostwo.business.cpv2.token

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ActivityTokenGiftOldBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPV2RelationAndGiftInfo
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.bean.isPAG
import com.lannevel.porostwo.bean.isPNG
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadIcon
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAvatarFrameById
import com.lannevel.porostwo.widgets.simpleadapter.AbsSimpleAdapter
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter
import lanvano.LanvaNoHelper
import extras.PropertyDelegates
import app.zalrevan.viewmodel.CpRelationViewModel
import app.media.utils.AppUtils
import gift.send.SendGiftViewModel

@Router(path = "/poros/token_gift_old")
class TokenGiftOldActivity : BaseActivity<ActivityTokenGiftOldBinding>() {

    /**
     * Read from the intent extras with "" as the default; an empty id makes the send button do
     * nothing.
     */
    private val targetUserId: String by PropertyDelegates.extraDelegateWithDefault("target_user_id", "")
    /**
     * Defaults to "1" and is copied into every CpParamInfo built by buildCpParamInfo.
     */
    private val entryType: String by PropertyDelegates.extraDelegateWithDefault("entry_type", "1")
    /**
     * Stays null until the relation data arrives or a row is clicked, so early button taps return
     * at once.
     */
    private var selectedGift: GiftItem? = null
    /**
     * Last relation payload; while it is null, buildCpParamInfo passes null avatar and nickname.
     */
    private var relationInfo: CPV2RelationAndGiftInfo? = null

    private val relationViewModel by lazy { getActivityViewModel(CpRelationViewModel::class.java) }
    private val cpViewModel by lazy { getActivityViewModel(CPViewModel::class.java) }
    /**
     * Its successGiftInfo and failGiftInfo LiveData carry the results of sendGiftRequest, which
     * itself has no callback.
     */
    private val effectViewModel: SendGiftViewModel by AppUtils.lazyNone { getActivityViewModel(SendGiftViewModel::class.java) }
    private val giftAdapter: SimpleAdapter<GiftItem> by lazy { SimpleAdapter(this) }

    override fun getPageId(): String = TokenGiftOldActivity::class.java.simpleName

    /**
     * The observers are registered before the request is made, so the first relation result is
     * always delivered to them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModels()
        relationViewModel.requestXinWuRelation(targetUserId)
    }

    private fun initView() {
        giftAdapter.setListener(object : AbsSimpleAdapter.ItemClickListener<GiftItem> {
            override fun onItemClick(view: View?, position: Int, data: GiftItem) {
                // The item is looked up again in the adapter's current list by position, and a
                // stale position simply returns.
                val item = giftAdapter.getCurrentList().getOrNull(position) ?: return
                selectedGift = item
                // selectGift reports the previous and current positions, and both rows are redrawn
                // so the old highlight clears.
                selectedGift?.let { gift ->
                    relationViewModel.selectGift(gift) { previous, current ->
                        giftAdapter.notifyItemChanged(previous)
                        giftAdapter.notifyItemChanged(current)
                        mBinding.ivCenterIcon.loadIcon(gift.icon)
                        updateBackground()
                        updateSendButton()
                    }
                }
            }
        })
        giftAdapter.registerSingleView(TokenGiftItemView::class.java)
        mBinding.rvGifts.adapter = giftAdapter

        mBinding.btnSendInvite.setOnClickListener {
            val gift = selectedGift ?: return@setOnClickListener
            // A missing id becomes 0, which is rejected by the next check in the same way as an
            // empty target user.
            val giftId = gift.id ?: 0
            if (targetUserId.isEmpty() || giftId <= 0) return@setOnClickListener

            // Only-CP targets either use an owned gift directly or buy it through the room-gift
            // request; all other targets go through the p2p invite flow.
            if (LanvaNoHelper.isOnlyCpUser(targetUserId)) {
                if (selectedGift?.isOwned == true) {
                    // 已拥有礼物，直接使用
                    relationViewModel.sendGift(targetUserId, giftId) {
                        ToastUtils.showShort("装扮成功，马上生效～")
                    }
                } else {
                    // 未拥有礼物，走礼物接口赠送
                    mBinding.btnSendInvite.text = "赠送"
                    sendGiftRequest(buildCpParamInfo())
                }
            } else {
                // 否则走 p2p 发送邀请
                showP2pPayment(buildCpParamInfo())
            }
        }
    }

    private fun observeViewModels() {
        relationViewModel.getRelationAndGiftLiveData().observe(this, Observer { info ->
            relationInfo = info
            info.gifts?.let { gifts ->
                gifts.firstOrNull()?.isSelectFlag = true
                selectedGift = gifts.firstOrNull()
                mBinding.ivCenterIcon.loadIcon(selectedGift?.icon)
                updateSendButton()
                updateBackground()
                giftAdapter.submitList(gifts)
            }

            mBinding.ivAvatarLeft.loadAvatar(AccountUtil.getUserInfo()?.avatar_url)
            mBinding.ivAvatarRight.loadAvatar(info.targetAvatarUrl)
            mBinding.tvNameLeft.text = AccountUtil.getUserInfo()?.nick_name
            mBinding.tvNameRight.text = info.targetNickName
            // For example, cpTogetherDays 12 gives "一起 12 天".
            mBinding.tvDays.text = "一起 ${info.cpTogetherDays} 天"
            mBinding.ivTagCp.loadImage(info.cpIcon)
        })

        effectViewModel.successGiftInfo.observe(this, Observer {
            ToastUtils.showShort("赠送成功！")
        })

        effectViewModel.failGiftInfo.observe(this, Observer { giftInfo ->
            LanvaNoHelper.handleGiftResultCode(giftInfo!!, buildCpParamInfo(), selectedGift) { code ->
                if (code == 1028) {
                    // The retry reuses the current selection and adds coin_from_cash and cash_cost
                    // from the failure.
                    sendGiftRequest(buildCpParamInfo(), giftInfo.coin_from_cash, giftInfo.cash_cost)
                }
            }
        })
    }

    /**
     * Reads the current relationInfo and selectedGift at call time; with no selection, giftId is
     * 0.
     */
    private fun buildCpParamInfo(): CPViewModel.CpParamInfo {
        return CPViewModel.createCpParamInfo(
            targetUserId,
            relationInfo?.targetAvatarUrl,
            relationInfo?.targetNickName,
        ).apply {
            this.entry_type = this@TokenGiftOldActivity.entryType
            this.giftId = selectedGift?.id ?: 0
        }
    }

    /**
     * On failure the handler may report 1028. The invite is then sent again with the response's
     * cash fields, and the same handling applies to that retry.
     */
    private fun sendInvite(info: CPViewModel.CpParamInfo, cashType: String? = null, cashCost: Int? = null) {
        relationViewModel.sendAdvanceGift(
            info,
            cashType,
            cashCost,
        ) { giftInfo ->
            if (giftInfo?.successful() == true) {
                ToastUtils.showShort("邀请发送成功！")
            } else {
                LanvaNoHelper.handleGiftResultCode(giftInfo, info, selectedGift) { code ->
                    if (code == 1028) {
                        sendInvite(info, giftInfo?.coin_from_cash, giftInfo?.cash_cost)
                    }
                }
            }
        }
    }

    /**
     * The gift id and name come from selectedGift, not from info, and only reason and entry_type
     * come from info. The gift is sent with an empty room id, quantity 1 and no anchor position.
     */
    private fun sendGiftRequest(info: CPViewModel.CpParamInfo, cashType: String? = null, cashCost: Int? = null) {
        effectViewModel.sendRoomGift(
            roomId = "",
            targetUserId = targetUserId,
            giftId = selectedGift?.id ?: 0,
            giftName = selectedGift?.name ?: "",
            num = 1,
            toAnchor = false,
            pos = -1,
            isGiftBoost = false,
            coinFromCash = cashType,
            cashCost = cashCost,
            reason = info.reason,
            entryType = info.entry_type,
        )
    }

    /**
     * Opening the CP flow is throttled, and its callback passes back a CpParamInfo, which is what
     * the invite is then sent with.
     */
    private fun showP2pPayment(info: CPViewModel.CpParamInfo) {
        cpViewModel.openCpWithThrottle(
            PorosApplication.context,
            info,
            true,
            "p2p"
        ) { cpParamInfo -> sendInvite(cpParamInfo) }
    }

    /**
     * Uses the same branch rule as the click handler, so the label matches what a tap will do.
     */
    private fun updateSendButton() {
        if (LanvaNoHelper.isOnlyCpUser(targetUserId)) {
            if (selectedGift?.isOwned == true) {
                mBinding.btnSendInvite.text = "使用"
            } else {
                mBinding.btnSendInvite.text = "赠送"
            }
        } else {
            mBinding.btnSendInvite.text = "发送邀请"
        }
    }

    /**
     * Returns early without touching the views when there is no gift or no xinwuBg. A background
     * that is neither PAG nor PNG also leaves the current background showing.
     */
    private fun updateBackground() {
        val gift = selectedGift ?: return
        val bg = gift.xinwuBg ?: return
        if (bg.isPAG()) {
            setVisible(mBinding.ivPagBgTop)
            setGone(mBinding.ivBgTop)
            // The PAG view is filled through showAvatarFrameById with the background value, while
            // PNG values are loaded as plain images.
            bg.value?.let { mBinding.ivPagBgTop.showAvatarFrameById(it) }
        } else if (bg.isPNG()) {
            setVisible(mBinding.ivBgTop)
            setGone(mBinding.ivPagBgTop)
            bg.value?.let { mBinding.ivBgTop.loadImage(it) }
        }
    }
}
