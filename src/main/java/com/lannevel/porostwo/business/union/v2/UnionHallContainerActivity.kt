/*
 * Hosts a family or union hall room screen: it reads its setup from intent extras, picks one hall
 * fragment for the container, and forwards every FamilyRoomHost query to whichever fragment sits
 * there. onCreate adds the fragment only when none was restored, then may schedule a lucky tiger
 * dialog and logs the entry. onResume and onPause share resumeTimeMs to measure each visible stay.
 * Picked images return through onActivityResult and are handed to the app view model. With
 * backToUnion set, back navigation goes to MainActivity instead of the previous screen.
 */
package com.lannevel.porostwo.business.union.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.WindowManager
import androidx.fragment.app.Fragment
import callback.Callback2
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.im.kit.R
import com.lannevel.libsprite.dialog.OpenLuckyTigerDialogTemplate
import com.lannevel.poros.databinding.ActivityUnionHallContainerBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.SendGiftFamilyParam
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.family.dialog.tiger.template.GoldenType
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import com.lannevel.porostwo.business.multicloud.base.MicStateProvider
import com.lannevel.porostwo.business.multicloud.mcfamily.MCPelvoTroFragment
import com.lannevel.porostwo.business.multicloud.mcfamily.MCSimpleFamilyFragment
import com.lannevel.porostwo.business.union.rv.EntranceType
import com.lannevel.porostwo.utils.LocalMediaPathHelper
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.media.utils.AppUtils
import app.extras.extraDelegateWithDefault
import livedata.MutableLiveData2
import app.union.track.UnionStatReporter

/**
 * Each property below reads the named key through extraDelegateWithDefault, using the shown
 * fallback when the key is absent.
 */
