/*
 * Shows one user's paired CP section and close-friend grid on a profile page. In onViewCreated the
 * fragment reads the target user id from its arguments, registers an announcement-config listener,
 * builds the three-column grid, starts observing the activity-scoped view models and asks for
 * close-friend data; the LiveData results flow into the grid adapter. The host calls bindUserInfo
 * separately to fill the CP section and its click handlers. The isCpBound flag and the
 * announcement config together decide whether the relationship-wall entry shows. isSpeaking
 * compares against targetUserId, so own-profile checks before onViewCreated see the default "0".
 */
package com.lannevel.porostwo.business.user.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentUserCenterMetalBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CpOnlyShowInfo
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.announce.bean.OfficialAnnounceConfig
import com.lannevel.porostwo.business.announce.wall.RelationshipWallActivity
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendBean
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendDataType
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendInviteBean
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendInviteItemView
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendItemInfo
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendItemView
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendUnlockBean
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendUnlockConfirmDialog
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendUnlockItemView
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendViewModel
import com.lannevel.porostwo.business.closefriend.wall.UnlockCloseFriendInfo
import com.lannevel.porostwo.business.cp.dialog.UniqueCpDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadPlaceholderImage
import com.lannevel.porostwo.utils.loadAvatarImage as loadAvatarRounded
import com.lannevel.porostwo.utils.showAvatarFrameById
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import app.announce.OfficialAnnounceManager
import app.config2.UrlConfig
import lanvano.LanvaNoHelper
import kotlin.math.max

/**
 * Holds the view state shared by the CP section and the grid: the viewed user id, the CP-bound
 * flag, the manage-mode toggle and the close-friend id list. Both view models come from
 * getActivityViewModel, so sibling fragments in the same activity share them.
 */
class UserCenterMetalFragment : BaseFragment<FragmentUserCenterMetalBinding>() {

