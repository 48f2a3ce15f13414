/*
 * Hosts a feedback form for a real-time call session. The form lets the user pick a reason, pick a
 * sub-reason when that reason has any, type a description of up to 200 characters and attach
 * media, then submit. Context arrives as an intent extra and is copied into the view model's
 * submit content. The page then asks the view model for the reason list for the given strategy and
 * rebuilds its selectable item grids when that data arrives. Validation, tracking and the choice
 * between uploading a file first or submitting directly all happen on the submit click, and
 * LiveData observers close the loading state and report the result.
 */
package com.lannevel.porostwo.business.feedback

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityRtcFeedBackBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FeedbackDesc
import com.lannevel.porostwo.utils.addTextChangedCallbacks
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils

import app.cloud.CloudManager
import analytics.EventReporter
import app.extras.extraDelegate
import app.extras.extraDelegateWithDefault

/**
 * Opened through the router path; the call context comes only from the extras below, so both may
 * be absent.
 */
@Router(path = "/poros/rtc_feedback")
class RtcFeedbackActivity : BaseActivity<ActivityRtcFeedBackBinding>() {
    /**
     * Nullable, so every read below uses safe calls and missing context turns into null fields
     * rather than a crash.
     */
    var mFeedbackSubmitContent by extraDelegate<RtcFeedbackViewModel.FeedbackSubmitContent>("mFeedbackSubmitContent")
    /**
     * 联系人 id
     */
    var contactId by extraDelegateWithDefault("contactId", "")

    override fun getPageId(): String {
        return "RtcFeedbackActivity"
    }

