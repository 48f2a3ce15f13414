/*
 * Subscribing this observer discards the GamePunishInfo response, because both success and failed
 * have empty bodies.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.GamePunishInfo

class GamePunishObserver : ObjectObserver<GamePunishInfo>() {
    override fun success(result: GamePunishInfo) {

    }

    override fun failed(result: GamePunishInfo) {

    }
}