   companion object {

        /**
         * The user id is stored under the same argument key that onViewCreated reads back, so a
         * fragment created any other way falls back to "0".
         */
        fun newInstance(mUserId: String): UserCenterMetalFragment {
            val fragment = UserCenterMetalFragment()
            val bundle = Bundle()
            bundle.putString("", mUserId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays "0" until onViewCreated copies the argument in, and every isSpeaking check compares
     * against it.
     */
    private var targetUserId = "0"

    private val closeFriendViewModel by lazy {
        getActivityViewModel(CloseFriendViewModel::class.java)
    }

    val cpViewModel by lazy {
        getActivityViewModel(CPViewModel::class.java)
    }
    /**
     * Set true only when the viewer is on their own profile and the CP id is non-empty. It is
     * reset by resetCpSection and read by updateRelationWallEntry.
     */
    private var isCpBound = false

    private val closeFriendAdapter by lazy {
        CloseFriendAdapter()
    }
    /**
     * Flipped by the manage button and pushed into the adapter, which rebinds every cell with the
     * new mode.
     */
    private var isManageMode = false

    /**
     * Rebuilt on each close-friend result and handed to every invite cell.
     */
    private var closeFriendUserIds: ArrayList<String>? = null


    override fun getPageName(): String = "p_user_center_metal"

    /**
     * The binding check keeps a config callback that arrives after the view is torn down from
     * touching released views. The listener is removed again in onDestroyView.
     */
    private val configListener: (OfficialAnnounceConfig?) -> Unit = {
        if (!isBindingReleased()) {
            updateRelationWallEntry()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        targetUserId = arguments?.getString("") ?: "0"
        OfficialAnnounceManager.addConfigListener(configListener)
        OfficialAnnounceManager.refreshIfStale()
        setupRecyclerView()
        observeViewModels()
        closeFriendViewModel.getCloseFriendInfo(targetUserId, true)
    }

    override fun onDestroyView() {
        OfficialAnnounceManager.removeConfigListener(configListener)
        super.onDestroyView()
    }

    /**
     * May run several times; each call rebinds text and images and replaces all click listeners,
     * so the handlers always capture the latest userInfo. Returns early if the view binding is
     * already released.
     */
    fun bindUserInfo(userInfo: UserCenterInfoV3.UserInfo) {
        if (isBindingReleased()) {
            return
        }
        // Example: on another user's profile isSpeaking is false, so the flag stays false even
        // when that user has a CP.
        isCpBound = isSpeaking() && !userInfo.only_cp_info?.cp_user_id.isNullOrEmpty()
        updateRelationWallEntry()
        // The cancel button shows only on one's own profile when CP info is present.
        binding.cancelCp.visibility =
            if (AccountUtil.getUserIdOrEmpty() == targetUserId && userInfo.only_cp_info != null) View.VISIBLE else View.GONE
        binding.tvLeftNick.text = userInfo.nick_name
        binding.ivLeftHead.loadAvatarRounded(userInfo.avatar_url, 2f, -1)
        // Without CP info the section falls back to the placeholder state in resetCpSection;
        // otherwise each CP field is filled below.
        if (userInfo.only_cp_info == null) {
            resetCpSection()
        } else {
            binding.tvNextCP.visibility =
                if (userInfo.only_cp_info?.label?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.tvNextCP.text = userInfo.only_cp_info?.label

            binding.tvRightNick.text = userInfo.only_cp_info?.cp_nick_name
            binding.ivRightHead.loadAvatarRounded(userInfo.only_cp_info?.cp_avatar_url, 2f, -1)
            // A "png" background shows the static image view; any other type hides it and loads
            // the id into the animated view. A null value becomes an empty id.
            userInfo.only_cp_info?.cpBg?.let {
                if (it.type == "png") {
                    binding.pagBg.setGone()
                    binding.ivBg.setVisible()
                    binding.ivBg.loadPlaceholderImage(it.value)
                } else {
                    binding.pagBg.setVisible()
                    binding.ivBg.setGone()
                    binding.pagBg.showAvatarFrameById(it.value ?: "")
                    binding.pagBg.scaleMode = 0
                }
            }
            // Same type switch as the background, but the static heart is hidden with setInvisible
            // instead of setGone.
            userInfo.only_cp_info?.xinwuIcon?.let {
                if (it.type == "png") {
                    binding.pagHeart.setGone()
                    binding.ivHeart.setVisible()
                    binding.ivHeart.loadPlaceholderImage(it.value)
                } else {
                    binding.pagHeart.setVisible()
                    binding.ivHeart.setInvisible()
                    binding.pagHeart.showAvatarFrameById(it.value ?: "")
                    binding.pagHeart.scaleMode = 3
                }
            }
            // An empty or null medal bar hides the label instead of loading an empty image.
            if (userInfo.only_cp_info?.medalBar.isNullOrEmpty()) {
                binding.ivCpLevelLabel.visibility = View.GONE
            } else {
                binding.ivCpLevelLabel.loadPlaceholderImage(userInfo.only_cp_info?.medalBar)
                binding.ivCpLevelLabel.visibility = View.VISIBLE
            }

        }
        // The experiment check receives the id chosen by resolveCpUserId, and its boolean result
        // is passed unchanged into the intimacy URL.
        binding.tvCpTips.setClickListener {
            LanvaNoHelper.checkRingExperiment(resolveCpUserId(userInfo)) { allow ->
                openRingTest(allow)
            }
        }
        //点击获取其他人的cp阶梯
        binding.tvNextCP.setClickListener {
            // Builds the CP request from the viewed user's own id, avatar and nickname, tagged
            // with the "user_center" source.
            val info = CPViewModel.createCpParamInfo(
                femaleUserId = userInfo.user_id, femaleUserHead = userInfo.avatar_url,
                femaleUserName = userInfo.nick_name, entryType = ""
            )
            cpViewModel.openCpWithThrottle(requireContext(), info, false, "user_center")
        }
        // The right avatar acts only as an "add CP" entry: it does nothing once a CP exists or
        // when the profile belongs to the current user.
        binding.ivRightHead.setClickListener {
            if (userInfo.only_cp_info != null) {
                return@setClickListener
            }
            if (userInfo.user_id == AccountUtil.getUserIdOrEmpty()) {
                return@setClickListener
            }
            //点击获取其他人的cp阶梯
            val info = CPViewModel.createCpParamInfo(
                femaleUserId = userInfo.user_id, femaleUserHead = userInfo.avatar_url,
                femaleUserName = userInfo.nick_name, entryType = ""
            )
            cpViewModel.openCpWithThrottle(requireContext(), info, false, "user_center")
        }

        // Only requests the data. The reply arrives through uniqueCpLiveData and shows the dialog
        // in showUniqueCpDialog, whose dismiss callback clears the section.
        binding.cancelCp.setClickListener {
            cpViewModel.loadUniqueCpInfo()
        }
    }

    // On the own profile the bound CP's id is preferred when there is one
    private fun resolveCpUserId(info: UserCenterInfoV3.UserInfo): String? {
        if (targetUserId == AccountUtil.getUserIdOrEmpty()) {
            return if (info.only_cp_info?.cp_user_id.isNullOrEmpty()) targetUserId else info.only_cp_info?.cp_user_id
        }
        // On someone else's profile the viewed user's id is used as is.
        return targetUserId
    }

    /**
     * The close-friend result is observed with the fragment as owner, while the unlock and
     * unique-CP results use the activity as owner.
     */
    private fun observeViewModels() {
        closeFriendViewModel.closeFriendLiveData.observe(this) { bindCloseFriends(it) }
        closeFriendViewModel.unlockLiveData.observe(requireActivity()) { handleUnlockResult(it) }
        cpViewModel.uniqueCpLiveData.observe(requireActivity()) { showUniqueCpDialog(it) }
    }

    private fun bindCloseFriends(bean: CloseFriendBean) {
        // A null list returns early, so the grid keeps whatever it showed before.
        val realCloseFriends = bean.closeFriendList ?: return
        if (isSpeaking()) {
            binding.centerMetalView.tvRelationTitle.text = ""
        } else {
            binding.centerMetalView.tvRelationTitle.text = ""
        }
        // Null ids are replaced so the list keeps one entry per friend.
        closeFriendUserIds = ArrayList<String>(realCloseFriends.size).apply {
            realCloseFriends.forEach { add(it.userId ?: "") }
        }
        closeFriendAdapter.updateItems(buildCloseFriendItems(bean), bean.deleteRelationText)
    }

    /**
     * Orders the cells as friends, then empty invite slots, then one unlock cell. Example:
     * validCount 5 with 2 friends gives 2 friend cells, 3 invite cells and 1 unlock cell, 6 in
     * total. With 6 friends, max clamps the invite count to 0.
     */
    private fun buildCloseFriendItems(bean: CloseFriendBean): List<CloseFriendDataType> {
        val items = mutableListOf<CloseFriendDataType>()
        val count = bean.closeFriendList?.size ?: 0
        if (count > 0) {
            items.addAll(bean.closeFriendList!!)
        }
        repeat(max(bean.validCount - count, 0)) { items.add(CloseFriendInviteBean()) }
        items.add(CloseFriendUnlockBean(bean.unLockCoin))
        return items
    }

    /**
     * True when the profile being shown belongs to the logged-in account.
     */
    private fun isSpeaking() = targetUserId == AccountUtil.getUserIdOrEmpty()

    private fun setupRecyclerView() {
        // The manage button shows only on one's own profile, and the click handler below checks
        // isSpeaking again before toggling.
        binding.centerMetalView.tvManage.visibility = if (isSpeaking()) View.VISIBLE else View.GONE
        val spacing = dpToPxInt(8)
        binding.centerMetalView.closeFriendRv.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.centerMetalView.closeFriendRv.adapter = closeFriendAdapter
        binding.centerMetalView.closeFriendRv.addItemDecoration(
            GridSpacingItemDecoration3(
                spanCount = 3,
                rowSpacing = spacing,
                columnSpacing = spacing,
                fullSpanNeedHorizontalSpacing = true
            )
        )
        binding.centerMetalView.tvManage.setDebouncedClick {
            if (isSpeaking()) {
                isManageMode = !isManageMode
                closeFriendAdapter.setManageMode(isManageMode)
            }
        }
        binding.relationWallEntry.setClickListener { RelationshipWallActivity.launch(requireContext()) }
    }

    private fun updateRelationWallEntry() {
        // The entry needs both a bound CP on one's own profile and the announcement feature
        // enabled, so it is recomputed from the bind path and from the config listener.
        binding.relationWallEntry.isVisible = isCpBound && OfficialAnnounceManager.isEnabled()
    }

    /**
     * Clears isCpBound first, so the relationship-wall entry hides at once, and then puts the
     * placeholder images back.
     */
    private fun resetCpSection() {
        isCpBound = false
        updateRelationWallEntry()
        binding.tvRightNick.text = ""
        binding.ivRightHead.setImageResource(R.mipmap.ic_add_cp)
        binding.tvNextCP.setGone()
        binding.cancelCp.setGone()
        binding.ivCpLevelLabel.setGone()
        binding.ivHeart.setImageResource(R.mipmap.medal_wering_nocp)
        binding.ivHeart.setVisible()
        binding.pagHeart.setGone()
        binding.pagBg.setGone()
        binding.ivBg.setVisible()
        binding.ivBg.setImageResource(R.mipmap.ic_cp_bg)
    }

    private fun handleUnlockResult(info: UnlockCloseFriendInfo) {
        when {
            // After a successful unlock the close-friend data is fetched again, so the grid gains
            // the new slot.
            info.successful() -> {
                ToastUtils.showShort("")
                closeFriendViewModel.getCloseFriendInfo(targetUserId, true)
            }
            else -> showRechargeForUnlock(info)
        }
    }

    private fun showRechargeForUnlock(info: UnlockCloseFriendInfo) {
        // Only this one result code opens the recharge dialog; other failures show nothing.
        if (info.code == 17039) {
            RechargeCoinDialog(requireActivity()).apply {
                setRechargeSourceTag("unlock_close_friend")
                showPopupWindow()
            }
        }
    }

    private fun showUniqueCpDialog(info: CpOnlyShowInfo?) {
        // With null info the dialog is created but never shown.
        UniqueCpDialog(requireActivity()).apply {
            info?.let {
                setData(it.cpOnlyInfo, it.title, UniqueCpDialog.stateDefault)
                setDismissCallback { resetCpSection() }
                showPopupWindow()
            }
        }
    }

    /**
     * On one's own profile the unlock is requested without a target; on another profile the viewed
     * user's id is sent.
     */
    private fun showUnlockConfirm(price: Int) {
        CloseFriendUnlockConfirmDialog(requireContext()).apply {
            if (isSpeaking()) {
                setDialogContent("$price", "", "") {
                    closeFriendViewModel.unlockCloseFriendPosition()
                }
            } else {
                setDialogContent("$price", "", "") {
                    closeFriendViewModel.unlockCloseFriendPosition(targetUserId = targetUserId)
                }
            }
            showPopupWindow()
        }
    }

    /**
     * Rebinds everything on each update or mode change; there is no per-item diffing.
     */
    inner class CloseFriendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<CloseFriendDataType>? = null
        private var deleteRelationText: String? = null
        private var manageMode = false

        private val closeFriendViewType = 1
        private val unlockViewType = 2
        /**
         * Zero is the fallback type for any item that is neither a friend nor an unlock bean.
         */
        private var inviteViewType = 0

        @SuppressLint("NotifyDataSetChanged")
        fun updateItems(newItems: List<CloseFriendDataType>?, deleteText: String?) {
            items = newItems
            deleteRelationText = deleteText
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setManageMode(enabled: Boolean) {
            manageMode = enabled
            notifyDataSetChanged()
        }

        override fun getItemCount() = items?.size ?: 0

        override fun getItemViewType(position: Int): Int {
            // Maps each item class to a cell type, and onCreateViewHolder and onBindViewHolder
            // branch on the same three values.
            return when (items?.get(position)) {
                is CloseFriendItemInfo -> closeFriendViewType
                is CloseFriendUnlockBean -> unlockViewType
                else ->inviteViewType
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            val itemView = when (viewType) {
                closeFriendViewType -> CloseFriendItemView(context)
                unlockViewType -> CloseFriendUnlockItemView(context)
                else -> CloseFriendInviteItemView(context)
            }
            val spacing = dpToPxInt(8)
            // Subtracts four gaps, two outer and two inner, for three columns. Example: a 1080 px
            // screen with 8dp = 24 px gives (1080 − 96) / 3 = 328 px wide and 328 × 139 / 108 =
            // 422 px tall, using integer division.
            val itemWidth = (ScreenUtils.getScreenWidth() - spacing * 4) / 3
            val itemHeight = itemWidth * 139 / 108
            itemView.layoutParams = RecyclerView.LayoutParams(itemWidth, itemHeight)
            return ItemViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Returns before binding if the list is null.
            val item = items?.get(position) ?: return
            when (getItemViewType(position)) {
                closeFriendViewType -> {
                    (holder.itemView as CloseFriendItemView).bind(item as CloseFriendItemInfo, deleteRelationText, manageMode) {
                        closeFriendViewModel.getCloseFriendInfo(targetUserId, true)
                    }
                }

                unlockViewType -> {
                    val view = holder.itemView as CloseFriendUnlockItemView
                    val unlockBean = item as CloseFriendUnlockBean
                    view.bind(unlockBean, null)
                    // The click listener is set again on every bind, so it always shows the price
                    // of the bean now in that cell.
                    view.setDebouncedClick { showUnlockConfirm(unlockBean.price) }
                }

                else -> {
                    (holder.itemView as CloseFriendInviteItemView).setData(closeFriendUserIds)
                }
            }
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Example: with status true the route becomes the intimacy intro URL followed by
     * "?isRingTest=true". The code assumes that URL carries no query string of its own.
     */
    private fun openRingTest(status: Boolean) {
        val builder = StringBuilder()
        builder.append(UrlConfig.INTIMACY_INTRO_NEW_URL)
        builder.append("?isRingTest=")
        builder.append(status)
        AppRouter.navigate(builder.toString())
    }

}
