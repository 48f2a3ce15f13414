/*
 * Shows or hides a family card's background photo and entrance icon from a FamilyInfo, and hands
 * entrance clicks and a one-time exposure event to ActivityInfoManager. bindFamily is the only
 * entry point: every call recomputes both views' visibility from the given info, so it can be
 * called again for any rebind. The exposure flag belongs to the binder instance, so exposure is
 * tracked at most once per binder, even if it is later rebound to other families.
 */
package app.family.adapter2

import android.view.View
import android.widget.ImageView
import com.lannevel.poros.entity.ActivityInfo
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.business.activity.ActivityInfoManager
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 绑定家族卡片的家族背景照片与入口图标。
 *
 * 背景地址为空时隐藏；入口 url 为空时隐藏，否则显示并在首次绑定时曝光打点，
 * 点击交给 ActivityInfoManager 处理。
 */
class FamilyEntranceBinder(
    /** 家族背景照片（familyBgUrl），有地址才显示。 */
    private val familyBgView: ImageView,
    private val entranceView: ImageView,
) {
    private var familyInfo: FamilyInfo? = null
    /**
     * Flipped to false the first time an entrance is shown and never reset, so later binds of any
     * family report no exposure.
     */
    private var firstExposure = true

    fun bindFamily(info: FamilyInfo?) {
        this.familyInfo = info

        // Null when info, its activity info or its url is null or empty; an entry with a url but
        // no icon still counts as an entrance.
        val entrance = info?.familyActivityInfo?.takeIf { !it.url.isNullOrEmpty() }

        // 家族背景照片：有地址才显示，无则隐藏（外部不必判空）。
        if (!info?.familyBgUrl.isNullOrEmpty()) {
            familyBgView.setVisible()
            familyBgView.loadRounded(info?.familyBgUrl)
        } else {
            familyBgView.setGone()
        }

        // 入口图标：url 为空隐藏；有则显示 + 点击 + 首次曝光打点。
        if (entrance != null) {
            entranceView.setVisible()
            entranceView.loadRounded(entrance.icon)
            // The listener is replaced on every bind, so a click always acts on the entrance from
            // the most recent bind.
            entranceView.setClickListener { onEntranceClick(entrance, it) }
            if (firstExposure) {
                firstExposure = false
                ActivityInfoManager.trackEntranceExposure(entrance, ActivityInfoManager.Entrance.Family)
            }
        } else {
            entranceView.setGone()
            entranceView.setOnClickListener(null)
        }
    }

    /** 点击转交 ActivityInfoManager 处理。 */
    private fun onEntranceClick(info: ActivityInfo, v: View) {
        ActivityInfoManager.onActivityClick(info, ActivityInfoManager.Entrance.Family)
    }
}
