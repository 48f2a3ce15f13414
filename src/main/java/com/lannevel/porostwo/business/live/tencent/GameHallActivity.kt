/*
 * Shows a lobby of game rooms in a two-column grid with two tabs, each tab tied to a numeric game
 * type, and lets the user refresh, page, filter, quick-start a match or open a room. Tab, filter,
 * refresh and load-more handlers each write gameType, filterType or page and then ask
 * RoomLiveViewModel for a list. The gameLobbyListLive observer reads page to decide whether the
 * result replaces or extends the adapter's items. GameAdapter binds each room with one of two seat
 * layouts chosen from gameType: two seats for the left type and six for any other. A tap on a room
 * or a seat shows a loading state and requests room details, and the roomDetailsLive observer
 * routes to the live room and hides that loading state.
 */
package com.lannevel.porostwo.business.live.tencent

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventReporter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityGameHallBinding
import com.lannevel.poros.databinding.ItemHallTaiqiuGameBinding
import com.lannevel.poros.databinding.ItemHallXxlGameBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.GameLobbyItem
import com.lannevel.porostwo.bean.GamePositionMapItem
import com.lannevel.porostwo.business.live.dialog.ChooseTimeDialogFragment
import com.lannevel.porostwo.business.live.dialog.FilterGameDialog
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadWithBorder
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.appendImageSpan

/**
 * Registers the activity with DRouter under this path, so it can be opened through the router.
 */
