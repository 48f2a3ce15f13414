/*
 * Hosts a full-screen game view: onCreate reads room, game and user ids from the launching intent,
 * styles the status bar, then starts a game session on the view. Lifecycle callbacks forward to
 * that same view: pausing calls onIdle, resuming calls stopAutoGame, and both back press and
 * destruction call exitGame.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.view.VoiceChannelSudGameView

/**
 * 快速开始游戏
 *
 */
open class QuickStartActivity : AppCompatActivity() {
    private var roomId: String? = null
    private var gameId: Long = 0
    lateinit var view: VoiceChannelSudGameView
    private var userId: String? = null

    /**
     * 应用全屏
     */
    private fun applyFullScreen() {
        // A positive gameId also makes the status bar transparent (color 0); otherwise only light
        // mode is set.
        if (gameId > 0) {
            BarUtils.setStatusBarColor(window, 0)
            BarUtils.setStatusBarLightMode(this, true)
        } else {
            BarUtils.setStatusBarLightMode(this, true)
        }
    }

    override fun onBackPressed() {
        // exitGame runs before the default back handling closes the activity; onDestroy calls it
        // again afterwards.
        view.exitGame()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_start)
        roomId = intent.getStringExtra("roomId")
        gameId = intent.getLongExtra("gameId", 0L)
        userId = intent.getStringExtra("user_id")
        applyFullScreen()
        // The lateinit view is bound here, before any later callback uses it.
        view = findViewById(R.id.quick_start_game_view)
        view.startGameSession(roomId, gameId, userId)
    }

    override fun onDestroy() {
        super.onDestroy()
        view.exitGame()
    }

    override fun onPause() {
        super.onPause()
        view.onIdle()
    }

    override fun onResume() {
        super.onResume()
        view.stopAutoGame()
    }

    /**
     * Status bar styling is reapplied each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            applyFullScreen()
        }
    }

    companion object
}
