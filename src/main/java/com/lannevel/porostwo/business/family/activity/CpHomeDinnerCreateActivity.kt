/*
 * Lets the user schedule a dinner for a family team and submits it to the server. The start()
 * helper passes a team id and a DinnerCreateInfo as extras, onCreate reads them back, and initView
 * fills in the first config entry and a default start time. The picker dialog and the confirm
 * button both work on the shared selectedTime field. Confirm checks that field against a three-day
 * window, then submitCreate sends it and reports the result to analytics, which may open the
 * recharge dialog on failure or publish the time and close on success.
 */
package com.lannevel.porostwo.business.family.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCpHomeDinnerCreateBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.ConfigInfo
import com.lannevel.porostwo.bean.DinnerCreateInfo
import com.lannevel.porostwo.business.family.dialog.DinnerTimeChooseDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.widgets.CornersTransformation
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import analytics.EventReporter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Calendar

class CpHomeDinnerCreateActivity : BaseActivity<ActivityCpHomeDinnerCreateBinding>() {

    private var familyTeamId: String? = null
    private var configInfo: ConfigInfo? = null
    /**
     * Placeholder from the current time; initView replaces it through updateTimeLabels before the
     * user can interact, and every later read of the chosen time goes through this field.
     */
    private var selectedTime = DinnerTimeChooseDialog.fromCalendar(Calendar.getInstance())

    /**
     * Built only the first time a failed create returns code 17039 for a test user.
     */
    private val rechargeDialog: RechargeCoinDialog by lazy { RechargeCoinDialog(this) }

    override fun getPageId(): String {
        return "CpHomeDinnerCreateActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first config entry is used; if configList is null, configInfo stays null and
        // the title, price and banquet_type are left empty or null.
        configInfo = (intent.getSerializableExtra("create_info") as DinnerCreateInfo).configList?.get(0)
        familyTeamId = intent.getStringExtra("family_team_id")
        initView()
        EventReporter.reportEventWithParams(
            "b_cp_home_initiate_feast_exposure",
            hashMapOf(
                "cphome_id" to (familyTeamId ?: ""),
                "cp_id" to (AccountUtil.getUserInfo()?.only_cp_info?.cp_user_id ?: "")
            )
        )
    }

    private fun initView() {
        mBinding.dinnerItem.dinnerCover.loadTransformedWithPlaceholderAll(
            configInfo?.url,
            -1,
            CornersTransformation(SizeUtils.dp2px(12.0f), SizeUtils.dp2px(12.0f), 0, 0)
        )
        mBinding.dinnerItem.dinnerTitle.text = configInfo?.title
        mBinding.dinnerItem.dinnerPrice.text = configInfo?.price

        // Default start: next half hour
        val calendar = Calendar.getInstance()
        if (calendar.get(Calendar.MINUTE) < 30) {
            calendar.set(Calendar.MINUTE, 30)
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1)
            calendar.set(Calendar.MINUTE, 0)
        }
        // Seconds and milliseconds are still those of the current time here; submitCreate clears
        // only the seconds.
        updateTimeLabels(DinnerTimeChooseDialog.fromCalendar(calendar))

