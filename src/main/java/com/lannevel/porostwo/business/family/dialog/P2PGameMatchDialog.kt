/*
 * A bottom popup that lets the user pick one game from a four-column grid and asks the server to
 * match them with a target user. setMatchData stores the target id and fills the adapter. The
 * confirm button finds the selected game and calls the match endpoint. On success it records the
 * match source and room id on PartnerMatchSourceEnum, routes to that room and dismisses. Selection
 * lives in each MatchGameBean's isSelected flag, which the adapter writes on click and the item
 * view reads when binding.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isInvisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.P2pGameMatchDialogBinding
import com.lannevel.poros.databinding.P2pGameMatchItemViewBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.MatchGameBean
import com.lannevel.porostwo.bean.MateMatchInfo
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.tools.ScreenUtils

import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken

import app.media.utils.AppUtils.getAppViewModel

import adapter2.BaseMixAdapter
import adapter2.ItemViewBinder

class P2PGameMatchDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: P2pGameMatchDialogBinding

    /**
     * Lazy because createAdapter reads the lateinit mBinding, so the first use must come after
     * onViewCreated has assigned it, or the access throws.
     */
    private val adapter: GameAdapter by lazy { createAdapter() }

    /**
     * An empty or null id makes the confirm button do nothing.
     */
    private var targetUserId: String? = ""

    init {
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(true)
        setContentView(R.layout.p2p_game_match_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = P2pGameMatchDialogBinding.bind(contentView)
        setupViews()
    }

    override fun onShowing() {
        super.onShowing()
        // Caps the popup at 70% of screen height, e.g. a 2000 px screen gives 1400 px.
        val maxHeight = (ScreenUtils.getScreenHeight(context) * 0.7).toInt()
        setMaxHeight(maxHeight)
    }

    override fun onDismiss() {
        super.onDismiss()
        getAppViewModel().getFastMatchResult().removeObservers(this)
    }

    /**
     * Sets the user to match with and the games that can be chosen.
     */
    fun setMatchData(userId: String?, gameList: List<MatchGameBean>) {
        this.targetUserId = userId
        adapter.setGames(gameList)
    }

    private fun setupViews() {
        mBinding.gameListView.isNestedScrollingEnabled = false

        val innerSpace = DensityUtils.dpToPxInt(3)
        val itemWidth = DensityUtils.dpToPxInt(80)
        // Splits leftover width into five equal gaps, two edges and three between columns. E.g.
        // 1080 px wide at density 3: 80dp is 240 px, and (1080 - 960) / 5 = 24 px.
        val anchorRecycleMargin = (ScreenUtils.getScreenWidth(context) - itemWidth * 4) / 5

        mBinding.gameListView.addItemDecoration(
            GridSpacingItemDecoration3(
                4,
                innerSpace,
                anchorRecycleMargin,
                true, false, true
            )
        )
        mBinding.gameListView.layoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        mBinding.gameListView.adapter = adapter

        mBinding.sureBtnView.setClickListener {
            // The adapter keeps at most one game selected; with none, gameType falls back to -1.
            val selectedGame = adapter.games.firstOrNull { it.isSelected }
            val gameType = selectedGame?.gameType ?: -1
            // Only a non-empty target and a positive game type send a request; otherwise the tap
            // is silently ignored.
            if (!targetUserId.isNullOrEmpty() && gameType > 0) {
                requestMatch(targetUserId, gameType) { openMatchedRoom(it) }
            }
        }
    }

    /**
     * On failure the server message is shown as a toast; on success the callback runs on the main
     * thread via observeOnMain.
     */
    private fun requestMatch(accId: String?, gameType: Int, d: ((MateMatchInfo) -> Unit)?) {
        if (accId.isNullOrEmpty()) return
        ApiClient.factory.apiService(ApiEndpoints.p2pGameMatchUrl())
            .addParam("game_type", gameType)
            .addParam("target_user_id", accId)
            .getWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<MateMatchInfo>() {

                override fun failed(result: MateMatchInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: MateMatchInfo) {
                    d?.invoke(result)
                }
            })
    }

    private fun createAdapter(): GameAdapter {
        return GameAdapter(mBinding.gameListView)
    }

    private fun openMatchedRoom(it: MateMatchInfo) {
        val dialog = this
        // Sets the tracking source and room id before routing, so they are in place when the live
        // room opens.
        with(PartnerMatchSourceEnum) {
            trackValue = PartnerMatchSourceEnum.PRIVATE_CHAT_GAME_POPUP_START
            roomId = it.roomId.orEmpty()
        }
        AppRouter.routeToLiveRoom(imRoomId = null, roomId = it.roomId)
        dialog.dismiss()
    }

    inner class GameAdapter(rv: RecyclerView) : BaseMixAdapter<Any>(rv) {
        val games = arrayListOf<MatchGameBean>()

        init {
            registerViewClass(GroupGameItemView::class)
        }

        /**
         * Single-choice toggle. E.g. with item 2 selected, tapping 2 deselects it; tapping 5
         * clears 2, selects 5 and redraws both rows.
         */
        override fun onItemClick(position: Int, item: Any) {
            super.onItemClick(position, item)

            val oldClickPosition = games.indexOfFirst { it.isSelected }
            if (oldClickPosition == position) {
                games[position].isSelected = !games[position].isSelected
                notifyItemChanged(position)
                return
            }

            if (oldClickPosition != -1) {
                games[oldClickPosition].isSelected = false
                notifyItemChanged(oldClickPosition)
            }

            games[position].isSelected = true
            notifyItemChanged(position)
        }

        /**
         * Copies into games, which is also the list handed to setData, so selection flags changed
         * here are the ones the item views bind.
         */
        fun setGames(gameList: List<MatchGameBean>) {
            games.clear()
            games.addAll(gameList)
            setData(games)
        }
    }


    class GroupGameItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<MatchGameBean> {

        /**
         * Inflated and attached to this FrameLayout on first access, i.e. the first setData call.
         */
        val binding: P2pGameMatchItemViewBinding by lazy {
            P2pGameMatchItemViewBinding.inflate(layoutInflater, this, true)
        }

        override fun setData(data: MatchGameBean) {
            binding.gameTextView.text = data.gameName ?: ""
            binding.gameIconView.loadRounded(
                data.gameIcon,
                DensityUtils.dpToPxInt(12)
            )
            binding.gameSelectView.isSelected = data.isSelected
            // isInvisible hides the highlight but keeps its layout space, so items do not shift
            // when selection changes.
            binding.bgSelect.isInvisible = !data.isSelected
        }
    }
}
