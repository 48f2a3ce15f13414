/*
 * A bottom popup that loads upgrade gifts for a target user and shows them in a three-column grid
 * with a trailing "more gifts" cell, from which the user can invite the other side to send the
 * selected gift or send it directly. The companion's show builds the dialog, fills its scene
 * parameters and wires the three callbacks to network calls or to the full gift dialog.
 * onViewCreated then sets up the grid and click handlers and starts the gift request.
 * selectedIndex is the shared state: the grid highlights it, the send button shows its price, and
 * invite, send and every analytics event read the gift at that index.
 */
package com.lannevel.porostwo.business.live.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpUpgradeGiftsBinding
import com.lannevel.poros.databinding.ItemCpUpGiftBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CpUpGift
import com.lannevel.porostwo.bean.CpUpGiftData
import com.lannevel.porostwo.bean.GiftSceneParams
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.utils.GiftSendHelper
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.widgets.BindingRecyclerView
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter as Analytics
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.media.utils.RequestErrorHandler
import app.net.request.getWithToken
import app.net.request.enqueue
import lanvano.LanvaNoHelper
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * targetUserId is sent as target_user_id in both requests and in every analytics event; a null id
 * is passed on as is to the requests and becomes an empty string in events.
 */
class CpUpgradeGiftsDialog(context: Context, val targetUserId: String?) : BaseDialog(context) {

    private lateinit var mBinding: DialogCpUpgradeGiftsBinding
    /**
     * Assigned in initGiftList; any read before onViewCreated, including from trackEvent, throws
     * because the property is lateinit.
     */
    private lateinit var quickRv: BindingRecyclerView<CpUpGift, ItemCpUpGiftBinding>

    // 分析字段
    var entryType: String? = null
    /**
     * Serialized to JSON for the scene_id event field and for the ctx_params request field.
     */
    var sceneParams: GiftSceneParams? = null

    // 外部入口回调
    var inviteCallback: ((CpUpGift) -> Unit)? = null
    /**
     * Runs only after LanvaNoHelper's confirmation callback fires, never straight from the button
     * click.
     */
    var sendCallback: ((CpUpGift) -> Unit)? = null

    // 点击更多礼物回调
    var dismissCallback: (() -> Unit)? = null

    /**
     * Starts at 0, so the first gift is preselected. It indexes quickRv items including the
     * trailing placeholder, but tapping the placeholder dismisses the dialog instead of selecting
     * it.
     */
    private var selectedIndex = 0

    init {
        setPopupGravity(Gravity.BOTTOM)
        useShortLifeCycle()
        setContentView(R.layout.dialog_cp_upgrade_gifts)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogCpUpgradeGiftsBinding.bind(contentView)
        initGiftList()
        bindClickListeners()
        // Runs last because its result is written into quickRv, which initGiftList must have
        // created first.
        initData()
    }

    override fun onShowing() {
        super.onShowing()
        trackEvent("cp_up_gifts_dialog_showing")
    }

