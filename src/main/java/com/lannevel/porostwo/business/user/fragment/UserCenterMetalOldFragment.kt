/*
 * Shows a user-center panel that pairs the page's user with their CP partner and fills three
 * close-friend slots. The host pushes profile data in through bindUserInfo. Separately,
 * onViewCreated reads the target user id from the arguments, registers an announce-config listener
 * and requests close-friend data, whose LiveData result fills the slots. Both bindUserInfo
 * (through hasCpOnly) and the config listener end in updateRelationWallVisibility, so the
 * relationship-wall entry reflects whichever changed last. Cancelling a CP loads unique-CP info,
 * and that LiveData opens a dialog whose dismissal resets the CP half of the panel.
 */
package com.lannevel.porostwo.business.user.fragment

import android.os.Bundle
import android.view.View
import app.announce.OfficialAnnounceManager
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentUserCenterMetalOldBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CpOnlyShowInfo
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.announce.bean.OfficialAnnounceConfig
import com.lannevel.porostwo.business.announce.wall.RelationshipWallActivity
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendBean
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendViewModel
import com.lannevel.porostwo.business.cp.dialog.UniqueCpDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.invisible
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadBitmapRounded
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCroppedRounded
import com.lannevel.porostwo.utils.showAvatarFrameById
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils.FunctionObserver
import app.config2.UrlConfig
import lanvano.LanvaNoHelper
import org.libpag.PAGScaleMode

