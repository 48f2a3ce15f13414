/*
 * Shows a popup, anchored to the end and bottom, that lists share targets for a room and carries
 * out the chosen share. On showing, `onShowing` picks one of two modes from `sourceType`. When it
 * is null or empty, the fixed `Platform` list is used together with a `ShareInfo` from
 * `fetchShareInfo`. Otherwise the dialog shows server-built `ShareInfoBean` items from
 * `fetchNorreLorInfo`. Observers registered in `onViewCreated` store the fetched data or feed it
 * to the adapters. Item clicks go through each adapter to `onPlatformClick` or `onShareItemClick`,
 * which call the WeChat or QQ helpers, the clipboard, the router or a view model, and then report
 * an analytics event. The setters must run before the dialog is shown, because `onShowing` reads
 * `roomId`, `sourceType` and `familyRoomInfo`.
 */
package com.lannevel.porostwo.business.platformactivity.share

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.media.utils.AppUtils
import app.norrelor.NorreLorViewModel
import app.share.QqShareHelper
import app.wechat.WeChatShareHelper
import adapter2.BaseMixAdapter
import adapter2.ItemViewBinder
import analytics.EventReporter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemShareDialogBinding
import com.lannevel.poros.databinding.ItemShareNewDialogBinding
import com.lannevel.poros.databinding.ShareDialogLayoutBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.NorreLorInfo
import com.lannevel.porostwo.bean.ShareInfo
import com.lannevel.porostwo.bean.ShareInfoBean
import com.lannevel.porostwo.business.platformactivity.viewmodel.ShareViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.CollectionUtils.isNotEmpty
import com.lannevel.porostwo.utils.setDrawableTop
import razerdp.basepopup.BasePopupWindow

class ShareDialog(context: Context) : BaseDialog(context) {
    /**
     * Renames the generated setter so it does not clash on the JVM with the explicit
     * `setFamilyRoomInfo` below, which has the same signature.
     */
    @set:JvmName("assignFamilyRoomInfo")
    var familyRoomInfo: FamilyLantaRenInfo? = null
    /**
     * Bound in `onViewCreated`, and read by `setupPlatformAdapter`, `setupShareItemAdapter` and
     * the copy methods, so it must be bound before `onShowing` runs.
     */
    lateinit var mBinding: ShareDialogLayoutBinding
    /**
     * Set only by the `shareInfoLiveData` observer, so it stays null until the first fetch
     * returns, and `onPlatformClick` refuses to share while it is null.
     */
    private var shareInfo: ShareInfo? = null
    /**
     * Null or empty selects the fixed-platform mode. The value "family_team" also changes the
     * target in `shareToFamilyHall` and `openFamilyOrLiveRoom`.
     */
    private var sourceType: String? = null
    /**
     * Stays empty unless `setRoomId` is called, and it is passed to every fetch, share call and
     * event.
     */
    private var roomId = ""

    /**
     * Created through `createViewModel` on first access, which happens in `observeLiveData`.
     */
    private val shareViewModel: ShareViewModel by AppUtils.lazyNone {
        createViewModel(
            ShareViewModel::class.java
        )
    }
    private val roomViewModel: NorreLorViewModel by AppUtils.lazyNone {
        createViewModel(
            NorreLorViewModel::class.java
        )
    }
    /**
     * Always returns `PlatformActivityRoom`, so every comparison with it in this class has a fixed
     * result; for example, the check in `setupPlatformAdapter` always passes.
     */
    private val shareScene: ShareViewModel.ShareScene
        get() = ShareViewModel.ShareScene.PlatformActivityRoom


    /**
     * 展示排序
     */
    private val platforms = mutableListOf(Platform.WX, Platform.QQ, Platform.Copy, Platform.JQ)
    private val platformAdapter by AppUtils.lazyNone { PlatformAdapter() }

    private val shareItemAdapter by AppUtils.lazyNone { ShareItemAdapter() }

    /**
     * The content layout is set here so that `onViewCreated` can bind `mBinding` from the
     * resulting view.
     */
    init {
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        useShortLifeCycle()
        setContentView(R.layout.share_dialog_layout)
    }

