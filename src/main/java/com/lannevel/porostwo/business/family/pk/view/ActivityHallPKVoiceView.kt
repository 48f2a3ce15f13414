package com.lannevel.porostwo.business.family.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.base.ext.loadImageWithDefault
import com.lannevel.poros.databinding.FamilyActivityHallPkVoiceViewBinding
import com.lannevel.porostwo.bean.FamilyActiveUsersInfo
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.PelvoTroInfo

/**
 * One seat of the family PK hall: the user on it (avatar and name), or an empty seat. Seat 1 is
 * the host's; the leader seats (index 5 and above) hide the name. Taking or leaving an empty seat
 * goes to onMicStatusListener with the seat number.
 */
class ActivityHallPKVoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val mBinding = FamilyActivityHallPkVoiceViewBinding.inflate(LayoutInflater.from(context), this, true)

    var imRoomId: String? = null
    var familyInfo: FamilyInfo? = null
    var onMicStatusListener: ActivityHallPKView.OnMicStatusListener? = null

    private var user: FamilyActiveUsersInfo? = null
    private var seatNumber = 0
    private var hideName = false

    init {
        setOnClickListener {
            // An empty seat is taken; the seat of the signed-in user is left.
            if (user?.user_id.isNullOrEmpty()) {
                onMicStatusListener?.onSeatTaken(seatNumber)
            } else if (user?.user_id == com.lannevel.poros.utils.AccountUtil.getUserIdOrEmpty()) {
                onMicStatusListener?.onSeatReleased(seatNumber)
            }
        }
    }

    fun setHideName(index: Int) {
        hideName = index >= 5
        mBinding.userNameView.visibility = if (hideName) View.GONE else View.VISIBLE
    }

    fun bindUser(pkInfo: PelvoTroInfo?, user: FamilyActiveUsersInfo?, pkSource: String?, activeId: String?, seatNumber: Int) {
        this.user = user
        this.seatNumber = seatNumber
        val empty = user?.user_id.isNullOrEmpty()
        mBinding.userIconView.loadImageWithDefault(if (empty) null else user?.avatar_url)
        mBinding.userNameView.text = if (empty) "${seatNumber}号麦" else user?.nick_name
        mBinding.ivOffMic.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) mBinding.laVoiceAnim.visibility = View.GONE
    }

    fun showHostStatus() {
        mBinding.statusTextView.visibility = View.VISIBLE
        mBinding.statusTextView.text = "主持"
    }

    fun getVoiceUserInfo(): FamilyActiveUsersInfo? = user
}