@Router(path = "/poros/live_game_hall")
class GameHallActivity : BaseActivity<ActivityGameHallBinding>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Delegated to lazyNone with createViewModel. Every request and every observed result on this
     * screen goes through this view model.
     */
    val viewModel by lazyNone { createViewModel() }
    /**
     * Game type used by the left tab. It is also the only value that makes the adapter inflate the
     * two-seat layout.
     */
    private val leftGameType = 25
    /**
     * Game type used by the right tab. Quick start maps it to the first display name, and the
     * adapter gives it the six-seat layout.
     */
    private val rightGameType = 12
    /**
     * Game type currently shown, starting at the left tab's value 25. The adapter reads it for the
     * view type and the layout, and every list request and quick start also read it.
     */
    private var gameType = 25
    /**
     * Filter value sent with list requests. It stays 0 until the filter dialog reports a choice,
     * and switching tabs keeps it.
     */
    private var filterType = 0
    /**
     * Returning true opts this screen into the base activity's transparent mode.
     */
    override fun needTransparent(): Boolean {
        return true
    }

    private fun createViewModel(): RoomLiveViewModel {
        return getActivityViewModel(RoomLiveViewModel::class.java)
    }

    /**
     * Page number of the latest list request. Every handler sets it before requesting, because the
     * list observer reads it to choose between replacing the list (page 1) and appending to it
     * (any other value).
     */
    private var page = 1
    private val adapter by lazyNone {
        createAdapter()
    }

    private fun createAdapter() : GameAdapter {
        return GameAdapter()
    }

    /**
     * Holds the rooms in one list and binds them with the layout for the current gameType. Its
     * click handlers call the activity's viewModel and showLoading directly, which needs an inner
     * class.
     */
    inner class GameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Backing list. setData replaces it and addData extends it, and the click handlers also
         * write each element's clickAudience flag.
         */
        private val items: ArrayList<GameLobbyItem> = ArrayList()

        /**
         * Every row reports the same view type, the current gameType. After a tab switch the type
         * differs (25 vs 12), so RecyclerView's pool, which is keyed by view type, does not hand a
         * holder with the old layout to the new rows.
         */
        override fun getItemViewType(position: Int): Int {
            return gameType
        }
        /**
         * Picks the layout from the gameType field, the same value getItemViewType returned: the
         * two-seat binding for leftGameType and the six-seat binding for anything else.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (gameType == leftGameType) {
                return TaiqiuViewHolder(
                    ItemHallTaiqiuGameBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            } else {
                return XxlViewHolder(
                    ItemHallXxlGameBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        /**
         * Dispatches on the holder's class. At most one of the two checks can match, and each
         * check reads the item at position.
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            @SuppressLint("RecyclerView") position: Int
        ) {
            if (holder is TaiqiuViewHolder) {
                val item = items[position]
                // Either seat is null when the room has no position map or when that position is
                // empty.
                val seat1 = item.game_position_map?.game_pos_1
                val seat2 = item.game_position_map?.game_pos_2
                bindTaiqiuRoom(holder, item, seat1, seat2)
            }
            if (holder is XxlViewHolder) {
                val item = items[position]
                bindXxlRoom(holder, item)
            }
        }

        /**
         * Binds the two-seat row. Each view is set on both branches, so a recycled holder never
         * keeps the previous room's avatar, name, status or frame.
         */
        private fun bindTaiqiuRoom(
            holder: TaiqiuViewHolder,
            item: GameLobbyItem,
            seat1: GamePositionMapItem?,
            seat2: GamePositionMapItem?
        ) {
            // Tapping the card outside the heads always requests details as audience. It then
            // shows a loading state, which the roomDetailsLive observer hides.
            holder.container.setClickListener {
                item.clickAudience = true
                // A null room_id is sent as an empty string.
                viewModel.getRoomDetails(item.room_id ?: "", item.clickAudience)
                showLoading()
            }

            // Tapping a head marks the request as audience when that seat is occupied and as
            // non-audience when it is empty. Example: a null game_pos_1 gives clickAudience false.
            holder.leftHead.setClickListener {
                item.clickAudience = item.game_position_map?.game_pos_1 != null
                viewModel.getRoomDetails(item.room_id ?: "", item.clickAudience)
                showLoading()
            }
            holder.rightHead.setClickListener {
                item.clickAudience = item.game_position_map?.game_pos_2 != null
                viewModel.getRoomDetails(item.room_id ?: "", item.clickAudience)
                showLoading()
            }
            // An empty seat shows the seat placeholder drawable and hides the name, the status
            // icon and the frame.
            if (item.game_position_map?.game_pos_1 == null) {
                holder.leftHead.setImageResource(R.drawable.poros_game_hall_icon_seat)
                holder.leftName.setInvisible()
                holder.leftStatus.setInvisible()
                holder.leftPag.setGone()
            } else {
                holder.leftName.setVisible()
                // The status icon shows only when user_game_status is exactly "3"; null or any
                // other value hides it.
                if (seat1?.user_game_status == "3") {
                    holder.leftStatus.setVisible()
                } else {
                    holder.leftStatus.setInvisible()
                }

                // The frame shows only when frame details exist and avatar_id is non-empty. A null
                // detail object and an empty id both fall through to setGone.
                val data = seat1?.avatar_frame_details
                data?.let {
                    if (!it.avatar_id.isNullOrEmpty()) {
                        holder.leftPag.setVisible()
                        holder.leftPag.showAvatarFrame(data, "")
                    } else {
                        holder.leftPag.setGone()
                    }
                } ?: holder.leftPag.setGone()

                // The name text is built from an image span made from the gender string, then two
                // spaces, then the nickname. In SpanUtils the white colour applies to the last
                // appended part, which is the nickname. A null gender or nickname becomes an empty
                // string.
                SpanUtils.with(holder.leftName).appendImageSpan(seat1?.user_info?.gender.orEmpty())
                    .appendSpace(2)
                    .append(seat1?.user_info?.nick_name ?: "")
                    .setForegroundColor(Color.WHITE).create()
                // The avatar URL may be null and is passed to loadWithBorder unchanged.
                holder.leftHead.loadWithBorder(seat1?.user_info?.avatar_url, 0.5f, Color.WHITE)
            }

            // Seat 2 follows the same rules as seat 1, applied to the right-hand views.
            if (item.game_position_map?.game_pos_2 == null) {
                holder.rightHead.setImageResource(R.drawable.poros_game_hall_icon_seat)
                holder.rightName.setInvisible()
                holder.rightStatus.setInvisible()
                holder.rightPag.setGone()
            } else {
                holder.rightName.setVisible()
                if (seat2?.user_game_status == "3") {
                    holder.rightStatus.setVisible()
                } else {
                    holder.rightStatus.setInvisible()
                }
                val data = seat2?.avatar_frame_details
                data?.let {
                    if (!it.avatar_id.isNullOrEmpty()) {
                        holder.rightPag.setVisible()
                        holder.rightPag.showAvatarFrame(data, "")
                    } else {
                        holder.rightPag.setGone()
                    }
                } ?: holder.rightPag.setGone()

                SpanUtils.with(holder.rightName).appendImageSpan(seat2?.user_info?.gender.orEmpty())
                    .appendSpace(2)
                    .append(seat2?.user_info?.nick_name ?: "")
                    .setForegroundColor(Color.WHITE).create()

                holder.rightHead.loadWithBorder(seat2?.user_info?.avatar_url, 0.5f, Color.WHITE)
            }
        }

        /**
         * Caches the views of the two-seat row: a name, a status icon, a head image and a frame
         * view for each side, plus the tappable card.
         */
        inner class TaiqiuViewHolder(itemBinding: ItemHallTaiqiuGameBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val leftName = itemBinding.tvLeftName
            val leftStatus = itemBinding.ivLeftStatus
            val leftHead = itemBinding.ivLeftHead
            val leftPag = itemBinding.pagLeft
            val container: View = itemBinding.container
            val rightName = itemBinding.tvRightName
            val rightStatus = itemBinding.ivRightStatus
            val rightHead = itemBinding.ivRightHead
            val rightPag = itemBinding.pagRight

        }

        /**
         * Caches the views of the six-seat row: a status icon, a head image and a gender icon for
         * each seat, plus the tappable card. In bindXxlRoom the seats map to views as left 1,
         * right 2, top-left 3, top-right 4, bottom-left 5 and bottom-right 6.
         */
        inner class XxlViewHolder(itemBinding: ItemHallXxlGameBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            val container: View = itemBinding.container

            val leftStatus = itemBinding.ivLeftStatus
            val leftHead = itemBinding.ivLeftHead
            val leftGender = itemBinding.ivLeftGender
            val rightStatus = itemBinding.ivRightStatus
            val rightHead = itemBinding.ivRightHead
            val rightGender = itemBinding.ivRightGender
            val topLeftStatus = itemBinding.ivTopLeftStatus
            val topLeftHead = itemBinding.ivTopLeftHead
            val topLeftGender = itemBinding.ivTopLeftGender
            val topRightStatus = itemBinding.ivTopRightStatus
            val topRightHead = itemBinding.ivTopRightHead
            val topRightGender = itemBinding.ivTopRightGender
            val bottomLeftStatus = itemBinding.ivBottomLeftStatus
            val bottomLeftHead = itemBinding.ivBottomLeftHead
            val bottomLeftGender = itemBinding.ivBottomLeftGender
            val bottomRightStatus = itemBinding.ivBottomRightStatus
            val bottomRightHead = itemBinding.ivBottomRightHead
            val bottomRightGender = itemBinding.ivBottomRightGender

        }

        /**
         * Binds the six-seat row in this order: click handlers, then which heads are visible, then
         * each seat's avatar, status and gender. Every seat branch sets all three of its views, so
         * recycled holders do not keep stale data.
         */
        private fun bindXxlRoom(holder: XxlViewHolder, item: GameLobbyItem) {
            holder.container.setClickListener {
                item.clickAudience = true
                viewModel.getRoomDetails(item.room_id ?: "", item.clickAudience)
                showLoading()
            }
            // Each head uses the same rule as in the two-seat row: an occupied seat means audience
            // and an empty seat means non-audience.
            holder.rightHead.setClickListener {
                item.clickAudience = item.game_position_map?.game_pos_2 != null
                viewModel.getRoomDetails(item.room_id ?: "", item.clickAudience)
                showLoading()
            }
            holder.leftHead.setClickListener {
                item.clickAudience = item.game_position_map?.game_pos_1 != null
                viewModel.getRoomDetails(item.room_id ?: "", item.clickAudience)
                showLoading()
            }
            holder.topLeftHead.setClickListener {
                item.clickAudience = item.game_position_map?.game_pos_3 != null
                viewModel.getRoomDetails(item.room_id ?: "", item.clickAudience)
                showLoading()
            }
            holder.topRightHead.setClickListener {
                item.clickAudience = item.game_position_map?.game_pos_4 != null
                viewModel.getRoomDetails(item.room_id ?: "", item.clickAudience)
                showLoading()
            }
            holder.bottomLeftHead.setClickListener {
                item.clickAudience = item.game_position_map?.game_pos_5 != null
                viewModel.getRoomDetails(item.room_id ?: "", item.clickAudience)
                showLoading()
            }
            holder.bottomRightHead.setClickListener {
                item.clickAudience = item.game_position_map?.game_pos_6 != null
                viewModel.getRoomDetails(item.room_id ?: "", item.clickAudience)
                showLoading()
            }

            // Seat 1 drives the left head. In the else branch the fields are read without ?.
            // because the null check smart-casts them.
            if (item.game_position_map?.game_pos_1 == null) {
                holder.leftHead.setImageResource(R.drawable.poros_game_hall_icon_seat)
                holder.leftGender.setInvisible()
                holder.leftStatus.setInvisible()
            } else {
                holder.leftGender.setVisible()
                if (item.game_position_map.game_pos_1.user_game_status == "3") {
                    holder.leftStatus.setVisible()
                } else {
                    holder.leftStatus.setInvisible()
                }
                // Gender "1" selects the male icon. Any other value, including null, selects the
                // female icon.
                if (item.game_position_map.game_pos_1.user_info?.gender == "1") {
                    holder.leftGender.setImageResource(R.drawable.poros_ic_hall_icon_sex_male)
                } else {
                    holder.leftGender.setImageResource(R.drawable.poros_ic_hall_icon_sex_female)
                }
                holder.leftHead.loadWithBorder(
                    item.game_position_map.game_pos_1.user_info?.avatar_url,
                    0.5f,
                    Color.WHITE
                )
            }

            // Only seat 1 is taken: keep a single opposite seat and hide the other four
            if (item.game_position_map?.game_pos_1 != null && item.game_position_map.game_pos_2 == null && item.game_position_map.game_pos_3 == null
                && item.game_position_map.game_pos_4 == null && item.game_position_map.game_pos_5 == null && item.game_position_map.game_pos_6 == null
            ) {
                holder.rightHead.setVisible()
                holder.topRightHead.setInvisible()
                holder.topLeftHead.setInvisible()
                holder.bottomLeftHead.setInvisible()
                holder.bottomRightHead.setInvisible()

            } else {
                // Any other combination shows all five other heads. That includes an empty seat 1,
                // a room with no position map, and seat 1 taken with any second seat also taken.
                holder.rightHead.setVisible()
                holder.topRightHead.setVisible()
                holder.topLeftHead.setVisible()
                holder.bottomLeftHead.setVisible()
                holder.bottomRightHead.setVisible()

            }

            // Seats 2 to 6 follow the seat 1 rules for the placeholder, status "3" and gender "1";
            // only the target views differ.
            if (item.game_position_map?.game_pos_2 == null) {
                holder.rightHead.setImageResource(R.drawable.poros_game_hall_icon_seat)
                holder.rightStatus.setInvisible()
                holder.rightGender.setInvisible()
            } else {
                if (item.game_position_map.game_pos_2.user_game_status == "3") {
                    holder.rightStatus.setVisible()
                } else {
                    holder.rightStatus.setInvisible()
                }
                holder.rightGender.setVisible()
                if (item.game_position_map.game_pos_2.user_info?.gender == "1") {
                    holder.rightGender.setImageResource(R.drawable.poros_ic_hall_icon_sex_male)
                } else {
                    holder.rightGender.setImageResource(R.drawable.poros_ic_hall_icon_sex_female)
                }
                holder.rightHead.loadWithBorder(
                    item.game_position_map.game_pos_2.user_info?.avatar_url,
                    0.5f,
                    Color.WHITE
                )
            }

            // Seat 3 drives the top-left views.
            if (item.game_position_map?.game_pos_3 == null) {
                holder.topLeftHead.setImageResource(R.drawable.poros_game_hall_icon_seat)
                holder.topLeftStatus.setInvisible()
                holder.topLeftGender.setInvisible()
            } else {
                if (item.game_position_map.game_pos_3.user_game_status == "3") {
                    holder.topLeftStatus.setVisible()
                } else {
                    holder.topLeftStatus.setInvisible()
                }
                holder.topLeftGender.setVisible()
                if (item.game_position_map.game_pos_3.user_info?.gender == "1") {
                    holder.topLeftGender.setImageResource(R.drawable.poros_ic_hall_icon_sex_male)
                } else {
                    holder.topLeftGender.setImageResource(R.drawable.poros_ic_hall_icon_sex_female)
                }
                holder.topLeftHead.loadWithBorder(
                    item.game_position_map.game_pos_3.user_info?.avatar_url,
                    0.5f,
                    Color.WHITE
                )
            }

            // Seat 4 drives the top-right views.
            if (item.game_position_map?.game_pos_4 == null) {
                holder.topRightHead.setImageResource(R.drawable.poros_game_hall_icon_seat)
                holder.topRightStatus.setInvisible()
                holder.topRightGender.setInvisible()
            } else {
                if (item.game_position_map.game_pos_4.user_game_status == "3") {
                    holder.topRightStatus.setVisible()
                } else {
                    holder.topRightStatus.setInvisible()
                }
                holder.topRightGender.setVisible()
                if (item.game_position_map.game_pos_4.user_info?.gender == "1") {
                    holder.topRightGender.setImageResource(R.drawable.poros_ic_hall_icon_sex_male)
                } else {
                    holder.topRightGender.setImageResource(R.drawable.poros_ic_hall_icon_sex_female)
                }
                holder.topRightHead.loadWithBorder(
                    item.game_position_map.game_pos_4.user_info?.avatar_url,
                    0.5f,
                    Color.WHITE
                )
            }


            // Seat 5 drives the bottom-left views.
            if (item.game_position_map?.game_pos_5 == null) {
                holder.bottomLeftHead.setImageResource(R.drawable.poros_game_hall_icon_seat)
                holder.bottomLeftStatus.setInvisible()
                holder.bottomLeftGender.setInvisible()
            } else {
                if (item.game_position_map.game_pos_5.user_game_status == "3") {
                    holder.bottomLeftStatus.setVisible()
                } else {
                    holder.bottomLeftStatus.setInvisible()
                }
                holder.bottomLeftGender.setVisible()
                if (item.game_position_map.game_pos_5.user_info?.gender == "1") {
                    holder.bottomLeftGender.setImageResource(R.drawable.poros_ic_hall_icon_sex_male)
                } else {
                    holder.bottomLeftGender.setImageResource(R.drawable.poros_ic_hall_icon_sex_female)
                }
                holder.bottomLeftHead.loadWithBorder(
                    item.game_position_map.game_pos_5.user_info?.avatar_url,
                    0.5f,
                    Color.WHITE
                )
            }

            // Seat 6 drives the bottom-right views.
            if (item.game_position_map?.game_pos_6 == null) {
                holder.bottomRightHead.setImageResource(R.drawable.poros_game_hall_icon_seat)
                holder.bottomRightStatus.setInvisible()
                holder.bottomRightGender.setInvisible()
            } else {
                if (item.game_position_map.game_pos_6.user_game_status == "3") {
                    holder.bottomRightStatus.setVisible()
                } else {
                    holder.bottomRightStatus.setInvisible()
                }
                holder.bottomRightGender.setVisible()
                if (item.game_position_map.game_pos_6.user_info?.gender == "1") {
                    holder.bottomRightGender.setImageResource(R.drawable.poros_ic_hall_icon_sex_male)
                } else {
                    holder.bottomRightGender.setImageResource(R.drawable.poros_ic_hall_icon_sex_female)
                }
                holder.bottomRightHead.loadWithBorder(
                    item.game_position_map.game_pos_6.user_info?.avatar_url,
                    0.5f,
                    Color.WHITE
                )
            }


        }

        /**
         * Replaces the whole list and redraws every row; the list observer uses it for page 1
         * results.
         */
        fun setData(dataList: List<GameLobbyItem>) {
            items.clear()
            items.addAll(dataList)
            this.notifyDataSetChanged()
        }

        /**
         * Appends a later page. notifyDataSetChanged rebinds every row, not only the new ones.
         */
        fun addData(dataList: List<GameLobbyItem>) {
            items.addAll(dataList)
            this.notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    /**
     * Wires the refresh layout to this activity for both pull-to-refresh and load-more, and sets a
     * two-column grid. The decoration gets the same span count, 2, plus spacings of 48dp and 16dp
     * converted to pixels.
     */
    private fun initView() {
        mBinding.container.setOnRefreshListener(this)
        mBinding.container.setEnableLoadMore(true)
        mBinding.container.setOnLoadMoreListener(this)
        mBinding.rvRooms.layoutManager = GridLayoutManager(this@GameHallActivity, 2)
        mBinding.rvRooms.addItemDecoration(
            GridSpacingItemDecoration3(
                2,
                DimensionUtils.dpToPxInt(48),
                DimensionUtils.dpToPxInt(16)
            )
        )
        mBinding.rvRooms.adapter = adapter
    }

    /**
     * Each tab handler swaps the tab images, stores its game type, resets page to 1 so the result
     * replaces the list, and requests the list with the current filter. The left tab sets
     * background 1 and the right tab sets background 2.
     */
    private fun bindClicks() {
        mBinding.ivExit.setClickListener {
            finish()
        }
        mBinding.ivTabLeft.setClickListener {
            mBinding.ivTabLeft.setImageResource(R.drawable.poros_img_hall_left)
            mBinding.ivTabRight.setImageResource(R.drawable.poros_img_hall_right_gray)
            gameType = leftGameType
            page = 1
            viewModel.getGameLobbyList(gameType, filterType, page)
            mBinding.hallContainer.setBackgroundResource(R.drawable.poros_img_hall_bg1)
        }
        mBinding.ivTabRight.setClickListener {
            mBinding.ivTabLeft.setImageResource(R.drawable.poros_img_hall_left_gray)
            mBinding.ivTabRight.setImageResource(R.drawable.poros_img_hall_right)
            mBinding.hallContainer.setBackgroundResource(R.drawable.poros_img_hall_bg2)
            gameType = rightGameType
            page = 1
            viewModel.getGameLobbyList(gameType, filterType, page)
        }
        mBinding.ivQuickStart.setClickListener {
            // The display name follows gameType: rightGameType gets the first string and any other
            // value gets the second.
            val currentGameTypeName = if (gameType == rightGameType) "消消乐" else "台球"
            val params = hashMapOf<String, String>()
            // The event carries the game type as text, for example "12" on the right tab.
            params["game_type"] = gameType.toString()
            EventReporter.reportEventWithUser("b_click_quick_seat", params)
            // The match source is stored in shared state on PartnerMatchSourceEnum before routing.
            // The room details observer writes a different value there.
            PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.GAME_LOBBY_QUICK_SEAT
            AppRouter.routeToGameMatch(gameType, currentGameTypeName)
        }
        mBinding.ivFilter.setClickListener {
            // The dialog's callback supplies the new filter value.
            FilterGameDialog.newInstance().setListener {
                this.filterType = it
                page = 1
                // The view model asks for the shown tab's game. Page is reset first
                // so the result replaces the list.
                viewModel.filterGameLobbyList(
                    type = filterType,
                    page = page
                )
            }.show(supportFragmentManager, ChooseTimeDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Setup runs in this order: status-bar margins, views and adapter, click handlers, the first
     * request (page 1 of the left game type), then the three observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushes the two top icons down by the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivExit)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivFilter)
        initView()
        bindClicks()
        viewModel.getGameLobbyList(gameType, filterType, page)
        viewModel.gameLobbyListLive.observe(this) {
            // Both indicators are finished on every result, because any result may answer either a
            // refresh or a load-more.
            mBinding.container.finishRefresh()
            mBinding.container.finishLoadMore()
            // More pages are expected only after a full page of 20 rooms
            mBinding.container.setEnableLoadMore((it.lobbyList ?: emptyList()).size >= 20)
            // Example: a null lobbyList becomes an empty list. That turns load-more off and, on
            // page 1, clears the grid.
            if (page == 1) {
                adapter.setData(it.lobbyList ?: emptyList())
            } else {
                adapter.addData(it.lobbyList ?: emptyList())
            }
        }
        viewModel.roomDetailsLive.observe(this) {
            // The source string follows the response's is_click_audience flag: true gives
            // "game_hall_audience" and false gives "game_hall".
            val fromPage =
                if (it.is_click_audience) "game_hall_audience" else "game_hall"
            PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.GAME_LOBBY_LIST
            AppRouter.routeToLiveRoom(
                imRoomId = it.im_room_id,
                roomId = it.room_id,
                roomType = it.room_type,
                source = fromPage,
            )
            // Closes the loading state opened by the card or seat tap.
            hideLoading()
        }
        viewModel.gameLobbyMatchLive.observe(this) {
            hideLoading()
            // A non-empty room_id triggers a second request for that room. A null or empty room_id
            // opens the quick match seat screen for the current game type.
            if (!it.room_id.isNullOrEmpty()) {
                viewModel.getMatchedRoom(it.room_id)
            } else {
                AppRouter.routeToQuickMatchSeat(gameType)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only the first.
        EventReporter.reportEventNoParams("b_exposure_game_hall")
    }

    /**
     * Fixed page id returned to the base activity.
     */
    override fun getPageId(): String {
        return "p_game_hall"
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, so the observer sees a value above 1 and appends.
        // Example: after the first page, page becomes 2.
        page++
        viewModel.getGameLobbyList(gameType, filterType, page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh restarts at page 1 with the current game type and filter, so the result replaces
        // the list.
        page = 1
        viewModel.getGameLobbyList(gameType, filterType, page)
    }
}