    /**
     * Only stores the value; it takes effect on the next `onShowing`, which fetches with it.
     */
    fun setRoomId(roomId: String) {
        this.roomId = roomId
    }

    fun setFamilyRoomInfo(info: FamilyLantaRenInfo?) {
        this.familyRoomInfo = info
    }

    fun setSourceType(sourceType: String?) {
        this.sourceType = sourceType
    }

    /**
     * For example, a null `sourceType` gives the `Platform` adapter plus `fetchShareInfo(roomId,
     * scene)`, while "family_team" gives the item adapter plus `fetchNorreLorInfo(roomId,
     * "family_team")`.
     */
    override fun onShowing() {
        super.onShowing()
        if (sourceType.isNullOrEmpty()) {
            setupPlatformAdapter()
            loadShareInfo()
        } else {
            setupShareItemAdapter()
            loadShareLink()
        }
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The guard keeps the first binding if the content view is reported again.
        if (!::mBinding.isInitialized) {
            mBinding = ShareDialogLayoutBinding.bind(contentView)
        }
        // The observers use this dialog as their lifecycle owner, so results arriving after the
        // fetches in `onShowing` reach the handlers.
        observeLiveData()
    }

    /**
     * The failure toast appears, with no copy and no event, whenever `shareInfo` or its
     * `short_link` is null or empty. On success, the link is copied and the copy event is
     * reported, with a missing `share_id` sent as "".
     */
    private fun copyShareInfoLink() {
        if (shareInfo?.short_link.isNullOrEmpty()) {
            ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .show("复制失败，请重试")
        } else {
            AppUtils.copyToClipboard(mBinding.root, shareInfo?.short_link ?: "", null)
            ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .show("复制成功")
            val map = hashMapOf<String, Any>()
            map["client_type"] = "C"
            map["share_id"] = shareInfo?.share_id ?: ""
            map["room_id"] = roomId
            EventReporter.reportEventWithUser(
                "all_share_room_copylink_click",
                map
            )
        }
    }

    /**
     * Does the same as `copyShareInfoLink` for the server-item mode, treating a null bean like a
     * missing link.
     */
    private fun copyShareLink(shareInfo: ShareInfoBean?) {
        if (shareInfo == null || shareInfo.shortLink.isNullOrEmpty()) {
            ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .show("复制失败，请重试")
        } else {
            AppUtils.copyToClipboard(mBinding.root, shareInfo.shortLink ?: "", null)
            ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .show("复制成功")
            val map = hashMapOf<String, Any>()
            map["client_type"] = "C"
            map["share_id"] = shareInfo.shareId ?: ""
            map["room_id"] = roomId
            EventReporter.reportEventWithUser(
                "all_share_room_copylink_click",
                map
            )
        }
    }

    /**
     * A null bean does nothing. A missing `shortLink` is replaced by a fixed fallback URL, and the
     * current user's `avatar_url` fills the argument where `shareToWeChat` passes `shareIcon`. The
     * event reports `share_to` as "wechat".
     */
    private fun shareBeanToWeChat(shareInfo: ShareInfoBean?) {
        shareInfo?.let {
            WeChatShareHelper.getInstance().shareArticle(
                context,
                0,
                shareInfo.shortLink ?: "http://www.baidu.com",
                shareInfo.title,
                shareInfo.subTitle,
                AccountUtil.getUserInfo()?.avatar_url,
                roomId,
                shareInfo.shareId,
            )

            val map = hashMapOf<String, Any>()
            map["client_type"] = "C"
            map["room_type"] = "platform_room"
            map["share_to"] = "wechat"
            map["share_id"] = shareInfo.shareId ?: ""
            map["room_id"] = roomId
            EventReporter.reportEventWithUser(
                "all_share_room_click",
                map
            )
        }
    }

