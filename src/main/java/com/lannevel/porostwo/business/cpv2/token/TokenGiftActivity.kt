/*
 * Shows a page where the user picks a token gift for a relation with one target user, then uses
 * it, gives it, or sends an invitation with it. onCreate reads the relation type, entry type and
 * target id from the intent. It then builds the views, registers observers and only then requests
 * data, so the first results reach observers that are already attached. Relation and gift data
 * from the relation view model fill the adapter and the header, and the kin list from the kin view
 * model switches the "all" type between the CP header and the single card layout. selectedGift and
 * closeFriendMode are shared by the click handler, default selection, background and button label
 * code, so they must be set before those helpers run.
 */
package com.lannevel.porostwo.business.cpv2.token

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import closefriend.gift.viewmodel.CloseFriendGiftViewModel
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ActivityTokenGiftBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPV2RelationAndGiftInfo
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.bean.KinGiftBean
import com.lannevel.porostwo.bean.KinTextBean
import com.lannevel.porostwo.bean.isPAG
import com.lannevel.porostwo.bean.isPNG
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImageWithPlaceholder
import com.lannevel.porostwo.utils.showAvatarFrameById
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.widgets.simpleadapter.AbsSimpleAdapter
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter
import lanvano.LanvaNoHelper
import app.zalrevan.viewmodel.CpRelationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lannevel.base.ext.lazyNone
import gift.send.SendGiftViewModel

/**
 * 信物礼物页：为 CP 或亲密关系选择礼物，使用、赠送或发送邀请
 */
@Router(path = "/poros/token_gift")
class TokenGiftActivity : BaseActivity<ActivityTokenGiftBinding>() {

    /**
     * Set from the "relation_type" extra. "cp", "close_friend" and "all" are the values branched
     * on, and any other value requests no data and keeps the CP layout.
     */
    private var relationType = ""
    /**
     * Copied as entry_type into every CpParamInfo that buildCpParamInfo builds.
     */
    private var entryType = "1"
    /**
     * Empty when the extra is missing, and onSendClick then returns without sending anything.
     */
    private var targetUserId = ""
    /**
     * Latest relation result from the observer. It is null until the first result, so a param
     * built before then carries a null avatar and a null name.
     */
    private var relationInfo: CPV2RelationAndGiftInfo? = null
    /**
     * The gift the whole page reflects. It is written by the click handler, the relation observer
     * and selectDefaultGift.
     */
    private var selectedGift: GiftItem? = null

    /**
     * True while the single card layout replaces the two-avatar CP header. showCloseFriendView
     * sets it and resetViews clears it.
     */
    private var closeFriendMode = false

    override fun getPageId(): String = TokenGiftActivity::class.java.simpleName

    private val tokenViewModel: CpRelationViewModel by lazy {
        getActivityViewModel(CpRelationViewModel::class.java)
    }
    private val cpViewModel: CPViewModel by lazy { getActivityViewModel(CPViewModel::class.java) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing relation type falls back to "cp".
        relationType = intent.getStringExtra("relation_type") ?: "cp"
        entryType = intent.getStringExtra("entry_type") ?: "1"
        targetUserId = intent.getStringExtra("target_user_id") ?: ""

        // initView runs first because, for close_friend, it sets closeFriendMode, which the
        // relation observer reads to choose between the card image and the header background.
        initView()
        observeViewModels()
        initData()
    }

    /**
     * "cp" requests with isFirst, "close_friend" with isFree and "all" with neither flag. Only the
     * two types that show the kin selector fetch the kin list. Successful kin gifts and
     * invitations call this again to refresh the page.
     */
    private fun initData() {
        when (relationType) {
            "cp" -> tokenViewModel.requestXinWuRelation(targetUserId, isFirst = true)
            "close_friend" -> tokenViewModel.requestXinWuRelation(
                targetUserId,
                isFree = true,
            )

            "all" -> tokenViewModel.requestXinWuRelation(targetUserId)
        }
        if (relationType == "close_friend" || relationType == "all") {
            kinViewModel.fetchKinGiftList(targetUserId, null)
        }
    }

