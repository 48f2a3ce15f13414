/*
 * Shows another user's profile as a bottom popup that is three quarters of the screen high. It
 * covers avatar, nickname, rank, charm badge, CP relationship, game cards or interest tags, a
 * collapsible photo grid and a gift wall. onBeforeShow asks UserCenterViewModel for profile and
 * photos. The LiveData observers registered in onViewCreated then pass the results to
 * onUserInfoFetch and bindPhotos, which fill the bound views. The last fetched userInfo is shared
 * state, read later by nickname refresh, the send-gift click, the CP button and updateCp. The
 * photos list and picsExpanded drive the photo grid.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentCpUserInfoDialogBinding
import com.lannevel.poros.entity.UserPhotoInfoV2
import com.lannevel.poros.ui.fragment.dialog.live.CpUserInfoGameCardItemView
import com.lannevel.poros.ui.fragment.dialog.live.NewCpUserInfoGameCardItemView
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.DimensionUtils as DisplayUtil
import com.lannevel.poros.widgets.WrapContentGridLayoutManager
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CpOnlyInfo
import com.lannevel.porostwo.bean.GameListResultBean
import com.lannevel.porostwo.bean.SettingGameBean
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.login.register.game.GameViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.IdentityIntroductionDialog
import com.lannevel.porostwo.dialog.UserMoreActionDialog
import com.lannevel.porostwo.utils.NickNameGradientHelper
import com.lannevel.porostwo.utils.isCurrentUser
import kotlin.collections.isNullOrEmpty as isEmptyOrNull
import kotlin.collections.isNullOrEmpty
import com.lannevel.porostwo.utils.isNotNullOrEmpty
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import app.media.utils.AppUtils
import app.svga.frame.AnimFrameManager
import app.othergame.OtherGameAdapter
import app.push.toast.SpacingItemDecoration
import app.remark.RemarkCache
import app.photo.PhotoAdapter
import app.ui.appendRoleIcon
import app.ui.appendTipLink
import app.ui.setLevelBadge
import analytics.EventReporter
import gift.UserCenterViewModel

/**
 * Listens for clicks itself, and onClick handles only the photo toggle row and the send-gift
 * button.
 */
class CoupleUserInfoDialog(context: Context) : BaseDialog(context), View.OnClickListener {

    /**
     * Stays null until the first profile response arrives, so every reader uses safe calls or
     * returns early.
     */
    private var userInfo: UserCenterInfoV3.UserInfo? = null
    private var targetUserId: String? = null
    private var roomId: String? = null
    lateinit var binding: FragmentCpUserInfoDialogBinding
    /**
     * Cleared and refilled on each match-control profile so tags from an earlier fetch are not
     * kept.
     */
    private val userTags: MutableList<String> = ArrayList()
    private var photoAdapter = PhotoAdapter()
    private var gameAdapter = OtherGameAdapter()
    /**
     * Holds the full photo list, while the adapter is given at most four of them unless the grid
     * is expanded.
     */
    private var photos: MutableList<UserPhotoInfoV2.Photos> = ArrayList()
    /**
     * False means the grid shows the first four photos and the tip row offers "see more"; onClick
     * flips it after each toggle.
     */
    private var picsExpanded: Boolean = false
    private var anchorId: String? = null

    /**
     * Built on first use by showMoreAction, and its second callback dismisses this popup rather
     * than the action menu.
     */
    private val moreActionDialog by lazy { createMoreActionDialog(context, this) }

    private val viewModel by lazy { createViewModel() }

    private fun createViewModel(): UserCenterViewModel {
        return this.createViewModel(UserCenterViewModel::class.java)
    }

