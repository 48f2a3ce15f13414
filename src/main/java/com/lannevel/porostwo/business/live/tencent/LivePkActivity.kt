/*
 * Hosts a PK fragment in a transparent activity, passing it the family id, IM room id and talteTor
 * id read from intent extras, each empty when absent. onCreate commits the fragment synchronously
 * with commitNow so it is attached before initTencent is called. The initTencent callback then
 * marks the PK as started, posts true to the app-wide pkRoomEntered stream and initializes offline
 * push.
 */
package com.lannevel.porostwo.business.live.tencent

import android.os.Bundle
import app.media.utils.AppUtils.getAppViewModel
import app.extras.extraDelegateWithDefault
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityLivePkBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.multicloud.base.RoomStateCodes
import com.lannevel.porostwo.business.multicloud.mcfamily.MCPelvoTroFragment
import com.lannevel.porostwo.nim.push.tencent.TUIOfflinePushManager
import livedata.MutableLiveData2

@Router(path = "/poros/live_pk_voice")
class LivePkActivity : BaseActivity<ActivityLivePkBinding>() {
    var familyId by extraDelegateWithDefault("familyId", "")
    var mImRoomId by extraDelegateWithDefault("imRoomId", "")
    var mTalteTorId by extraDelegateWithDefault("talteTorId", "")
    /**
     * Stays false until the initTencent callback runs; isPkStarted exposes it to other code.
     */
    private var pkStarted = false
    val pkStateLiveData = MutableLiveData2<Int>()
    fun isPkStarted() = pkStarted

    fun isPageResumed() = isResume()
    override fun getPageId(): String {
        return "P_LIVE_PK"
    }

    private fun createPkFragment(
        familyId: String,
        tencentRoomId: String,
        agoraChannelId: String,
        autoStartPk: Boolean = true
    ): MCPelvoTroFragment {
        // The fragment always gets RoomStateCodes.stateThree, and autoStartPk defaults to true.
        return MCPelvoTroFragment.newInstance(
            familyId,
            tencentRoomId,
            agoraChannelId,
            RoomStateCodes.stateThree,
            autoStartPk,
        )
    }

    private fun startTencentPk() {
        // postValue hands the value to the main thread later, so observers may see it after
        // pkStarted has already been set.
        getAppViewModel().pkRoomEnteredLiveData().postValue(true)
        pkStarted = true
        TUIOfflinePushManager.initPush(this)
    }

    override fun needTransparent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pkFragment = createPkFragment(familyId, mImRoomId, mTalteTorId)
        supportFragmentManager.beginTransaction().replace(R.id.pkContainer, pkFragment).commitNow()
        initTencent {
            startTencentPk()
        }
    }
}
