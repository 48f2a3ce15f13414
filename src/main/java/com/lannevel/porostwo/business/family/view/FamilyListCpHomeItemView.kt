/*
 * Shows one "my CP home" entry in a RecyclerView list with a 12dp bottom gap. Tapping it needs a
 * logged-in user and a non-empty family id; it then reports a click event and posts a
 * FamilyDialogParamsBean to the app-wide RoomViewModel, where an observer of that LiveData opens
 * the family dialog. The click reads cpHomeId, isOnMic and familyId at tap time.
 */
package com.lannevel.porostwo.business.family.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.EventReporter
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.FamilyListCpHomeItemViewBinding
import com.lannevel.porostwo.bean.FamilyDialogParamsBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils
import app.media.utils.RoomViewModel

/**
 * 我的CP家列表组件
 */
class FamilyListCpHomeItemView @JvmOverloads constructor(
    private val context: Context,
    view: View = FamilyListCpHomeItemViewBinding.inflate(LayoutInflater.from(context)).root
) : RecyclerView.ViewHolder(view) {

    private val binding: FamilyListCpHomeItemViewBinding = FamilyListCpHomeItemViewBinding.bind(view)

    private var cpHomeId: String? = null
    private var isOnMic: Boolean = false
    private var familyId: String? = null

    init {
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only the bottom margin is non-zero, spacing items 12dp apart.
        params.setMargins(DimensionUtils.dpToPxInt(0), 0, DimensionUtils.dpToPxInt(0), DimensionUtils.dpToPxInt(12))
        binding.root.layoutParams = params
        view.setDebouncedClick {
            // Login is checked before the family id, so a logged-out tap leaves at the login check
            // without reading any of the fields.
            if (LoginHelper.interceptIfNotLogin(context = context, from = "family")) return@setDebouncedClick
            if (familyId.isNullOrEmpty()) return@setDebouncedClick
            ClickTracker().reportClick(familyId, cpHomeId)
            // postValue lets the dialog request be sent from the click and picked up by any
            // observer of getFamilyDialogParams.
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).getFamilyDialogParams().postValue(
                FamilyDialogParamsBean(
                    cpHomeId!!,
                    isOnMic,
                    FamilyLantaRenInfo.OnMicSourceType.ON_MIC,
                    from = "list"
                )
            )
        }
    }

    inner class ClickTracker {
        fun reportClick(
            familyId: String?,
            cpHomeId: String?
        ) {
            // The cp home id goes into both cphome_id and click_cphomeid, and the path and
            // rtc_type values are fixed for every click from this list.
            val params: MutableMap<String, String?> = HashMap()
            params["family_id"] = familyId
            params["cphome_id"] = cpHomeId
            params["click_cphomeid"] = cpHomeId
            params["path"] = "channel"
            params["rtc_type"] = "2"
            EventReporter.reportEventWithUser("b_family_cp_home_mine_click", params)
        }
    }
}