    private fun initView() {
        // The kin selector and its title appear only for the two types that can pick a relation.
        if (relationType == "close_friend" || relationType == "all") {
            mBinding.tvSelectRelationTitle.visible()
            mBinding.kinListView.visible()
        }
        // close_friend switches to the card layout before any data arrives, with no relation tag
        // yet. handleKinGifts repeats this later with the chosen kin text.
        if (relationType == "close_friend") {
            closeFriendMode = true;
            showCloseFriendView(null)
        }
        adapter.setListener(object : AbsSimpleAdapter.ItemClickListener<GiftItem> {
            override fun onItemClick(
                view: View?,
                position: Int,
                item: GiftItem
            ) {
                // Reads the row from the adapter's current list by position instead of using the
                // item argument, and a position outside the list ignores the click.
                val clicked = adapter.getCurrentList().getOrNull(position) ?: return
                selectedGift = clicked

                selectedGift?.let { gift ->
                    tokenViewModel.selectGift(gift) { old, current ->
                        adapter.notifyItemChanged(old)
                        adapter.notifyItemChanged(current)

                        mBinding.ivCenterIcon.loadImage(gift.icon)
                        // In card mode the card background and the card icon follow the gift. In
                        // CP mode the header background follows it instead.
                        if (closeFriendMode) {
                            mBinding.ivSingleCardBg.loadImageWithPlaceholder(gift.xinwuCronyCardImg)
                            mBinding.ivClosFriendCardGiftIcon.loadImageWithPlaceholder(gift.icon)
                        } else {
                            updateBackground()
                        }
                        updateButtonText()
                    }
                }
            }
        })

        // The row view type is registered before the adapter is attached to the list.
        adapter.registerSingleView(TokenGiftItemView::class.java)
        mBinding.rvGifts.adapter = adapter
        mBinding.btnSendInvite.setOnClickListener { onSendClick() }
    }

    /**
     * Used for direct gift sending and for its failure live data.
     */
    private val shopViewModel: SendGiftViewModel by lazyNone {
        getActivityViewModel(SendGiftViewModel::class.java)
    }

    // 当前礼物不适用于当前模式时，改选第一个适用的礼物
    private fun selectDefaultGift() {
        val current = selectedGift
        // && binds tighter than ||, so this reads as (card mode and type 20) or (CP mode and type
        // 21). Example: in card mode a selected type 20 gift is replaced by the first gift whose
        // type is not 20. A null selection matches neither case and is left alone.
        if (closeFriendMode && current?.type == 20 ||
            !closeFriendMode && current?.type == 21
        ) {
            val default = adapter.getCurrentList().firstOrNull { it ->
                if (closeFriendMode) it.type != 20 else it.type != 21
            }
            // When no gift qualifies, the current selection stays.
            default?.let {
                selectedGift = it
                tokenViewModel.selectGift(it) { old, cur ->
                    adapter.notifyItemChanged(old)
                    adapter.notifyItemChanged(cur)
                    mBinding.ivCenterIcon.loadImage(it.icon)
                    if (closeFriendMode) {
                        mBinding.ivSingleCardBg.loadImageWithPlaceholder(it.xinwuCronyCardImg)
                        mBinding.ivClosFriendCardGiftIcon.loadImageWithPlaceholder(it.icon)
                    } else {
                        updateBackground()
                    }
                    updateButtonText()
                }
            }
        }
    }

    private val adapter: SimpleAdapter<GiftItem> by lazy { SimpleAdapter<GiftItem>(this) }