    /**
     * Receives the shown user's id when the send-gift button is tapped; the popup then closes
     * itself.
     */
    private var targetSelectedCallback: ((String) -> Unit)? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.fragment_cp_user_info_dialog)
        // Integer arithmetic multiplies before dividing, so a 2400 px app height gives 1800 px.
        setHeight(ScreenUtils.getAppScreenHeight() * 3 / 4)
    }

    /**
     * binding is assigned here, and all other methods touch binding, so nothing else may run
     * before this callback.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = FragmentCpUserInfoDialogBinding.bind(contentView)
        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {

        // Each observer uses this popup as lifecycle owner, so results are delivered only while it
        // is active.
        viewModel.userCenterLiveData.observe(this) {
            onUserInfoFetch(it)
        }

        // Answers the check started from the identity introduction popup; a pass routes to the
        // leader application with source "introduction_pop", otherwise the server toast is shown.
        viewModel.leaderCheckLiveData.observe(this) { leaderCheckBean ->
            if (leaderCheckBean.isPass == true) {
                AppRouter.routeToApplyLeader("introduction_pop")
            } else {
                ToastUtils.showShort(leaderCheckBean.toast)
            }
        }

        viewModel.userPhotoLiveData.observe(this) {
            bindPhotos(it)
        }


        // A remark edited anywhere in the app re-renders the name here, so the remark shows
        // without a new fetch.
        AppUtils.getAppViewModel().remarkChangedLiveData.observe(this) {
            refreshNickname()
        }

    }

    /**
     * Re-applies only the name texts and description, and leaves the gradient colors set in
     * onUserInfoFetch as they are.
     */
    private fun refreshNickname() {
        RemarkCache.showDisplayName(userInfo?.nick_name ?: "", userInfo?.user_id, binding.tvUserCpNickname)
        binding.nickName.text = "${userInfo?.nick_name ?: ""})"
        binding.backDescribeView.setDescribe(userInfo?.user_id)
    }

    private fun initViews() {
        binding.tvCenterPicTip.text = context.getString(R.string.library_label_see_more)
        binding.ivCenterPicTip.setBackgroundResource(R.drawable.library_product_detail_icon_triangle_top)

        // Four columns line up with the four-photo collapsed view, so the collapsed state is
        // exactly one row.
        binding.rvPics.layoutManager = WrapContentGridLayoutManager(context, 4)
        binding.rvPics.addItemDecoration(PicItemDecoration())
        // Nested scrolling is off so the grid scrolls with the popup content instead of on its
        // own.
        binding.rvPics.isNestedScrollingEnabled = false
        binding.rvPics.adapter = photoAdapter

        binding.llGameWant.rvOtherGame.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.llGameWant.rvOtherGame.adapter = gameAdapter
        binding.llGameWant.rvOtherGame.addItemDecoration(SpacingItemDecoration(DensityUtils.dpToPxInt(12)))
        binding.moreActionTv.setDebouncedClick {
            showMoreAction()
        }
        // Compares the account id with whatever targetUserId holds when initViews runs.
        binding.moreActionTv.visibility = if (AccountUtil.getUserIdOrEmpty() == targetUserId) View.GONE else View.VISIBLE

        // 中部提示点击（展开/收起照片）
        binding.llCenterPicTip.setOnClickListener(this)
        // 发送礼物
        binding.tvSendGift.setOnClickListener(this)
    }

    /**
     * Reads current visibility, so it is only meaningful after the game cards and other-game list
     * have been bound.
     */
    private fun isAnyGameVisible(): Boolean {
        return binding.llGameWant.rlGameWangzhe.isVisible ||
                binding.llGameWant.rlGameHeping.isVisible ||
                binding.llGameWant.rlGameLolm.isVisible ||
                binding.llGameWant.rvOtherGame.isVisible
    }

    private fun showMoreAction() {
        moreActionDialog.reportedUserId = targetUserId
        moreActionDialog.showPopupWindow(binding.moreActionTv)
    }

    /**
     * Order matters here, because setCpInfo, refreshGames and bindTags all read the userInfo
     * assigned first, and bindTags checks visibility that refreshGames sets.
     */
    private fun onUserInfoFetch(info: UserCenterInfoV3) {
        userInfo = info.user_info
        binding.rankGiftView.userId = userInfo?.user_id
        binding.rankGiftView.giftRankSource = "video_room"
        binding.rankGiftView.setData(userInfo?.rank_info)
        binding.ivUserHead.loadAdaptive(userInfo?.avatar_url)
        RemarkCache.showDisplayName(userInfo?.nick_name ?: "", userInfo?.user_id, binding.tvUserCpNickname)
        NickNameGradientHelper.applyNickNameColors(
            binding.tvUserCpNickname,
            userInfo?.nickNameColor
        )
        binding.nickName.text = "${userInfo?.nick_name ?: ""})"
        binding.backDescribeView.setDescribe(userInfo?.user_id)
        binding.tvCharmValueLevel.setLevelBadge(userInfo?.user_charm ?: 0)

        // The tag view is shown only for leaders, and its span is rebuilt only in that case.
        binding.relationshipTagTv.isVisible = userInfo?.isLeader() == true
        if (userInfo?.isLeader() == true) {
            val spanUtils = SpanUtils.with(binding.relationshipTagTv)
            // Tag "3" is passed to tipsClick, which opens the identity introduction for that tag.
            spanUtils.appendRoleIcon("3").appendTipLink("3", ::tipsClick)
            spanUtils.create()
        }


        setCpInfo(userInfo?.only_cp_info)
        refreshGames()
        bindTags(userInfo)
        BsSvgaAninDialog.showBackgroundEffect(
            context,
            userInfo?.bgEffectName,
            ImageView.ScaleType.FIT_START,
            userInfo?.bgEffectIsPag ?: false
        )
        AnimFrameManager.updateAnimation(
            binding.svgaPcardEffect,
            binding.pagPcardEffect,
            userInfo?.pcardEffectName,
            userInfo?.pcardEffectIsPag ?: false
        )

        // A missing showButton flag keeps the button visible, and a missing label leaves it with
        // empty text.
        binding.tvSendGift.isVisible = userInfo?.showButton ?: true
        binding.tvSendGift.text = userInfo?.buttonContent ?: ""


    }

    /**
     * With 6 photos the adapter gets indexes 0 to 3 and the tip row is shown; with 4 or fewer, all
     * photos are shown and the row is hidden. A null list shows the placeholder.
     */
    private fun bindPhotos(v: UserPhotoInfoV2) {
        val pics = v.photos
        binding.rvPics.visibility = if (pics.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvUserPicsSeat.visibility = if (pics.isNullOrEmpty()) View.VISIBLE else View.GONE

        photos.clear()
        photos.addAll(pics ?: emptyList())
        photoAdapter.setPhotos(if (photos.size > 4) photos.subList(0, 4) else photos)
        binding.llCenterPicTip.isVisible = photos.size > 4
    }

    /**
     * Runs before every show, so each opening refetches profile and photos; the gift wall is
     * cleared first so an earlier user's gifts are not shown while loading.
     */
    override fun onBeforeShow(): Boolean {
        viewModel.loadUserCenterInfo(targetUserId, roomId)
        viewModel.loadUserPhotos(targetUserId)
        binding.giftWallView.clear()
        binding.giftWallView.userId = targetUserId
        binding.giftWallView.loadGifts()
        return super.onBeforeShow()
    }

    /**
     * Null ids are reported as empty strings so the event always carries all four keys.
     */
    override fun onShowing() {
        super.onShowing()
        ExposureReporter.reportExpose(
            roomId = roomId ?: "",
            anchorId = anchorId ?: "",
            targetUserId = targetUserId ?: ""
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The text and icon are chosen from the state before the flip, so a collapsed grid
            // (false) is expanded and its label becomes "collapse".
            R.id.ll_center_pic_tip -> {
                if (picsExpanded) {
                    photoAdapter.setPhotos(if (photos.size > 4) photos.subList(0, 4) else photos)
                } else {
                    photoAdapter.setPhotos(photos)
                }
                binding.tvCenterPicTip.text =
                    context.getString(if (picsExpanded) R.string.library_label_see_more else R.string.library_label_collapse)
                binding.ivCenterPicTip.setBackgroundResource(if (picsExpanded) R.drawable.library_product_detail_icon_triangle_top else R.drawable.library_product_detail_icon_triangle)
                picsExpanded = !picsExpanded
            }

            // Does nothing until the profile has loaded; a missing user_id is passed to the
            // callback as an empty string.
            R.id.tv_send_gift -> {
                userInfo?.let { user ->
                    targetSelectedCallback?.let { it(user.user_id.orEmpty()) }
                    dismiss()
                }
            }
        }
    }

    /**
     * Gives every photo cell an 8 dp top gap, including the first row.
     */
    private class PicItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.top = DisplayUtil.dpToPx(8f)
        }
    }

    /**
     * The first callback is left empty; the second closes the passed dialog, which is this popup.
     */
    private fun createMoreActionDialog(context: Context, dialog: BaseDialog): UserMoreActionDialog {
        return UserMoreActionDialog(
            context,
            { },
            { dialog.dismiss() }
        ).apply { lantaRen = true }
    }

    /**
     * Always shows the CP view; with CP info it binds the zone, partner and blind-gift progress,
     * and without it shows the no-CP state using this user's avatar.
     */
    private fun setCpInfo(cpInfo: CpOnlyInfo?) {
        binding.onlyCpView.setVisible()
        if (cpInfo != null) {
            binding.onlyCpView.showCpZone("voice_head_click", userInfo?.has_cp_space ?: false)
            binding.onlyCpView.bindCpInfo(cpInfo, false)
            binding.onlyCpView.setCpBlindGift(userInfo?.cpPelnoVelProgess)
        } else {
            binding.onlyCpView.setNoOnlyCp(userInfo?.avatar_url)
        }

        // 有 label 时直接使用；无 label 时仅对非当前用户传空串，当前用户传 null
        val label = cpInfo?.label?.takeIf { cpInfo != null }
            ?: if ((userInfo?.user_id).isCurrentUser()) null else ""

        // Passes updateCp as the build-CP action, so tapping it closes this popup and opens the CP
        // flow.
        binding.onlyCpView.setBuildCpButton(label, ::updateCp)
    }

    /**
     * A card is shown only when its data exists and at least one platform entry is selected;
     * otherwise it is hidden, so isAnyGameVisible can rely on it.
     */
    private fun bindGameCard(card: SettingGameBean?, cardView: CpUserInfoGameCardItemView) {
        card?.let {
            val isChecked = it.platform.any { s -> s.select }
            if (isChecked) {
                cardView.visibility = View.VISIBLE
                cardView.bindGameCard(
                    it.icon ?: "",
                    it.getString(it.platform).toString(),
                    it.getString(it.rank).toString(),
                    it.getString(it.zone).toString()
                )
            } else {
                cardView.visibility = View.GONE
            }
        } ?: run {
            cardView.visibility = View.GONE
        }
    }

    /**
     * 刷新游戏信息
     */
    private fun refreshGames() {
        bindGames(userInfo)
    }

    /**
     * 处理用户游戏信息绑定
     */
    private fun bindGames(userInfo: UserCenterInfoV3.UserInfo?) {
        // Game test users are built from server game lists, while all other users get the three
        // fixed cards plus the other-games list.
        when {
            userInfo?.isGameTestUser == true -> bindGameTestUser(userInfo)

            else -> {
                val gameInfo = userInfo?.gameInfo
                val staticGameInfo = userInfo?.getStaticGameInfo()
                // Runs before the three cards are bound, and the cards read from the same
                // staticGameInfo object.
                staticGameInfo?.processGameData(gameInfo, staticGameInfo)
                bindGameCard(staticGameInfo?.hpjy, binding.llGameWant.rlGameHeping)
                bindGameCard(staticGameInfo?.wzry, binding.llGameWant.rlGameWangzhe)
                bindGameCard(staticGameInfo?.lolm, binding.llGameWant.rlGameLolm)
                // Reads game_info.other, which differs from the gameInfo property used above.
                bindOtherGames(userInfo?.game_info?.other)
            }
        }
    }

    private fun bindOtherGames(otherGames: List<UserCenterInfoV3.UserInfo.OtherGame>?) {
        // An empty but non-null list still makes the row visible, with no items.
        if (otherGames != null) {
            binding.llGameWant.rvOtherGame.visibility = View.VISIBLE
            gameAdapter.setData(otherGames)
        } else {
            binding.llGameWant.rvOtherGame.visibility = View.GONE
        }
    }

    /**
     * The card container is made visible here, and the fixed cards are left as they were.
     */
    private fun bindGameTestUser(userInfo: UserCenterInfoV3.UserInfo?) {
        if (userInfo == null) return
        binding.llGameWant.llGameContainer.visibility = View.VISIBLE

        val systemGames = userInfo.systemGameList.orEmpty()
        val userGames = userInfo.userPlayGameList.orEmpty()

        // 仅显示用户配置过的游戏
        val playedGames = systemGames.filter { gameBean ->
            userGames.any { it.gameId == gameBean.id }
        }
        val models = playedGames
            .filter {
                // 仅显示有属性的游戏
                it.attrList.isNotNullOrEmpty()
            }
            .map { gameBean ->
                val selectGameInfo = userGames.find { it.gameId == gameBean.id }

                // Each chosen value becomes a wrapper tagged with its game id and attribute id and
                // marked true; an attribute with no value list adds nothing.
                val selectedAttrs = selectGameInfo?.attrList?.flatMap { attr ->
                    attr.valueList?.map { value ->
                        GameViewModel.AttrValueWrapper(
                            GameListResultBean.AttrValue(value),
                            gameBean.id,
                            attr.attrId,
                            true
                        )
                    } ?: emptyList()
                }
                GameViewModel.SelectedGame(
                    gameBean,
                    selectAttrList = selectedAttrs
                )
            }
        // Clearing first keeps repeated fetches from stacking duplicate cards.
        binding.llGameWant.llGameContainer.removeAllViews()
        models.forEach { item ->
            NewCpUserInfoGameCardItemView(context).apply {
                setData(item)
            }.run {
                binding.llGameWant.llGameContainer.addView(this)
            }
        }

        val otherList = playedGames.filter {
            it.attrList.isEmptyOrNull()
        }

        binding.llGameWant.rvOtherGame.setVisibleOrGone(otherList.isNotNullOrEmpty())

        // Only the icon is copied into each OtherGame entry for the horizontal list.
        otherList.map {  gameBean ->
            UserCenterInfoV3.UserInfo.OtherGame().apply {
                this.icon = gameBean.icon
            }
        }.run {
            gameAdapter.setData(this)
        }

    }

    /**
     * 展示身份介绍弹窗
     */
    private fun tipsClick(tag: String) {
        // Confirming in the introduction popup triggers checkLeader, whose result comes back
        // through leaderCheckLiveData.
        IdentityIntroductionDialog(context, tag) { viewModel.checkLeader() }.showPopupWindow()
    }

    fun setTargetSelectedCallback(callback: ((String) -> Unit)?) {
        targetSelectedCallback = callback
    }

    fun setAnchorId(anchorId: String?) {
        this.anchorId = anchorId
    }

    /**
     * Sends the popup exposure event with a fixed "position" value that identifies this popup.
     */
    object ExposureReporter {
        fun reportExpose(
            roomId: String,
            anchorId: String,
            targetUserId: String
        ) {
            EventReporter.reportEventWithParams(
                "all_live_voice_room_user_dialog_expose", mapOf(
                    "room_id" to roomId,
                    "anchor_id" to anchorId,
                    "target_user_id" to targetUserId
                    , "position" to "CoupleUserInfoDialog"
                )
            )
        }
    }

    /**
     * Returns early if the context's activity is no longer alive or no profile is loaded, and
     * closes the popup before starting the CP flow.
     */
    private fun updateCp() {
        val activity = AppUtils.nullIfDead(context) ?: return
        val user = userInfo ?: return

        dismiss()
        (activity as? BaseActivity<*>)?.run {
            this.getActivityViewModel(CPViewModel::class.java)?.openCpWithThrottle(
                activity,
                CPViewModel.createCpParamInfo(
                    user.user_id,
                    user.avatar_url,
                    user.nick_name,
                    riseTo = "",
                    roomId = anchorId,
                ),
                true,
                "voice_room"
            )
        }
    }


    /**
     * Match-control users see tags taken from their games strings, or a placeholder if there are
     * none, and the game section is hidden; other users see the game section, with the empty text
     * shown only when no game view is visible.
     */
    private fun bindTags(userInfo: UserCenterInfoV3.UserInfo?) {
        if (userInfo?.isMatch_control == true) {
            binding.tvGameWant.visibility = View.GONE
            binding.llGameWant.root.visibility = View.GONE
            val rawGames = userInfo.games
            val games = rawGames.orEmpty()
            if (games.isNotEmpty()) {
                binding.flUserTag.visibility = View.VISIBLE
                binding.tvUserTagSeat.visibility = View.GONE
                userTags.clear()
                userTags.addAll(games)
                renderUserTags(userTags)
            } else {
                binding.flUserTag.visibility = View.GONE
                binding.tvUserTagSeat.visibility = View.VISIBLE
            }
        } else {
            binding.tvGameWant.visibility = View.VISIBLE
            binding.llGameWant.root.visibility = View.VISIBLE
            binding.tvUserTag.visibility = View.GONE
            binding.flUserTag.visibility = View.GONE
            binding.tvUserTagSeat.visibility = View.GONE
            binding.tvGameWantEmpty.visibility = if (isAnyGameVisible()) View.GONE else View.VISIBLE
        }
    }

    private fun renderUserTags(tags: List<String>) {
        // One params object is shared by every tag, giving 5 dp top and bottom and 10 dp right
        // margins.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            0,
            DensityUtils.dpToPxInt(5),
            DensityUtils.dpToPxInt(10),
            DensityUtils.dpToPxInt(5)
        )
        // Clearing first keeps a refetch from adding the tags a second time.
        binding.flUserTag.removeAllViews()
        tags.forEach {
            val textView = TextView(context)
            textView.gravity = Gravity.CENTER
            textView.text = it
            // Together with setSingleLine, this keeps long tags to one line at most ten ems wide.
            textView.maxEms = 10
            textView.textSize = 12f
            textView.setPadding(
                DensityUtils.dpToPxInt(5),
                DensityUtils.dpToPxInt(5),
                DensityUtils.dpToPxInt(5),
                DensityUtils.dpToPxInt(5)
            )
            textView.setTextColor(Color.parseColor("#FFFFFF"))
            textView.background =
                AppCompatResources.getDrawable(context, R.drawable.bg_tag_user_center)
            textView.setSingleLine()
            textView.layoutParams = params
            binding.flUserTag.addView(textView)
        }
    }
}
