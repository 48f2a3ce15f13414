/*
 * Lists online users, each with avatar, a name prefixed by family, and a four-item tag row.
 * newInstance stores the family, activity and opposing-family ids plus a user-type int as
 * arguments, and onViewCreated restores them. It then observes the view model's onlineUsers,
 * triggers the first load, and wires row clicks. pkFamilyId is never sent with the load request;
 * it is only forwarded to the profile dialog.
 */
package com.lannevel.porostwo.business.family.pk.fragment

import android.os.Bundle
import android.view.View
import app.family.adapter.UserTagAdapter
import com.lannevel.poros.databinding.ItemPelvoTroOnlineUserBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.SimpleListFragment
import com.lannevel.porostwo.bean.PelvoTroOnlineUser
import com.lannevel.porostwo.business.family.pk.dialog.PkAllianceUserInfoDialog
import com.lannevel.porostwo.utils.ImageLoader
import pelvotro.viewmodel.PelvoTroViewModel

class PelvoTroOnlineUserListFragment : SimpleListFragment<ItemPelvoTroOnlineUserBinding, PelvoTroOnlineUser>() {

    private var familyId: String? = null
    private var activeId: String? = null //活动id
    private var pkFamilyId: String? = null  //家族
    /**
     * Defaults to 0 when absent and is passed to loadOnlineUsers to choose which users are
     * fetched.
     */
    private var multiPkUserType: Int = 0  //用户类型
    /**
     * Set in onViewCreated so that loadData ignores calls made before the arguments are read.
     */
    private var viewCreated: Boolean = false
    private val viewModel: PelvoTroViewModel by lazy { getViewModel(PelvoTroViewModel::class.java) }

    companion object {
        fun newInstance(familyId: String?,activeId: String?,pkFamilyId: String?,multiPkUserType: Int): PelvoTroOnlineUserListFragment {
            val fragment = PelvoTroOnlineUserListFragment()
            val bundle = Bundle().apply {
                putString("family_id", familyId)
                putString("pk_family_id", pkFamilyId)
                putString("active_id", activeId)
                putInt("multi_pk_user_type", multiPkUserType)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getPageName(): String {
        return "family_pk_online_user_list"
    }

    override fun bindItem(itemBinding: ItemPelvoTroOnlineUserBinding, data: PelvoTroOnlineUser, position: Int) {
        activity?.let {
            ImageLoader.loadAdaptive(
                itemBinding.ivOnlineAvatar,
                data.avatar_url,
            )
        }

        if (!data.family_name.isNullOrEmpty()){
            itemBinding.tvNickName.text = "[${data.family_name}]${data.nick_name}"
        }else{
            itemBinding.tvNickName.text = data.nick_name.toString()
        }
        // Only gender, age, level and charm feed the tags here.
        itemBinding.tagLayout.setAdapter(
            UserTagAdapter(
                UserTagAdapter.createTags(
                    data.gender,
                    data.age,
                    data.user_level,
                    data.user_charm
                )
            )
        )
    }

    fun loadData(){
        if(viewCreated){
            viewModel.loadOnlineUsers(familyId,activeId,multiPkUserType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        familyId = arguments?.getString("family_id")
        activeId = arguments?.getString("active_id")
        pkFamilyId = arguments?.getString("pk_family_id")
        // The type falls back to 0 both when the key is missing and when arguments are null.
        multiPkUserType = arguments?.getInt("multi_pk_user_type", 0) ?: 0

        viewModel.onlineUsers.observe(viewLifecycleOwner) {
            // The emitted object wraps the list, so only its users_info field goes to the adapter.
            mAdapter.updateData(it.users_info, true)
        }
        loadData()

        // The click handler skips the signed-in user's own row. For other rows it opens the
        // profile dialog with pkFamilyId and the activity id.
        mAdapter.setOnItemClickListener { data, pos ->
            if (AccountUtil.getUserIdOrEmpty() != data.user_id) {
                PkAllianceUserInfoDialog.show(
                    requireActivity(),
                    data.user_id,
                    pkFamilyId,
                    activeId
                )
            }
        }
    }
}
