/*
 * Renders one mic seat in a game room. bindMicUser fills the name, tags, status, avatar and frame
 * from a FamilyMemberBean, or shows an empty-seat placeholder, and caches the user id, room id and
 * flags that the click handler set up in init reads later. Clicking an occupied seat that belongs
 * to another, non-H5 user opens FamilyUserInfoDialog, while clicking an empty seat from outside
 * the room shows a toast. setVoiceAnim receives volume levels and starts the speaking SVGA when
 * they are loud enough, and the callback registered in init hides the animation group when
 * playback ends. bindMicUser should run before clicks or volume updates so that the cached fields
 * are current.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.SudGameMicUserItemViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisible

class SudGameMicUserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding: SudGameMicUserItemViewBinding

    var mVoiceUserInfo: FamilyMemberBean? = null
    private var userId: String? = null
    private var isHost: Boolean = false

    /**
     * Minimum soundScale that setVoiceAnim reacts to; a level of 39 is ignored and 40 plays.
     */
    var volumeThreshold = 40

    private var roomId: String? = null
    private var isInRoom: Boolean = false
    var familyInfo: FamilyInfo? = null
    var familyTeamId: String? = null
    var imRoomId: String? = null
    var currentGameType: Int? = 0

    init {
        mBinding = SudGameMicUserItemViewBinding.inflate(LayoutInflater.from(context), this, true)

        // 添加点击事件。麦位上可能没有人
        this.setDebouncedClick() {
            // 处理空数据情况，userId为空时根据是否在房间判断提示，否则进入用户信息弹窗
            val userId = userId
            // Null and empty ids both count as an empty seat; the toast appears only when the
            // viewer has not joined the room, otherwise the click does nothing.
            if (userId.isNullOrEmpty()) {
                if (!isInRoom) {
                    ToastUtils.showShort("请先加入房间")
                }
                return@setDebouncedClick // 终止点击逻辑
            }

            // 防止点击自己
            if (userId == AccountUtil.getUserIdOrEmpty()) {
                return@setDebouncedClick
            }
            // A non-empty platform_name_hint marks an H5 user, whose profile is not opened;
            // bindMicUser uses the same test to show h5Tag.
            if (mVoiceUserInfo?.platform_name_hint
                    .isNullOrEmpty()
                    .not().and(mVoiceUserInfo != null)
            ) {
                ToastUtils.showShort("h5用户暂不可查看")
                return@setDebouncedClick
            }
            // The dialog's source position comes from the hosting FamilyRoomHost when the context
            // is one, otherwise it falls back to "channels".
            val fromPage = (context as? FamilyRoomHost)?.getLantaRenInfo()?.getFamilyUserInfoDialogPosition() ?: "channels"
            val familyUserInfoPopupView = FamilyUserInfoDialog(context).also {
                it.setFamilyUserInfoDefaults(userId, fromPage, roomId, 2, false, familyTeamId, sourcePage = "roomchannel")
            }
            familyUserInfoPopupView.showPopupWindow()
        }

        // Hiding voiceAnimGp on finish lets each speaking burst disappear on its own, and
        // setVoiceAnim makes the group visible again on the next loud sample.
        mBinding.voiceAnim.setCallback(object : SimpleSVGACallback(mBinding.voiceAnim) {
            override fun onFinished() {
                super.onFinished()
                mBinding.voiceAnimGp.visibility = View.GONE
            }
        })
    }

    fun bindMicUser(
        bean: FamilyMemberBean?,
        roomId: String?,
        isHost: Boolean,
        isInRoom: Boolean,
        familyTeamId: String?,
        micIndex: Int,
        currentGameType: Int?
    ) {
        // The id is cached before the empty check, so the click handler and setVoiceAnim see the
        // same user as the rendered seat.
        userId = bean?.user_id
        this.isHost = isHost
        this.roomId = roomId
        this.isInRoom = isInRoom
        this.familyTeamId = familyTeamId
        this.currentGameType = currentGameType
        // Empty seat: the label becomes "麦位" plus the index, so micIndex 3 shows "麦位3". INVISIBLE
        // on the animation group and the frame keeps their layout space, and GONE on the tags
        // removes them.
        if (bean == null || bean.user_id.isNullOrEmpty()) {
            mVoiceUserInfo = null

            mBinding.userNameView.setTextColor(Color.parseColor("#FFFFFF"))

            mBinding.userNameView.text = "麦位$micIndex"
            mBinding.tagIv.visibility = View.GONE
            mBinding.userIconView.setImageResource(R.drawable.img_mic_speak_empty)
            mBinding.voiceAnimGp.visibility = View.INVISIBLE
            mBinding.pagUserHead.visibility = View.INVISIBLE
            mBinding.ivOffMic.visibility = View.GONE
            mBinding.h5Tag.visibility = View.GONE
            // 隐藏状态标签
            mBinding.statusTv.visibility = View.GONE
        } else {
            mVoiceUserInfo = bean


            mBinding.userNameView.setTextColor(Color.parseColor("#FFFFFF"))


            // 设置用户名
            mBinding.userNameView.text = mVoiceUserInfo?.nick_name
            mBinding.tagIv.visibility = if (bean.is_team_leader) View.VISIBLE else View.GONE

            mBinding.ivOffMic.visibility =
                if (mVoiceUserInfo?.mic_close ?: false) View.VISIBLE else View.GONE

            if (mVoiceUserInfo?.platform_name_hint
                    .isNullOrEmpty()
                    .not().and(mVoiceUserInfo != null)
            ) {
                mBinding.h5Tag.visibility = View.VISIBLE
                mBinding.h5Tag.text = mVoiceUserInfo?.platform_name_hint ?: ""
            } else {
                mBinding.h5Tag.visibility = View.GONE
            }
            
            // 设置用户状态显示
            val statusInfo = mVoiceUserInfo?.getUserStatusInfo()
            // A null currentGameType is treated as VOICE_TYPE. The status label is shown only when
            // the bean yields status info and the game type is not a share game.
            val showStatus = statusInfo != null && !FamilyLantaRenInfo.isShareGame((currentGameType ?: FamilyLantaRenInfo.VOICE_TYPE))
            if (showStatus) {
                mBinding.statusTv.visibility = View.VISIBLE
                mBinding.statusTv.text = statusInfo!!.first
                mBinding.statusTv.setBackgroundResource(statusInfo!!.second)
            } else {
                mBinding.statusTv.visibility = View.GONE
            }
            
            // 设置头像
            ImageLoader.loadAdaptive(
                mBinding.userIconView,
                mVoiceUserInfo?.avatar_url,
            )
            // 麦位框
            if (mVoiceUserInfo?.avatarFrameInfo != null && mVoiceUserInfo?.avatarFrameInfo?.avatar_id.isNullOrEmpty().not()) {
                mBinding.pagUserHead.setVisible()
                mBinding.pagUserHead.showAvatarFrame(
                    frameInfo = mVoiceUserInfo?.avatarFrameInfo!!,
                    avatarUrl = "",
                )
            } else {
                mBinding.pagUserHead.visibility = View.INVISIBLE
            }
        }
    }


    fun setVoiceAnim(soundScale: Int) {
        // Skips when voiceAnim.isAnimating is true, the volume is below volumeThreshold (default
        // 40), or there is no user. The group is hidden only when isAnimating is false.
        if (mBinding.voiceAnim.isAnimating || soundScale < volumeThreshold || userId == null) {
            if (!mBinding.voiceAnim.isAnimating) {
                mBinding.voiceAnimGp.visibility = View.GONE
            }
            return
        }
        // 检查动画播放间隔，避免频繁播放
        val currentTime = System.currentTimeMillis()
        // Throttle: if the last start was at 1000 ms and now is 1050 ms, the difference of 50 is
        // below 100 and the call is skipped. A zero value means nothing has played yet.
        if (lastVoiceAnimTime != 0L && currentTime - lastVoiceAnimTime < 100) {
            return // 如果距离上次动画播放时间不足100ms，则跳过
        }
        mBinding.voiceAnimGp.visibility = View.VISIBLE //父容器还是显示出来
        SvgaLoader.loadSvgaAuto(context, mBinding.voiceAnim, "svga/sud_voice_anim.svga")
        // The timestamp is taken after the load starts, so the 100 ms gap is measured from each
        // actual start.
        lastVoiceAnimTime = System.currentTimeMillis()
    }

    /**
     * Only setVoiceAnim reads and writes this value, and it starts at zero.
     */
    private var lastVoiceAnimTime: Long = 0
}
