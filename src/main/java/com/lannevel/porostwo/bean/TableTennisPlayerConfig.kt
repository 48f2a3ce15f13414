/*
 * Holds a mutable map from string keys to table tennis player states. The map stays null until it
 * is set.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.state.SudMGPAPPState

class TableTennisPlayerConfig : BaseBean() {

    var players: MutableMap<String, SudMGPAPPState.TableTennisPlayer>? = null

}