    private fun observeViewModels() {
        // Each result makes the first gift the selection, replacing any earlier pick, before the
        // list is submitted. When the gift list is null, only the names, avatars and day counts
        // update.
        tokenViewModel.getRelationAndGiftLiveData().observe(this) { info ->
            relationInfo = info
            info.gifts?.let {
                // The flag is set on the item itself, so the row draws as selected once the list
                // is submitted.
                it.firstOrNull()?.isSelectFlag = true
                selectedGift = it.firstOrNull()
                mBinding.ivCenterIcon.loadImage(selectedGift?.icon)

                mBinding.ivClosFriendCardGiftIcon.loadImageWithPlaceholder(selectedGift?.icon)

                updateButtonText()

                if (!closeFriendMode) {
                    updateBackground()
                } else {
                    mBinding.ivSingleCardBg.loadImageWithPlaceholder(selectedGift?.xinwuCronyCardImg)
                }
                adapter.submitList(it)
                // This must follow submitList because it searches adapter.getCurrentList().
                selectDefaultGift()
            }
            // Fills both the CP header and the single card, whichever one is visible.
            mBinding.ivAvatarLeft.loadAdaptive(AccountUtil.getUserInfo()?.avatar_url)
            mBinding.ivAvatarRight.loadAdaptive(info.targetAvatarUrl)
            mBinding.tvNameLeft.text = AccountUtil.getUserInfo()?.nick_name
            mBinding.tvNameRight.text = info.targetNickName
            mBinding.tvDays.text = "一起 ${info.cpTogetherDays} 天"
            mBinding.ivTagCp.loadImageWithPlaceholder(info.cpIcon)
            mBinding.ivSingleTargetAvatar.loadAdaptive(info.targetAvatarUrl)
            mBinding.tvSingleTargetName.text = info.targetNickName
            mBinding.tvSingleDurationDesc.text = "一起 ${info.cpTogetherDays} 天"
        }

        // Failures of a direct gift go to the shared result handler. When it reports code 1028,
        // the gift is sent again with the response's coin_from_cash and cash_cost.
        shopViewModel.failGiftInfo.observe(this) { giftInfo ->
            LanvaNoHelper.handleGiftResultCode(
                giftInfo,
                buildCpParamInfo(),
                selectedGift
            ) { code ->
                if (code == 1028) {
                    sendGift(buildCpParamInfo(), giftInfo.coin_from_cash, giftInfo.cash_cost)
                }
            }
        }

        kinViewModel.kinGiftLiveData.observe(this) { bean -> handleKinGifts(bean) }
        // After a successful kin gift, initData reloads both the relation data and the kin list.
        kinViewModel.sendGiftLiveData.observe(this) { giftInfo ->
            initData()
            ToastUtils.showShort("赠送成功！")
        }
        kinViewModel.giftInfoLiveData.observe(this) { giftInfo ->
            ToastUtils.showShort(giftInfo.msg)
        }
    }

    /**
     * Built fresh on each call so it reflects the current selectedGift and relationInfo. giftId is
     * 0 when nothing is selected.
     */
    private fun buildCpParamInfo(): CPViewModel.CpParamInfo = CPViewModel.createCpParamInfo(
        targetUserId,
        relationInfo?.targetAvatarUrl,
        relationInfo?.targetNickName
    ).apply {
        entry_type = entryType
    }.apply {
        giftId = selectedGift?.id ?: 0
    }

    /**
     * Runs both relation checks inside lifecycleScope, then sets the label on the main dispatcher.
     * selectedGift is read at that point, not at call time. An owned gift gets "使用". A cp target
     * that passes isOnlyCpUser gets "赠送". Every other case shows "发送邀请".
     */
    private fun updateButtonText() {
        lifecycleScope.launch {
            val onlyCp = LanvaNoHelper.isOnlyCpUser(targetUserId)
            val closeFriend = CloseFriendUtil.targetIsMyCloseFriend(targetUserId)

            withContext(Dispatchers.Main) {

                val currentGift = selectedGift

                when {
                    currentGift?.isOwned == true -> {
                        mBinding.btnSendInvite.text = "使用"
                    }

                    (relationType == "cp" && onlyCp) -> {
                        mBinding.btnSendInvite.text = "赠送"
                    }

                    (relationType == "close_friend" && closeFriend) -> {
                        mBinding.btnSendInvite.text = "发送邀请"
                    }

                    else -> {
                        mBinding.btnSendInvite.text = "发送邀请"
                    }
                }
            }
        }
    }