    /**
     * Tracking parameters for the base page, keyed by contact id; this is an empty string when the
     * extra is missing.
     */
    override fun getTrackParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["contact_id"] = contactId
        return params
    }

    /**
     * Order matters: tracker state is set before the exposure event so that event carries it, and
     * the observers in initViewModel are registered before applyFeedbackStrategy starts the fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Kotlin's toString on a null receiver yields the text "null", so a missing extra is
        // tracked as that string, not as an empty one.
        FeedbackTracker.setSceneId(mFeedbackSubmitContent?.roomId.toString())
        FeedbackTracker.setSceneType(mFeedbackSubmitContent?.bizId)
        FeedbackTracker.setTalteTorId(mFeedbackSubmitContent?.talteTorId.toString())
        FeedbackTracker.setRtcType(mFeedbackSubmitContent?.jqRtcPlatform)
        FeedbackTracker.trackPageExposure()

        initData()
        initListener()
        initViewModel()

        applyFeedbackStrategy()
    }

    /**
     * Copies each context field into the view model's submit content; if that LiveData holds no
     * value yet, every block is skipped and nothing is copied.
     */
    private fun initData() {
        viewModel.submitContent.value?.apply {
            roomId = mFeedbackSubmitContent?.roomId
        }
        viewModel.submitContent.value?.apply {
            bizId = mFeedbackSubmitContent?.bizId
        }
        viewModel.submitContent.value?.apply {
            jqImPlatform = mFeedbackSubmitContent?.jqImPlatform
        }
        viewModel.submitContent.value?.apply {
            jqRtcPlatform = mFeedbackSubmitContent?.jqRtcPlatform
        }
        viewModel.submitContent.value?.apply {
            userRole = mFeedbackSubmitContent?.userRole
        }
        viewModel.submitContent.value?.apply {
            talteTorId = mFeedbackSubmitContent?.talteTorId
        }
        viewModel.submitContent.value?.apply {
            imRoomId = mFeedbackSubmitContent?.imRoomId
        }
    }

    /**
     * Requests the reason list for the strategy from the extra; the result comes back through
     * feedbackDescData and populateReasons.
     */
    private fun applyFeedbackStrategy() {
        viewModel.fetchFeedbackDesc(mFeedbackSubmitContent?.feedbackStrategy)
    }

    /**
     * Set by populateReasons and read at submit time to resolve reason text and sub-reason lists
     * by id; it stays null until the data arrives.
     */
    private var feedbackDesc: FeedbackDesc? = null

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        mBinding.tvSubmit.setDebouncedClick {
            onSubmitClick()
        }

        // Keeps the submit content's description in step with the field and updates the counter,
        // e.g. typing "abc" shows "3/200".
        mBinding.etReportDesc.addTextChangedCallbacks { s ->
            viewModel.submitContent.value?.apply {
                this.desc = s.toString()
            }
            mBinding.tvDescCount.text = "${s.toString().length}/200"
        }

        // While the field can scroll, the parent is told not to steal the gesture so the text
        // scrolls inside the field; ACTION_UP releases this, and returning false lets the field
        // handle the touch as usual.
        mBinding.etReportDesc.setOnTouchListener { v, event ->
            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        // Tapping the surrounding content dismisses the soft keyboard.
        mBinding.nscContent.setDebouncedClick {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Rebuilds the reason grid from scratch and caches the data for submit; a null reason list
     * leaves the grid empty.
     */
    private fun populateReasons(desc: FeedbackDesc) {
        val inflater = layoutInflater
        mBinding.flReasonContainer.removeAllViews()
        feedbackDesc = desc
        desc.reasonList?.forEachIndexed { index, reason ->
            val item = inflater.inflate(
                R.layout.layout_social_room_report_tabview_reason_item,
                mBinding.flReasonContainer,
                false
            ) as TextView
            item.text = reason.desc
            item.setDebouncedClick {
                onReasonSelected(reason)
            }
            // Restores the highlight for a reason already chosen, so rebuilding the grid keeps the
            // selection.
            val isSelected = reason.id == viewModel.problemId
            item.isSelected = isSelected
            // The tag lets onReasonSelected match children to reasons by id when it updates the
            // highlight.
            item.setTag(R.id.reason, reason)
            val padding = DimensionUtils.dpToPxInt(8)
            // Three items per row: with a 1080 px screen and 40 dp equal to 120 px, each item is
            // (1080 - 120) / 3 = 320 px wide and 36 dp tall.
            val params = ConstraintLayout.LayoutParams(
                (ScreenUtils.getScreenWidth() - DimensionUtils.dpToPxInt(40)) / 3,
                DimensionUtils.dpToPxInt(36)
            )
            params.horizontalWeight = 1f
            // 设置顶部间距以实现换行效果
            params.topMargin = padding
            // 每行第三项以外设置右侧间距
            if ((index + 1) % 3 != 0) {
                params.rightMargin = padding
            }
            mBinding.flReasonContainer.addView(item, params)
        }
    }

    /**
     * Handles a reason tap by storing the reason and its upload flag, moving the highlight, and
     * either showing the sub-reason grid or clearing the sub-reason choice.
     */
    private fun onReasonSelected(reason: FeedbackDesc.Reason) {
        // Tapping the reason that is already chosen does nothing, which keeps any sub-reason the
        // user has already picked.
        if (viewModel.problemId == reason.id) return
        mBinding.descTipView.visibility =
            if (isSuggestionOrOther(reason.desc)) View.VISIBLE else View.GONE
        viewModel.problemId = reason.id
        viewModel.uploadFile = reason.uploadFile
        for (i in 0 until mBinding.flReasonContainer.childCount) {
            val child = mBinding.flReasonContainer.getChildAt(i)
            val tag = child.getTag(R.id.reason)
            val view = tag as? FeedbackDesc.Reason
            child.isSelected = view?.id == reason.id
        }
        mBinding.rtcProblemTitle.text = "${reason.desc}（必填）"
        val subReasonList = reason.subTypeDesc
        mBinding.rtcProblemTitle.isVisible = subReasonList?.isNotEmpty() == true
        mBinding.flRtcProblemContainer.isVisible = subReasonList?.isNotEmpty() == true
        // With no sub-reasons, a blank reason with id 0 clears the sub-reason id; its empty text
        // skips the tip update in selectReason, and if the id is already 0 the call returns early.
        if (subReasonList?.isNotEmpty() != true) {
            selectReason(FeedbackDesc.Reason().apply {
                this.desc = ""
                this.id = 0
            })
        } else {
            populateSubReasons(reason)
        }
    }

    /**
     * Rebuilds the sub-reason grid with the same three-column layout and clears the previous
     * sub-reason choice first.
     */
    private fun populateSubReasons(reason: FeedbackDesc.Reason) {
        val inflater = layoutInflater
        mBinding.flRtcProblemContainer.removeAllViews()
        viewModel.rtcProblemId = 0
        reason.subTypeDesc?.forEachIndexed { index, subReason ->
            val item = inflater.inflate(
                R.layout.layout_social_room_report_tabview_reason_item,
                mBinding.flReasonContainer,
                false
            ) as TextView
            item.text = subReason.desc
            item.setDebouncedClick {
                selectReason(subReason)
            }
            // Because rtcProblemId was just reset to 0, an item starts highlighted only if its own
            // id is 0.
            val isSelected = subReason.id == viewModel.rtcProblemId
            item.isSelected = isSelected
            item.setTag(R.id.sub_reason, subReason)
            val padding = DimensionUtils.dpToPxInt(8)
            val params = ConstraintLayout.LayoutParams(
                (ScreenUtils.getScreenWidth() - DimensionUtils.dpToPxInt(40)) / 3,
                DimensionUtils.dpToPxInt(36)
            )
            params.horizontalWeight = 1f
            // 设置顶部间距以实现换行效果
            params.topMargin = padding
            // 每行第三项以外设置右侧间距
            if ((index + 1) % 3 != 0) {
                params.rightMargin = padding
            }
            mBinding.flRtcProblemContainer.addView(item, params)
        }
    }

    /**
     * Stores the chosen sub-reason and moves the highlight within the sub-reason grid; choosing
     * the current one again does nothing.
     */
    private fun selectReason(reason: FeedbackDesc.Reason) {
        if (viewModel.rtcProblemId == reason.id) return
        // The description tip follows the sub-reason text only when that text is non-empty, so a
        // blank placeholder leaves the tip set by the reason.
        if (reason.desc?.isNotEmpty() == true) {
            mBinding.descTipView.visibility =
                if (isSuggestionOrOther(reason.desc)) View.VISIBLE else View.GONE
        }
        viewModel.rtcProblemId = reason.id
        for (i in 0 until mBinding.flRtcProblemContainer.childCount) {
            val child = mBinding.flRtcProblemContainer.getChildAt(i)
            val tag = child.getTag(R.id.sub_reason)
            val view = tag as? FeedbackDesc.Reason
            child.isSelected = view?.id == reason.id
        }

    }


    /**
     * Checks run in order: a reason type, then a sub-reason if the reason has any, then a
     * description for suggestion or other types. Each failure shows a toast and stops before
     * tracking or loading.
     */
    private fun onSubmitClick() {
        val currentProblemId =
            viewModel.submitContent.value?.problemId ?: run {
                ToastUtils.showShort("请选择反馈问题类型")
                return
            }
        val subReasonList = feedbackDesc?.getSubReasonList(viewModel.problemId)
        // 如果当前问题类型存在下钻选项，且用户未选择下钻选项，提示用户选择
        if (subReasonList?.isNotEmpty() == true && (viewModel.rtcProblemId == 0 ||
                    viewModel.rtcProblemId == null)
        ) {
            ToastUtils.showShort("请选择${feedbackDesc?.getReasonDesc(viewModel.problemId)}的具体类型")
            return
        }
        // The timestamp is set after the type checks but before the description check, so a later
        // failure still leaves it updated.
        viewModel.submitContent.value?.apply {
            this.feedbackTimestamp = System.currentTimeMillis()
        }

        // 根据 viewModel 里的 problemId 和 rtcProblemId 找到对应的文字描述，供埋点使用
        val someSubReason =
            subReasonList?.firstOrNull { it.id == viewModel.rtcProblemId }?.desc


        // A description is required when either the reason or the sub-reason text marks a
        // suggestion or other type.
        if (isSuggestionOrOther(feedbackDesc?.getReasonDesc(currentProblemId)) ||
            isSuggestionOrOther(someSubReason)
        ) {
            if (mBinding.etReportDesc.text.toString().isEmpty()) {
                ToastUtils.showShort("请您填写描述")
                return
            }
        }

        FeedbackTracker.trackConfirmClick(
            feedbackDesc?.getReasonDesc(viewModel.problemId),
            someSubReason,
            mBinding.etReportDesc.text.toString()
        )

        // The loading state stays up until the submitResultData or filePathData observer hides it.
        showLoading(false)
        // Reasons flagged for upload go through the file upload path first; all others submit
        // directly.
        if (viewModel.uploadFile == true) {
            viewModel.startFileUpload()
        } else {
            viewModel.submitFeedback()
        }
    }

    /**
     * Null text returns false.
     */
    private fun isSuggestionOrOther(desc: String?): Boolean =
        desc?.contains("建议") == true || desc?.contains("其它") == true

    private fun initViewModel() {
        viewModel.feedbackDescData.observe(this) { feedbackDesc ->
            populateReasons(feedbackDesc)
        }

        viewModel.submitResultData.observe(this) { result ->
            hideLoading()
            if (result.successful()) {
                ToastUtils.showLong("提交成功，我们会尽快处理...")
                finish()
            } else {
                ToastUtils.showShort(result.msg)
            }
        }

        // An empty or null file path means the upload step failed, so loading ends with a retry
        // message; a non-empty path causes no action here.
        viewModel.filePathData.observe(this) {
            if (it.isNullOrEmpty()) {
                hideLoading()
                ToastUtils.showLong("提交失败，请重试...")
            }
        }

        // Each emitted upload path stops RTC publishing, but only while the speaker is on.
        viewModel.uploadPathData.observe(this) {
            if (CloudManager.isRtcSpeakerOn) {
                CloudManager.stopRtcPublish()
            }
        }
    }


    /**
     * Selected media is passed to the evidence view only for a successful result under either of
     * the two request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            mBinding.evidenceImageView.handleSelectedMedia(data)
        }

    }

    /**
     * Created on first access, after onCreate has run super, and scoped to the activity through
     * the base class helper.
     */
    private val viewModel: RtcFeedbackViewModel by lazy {
        getActivityViewModel(RtcFeedbackViewModel::class.java)
    }

    /**
     * A singleton, so these fields outlive any one page and keep the previous page's values until
     * onCreate sets them again.
     */
    object FeedbackTracker {
        private var sceneId: String = ""
        private var sceneType: Int? = null
        private var sceneSubType: Int? = null
        private var rtcType: Int? = null
        private var talteTorId: String = ""


        /**
         * 反馈确认点击埋点
         * @param reason 原因
         * @param subReason 子原因(可能为空)
         * @param textContent 文本内容
         */
        fun trackConfirmClick(
            reason: String?,
            subReason: String?,
            textContent: String?
        ) {
            // Null Int fields become the text "null" through toString, and the scene sub-type key
            // is added only when it has a value.
            val reportParams = HashMap<String, String?>().apply {
                this["reason"] = reason
                this["sub_reason"] = subReason
                this["text_content"] = textContent
                this["scene_id"] = sceneId
                this["scene_type"] = sceneType.toString()
                this["rtc_type"] = rtcType.toString()
                this["rtc_room_id"] = talteTorId
                sceneSubType?.let { this["scene_sub_type"] = it.toString() }
            }
            EventReporter.reportEventWithParams("b_feedback_confirm_click", reportParams)
        }


        /**
         * 反馈页面展示埋点
         */
        fun trackPageExposure() {
            val reportParams = HashMap<String, String?>().apply {
                this["scene_id"] = sceneId
                this["scene_type"] = sceneType.toString()
                this["rtc_type"] = rtcType.toString()
                this["rtc_room_id"] = talteTorId
                sceneSubType?.let { this["scene_sub_type"] = it.toString() }
            }
            EventReporter.reportEventWithParams("b_feedback_page_exposure", reportParams)
        }

        /**
         * These setters only store values, and nothing is reported until one of the track methods
         * runs.
         */
        fun setSceneId(sceneId: String) {
            this.sceneId = sceneId
        }

        fun setSceneType(sceneType: Int?) {
            this.sceneType = sceneType
        }

        fun setRtcType(rtcType: Int?) {
            this.rtcType = rtcType
        }

        fun setTalteTorId(talteTorId: String) {
            this.talteTorId = talteTorId
        }

    }
}
