/*
 * Draws one seat of the team voice game. A seat is either an empty placeholder or an occupied
 * avatar with frame, nickname or speaking marker, seat number, leader flag, mute icon and gashapon
 * badge. Each seat also has a middle start or vote button and rows of voter seat numbers. bindSeat
 * stores the user in currentUser, draws the seat, then recomputes the buttons and vote rows. Later
 * calls such as refreshButtons, updateMiddleButton, updateNickName and renderVotesFromMap read
 * that stored user together with the shared WisTeamState. setDataOnOutUser draws a seat without
 * changing currentUser or the buttons.
 */
package com.lannevel.porostwo.business.family.spy.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewWisAvatarBinding
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.family.spy.bean.WISGameMicUser
import com.lannevel.porostwo.business.family.spy.bean.WISSpeakUser
import com.lannevel.porostwo.utils.gone
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.utils.visible
import com.lannevel.base.ext.dp
import family.wis.team.WisTeamState

class WISSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ViewWisAvatarBinding =
        ViewWisAvatarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts as an empty WISGameMicUser, so clicks and refreshes have an object before the first
     * bindSeat. bindSeat replaces it, and setUserStatusActive changes it in place.
     */
    private var currentUser = WISGameMicUser()
    private var seatTag: String? = null
    var imRoomId: String? = null
    /**
     * Lowest voice volume, inclusive, at which setVoiceAnim starts the animation. With 40, a
     * volume of 40 plays it and 39 does not.
     */
    var volumeThreshold = 40

    // 座位点击事件监听
    var onSeatClickListener: ((WISGameMicUser, Int) -> Unit)? = null

    /** 头像点击 */
    init {
        // The listener is read at click time, so it may be assigned after construction. It
        // receives the stored user and the constant 1.
        viewBinding.wisAvatarImageView.setDebouncedClick {
            onSeatClickListener?.invoke(currentUser, 1)
        }
    }

    private fun showEmptySeat() {
        // dontAnimate skips Glide's transition, so the placeholder replaces the previous avatar
        // without a fade.
        Glide.with(context)
            .load(R.drawable.wis_btn_empty_seat)
            .circleCrop()
            .dontAnimate()
            .into(viewBinding.wisAvatarImageView)

        viewBinding.wisNickNameTextView.text = null
        viewBinding.wisNickNameTextView.background = null
        // The frame and the voice animation become INVISIBLE and keep their space in the layout.
        // The other seat parts become GONE.
        viewBinding.pagUserHead.visibility = INVISIBLE
        viewBinding.wisNickNameTextView.visibility = View.GONE
        viewBinding.wisIndexView.visibility = View.GONE
        viewBinding.wisLeaderFlagView.visibility = View.GONE
        viewBinding.wisMiddleButton.visibility = View.GONE
        viewBinding.ivWisVote.gone()
        viewBinding.laVoiceAnim.visibility = View.INVISIBLE
        viewBinding.ivOffMic.visibility = View.GONE
        viewBinding.gashaponView.visibility = View.GONE
    }

    private fun showStartButton() {
        viewBinding.ivWisVote.gone()
        viewBinding.wisMiddleButton.visibility = View.VISIBLE
        viewBinding.wisMiddleButton.setText(R.string.login_undercover)
        viewBinding.wisMiddleButton.setBackgroundResource(R.drawable.wis_btn_login_bg)
        // Only the start state uses its own seat-number background. The vote and voted states set
        // the plain one.
        viewBinding.wisIndexView.setBackgroundResource(R.drawable.wis_seat_number_start_bg)
    }

    private fun showVoteState() {
        viewBinding.ivWisVote.gone()
        viewBinding.wisMiddleButton.visibility = View.VISIBLE
        viewBinding.wisMiddleButton.setText(R.string.vote)
        viewBinding.wisMiddleButton.setBackgroundResource(R.drawable.wis_btn_vote_bg)
        viewBinding.wisIndexView.setBackgroundResource(R.drawable.wis_seat_number_bg)
    }

    private fun showVotedState() {
        viewBinding.ivWisVote.visible()
        viewBinding.wisMiddleButton.gone()
        viewBinding.wisIndexView.setBackgroundResource(R.drawable.wis_seat_number_bg)
    }

    fun refreshButtons() {
        // Reset to the plain state first, so each branch below starts clean. Status 1 is checked
        // before canVoteOn, so the start button wins over the vote button.
        viewBinding.wisIndexView.setBackgroundResource(R.drawable.wis_seat_number_bg)
        viewBinding.wisMiddleButton.visibility = View.GONE
        viewBinding.ivWisVote.gone()
        val userGameStatus = currentUser.user_game_status
        when {
            userGameStatus == 1 -> {
                showStartButton()
            }

            // Reached only when the status is not 1. For example, status 2 with canVoteOn false
            // skips this branch and the next one, and ends in the voted mark.
            WisTeamState.canVoteOn(
                micIndex = currentUser.mic_id,
                targetGameStatus = currentUser.user_game_status
            ) -> {
                showVoteState()
            }

            // Only statuses 2 and 3 reach the voted mark. Every other status keeps the middle
            // area hidden.
            userGameStatus != 2 && userGameStatus != 3 -> {
                viewBinding.wisMiddleButton.visibility = View.GONE
                viewBinding.ivWisVote.gone()
            }

            else -> {
                showVotedState()
            }
        }
    }

    // 工具方法：根据 mic_id 渲染该位置投票列表
    private fun renderVotes(votedUsers: List<Int>?) {

        // Old rows are removed first, so a null list leaves the area empty instead of showing the
        // previous votes.
        viewBinding.wisVotedUserLayout.removeAllViews()
        if (votedUsers == null) return
        var rowLayout: LinearLayout? = null
        // Indexes 0 and 4 each start a row. With 6 voters, indexes 0 to 3 fill the first row and 4
        // to 5 the second. Index 8 and later still go into the second row, because no third row is
        // started.
        votedUsers.forEachIndexed { index, micId ->
            // 第 1 个和第 5 个用户时新起一行
            if (index == 0 || index == 4) {
                rowLayout = LinearLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { setMargins(0, 1.dp, 0, 0) }
                }.also { viewBinding.wisVotedUserLayout.addView(it) }
            }

            // 添加当前用户的 TextView
            TextView(context).apply {
                text = micId.toString()
                gravity = Gravity.CENTER
                textSize = 10f
                setTextColor(Color.WHITE)
                setBackgroundResource(R.drawable.bg_wis_vote_number)
                layoutParams = LinearLayout.LayoutParams(16.dp, 16.dp).apply {
                    marginStart = 1.dp
                }
            }.also {
                // rowLayout is assigned at index 0 before the first add, so the null check never
                // drops a number here.
                rowLayout?.addView(it)
            }
        }

    }

    fun clearVotedUsers() {
        viewBinding.wisVotedUserLayout.removeAllViews()
    }

    fun updateMiddleButton() {
        // Unlike refreshButtons, this uses only the status, without canVoteOn, and does not reset
        // the seat-number background. Statuses other than 0 to 3 leave the middle area as it was.
        when (currentUser.user_game_status) {
            0 -> {
                viewBinding.ivWisVote.gone()
                viewBinding.wisMiddleButton.visibility = View.GONE
            }

            1 -> {
                showStartButton()
            }

            2, 3 -> {
                showVoteState()
            }
        }
    }

    private fun refreshVotedUsers(userGameStatus: String?, currentUser: WISGameMicUser?) {
        /**
         * 刷新投票成员
         */
        viewBinding.wisVotedUserLayout.removeAllViews()
        // Vote numbers appear only while the game status is exactly "voting". Otherwise the
        // cleared layout stays empty.
        if (currentUser == null  || userGameStatus != "voting") return
        // A null or empty voted_user_mic list skips rendering.
        if (currentUser.voted_user_mic?.isEmpty() == false) {
            // 只有当前麦上用户投过票时，才更新投票结果
            if (WisTeamState.currentMicUserValue?.voted == true) {
                renderVotes(currentUser.voted_user_mic)
            }
        }
    }

    fun bindSeat(gameStatus: String, data: WISGameMicUser, seatTag: String?) {
        currentUser = data
        this.seatTag = seatTag
        // A blank game status draws the seat as empty even when the data holds a user.
        if (gameStatus.isBlank() || data.isSeatEmpty) {
            showEmptySeat()
        } else {
            viewBinding.wisAvatarImageView.loadRoundedImage(data.avatar_url)
            val avatarFrameInfo = data.avatarFrameInfo
            // The frame shows only when frame info with a non-empty avatar_id exists. Otherwise it
            // becomes INVISIBLE, so a reused view drops the previous user's frame.
            if (avatarFrameInfo != null && !avatarFrameInfo.avatar_id.isNullOrEmpty()) {
                viewBinding.pagUserHead.visible()
                viewBinding.pagUserHead.showAvatarFrame(avatarFrameInfo, "")
            } else {
                viewBinding.pagUserHead.visibility = View.INVISIBLE
            }
            // Reads the speaking user from WisTeamState and compares it with currentUser, so it
            // must run after currentUser is replaced above.
            updateNickName()
            viewBinding.wisIndexView.text = data.mic_id.toString()
            viewBinding.wisIndexView.visibility = View.VISIBLE
            viewBinding.wisLeaderFlagView.visibility = if (data.is_team_leader) View.VISIBLE else View.GONE
            viewBinding.ivOffMic.visibility = if (data.mic_close) View.VISIBLE else View.GONE
            // A null user_id is checked and counted as an empty string, while update receives the
            // raw value.
            if (RelationCateInfo.get()?.showGashapon(currentUser.user_id ?: "") == true) {
                viewBinding.gashaponView.visibility = View.VISIBLE
                viewBinding.gashaponView.update(
                    currentUser.user_id,
                    RelationCateInfo.getGashponCount(currentUser.user_id ?: "")
                )
            } else {
                viewBinding.gashaponView.visibility = View.GONE
            }
        }
        // 投票按钮状态更新
        refreshButtons()
        refreshVotedUsers(gameStatus, data)
        if (gameStatus.isNotBlank() && !data.isSeatEmpty) {
            data.user_id
        }
    }

    fun updateNickName() {
        // The speaking marker replaces the nickname only when the shared speaking user's id equals
        // this seat's user_id. With no speaking user, the plain nickname is shown.
        val seatSpeakUser: WISSpeakUser? = WisTeamState.speakUserValue
        viewBinding.wisNickNameTextView.visibility = View.VISIBLE
        if (seatSpeakUser != null && currentUser.user_id == seatSpeakUser.user_id) {
            viewBinding.wisNickNameTextView.setText(R.string.speaking)
            viewBinding.wisNickNameTextView.setBackgroundResource(R.drawable.bg_wis_speaking)
            viewBinding.wisNickNameTextView.setTextColor(Color.WHITE)
        } else {
            viewBinding.wisNickNameTextView.text = currentUser.nick_name
            viewBinding.wisNickNameTextView.background = null
            viewBinding.wisNickNameTextView.setTextColor(Color.parseColor("#96FFFFFF"))
        }
    }

    /**
     * 刷新当前seatView的投票数据
     */
    fun renderVotesFromMap(map: Map<Int, List<Int>>) {
        // Looks up this seat's own mic_id. A seat with no entry in the map gets a cleared vote
        // area.
        renderVotes(map[currentUser.mic_id])
    }

    fun setUserStatusActive() {
        // Changes only the stored status. Nothing is redrawn until refreshButtons or
        // updateMiddleButton runs.
        currentUser.user_game_status = 1
    }

    /**
     * Does not replace currentUser, so clicks and later refreshes still act on the user from the
     * last bindSeat.
     */
    fun setDataOnOutUser(data: WISGameMicUser) {
        if (data.isSeatEmpty) {
            showEmptySeat()

        } else {
            viewBinding.wisAvatarImageView.loadRoundedImage(data.avatar_url)

            // The nickname is always plain here, with no speaking marker. The frame, mute icon and
            // middle button are not set.
            viewBinding.wisNickNameTextView.visibility = View.VISIBLE
            viewBinding.wisNickNameTextView.text = data.nick_name
            viewBinding.wisNickNameTextView.background = null
            viewBinding.wisNickNameTextView.setTextColor(Color.parseColor("#96FFFFFF"))

            viewBinding.wisIndexView.text = data.mic_id.toString()
            viewBinding.wisIndexView.visibility = View.VISIBLE
            viewBinding.wisLeaderFlagView.visibility = if (data.is_team_leader) View.VISIBLE else View.GONE
            if (RelationCateInfo.get()?.showGashapon(data.user_id ?: "") == true) {
                viewBinding.gashaponView.visibility = View.VISIBLE
                viewBinding.gashaponView.update(
                    data.user_id,
                    RelationCateInfo.getGashponCount(data.user_id ?: "")
                )
            } else {
                viewBinding.gashaponView.visibility = View.GONE
            }
        }
    }

    /** 麦上显示 说话动画。 音量过低不显示 */
    fun setVoiceAnim(voiceVolume: Int) {
        // The isAnimating check keeps a running animation from restarting when several loud volume
        // reports arrive in a row.
        if (!viewBinding.laVoiceAnim.isAnimating && voiceVolume >= volumeThreshold) {
            viewBinding.laVoiceAnim.playAnimation()
            viewBinding.laVoiceAnim.visibility = View.VISIBLE
        }
    }
}
