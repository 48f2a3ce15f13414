/*
 * Shows a bottom popup listing the users who qualify for one treasure-hunt pool, loaded from the
 * server a page at a time. The companion show sets the pool and an optional reward before the
 * popup is shown. onViewCreated binds the views and builds the list and the paging wrapper, and
 * onShowing then asks the wrapper for page one. The wrapper's loader turns an Rx request into a
 * suspending call with a 30-second timeout, returns that page's users, and on page one switches
 * the empty-state layout. Each row shows nickname, gender and age, avatar, a self tag and the
 * user's coin count.
 */
package com.lannevel.porostwo.business.union.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyTreasureHuntQualifiedListBinding
import com.lannevel.poros.databinding.ItemFamilyTreasureHuntQualifiedUserBinding
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyEveningPoolItem
import com.lannevel.porostwo.bean.FamilyEveningQualifierList
import com.lannevel.porostwo.bean.FamilyEveningQualifierUser
import com.lannevel.porostwo.business.union.dialog.FamilyTreasureHuntDialog.TreasureHuntPool
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.widgets.BindingRecyclerView
import com.lannevel.porostwo.widgets.QuickPageLoadWrapper
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import logging.ZmLog as AppLog
import app.net.request.RequestExtensions
import app.media.utils.AppUtils
import app.ui.setGenderAge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 寻宝晚会合格名单弹窗
 */
class FamilyTreasureHuntQualifiedListDialog(context: Context) : BaseDialog(context) {

    /**
     * Read by the loader each time a page is requested; while it is null the loader returns an
     * empty list, so setPool has to run before the first load.
     */
    private var pool: TreasureHuntPool? = null
    private lateinit var userRv: BindingRecyclerView<FamilyEveningQualifierUser, ItemFamilyTreasureHuntQualifiedUserBinding>
    private lateinit var mBinding: DialogFamilyTreasureHuntQualifiedListBinding
    private lateinit var pageLoadWrapper: QuickPageLoadWrapper<FamilyEveningQualifierUser>
    /**
     * Keeps a coin amount of "0" and no icons until setReward replaces it.
     */
    private var reward: QualifiedPoolReward = QualifiedPoolReward(coinAmount = "0")

    init {
        popupGravity = Gravity.BOTTOM
        setOutSideDismiss(true)
        translationAnimation()
        setContentView(R.layout.dialog_family_treasure_hunt_qualified_list)
    }

    override fun onShowing() {
        super.onShowing()
        // pageLoadWrapper is lateinit, so this needs onViewCreated to have run first.
        pageLoadWrapper.loadFirstPageData()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyTreasureHuntQualifiedListBinding.bind(contentView)
        // Must come before initPageLoadWrapper, because the wrapper is built around userRv.
        initUserList()
        initPageLoadWrapper()
        mBinding.ivClose.setDebouncedClick() { dismiss() }
        // Apply gradient title after view is laid out
        mBinding.tvTitle.post { applyTitleGradient() }
    }

    /**
     * Apply gradient color (#FFFFFF -> #DFBBFF) to the title text.
     * Only affects the rendering shader, does not alter the string content.
     */
    private fun applyTitleGradient() {
        val tv = mBinding.tvTitle
        // The gradient runs vertically from y=0 to y=textSize; with a 48px text size the top 48px
        // blend white to #DFBBFF, and CLAMP paints anything lower in the end colour.
        tv.paint.shader = LinearGradient(
            0f, 0f, 0f, tv.textSize,
            intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#DFBBFF")),
            null, Shader.TileMode.CLAMP
        )
        tv.invalidate()
    }

    /**
     * 更新奖品信息
     */
    fun setReward(reward: QualifiedPoolReward) {
        this.reward = reward
        // show calls setReward before the popup's views exist, so the adapter is only refreshed
        // once userRv has been built.
        if (::userRv.isInitialized) {
            userRv.adapter.notifyDataSetChanged()
        }
    }

    /**
     * 设置奖池（分页加载时需要）
     */
    fun setPool(pool: TreasureHuntPool) {
        this.pool = pool
    }

