/*
 * A FrameLayout panel that lets the current user pick one of up to two gifts and a recipient, then
 * reports the choice through callbacks. setData fills the state from a WZRYGiftAttachment: the
 * player entry matching the current user id supplies the title and gifts, getUserList supplies the
 * recipients, and the first user and gift slot 0 are preselected. Tapping the recipient row
 * toggles the embedded WZRYUserListView, and its item click feeds back into showRecipient. The
 * send button passes discountId, selectedGift and recipient to the listener exactly as stored.
 */
package com.lannevel.porostwo.business.send_gift.wzry.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.lannevel.poros.databinding.ViewWzrySendGiftBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.nim.attachmentv2.group.WZRYGiftAttachment
import com.lannevel.porostwo.utils.loadAvatarImage as loadBorderedAvatar
import com.lannevel.porostwo.widgets.setClickListener

class WZRYSendGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    /**
     * Inflating with attachToParent true makes the layout a child of this panel, and every child
     * view is reached through this binding.
     */
    private val binding = ViewWzrySendGiftBinding.inflate(LayoutInflater.from(context), this, true)
    private var giftAttachment: WZRYGiftAttachment? = null
    private var discountId: String? = null
    private var gifts: List<WZRYGiftAttachment.Gift>? = null
    /**
     * Starts empty and is replaced wholesale by each setData call.
     */
    private var users: List<WZRYGiftAttachment.User> = mutableListOf()
    private var player: WZRYGiftAttachment.Player? = null
    private var selectedGift: WZRYGiftAttachment.Gift? = null
    /**
     * Stays null until setData finds at least one user, and it keeps an earlier value if a later
     * setData brings an empty list.
     */
    private var recipient: WZRYGiftAttachment.User? = null
    private var giftSending = false
    
    var onSendGiftButtonClickListener: ((String?, WZRYGiftAttachment.Gift?, WZRYGiftAttachment.User?) -> Unit)? = null
    var onCancelButtonClickListener: (() -> Unit)? = null
    
    init {
        initListeners()
    }
    
    private fun initListeners() {
        // 点击空白区域隐藏用户列表
        binding.contentLayout.setClickListener {
            // A tap on the content area only closes an open list and never opens it.
            if (binding.userListView.isShowing()) {
                binding.userListView.hide()
            }
        }
        
        // 用户选择
        binding.userListView.onItemClickListener = {
            showRecipient(it)
        }
        
        // 显示用户列表
        binding.recGiftInfoLayout.setOnClickListener {
            if (binding.userListView.isShowing()) {
                binding.userListView.hide()
            } else {
                // The list opens only when a player entry exists and has a user, so before
                // setData, or when no player matches the current uid, the tap does nothing.
                player?.let {p ->
                    if (p.user != null) {
                        binding.userListView.show(users, recipient)
                    }
                }
            }
        }
        
        // 选择礼物
        binding.giftLeftView.setOnClickListener {
            selectGift(0)
        }
        
        binding.giftRightView.setOnClickListener {
            selectGift(1)
        }
        
        // 取消按钮
        binding.cancelBt.setClickListener {
            onCancelButtonClickListener?.invoke()
        }
        
        // 赠送按钮
        binding.sendBt.setClickListener {
            // Any argument may be null: with a player that has no gifts, selectedGift is null.
            onSendGiftButtonClickListener?.invoke(discountId, selectedGift, recipient)
        }
    }
    
    fun setData(giftAttachment: WZRYGiftAttachment) {
        this.giftAttachment = giftAttachment
        discountId = giftAttachment.discountId
        
        // 获取当前用户的数据
        val myUid = AccountUtil.getUserIdOrEmpty()
        player = giftAttachment.getPlayerByUserId(myUid)
        binding.titleTv.text = player?.title
        
        // 设置用户列表
        users = giftAttachment.getUserList(AccountUtil.getUserIdOrEmpty())
        // With an empty user list, showRecipient is not called and the previous recipient and its
        // row stay as they were.
        users.firstOrNull()?.let{ user ->
            showRecipient(user)
        }
        
        // 设置礼物列表
        gifts = player?.gifts
        // Only the first two gifts are shown. A slot with no gift is not cleared and keeps
        // whatever setData gave it before.
        player?.gifts?.getOrNull(0)?.let { binding.giftLeftView.setData(it) }
        player?.gifts?.getOrNull(1)?.let { binding.giftRightView.setData(it) }
        
        // 默认选择第一个礼物
        selectGift(0)
    }
    
    private fun showRecipient(user: WZRYGiftAttachment.User) {
        recipient = user
        
        binding.recUserAvatarIv.loadBorderedAvatar(user.avatarUrl, 1.0f, Color.parseColor("#e6e6e6"))
        binding.recUserNameTv.text = user.nickname
    }
    
    private fun selectGift(index: Int) {
        // getOrNull lets the highlight move even when the slot is empty: with one gift, tapping
        // the right slot highlights it but leaves selectedGift null.
        selectedGift = gifts?.getOrNull(index)
        
        // 更新UI选择状态
        binding.giftLeftView.applySelectedState(index == 0)
        binding.giftRightView.applySelectedState(index == 1)
    }
    
    fun setGiftSending(sending: Boolean) {
        // This flag is only stored here and read back through isGiftSending.
        giftSending = sending
    }

    fun isGiftSending(): Boolean {
        return giftSending
    }

    fun getMBinding(): ViewWzrySendGiftBinding {
        return binding
    }
}
