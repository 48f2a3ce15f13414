package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import adapter2.ItemViewBinder
import app.livedata.orDefault as intOrDefault
import app.union.list.UnionListTracker
import com.lannevel.poros.databinding.ItemUnionFamilyStuffBinding
import com.lannevel.porostwo.business.family.dialog.FamilyStoreDialog
import com.lannevel.porostwo.business.family.dialog.NoticeDialog
import com.lannevel.porostwo.business.family.dialog.RankingListDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.union.rv.FamilyStuff
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.ViewUtils
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 联盟一行员工view
 */
class UnionFamilyStaffView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), ItemViewBinder<FamilyStuff> {

    companion object {
        // 最新的公告的已读id
        private const val FAMILY_NOTICE_READ_KEY = "FAMILY_NEW_NOTICE_READ_KEY"

        // 上次查看家族仓库的时间
        private const val FAMILY_STORE_POOL_READ_KEY = "FAMILY_STORE_POOL_READ_KEY"
    }

    private val binding =
        ViewUtils.inflateViewBinding(
            context,
            ItemUnionFamilyStuffBinding::class.java,
            this
        )


    override fun setData(data: FamilyStuff) {
        val familyDetail = data.familyDetail

        val noticeId = familyDetail.hall_info?.notice_id?.toIntOrNull()
        // A missing id and ids -1 and 0 never count as unread. Any other id is unread until it
        // equals the stored read id, which defaults to 0.
        val isNoticeUnRead = (noticeId != null && noticeId != -1 && noticeId != 0)
                && KeyValueStore.decodeInt(FAMILY_NOTICE_READ_KEY, 0) != noticeId

        binding.familyNotice.showNewMsgIndicator(isNoticeUnRead)

        // 家族id
        val familyId = data.familyId
        // Without a family id, the click handlers and the warehouse indicator are left as they
        // are.
        if (familyId == null) {
            return
        }


        binding.familyNotice.setDebouncedClick() { view ->
            NoticeDialog(context, familyId).showPopupWindow()
            view.showNewMsgIndicator(false)
            // The current notice id is stored, so the dot stays hidden until a different notice id
            // arrives.
            KeyValueStore.encode(FAMILY_NOTICE_READ_KEY, data.familyDetail.hall_info?.notice_id?.toIntOrNull().intOrDefault())

            UnionListTracker.reportListClick("family_notice")
        }
        binding.familyNightActivity.setDebouncedClick() {view ->
            AppRouter.navigate("/poros/night_activity_rookie")
            // The night-activity dot is cleared only on the view; nothing is persisted for it.
            view.showNewMsgIndicator(false)
            UnionListTracker.reportListClick("family_night_activity")
        }
        binding.familyHonorRank.setDebouncedClick() {
            RankingListDialog(context, familyId).showPopupWindow()
            UnionListTracker.reportListClick("family_honor_list")
        }

        // 仓库
        val showWarehouseUnReadLogo = familyDetail.family_evening_active == true
                && !DateUtils.isToday(KeyValueStore.decodeLong(FAMILY_STORE_POOL_READ_KEY, 0))
        // The dot shows while the evening event is active and the warehouse has not been opened
        // today. The default 0 means it was never opened, so the dot shows.
        binding.familyWarehouse.showNewMsgIndicator(showWarehouseUnReadLogo)
        binding.familyWarehouse.setDebouncedClick() { view ->
            // 显示仓库弹窗
            FamilyStoreDialog(context).show(familyId)
            view.showNewMsgIndicator(false)

            // The open time is recorded so the warehouse dot stays hidden for the rest of the day.
            KeyValueStore.encode(FAMILY_STORE_POOL_READ_KEY, System.currentTimeMillis())
            UnionListTracker.reportListClick("family_warehouse")
        }

    }

}