    /**
     * Null title, subtitle and `shareId` become "", and the link falls back to the same fixed URL
     * as the WeChat path. The event reports `share_to` as "QQ".
     */
    private fun shareBeanToQQ(shareInfo: ShareInfoBean?) {
        shareInfo?.let {
            QqShareHelper.shareLinkToQq(
                context,
                shareInfo.title ?: "",
                shareInfo.subTitle ?: "",
                shareInfo.shortLink ?: "http://www.baidu.com",
                shareInfo.shareId ?: "",
                roomId,
            )

            val map = hashMapOf<String, Any>()
            map["client_type"] = "C"
            map["room_type"] = "platform_room"
            map["share_to"] = "QQ"
            map["share_id"] = shareInfo.shareId ?: ""
            map["room_id"] = roomId
            EventReporter.reportEventWithUser(
                "all_share_room_click",
                map
            )
        }
    }

    /**
     * For "family_team", it asks `shareViewModel` to share the team, passing the account's family
     * id only for a platform activity room and null otherwise. Any other source shares `roomId` to
     * the user's family with type "family", or shows a toast when the account has no family. The
     * success toast comes only from the `roomViewModel` result observer.
     */
    private fun shareToFamilyHall() {
        //创建分享家族组队房
        if (sourceType == "family_team") {
            shareViewModel.shareFamilyTeam(
                familyRoomInfo?.family_team_id,
                familyId = if (familyRoomInfo?.isPlatformActivityRoom() == true) AccountUtil.getFamilyIdSafe() else null
            )
        } else {
            if (AccountUtil.hasFamilyId()) {
                roomViewModel.shareRoom(
                    AccountUtil.getUserInfo()?.family_id ?: "",
                    roomId,
                    "family",
                )
            } else {
                ToastUtils.showShort("暂无家族")
            }
        }
    }

    /**
     * Uses the `ShareInfo` `link`, not `short_link`, and passes `shareIcon` as the image. The map
     * allows null values, so a missing `share_id` is sent as null rather than "".
     */
    private fun shareToWeChat() {
        shareInfo?.let {
            WeChatShareHelper.getInstance()
                .shareArticle(
                    context, 0,
                    it.link, it.title,
                    it.sub_title, it.shareIcon,
                    roomId,
                    it.share_id
                )
            val map = hashMapOf<String, Any?>()
            map["client_type"] = "C"
            map["room_type"] = "platform_room"
            map["share_to"] = "wechat"
            map["share_id"] = it.share_id
            map["room_id"] = roomId
            EventReporter.reportEventWithUser(
                "all_share_room_click",
                map
            )
        }
    }

    /**
     * Note that `shareLinkWithImageToQq` takes title, icon, subtitle, link, share id and room id
     * in that order, which differs from the `shareLinkToQq` call above.
     */
    private fun shareToQQ() {
        shareInfo?.let {
            QqShareHelper
                .shareLinkWithImageToQq(
                    context,
                    it.title,
                    it.shareIcon,
                    it.sub_title,
                    it.link,
                    it.share_id,
                    roomId
                )
            val map = hashMapOf<String, Any?>()
            map["client_type"] = "C"
            map["room_type"] = "platform_room"
            map["share_to"] = Platform.QQ.name
            map["share_id"] = it.share_id
            map["room_id"] = roomId
            EventReporter.reportEventWithUser(
                "all_share_room_click",
                map
            )
        }
    }

    /**
     * Routes to the family team id with room type "CHANNEL". `enterFamilyTeamRoom` evaluates to
     * false here because `shareScene` always equals `PlatformActivityRoom`.
     */
    private fun openChannel() {
        AppRouter.routeToFamilyRoom(
            familyRoomInfo?.family_team_id,
            "",
            roomType = "CHANNEL",
            enterSource = "active_room",
            enterFamilyTeamRoom = shareScene != ShareViewModel.ShareScene.PlatformActivityRoom
        )
    }

    /**
     * For example, with `sourceType` "family_team" the target is `family_team_id` with type
     * "FAMILY_VOICE_CHANNEL"; any other source opens `roomId` as "LIVE". Both pass the room info's
     * `family_id`.
     */
    private fun openFamilyOrLiveRoom() {
        //打开家族组队房或直播间
        AppRouter.routeToFamilyRoom(
            if (sourceType == "family_team") familyRoomInfo?.family_team_id else roomId,
            "",
            roomType = if (sourceType == "family_team")
                "FAMILY_VOICE_CHANNEL"
            else "LIVE",
            enterSource = "active_room",
            enterFamilyTeamRoom = true,
            familyId = familyRoomInfo?.family_id
        )
    }