        // Both buttons open the same picker, which sets date and time together.
        mBinding.dateBt.setClickListener {
            showTimePicker()
        }
        mBinding.timeBt.setClickListener {
            showTimePicker()
        }
        mBinding.completeButton.setClickListener {
            // Both checks compare against the clock at tap time, so a default picked minutes
            // earlier can already be in the past if the user waits.
            val startTime = selectedTime.calendar.timeInMillis
            // Start time must lie within the next three days
            if (startTime - System.currentTimeMillis() > 1000 * 60 * 60 * 24 * 3.toLong()) {
                ToastUtils.showShort(R.string.time_err_tip)
                trackInitiateConfirm("fail", "time_err", startTime)
            } else if (startTime < System.currentTimeMillis()) {
                ToastUtils.showShort(R.string.time_err_tip_2)
                trackInitiateConfirm("fail", "time_err", startTime)
            } else {
                submitCreate()
            }
        }
    }

    /**
     * The only place that changes selectedTime, so the labels and the time sent to the server
     * always match.
     */
    private fun updateTimeLabels(dateTimeInfo: DinnerTimeChooseDialog.DateTimeInfo) {
        selectedTime = dateTimeInfo
        mBinding.dateBt.text = String.format(
            "%s-%s-%s",
            selectedTime.year.padTwoDigits(),
            selectedTime.month.padTwoDigits(),
            selectedTime.day.padTwoDigits()
        )
        mBinding.timeBt.text = String.format(
            "%s:%s",
            selectedTime.hour.padTwoDigits(),
            selectedTime.minute.padTwoDigits()
        )
    }

    private fun showTimePicker() {
        DinnerTimeChooseDialog.show(this, ::updateTimeLabels)
    }

    /**
     * Only pads values below 10, e.g. 5 becomes "05"; a four-digit year is returned unchanged.
     */
    private fun Int.padTwoDigits(): String {
        return if (this < 10) "0$this" else this.toString()
    }

    private fun submitCreate() {
        // Changes the shared calendar itself, so the request, the tracking calls and the posted
        // value all use the same second-truncated time.
        selectedTime.calendar.set(Calendar.SECOND, 0)
        ApiClient.Api.newBuilder(ApiEndpoints.createDinnerUrl())
            .addParam("banquet_start_time", selectedTime.calendar.timeInMillis.toString())
            .addParam("family_team_id", familyTeamId)
            .addParam("banquet_type", configInfo?.banquetType)
            .getWithToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObjectObserver<BaseBean>() {
                // Every failure is tracked with the server message, or "unknown error" if it has
                // none.
                override fun failed(result: BaseBean) {
                    trackInitiateConfirm("fail", result.msg ?: "unknown error", selectedTime.calendar.timeInMillis)
                    // Code 17039 shows no toast; the recharge dialog opens only for a test user
                    // and a live activity, so for other users nothing is shown.
                    if (result.code == 17039) {
                        val user = AccountUtil.getUserInfo()
                        if (user?.equalTestUser == true) {
                            if (AppUtils.isContextAlive(this@CpHomeDinnerCreateActivity)) {
                                rechargeDialog.setRechargeSourceTag("pos_dinner_activity")
                                rechargeDialog.setRechargeFrom("from_dinner_activity")
                                rechargeDialog.showPopupWindow()
                            }
                        }
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

                override fun success(result: BaseBean) {
                    trackInitiateConfirm("success", "", selectedTime.calendar.timeInMillis)
                    // postValue hands the new start time to observers of the app-wide view model,
                    // which may run after this activity has finished.
                    AppUtils.getAppViewModel().dinnerCreatedTime.postValue(selectedTime.calendar.timeInMillis)
                    finish()
                }
            })
    }

    /**
     * startTime is passed in because the time check runs before submitCreate has cleared the
     * seconds; the dinner's price is reported as "level".
     */
    private fun trackInitiateConfirm(result: String, failMsg: String, startTime: Long) {
        EventReporter.reportEventWithParams(
            "b_cp_home_initiate_feast_confirm_result",
            hashMapOf(
                "cphome_id" to (familyTeamId ?: ""),
                "cp_id" to (AccountUtil.getUserInfo()?.only_cp_info?.cp_user_id ?: ""),
                "level" to (configInfo?.price ?: ""),
                "start_time" to startTime.toString(),
                "result" to result,
                "fail_msg" to failMsg
            )
        )
    }

    companion object {
        /**
         * The extra keys must match those read in onCreate; create_info must be present, because
         * onCreate casts it without a null check.
         */
        fun start(context: Context, dinnerCreateInfo: DinnerCreateInfo, familyTeamId: String) {
            with(context) {
                val i = Intent(this, CpHomeDinnerCreateActivity::class.java)
                i.putExtra("family_team_id", familyTeamId)
                i.putExtra("create_info", dinnerCreateInfo)
                startActivity(i)
            }
        }
    }
}