@Router(path = "/poros/union_hall_container")
class UnionHallContainerActivity : BaseActivity<ActivityUnionHallContainerBinding>(),
    FamilyRoomHost, MicStateProvider {

    val entranceType by extraDelegateWithDefault("entranceType", "FamilyHall")
    val familyId by extraDelegateWithDefault("familyId", "")
    val imRoomId by extraDelegateWithDefault("imRoomId", "")
    val talteTorId by extraDelegateWithDefault("talteTorId", "")
    val roomType by extraDelegateWithDefault("type", 0)
    val isVisitor by extraDelegateWithDefault("isVisitor", false)

    /** 是否自动上麦 */
    val isAutoOnMic by extraDelegateWithDefault("isAutoOnMic", false)

    /**
     * These two are var because openTigerDialog clears them after reading, so the dialog request
     * is consumed once.
     */
    var openTiger by extraDelegateWithDefault("openTiger", false)
    var elvesId by extraDelegateWithDefault("elvesId", "")
    /** 虎运邀请目标用户 ID */
    val tigerTargetUserId by extraDelegateWithDefault("tigerTargetUserId", "")
    /** 虎运邀请关系类型 */
    val tigerRelationType by extraDelegateWithDefault("tigerRelationType", 0)

    /** initTencent 回调执行后置为 true */
    private var tigerOpened = false

    /** onCreate 执行完毕后置为 true */
    private var created = false

    /** 本次停留计时起点（elapsedRealtime），0 表示未在计时 */
    private var resumeTimeMs = 0L

    /** 是否开启退回联盟的能力 */
    val backToUnion by extraDelegateWithDefault("backToUnion", false)

    val tigerHolder = MutableLiveData2<Int>()

    val isTigerOpened: Boolean get() = tigerOpened

    // ==================== FamilyRoomHost 接口实现 ====================

    override fun getHostContext(): Context = this

    /**
     * All delegating members return null, "" or false when the container holds no FamilyRoomHost
     * fragment.
     */
    override fun doCloseInUserInfoDialog(uiHandler: (() -> Unit)?) {
        // 委托给当前子 Fragment 处理
        findChildCallback()?.doCloseInUserInfoDialog(uiHandler)
    }
    override fun getLantaRenInfo() = findChildCallback()?.getLantaRenInfo()
    /**
     * Microphone and camera state both mirror the base activity's isResume flag rather than real
     * device state.
     */
    override val isMicOn get() = isResume
    override val isCameraOn get() = isResume

    override fun getUserInfoTag(dialog: FamilyUserInfoDialog): String = findChildCallback()?.getUserInfoTag(dialog) ?: ""
    override fun getRoomId(): String = findChildCallback()?.getRoomId() ?: ""

    override fun getPlatform(): String = findChildCallback()?.getPlatform() ?: ""

    override fun sendGift(dialog: BaseDialog, params: SendGiftFamilyParam) {
        findChildCallback()?.sendGift(dialog, params)
    }

    override fun canShowUserInfo(dialog: FamilyUserInfoDialog): Boolean = findChildCallback()?.canShowUserInfo(dialog) ?: false

    // ==================== 委托给子 Fragment ====================

    private fun findChildCallback(): FamilyRoomHost? {
        // Only the fragment in R.id.container is consulted; a fragment that does not implement
        // FamilyRoomHost is treated as absent.
        val f = supportFragmentManager.findFragmentById(R.id.container)
        return f as? FamilyRoomHost
    }

    // ==================== Fragment 创建 ====================

    private fun createFragment(entranceName: String): Fragment {
        // An unknown name makes valueOf throw, so runCatching falls back to FamilyHall; for
        // example "Foo" yields MCSimpleFamilyFragment, while "UnionPkActivityHall" yields
        // MCPelvoTroFragment.
        val type = runCatching { EntranceType.valueOf(entranceName) }.getOrDefault(EntranceType.FamilyHall)
        return when (type) {
            EntranceType.UnionActivityHall,
            EntranceType.UnionPkActivityHall -> MCPelvoTroFragment.factory.create(
                familyId, imRoomId, talteTorId, roomType, isVisitor
            )
            EntranceType.GroupHall, EntranceType.FamilyHall, EntranceType.UnionVM -> MCSimpleFamilyFragment.create(
                familyId, imRoomId, talteTorId, roomType, isVisitor
            )
        }
    }
    override fun getPageId(): String = "UnionHallContainerActivity"

    /** PK 类大厅不使用浅色模式，其余入口均使用浅色模式 */
    override fun isLightMode(): Boolean {
        // Uses the same fallback as createFragment, so an unknown entrance name gets light mode,
        // matching the simple family fragment it receives.
        val type = runCatching { EntranceType.valueOf(entranceType) }.getOrDefault(EntranceType.FamilyHall)
        return when (type) {
            EntranceType.UnionActivityHall,
            EntranceType.UnionPkActivityHall -> false
            else -> true
        }
    }


    override fun needTransparent(): Boolean = true

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 188 / 909：PictureSelector 选图返回的请求码
        if (resultCode == Activity.RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            // Only the first selected item is used; an empty or null result leaves the selected
            // media unchanged.
            val result = PictureSelector.obtainMultipleResult(data)
            if (result.isNullOrEmpty()) {
                return
            }

            val temp = result[0]
            // An item with no usable local path is rejected with a toast instead of being posted
            // to observers.
            if (LocalMediaPathHelper.getAvailablePath(temp).isNullOrEmpty()) {
                ToastUtils.showShort("图片读取失败，请重试或更换图片~")
                return
            }
            AppUtils.getAppViewModel().getSelectedMedia().postValue(temp)
        }
    }
    override fun onBackPressed() {
        // Finishing after starting MainActivity with toMainUnion removes this hall from the back
        // stack.
        if (backToUnion) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("toMainUnion", true)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // tigerOpened becomes true only when this callback runs, so isTigerOpened stays false
        // until initTencent reports back.
        initTencent {
            AppUtils.getAppViewModel().tencentReady.postValue(true)
            tigerOpened = true
        }
        // 从程序杀死重启后，supportFragmentManager 可能已有旧 Fragment，避免重复添加
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            // autoOnMic is only applied to the simple family fragment; the PK hall fragment never
            // receives it.
            val fragment = createFragment(entranceType)
            (fragment as? MCSimpleFamilyFragment)?.autoOnMic = isAutoOnMic
            // commitAllowingStateLoss lets the transaction proceed even if state was already
            // saved, at the cost of possibly losing it.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
        }
        // Called after the fragment transaction is queued; the dialog itself appears later via a
        // delayed post.
        openTigerDialog()
        // 上报进入家族房
        UnionStatReporter.trackFamilyHallEnter(entranceType, familyId)
        created = true
        // Starting the timer here means the first onResume sees a nonzero value and keeps this
        // start time.
        resumeTimeMs = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        super.onPause()
        // 记录本次停留时长
        if (resumeTimeMs > 0) {
            // Example: started at 10,000 ms and paused at 75,000 ms gives 65,000 ms, which meets
            // the threshold and is reported; a 59,999 ms stay is dropped.
            val stayMs = SystemClock.elapsedRealtime() - resumeTimeMs
            if (stayMs >= 60_000L) {
                UnionStatReporter.trackFamilyHallStay(entranceType, familyId, stayMs)
            }
            // Resetting to 0 lets the next onResume start a fresh interval instead of counting
            // time spent in the background.
            resumeTimeMs = 0L
        }
    }

    override fun onResume() {
        super.onResume()
        // 暂停后回到前台时重新开始计时
        if (resumeTimeMs == 0L) {
            resumeTimeMs = SystemClock.elapsedRealtime()
        }
    }

    private fun openTigerDialog() {
        // The dialog needs all three: the flag set, the FamilyHall entrance exactly as a raw
        // string, and a non-empty elvesId.
        if (!openTiger) {
            return
        }
        if (entranceType != "FamilyHall") {
            return
        }
        val curElvesId = elvesId.takeIf { it.isNotEmpty() } ?: return
        val curRoomId = imRoomId
        // Empty target user and a relation type of 0 or below are both turned into null so the
        // dialog gets no invitation target.
        val targetUserId = tigerTargetUserId.takeIf { it.isNotEmpty() }
        val relationType = tigerRelationType.takeIf { it > 0 }
        // 立即重置，防止重复触发
        openTiger = false
        elvesId = ""
        // The values are copied into locals before the extras are cleared, so the delayed lambda
        // still shows the original request.
        ThreadUtils.runOnUiThreadDelayed({
            showLuckyTigerDialog(this, curElvesId, curRoomId, targetUserId, relationType)
        }, 200L)

    }
    private fun showLuckyTigerDialog(activity: UnionHallContainerActivity, elvesId: String?, imRoomId: String?, targetUserId: String?, relationType: Int?) {
        // If the activity is gone by the time the 200 ms delay ends, the dialog is skipped.
        with(AppUtils.nullIfDead(activity) ?: return) {
            // Only the Template golden type shows a dialog; any other value falls through with no
            // effect.
            when (AccountUtil.goldenTemplate) {
                GoldenType.Template -> OpenLuckyTigerDialogTemplate.show(
                    this,
                    elvesId,
                    true,
                    roomId = imRoomId,
                    targetUserId = targetUserId,
                    relationType = relationType,
                )
            }
        }
    }
}
