/*
 * Shows a centered rating dialog that cannot be dismissed by outside taps or back presses. Before
 * it appears, it requests the appraise config for the scene; when the config arrives, it fills the
 * title, the level description, the input hint and a set of selectable problem labels. A score
 * below 5 reveals the labels, and up to five can be picked into selectedProblems; a score of 5
 * hides them and clears the picks. Submitting sends the tags, text, scene and score through
 * AppraiseViewModel and dismisses once the submit result is observed. The caller sets the scene
 * fields before showing, and AppraiseTracker holds the values reported to analytics.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonArray
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRtcAppraiseBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.AppraiseConfigInfo
import com.lannevel.porostwo.bean.AppraiseShowConfigInfo
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.hideDialogLoading
import com.lannevel.porostwo.utils.showDialogLoading
import com.lannevel.porostwo.widgets.MaxLengthToastFilter
import com.lannevel.porostwo.widgets.setClickListener as setOnClick

import analytics.EventReporter
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import app.recharge2.AppraiseViewModel

import java.util.LinkedList

class RtcAppraiseDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogRtcAppraiseBinding
    private lateinit var itemList: ArrayList<TextView>
    /**
     * Zero means no score has been picked yet, and onSubmitClick refuses to submit while it is
     * zero or below.
     */
    private var score = 0
    private var showConfigInfo: AppraiseShowConfigInfo? = null
    /**
     * Holds the texts of the selected labels in click order. Removal goes by text, so two labels
     * with the same title share entries.
     */
    private val selectedProblems: LinkedList<String> = LinkedList()
    private val viewModel: Lazy<AppraiseViewModel> = AppUtils.lazyNone { createViewModel(AppraiseViewModel::class.java) }
    private var sceneId: String = ""
    private var sceneType: String = ""

    /**
     * Only read by the config fetch in onBeforeShow.
     */
    private var extraId: String = "0"

    /**
     * The loading indicator shown here is hidden again in onConfigLoaded when the config result is
     * observed.
     */
    override fun onBeforeShow(): Boolean {
        showDialogLoading()
        viewModel.value.fetchAppraiseConfig(sceneId, sceneType, extraId)
        return super.onBeforeShow()
    }

    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_rtc_appraise)
        setBackgroundColor(Color.parseColor("#8f000000"))
    }

    override fun onDismiss() {
        super.onDismiss()
        // Uses postValue, so other observers learn that the dialog is gone without this call
        // needing the main thread.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).appraiseDialogShowing()
            .postValue(false)
    }


    override fun onShowing() {
        super.onShowing()
        AppraiseTracker.setSceneId(sceneId)
        AppraiseTracker.setSceneType(sceneType)
        // toString on a null value gives the text "null", so the tracker gets "null" whenever
        // setShowConfigInfo was not called.
        AppraiseTracker.setRoomType(showConfigInfo?.roomType.toString())
        AppraiseTracker.setSubType(showConfigInfo?.subType.toString())
        AppraiseTracker.setDesc(showConfigInfo?.desc.toString())
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).appraiseDialogShowing()
            .postValue(true)
        AppraiseTracker.trackExposure()
        // Stores the current time in milliseconds under this key each time the dialog is shown.
        MmkvUtil.encode("RTC_APPRAISE_SHOW_TIME", System.currentTimeMillis())
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogRtcAppraiseBinding.bind(contentView)
        itemList = ArrayList()
        bindListeners()
        // Caps the note at 100 characters and gives MaxLengthToastFilter the formatted hint that
        // names the limit.
        mBinding.contentEt.filters =
            arrayOf<InputFilter>(
                MaxLengthToastFilter(
                    100,
                    String.format(context.getString(R.string.str_max_input_str_hint), 100)
                )
            )
        // Both observers use the dialog as their lifecycle owner, so they stop with it.
        viewModel.value.getBaseResult().observe(this, ::onSubmitSuccess)
        viewModel.value.getAppraiseConfigResult().observe(this, ::onConfigLoaded)
    }

    private fun onSubmitSuccess(baseBean: BaseBean?) {
        dismiss()
    }

    private fun onConfigLoaded(config: AppraiseConfigInfo?) {
        hideDialogLoading()
        applyConfig(config)
    }

    private fun applyConfig(config: AppraiseConfigInfo?) {
        // A null config leaves the layout at its defaults, although the loading indicator has
        // already been hidden.
        config ?: return
        if (!config.successful()) {
            ToastUtils.showLong(config.msg)
            return
        }

        mBinding.titleTv.text = config.title ?: context.getString(R.string.str_default_append_title)

        if (config.successful()) {
            // With no typeDesc entries, no labels are added and config.msg is toasted instead, so
            // the problem area stays empty.
            if (!config.typeDesc.isNullOrEmpty()) {
                config.typeDesc?.forEach { addOption(it) }
            } else {
                ToastUtils.showLong(config.msg)
            }
        } else {
            ToastUtils.showLong(config.msg)
        }

        if (!config.lvDesc.isNullOrEmpty()) {
            mBinding.lvDescView.text = config.lvDesc
        }
        // Passing true shows the level description and hides the selection area until a score
        // above zero arrives.
        updateDescVisibility(true)

        mBinding.contentEt.hint = config.hideTip ?: context.getString(R.string.str_content_input_hint)
    }

    private fun bindListeners() {
        mBinding.closeIv.setOnClick(::onCloseClick)
        mBinding.okTv.setOnClick(::onSubmitClick)
        mBinding.scoreView.onScored = ::onScoreChanged
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        // Copies the selected texts into a JsonArray; the same array goes to the view model, and
        // its JSON text is tracked as button_select.
        val tag = JsonArray()
        for (element in selectedProblems) {
            tag.add(element)
        }
        when {
            // For example, score 3 with no labels selected gives the second toast, while score 5
            // with none submits, because a 5 hides and clears the labels.
            score <= 0 -> ToastUtils.showLong("请为本次上麦打分噢！")
            tag.isEmpty() && score < 5 -> ToastUtils.showLong("请选择您遇到的问题！")
            else -> {
                viewModel.value.submitAppraise(
                    tag,
                    mBinding.contentEt.text.toString(),
                    sceneId,
                    score.toString(),
                    sceneType
                )
                // The JSON form of the tags, for example ["a","b"], or [] when none are selected.
                val btnSelect = tag.toString()
                AppraiseTracker.trackSubmit(
                    score.toString(),
                    btnSelect,
                    mBinding.contentEt.text.toString()
                )
            }
        }
    }

    private fun onItemClick(optionView: TextView) {
        // A sixth selection is refused with a toast, but unselecting is always allowed, even at
        // the limit.
        if (selectedProblems.size >= 5 && !optionView.isSelected) {
            ToastUtils.showShort(context.getString(R.string.str_appraise_max_select_hint))
            return
        }
        optionView.isSelected = !optionView.isSelected
        if (optionView.isSelected) {
            selectedProblems.add(optionView.text.toString())
        } else {
            selectedProblems.remove(optionView.text.toString())
        }
    }


    private fun addOption(title: String) {
        // attachToRoot is false so the label can get its text, click handler and id before it is
        // added by hand below.
        val view = context.layoutInflater.inflate(
            R.layout.include_rc_appraise_label,
            mBinding.contentView,
            false
        ) as TextView
        view.text = title
        view.setOnClick { onItemClick(view) }
        // The generated id is set before both additions so that flow can refer to the label.
        view.id = View.generateViewId()
        itemList.add(view)
        mBinding.contentView.addView(view)
        mBinding.flow.addView(view)
    }

    /**
     * Unselects only the labels that are currently selected and removes their texts, leaving
     * selectedProblems empty.
     */
    private fun clearSelectedItems() {
        itemList.forEach {
            if (it.isSelected) {
                selectedProblems.remove(it.text.toString())
                it.isSelected = !it.isSelected
            }
        }
    }

    /**
     * True means no score yet: the level description shows and the selection area hides.
     */
    private fun updateDescVisibility(isScoreEmpty: Boolean) {
        mBinding.lvDescView.isVisible = isScoreEmpty
        mBinding.selectContentView.isVisible = !isScoreEmpty
    }

    fun setSceneId(id: String) {
        sceneId = id
    }

    fun setSceneType(type: String) {
        sceneType = type
    }

    fun setExtraId(type: String) {
        extraId = type
    }

    fun setShowConfigInfo(info: AppraiseShowConfigInfo?) {
        showConfigInfo = info
    }

    /**
     * Rating 0 shows the description; rating 3 shows the selection area with the labels; rating 5
     * keeps the selection area but hides the labels and clears every pick.
     */
    private fun onScoreChanged(rating: Int) {
        updateDescVisibility(rating <= 0)
        mBinding.flow.isVisible = rating < 5
        if (rating == 5) {
            clearSelectedItems()
        }
        score = rating
    }

    /**
     * A singleton, so its fields outlive each dialog. onShowing overwrites them before each
     * exposure event, and trackSubmit reuses them.
     */
    object AppraiseTracker {
        private var sceneId: String = ""
        private var sceneType: String = ""
        private var roomType: String = ""
        private var subType: String = ""
        private var desc: String = ""

        // Maps the dialog's scene type to the value reported as scene_type.
        private fun convert(): String {
            // Scene types outside this list are reported as an empty scene_type.
            return when (sceneType) {
                "family_cp_home" -> "cp_home"
                "family_channel_on_mic" -> "voice_channel"
                "family_activity" -> "active_channel"
                "coupe_room_3", "coupe_room_5" -> "voice_room"
                else -> ""
            }
        }

        /**
         * Reports the confirm click with the score, the tag JSON, the typed text and the stored
         * scene fields.
         */
        fun trackSubmit(score: String, buttonSelect: String, textContent: String) {
            EventReporter.reportEventWithParams(
                "b_mic_score_confirm_click",
                hashMapOf(
                    "score" to score,
                    "button_select" to buttonSelect,
                    "text_content" to textContent,
                    "scene_id" to sceneId,
                    "scene_type" to convert(),
                    "room_type" to roomType,
                    "subType" to subType,
                    "desc" to desc
                )
            )
        }

        /**
         * Reports the exposure event with only the stored scene fields, and is called from
         * onShowing after the setters.
         */
        fun trackExposure() {
            EventReporter.reportEventWithParams(
                "b_mic_score_page_exposure",
                hashMapOf(
                    "scene_id" to sceneId,
                    "scene_type" to convert(),
                    "room_type" to roomType,
                    "subType" to subType,
                    "desc" to desc
                )
            )
        }

        fun setSceneId(sceneId: String) {
            this.sceneId = sceneId
        }

        fun setSceneType(sceneType: String) {
            this.sceneType = sceneType
        }

        fun setRoomType(roomType: String) {
            this.roomType = roomType
        }

        fun setSubType(subType: String) {
            this.subType = subType
        }

        fun setDesc(desc: String) {
            this.desc = desc
        }
    }
}
