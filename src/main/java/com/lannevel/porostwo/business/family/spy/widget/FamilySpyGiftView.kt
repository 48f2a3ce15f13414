/*
 * Shows up to three gift icons from a gift list that is requested at construction. On a debounced
 * tap, it asks the app view model to open the family gift sender, but only when the stored room
 * info says the user is in this room. Until setRoomInfo supplies such info, a tap only shows the
 * join-room toast.
 */
package com.lannevel.porostwo.business.family.spy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.ViewFamilySpyGiftBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.GiftData
import com.lannevel.porostwo.bean.SendGiftFamilyParam
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import gift.send.SendGiftViewModel

/**
 * 家族 Spy 房间内的送礼入口控件
 */
class FamilySpyGiftView : LinearLayout {

    var mRoomInfo: FamilyLantaRenInfo? = null
    private val giftViewModel: SendGiftViewModel by lazy {
        // NewInstanceFactory creates a fresh view model for each view rather than one shared
        // through a ViewModelStore.
        ViewModelProvider.NewInstanceFactory().create(SendGiftViewModel::class.java)
    }
    private val viewBinding: ViewFamilySpyGiftBinding by lazy {
        // First accessed in the constructor, which inflates the layout and attaches it to this
        // view.
        ViewFamilySpyGiftBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Both shorter constructors delegate to the three-argument one, so the load and listeners are
     * set up once per view.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        giftViewModel.loadGiftData("SPY_TEXT")
        // The context must be a BaseActivity, or this cast throws ClassCastException during
        // construction.
        giftViewModel.giftData.observe(context as BaseActivity<*>) { data ->
            // 礼物数据回调 - 展示礼物图标
            setData(data)
        }
        viewBinding.llGift.setDebouncedClick() { view ->
            // 进入房间后才能送礼
            if (mRoomInfo?.is_in_this_room == true) {
                AppUtils.getAppViewModel().getSendGiftFamily().postValue(
                    SendGiftFamilyParam(
                        activePosition = -1,
                        familyTeamGame = true,
                        dialogSingType = true,
                        familyTeamIdId = mRoomInfo?.family_team_id,
                        boxType = 2
                    )
                )
            } else {
                ToastUtils.showShort("请先加入房间")
            }
        }
    }

    fun setData(giftData: GiftData) {
        // An empty list leaves the current icons unchanged; otherwise the first three gifts fill
        // the three slots, and a slot without a gift gets no icon.
        if (giftData.gift_list.isNotEmpty()) {
            ImageLoader.loadImage(viewBinding.ivGift1, giftData.gift_list[0].icon)
            ImageLoader.loadImage(viewBinding.ivGift2, giftData.gift_list.getOrNull(1)?.icon)
            ImageLoader.loadImage(viewBinding.ivGift3, giftData.gift_list.getOrNull(2)?.icon)
        }
    }

    fun setRoomInfo(roomInfo: FamilyLantaRenInfo?) {
        mRoomInfo = roomInfo
    }
}
