/*
 * Runs the report-a-user screen: values read through extra delegates are copied into the shared
 * ReportViewModel form, then the view model is asked for the reason list and two LiveData results
 * are observed. The reason data becomes selectable chips in flReasonContainer, and text callbacks
 * write the description and contact fields straight into the form object. Submitting runs a fixed
 * chain of checks and only calls submitReport when all of them pass. Each outcome, whether a
 * failed check or a server reply, goes to ReportTracker with the same set of fields.
 */
package com.lannevel.porostwo.business.report

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityReportUserBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.DigitTextUtils
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.ReportUserDesc
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener

import extras.PropertyDelegates

import app.report2.ReportTracker

/**
 * 举报用户页面。
 */
@Router(path = "/poros/report_user")
class ReportUserActivity :
    BaseActivity<ActivityReportUserBinding>() {

    /**
     * Lazy, so the view model is fetched on first use rather than at construction;
     * getActivityViewModel is called with this activity as the owner.
     */
    private val viewModel: ReportViewModel by lazy { createViewModel(this) }

    /**
     * Declared with the key "reportedUserId" and an empty-string default, so the property is never
     * null; onCreate copies it into the form, and tracking also reads it.
     */
    var reportedUserId: String by PropertyDelegates.extraDelegateWithDefault(key = "reportedUserId", defaultValue = "")

    var reportedRoomId: String by PropertyDelegates.extraDelegateWithDefault(key = "reportedRoomId", defaultValue = "")

    var contactId: String by PropertyDelegates.extraDelegateWithDefault(key = "contactId", defaultValue = "")

    var entrance: String by PropertyDelegates.extraDelegateWithDefault(key = "entrance", defaultValue = "")

    /**
     * Builds a tracking label, not the submit check. Null or "" gives "empty", a 9-character
     * string gives "error", and any string of 11 or more characters gives "pass".
     */
    private fun checkContact(value: String?): String {
        return when {
            value.isNullOrEmpty() -> "empty"
            value.length >= 11 -> "pass"
            else -> "error"
        }
    }

    private fun loadData() {
        viewModel.loadReportUserDesc()
    }

    private fun submit() {
        // averBeen is the same view model object. The checks read form through it, and the
        // tracking calls read it through viewModel.
        val averBeen = viewModel
        // The first failing check shows a toast, tracks "fail" and returns. typeDesc is sent empty
        // here because no reason has been chosen yet.
        if (averBeen.form.value?.typeId == null) {
            ToastUtils.showShort("请选择举报原因")
            ReportTracker.reportSubmitClick(
                result = "fail",
                contactId = contactId,
                typeDesc = "",
                userId = reportedUserId,
                roomId = reportedRoomId,
                desc = viewModel.form.value?.desc.orEmpty(),
                phone = checkContact(viewModel.form.value?.tel),
                images = viewModel.form.value?.imgs?.toString().orEmpty(),
                entrance = entrance
            )
            return
        }
        // From this check on, typeDesc comes from getReasonDesc with the chosen typeId, or 0 if
        // typeId is null.
        if (averBeen.form.value?.desc.isNullOrEmpty()) {
            ToastUtils.showShort("请填写详情描述")
            ReportTracker.reportSubmitClick(
                result = "fail",
                contactId = contactId,
                typeDesc = viewModel.reportUserDescResult.value?.getReasonDesc(viewModel.typeId ?: 0).orEmpty(),
                userId = reportedUserId,
                roomId = reportedRoomId,
                desc = viewModel.form.value?.desc.orEmpty(),
                phone = checkContact(viewModel.form.value?.tel),
                images = viewModel.form.value?.imgs?.toString().orEmpty(),
                entrance = entrance
            )
            return
        }
        if (averBeen.form.value?.tel.isNullOrEmpty()) {
            ToastUtils.showShort("请填写联系方式")
            ReportTracker.reportSubmitClick(
                result = "fail",
                contactId = contactId,
                typeDesc = viewModel.reportUserDescResult.value?.getReasonDesc(viewModel.typeId ?: 0).orEmpty(),
                userId = reportedUserId,
                roomId = reportedRoomId,
                desc = viewModel.form.value?.desc.orEmpty(),
                phone = checkContact(viewModel.form.value?.tel),
                images = viewModel.form.value?.imgs?.toString().orEmpty(),
                entrance = entrance
            )
            return
        }

        // A non-empty contact can still fail here when DigitTextUtils.isValidPhoneLength rejects
        // it.
        if (!DigitTextUtils.isValidPhoneLength(averBeen.form.value?.tel)) {
            ToastUtils.showShort("手机号格式不符")
            ReportTracker.reportSubmitClick(
                result = "fail",
                contactId = contactId,
                typeDesc = viewModel.reportUserDescResult.value?.getReasonDesc(viewModel.typeId ?: 0).orEmpty(),
                userId = reportedUserId,
                roomId = reportedRoomId,
                desc = viewModel.form.value?.desc.orEmpty(),
                phone = checkContact(viewModel.form.value?.tel),
                images = viewModel.form.value?.imgs?.toString().orEmpty(),
                entrance = entrance
            )
            return
        }
        // The loading state stays on until handleReportResult hides it when baseResult emits.
        showLoading(false)
        viewModel.submitReport(entrance)
    }

    private fun createViewModel(activity: ReportUserActivity): ReportViewModel {
        return activity.getActivityViewModel(ReportViewModel::class.java)
    }

    /**
     * Tapping the reason that is already chosen does nothing, so a reason cannot be deselected.
     * Otherwise each child is marked selected only if its tagged reason has the same id, and an
     * untagged child compares null to the id and is cleared.
     */
    private fun selectReason(reason: ReportUserDesc.Reason) {
        if (viewModel.typeId == reason.id) return
        viewModel.setTypeId(reason.id)
        val container = mBinding.flReasonContainer
        container.children.forEach { child ->
            val tag = child.getTag(R.id.tag_report_user_reason) as? ReportUserDesc.Reason
            child.isSelected = tag?.id == reason.id
        }
    }

    private fun renderReasons(data: ReportUserDesc) {
        val inflater = layoutInflater
        // The old chips are cleared first so that a repeated emission does not add duplicates. A
        // null reasonList leaves the container empty, but the notice is still set.
        mBinding.flReasonContainer.removeAllViews()
        data.reasonList?.forEach { reason ->
            val view = inflater
                .inflate(R.layout.pr_item_report_user_reason, mBinding.flReasonContainer, false)
            // The inflated layout's root must be a TextView, or this cast throws.
            val tv = view as TextView
            tv.text = reason.desc
            view.setClickListener() { selectReason(reason) }
            // A chip starts selected when it matches the current typeId, so the choice survives a
            // re-render.
            tv.isSelected = (reason.id == viewModel.typeId)
            // selectReason uses this tag to find each child's reason later.
            tv.setTag(R.id.tag_report_user_reason, reason)
            // Each chip wraps its width, is 32dp tall, and has 8dp top and right margins.
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dpToPxInt(32)
            ).apply {
                topMargin = DensityUtils.dpToPxInt(8)
                rightMargin = DensityUtils.dpToPxInt(8)
            }
            mBinding.flReasonContainer.addView(view, params)
        }
        ImageLoader.setHtmlText(mBinding.tvReportNotice, data.notice)
    }

    private fun handleReportResult(resp: BaseBean) {
        hideLoading()
        // The dialog or toast is shown first. Tracking then records "success" or "fail" from the
        // same successful() result.
        if (resp.successful()) {
            ReportSuccessDialog(this).showPopupWindow()
        } else {
            ToastUtils.showShort(resp.msg)
        }
        ReportTracker.reportSubmitClick(
            result = if (resp.successful()) "success" else "fail",
            contactId = contactId,
            typeDesc = viewModel.reportUserDescResult.value?.getReasonDesc(viewModel.typeId ?: 0).orEmpty(),
            userId = reportedUserId,
            roomId = reportedRoomId,
            desc = viewModel.form.value?.desc.orEmpty(),
            phone = checkContact(viewModel.form.value?.tel),
            images = viewModel.form.value?.imgs?.toString().orEmpty(),
            entrance = entrance
        )
    }

    private fun initListeners() {
        mBinding.tvSubmit.setClickListener() {
            onSubmitClick(it)
        }
        // Description and contact edits are mirrored into the form as they happen, so submit
        // always reads the latest text.
        ImageLoader.addTextChangedCallbacks(mBinding.etReportDesc) { editable ->
            onDescChanged(editable)
        }
        ImageLoader.addTextChangedCallbacks(mBinding.etReportTel) { editable ->
            onContactChanged(editable)
        }
        mBinding.etReportDesc.setOnTouchListener { v, event ->
            handleDescTouch(v, event)
        }
        // A tap on the content area hides the soft keyboard.
        mBinding.nscContent.setDebouncedClick() {
            onContentClick(it as ConstraintLayout)
        }
    }

    private fun onSubmitClick(view: View) {
        submit()
    }

    private fun onDescChanged(editable: Editable?) {
        val text = String.format("%s", editable)
        viewModel.form.value?.desc = (text)
        // Shows the current length against 200; for example, 12 characters displays "12/200". This
        // line only displays the count and does not cut the text.
        mBinding.tvDescCount.text = "${text.length}/200"
    }

    private fun onContactChanged(editable: Editable?) {
        // Only the form is updated here. Validation waits until submit.
        viewModel.form.value?.tel = (String.format("%s", editable))
    }

    // Lets the description field scroll inside the scrolling page while it still has content to scroll
    private fun handleDescTouch(view: View, event: MotionEvent): Boolean {
        // Only a field that can still scroll up or down claims the gesture from its parent.
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                // Giving control back on ACTION_UP lets the parent intercept the next gesture
                // again.
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still gets its own cursor
        // and scroll handling.
        return false
    }

    private fun onContentClick(view: ConstraintLayout) {
        KeyboardUtils.hideSoftInput(this@ReportUserActivity)
    }

    private fun onReasonsLoaded(reportUserDesc: ReportUserDesc) {
        renderReasons(reportUserDesc)
    }

    private fun onSubmitResult(resp: BaseBean) {
        handleReportResult(resp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // User and room ids are put into the form before loading starts, so a submit that passes
        // the checks carries them.
        viewModel.form.value?.userId = reportedUserId
        viewModel.form.value?.roomId = reportedRoomId
        initListeners()
        // Observers are registered before loadData, so the reason result is received when it
        // arrives.
        observeViewModel()
        loadData()
    }

    private fun observeViewModel() {
        // Both observers are bound to this activity's lifecycle.
        viewModel.reportUserDescResult.observe(this) { reportUserDescResult ->
            onReasonsLoaded(reportUserDescResult)
        }
        viewModel.baseResult.observe(this) { baseResult ->
            onSubmitResult(baseResult)
        }
    }


    /**
     * Page tracking parameters use the same four extras, each empty when it was not supplied.
     */
    override fun getTrackParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["contact_id"] = contactId
        params["entrance"] = entrance
        params["report_room_id"] = reportedRoomId
        params["report_user_id"] = reportedUserId
        return params
    }

    override fun getPageId(): String {
        return "ReportUserActivity"

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. Both request codes pass the returned intent to
        // evidenceImageView.onPictureSelected in the same way.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {
                    mBinding.evidenceImageView.onPictureSelected(data)
                }

                909 -> {
                    mBinding.evidenceImageView.onPictureSelected(data)
                }
            }
        }
    }
}
