/*
 * Shows a four-column grid of game and room-type entries for a live room, lets the user pick one,
 * and asks RoomLiveViewModel to switch the room to it. onCreate registers observers and requests
 * the type list. The loaded configs get fixed entries prepended, the entry for the current room is
 * moved to the front, and the list goes to the adapter. onViewCreated reads the arguments and
 * builds the grid. The host then calls updateRoom and onSwitchClicked. Adapter clicks and
 * moveSelectedGameToFront write the selectedGameType/selectedRoomType pair, which onSwitchClicked
 * reads; view-model results invoke completionCallback.
 */
package com.lannevel.porostwo.business.live.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventReporter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FragmentSwitchLantaRenTypeBinding
import com.lannevel.poros.databinding.ItemLiveLantaRenTypeBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.GameConfigInfo
import com.lannevel.porostwo.business.live.dialog.LiveRoomSwitchGamePlayDialog
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.sobot.chat.utils.ScreenUtils

class LiveRoomSwitchGameTypeFragment :
    BaseFragment<FragmentSwitchLantaRenTypeBinding>(),
    RoomTypeSwitchListener {
    private var roomId = ""
    private var roomIMId = ""

    /**
     * Starts at -1, but onViewCreated overwrites it with the argument, which is 0 when the key is
     * absent.
     */
    private var roomType = -1
    private var gameType = 0
    private var isGangUp = false
    private var forwardToActivityRoom = false
    private var isSwitchFamilyTeam = false

    private var switchResult = false
    private var resultCallback: ((Boolean) -> Unit)? = null

    private lateinit var gameRoomTypeAdapter: GameRoomTypeAdapter

    /**
     * Written by moveSelectedGameToFront and by grid clicks, and read by onSwitchClicked;
     * selectedRoomType is -1 for entries that have no room-type mapping.
     */
    private var selectedGameType = 0
    private var selectedRoomType = 0

    private var gameConfigs: List<GameConfigInfo>? = null
    /**
     * True only when the list was enabled but arrived null; updateRoom then requests the list
     * again.
     */
    private var isConfigEmpty: Boolean = false

    /**
     * The adapter keeps a reference to this exact list, so clearing and refilling it here also
     * changes the adapter's data.
     */
    private val displayedGameConfigs = mutableListOf<GameConfigInfo>()

    private var roomLiveViewModel: RoomLiveViewModel? = null

    private var completionCallback: (() -> Unit)? = null

    override fun getPageName(): String = "page_voice_live_room_switch_type"

    /**
     * isGangUp is true when voice_chatting is non-zero, and false when room is null.
     */
    override fun updateRoom(id: String, type: Int, room: CoupleRoom?, callback: ((Boolean) -> Unit)?) {
        roomId = id
        roomType = type
        gameType = room?.gameType ?: 0
        isGangUp = room != null && room.voice_chatting != 0
        forwardToActivityRoom = room?.forwardToActivityRoom ?: false
        resultCallback = callback

        // The grid is only re-sorted when the fragment is visible and its binding is still held.
        if (!isHiddenOrDetached()) {
            refreshGameList()
        }
        if (isConfigEmpty) {
            roomLiveViewModel?.loadGameTypeList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomLiveViewModel =
            getFragmentViewModel(RoomLiveViewModel::class.java)
        // Runs before any view exists; the observers are bound to the fragment's lifecycle, so
        // they outlive view recreation.
        initData()
    }

    private fun initData() {
        roomLiveViewModel?.getRoomMoveLive()?.observe(this) {
            // Code 0 counts as success and any other code as a limit failure; completionCallback
            // fires in both cases.
            when (it.code) {
                0 -> {
                    reportSwitchResult(context, "success")
                }
                else -> {
                    reportSwitchResult(context, "limit_fail")
                }
            }

            completionCallback?.invoke()
        }

        roomLiveViewModel?.getRoomNoticeLive()?.observe(this) {
            // Only codes 0, 1006 and 17070 are reported; any other code reports nothing, but
            // completionCallback still fires.
            when (it.code) {
                0 -> {
                    reportFamilyResult(context, "success")
                }
                1006 -> {
                    reportFamilyResult(context, "no_permission")
                }
                17070 -> {
                    reportFamilyResult(context, "different_family")
                }
            }
            completionCallback?.invoke()
        }

        roomLiveViewModel?.roomTypeInfoLive()?.observe(this@LiveRoomSwitchGameTypeFragment) { info ->
            val configs = if (info.gameTypeTest) info.gameConfigList else ArrayList()
            isConfigEmpty = configs == null
            gameConfigs = buildGameConfigList(configs ?: ArrayList())
            moveSelectedGameToFront()
            // Data can arrive before onViewCreated; in that case setupRecyclerView picks up
            // displayedGameConfigs later.
            if (::gameRoomTypeAdapter.isInitialized) {
                gameRoomTypeAdapter.setGameList(displayedGameConfigs)
            }
        }
        roomLiveViewModel?.loadGameTypeList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation and overwrites any values already set by updateRoom.
        roomId = arguments?.getString("roomId") ?: ""
        roomIMId = arguments?.getString("roomIMId") ?: ""
        roomType = arguments?.getInt("roomType") ?: 0
        gameType = arguments?.getInt("gameType") ?: 0
        isGangUp = arguments?.getBoolean("isGangUp") ?: false
        forwardToActivityRoom = arguments?.getBoolean("forwardToActivityRoom") ?: false
        isSwitchFamilyTeam = arguments?.getBoolean("isSwitchFamilyTeam") ?: false
        setupRecyclerView()
    }

    /**
     * Fixed entries come first, then the server list. Example: forwardToActivityRoom false,
     * isSwitchFamilyTeam true and two server items give 0, 16, 105, 102, 104 plus the two, seven
     * in all. The flags are read only when a list arrives, so changing them later does not rebuild
     * it.
     */
    private fun buildGameConfigList(list: List<GameConfigInfo>): List<GameConfigInfo> {
        val configs = mutableListOf<GameConfigInfo>()
        configs.add(GameConfigInfo.createGameConfigInfo(0))
        configs.add(GameConfigInfo.createGameConfigInfo(16))
        configs.add(GameConfigInfo.createGameConfigInfo(105))
        if (forwardToActivityRoom) {
            configs.add(GameConfigInfo.createGameConfigInfo(103))
        } else {
            configs.add(GameConfigInfo.createGameConfigInfo(102))
        }
        if (isSwitchFamilyTeam) {
            configs.add(GameConfigInfo.createGameConfigInfo(104))
        }
        configs.addAll(list)
        return configs
    }

    private fun setupRecyclerView() {
        // Column gap = (screen width − 24dp − 4 × 80dp) / 3. Example at density 3 on a 1080px
        // screen: (1080 − 72 − 960) / 3 = 16px.
        val itemWidth = DensityUtils.dpToPxInt(80)
        val horizontalSpacing = DensityUtils.dpToPxInt(24)
        val columnCount = 4
        val verticalSpacing = DensityUtils.dpToPxInt(20)

        binding.rvRoomList.setHasFixedSize(true)
        binding.rvRoomList.addItemDecoration(
            GridSpacingItemDecoration3(
                columnCount,
                verticalSpacing,
                (
                    (ScreenUtils.getScreenWidth(activity) - horizontalSpacing) -
                        itemWidth * columnCount
                ) / (columnCount - 1),
            ),
        )

        binding.rvRoomList.layoutManager = GridLayoutManager(context, columnCount)
        gameRoomTypeAdapter = GameRoomTypeAdapter()
        binding.rvRoomList.adapter = gameRoomTypeAdapter

        // Configs that loaded before the view existed are shown straight away.
        if (displayedGameConfigs.isNotEmpty()) {
            gameRoomTypeAdapter.setGameList(displayedGameConfigs)
        }
    }

    // Puts the entry matching the current room first and marks it as the only selected one
    private fun moveSelectedGameToFront(): Boolean {
        // Returns false with the displayed list untouched while no configs have loaded.
        val gameConfigsLocal = gameConfigs ?: return false
        displayedGameConfigs.clear()
        displayedGameConfigs.addAll(gameConfigsLocal)
        // roomType 0 targets 100, 11 targets 105, and 6 or 16 targets the room's gameType when it
        // is positive. Example: roomType 16 with gameType 0 targets 101; any other roomType
        // targets -1.
        val targetGameType =
            when (roomType) {
                0 -> 100
                6, 16 -> {
                    if (gameType > 0) gameType else 101
                }
                11 -> 105
                else -> -1
            }
        val selectedIndex = displayedGameConfigs.indexOfFirst { it.gameType == targetGameType }
        // When no entry matches, the list is a fresh copy whose selection flags and selected
        // fields are left as they were.
        if (selectedIndex == -1) {
            return false
        }
        val selectedGame = displayedGameConfigs.removeAt(selectedIndex)
        selectedGame.isSelected = true
        selectedGameType = selectedGame.gameType ?: 0
        selectedRoomType = roomType
        // The flags live on the GameConfigInfo objects that gameConfigs also holds, so this clears
        // every earlier selection.
        for (gameConfig in displayedGameConfigs) {
            gameConfig.isSelected = false
        }
        displayedGameConfigs.add(0, selectedGame)
        return true
    }

    private fun refreshGameList() {
        // The adapter is refreshed after every re-sort, whether or not a matching entry was found.
        moveSelectedGameToFront()
        gameRoomTypeAdapter.setGameList(displayedGameConfigs)
    }

    override fun onSwitchClicked() {
        // 102 goes to the view model's gang-up switch, 104 goes to the family channel, and every
        // other type goes through requestSwitch.
        if (selectedGameType == 102) {
            // While voice chatting, the callback gets true, a toast is shown and no request is
            // sent.
            if (isGangUp) {
                resultCallback?.invoke(true)
                ToastUtils.showShort("开黑中，无法切换")
                return
            }
            resultCallback?.invoke(false)
            roomLiveViewModel?.switchToGangUpRoom(roomId)
        } else if (selectedGameType == 104) {
            jumpToFamily()
        } else {
            switchResult = true
            requestSwitch()
        }
    }

    private fun jumpToFamily() {
        // The family id falls back to an empty string when no user info is available.
        if (AccountUtil.hasFamilyId()) {
            val familyId = AccountUtil.getUserInfo()?.family_id ?: ""
            AppRouter.routeToFamilyVoiceChannel(roomId, roomIMId, familyId)
            completionCallback?.invoke()
        } else {
            ToastUtils.showShort("还未加入家族")
        }
    }

    private fun requestSwitch() {
        val selectedGameType = selectedGameType
        // For 100, 101 and 105 the room type from selectedRoomType is switched; otherwise the
        // selected game type itself is sent.
        if (selectedGameType == 100 ||
            selectedGameType == 101 ||
            selectedGameType == 105
        ) {
            roomLiveViewModel?.switchRoomType(roomId, selectedRoomType)
        } else {
            roomLiveViewModel?.switchGameType(roomId, selectedGameType)
        }
    }

    fun setResultCallback(listener: ((Boolean) -> Unit)?) {
        resultCallback = listener
    }

    fun setCompletionCallback(callback: (() -> Unit)?) {
        completionCallback = callback
    }

    private fun reportSwitchResult(
        context: Context?,
        result: String,
    ) {
    }

    private fun reportFamilyResult(
        context: Context?,
        result: String,
    ) {
    }

    private fun isHiddenOrDetached(): Boolean {
        return isHidden || isBindingReleased() || isDetached
    }

    /**
     * Binds each config to a tile, shows the selection highlight, and moves the fragment's
     * selection when a tile is clicked.
     */
    inner class GameRoomTypeAdapter : RecyclerView.Adapter<GameRoomTypeAdapter.GameRoomTypeViewHolder>() {
        private var gameList: List<GameConfigInfo> = java.util.ArrayList()

        /**
         * For these types sTeamIcon is parsed as a drawable resource id (0 when null); other icons
         * are loaded through ImageLoader with 12dp rounded corners.
         */
        private val gameTypeCodes =
            arrayOf(
                100,
                101,
                102,
                103,
                104,
                105,
            )

        fun setGameList(list: List<GameConfigInfo>?) {
            gameList = list ?: arrayListOf()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): GameRoomTypeViewHolder {
            return GameRoomTypeViewHolder(
                ItemLiveLantaRenTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        }

        override fun onBindViewHolder(
            holder: GameRoomTypeViewHolder,
            position: Int,
        ) {
            val gameConfigInfo: GameConfigInfo = gameList[position]
            holder.binding.roomName.text = gameConfigInfo.name
            if (gameTypeCodes.contains(gameConfigInfo.gameType)) {
                holder.binding.roomIcon.setImageResource(gameConfigInfo.sTeamIcon?.toInt() ?: 0)
            } else {
                ImageLoader.loadRounded(
                    holder.binding.roomIcon,
                    gameConfigInfo.sTeamIcon,
                    DensityUtils.dpToPxInt(12),
                )
            }

            holder.binding.gameSelectView.isSelected = gameConfigInfo.isSelected
            // The "current" badge follows position 0, where moveSelectedGameToFront put the room's
            // entry; clicks do not move it.
            if (position == 0) {
                holder.binding.currentGame.setVisible()
            } else {
                holder.binding.currentGame.setGone()
            }

            holder.itemView.setDebouncedClick() {
                // Selection is matched by gameType, so all entries sharing the clicked type become
                // selected.
                selectedGameType = gameConfigInfo.gameType ?: 0
                updateSelectedRoomType(gameConfigInfo.gameType ?: 0)
                for (info in gameList) {
                    info.isSelected = gameConfigInfo.gameType == info.gameType
                }
                notifyDataSetChanged()
                trackGameClick(
                    roomId,
                    this@LiveRoomSwitchGameTypeFragment.gameType,
                    LiveRoomSwitchGamePlayDialog.mapRoomType(roomType),
                    selectedGameType,
                )
            }
        }

        private fun trackGameClick(
            roomId: String,
            gameType: Int?,
            roomType: String,
            clickGameType: Int?,
        ) {
            val params =
                HashMap<String, String>().apply {
                    this["user_id"] = AccountUtil.getUserIdOrEmpty()
                    this["room_id"] = roomId
                    this["game_type"] = (gameType ?: 0).toString()
                    this["click_game_type"] = (clickGameType ?: 0).toString()
                    this["room_type"] = roomType
                }
            EventReporter.reportEventWithUser("all_voice_change_game_click", params)
        }

        private fun updateSelectedRoomType(gameType: Int) {
            // Reverses the 100/101/105 targets used in moveSelectedGameToFront; 101 maps back to
            // 16 even when the room type was 6.
            selectedRoomType =
                when (gameType) {
                    100 -> 0
                    101 -> 16
                    105 -> 11
                    else -> -1
                }
        }

        override fun getItemCount(): Int {
            return gameList.size
        }

        inner class GameRoomTypeViewHolder(val binding: ItemLiveLantaRenTypeBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
