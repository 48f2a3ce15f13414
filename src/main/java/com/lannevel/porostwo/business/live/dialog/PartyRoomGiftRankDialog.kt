/*
 * Bottom popup with the gift rank for one mic user in a room, a task summary, and a button that
 * opens PartyAwardDescDialog. Callers pass the room, position and user through setRoomInfo before
 * showing. Each onShowing draws the user's avatar and title and asks GiftRankViewModel for the
 * rank. Two LiveData streams feed the view: one binds the returned rank, the other resets the view
 * to defaults and toasts a message.
 */
package com.lannevel.porostwo.business.live.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPartyRoomGiftRankBinding
import com.lannevel.poros.entity.CpLiveGiftRankInfo
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadWithBorder
import com.lannevel.porostwo.widgets.setClickListener
import app.viewmodel.GiftRankViewModel

class PartyRoomGiftRankDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogPartyRoomGiftRankBinding
    private val viewModel by lazyNone { createViewModel(GiftRankViewModel::class.java) }

    private var roomId = ""
    private var position = 0
    private var targetUser: MicUserInfo? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        useShortLifeCycle()
        setContentView(R.layout.dialog_party_room_gift_rank)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        mBinding = DialogPartyRoomGiftRankBinding.bind(contentView)
        mBinding.btToDetail.setClickListener {
            onDetailClicked()
        }
        observeViewModel()
    }

    override fun onShowing() {
        super.onShowing()

        // A null targetUser passes a null avatar url, and the title template below then prints the
        // text null in place of the nickname.
        mBinding.ivTargetUserAvatar.loadWithBorder(
            targetUser?.avatar_url,
            2.0f,
            Color.parseColor("#ffffff")
        )
        mBinding.tvTargetUserName.text = "【${targetUser?.nick_name}】的本场爱意榜"
        viewModel.requestRank(roomId, position, targetUser?.user_id)
    }

    @SuppressLint("SetTextI18n")
    private fun bindGiftRank(info: CpLiveGiftRankInfo?) {
        // Falls back to the placeholder text when either info or its taskInfo is null; otherwise
        // taskInfo is parsed as HTML in legacy mode.
        info?.taskInfo?.also {
            mBinding.tvTaskInfo.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } ?: run {
            mBinding.tvTaskInfo.text = "暂无任务"
        }
        mBinding.rankListView.setData(info?.items ?: emptyList())
    }

    private fun observeViewModel() {
        viewModel.getReceiveRankData().observe(this) {
            bindGiftRank(it)
        }
        viewModel.getSendRankData().observe(this) {
            // Clears the task text and empties the list before the toast, so earlier rank data is
            // not left on screen.
            bindGiftRank(null)
            ToastUtils.showShort(it.msg)
        }
    }

    private fun onDetailClicked() {
        PartyAwardDescDialog(context).showPopupWindow()
    }

    /**
     * These values are read only in onShowing, so they must be set before the dialog is shown;
     * otherwise the request goes out with an empty room id and position 0.
     */
    fun setRoomInfo(roomId: String, position: Int, info: MicUserInfo?) {
        this.roomId = roomId
        this.position = position
        targetUser = info
    }
}
