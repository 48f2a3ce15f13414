/*
 * Builds the settings screen: on creation it wires every click handler, subscribes to the view
 * model, then shows or hides entries from remote config and the current user's flags. Most entries
 * only route to other pages. The stateful paths are the exchange-code popup, the adventure bell
 * switch, cache clearing and logout. All of them share one ExchangeCodeViewModel: the popup sends
 * codes to it and closes on its success event, the switch pushes its state to it, and logout
 * finishes by calling loadConfig on it, while the result observer resets the account on code 0.
 */
package com.lannevel.porostwo.business.setting

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.NotificationUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivitySettingBinding
import com.lannevel.poros.ui.activity.debug.NetworkDebugActivity
import com.lannevel.poros.ui.activity.setting.DebugInfoActivity
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoLoader
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.gift.GiftCacheManager
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.viewmodel.ExchangeCodeViewModel
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.BlacklistConfig
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.FloatWindowHelper
import com.lannevel.porostwo.utils.SobotChatHelper
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.runInMainThread
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.NewCommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import banquet.ValueHolder
import app.cloud.CloudManager
import app.config2.UrlConfig
import com.lannevel.base.ext.lazyNone
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * 设置界面
 */
@Router(path = "/poros/setting")
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    /**
     * Created on first access through lazyNone, so the popup, switch and logout handlers all use
     * the same activity-scoped instance.
     */
    val viewModel: ExchangeCodeViewModel by lazyNone {
        getActivityViewModel(ExchangeCodeViewModel::class.java)
    }

    /**
     * Built lazily so the confirm lambda can read popup itself. Back press and outside taps cannot
     * dismiss it. The false passed with the confirm handler keeps it open after the tap, so only
     * cancel (true) or the exchange success observer closes it.
     */
    private val popup: QuickPopup by lazyNone {
        QuickPopupBuilder.with(this)
            .contentView(R.layout.exchange_coin_dialog)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .backpressEnable(false)
                    .withClick(R.id.tv_confirm, { _ ->
                        val content = popup.contentView
                        val edittext = content.findViewById<TextView>(R.id.tv_exchange_code)
                        val text = edittext.text.toString().trim()
                        // Input is trimmed first, so a whitespace-only entry such as "  " becomes
                        // "" and only shows the toast without sending any request.
                        if (text.isEmpty()) ToastUtils.showShort("请输入兑换码～") else viewModel.exchangeCode(text)
                    }, false)
                    .withClick(R.id.tv_cancel, { }, true)
                    .outSideDismiss(false)
            )
            .build()
    }

    override fun getPageId(): String = "p_setting"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handlers and observers are attached before visibility is set, so they exist even for
        // entries hidden below.
        initListener()
        subscribeLiveData()

        mBinding.tvGotoDebug.visibility = View.GONE
        mBinding.layoutApiDebug.visibility = View.GONE
        // Comparing with == true hides the entry when the base config is null or the flag is null.
        mBinding.rlFeedBackGroup.visibility =
            if (AppConfigManager.getBaseConfig()?.show_meiqia == true) View.VISIBLE else View.GONE
        mBinding.convertCoin.visibility =
            if (AppConfigManager.getBaseConfig()?.is_show_exchange == true) View.VISIBLE else View.GONE
        // This test is the inverse: the entry shows when user info or the flag is missing, and
        // hides only when isJuvComp is explicitly false.
        mBinding.tvYouthMode.visibility =
            if (AccountUtil.getUserInfo()?.isJuvComp != false) View.VISIBLE else View.GONE
        mBinding.rlFamilyListGroup.visibility =
            if (BlacklistConfig.isFamilyBlacklistShown()) View.VISIBLE else View.GONE
        mBinding.rlVoiceListGroup.visibility =
            if (BlacklistConfig.isCpRoomBlacklistShown()) View.VISIBLE else View.GONE
        mBinding.rlAudioAdjustGroup.visibility =
            if (AccountUtil.getUserInfo()?.haveAudioSetting == true) View.VISIBLE else View.GONE
        mBinding.rlPersonalInfoBrowseExport.visibility =
            if (AccountUtil.getUserInfo()?.downEmailEntrance == true) View.VISIBLE else View.GONE

        // 初始化缓存大小显示
        mBinding.tvCacheSize.text = ConvertUtils.byte2FitMemorySize(GiftCacheManager.getTotalCacheSize(), 2)

        // 冒险响铃盒子入口显示控制
        mBinding.rlAdventureBellGroup.visibility =
            if (AppConfigManager.getOnceConfig()?.adventureSettingSwitch == true) View.VISIBLE else View.GONE
        // 清除缓存功能入口显示控制
        mBinding.rlClearCache.visibility =
            if (AppConfigManager.isClearCacheOpen()) View.VISIBLE else View.GONE
        // 根据用户信息回显冒险响铃开关状态
        UserInfoLoader.fetchAttach { user ->
            if (!isFinishing && !isDestroyed) {
                // The box is checked only for adventureSwitch 0 or 1; a null user or any other
                // value unchecks it. The finishing/destroyed guard covers a callback that arrives
                // after the screen is gone.
                mBinding.cbAdventureBellBox.isChecked = user?.adventureSwitch == 0 || user?.adventureSwitch == 1
            }
        }
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private fun subscribeLiveData() {
        // 账号注销
        viewModel.getResultLiveData().observe(this) { baseBean ->
            if (baseBean.code == 0) {
                // A code of 0 resets the account with the "setting_logout" tag; any other code
                // only shows the server message.
                AccountUtil.logoutAndReset(this, "setting_logout")
            } else {
                ToastUtils.showShort(baseBean.msg)
            }
        }

        // 兑换结果
        viewModel.getExchangeSuccess().observe(this) {
            // The input is cleared before dismissing, so the popup opens empty the next time it is
            // shown.
            val content = popup.contentView
            val edittext = content.findViewById<TextView>(R.id.tv_exchange_code)
            edittext.text = ""
            popup.dismiss()
        }
    }

    private fun initListener() {
        // 音频调音
        mBinding.rlAudioAdjustGroup.setClickListener {
            AppRouter.routeToAudioAdjust()
        }

        // 意见反馈
        mBinding.rlFeedBackGroup.setDebouncedClick {
            SobotChatHelper.startChat(this)
            EventReporter.reportEventNoParams("p_feedback")
        }

        // 关于 POROS
        mBinding.rlAboutPoros.setDebouncedClick {
            AppRouter.routeToAbout()
        }

        // 个人信息浏览/导出
        mBinding.rlPersonalInfoBrowseExport.setDebouncedClick {
            AppRouter.routeToAgreementWebPage()
        }

        // 调试信息
        mBinding.tvGotoDebug.setDebouncedClick {
            startActivity(Intent(this, DebugInfoActivity::class.java))
        }

        // 隐私设置
        mBinding.rlPrivacySettings.setClickListener {
            AppRouter.routeToPrivacySettings()
        }

        // 个人信息收集清单
        mBinding.rlPersonalInfoCollectList.setClickListener {
            AppRouter.routeToPersonalInfoCollect()
        }

        // 冒险响铃盒子
        mBinding.cbAdventureBellBox.setOnCheckedChangeListener { v, isChecked ->
            // 避免页面初始化时的状态回显触发点击事件
            if (!v.isPressed) return@setOnCheckedChangeListener
            // The isPressed check above lets only real user taps reach this point, so the
            // programmatic isChecked set in onCreate never calls setSwitchState.
            viewModel.setSwitchState(isChecked)
            val toastString = if (isChecked) getString(R.string.toast_adventure_setting_on_hint) else getString(R.string.toast_adventure_setting_off_hint)
            ToastUtils.showShort(toastString)
        }

        // 黑名单
        mBinding.rlBlackListGroup.setClickListener { AppRouter.routeToBlackList(0) }
        // 家族黑名单
        mBinding.rlFamilyListGroup.setClickListener {
            // The family marker is updated before navigating, so it runs on every tap of this
            // entry.
            BlacklistConfig.markFamilyBlockRed()
            AppRouter.routeToBlackList(2)
        }
        // 语音房黑名单
        mBinding.rlVoiceListGroup.setClickListener { AppRouter.routeToBlackList(1) }

        // 第三方信息共享清单
        mBinding.rlPersonalInfoThirdPartyList.setClickListener {
            AppRouter.routeToWebView(UrlConfig.PERSONAL_INFO_THIRD_PARTY_LIST)
        }

        // 兑换码
        mBinding.convertCoin.setClickListener { popup.showPopupWindow() }

        // 退出登录
        mBinding.tvLogout.setDebouncedClick {
            // logout runs only from the confirm callback; dismissing the dialog does nothing
            // further.
            val builder = CommonDialog.Builder(this)
            builder.setTitle(getString(R.string.dialog_logout_title))
            builder.setDesc(getString(R.string.dialog_logout_desc))
            builder.setCancelText(getString(R.string.text_dialog_cancel))
            builder.setConfirmText(getString(R.string.dialog_logout_confirm))
            builder.setConfirmBgRes(R.drawable.bg_dialog_confirm)
            builder.setConfirmCallback {
                logout()
            }
            builder.create().showPopupWindow()
        }

        // 青少年模式
        mBinding.tvYouthMode.setClickListener {
            AppRouter.routeToTeenMode("set")
            EventTracker.trackClick("all_adolescent_model_entrance_click")
        }

        // 接口调试
        mBinding.layoutApiDebug.setDebouncedClick {
            startActivity(Intent(this, NetworkDebugActivity::class.java))
        }

        // 网络检测
        mBinding.netDetection.setClickListener {
            AppRouter.routeToNetworkDetection()
        }
        // 青少年模式入口曝光
        EventTracker.trackPageResume("all_adolescent_model_entrance_exposure")

        // 清除缓存
        mBinding.rlClearCache.setDebouncedClick {
            val builder = NewCommonDialog.Builder(this)
            builder.messageText = getString(R.string.clear_cache_dialog_message)
            builder.title = getString(R.string.clear_cache_dialog_title)
            builder.cancelText = getString(R.string.cancel)
            builder.confirmText = getString(R.string.clear_cache_dialog_confirm)
            builder.confirmCallback = {
                showLoading(false)
                // 清除礼物缓存
                GiftCacheManager.clearCache(this@SettingActivity) {
                    // The completion is posted to the main thread before touching the loading view
                    // and the text view.
                    runInMainThread {
                        hideLoading()
                        // The size is read again after clearing and formatted with two decimals,
                        // the same way as in onCreate.
                        mBinding.tvCacheSize.text = ConvertUtils.byte2FitMemorySize(GiftCacheManager.getTotalCacheSize(), 2)
                    }
                }
            }
            // Exposure is tracked from the show listener, so it fires only when the dialog
            // actually appears and not merely when the entry is tapped.
            builder.create()
                .setOnPopupWindowShowListener {
                    // 清除缓存弹窗曝光
                    trackClearCacheExposure()
                }
                .showPopupWindow()
        }
    }

    /** 清除缓存弹窗曝光 */
    private fun trackClearCacheExposure() {
        EventTracker.trackPageResume("all_clear_cache_confirm_exposure")
    }

    /**
     * 退出登录
     */
    private fun logout() {
        // While on mic, logout stops here with a toast and nothing is torn down.
        if (AvKitManager.isInTalteTor()) {
            ToastUtils.showShort("您当前正在房间上麦，下麦后可退出登录")
            return
        }
        // 退出登录时删除所有悬浮窗
        FloatWindowHelper.dismissFloats()
        NotificationUtils.cancelAll()
        ValueHolder.value = ""
        // 关闭 Rtc 相关业务
        if (CloudManager.isRtcAudioOn()) {
            // The RTC leave call runs only when audio is on, but releaseAllManagers below always
            // runs.
            CloudManager.leaveLantaRen("SettingActivity logout")
        }
        CloudManager.releaseAllManagers()
        // This is called last, after all local teardown. The account reset itself happens in the
        // result observer when that LiveData reports code 0.
        viewModel.loadConfig()
    }
}
