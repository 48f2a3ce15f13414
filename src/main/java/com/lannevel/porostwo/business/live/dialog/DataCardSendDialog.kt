/*
 * Lets a user in a live voice room send a data card summons. The card type (1, 2 or 3) picks the
 * background, the button colour, the default hint and the footer note. Any other type toasts and
 * dismisses. onViewCreated binds the layout, then runs initContent before bindListeners. The
 * recipient group lives in summonType; three toggle buttons change it, and refreshTypeButtons
 * redraws them. On send, the text is saved per card type and restored next time, then a tokened
 * GET carries the room id, summon type, card type and text.
 */
package com.lannevel.porostwo.business.live.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.observeOnMain
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogDataCardSendBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken

/**
 * 派发流量弹窗：
 * 派给在线用户
 */
class DataCardSendDialog(context: Context, private val mType: Int) : BaseDialog(context) {

    private lateinit var binding: DialogDataCardSendBinding

    /**
     * Recipient group sent as summon_type. The default 3 maps to tvUserType1, 1 maps to
     * tvUserType2, and 2 maps to tvUserType3.
     */
    private var summonType = 3

    init {
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()
        setOutSideDismiss(false)
        setContentView(R.layout.dialog_data_card_send)
    }

    @SuppressLint("SetTextI18n")
    private fun initContent() {
        when (mType) {
            1 -> {
                binding.clContainer.setBackgroundResource(R.mipmap.bg_data_card_send_family)
                val userInfo = AccountUtil.getUserInfo()
                binding.etContent.hint = "【${userInfo?.family_name}】家族正在举办派对活动，快来参与吧"
                binding.btSend.setBackgroundResource(R.drawable.shape_round_ff3252)
                binding.tvBottomDesc.text = "说明：派给家族在线用户，一次性派发10人"
            }

            2 -> {
                binding.clContainer.setBackgroundResource(R.mipmap.bg_data_card_send_ui)
                // Types 2 and 3 take the room title from the hosting LiveVoiceActivity via
                // getCurrentRoom().
                val room = getCurrentRoom()
                binding.etContent.hint = "【${room?.roomTitle}】正在举办派对活动，快来参与吧"
                binding.btSend.setBackgroundResource(R.drawable.shape_round_3bb5ff)
                binding.tvBottomDesc.text = "说明：派发给平台在线用户，一次性派发10人"
            }

            3 -> {
                binding.clContainer.setBackgroundResource(R.mipmap.bg_data_card_send_join)
                val room = getCurrentRoom()
                binding.etContent.hint = "【${room?.roomTitle}】正在举办派对活动，快来参与吧"
                binding.btSend.setBackgroundResource(R.drawable.shape_round_ff4991)
                binding.tvBottomDesc.text = "说明：派发给平台在线用户，一次性派发50人"
            }

            else -> {
                ToastUtils.showShort("不支持的流量卡类型")
                // dismiss() does not return from this method, so the selection reset and draft
                // restore below still run.
                dismiss()
            }
        }

        // Each initialisation resets the selection to 3, whatever was picked before.
        this.summonType = 3
        refreshTypeButtons()

        // Drafts are keyed by card type; for example, type 2 reads data_card_send_content_2. An
        // empty result leaves the hint showing, otherwise the cursor is placed after the restored
        // text.
        val content = KeyValueStore.decodeString("data_card_send_content_$mType", "")
        if (content.isNotEmpty()) {
            binding.etContent.setText(content)
            binding.etContent.setSelection(content.length)
        }
    }

    private fun bindListeners() {
        binding.ivClose.setClickListenerGuarded {
            dismiss()
        }

        binding.tvUserType1.setClickListenerGuarded {
            this.summonType = 3
            refreshTypeButtons()
        }

        binding.tvUserType2.setClickListenerGuarded {
            this.summonType = 1
            refreshTypeButtons()
        }

        binding.tvUserType3.setClickListenerGuarded {
            this.summonType = 2
            refreshTypeButtons()
        }

        binding.btSend.setClickListenerGuarded {
            val content = binding.etContent.text.toString()
            // Only whitespace-only text is rejected. For example, "   " toasts, while "" is
            // allowed and sends the hint text instead.
            if (content.isNotEmpty() && content.trim().isEmpty()) {
                ToastUtils.showShort("请输入召集文案")
                return@setClickListenerGuarded
            }
            // Saved before the request, so the draft survives a failed send. An empty input
            // overwrites any earlier draft with an empty string.
            KeyValueStore.encode("data_card_send_content_$mType", content)

            sendCard(content.ifEmpty { binding.etContent.hint.toString() })
        }
    }

    private fun refreshTypeButtons() {
        val buttons = arrayOf(binding.tvUserType1, binding.tvUserType2, binding.tvUserType3)

        buttons.forEach { button ->
            val selectedType = when (summonType) {
                1 -> binding.tvUserType2
                2 -> binding.tvUserType3
                else -> binding.tvUserType1
            }

            if (button === selectedType) {
                button.setTextColor(Color.parseColor("#FF466A"))
                button.setBackgroundResource(R.drawable.bg_available_chat_selected)
            } else {
                button.setTextColor(Color.parseColor("#5B5D65"))
                button.setBackgroundResource(R.drawable.shape_round_f0f1f4)
            }
        }
    }

    private fun getCurrentRoom(): CoupleRoom? {
        // Null when the dialog's context is not a LiveVoiceActivity.
        return (context as? LiveVoiceActivity)?.coupleRoom
    }

    /**
     * Uses summonType as it stands at tap time. Success dismisses the dialog, while failure only
     * toasts the server message, leaving the dialog open for another try.
     */
    private fun sendCard(desc: String) {
        ApiClient.request(ApiEndpoints.serveUrl)
            .addParam("room_id", getCurrentRoom()?.roomId)
            .addParam("summon_type", summonType)
            .addParam("card_type", mType)
            .addParam("desc", desc)
            .getWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    dismiss()
                    ToastUtils.showShort("召集成功")
                }
            })
    }

    companion object Launcher {
        /**
         * cardType becomes mType. The context decides whether getCurrentRoom() can resolve a room
         * title and room_id.
         */
        fun show(context: Context, cardType: Int) {
            DataCardSendDialog(context, cardType).showPopupWindow()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogDataCardSendBinding.bind(contentView)
        initContent()
        bindListeners()
    }
}
