package app.sud.handler

import app.sud.callback.SudCallback
import com.google.gson.Gson
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.Result
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.UnitySudGameResult
import java.util.ArrayList

class UnityResultHandler {
    fun handle(
        userId: String,
        state: String,
        dataJson: String,
        callbacks: ArrayList<SudCallback>
    ) {
        val gson = Gson()
        val unityResult = gson.fromJson(dataJson, UnitySudGameResult::class.java)
        for (i in 0 until callbacks.size) {
            // Wraps the single Unity result as a one-entry SudGameResult with game mode 0 and an
            // empty round id, so listeners get both kinds of result through onGameResult. A new
            // wrapper is built for each callback.
            callbacks[i].onGameResult(
                SudGameResult(
                    gameMode = 0, gameRoundId = "", results = listOf(
                        Result(
                            award = unityResult.award,
                            rank = unityResult.rank,
                            uid = unityResult.uid
                        )
                    )
                )
            )
        }
    }
}
