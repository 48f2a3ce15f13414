/*
 * Shows one close-friend card on the wall at a fixed screen-based size and deletes that friendship
 * when the user confirms. The constructor inflates the layout and attaches the click listeners;
 * bind fills the views and stores the item, source and callback that those listeners read later.
 * The background shows a card image when one is present; otherwise it uses a default drawable plus
 * a background chosen from kinType. Delete goes through a confirm dialog, then a POST; success
 * clears CloseFriendUtil's cache, runs the callback and refreshes account info. onMeasure ignores
 * the parent's size and always sizes the card from the screen width.
 */
package com.lannevel.porostwo.business.closefriend.wall

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemCloseFriendBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.setBackgroundByType
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.postWithToken

/**
 * 密友项视图
 * 
 * 用于显示密友头像和相关信息，包括：
 * - 背景（有卡片图时展示卡片图，否则根据亲密度类型设置）
 * - 用户头像和昵称
 * - 密友称号
 * - 有效时长
 * - 删除按钮
 * 
 * 支持两种视图模式：我的密友和他人密友
 */
class CloseFriendItemView @kotlin.jvm.JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    // 视图绑定
    private val binding: ItemCloseFriendBinding = 
        ItemCloseFriendBinding.inflate(LayoutInflater.from(context), this)
    
    // 当前密友数据
    private var itemInfo: CloseFriendItemInfo? = null
    
    // 成功删除回调
    private var successCallback: (() -> Unit)? = null
    
    // 来源标识
    private var source: String? = null
    
    /**
     * Listeners are attached once here and read itemInfo only when clicked, so each bind changes
     * what they act on.
     */
    init {
        // 初始化点击事件监听
        setupClickListeners()
    }
    
    /**
     * 设置点击事件监听
     */
    private fun setupClickListeners() {
        // 头像点击 - 通用行为：跳转用户主页
        setDebouncedClick(binding.userAvatar) {
            itemInfo?.userId?.let { AppRouter.routeToUserHome(it) }
        }
        
        // 删除按钮点击 - 通用行为：显示删除确认对话框
        setDebouncedClick(binding.tvDelete) {
            showDeleteDialog()
        }
    }
    
    /**
     * 显示删除确认对话框
     */
    private fun showDeleteDialog() {
        // The icon prefers the xinwuMedal value and falls back to levelIcon; its type comes only
        // from the medal, so it is null without one. The tag image uses kinRankTag rather than
        // levelTag.
        val dialog = PromoteOrDeleteCloseFriendDialog(context)
        dialog.bindParams(
            PromoteOrDeleteCloseFriendParams(
                targetUserAvatar = itemInfo?.avatarUrl,
                targetUserName = itemInfo?.nickName,
                relationIcon = itemInfo?.xinwuMedal?.value ?: itemInfo?.levelIcon,
                relationIconType = itemInfo?.xinwuMedal?.type,
                relationTagUrl = itemInfo?.kinRankTag,
                relationTagText = itemInfo?.kinRelationName,
                tips = source,
                isDelete = true
            )
        ) {
            // itemInfo is read when confirm is tapped, not when the dialog opens, so the id is
            // that of the item bound at that moment.
            deleteCloseFriend(itemInfo?.userId)
        }
        dialog.showPopupWindow()
    }
    
    /**
     * 绑定数据
     * @param closeFriendInfo 密友信息（已包含所有显示所需数据）
     * @param source 来源标识
     * @param isMyCloseFriend 是否为我的密友（true-删除按钮，false-有效时长）
     * @param callback 成功删除回调
     */
    fun bind(closeFriendInfo: CloseFriendItemInfo, source: String?, isMyCloseFriend: Boolean, callback: (() -> Unit)?) {
        // 1. 保存数据引用
        itemInfo = closeFriendInfo
        this.source = source
        this.successCallback = callback
        
        // 2. 更新背景（有卡片图时使用卡片图，否则根据亲密度类型选择）
        val cardImageUrl = closeFriendInfo.xinwuCronyCardImg
        // Both a null and an empty card URL take the else branch.
        if (!cardImageUrl.isNullOrEmpty()) {
            // The background is cleared so a kinType background set by an earlier bind does not
            // show behind the card image.
            binding.background.background = null
            binding.background.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.background.loadWithPlaceholder(cardImageUrl)
            binding.imageIcon.loadWithPlaceholder(closeFriendInfo.levelIcon)
            setVisible(binding.imageIcon)
            // Both branches set the scale type, the icon visibility and the keep-days text color,
            // so a rebind that switches branches leaves nothing from the previous one.
            binding.tvKeepDays.setTextColor(Color.parseColor("#ffffff"))
        } else {
            binding.background.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.background.setImageResource(R.drawable.ic_bg_cf_lv0)
            binding.background.setBackgroundByType(closeFriendInfo.kinType)
            binding.imageIcon.loadWithPlaceholder(closeFriendInfo.levelIcon)
            setGone(binding.imageIcon)
            binding.tvKeepDays.setTextColor(Color.parseColor("#7a1F2233"))
        }
        
        // 3. 更新密友称号
        binding.tvTitle.text = closeFriendInfo.kinRelationName
        
        // 4. 更新用户头像
        binding.userAvatar.loadAdaptivePlaceholder(closeFriendInfo.avatarUrl)
        
        // 5. 更新用户昵称
        binding.userNickName.text = closeFriendInfo.nickName
        
        // 6. 更新有效时长
        binding.tvKeepDays.text = context.getString(R.string.close_friend_keep_day, closeFriendInfo.validDay)
        
        // 7. 根据是否为我的密友显示不同的按钮和信息
        if (isMyCloseFriend) {
            // 我的密友：显示删除按钮
            setVisible(binding.tvDelete)
            // Unlike the old view there is no progress bar here; only the keep-days text and the
            // delete button switch with isMyCloseFriend.
            setGone(binding.tvKeepDays)
        } else {
            // 他人密友：显示有效时长
            setGone(binding.tvDelete)
            setVisible(binding.tvKeepDays)
        }
    }
    
    /**
     * 删除密友
     * @param targetUserId 目标用户ID
     */
    private fun deleteCloseFriend(targetUserId: String?) {
        ApiClient.Api.create(ApiEndpoints.getCloseFriendDeleteUrl())
            .addParam("target_user_id", targetUserId)
            .postWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(data: BaseBean) {
                    // The cache is cleared before the callback, so anything the callback reloads
                    // comes after the clear.
                    CloseFriendUtil.clearCache()
                    successCallback?.invoke()
                    AccountUtil.refreshUserInfo()
                }

                override fun failed(data: BaseBean) {
                    // On failure neither the cache nor the callback is touched; only the server
                    // message is shown.
                    ToastUtils.showShort(data.msg)
                }
            })
    }
    
    /**
     * 处理尺寸测量，设置自定义的宽高比例
     * 
     * 自定义宽高比例为 108:139
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 计算可用宽度（屏幕宽度减去4个间距后三等分）
        val itemMargin = SizeUtils.dp2px(8f) // 8dp 间距
        // The result of ScreenUtils.getScreenWidth() loses four itemMargin gaps and is split three ways.
        // For example, with 1080 and a margin of 24, (1080 - 96) / 3 = 328. Integer division drops
        // any remainder.
        val availableWidth = (ScreenUtils.getScreenWidth() - itemMargin * 4) / 3
        
        // 计算目标高度（基于宽高比）
        val targetHeight = (availableWidth * 139f / 108f).toInt()
        
        // 设置测量的宽高
        val width = availableWidth
        // The incoming specs are ignored and both sizes are passed as EXACTLY. With the 328 width
        // from above, the height is 328 * 139 / 108 = 422.1, truncated by toInt to 422.
        val height = targetHeight
        
        // 调用父类测量
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
