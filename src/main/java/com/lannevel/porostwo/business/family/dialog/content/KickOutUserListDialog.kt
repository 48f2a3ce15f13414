/*
 * Shows a centered dialog that lists users in a four-column grid, each cell with a nickname and an
 * avatar, and closes when the confirm button is tapped. Users go to an adapter that exists from
 * construction, so setUserList works whether or not the grid is bound yet. onViewCreated attaches
 * that adapter to a grid whose scrolling is turned off.
 */
package com.lannevel.porostwo.business.family.dialog.content

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogKickOutUserListBinding
import com.lannevel.poros.databinding.LastVersionUserItemViewBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.LastVersionUserInfo
import com.lannevel.porostwo.utils.loadTransformed
import com.lannevel.porostwo.widgets.setClickListener

class KickOutUserListDialog(context: Context) : BaseDialog(context) {
    /**
     * Initialized before the init block runs, so users can be handed over at any time after
     * construction.
     */
    private val adapter = UserListAdapter()

    init {
        setContentView(R.layout.dialog_kick_out_user_list)
        setPopupGravity(Gravity.CENTER)
    }

    /**
     * The adapter copies the entries, so later changes to the passed list show only after this is
     * called again.
     */
    fun setUserList(userList: ArrayList<LastVersionUserInfo>) {
        adapter.setUsers(userList)
    }

    private var binding: DialogKickOutUserListBinding? = null
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogKickOutUserListBinding.bind(contentView).also {
            it.userListView.adapter = adapter
            it.userListView.isNestedScrollingEnabled = false
            // Both scroll checks return false, so the grid never scrolls itself; for example, 9
            // users fill rows of 4, 4 and 1.
            it.userListView.layoutManager = object : GridLayoutManager(context, 4) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            it.sureBtnView.setClickListener {
                dismiss()
            }
        }
    }

    class UserListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val users = ArrayList<LastVersionUserInfo>()

        /**
         * Replaces the contents instead of appending; notifyDataSetChanged rebinds every visible
         * cell.
         */
        fun setUsers(tasks: List<LastVersionUserInfo>) {
            users.clear()
            users.addAll(tasks)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return users.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return UserViewHolder(parent.context)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = users[position]
            // The cast holds because onCreateViewHolder only ever creates UserViewHolder.
            val realHolder = holder as UserViewHolder
            realHolder.bindUser(bean)
        }
    }

    class UserViewHolder(private val context: Context,
                         view: View =  LastVersionUserItemViewBinding.inflate(
            LayoutInflater.from(context)).root): RecyclerView.ViewHolder(view) {
        private val binding = LastVersionUserItemViewBinding.bind(view)

        init {
            // The item is inflated without a parent, so its layout params are set here;
            // MATCH_PARENT width fills the grid cell.
            binding.root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        fun bindUser(bean: LastVersionUserInfo) {
            // A null nickname shows as empty text rather than "null".
            binding.nameView.text = bean.nickName ?: ""
            binding.userIconView.loadTransformed( bean.avatarUrl)
        }
    }
}
