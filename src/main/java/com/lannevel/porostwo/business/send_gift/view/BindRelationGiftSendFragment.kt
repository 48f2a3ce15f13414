/*
 * Lets the user choose between relation mode 1 and mode 2 and then dispatches that choice.
 * onViewCreated reads cpParamInfo, micUserInfo and roomId from the arguments before initViews
 * runs, because initViews branches on cpParamInfo. Without it, the page is locked to mode 2.
 * Clicks on the two items update relationMode and move the bg_relation highlight between them. The
 * toBind click calls sendGift, which sends mode 1 to CPViewModel.openCpWithThrottle and mode 2 to
 * AppRouter.routeToAddCloseFriend.
 */
package com.lannevel.porostwo.business.send_gift.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.media.utils.AppUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentBindRelationGiftSendBinding
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 结为伴侣关系选择页
 */
class BindRelationGiftSendFragment : BaseFragment<FragmentBindRelationGiftSendBinding>() {

    override fun getPageName(): String {
        return "bind_relation_exposure"
    }
    /**
     * Held as a Lazy and read only through cpViewModel, so getFragmentViewModel runs the first
     * time mode 1 is sent.
     */
    private val viewModel = AppUtils.lazyNone {
        getFragmentViewModel(CPViewModel::class.java)
    }
    private val cpViewModel get() = viewModel.value
    private var roomId: String? = null

    //1恋人 2密友
    private var relationMode = 1
    /**
     * Null when the arguments lack the key; that null decides the locked mode-2 layout in
     * initViews and the target user in sendGift.
     */
    private var cpParamInfo: CPViewModel.CpParamInfo? = null
    private var micUserInfo: MicUserInfo?=null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before initViews, since it checks cpParamInfo; a missing key
        // gives null for all three fields.
        cpParamInfo = arguments?.getSerializable("cpParamInfo") as CPViewModel.CpParamInfo?
        micUserInfo = arguments?.getSerializable("micUserInfo") as MicUserInfo?
        roomId = arguments?.getString("roomId")
        initViews()
    }
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // With no cpParamInfo, mode 1 could never send, because sendGift returns when cpParamInfo
        // is null. The page therefore hides and disables the second item, relabels the first, and
        // forces mode 2.
        if (cpParamInfo == null){
            binding.cfItem.setInvisible()
            binding.cfTv.setInvisible()
            //无cpParamInfo时只能选密友，不能切换
            binding.cpItem.setEnabled(false)
            binding.cfItem.setEnabled(false)
            binding.cpItem.setImageResource(R.mipmap.img_cf)
            binding.cpTv.text ="密友"
            relationMode = 2
        }

        binding.toBind.setClickListener{
            sendGift()
        }
        binding.cpItem.setClickListener{
            setRelationMode(1)
            // Only the tapped item keeps bg_relation; the other is cleared so just one looks
            // selected.
            binding.cfItem.setBackgroundColor(Color.TRANSPARENT)
            binding.cpItem.setBackgroundResource(R.drawable.bg_relation)
        }
        binding.cfItem.setClickListener{
            setRelationMode(2)
            binding.cpItem.setBackgroundColor(Color.TRANSPARENT)
            binding.cfItem.setBackgroundResource(R.drawable.bg_relation)
        }
    }

    /**
     * 1恋人 2密友
     */
    private fun setRelationMode(mode: Int) {
        relationMode = mode
    }

    private fun sendGift(){
        // Without cpParamInfo (the fixed 密友 mode) the target is the mic user from the arguments.
        val femaleUserId = if (cpParamInfo == null) micUserInfo?.user_id else cpParamInfo?.female_user_id
        // Nothing is sent without a non-empty target id.
        if (femaleUserId.isNullOrEmpty()){
            return
        } else {
            // Mode 1 ignores femaleUserId and passes cpParamInfo instead; a missing context or
            // cpParamInfo ends the method silently.
            if (relationMode == 1) {
                cpViewModel.openCpWithThrottle(
                    context ?: return,
                    cpParamInfo ?: return,
                    true,
                    "voice_room",
                )
            } else {
                // Mode 2 uses the id resolved above, which is micUserInfo's id when cpParamInfo is
                // absent.
                AppRouter.routeToAddCloseFriend(
                    femaleUserId,
                    source = "voice_room_gift",
                    roomId = roomId
                )
            }
        }

    }

    companion object {
    }
}
