/*
 * Shows the "no CP level yet" state for two users: setData fills a tip, a two-part total-heat line
 * and both avatars from a CpZalreVanBean and keeps the bean for later. The two click handlers take
 * the target user id and loadedStatus from the hosting context, but only when it is a
 * CpZalreVanActivity. The send-gift button either opens BindRelationDialog, offering a CP gift or
 * a close-friend request, or routes straight to the token gift page. setData should run before the
 * CP option is chosen, because sendCpGift takes the avatar and nickname from the stored bean.
 */
package com.lannevel.porostwo.business.cpv2.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.ViewCpHotLevelNoneBinding
import com.lannevel.porostwo.bean.CpZalreVanBean
import com.lannevel.porostwo.business.closefriend.dialog.BindRelationDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.cpv2.CpZalreVanActivity
import com.lannevel.porostwo.business.cpv2.dialog.CpHotHistoryDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener

class CpHotLevelNoneView : FrameLayout {
    private lateinit var binding: ViewCpHotLevelNoneBinding
    /**
     * Set by setData and read only by sendCpGift; until setData runs it is null, so the gift
     * parameters then carry a null head and name.
     */
    private var detailData: CpZalreVanBean? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewCpHotLevelNoneBinding.inflate(layoutInflater, this, true)
        binding.tvSeeRecord.setClickListener {
            // Any other host context yields a null target id, which the history dialog receives as
            // is.
            val cpZalreVanActivity = if (context is CpZalreVanActivity) context else null
            val targetUserId = cpZalreVanActivity?.targetUserId
            CpHotHistoryDialog(context, targetUserId).showPopupWindow()
        }

        binding.btnSendCpGift.setClickListener {
            val cpZalreVanActivity = if (context is CpZalreVanActivity) context else null
            val targetUserId = cpZalreVanActivity?.targetUserId
            // A non-activity host and a missing status both count as false, which sends the click
            // down the direct routing branch.
            val isRealName = cpZalreVanActivity?.loadedStatus ?: false
            if (isRealName) {
                val popup = BindRelationDialog(context)
                popup.useShortLifeCycle()
                popup.setCpItemClickListener { sendCpGift(targetUserId, context) }
                popup.setCfItemClickListener { openRelationPage(targetUserId) }
                popup.showPopupWindow()
            } else {
                AppRouter.routeToTokenGift(targetUserId, "all")
            }
        }
    }

    /**
     * Treats the target as the female side of the CP parameters and opens the CP flow through a
     * throttled call on a new CPViewModel with an empty entrance.
     */
    private fun sendCpGift(targetUserId: String?, context: Context) {
        val cpParamInfo = CPViewModel.createCpParamInfo(
            femaleUserId = targetUserId, femaleUserHead = detailData?.targetUserInfo?.avatarUrl,
            femaleUserName = detailData?.targetUserInfo?.nickname
        )
        CPViewModel().openCpWithThrottle(context, cpParamInfo, entrance = "")
    }

    private fun openRelationPage(targetUserId: String?) {
        // A null target id is passed on as an empty string.
        AppRouter.routeToAddCloseFriend(
            targetUserId = targetUserId ?: ""
        )
    }


    fun setData(data: CpZalreVanBean) {
        detailData = data
        binding.tvTopDesc.text = data.notCpTips
        // Builds one text from two spans, the description and then the number; the template turns
        // a null number into empty text rather than "null".
        SpanUtils.with(binding.tvHotValueTotal)
            .append(data.totalIntimacyHeatDesc ?: "")
            .setForegroundColor(Color.parseColor(""))
            .append("${data.totalIntimacyHeat ?: ""}")
            .setForegroundColor(Color.parseColor(""))
            .create()

        binding.ivDefLeftAvatar.loadImage(data.mineUserInfo?.avatarUrl)
        binding.ivDefRightAvatar.loadImage(data.targetUserInfo?.avatarUrl)

        binding.tvBtnText.text = if (((context as? CpZalreVanActivity)?.loadedStatus ?: false) == true) "" else ""
    }


}
