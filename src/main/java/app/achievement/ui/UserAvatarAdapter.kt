/*
 * Shows a list of achievement-popup users as avatar rows in a RecyclerView. Each view holder's
 * click listener reports the row's adapter position to the callback set through
 * setOnItemClickListener. onBindViewHolder chooses, for each row, whether it shows the selection
 * mark, the CP badge and a white avatar border.
 */
package app.achievement.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.im.kit.R
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementPopAttach
import com.lannevel.porostwo.utils.ImageLoader.loadWithBorder as loadCroppedRounded

class UserAvatarAdapter(
    private val context: Context,
    private val userInfos: List<SudGameAchievementPopAttach.UserInfo>
) : RecyclerView.Adapter<UserAvatarAdapter.UserViewHolder>() {

    /**
     * The setter is private, so only setOnItemClickListener can replace the callback; while it is
     * null, taps do nothing.
     */
    var itemClickListener: ((position: Int) -> Unit)? = null
        private set

    fun setOnItemClickListener(itemClick: (position: Int) -> Unit) {
        itemClickListener = itemClick
    }

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarImage: ImageView = itemView.findViewById(R.id.iv_user_avatar)
        val cpBadge: ImageView = itemView.findViewById(R.id.iv_user_cp)
        val selectedMark: ImageView = itemView.findViewById(R.id.selected_mark)

        init {
            itemView.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION when the holder is not currently bound,
                // for example while its item is being removed, so those taps are dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener?.invoke(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_user_avatar, parent, false)
        return UserViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // getOrNull turns an out-of-range position into a null user: the mark is hidden and the
        // avatar is loaded with a null url.
        val user = userInfos.getOrNull(position)
        holder.selectedMark.visibility = if (user?.isSelect==true) View.VISIBLE else View.GONE
        val cpUserId = AccountUtil.getUserInfo()?.only_cp_info?.cp_user_id
        // Only row 0 can get CP styling, and only when its userId equals the account's cp_user_id;
        // null equals null here, so a null user and a missing CP id also match. Every other case
        // takes the else branch.
        if (position == 0&& user?.userId == cpUserId) {
            loadCroppedRounded(holder.avatarImage, user?.avatarUrl, )
            holder.cpBadge.visibility = View.VISIBLE
        } else {
            // Non-CP rows get a 2f white border and no badge.
            loadCroppedRounded(holder.avatarImage, user?.avatarUrl, borderWidth = 2f, borderColor = ContextCompat.getColor(context,R.color.white))
            holder.cpBadge.visibility = View.GONE
        }
    }

    override fun getItemCount() = userInfos.size
}