    private fun loadShareInfo() {
        shareViewModel.fetchShareInfo(roomId, shareScene)
    }

    /**
     * Only reached when `sourceType` is non-empty, so the `?: ""` serves just to satisfy the type.
     */
    private fun loadShareLink() {
        shareViewModel.fetchNorreLorInfo(roomId, sourceType ?: "")
    }

    //获取分享渠道
    private fun setupPlatformAdapter() {
        // The removals act on the `platforms` field, so they persist across later shows, and
        // removing an absent entry does nothing. For example, when `game_type` differs from
        // `GAME_TYPE` (including when `familyRoomInfo` is null), the list shrinks to `WX` and
        // `JQ`, in that order.
        mBinding.rvShare.adapter = platformAdapter
        if (shareScene == ShareViewModel.ShareScene.PlatformActivityRoom) {
            if (familyRoomInfo?.game_type != FamilyLantaRenInfo.GAME_TYPE) {
                platforms.remove(Platform.QQ)
                platforms.remove(Platform.Copy)
            }
            platformAdapter.setData(platforms)
        }
    }

    private fun setupShareItemAdapter() {
        mBinding.rvShare.adapter = shareItemAdapter
    }

    private fun observeLiveData() {
        // The result is stored before any success check, so an unsuccessful response still makes
        // `shareInfo` non-null for `onPlatformClick`.
        shareViewModel.shareInfoLiveData.observe(this, {
            //获取分享渠道
            shareInfo = it
            handleShareInfo(it)
        })

        shareViewModel.norreLorInfoLiveData.observe(this, {
            handleNorreLorInfo(it)
        })

        roomViewModel.getShareResult().observe(this, {
            ToastUtils.showShort("分享成功")
        })
    }

    /**
     * Unsuccessful results are ignored. Server ids are matched to `Platform.id`, and unknown ids
     * are dropped; for example, ["2","9","5"] becomes [WX, Copy]. The current list is replaced
     * only when the mapped list is non-empty.
     */
    private fun handleShareInfo(it: ShareInfo) {
        if (!it.successful()) return

        if (shareScene != ShareViewModel.ShareScene.PlatformActivityRoom) {
            val list = it.shareList
                ?.map { rid -> Platform.values().firstOrNull { plf -> plf.id == rid } }
                ?.filterNotNull()

            if (isNotEmpty(list)) {
                platforms.clear()
                platforms.addAll(list!!)
                platformAdapter.setData(platforms)
            }
        }
    }

    /**
     * Each bean's name becomes the enum constant name whose `id` equals its type, or its
     * `iconDesc` when none matches. For example, type 3 gives "QQ", while type 7 keeps `iconDesc`.
     * `onShareItemClick` later reports this name as `share_to`.
     */
    private fun handleNorreLorInfo(it: NorreLorInfo) {
        if (!it.successful()) return
        it.list?.forEach { bean ->
            bean.name = Platform.values().firstOrNull { p -> p.id == bean.type.toString() }?.name
                ?: bean.iconDesc
        }

        shareItemAdapter.setData(it.list)
    }

    /**
     * The dialog is dismissed before the null check, so a missing config closes it with only a
     * toast and no event. Otherwise, the event below is reported after the action for every
     * platform, with `room_type` taken from `familyRoomInfo.version`.
     */
    fun onPlatformClick(platform: Platform) {
        dismiss()
        if (shareInfo == null) {
            ToastUtils.showShort("获取分享配置失败，请稍后再试")
            return
        }
        when (platform) {
            Platform.WX -> {
                shareToWeChat()
            }
            Platform.QQ -> {
                shareToQQ()
            }
            Platform.JQ -> {
                openChannel()
            }
            Platform.FamilyHall -> {

            }
            Platform.Copy -> {
                copyShareInfoLink()
            }
        }

        val map = hashMapOf<String, Any>()
        map["client_type"] = "C"
        map["room_type"] = familyRoomInfo?.version?.toString() ?: ""
        map["share_to"] = platform.name
        map["share_id"] = shareInfo?.share_id ?: ""
        map["room_id"] = roomId
        EventReporter.reportEventWithUser(
            "all_share_room_click_share_dialog",
            map
        )
    }

