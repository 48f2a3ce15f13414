/*
 * Lets the user send a greeting to a CP partner. Three preset texts fill the input when tapped,
 * and send posts the input with the partner id to the greeting endpoint, dismissing on success.
 * setTaskData stores the partner id, renders the HTML title and either uses the task's message
 * list or fetches one. Both setTaskData and hideToTaskButton read mBinding, so onViewCreated must
 * run before them, or the lateinit access throws.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.text.HtmlCompat
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpGreetingBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CPZoneTaskInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.widgets.CornersTransformation
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import app.glide.GlideApp
import app.http.ApiClient
import app.net.request.getWithToken

class CPGreetingDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogCpGreetingBinding

    /**
     * Null until setTaskData sets it; send passes whatever value it holds.
     */
    private var cpUserId: String? = null

    /**
     * Preset greetings written by setDefaultTexts; a slot becomes null when the list has fewer
     * items, and tapping that preset then sets the input from null.
     */
    private var defaultText1: String? = ""
    private var defaultText2: String? = ""
    private var defaultText3: String? = ""

    init {
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()
        setContentView(R.layout.dialog_cp_greeting)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogCpGreetingBinding.bind(contentView)

        mBinding.apply {
            loadTopImage()
            setupClickListeners()
        }
    }

    private fun DialogCpGreetingBinding.loadTopImage() {
        // Passes 12dp in the first and third positions and 0 in the other two.
        val options = CornersTransformation(
            DimensionUtils.dpToPxInt(12),
            0,
            DimensionUtils.dpToPxInt(12),
            0
        )
        ivTop.let {
            GlideApp.withView(it)
                .load(R.mipmap.img_cp_greeting_dialog_top)
                .transform(options)
                .into(it)
        }
    }

    private fun DialogCpGreetingBinding.setupClickListeners() {
        tvDef1.setClickListener {
            etGreeting.setText(defaultText1)
            // Moves the cursor to the end of the filled text so typing continues after it.
            etGreeting.setSelection(etGreeting.text.toString().length)
        }

        tvDef2.setClickListener {
            etGreeting.setText(defaultText2)
            etGreeting.setSelection(etGreeting.text.toString().length)
        }

        tvDef3.setClickListener {
            etGreeting.setText(defaultText3)
            etGreeting.setSelection(etGreeting.text.toString().length)
        }

        btnSend.setClickListener {
            val greeting = etGreeting.text?.toString()
            // Blocks null or empty input with a toast; whitespace-only text still passes this
            // check.
            if (greeting.isNullOrEmpty()) {
                ToastUtils.showShort("请输入问候语～")
                return@setClickListener
            }

            getWithToken(
                ApiClient.newRequest(ApiEndpoints.cpGreetingUrl())
                    .addParam("cp_user_id", cpUserId)
                    .addParam("text", greeting)
            ).observeOnMain().subscribe(object :
                ObjectObserver<BaseBean>() {
                // On failure the dialog stays open with the server message shown, so the user can
                // retry.
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    dismiss()
                }
            })
        }

        btnRefresh.setClickListener {
            fetchMsgList()
        }

        btnToTask.setClickListener {
            // Uses the signed-in user's id, or an empty one, not the partner's id.
            AppRouter.routeToCpZone(AccountUtil.getUserIdOrEmpty())
            dismiss()
        }
    }

    fun hideToTaskButton() {
        mBinding.btnToTask.visibility = View.GONE
    }

    fun setTaskData(data: CPZoneTaskInfo.CPZoneTask) {
        cpUserId = data.cpUserId
        mBinding.tvTitle.text = HtmlCompat.fromHtml(data.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        // A null or empty list triggers a network fetch; otherwise the task's own list fills the
        // presets without a request.
        if (data.msgList.isNullOrEmpty()) {
            fetchMsgList()
        } else {
            setDefaultTexts(data.msgList)
        }
    }

    private fun fetchMsgList() {
        getWithToken(ApiClient.newRequest(ApiEndpoints.cpGreetingListUrl()))
            .observeOnMain().subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                // setDefaultTexts accepts a null or short list here.
                val msgList = result.getStringList("msg_list")
                setDefaultTexts(msgList)
            }

        })
    }

    private fun setDefaultTexts(msgList: List<String>?) {
        // getOrNull leaves missing slots null, so a two-item list sets defaultText3 and tvDef3 to
        // null; items past the third are ignored.
        defaultText1 = msgList?.getOrNull(0)
        defaultText2 = msgList?.getOrNull(1)
        defaultText3 = msgList?.getOrNull(2)

        mBinding.apply {
            tvDef1.text = defaultText1
            tvDef2.text = defaultText2
            tvDef3.text = defaultText3
        }
    }
}