class UserCenterMetalOldFragment :
    BaseFragment<FragmentUserCenterMetalOldBinding>() {

    /**
     * Created on first access, which happens in onViewCreated when close-friend data is requested.
     */
    private val closeFriendViewModel by lazy { getViewModel(CloseFriendViewModel::class.java) }
    val cpViewModel: CPViewModel by lazy { getViewModel(CPViewModel::class.java) }
    /**
     * True only on the viewer's own page when the CP info has a non-empty partner id. It is
     * combined with the announce flag to decide whether the relationship-wall entry shows.
     */
    private var hasCpOnly = false
    /**
     * Holds "0" until onViewCreated reads the real id, so comparisons with the account id made
     * before then use "0".
     */
    private var userId: String = "0"

    override fun getPageName(): String = "p_user_center_metal"

    /**
     * Returns early once the binding is released. Otherwise it fills the left side with the page
     * user and the right side with the CP partner, or resets the right side when there is no CP
     * info. Click listeners are registered again on every call, so they capture the latest
     * userInfo.
     */
    fun bindUserInfo(userInfo: UserCenterInfoV3.UserInfo) {
        if (isBindingReleased()) {
            return
        }
        hasCpOnly = isSelf() && !userInfo.only_cp_info?.cp_user_id.isNullOrEmpty()
        updateRelationWallVisibility()
        // The cancel button shows only on the viewer's own page and only when CP info exists.
        binding.cancelCp.visibility =
            if (AccountUtil.getUserIdOrEmpty() == userId && userInfo.only_cp_info != null) View.VISIBLE else View.GONE
        binding.tvLeftNick.text = userInfo.nick_name
        binding.ivLeftHead.loadCroppedRounded(userInfo.avatar_url, 2f, -1)

        if (userInfo.only_cp_info == null) {
            resetCpState()
        } else {
            binding.tvNextCP.visibility =
                if (userInfo.only_cp_info?.label.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding.tvNextCP.text = userInfo.only_cp_info?.label
            binding.tvRightNick.text = userInfo.only_cp_info?.cp_nick_name
            binding.ivRightHead.loadCroppedRounded(userInfo.only_cp_info?.cp_avatar_url, 2f, -1)
            // Type "png" shows a static image. Any other type, null included, is treated as an id
            // for the PAG animation view, and a null value becomes an empty id.
            userInfo.only_cp_info?.cpBg?.let { cpBg ->
                if (cpBg.type == "png") {
                    binding.pagBg.gone()
                    binding.ivBg.visible()
                    binding.ivBg.loadBitmapRounded(cpBg.value)
                } else {
                    binding.pagBg.visible()
                    binding.ivBg.gone()
                    binding.pagBg.showAvatarFrameById(cpBg.value ?: "")
                    binding.pagBg.setScaleMode(PAGScaleMode.None)
                }
            }
            // Same static-or-animated choice as the background, but the static heart is made
            // invisible rather than gone, so it keeps its layout space; the animation uses Zoom
            // scaling.
            userInfo.only_cp_info?.xinwuIcon?.let { xinwuIcon ->
                if (xinwuIcon.type == "png") {
                    binding.pagHeart.gone()
                    binding.ivHeart.visible()
                    binding.ivHeart.loadBitmapRounded(xinwuIcon.value)
                } else {
                    binding.pagHeart.visible()
                    binding.ivHeart.invisible()
                    binding.pagHeart.showAvatarFrameById(xinwuIcon.value ?: "")
                    binding.pagHeart.setScaleMode(PAGScaleMode.Zoom)
                }
            }
            binding.tvNextCP.visibility = View.GONE
            // The CP level label is shown only when the medal bar URL is non-empty.
            if (!userInfo.only_cp_info?.medalBar.isNullOrEmpty()) {
                binding.ivCpLevelLabel.loadBitmapRounded(userInfo.only_cp_info?.medalBar)
                binding.ivCpLevelLabel.visibility = View.VISIBLE
            } else {
                binding.ivCpLevelLabel.visibility = View.GONE
            }
        }

        // Runs the ring experiment check for the id from getCpUserIdOrDefault, then opens the
        // intimacy intro page with the result appended as the isRingTest query parameter.
        binding.tvCpTips.setClickListener {
            val cpUserId = getCpUserIdOrDefault(userInfo)
            LanvaNoHelper.checkRingExperiment(cpUserId) { isRingTest ->
                AppRouter.routeToWebViewConvention(
                    UrlConfig.INTIMACY_INTRO_URL + "?isRingTest=$isRingTest",
                )
            }
        }
        // Opens the CP flow with the page user filled in as the female side. The call goes through
        // the throttled opener, so repeated taps are rate-limited by the view model.
        binding.tvNextCP.setClickListener {
            val cpParamInfo =
                CPViewModel.createCpParamInfo(
                    femaleUserId = userInfo.user_id,
                    femaleUserHead = userInfo.avatar_url,
                    femaleUserName = userInfo.nick_name,
                    entryType = "",
                )
            cpViewModel.openCpWithThrottle(
                context = requireContext(),
                cpParamInfo = cpParamInfo,
                keepContributionTop = false,
                entrance = "user_center",
            )
        }
        // Tapping the partner avatar starts a CP request only when no CP exists yet and the page
        // belongs to someone else. Otherwise the tap does nothing.
        binding.ivRightHead.setClickListener {
            if (userInfo.only_cp_info == null && userInfo.user_id != AccountUtil.getUserIdOrEmpty()) {
                val cpParamInfo =
                    CPViewModel.createCpParamInfo(
                        femaleUserId = userInfo.user_id,
                        femaleUserHead = userInfo.avatar_url,
                        femaleUserName = userInfo.nick_name,
                        entryType = "",
                    )
                cpViewModel.openCpWithThrottle(
                    context = requireContext(),
                    cpParamInfo = cpParamInfo,
                    keepContributionTop = false,
                    entrance = "user_center",
                )
            }
        }
        binding.cancelCp.setClickListener {
            // The result arrives through uniqueCpLiveData, which observeViewModels turns into the
            // unique-CP dialog.
            cpViewModel.loadUniqueCpInfo()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // userId must be set before the calls below, because the close-friend request and
        // setupEntries both use it. When the arguments lack it, the fallback is "0".
        userId = arguments?.getString("") ?: "0"
        // Each config change delivered to this listener re-evaluates the relationship-wall entry.
        // The listener is removed again in onDestroyView.
        OfficialAnnounceManager.addConfigListener(configListener)
        OfficialAnnounceManager.refreshIfStale()
        closeFriendViewModel.getCloseFriendInfo(userId, false)
        setupEntries()
        observeViewModels()
    }

    override fun onDestroyView() {
        // Unregisters the listener added in onViewCreated so the manager stops calling into this
        // fragment after its view is gone.
        OfficialAnnounceManager.removeConfigListener(configListener)
        super.onDestroyView()
    }

    private fun setupEntries() {
        binding.centerMetalView.tvManage.text =
            if (AccountUtil.getUserIdOrEmpty() == userId) "" else ""
        binding.centerMetalView.tvManage.setClickListener {
            // Opens the close-friend wall for the page's user, whether that is the viewer or
            // someone else.
            AppRouter.routeToCloseFriendWall(targetUserId = userId)
        }
        binding.relationWallEntry.setClickListener {
            RelationshipWallActivity.launch(requireContext())
        }
    }

    private fun observeViewModels() {
        // Each close-friend result is passed on to updateCloseFriends.
        closeFriendViewModel.closeFriendLiveData.observe(
            this,
            FunctionObserver { closeFriendBean ->
                updateCloseFriends(closeFriendBean)
            },
        )

        cpViewModel.uniqueCpLiveData.observe(
            requireActivity(),
        ) { cpOnlyShowInfo ->
            showUniqueCpDialog(cpOnlyShowInfo)
        }
    }

    /** Fills the three metal slots; empty slots on another user's page open the invite page. */
    private fun updateCloseFriends(closeFriendBean: CloseFriendBean) {
        // A null list leaves all three slots unchanged.
        if (closeFriendBean.closeFriendList == null) {
            return
        }
        binding.centerMetalView.tvRelationTitle.text =
            if (userId == AccountUtil.getUserIdOrEmpty()) "" else ""
        val itemList =
            listOf(
                binding.centerMetalView.llMetal1,
                binding.centerMetalView.llMetal2,
                binding.centerMetalView.llMetal3,
            )
        for (index in itemList.indices) {
            val item = itemList[index]
            val ivMetalHead = item.ivMetalHead
            val tvMetalName = item.tvMetalName
            val tvTimeValid = item.tvTimeValid
            // Slots beyond the list length show the add placeholder. For example, with one friend,
            // slot 0 is filled and slots 1 and 2 show the placeholder.
            if (index >= closeFriendBean.closeFriendList!!.size) {
                ivMetalHead.setImageResource(R.mipmap.img_add_metal)
                tvMetalName.text = ""
                tvTimeValid.visibility = View.GONE
                // Only on another user's page does an empty slot become tappable to invite a close
                // friend.
                if (userId != AccountUtil.getUserIdOrEmpty()) {
                    ivMetalHead.setClickListener {
                        AppRouter.routeToInviteCloseFriend(userId, source = "user_center")
                    }
                }
            } else {
                ivMetalHead.loadCroppedRounded(closeFriendBean.closeFriendList!![index].avatarUrl)
                tvMetalName.text = closeFriendBean.closeFriendList!![index].nickName
                // The validity text is built from the string resource with the friend's validDay
                // inserted.
                tvTimeValid.text =
                    getString(
                        R.string.close_relation_valid,
                        closeFriendBean.closeFriendList!![index].validDay,
                    )
                tvTimeValid.visibility = View.VISIBLE
            }
        }
    }

    private fun showUniqueCpDialog(cpOnlyShowInfo: CpOnlyShowInfo?) {
        val dialog = UniqueCpDialog(requireActivity())
        // The dialog is populated and shown only for non-null info. Dismissing it resets the CP
        // side to its empty state.
        cpOnlyShowInfo?.let {
            dialog.setData(
                it.cpOnlyInfo,
                it.title,
                UniqueCpDialog.stateReason,
            )
            dialog.setDismissCallback {
                resetCpState()
            }
            dialog.showPopupWindow()
        }
    }

    private fun resetCpState() {
        // Clears hasCpOnly and refreshes the wall entry first, then restores the default
        // placeholder images and hides the CP-only views. It is used both when there is no CP info
        // and after the dialog is dismissed.
        hasCpOnly = false
        updateRelationWallVisibility()
        binding.tvRightNick.text = ""
        binding.ivRightHead.setImageResource(R.mipmap.img_add_cp_head)
        binding.tvNextCP.gone()
        binding.cancelCp.gone()
        binding.ivCpLevelLabel.gone()
        binding.ivHeart.setImageResource(R.mipmap.img_cp_center_heart)
        binding.ivHeart.visible()
        binding.pagHeart.gone()
        binding.pagBg.gone()
        binding.ivBg.visible()
        binding.ivBg.setImageResource(R.mipmap.img_user_center_bg)
    }

    private fun updateRelationWallVisibility() {
        // For example, on the viewer's own page with a CP but the announce feature disabled, the
        // entry is GONE.
        binding.relationWallEntry.visibility =
            if (hasCpOnly && OfficialAnnounceManager.isEnabled()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /** On the own page, the CP partner's id if there is one; otherwise the page's user id. */
    private fun getCpUserIdOrDefault(userInfo: UserCenterInfoV3.UserInfo): String? {
        if (userId == AccountUtil.getUserIdOrEmpty()) {
            // The partner id is returned only after the non-empty check, so this branch never
            // returns null or an empty partner id.
            return if (!userInfo.only_cp_info?.cp_user_id.isNullOrEmpty()) {
                userInfo.only_cp_info?.cp_user_id
            } else {
                userId
            }
        }
        return userId
    }

    private fun applyConfig(config: OfficialAnnounceConfig?) {
        // The config argument itself is not read; only the manager's current enabled state
        // matters, through updateRelationWallVisibility. A released binding is skipped because the
        // listener can fire outside the view's lifetime.
        if (isBindingReleased()) return
        updateRelationWallVisibility()
    }

    /**
     * Compares the page's user id with the logged-in account id, so it depends on onViewCreated
     * having set userId.
     */
    private fun isSelf(): Boolean = userId == AccountUtil.getUserIdOrEmpty()

    /**
     * Kept in one property so that the same instance is passed to addConfigListener and
     * removeConfigListener.
     */
    private val configListener =
        { config: OfficialAnnounceConfig? ->
            applyConfig(config)
        }

    companion object {
        /**
         * Stores the user id in the arguments, where onViewCreated reads it back under the same
         * key.
         */
        fun newInstance(userId: String): UserCenterMetalOldFragment {
            val fragment = UserCenterMetalOldFragment()
            val bundle =
                Bundle().apply {
                    putString("", userId)
                }
            fragment.arguments = bundle
            return fragment
        }
    }
}