    /**
     * Checks in order: an owned gift is applied through the relation view model; card mode sends a
     * kin gift; a target that passes isOnlyCpUser gets a direct gift; and every other case opens a
     * CP invitation.
     */
    private fun onSendClick() {
        val gift = selectedGift ?: return
        val giftId = gift.id
        // Returns silently for an empty target or a non-positive gift id.
        if (targetUserId.isEmpty() || giftId <= 0) return

        gift?.let {
            if (it.isOwned) {
                tokenViewModel.sendGift(targetUserId, giftId) { data ->
                    ToastUtils.showShort("装扮成功，马上生效～")
                }
                return
            }
        }

        if (closeFriendMode) {
            // Card mode needs a chosen relation. Without one, a toast is shown and nothing is
            // sent.
            val kinBean = mBinding.kinListView.getSelectedKin() ?: run {
                ToastUtils.showShort("请选择关系")
                return
            }

            kinViewModel.sendFamilyGiftForKin(
                targetUserId,
                giftId,
                kinBean.id,
                null,
                null,
                null,
                null,
            )
            return
        }

        if (LanvaNoHelper.isOnlyCpUser(targetUserId)) {
            mBinding.btnSendInvite.text = "赠送"
            sendGift(buildCpParamInfo())
            return
        }

        sendLanvaNo(buildCpParamInfo())
    }

    /**
     * openCpWithThrottle hands a CpParamInfo to its callback, and the invitation is sent with that
     * param.
     */
    private fun sendLanvaNo(param: CPViewModel.CpParamInfo) {
        cpViewModel.openCpWithThrottle(
            PorosApplication.context,
            param,
            true,
            "p2p"
        ) { cpParamInfo ->
            sendInvite(cpParamInfo)
        }
    }

