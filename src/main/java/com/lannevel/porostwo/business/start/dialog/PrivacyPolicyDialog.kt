/*
 * Shows a bottom-anchored modal with the user agreement and privacy terms, and records the user's
 * choice. Back press and outside touches are disabled, so the user must press accept or cancel to
 * close it. Once onViewCreated binds the content view, setupViews wires both buttons and builds
 * the styled text, with two clickable titles that open web pages through AppRouter. Accepting
 * stores two flags in AppConfigManager, logs the choice and then runs the optional accept
 * callback. Cancelling only logs and runs the cancel callback, so the caller decides what refusal
 * leads to.
 */
package com.lannevel.porostwo.business.start.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.DialogPrivacyPolicyBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.widgets.setClickListener
import app.config2.UrlConfig
import app.cloud.log.Reporter
import com.lannevel.poros.R

class PrivacyPolicyDialog(context: Context) : BaseDialog(context) {
    /**
     * This is assigned only in onViewCreated, so reading it earlier, for example from init, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogPrivacyPolicyBinding

    init {
        // With back press, outside touch and outside dismiss all disabled, the two buttons are the
        // only way the shown dialog closes.
        setBackPressEnable(false)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_privacy_policy)
    }

    private fun setupViews() {
        mBinding.accept.setClickListener {
            onAcceptClick()
        }
        mBinding.cancel.setClickListener {
            onCancelClick()
        }
        val appName = mBinding.root.context.getString(R.string.app_name)
        // Each styling call applies to the segment appended just before it. Segments with no
        // following setForegroundColor or setBold keep the TextView's default look. create() then
        // writes the built text into content.
        SpanUtils.with(mBinding.content)
            .append("请您充分阅读并理解")
            .setForegroundColor(Color.parseColor("#333333"))
            .setBold()
            .append("《用户服务协议》")
            .setClickSpan(Color.parseColor("#FFF95245"), false) { widget ->
                openUserAgreement()
            }
            .append("及")
            .setForegroundColor(Color.parseColor("#333333"))
            .setBold()
            .append("《用户隐私政策》")
            .setClickSpan(Color.parseColor("#FFF95245"), false) { widget ->
                openPrivacyPolicy()
            }
            .append("。\n")
            .append("1、【审慎阅读】您在点击同意本协议之前，应当认真阅读本协议。")
            .append("请您务必审慎阅读、充分理解各条款内容，特别是免除或者限制责任的条款、法律适用和争议解决条款。免除或者限制责任的条款将以粗体下划线标识，您应重点阅读。")
            .setForegroundColor(Color.parseColor("#333333"))
            .setBold()
            .append("如您对协议有任何疑问，可向平台客服咨询。\n")
            .append("2、【签约动作】当您阅读并同意本协议且完成全部注册程序后，即表示您已充分阅读、理解并接受本协议的全部内容，并与${appName}达成一致，成为${appName}平台“用户”。")
            .append("阅读本协议的过程中，如果您不同意本协议或其中任何条款约定，您应立即停止注册程序。\n")
            .setForegroundColor(Color.parseColor("#333333"))
            .setBold()
            .append("3、您在浏览使用时，")
            .append("我们会收集您的设备信息、操作日志等用户平台安全风控，并申请存储权限用于下载及缓存。\n")
            .setForegroundColor(Color.parseColor("#333333"))
            .setBold()
            .append("4、在您使用上传、连麦等服务时，")
            .append("我们需要获取您设备麦克风、相册、存储空间等权限，但该等权限需要经您明示授权才会为实现功能或服务使用。\n")
            .setForegroundColor(Color.parseColor("#333333"))
            .setBold()
            .append("您可以在相关页面访问、修改、删除您的个人信息或管理您的授权。")
            .create()
    }

    /**
     * The callback is nullable so the setter can clear it; when it is null, cancel only dismisses
     * and logs.
     */
    private var cancelCallback: (() -> Unit)? = null
    fun setCancelCallback(callback: (() -> Unit)?) {
        cancelCallback = callback
    }

    private var acceptCallback: (() -> Unit)? = null
    fun setAcceptCallback(callback: (() -> Unit)?) {
        acceptCallback = callback
    }

    /**
     * The dialog persists acceptance before invoking the callback, so code run from the callback
     * already sees the policy as accepted.
     */
    private fun onAcceptClick() {
        dismiss()
        AppConfigManager.markPrivacyPolicyAccepted()
        AppConfigManager.markPolicyButtonClicked()
        Reporter.log("PrivacyPolicyDialog: accept")
        acceptCallback?.invoke()
    }

    /**
     * Nothing is stored here, so any earlier acceptance state stays as it was.
     */
    private fun onCancelClick() {
        dismiss()
        Reporter.log("PrivacyPolicyDialog: cancel")
        cancelCallback?.invoke()
    }

    /**
     * The page title shown by the web view comes from a string resource, resolved through the
     * dialog's context.
     */
    private fun openUserAgreement() {
        AppRouter.routeToWebView(
            UrlConfig.USER_AGREEMENT,
            context.getString(R.string.main_user_agreement)
        )
    }

    private fun openPrivacyPolicy() {
        AppRouter.routeToWebView(
            UrlConfig.USER_CONCEAL,
            context.getString(R.string.main_privacy_policy)
        )
    }

    /**
     * The binding must be created before setupViews runs, because every view access there goes
     * through mBinding.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogPrivacyPolicyBinding.bind(contentView)
        setupViews()
    }
}
