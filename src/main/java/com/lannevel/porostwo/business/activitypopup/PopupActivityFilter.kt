/*
 * Decides on which screen an activity popup may appear and whether it may appear now.
 * getCurrentPopupHost returns the top Activity only when all of these hold: the app is in the
 * foreground, the Activity is a BaseActivity, no package prefix or class set excludes it, and
 * FentaTiaManager reports no running room. canShowPopupOn then looks only at dialog state on a
 * given host and repeats none of the exclusion checks. The lists are fixed at load time and are
 * only read.
 */
package com.lannevel.porostwo.business.activitypopup

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.DialogManager as DialogRegistry
import com.lannevel.porostwo.business.WebViewActivity
import com.lannevel.porostwo.business.account.CancelAccountVerifyActivity
import com.lannevel.porostwo.business.account.RechargeActivity
import com.lannevel.porostwo.business.account.RechargeDetailActivity
import com.lannevel.porostwo.business.account.SecurityCenterActivity
import com.lannevel.porostwo.business.account.TranslationPayActivity
import com.lannevel.porostwo.business.account.WithdrawalActivity
import com.lannevel.porostwo.business.cp.memoria.CpCaltetraRoomActivity
import com.lannevel.porostwo.business.family.party.PelreMexLiveActivity
import com.lannevel.porostwo.business.live.AnnounceVoiceActivity
import com.lannevel.porostwo.business.live.tencent.FamilyVoiceChannelActivity
import com.lannevel.porostwo.business.live.tencent.LivePkActivity
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.tencent.QuickMatchSeatActivity
import com.lannevel.porostwo.business.live.tencent.task.WithdrawMoneyActivity
import com.lannevel.porostwo.business.main.CpLiveActivity
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.match.GameMatchActivity
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelActivity
import com.lannevel.porostwo.business.multicloud.mcchannel.v2.McVoiceChannelV2Activity
import com.lannevel.porostwo.business.zalvenia.room.ZalveNiaActivity
import com.lannevel.porostwo.business.zalvenia.room.ZalveNiaNativeActivity
import com.lannevel.porostwo.business.zalvenia.room.ZalveNiaPrepareActivity
import com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity
import com.lannevel.porostwo.business.platformactivity.TransPlatformActivityRoomActivity
import com.lannevel.porostwo.business.quickmatch.QuickMatchActivity
import com.lannevel.porostwo.business.quickmatch.QuickMatchGameActivity
import com.lannevel.porostwo.business.setting.AuthCenterActivity
import com.lannevel.porostwo.business.setting.RealNameVerifyActivity
import com.lannevel.porostwo.business.setting.UnBindRealNameActivity
import com.lannevel.porostwo.business.setting.UnBindRealNameResultActivity
import com.lannevel.porostwo.utils.HomeDialogManager
import com.lannevel.porostwo.getTopActivity
import com.lannevel.porostwo.business.fentatia.FentaTiaManager

/**
 * 活动弹窗宿主过滤 + 弹出判定。
 */
internal object PopupActivityFilter {

    /** 启动 / 登录 / 青少年模式页面按包路径前缀排除 */
    private val IGNORED_PREFIXES = listOf(
        "com.lannevel.porostwo.business.start.",
        "com.lannevel.porostwo.business.login.",
        "com.lannevel.porostwo.business.teen.",
    )

    /**
     * 不唤起弹窗的充值、提现、实名、账号安全等 Activity。
     */
    private val POPUP_BLOCKING_ACTIVITIES: Set<Class<out Activity>> = setOf(
        RechargeActivity::class.java,
        RechargeDetailActivity::class.java,
        TranslationPayActivity::class.java,
        WithdrawalActivity::class.java,
        WithdrawMoneyActivity::class.java,
        RealNameVerifyActivity::class.java,
        AuthCenterActivity::class.java,
        UnBindRealNameActivity::class.java,
        UnBindRealNameResultActivity::class.java,
        SecurityCenterActivity::class.java,
        CancelAccountVerifyActivity::class.java,
        WebViewActivity::class.java
    )

    /**
     * 房间、匹配类 Activity，同样不唤起弹窗。
     */
    private val POPUP_ALLOWED_ACTIVITIES: Set<Class<out Activity>> = setOf(
        LiveVoiceActivity::class.java,
        AnnounceVoiceActivity::class.java,
        LivePkActivity::class.java,
        FamilyVoiceChannelActivity::class.java,
        QuickMatchSeatActivity::class.java,
        ZalveNiaActivity::class.java,
        ZalveNiaPrepareActivity::class.java,
        ZalveNiaNativeActivity::class.java,
        McVoiceChannelActivity::class.java,
        McVoiceChannelV2Activity::class.java,
        PelreMexLiveActivity::class.java,
        PlatformActivityRoomActivity::class.java,
        TransPlatformActivityRoomActivity::class.java,
        QuickMatchActivity::class.java,
        QuickMatchGameActivity::class.java,
        GameMatchActivity::class.java,
        CpLiveActivity::class.java,
        CpCaltetraRoomActivity::class.java
    )

    /**
     * Returns true when any one of three checks matches: the class name starts with an ignored
     * prefix, or the exact class is in either set. The set lookups compare exact Class objects, so
     * a subclass of a listed Activity is not caught by them. Prefix matching, by contrast, catches
     * every class in those packages and their subpackages.
     */
    private fun isExcludedActivity(activity: Activity): Boolean {
        val className = activity.javaClass.name
        // The trailing dot in each prefix limits the match to that package and its subpackages. A
        // class under business.start matches, while one under a package named business.startup
        // does not.
        if (IGNORED_PREFIXES.any { className.startsWith(it) }) return true
        if (activity.javaClass in POPUP_BLOCKING_ACTIVITIES) return true
        // Membership in this set also returns true, so room and match screens are excluded exactly
        // like the payment and account screens in the blocking set.
        if (activity.javaClass in POPUP_ALLOWED_ACTIVITIES) return true
        return false
    }

    /**
     * 获取当前可作为弹窗宿主的 Activity。
     *
     * 栈顶需为 BaseActivity 且未被前缀、名单排除；任一条件不满足直接返回 null。
     */
    fun getCurrentPopupHost(): BaseActivity<*>? {
        // No host is offered while the app is in the background, whatever Activity sits on top.
        if (!AppUtils.isAppForeground()) return null
        // A null top Activity, or one that is not a BaseActivity, ends the search at once. No
        // Activity deeper in the stack is considered as a fallback.
        val top = getTopActivity() as? BaseActivity<*> ?: return null
        if (isExcludedActivity(top)) return null
        // While a room runs (FentaTiaManager.hasRunningRoom()), no host is returned even if the top
        // Activity passed every list check.
        if (FentaTiaManager.hasRunningRoom()) return null
        return top
    }

    /**
     * 决定当前 host 是否放行展示弹窗。
     *
     * MainActivity 由 [HomeDialogManager] 判定，其余交给 [DialogRegistry.isDialogShowing]。
     */
    fun canShowPopupOn(host: Activity): Boolean {
        // MainActivity lets a popup show once its home dialogs are done; any other host while it
        // shows no dialog of its own.
        return if (host is MainActivity) HomeDialogManager.isIdle() else !DialogRegistry.isDialogShowing(host)
    }
}
