package app.sud.game

import android.app.Activity
import android.view.View
import app.utils.LogUtils2
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.decorator.SudFSMMGDecorator
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.decorator.SudFSMMGListener
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.decorator.SudFSTAPPDecorator
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.model.GameConfigModel
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.model.GameViewInfoModel
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.state.SudMGPMGState
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.utils.ISudFSMStateHandleUtils
import tech.renlefen.gip.core.ISudFSMStateHandle
import tech.renlefen.gip.core.SudMGP

/**
 * A mini game's life in a room: startGame signs the user in to the game service (login) and loads
 * the game, whose view goes to showGameView; the game's notifications go through mgStateDecorator
 * (which keeps the players' states) to this listener, and the app's answers go out through
 * appStateDecorator. stopGame leaves the seat and drops a load still waiting for its sign-in;
 * releaseGame destroys the game.
 */
abstract class SudGameViewModelBase : SudFSMMGListener {

    interface GameLoginListener {
        fun onSuccess(code: String?)

        fun onFailure()
    }

    val mgStateDecorator = SudFSMMGDecorator()
    val appStateDecorator = SudFSTAPPDecorator()
    val gameConfigModel = GameConfigModel()

    private var loadedRoomId: String? = null
    private var loadedGameId = 0L
    /** Bumped by every start, stop and release: a sign-in that answers later than that is dropped. */
    private var loadGeneration = 0

    abstract fun getAppId(): String

    abstract fun getAppKey(): String

    abstract fun applyGameViewRect(gameViewInfoModel: GameViewInfoModel)

    abstract fun login(activity: Activity, userId: String, appId: String, listener: GameLoginListener)

    abstract fun getLanguage(): String

    abstract fun isSeatLocked(): Boolean

    abstract fun showGameView(gameView: View)

    abstract fun hideGameView()

    init {
        mgStateDecorator.listener = this
        mgStateDecorator.config = { gameConfigModel }
        mgStateDecorator.viewInfo = { GameViewInfoModel().also { applyGameViewRect(it) } }
    }

    /** Loads [gameId] for [roomId] as [userId] (the signed-in user when empty); the same game again is kept. */
    fun startGame(activity: Activity, roomId: String?, gameId: Long, userId: String?) {
        if (appStateDecorator.app != null && loadedRoomId == roomId && loadedGameId == gameId) return
        releaseGame()
        val generation = ++loadGeneration
        val uid = userId?.takeIf { it.isNotEmpty() } ?: AccountUtil.getUserIdOrEmpty()
        login(activity, uid, getAppId(), object : GameLoginListener {
            override fun onSuccess(code: String?) {
                if (generation != loadGeneration || activity.isFinishing) return
                loadedRoomId = roomId
                loadedGameId = gameId
                val app = SudMGP.loadMG(activity, uid, roomId, code, gameId, getLanguage(), mgStateDecorator)
                appStateDecorator.app = app
                showGameView(app.gameView)
            }

            override fun onFailure() {
                LogUtils2.logWithTag("SudGame", "login failed, game $gameId not loaded")
            }
        })
    }

    fun stopGame() {
        loadGeneration++
        if (mgStateDecorator.playerIsIn(AccountUtil.getUserIdOrEmpty())) {
            appStateDecorator.notifyAPPCommonSelfIn(false, -1, true, 1)
        }
    }

    fun releaseGame() {
        loadGeneration++
        val app = appStateDecorator.app ?: return
        appStateDecorator.app = null
        loadedRoomId = null
        loadedGameId = 0L
        app.destroyMG()
        mgStateDecorator.reset()
        hideGameView()
    }

    /** The game is up; the game view model adds what its game needs. */
    override fun onGameStarted() {}

    /** Unanswered here: the decorator parses the known states and hands them on. */
    override fun onGameStateChange(handle: ISudFSMStateHandle, state: String, dataJson: String): Boolean = false

    override fun onPlayerStateChange(handle: ISudFSMStateHandle, userId: String, state: String, dataJson: String): Boolean = false

    override fun onGameMGCommonGameState(handle: ISudFSMStateHandle, model: SudMGPMGState.MGCommonGameState) {
        ISudFSMStateHandleUtils.handleSuccess(handle)
    }

    /** The game's ready button readies the user. */
    override fun onGameMGCommonSelfClickReadyBtn(handle: ISudFSMStateHandle, model: SudMGPMGState.MGCommonSelfClickReadyBtn) {
        appStateDecorator.notifyAPPCommonSelfReady(true)
        ISudFSMStateHandleUtils.handleSuccess(handle)
    }
}
