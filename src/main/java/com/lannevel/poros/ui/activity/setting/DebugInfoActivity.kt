/*
 * A debug screen that shows channel, version, SDK keys and device id, and wires test actions to
 * its views. A tester can play an SVGA or Lottie asset by name, open a chat, a web page or the
 * network tools, and store a heartbeat count in MMKV. All wiring happens once in initView, which
 * runs from onCreate after super.onCreate. Each handler reads its text field at click time, so
 * every tap uses the current input.
 */
package com.lannevel.poros.ui.activity.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.channel.ChannelResolver
import app.media.utils.AppUtils
import app.config2.UrlConfig
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ActivityDebugInfoBinding
import com.lannevel.poros.ui.activity.debug.NetworkDebugActivity
import com.lannevel.poros.utils.AppVersionUtil
import com.lannevel.poros.utils.LottieAnimHelper
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.family.dialog.FamilyGuideToChannelDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.widgets.setClickListener
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class DebugInfoActivity : BaseActivity<ActivityDebugInfoBinding>() {

    /**
     * On a successful decode it makes viewSvga visible, sets the decoded entity and calls
     * stepToFrame(0, true) to start from the first frame. A failed decode leaves the view as it
     * was.
     */
    class SvgaLoadListener(
        private val activity: DebugInfoActivity
    ) : SVGAParser.ParseCompletion {
        override fun onComplete(svga: SVGAVideoEntity) {
            activity.mBinding.viewSvga.visibility = View.VISIBLE
            activity.mBinding.viewSvga.setVideoItem(svga)
            activity.mBinding.viewSvga.stepToFrame(0, true)
        }

        override fun onError() {}

    }

    override fun getPageId(): String {
        return "p_about_poros"
    }

    /**
     * The dialog is built on first access through guideDialog, so it is only created if the logo
     * is tapped.
     */
    private val guideDialogLazy = AppUtils.lazyNone {
        FamilyGuideToChannelDialog(this)
    }

    private val guideDialog by guideDialogLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Joins the channel and the version name with two spaces and a V prefix, so channel
        // "official" and version "2.3.0" give "official  V2.3.0".
        mBinding.tvVersionName.text = ChannelResolver.getChannel(PorosApplication.context)+"  V${AppVersionUtil.getVersionName(this)}"
        mBinding.rlToast.setClickListener {
            ToastUtils.showShort("演示演示")
        }
        mBinding.btnHost.setClickListener {
            AppRouter.routeToMagicApi()
        }
        mBinding.btnApi.setClickListener {
            val intent = Intent(this, NetworkDebugActivity::class.java)
            startActivity(intent)
        }
        mBinding.tvStartSvga.setClickListener {
            val msg = mBinding.etSvgaName.text.toString().trim()
            if (StringUtils.isEmpty(msg)) {
                ToastUtils.showShort("请输入SVGA资源名称")
                return@setClickListener
            }
            KeyboardUtils.hideSoftInput(this)
            val parser = SVGAParser(this)
            SVGAParser.shareParser().init(this)
            // The trimmed input gets .svga appended and is decoded from the assets root, so typing
            // "gift" loads gift.svga.
            parser.decodeFromAssets("$msg.svga", SvgaLoadListener(this))
        }
        mBinding.tvStartLottie.setClickListener {
            val msg = mBinding.etLottieName.text.toString().trim()
            if (StringUtils.isEmpty(msg)) {
                ToastUtils.showShort("请输入Lottie资源名称")
                return@setClickListener
            }
            KeyboardUtils.hideSoftInput(this)
            // The trimmed name is passed on unchanged, with no extension added and no callback
            // when playback ends.
            LottieAnimHelper.playLottie(
                lottieView = mBinding.viewLottie,
                path = msg,
                onFinish = null
            )
        }
        mBinding.rlGotoMessage.setClickListener {
            // Unlike the asset names, the user id is not trimmed, so input made only of spaces
            // passes the empty check and is routed.
            val userId = mBinding.etGotoMessage.text.toString()
            if (StringUtils.isEmpty(userId)) {
                ToastUtils.showShort("请在输入指定用户UserId")
                return@setClickListener
            }
            AppRouter.routeToMessage(userId)
        }
        mBinding.btnGame.setClickListener {
        }
        
        mBinding.tvPort.text = "端口: ${80}"
        mBinding.tvNimKey.text = "云信key: ${UrlConfig.getNimAppKey()}"
        mBinding.tvTxId.text = "腾讯appId: ${UrlConfig.getTxSdkAppId()}"
        mBinding.tvDeviceIdLog.text = "deviceId: ${GlobalConfig.getInstance().deviceUuid}"

        mBinding.ivLogo.setClickListener {
            guideDialog.showPopupWindow()
        }

        mBinding.tvStartActive.setClickListener {
            val count = mBinding.etActiveName.text.toString()
            if (TextUtils.isEmpty(count)){
                ToastUtils.showShort("心跳次数不能为空")
                return@setClickListener
            }
            // The count is saved under ACTIVE_COUNT only if it parses as an Int. "5" saves 5,
            // while "5x" or a value beyond Int range takes the elvis branch, shows the format
            // toast and returns before the success toast.
            MmkvUtil.encode("ACTIVE_COUNT", count.toIntOrNull() ?: run {
                ToastUtils.showShort("心跳次数格式不正确")
                return@setClickListener
            })
            ToastUtils.showShort("保存成功")
        }

        mBinding.textVersion.text = "版本号：v2.3.3.6-Build12667"

        // Empty text does nothing and shows no toast. Any other text, even spaces, goes to the
        // web-view route unchanged.
        mBinding.goToWebView.setClickListener {
            val url = mBinding.H5Url.text.toString()
            if (url.isNotEmpty()) {
                AppRouter.routeToWebView(url)
            }
        }
    }
}
