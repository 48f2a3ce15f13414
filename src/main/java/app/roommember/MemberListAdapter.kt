/*
 * Lists room members in a RecyclerView, optionally preceded by an operator header row at position
 * 0. The header appears only for an operator whose audit user is online and has bound app info.
 * That single condition sets the item count, the view types and the one-position shift of member
 * indices, so all three stay consistent. A Lottie voice animation on the header is driven by
 * setSpeaking and the audit user's onMic flag. It reaches the header through voiceAnimView, the
 * header view bound most recently.
 */
package app.roommember

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.showphoto.ShowPhotoManager
import com.airbnb.lottie.LottieAnimationView
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemRoomMemberOperatorBinding
import com.lannevel.poros.databinding.ItemRoomMemberShortBinding
import com.lannevel.porostwo.bean.AuditUserInfo
import com.lannevel.porostwo.bean.MemberShortInfo
import com.lannevel.porostwo.utils.loadCircleImage as loadAvatar
import com.lannevel.porostwo.widgets.setClickListener

class MemberListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var members: List<MemberShortInfo>? = null
    private var auditUserInfo: AuditUserInfo? = null
    private var isOperator = false
    private var isSpeaking = false
    private var itemClickListener: ((MemberShortInfo?) -> Unit)? = null
    private var voiceAnimView: LottieAnimationView? = null

    /**
     * Two nulls count as unchanged and a single null as changed. Otherwise only onMic, online and
     * the bound user's id, avatar and nick name are compared.
     */
    private fun isAuditInfoChanged(old: AuditUserInfo?, new: AuditUserInfo?): Boolean {
        if (old == null && new == null) return false
        if (old == null || new == null) return true
        val oldUser = old.boundAppUserInfo
        val newUser = new.boundAppUserInfo
        return old.onMic != new.onMic ||
                old.online != new.online ||
                oldUser?.user_id != newUser?.user_id ||
                oldUser?.avatar_url != newUser?.avatar_url ||
                oldUser?.nick_name != newUser?.nick_name
    }

    /**
     * Changing this condition changes the count and every member's position, so callers must
     * notify the adapter after the inputs change.
     */
    private fun shouldShowOperator(): Boolean {
        return isOperator && auditUserInfo != null && auditUserInfo!!.online && auditUserInfo!!.boundAppUserInfo != null
    }

    /**
     * The isAnimating check keeps a playing animation from restarting on each rebind.
     */
    private fun playVoiceAnimation(lottieView: LottieAnimationView?) {
        if (lottieView == null) return
        // This only shows and starts the animation. Stopping and hiding happen in onViewRecycled and setSpeaking.
        if (shouldShowOperator() && auditUserInfo?.onMic == true) {
            lottieView.visibility = View.VISIBLE
            if (!lottieView.isAnimating) lottieView.playAnimation()
        }
    }

    /**
     * voiceAnimView stays null until a header has been bound, so calls made before then only
     * record the flag.
     */
    fun setSpeaking(speaking: Boolean) {
        isSpeaking = speaking
        // Turning speaking off stops and hides an animation that is already running.
        if (!isSpeaking) {
            voiceAnimView?.cancelAnimation()
            voiceAnimView?.visibility = View.INVISIBLE
            return
        }
        playVoiceAnimation(voiceAnimView)
    }

    fun setOnItemClickListener(listener: ((MemberShortInfo?) -> Unit)?) {
        itemClickListener = listener
    }

    /**
     * Header visibility is compared before and after the update. Showing or hiding the header
     * shifts every member row, for example 3 rows becoming 4, so a full refresh is needed. If the
     * header stays visible and only its fields differ, rebinding row 0 is enough.
     */
    fun updateAuditUser(audit: AuditUserInfo?, isOperator: Boolean) {
        val wasOperatorShown = shouldShowOperator()
        val oldAudit = auditUserInfo
        this.auditUserInfo = audit
        this.isOperator = isOperator
        val showOperator = shouldShowOperator()
        if (wasOperatorShown != showOperator) {
            notifyDataSetChanged()
        } else if (showOperator && isAuditInfoChanged(oldAudit, audit)) {
            notifyItemChanged(0)
        }
    }

    override fun getItemCount(): Int {
        // For example, 5 members plus a header give 6 rows, and null members with a header give 1.
        var count = members?.size ?: 0
        if (shouldShowOperator()) count += 1
        return count
    }

    // 0: operator header row, 1: member row
    override fun getItemViewType(position: Int): Int {
        if (shouldShowOperator() && position == 0) return 0
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OperatorViewHolder) {
            val user = auditUserInfo?.boundAppUserInfo
            holder.binding.ivHead.loadAvatar(ShowPhotoManager.resolvePhotoUrl(user?.user_id, user?.avatar_url), isCircle = true)
            holder.binding.tvName.text = user?.nick_name
            // The header's animation view is stored so that later setSpeaking calls can start or
            // stop it without a rebind.
            voiceAnimView = holder.binding.lavOperatorVoice
            if (isSpeaking) playVoiceAnimation(holder.binding.lavOperatorVoice)
        } else if (holder is MemberViewHolder) {
            // With the header shown, position 3 maps to members[2]. getOrNull yields null for an
            // out-of-range index, and the row is then bound with empty fields.
            val index = if (shouldShowOperator()) position - 1 else position
            val info = members?.getOrNull(index)
            holder.avatar.loadAvatar(ShowPhotoManager.resolvePhotoUrl(info?.user_id, info?.avatar_url), isCircle = true)
            // The listener may receive null when the row had no matching member.
            holder.avatar.setClickListener { itemClickListener?.invoke(info) }
            holder.nameText.text = info?.nick_name
            // h5User is checked first, so a member with both flags shows the h5 tag.
            when {
                info?.h5User == true -> {
                    holder.h5Text.visibility = View.VISIBLE
                    holder.h5Text.text = PorosApplication.context.getString(R.string.h5_user_tag)
                }

                info?.isMiniUser == true -> {
                    holder.h5Text.visibility = View.VISIBLE
                    holder.h5Text.text = PorosApplication.context.getString(R.string.mini_user_tag)
                }

                else -> {
                    holder.h5Text.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = ItemRoomMemberOperatorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            OperatorViewHolder(binding)
        } else {
            val binding = ItemRoomMemberShortBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MemberViewHolder(binding)
        }
    }

    /**
     * Resetting here makes a reused header holder start hidden and still, until playVoiceAnimation
     * shows it again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is OperatorViewHolder) {
            holder.binding.lavOperatorVoice.cancelAnimation()
            holder.binding.lavOperatorVoice.visibility = View.INVISIBLE
        }
    }

    /**
     * The list reference is kept as given, and a null list leaves only the header row when it is
     * shown.
     */
    fun setData(data: List<MemberShortInfo>?) {
        this.members = data
        notifyDataSetChanged()
    }

    class MemberViewHolder(itemBinding: ItemRoomMemberShortBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val avatar: ImageView = itemBinding.ivHead
        val nameText: TextView = itemBinding.tvName
        val h5Text: TextView = itemBinding.h5Tv
    }

    class OperatorViewHolder(val binding: ItemRoomMemberOperatorBinding) : RecyclerView.ViewHolder(binding.root)
}
