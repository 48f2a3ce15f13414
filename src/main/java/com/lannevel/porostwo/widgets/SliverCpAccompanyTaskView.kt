/*
 * Rounded card that shows task tip text and switches between an expanded and a retracted group of
 * views. setTaskTips supplies the parameters and must run before a details click; otherwise the
 * request sends an empty room id and the dialog gets a null anchor id. A details click fetches
 * task info for the room and the current user. On success it logs a banner-click event and opens
 * the shared dialog with the result.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import analytics.EventReporter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.SliverCpAccompanyTaskViewBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskInfo
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskParams
import com.lannevel.porostwo.dialog.SliverCpAccompanyTaskDialog
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setCornerRadius as setRoundedCorners
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.utils.setVisible
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import schedulers.SchedulerProvider

class SliverCpAccompanyTaskView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	private val binding by lazy { SliverCpAccompanyTaskViewBinding.inflate(LayoutInflater.from(context), this) }
	/**
	 * Created on the first successful fetch and reused for every later click.
	 */
	private val sliverCpAccompanyTaskDialog by lazy { SliverCpAccompanyTaskDialog(context) }
	private var params: SliverCpAccompanyTaskParams? = null

	init {
		setDebouncedClick(binding.tvCheckDetail) {
			getSliverCpHelpTaskInfo()
		}
		setDebouncedClick(binding.icExpand) {
			binding.retractGroup.setGone()
			binding.expandGroup.setVisible()
		}
		setDebouncedClick(binding.icRetract) {
			binding.expandGroup.setGone()
			binding.retractGroup.setVisible()
		}
		binding.root.setRoundedCorners(dpToPxInt(12).toFloat())
	}

	private fun getSliverCpHelpTaskInfo() {
		// Results are observed on the main thread because both callbacks touch the UI, one with a
		// toast and one with the dialog.
		ApiClient.newRequest(ApiEndpoints.sliverCpHelpTaskInfoUrl())
			.addParam("room_id", params?.roomId ?: "")
			.addParam("target_user_id", AccountUtil.getUserIdOrEmpty())
			.getWithToken()
			.observeOn(SchedulerProvider.mainThread())
			.subscribe(object : ObjectObserver<SliverCpAccompanyTaskInfo>() {
				// Shows the message carried inside the result object itself.
				override fun failed(result: SliverCpAccompanyTaskInfo) {
					ToastUtils.showShort(result.msg)
				}

				override fun success(result: SliverCpAccompanyTaskInfo) {
					trackBannerClick(result)
					sliverCpAccompanyTaskDialog.showTasks(result, params?.anchorId, true)
					sliverCpAccompanyTaskDialog.showPopupWindow()
				}

			})
	}

	private fun trackBannerClick(info: SliverCpAccompanyTaskInfo) {
		val dataMap = hashMapOf<String, Any?>()
		// When params is missing, the event records an empty anchor id rather than null.
		dataMap["anchor_id"] = params?.anchorId ?: ""
		dataMap["couple_id"] = info.getCoupleId()
		EventReporter.reportEventWithUser("all_voice_room_ring_preorder_banner_click", dataMap)
	}

	fun setTaskTips(params: SliverCpAccompanyTaskParams) {
		this.params = params
		binding.tvGiftName.text = HtmlUtils.toSpanned(params.desc)
		// isExpand is nullable: null matches neither check, so both groups are hidden.
		binding.retractGroup.isVisible = params.isExpand == false
		binding.expandGroup.isVisible = params.isExpand == true
	}
}