    /**
     * On success the page refreshes and a toast confirms. On failure the result handler runs, and
     * for code 1028 the invitation is resent with the same param plus the response's
     * coin_from_cash and cash_cost. Each resend goes through this same handler again.
     */
    private fun sendInvite(
        param: CPViewModel.CpParamInfo,
        encryptKey: String? = null,
        verifyId: Int? = null,
    ) {
        tokenViewModel.sendAdvanceGift(param, encryptKey, verifyId) { info: GiftInfo ->
            if (info.successful()) {
                initData()
                ToastUtils.showShort("邀请发送成功！")
            } else {
                LanvaNoHelper.handleGiftResultCode(
                    info,
                    param,
                    selectedGift
                ) { code ->
                    when (code) {

                        1028 -> {
                            sendInvite(param, info.coin_from_cash, info.cash_cost)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends one unit of the selected gift to the target. The id falls back to 0 and the name to
     * empty when nothing is selected, and encryptKey and verifyId are passed as coinFromCash and
     * cashCost.
     */
    private fun sendGift(
        param: CPViewModel.CpParamInfo,
        encryptKey: String? = null,
        verifyId: Int? = null,
    ) {
        shopViewModel.sendRoomGift(
            "",
            targetUserId,
            selectedGift?.id ?: 0,
            selectedGift?.name ?: "",
            1,
            false,
            -1,
            false,
            coinFromCash = encryptKey,
            cashCost = verifyId,
            reason = param.reason,
            entryType = param.entry_type,
        )
    }

    private val kinViewModel: CloseFriendGiftViewModel by lazyNone {
        getActivityViewModel(CloseFriendGiftViewModel::class.java)
    }

    /**
     * Drops every entry with id -1, then for "all" inserts a CP entry with id -1 at the front and
     * preselects it. Example: server entries A(3) and B(-1) become [A]. With "all" they become
     * [CP(-1), A], and the page starts in CP mode. close_friend keeps the server's
     * selected_kin_type.
     */
    private fun handleKinGifts(bean: KinGiftBean?) {
        bean ?: return
        val list = bean.getKinTextList().toMutableList()
        list.removeAll { isCpKin(it) }
        // 如果是亲密列表，就需要多加一个“我俩是cp”的关系
        if (relationType == "all") {
            list.add(0, KinTextBean(-1, "CP"))
        }
        val selectedKinType =
            if (relationType == "all") -1 else bean.selected_kin_type
        mBinding.kinListView.setData(list, selectedKinType, true)

        // With "all", a change first switches the layout and then requests gifts again, using
        // isFirst for CP and isFree otherwise. With close_friend, only the tag and the default
        // gift are updated.
        mBinding.kinListView.changeTypeBack = {
            val selected = mBinding.kinListView.getSelectedKin()
            val isCp = selected != null && selected.id == -1
            if (relationType == "all") {
                updateMode(!isCp, selected?.kinText)
                if (isCp) {
                    tokenViewModel.requestXinWuRelation(targetUserId, isFirst = true)
                } else {
                    tokenViewModel.requestXinWuRelation(targetUserId, isFree = true)
                }
            } else if (relationType == "close_friend") {
                showRelationTag(selected?.kinText)
                selectDefaultGift()
            }
        }

        // Applies the layout for the initial selection, which the change callback above does not
        // cover.
        val selected = mBinding.kinListView.getSelectedKin()
        val isCp = selected?.id == -1

        when (relationType) {
            "all" -> {
                updateMode(closeFriend = !isCp, selected?.kinText)
            }

            "close_friend" -> {
                closeFriendMode = true
                showCloseFriendView(selected?.kinText)
            }
        }
    }

    private fun isCpKin(it: KinTextBean): Boolean = it.id == -1

    /**
     * closeFriend true shows the single card layout, and false restores the CP header.
     */
    private fun updateMode(closeFriend: Boolean, kinText: String?) {
        if (closeFriend) {
            showCloseFriendView(kinText)
        } else {
            resetViews()
        }
    }

    /**
     * Hides the whole CP header, including both background views. The card images come from the
     * current selection, which is null before the first gift list.
     */
    private fun showCloseFriendView(kinText: String?) {
        closeFriendMode = true
        mBinding.ivBgTop.gone()
        mBinding.ivPagBgTop.gone()
        mBinding.ivTagCp.gone()
        mBinding.ivCenterIcon.gone()
        mBinding.ivAvatarLeft.gone()
        mBinding.ivAvatarRight.gone()
        mBinding.tvNameLeft.gone()
        mBinding.tvNameRight.gone()
        mBinding.tvDays.gone()
        mBinding.singleCardContainer.visible()
        mBinding.ivSingleCardBg.loadImageWithPlaceholder(selectedGift?.xinwuCronyCardImg)

        mBinding.ivClosFriendCardGiftIcon.loadImageWithPlaceholder(selectedGift?.icon)

        showRelationTag(kinText)
        updateButtonText()
    }

    /**
     * The two background views are not shown here. updateBackground shows the one that matches the
     * gift's background type.
     */
    private fun resetViews() {
        closeFriendMode = false
        mBinding.ivTagCp.visible()
        mBinding.ivCenterIcon.visible()
        mBinding.ivAvatarLeft.visible()
        mBinding.ivAvatarRight.visible()
        mBinding.tvNameLeft.visible()
        mBinding.tvNameRight.visible()
        mBinding.tvDays.visible()
        mBinding.singleCardContainer.gone()
        updateBackground()
        updateButtonText()
    }

    /**
     * A PAG background shows the animated view and a PNG background shows the image view. With
     * neither type, or no selection, both views keep their current visibility.
     */
    private fun updateBackground() {

        if (selectedGift?.xinwuBg?.isPAG() == true) {
            mBinding.ivPagBgTop.visible()
            mBinding.ivBgTop.gone()
            selectedGift?.xinwuBg?.value?.let {
                mBinding.ivPagBgTop.showAvatarFrameById(it)
            }
        } else if (selectedGift?.xinwuBg?.isPNG() == true) {
            mBinding.ivBgTop.visible()
            mBinding.ivPagBgTop.gone()

            selectedGift?.xinwuBg?.value?.let { imageUrl ->
                mBinding.ivBgTop.loadImageWithPlaceholder(imageUrl)
            }

        }
    }

    /**
     * A null or empty text hides the tag instead of showing a blank one.
     */
    private fun showRelationTag(text: String?) {
        if (text.isNullOrEmpty()) {
            mBinding.tvRelationTag.gone()
        } else {
            mBinding.tvRelationTag.visible()
            mBinding.tvRelationTag.text = text
        }
    }

    companion object

}