    private fun initPageLoadWrapper() {
        pageLoadWrapper = QuickPageLoadWrapper<FamilyEveningQualifierUser>(
            mBinding.refreshLayout,
            userRv,
            pageSize = 20,
            onLoadData = loader@{ page, pageSize, _ ->
                val currentPool = pool ?: return@loader emptyList()
                val poolType = currentPool.poolType
                // The request carries the pool type plus the page number and page size passed in
                // by the wrapper (20 per page here).
                val observable = RequestExtensions.toObservable(
                    ApiClient.create(ApiEndpoints.qualifierList())
                        .addParam("pool_type", poolType)
                        .addParam("page", page)
                        .addParam("page_size", pageSize)
                )
                // 请求失败或超时时不弹 toast
                val showErrorToast = false
                // If no callback arrives within 30,000 ms this yields null, and the run branch
                // below builds a failed result instead.
                val result = withTimeoutOrNull(30_000L) {
                    suspendCancellableCoroutine<RequestResult<FamilyEveningQualifierList>> { cont ->
                        var disposeRequest: (() -> Unit)? = null
                        // doOnSubscribe keeps the Disposable so that cancelling the coroutine, for
                        // example when the timeout fires, can dispose the request.
                        observable.doOnSubscribe { d -> disposeRequest = { d.dispose() } }.subscribe(object : com.lannevel.poros.http.observer.ObjectObserver<FamilyEveningQualifierList>() {
                            override fun failed(result: FamilyEveningQualifierList) {
                                AppLog.logLazy("Observable.request") {
                                    "request fail code=${result.code},msg=${result.msg}"
                                }
                                // Both callbacks resume with the parsed list and only the success
                                // flag differs; the code after the timeout checks
                                // data.successful() rather than this flag.
                                cont.resume(RequestResult(false, result))
                            }

                            override fun success(result: FamilyEveningQualifierList) {
                                cont.resume(RequestResult(true, result))
                            }
                        })
                        // Without this, a cancelled or timed-out wait would leave the subscription
                        // running.
                        cont.invokeOnCancellation { disposeRequest?.invoke() }
                    }
                }?.also {
                    if (!it.isSuccess && showErrorToast) {
                        ToastUtils.showShort(it.data.msg)
                    }
                } ?: run {
                    if (showErrorToast) {
                        ToastUtils.showShort("请求超时")
                    }
                    // Parses an empty JSON object into a blank list object, then sets code -1 and
                    // a timeout message on it.
                    RequestResult(false, GsonUtils.fromJson("{}", FamilyEveningQualifierList::class.java).apply {
                        code = -1
                        msg = "请求超时"
                    })
                }
                val data = result.data
                val list = if (data.successful()) {
                    data.list
                } else {
                    // The toast is moved onto the main thread, because the loader's surrounding
                    // code is not assumed to be there.
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(data.msg)
                    }
                    emptyList()
                }

                // Only the first page decides the empty state, so an empty later page never hides
                // rows that are already shown.
                if (page == 1) {
                    withContext(Dispatchers.Main) {
                        updateEmptyState(list.isEmpty())
                    }
                }
                list
            }
        ).apply { setLifecycleOwner(this@FamilyTreasureHuntQualifiedListDialog) }
    }

    private fun initUserList() {
        // Looks up the binding's static inflate(LayoutInflater, ViewGroup, boolean) once; the
        // factory below calls it with a null receiver for each new row.
        val method = ItemFamilyTreasureHuntQualifiedUserBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        userRv = BindingRecyclerView<FamilyEveningQualifierUser, ItemFamilyTreasureHuntQualifiedUserBinding>(
            mBinding.rvUserList
        ) { inflater, parent, attach ->
            method.invoke(null, inflater, parent, attach) as ItemFamilyTreasureHuntQualifiedUserBinding
        }.bindWithoutPosition { b, item ->
            b.tvNickname.text = item.nick_name
            b.tvGenderAge.setGenderAge(item.gender, item.age)
            ImageLoader.loadCroppedImage(b.ivAvatar, item.avatar_url)
            // Only the row whose item is flagged as the current user shows the self tag.
            b.tvSelfTag.visibility = if (item.is_self) View.VISIBLE else View.GONE
            bindUserRewards(b, item)
        }.apply()
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        EmptyStateHelper.showEmptyState(
            mBinding.layoutEmpty,
            mBinding.rvUserList,
            isEmpty,
            "当前还没有人\n快去寻宝做第一人"
        )
    }

    /**
     * The reward icons are always hidden and the coin text comes from the user item, not from the
     * dialog's reward.
     */
    private fun bindUserRewards(binding: ItemFamilyTreasureHuntQualifiedUserBinding, user: FamilyEveningQualifierUser) {
        // 奖励图标隐藏，只显示金币
        binding.layoutRewardIcon1.setGone()
        binding.layoutRewardIcon2.setGone()
        binding.tvCoinAmount.text = user.coin.toString()
    }

    companion object {
        /**
         * The pool is set before showPopupWindow, so the first-page load in onShowing can see it;
         * a null reward keeps the default.
         */
        fun show(context: Context, pool: TreasureHuntPool, reward: QualifiedPoolReward?) {
            FamilyTreasureHuntQualifiedListDialog(context).apply {
                setPool(pool)
                if (reward != null) {
                    setReward(reward)
                }
            }.showPopupWindow()
        }

        /**
         * 从奖池项构建详情对象
         */
        fun fromPoolItem(item: FamilyEveningPoolItem): QualifiedPoolReward {
            // Two icons at most are kept: a pool item with display_coin 500 and three decorate
            // rewards gives coinAmount "500" and the first two icons.
            return QualifiedPoolReward(
                coinAmount = item.display_coin.toString(),
                rewardIcons = item.decorate_rewards.take(2).map {
                    RewardIconItem(it.icon, it.name)
                }
            )
        }
    }

    /** 合格名单用的奖池奖品展示数据 */
    data class QualifiedPoolReward(
        val coinAmount: String,
        val rewardIcons: List<RewardIconItem> = emptyList()
    )

    data class RewardIconItem(
        val iconUrl: String?,
        val label: String
    )
}