    private fun initData() {
        // The request runs on the IO dispatcher and the UI updates run after withContext returns
        // to the launching context.
        lifecycleScope.launch {
            val data = withContext(Dispatchers.IO) {
                requestGiftData(targetUserId)
            }
            // Any failure, including the 30 second timeout that yields code -1, closes the dialog
            // and toasts the message carried in the data.
            if (!data.successful()) {
                dismiss()
                ToastUtils.showShort(data.msg)
                return@launch
            }
            mBinding.tvTitleInfo.text = HtmlCompat.fromHtml(data.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            mBinding.tvSubInfo.text = HtmlCompat.fromHtml(data.subTitle.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // A CpUpGift(null) placeholder is appended to become the "more gifts" cell, so 5 gifts
            // give 6 cells in two rows of three. When giftList is null, gifts is null and no
            // placeholder is added.
            val gifts = data.giftList?.toMutableList()?.apply {
                add(CpUpGift(null))
            }
            quickRv.setItems(gifts)
            // A null showAnnounce is treated like false and hides the bottom text.
            if (data.showAnnounce == true) {
                mBinding.tvBottomDesc.setVisible()
                mBinding.tvBottomDesc.text = HtmlCompat.fromHtml(data.tips.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                mBinding.tvBottomDesc.setGone()
            }
            // canInvite 默认false隐藏邀请按钮
            mBinding.btnInvite.isVisible = data.canInvite == true
        }
    }

    /**
     * Decodes the diamond icon on every call and scales it to a square of sizeDp converted to
     * pixels on both sides, so the source aspect ratio is not kept. The !! throws if decoding
     * returns null.
     */
    private fun createScaledDrawable(sizeDp: Int): Drawable {
        // 获取原始 Bitmap
        val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_diamond)
        // 缩放 Bitmap
        val extraSize = DimensionUtils.dpToPxInt(sizeDp)
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap!!, extraSize, extraSize, true)
        // 转换为 Drawable
        return BitmapDrawable(context.resources, scaledBitmap)
    }

    private fun bindClickListeners() {
        mBinding.ivClose.setClickListener {
            trackEvent("cp_up_gifts_dialog_click_close")
            dismiss()
        }
        mBinding.btnInvite.setClickListener {
            // The click is ignored when no item exists at selectedIndex, for example before the
            // gift list has loaded.
            val gift = quickRv.items?.getOrNull(selectedIndex) ?: return@setClickListener
            trackEvent("cp_up_gifts_dialog_click_invite")
            inviteCallback?.invoke(gift)
        }

        mBinding.btnSend.setClickListener {
            // The gift is read inside the confirmation callback, so the selection current at
            // confirm time is the one sent.
            LanvaNoHelper.confirmGiftWithCoins(context) {
                val gift = quickRv.items?.getOrNull(selectedIndex) ?: return@confirmGiftWithCoins
                trackEvent("cp_up_gifts_dialog_click_send")
                sendCallback?.invoke(gift)
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initGiftList() {
        // With no item animator, notifyItemChanged rebinds cells in place without a change
        // animation.
        mBinding.giftRv.itemAnimator = null
        quickRv = BindingRecyclerView<CpUpGift, ItemCpUpGiftBinding>(
            mBinding.giftRv,
            ItemCpUpGiftBinding::inflate
        ).setLayoutManager(GridLayoutManager(context, 3))
            .setItemDecoration(
                GridSpacingItemDecoration3(
                    3,
                    DimensionUtils.dpToPxInt(2),
                    considerSpan = false
                )
            )
            .setBindBlock { binding, data, position ->
                if (data.isNullGift()) {
                    // Placeholder cell: fixed arrow icon and label, and no heat text.
                    binding.ivGift.setImageResource(R.mipmap.icon_more_gift_arrow_1)
                    binding.tvGiftName.text = "更多礼物 >"
                    binding.tvHotInfo.text = ""
                } else {
                    ImageLoader.loadWithSize(binding.ivGift, data.icon)
                    binding.tvGiftName.text = data.name
                    binding.tvHotInfo.text = "亲密热度 ${data.intimacyHeat}°C"
                }
                binding.ivUpTag.isVisible = data.upgradeRank == true
                // Only the selected cell calls showGiftPrice, so the send button text is refreshed
                // whenever the selected position is bound.
                if (position == selectedIndex) {
                    binding.ivGift.setBackgroundResource(R.mipmap.shape_circle_c1fcca5)
                    binding.ivSelectMark.setVisible()
                    // 显示原价和实价
                    showGiftPrice(data.price, data.originalPrice)
                } else {
                    binding.ivGift.setBackgroundResource(R.mipmap.shape_circle_c5d6251)
                    binding.ivSelectMark.setGone()
                }
                // The listener captures the data and position of this bind, and a new listener
                // replaces it on every rebind.
                binding.root.setOnClickListener {
                    if (data.isNullGift()) {
                        dismiss()
                        dismissCallback?.invoke()
                        return@setOnClickListener
                    }
                    // Both the old and the new positions are rebound: the old cell loses its
                    // highlight and the new one gains it and rewrites the button price. From 0,
                    // tapping 2 notifies positions 0 and 2.
                    val oldIndex = selectedIndex
                    val newIndex = position
                    selectedIndex = position
                    quickRv.adapter.notifyItemChanged(oldIndex)
                    quickRv.adapter.notifyItemChanged(newIndex)
                }
            }
            .apply()
    }

    /**
     * Builds two-line button text: "直接赠送" on the first line, then a 16dp diamond and the price in
     * yellow, then the original price struck through when it is present.
     */
    private fun showGiftPrice(price: String?, originalPrice: String?) {
        val spanUtils = SpanUtils.with(mBinding.btnSend)
        spanUtils.append("直接赠送\n")
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .setFontSize(15, true)
            .appendImage(createScaledDrawable(16), SpanUtils.ALIGN_CENTER)
            .append("$price")
            .setForegroundColor(Color.parseColor("#FFFD7E"))
            .setFontSize(12, true)
        if (!originalPrice.isNullOrEmpty()) {
            spanUtils.append(" ")
                .append("原价${originalPrice}")
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setFontSize(12, true)
                .setStrikethrough()
        }
        // create() on a SpanUtils built with a TextView writes the span into btnSend.
        spanUtils.create()
    }

    /**
     * Base fields come from the currently selected gift. With no gift, gift_id, gift_price and
     * gift_intimacy_heat become the string "null". Extra params are added last and overwrite base
     * keys of the same name.
     */
    fun trackEvent(eventName: String, params: HashMap<String, String>? = null) {
        val gift = quickRv.items?.getOrNull(selectedIndex)
        val data = HashMap<String, String>()
        data["target_user_id"] = targetUserId.orEmpty()
        data["gift_id"] = "${gift?.id}"
        data["gift_price"] = "${gift?.price}"
        data["gift_intimacy_heat"] = "${gift?.intimacyHeat}"
        entryType?.let { data["trackEntryType"] = it }
        data["room_id"] = sceneParams?.room_id.orEmpty()
        sceneParams?.let {
            data["scene_id"] = GsonUtils.toJson(it)
        }
        // Records the class name of the dialog's context; when the dialog is opened through show,
        // this is the application context's class.
        data["host_act"] = context.javaClass.simpleName
        params?.let { data.putAll(it) }
        Analytics.reportEventWithParams(eventName, data)
    }

    companion object {

        /**
         * 显示
         */
        fun show(cpParamInfo: CPViewModel.CpParamInfo) {
            // Built on the application context rather than an activity.
            val context = PorosApplication.context
            val targetUserId = cpParamInfo.female_user_id
            val dialog = CpUpgradeGiftsDialog(context, targetUserId)
            val sceneParams = GiftSceneParams(
                cpParamInfo.room_id,
                cpParamInfo.family_id,
                cpParamInfo.family_team_id,
                cpParamInfo.pelvoTroId,
                cpParamInfo.familyActiveId
            )
            dialog.entryType = cpParamInfo.entry_type
            dialog.sceneParams = sceneParams
            // Invite success logs, toasts and closes the dialog. Failure logs the code and message
            // and toasts the message, but leaves the dialog open so another gift can be chosen.
            dialog.inviteCallback = { gift ->
                postInvite(targetUserId, gift.id, sceneParams) { bean ->
                    if (bean.successful()) {
                        dialog.trackEvent("cp_up_gifts_dialog_invite_success")
                        ToastUtils.showShort("已邀请对方赠送")
                        dialog.dismiss()
                    } else {
                        dialog.trackEvent("cp_up_gifts_dialog_invite_failed", hashMapOf<String, String>().apply {
                            put("failed_code", "${bean.code}")
                            put("failed_msg", "${bean.msg}")
                        })
                        ToastUtils.showShort(bean.msg)
                    }
                }
            }
            // Send failure only logs the code and message; the dialog stays open and no toast is
            // shown here.
            dialog.sendCallback = { gift ->
                GiftSendHelper.sendGift(
                    targetUserId,
                    gift.id,
                    gift.name,
                    sceneParams) {
                    if (it.successful()) {
                        dialog.trackEvent("cp_up_gifts_dialog_send_success")
                        dialog.dismiss()
                    } else {
                        dialog.trackEvent("cp_up_gifts_dialog_send_failed", hashMapOf<String, String>().apply {
                            put("failed_code", "${it.code}")
                            put("failed_msg", "${it.msg}")
                        })
                    }
                }
            }
            // Opens the full gift dialog for the same user and scene; item clicks call it right
            // after dismiss.
            dialog.dismissCallback = {
                GiftSendHelper.showGiftDialog(
                    targetUserId,
                    cpParamInfo.female_user_name,
                    cpParamInfo.female_user_head,
                    sceneParams,
                    "CpUpgradeGiftsDialog"
                )
            }
            dialog.showPopupWindow()
        }

        /**
         * 发送邀请
         */
        private fun postInvite(
            targetUserId: String?,
            giftId: Int?,
            sceneParam: GiftSceneParams?,
            callback: (BaseBean) -> Unit
        ) {
            val call = ApiClient.Api.create(ApiEndpoints.inviteSendDefaultGiftUrl())
                .param("target_user_id", targetUserId)
                .param("gift_id", giftId)
                .param("ctx_params", GsonUtils.toJson(sceneParam))
                .getWithToken()
            // observeOnMain delivers the result on the main thread. Both failed and success
            // forward the BaseBean, so the callback must check successful() itself.
            call.observeOnMain().enqueue(
                object : ObjectObserver<BaseBean>() {
                    override fun failed(result: BaseBean) {
                        callback.invoke(result)
                    }

                    override fun success(result: BaseBean) {
                        callback.invoke(result)
                    }
                })
        }

        /**
         * 请求数据
         */
        private suspend fun requestGiftData(targetUserId: String?): CpUpGiftData {
            val call = ApiClient.Api.create(ApiEndpoints.giftListUrl())
                .param("target_user_id", targetUserId)
                .getWithToken()
            // Waits at most 30 * 1000 = 30,000 ms. On timeout withTimeoutOrNull returns null, and
            // the elvis branch builds an empty CpUpGiftData with code -1 and a timeout message.
            val result = withTimeoutOrNull(30 * 1000L) {
                suspendCancellableCoroutine {
                    call.enqueue(object : ObjectObserver<CpUpGiftData>() {
                        override fun failed(result: CpUpGiftData) {
                            AppUtils.logLazy("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            // A failure resumes normally with a false flag instead of throwing, so
                            // initData sees it only through data.successful().
                            it.resume(RequestResult(false, result))
                        }

                        override fun success(result: CpUpGiftData) {
                            it.resume(RequestResult(true, result))
                        }
                    })
                    // Hands RequestErrorHandler to the continuation as its cancellation handler,
                    // so it runs when the wait is cancelled by the timeout or by the lifecycle
                    // scope.
                    it.invokeOnCancellation(RequestErrorHandler)
                }
            } ?: RequestResult(
                false, GsonUtils.fromJson("{}", CpUpGiftData::class.java).apply {
                    code = -1
                    msg = "请求超时"
                })

            // Only the data is returned and the RequestResult flag is dropped, so success is
            // judged by the data's own successful().
            return result.data
        }
    }
}
