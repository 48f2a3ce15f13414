/*
 * Shows a memorial-day popup built from a P2pActionAttachment. It fills the title, subtitle, icon
 * and main button from that attachment and reports exposure and button clicks through the nested
 * tracker object. The constructor turns off outside-touch and back-press dismissal, so only the
 * two buttons close it. The attachment's popupType picks the main button's label and where it
 * routes: "1" opens letter writing and "2" opens the CP zone.
 */
package com.lannevel.porostwo.business.cp.memoria.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import app.analytics2.Analytics
import com.lannevel.im.kit.custom.P2pActionAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpMemDayTipsBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener

class CPMemorialDayTipsDialog(context: Context,private val attachment: P2pActionAttachment?) :  BaseDialog(context) {

    private lateinit var binding: DialogCpMemDayTipsBinding

    /**
     * Each event merges a fresh commonParams map with the partner's cp_id and the anniversary
     * label, then adds event-specific keys.
     */
    object MemorialDayTracker {

        /**
         * A new map is built on each call, so one event's extra keys never carry over to the next,
         * and event_time is the moment of reporting.
         */
        private fun commonParams(): MutableMap<String, String> = mutableMapOf(
            "user_id" to AccountUtil.getUserIdOrEmpty(),
            "client_type" to "C",
            "event_time" to System.currentTimeMillis().toString()
        )

        fun reportExposure(anniversaryType: Int){
            // cp_id is the empty string when there is no user info or no cp info.
            val cpId1 = AccountUtil.getUserInfo()?.only_cp_info?.cp_user_id ?:""
            val params = commonParams().apply{
                put("cp_id", cpId1)
                put("type", getTypes(anniversaryType))
            }
            Analytics.reportEventWithParams("all_memorial_day_pop_exposure", params)
        }

        fun reportClick(anniversaryType: Int, btnType: String){
            val cpId1 = AccountUtil.getUserInfo()?.only_cp_info?.cp_user_id ?:""
            val params = commonParams().apply{
                put("cp_id", cpId1)
                put("type", getTypes(anniversaryType))
                put("button_type", btnType)
            }
            Analytics.reportEventWithParams("all_memorial_day_pop_click", params)
        }

        // Maps the anniversary type to its tracking label
        private fun getTypes( anniversaryType: Int): String{
            // Values outside 1 to 5, such as 0 or 6, are reported with an empty type.
            return when(anniversaryType){
                1 -> "1_month"
                2 -> "2_month"
                3 -> "100_days"
                4 -> "half_year"
                5 -> "1_year"
                else -> ""
            }
        }

    }

    /**
     * Outside touch and back press are both off, so the popup closes only when a button's click
     * handler calls dismiss.
     */
    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setBackgroundColor(Color.parseColor("#99000000"))
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_cp_mem_day_tips)

    }
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpMemDayTipsBinding.bind(contentView)
        // With no attachment, the binding exists but nothing is reported, no text is set and
        // neither button gets a listener.
        attachment ?: return
        MemorialDayTracker.reportExposure(attachment.anniversaryType)
        binding.tvTitle.text = attachment.popTitle ?: ""
        binding.tvSubTitle.text = attachment.content ?: ""
        binding.ivMemDayIcon.loadWithPlaceholder(attachment.popIconUrl ?: "")

        // For any other popupType, the button keeps its text from the layout.
        val type = attachment.popupType
        if (type == "1") {
            binding.btnNext.text = "给Ta写信"
        } else if (type == "2") {
            binding.btnNext.text = "邀请Ta"
        }
        binding.btnNext.setClickListener {
            // popupType is read again at click time. If it is null, the click returns before
            // dismiss, so the popup stays open. Other unknown values dismiss it without routing or
            // reporting.
            val type = attachment.popupType ?: return@setClickListener
            val anniversaryType = attachment.anniversaryType
            if (type == "1") {
                AppRouter.routeToWriteLetter(anniversaryType = anniversaryType.toString(), source = "pop")
                MemorialDayTracker.reportClick(anniversaryType,"write_letter")
            } else if (type == "2") {
                AppRouter.routeToCpZone("pop")
                MemorialDayTracker.reportClick(anniversaryType,"cp_room")
            }
            dismiss()
        }
        // Cancel always reports "later" with the same anniversary type, then dismisses.
        binding.btnCancel.setClickListener {
            val anniversaryType = attachment.anniversaryType
            MemorialDayTracker.reportClick(anniversaryType,"later")
            dismiss()
        }
    }
}
