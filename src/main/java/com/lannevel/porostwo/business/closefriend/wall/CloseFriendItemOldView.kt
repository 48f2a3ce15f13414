/*
 * Shows one close-friend entry for the old wall and deletes that friendship when the user
 * confirms. The constructor inflates the layout and attaches the click listeners once; bind then
 * fills the views and stores the item, source and callback that later clicks read. Tapping delete
 * opens a confirm dialog, and only its confirm action posts the delete request. On success the
 * stored callback runs and account info is refreshed; on failure the server message is shown in a
 * toast.
 */
package com.lannevel.porostwo.business.closefriend.wall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemCloseFriendOldBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.setBackgroundByType
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.postWithToken

/**
 * 密友项视图（旧版）
 * 
 * 用于显示旧版密友墙的密友信息，包括：
 * - 背景（根据亲密度类型设置）
 * - 用户头像和昵称
 * - 密友称号
 * - 有效时长和进度条
 * - 删除按钮
 */
class CloseFriendItemOldView @kotlin.jvm.JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    // 视图绑定
    private val binding: ItemCloseFriendOldBinding = 
        ItemCloseFriendOldBinding.inflate(LayoutInflater.from(context), this)
    
    // 当前密友数据
    private var itemInfo: CloseFriendItemInfo? = null
    
    // 成功删除回调
    private var successCallback: (() -> Unit)? = null
    
    // 来源标识
    private var source: String? = null
    
    /**
     * Listeners are attached once here but read itemInfo only when clicked, so they always act on
     * the item from the latest bind.
     */
    init {
        // 初始化点击事件监听
        setupClickListeners()
    }
    
    /**
     * 设置点击事件监听
     */
    private fun setupClickListeners() {
        // 头像点击 - 跳转用户主页
        setDebouncedClick(binding.userAvatar) {
            // If bind has not run or the item has no userId, the tap does nothing.
            itemInfo?.userId?.let { AppRouter.routeToUserHome(it) }
        }
        
        // 删除按钮点击 - 显示删除确认对话框
        setDebouncedClick(binding.tvDelete) {
            showDeleteDialog()
        }
    }
    
    /**
     * 显示删除确认对话框
     */
    private fun showDeleteDialog() {
        // A new dialog is built on every tap from the current itemInfo; this old version passes no
        // icon type and uses levelTag as the tag image.
        val dialog = PromoteOrDeleteCloseFriendOldDialog(context)
        dialog.bindParams(
            PromoteOrDeleteCloseFriendParams(
                targetUserAvatar = itemInfo?.avatarUrl,
                targetUserName = itemInfo?.nickName,
                relationIcon = itemInfo?.levelIcon,
                relationIconType = null,
                relationTagUrl = itemInfo?.levelTag,
                relationTagText = itemInfo?.kinRelationName,
                tips = source,
                isDelete = true
            )
        ) {
            // 确认后执行删除逻辑
            deleteCloseFriend(itemInfo?.userId)
        }
        dialog.showPopupWindow()
    }
    
    /**
     * 绑定数据
     * @param closeFriendInfo 密友信息（已包含所有显示所需数据）
     * @param source 来源标识
     * @param isMyCloseFriend 是否为我的密友（true-删除按钮，false-有效时长+进度）
     * @param callback 成功删除回调
     */
    fun bind(closeFriendInfo: CloseFriendItemInfo, source: String?, isMyCloseFriend: Boolean, callback: (() -> Unit)?) {
        // 1. 保存数据引用
        itemInfo = closeFriendInfo
        // Source and callback are replaced on every bind; with a null callback a successful delete
        // only refreshes account info.
        this.source = source
        this.successCallback = callback
        
        // 2. 更新背景（根据亲密度类型选择）
        binding.background.setBackgroundByType(closeFriendInfo.kinType)
        
        // 3. 更新密友称号
        binding.tvTitle.text = closeFriendInfo.kinRelationName
        
        // 4. 更新用户头像
        binding.userAvatar.loadAdaptivePlaceholder(closeFriendInfo.avatarUrl)
        
        // 5. 更新用户昵称
        binding.userNickName.text = closeFriendInfo.nickName
        
        // 6. 更新有效时长
        binding.tvKeepDays.text = context.getString(R.string.close_friend_keep_day, closeFriendInfo.validDay)
        
        // 7. 更新进度条
        val progress = if (closeFriendInfo.currentProgress > 0 && closeFriendInfo.totalProgress > 0) {
            // The guard keeps a zero total out of the division, and integer math truncates:
            // current 3 of total 12 gives 3 * 100 / 12 = 25, while 1 of 3 gives 33.
            closeFriendInfo.currentProgress * 100 / closeFriendInfo.totalProgress
        } else 0
        binding.progressView.setProgress(progress)
        
        // 8. 根据是否为我的密友显示不同的按钮和信息
        if (isMyCloseFriend) {
            // 我的密友：显示删除按钮，隐藏有效时长和进度条
            setVisible(binding.tvDelete)
            // The two branches set the same three views to opposite states, so a rebind that
            // changes isMyCloseFriend leaves no view from the previous mode showing.
            setGone(binding.tvKeepDays)
            setGone(binding.progressView)
        } else {
            // 他人密友：隐藏删除按钮，显示有效时长和进度条
            setGone(binding.tvDelete)
            setVisible(binding.tvKeepDays)
            setVisible(binding.progressView)
        }
    }
    
    /**
     * 删除密友
     * @param targetUserId 目标用户ID
     */
    private fun deleteCloseFriend(targetUserId: String?) {
        // The target id is sent as target_user_id in a token-authenticated POST, and the result
        // goes to one of the two callbacks below.
        ApiClient.Api.create(ApiEndpoints.getCloseFriendDeleteUrl())
            .addParam("target_user_id", targetUserId)
            .postWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                // The caller's callback runs first, then account info is refreshed.
                override fun success(data: BaseBean) {
                    // 删除成功，触发回调
                    successCallback?.invoke()
                    // 刷新用户信息
                    AccountUtil.refreshUserInfo()
                }

                // On failure the callback is not run and the item stays as it was; the only
                // feedback is the server message.
                override fun failed(data: BaseBean) {
                    // 删除失败，显示错误信息
                    ToastUtils.showShort(data.msg)
                }
            })
    }
}
