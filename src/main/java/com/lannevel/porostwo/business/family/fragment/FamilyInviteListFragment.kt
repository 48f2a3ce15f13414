/*
 * Lists family members so the user can invite them to a team room, with a search box that narrows
 * the list. On view creation it sets up the list, subscribes to two LiveData streams from
 * FamilyViewModel, gives the adapter the view model and requests the member list with an empty
 * keyword. A member result either swaps between the list and the empty view or shows the server
 * message as a toast on failure. Each invite result marks that user in the adapter. Both IDs come
 * from the fragment arguments.
 */
package com.lannevel.porostwo.business.family.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FragmentFamilyInviteListBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import app.family.adapter.FamilyInviteAdapter
import com.lannevel.porostwo.business.squareroom.CommunityType

class FamilyInviteListFragment : BaseFragment<FragmentFamilyInviteListBinding>() {

    override fun getPageName() = ""

    private val viewModel: FamilyViewModel by lazy { getViewModel(FamilyViewModel::class.java) }
    private val adapter = FamilyInviteAdapter()

    /**
     * These are read from the arguments on every access, not cached; a missing key gives "", and
     * that value is passed on unchanged to the view model.
     */
    private val familyId: String
        get() = arguments?.getString("familyId") ?: ""

    private val teamRoomId: String
        get() = arguments?.getString("teamRoomId") ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        observeViewModel()
        adapter.setViewModel(viewModel)
        // The empty keyword asks for the unfiltered list; the search watcher makes the same call
        // with the typed text.
        viewModel.getMemberList(familyId, true, "", CommunityType.FAMILY)
    }

    private fun observeViewModel() {
        // Observing with the fragment as owner delivers results only while the fragment is active.
        viewModel.getMemberInfoLive().observe(this) { info ->
            if (info.successful()) {
                // A successful but empty result, for example a search that matches nobody, shows
                // the empty view instead of the list.
                if (info.member_info_list.isEmpty()) {
                    binding.listView.setGone()
                    binding.emptyView.setVisible()
                } else {
                    binding.listView.setVisible()
                    binding.emptyView.setGone()
                    adapter.setMemberData(info.member_info_list)
                }
            } else {
                ToastUtils.showShort(info.msg)
            }
        }

        // A result with a null userId is ignored, so no row is marked.
        viewModel.getInviteTeamLive().observe(this) { info ->
            info.userId?.let { adapter.addInvitedUser(it) }
        }
    }

    private fun setupList() {
        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(context)
        // With no item animator, adapter updates such as marking an invited user are applied
        // without animation.
        binding.listView.itemAnimator = null
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each change to the text, one per typed or deleted character, sends a new request
                // with the box's current text; clearing the box asks for the full list again.
                viewModel.getMemberList(familyId, true, binding.searchEt.text.toString(), CommunityType.FAMILY)
            }
        })
        // A null user, or one without a userId, sends an empty userId to inviteToTeam.
        adapter.setOnItemClickListener { user ->
            viewModel.inviteToTeam(familyId, user?.userId ?: "", teamRoomId)
        }
    }
}