    /**
     * Dispatches on `type.toString()` matched against the enum ids. A type with no match performs
     * no action but is still reported. Unlike `onPlatformClick`, this method dismisses after the
     * action, and its event map has no `client_type`.
     */
    fun onShareItemClick(shareInfoBean: ShareInfoBean) {
        when (shareInfoBean.type.toString()) {
            Platform.WX.id -> shareBeanToWeChat(shareInfoBean)
            Platform.QQ.id -> shareBeanToQQ(shareInfoBean)
            Platform.JQ.id -> {
                //打开家族组队房或直播间
                openFamilyOrLiveRoom()
            }
            Platform.FamilyHall.id -> { //分享家族大厅 分享组队房
                shareToFamilyHall()
            }
            Platform.Copy.id -> copyShareLink(shareInfoBean)

        }
        val map = hashMapOf<String, Any>()
        map["room_type"] = familyRoomInfo?.version?.toString() ?: ""
        map["share_to"] = shareInfoBean.name ?: ""
        map["share_id"] = shareInfoBean.shareId ?: ""
        map["room_id"] = roomId
        EventReporter.reportEventWithUser(
            "all_share_room_click_share_dialog",
            map
        )

        dismiss()
    }

    companion object {


    }

    /**
     * Binds a `Platform` into a view whose root shows the title text with the icon drawn above it.
     */
    class ShareItemView @JvmOverloads constructor(
        context: Context,
        bs: AttributeSet? = null,
        defStyle: Int = 0
    ) : FrameLayout(context, bs, defStyle), ItemViewBinder<Platform> {
        private val binding =
            ItemShareDialogBinding.inflate(getLayoutInflater(), this, true)

        override fun setData(data: Platform) {
            binding.root.setText(data.titleRes)
            binding.root.setDrawableTop(data.icon)
        }
    }

    /**
     * Shows the server-provided `iconDesc` and loads the icon image, not the computed `name`.
     */
    class ShareItemViewNew @JvmOverloads constructor(
        context: Context,
        bs: AttributeSet? = null,
        defStyle: Int = 0
    ) : FrameLayout(context, bs, defStyle), ItemViewBinder<ShareInfoBean> {
        private val binding =
            ItemShareNewDialogBinding.inflate(getLayoutInflater(), this, true)

        override fun setData(data: ShareInfoBean) {
            binding.nameTv.text = data.iconDesc
            ImageLoader.loadImage(binding.iconIv, data.icon)
        }
    }

    /**
     * Declared inner so that clicks can be forwarded to the dialog's `onPlatformClick`;
     * `ShareItemAdapter` below forwards to `onShareItemClick` in the same way.
     */
    private inner class PlatformAdapter : BaseMixAdapter<Platform>() {
        init {
            registerViewClass(ShareItemView::class)
        }

        override fun onItemClick(position: Int, data: Platform) {
            super.onItemClick(position, data)
            onPlatformClick(data)
        }

    }

    private inner class ShareItemAdapter : BaseMixAdapter<ShareInfoBean>() {
        init {
            registerViewClass(ShareItemViewNew::class)
        }

        override fun onItemClick(position: Int, data: ShareInfoBean) {
            super.onItemClick(position, data)
            onShareItemClick(data)
        }

    }

    /**
     * id is the type string used by the server, matched in handleShareInfo, handleNorreLorInfo
     * and onShareItemClick. Display order comes from platforms, not from enum order.
     */
    enum class Platform(@StringRes val titleRes: Int, val icon: Int, val id: String) {
        WX(R.string.core_share_wx, R.drawable.core_share_wx, "2"),
        QQ(R.string.core_share_qq, R.drawable.core_share_qq, "3"),
        JQ(R.string.core_share_jq, R.drawable.core_share_jq, "4"),
        Copy(R.string.core_share_copy, R.drawable.core_share_copy, "5"),
        FamilyHall(R.string.core_share_familyhall, R.drawable.ziyuanicon, "6"),
    }
}
