/*
 * Lists a family's kin relations so the user can invite members to a team room. onViewCreated sets
 * up the list, registers both observers, gives the adapter the view model, and only then loads
 * relations for the family id from the arguments. Clicking a row sends an invite for that user.
 * When an invite result carries a user id, the adapter records that user as invited.
 */
package com.lannevel.porostwo.business.family.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FragmentKinInviteListBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.visible
import com.lannevel.base.ext.lazyNone
import app.family.adapter.FamilyInviteAdapter

class KinInviteListFragment : BaseFragment <FragmentKinInviteListBinding>() {

    private val viewModel by lazyNone { getActivityViewModel2(FamilyViewModel::class.java) }
    private val adapter = FamilyInviteAdapter()


    private fun setupList() {
        binding.listView.adapter = adapter
        binding.listView.layoutManager =
            LinearLayoutManager(context)
        // With the item animator removed, updating an invited row does not play a change
        // animation.
        binding.listView.itemAnimator = null
        // A null item sends empty strings for the user id and the kin type.
        adapter.setOnItemClickListener {
            viewModel.inviteToTeam(
                getFamilyId(),
                it?.userId ?: "",
                getTeamRoomId(),
                true,
                it?.kinType?.toString() ?:""
            )
        }
    }

    /**
     * Gives an empty string when there are no arguments or no "teamRoomId" key; getFamilyId does
     * the same for "familyId".
     */
    private fun getTeamRoomId(): String {
        return arguments?.getString("teamRoomId") ?: ""
    }

    private fun getFamilyId(): String {
        return arguments?.getString("familyId") ?: ""
    }

    private fun observeData() {
        viewModel.getRelationCateLive().observe(viewLifecycleOwner) { relations ->
            if (relations.successful() && relations.kin_list.size > 0) {
                binding.listView.visible()
                binding.emptyView.gone()
                adapter.setRelationData(relations)
            } else {
                if(!relations.successful()){
                    ToastUtils.showShort(relations.msg)
                }
                binding.listView.gone()
                binding.emptyView.visible()
            }
        }

        viewModel.getInviteTeamLive().observe(viewLifecycleOwner) { info ->
            info.userId?.let {
                adapter.addInvitedUser(it)
            }
        }
    }

    override fun getPageName(): String {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        observeData()
        adapter.setViewModel(viewModel)
        // Called after the observers are registered, so the loaded relations reach the adapter.
        viewModel.loadRelationCate(getFamilyId())
    }
}
