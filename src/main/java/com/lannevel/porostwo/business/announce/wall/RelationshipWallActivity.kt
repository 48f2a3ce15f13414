/*
 * Shows a couple's relationship wall: a three-column grid of level images, a header with both
 * partners' names and avatars, and an intimacy heat line. Eligible cells let the user claim a
 * reward. The screen runs only while OfficialAnnounceManager reports enabled, and a registered
 * config listener closes it once the feature turns off. The wall comes from the view model's
 * LiveData into showWall, which either shows a locked message or binds the couple header and gives
 * the image list to WallAdapter. A tap on a claimable cell goes back to the view model as a
 * claimReward call with that image's level.
 */
package com.lannevel.porostwo.business.announce.wall

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.announce.OfficialAnnounceManager
import app.announce.viewmodel.RelationshipWallViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityRelationshipWallBinding
import com.lannevel.poros.databinding.ItemRelationWallCellBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.announce.bean.OfficialAnnounceConfig
import com.lannevel.porostwo.business.announce.bean.RelationshipWall
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener

/**
 * Registers this screen with DRouter under the given path, so routing can open it without calling
 * launch.
 */
@Router(path = "/poros/relationship_wall")
class RelationshipWallActivity : BaseActivity<ActivityRelationshipWallBinding>() {

    companion object {
        fun launch(context: Context) {
            // When the feature is off, launch returns without starting anything and without
            // telling the caller.
            if (!OfficialAnnounceManager.isEnabled()) return
            context.startActivity(Intent(context, RelationshipWallActivity::class.java))
        }
    }

    private val binding get() = mBinding

    private val viewModel: RelationshipWallViewModel by lazy {
        getActivityViewModel(RelationshipWallViewModel::class.java)
    }

    /**
     * The adapter is built with the activity, and its callback sends every cell tap through
     * claimReward, which checks eligibility again.
     */
    private val wallAdapter = WallAdapter { image ->
        claimReward(image)
    }

    /**
     * onResume also runs right after the first onCreate. This flag stops a second fetch then,
     * since onCreate has already fetched. It stays false if onCreate ended early.
     */
    private var initialized = false

    /**
     * Kept as one stored lambda so removeConfigListener in onDestroy gets the same object that
     * addConfigListener got.
     */
    private val configListener: (OfficialAnnounceConfig?) -> Unit = {
        applyConfig(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before the listener is registered and the views are set up, so a disabled
        // feature closes the screen without doing either.
        if (!OfficialAnnounceManager.isEnabled()) {
            finish()
            return
        }
        OfficialAnnounceManager.addConfigListener(configListener)
        initView()
        observeData()
        viewModel.fetchWall()
        initialized = true
    }

    override fun onResume() {
        super.onResume()
        if (initialized && OfficialAnnounceManager.isEnabled()) {
            viewModel.fetchWall()
        }
    }

    override fun onDestroy() {
        OfficialAnnounceManager.removeConfigListener(configListener)
        super.onDestroy()
    }

    override fun needTransparent() = true

    override fun isLightMode() = true

    private fun initView() {
        // The spacer takes the real status bar height, so the title bar sits below the status bar
        // on this transparent screen.
        binding.vStatusBar.layoutParams = binding.vStatusBar.layoutParams.apply {
            height = BarUtils.getStatusBarHeight()
        }
        binding.titleBar.tvTitle.text = getString(R.string.relationship_wall_title)
        binding.titleBar.ivLeft.setClickListener { finish() }
        // The span count of 3 must match the column count hard-coded in GridSpacingItemDecoration.
        binding.rvWall.layoutManager = GridLayoutManager(this, 3)
        binding.rvWall.adapter = wallAdapter
        binding.rvWall.addItemDecoration(GridSpacingItemDecoration())
        binding.flBookParty.setClickListener { openPartyPage() }
        // Visibility is set here once, then set again on each config change in applyConfig.
        binding.flBookParty.setVisibleOrGone(OfficialAnnounceManager.isAnnounceEnabled())
    }

    /**
     * Reads the current state from the manager and ignores the passed config. It refreshes the
     * party button first, then finishes if the whole feature is now off.
     */
    private fun applyConfig(config: OfficialAnnounceConfig?) {
        binding.flBookParty.setVisibleOrGone(OfficialAnnounceManager.isAnnounceEnabled())
        if (!OfficialAnnounceManager.isEnabled()) {
            finish()
        }
    }

    private fun observeData() {
        viewModel.wallLiveData.observe(this) {
            showWall(it)
        }
        // A successful claim gives back a full wall, so the grid redraws with the claimed state
        // after the toast.
        viewModel.rewardLiveData.observe(this) {
            ToastUtils.showShort(getString(R.string.relationship_wall_reward_success))
            showWall(it)
        }
        // An empty error message falls back to the generic load-failed text. The couple header and
        // heat line keep whatever they showed before.
        viewModel.errorLiveData.observe(this) {
            binding.rvWall.setGone()
            binding.tvEmpty.setVisible()
            binding.tvEmpty.text = it.ifEmpty { getString(R.string.relationship_wall_load_failed) }
        }
    }

    private fun showWall(wall: RelationshipWall) {
        // A hidden wall hides the grid and the whole couple header and shows the not-unlocked
        // text. The section title is left unchanged.
        if (!wall.visible) {
            binding.rvWall.setGone()
            binding.tvEmpty.setVisible()
            binding.llCp.setGone()
            binding.tvCpNames.setGone()
            binding.tvIntimacyHeat.setGone()
            binding.tvEmpty.text = getString(R.string.relationship_wall_not_unlocked)
            return
        }
        binding.rvWall.setVisible()
        binding.tvEmpty.setGone()
        bindCpInfo(wall)
        // The format string gets imageCount and totalImages as its arguments, in that order.
        binding.tvSectionTitle.text = getString(
            R.string.relationship_wall_section_title,
            wall.imageCount,
            wall.totalImages
        )
        wallAdapter.submitImages(wall.images.orEmpty())
    }

    private fun bindCpInfo(wall: RelationshipWall) {
        val accountInfo = AccountUtil.getUserInfo()
        // This is null when there is no stored account, and then only the wall data and the
        // account fields are left.
        val onlyCpInfo = accountInfo?.only_cp_info
        // Prefer the wall's own couple data, then the stored CP info, then the current account
        val maleAvatarUrl = wall.male?.avatarUrl?.takeIf { it.isNotEmpty() }
            ?: onlyCpInfo?.user_avatar_url?.takeIf { it.isNotEmpty() }
            ?: AccountUtil.getUserInfo()?.avatar_url.orEmpty()
        // The female side has only two sources and ends as an empty string when both are missing
        // or empty.
        val femaleAvatarUrl = wall.female?.avatarUrl?.takeIf { it.isNotEmpty() }
            ?: onlyCpInfo?.cp_avatar_url.orEmpty()
        val maleName = wall.male?.nickName?.takeIf { it.isNotEmpty() }
            ?: onlyCpInfo?.user_name?.takeIf { it.isNotEmpty() }
            ?: AccountUtil.getUserInfo()?.nick_name.orEmpty()
        val femaleName = wall.female?.nickName?.takeIf { it.isNotEmpty() }
            ?: onlyCpInfo?.cp_nick_name.orEmpty()
        // One non-empty value is enough. For example, if only the account nickname is found, the
        // header still shows, with a placeholder female avatar and the default female label.
        val hasCpInfo = maleAvatarUrl.isNotEmpty() ||
            femaleAvatarUrl.isNotEmpty() ||
            maleName.isNotEmpty() ||
            femaleName.isNotEmpty()
        binding.llCp.setVisibleOrGone(hasCpInfo)
        binding.tvCpNames.setVisibleOrGone(hasCpInfo)
        if (hasCpInfo) {
            binding.ivMaleAvatar.loadRoundedImage(maleAvatarUrl)
            // Unlike the male avatar, the female avatar gets an explicit placeholder drawable, so
            // an empty URL still shows an avatar image.
            binding.ivFemaleAvatar.loadRoundedWithPlaceholder(
                femaleAvatarUrl,
                0f,
                placeholder = com.lannevel.poros.R.drawable.ic_account_avatar_placeholder
            )
            // An empty female name is replaced by the default female label. The male name is used
            // as it is, even when empty.
            binding.tvCpNames.text = getString(
                R.string.relationship_wall_cp_names,
                maleName,
                femaleName.ifEmpty { getString(R.string.announce_card_tag_default_female) }
            )
        }

        // The text is always set, even when the line is hidden because the heat string is empty.
        binding.tvIntimacyHeat.setVisibleOrGone(wall.intimacyHeat.isNotEmpty())
        binding.tvIntimacyHeat.text = getString(
            R.string.relationship_wall_intimacy_heat,
            wall.intimacyHeat
        )
    }

    private fun claimReward(image: RelationshipWall.WallImage) {
        // This guard decides whether a request is sent, whatever the click state of the cell. Only
        // the image's level goes to the view model.
        if (!image.canClaimReward()) return
        viewModel.claimReward(image.level)
    }

    private fun openPartyPage() {
        val partyUrl = OfficialAnnounceManager.getChurchH5Url()
        // An empty H5 URL gives a toast instead of opening a blank web view.
        if (partyUrl.isEmpty()) {
            ToastUtils.showShort(getString(R.string.announce_url_empty_tip))
            return
        }
        AppRouter.routeToWebView(partyUrl)
    }

    private class WallAdapter(
        private val onClick: (RelationshipWall.WallImage) -> Unit
    ) : RecyclerView.Adapter<WallAdapter.WallImageViewHolder>() {

        private val images = ArrayList<RelationshipWall.WallImage>()

        /**
         * Replaces the whole list and refreshes every cell, with no diffing.
         */
        fun submitImages(data: List<RelationshipWall.WallImage>) {
            images.clear()
            images.addAll(data)
            notifyDataSetChanged()
        }

        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallImageViewHolder {
            val binding = ItemRelationWallCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WallImageViewHolder(binding, onClick)
        }

        override fun onBindViewHolder(holder: WallImageViewHolder, position: Int) {
            holder.bind(images[position])
        }

        /**
         * Every holder shares the adapter's single onClick callback.
         */
        class WallImageViewHolder(
            private val binding: ItemRelationWallCellBinding,
            private val onClick: (RelationshipWall.WallImage) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(image: RelationshipWall.WallImage) {
                binding.ivCellImage.loadImage(image.imageUrl)
                binding.tvCellLevel.text = itemView.context.getString(
                    R.string.relationship_wall_level,
                    image.level
                )
                // The mask and the lock icon both follow the unlocked flag, so they always show or
                // hide together.
                binding.vCellMask.setVisibleOrGone(!image.unlocked)
                binding.ivCellLock.setVisibleOrGone(!image.unlocked)
                binding.flRewardTag.setVisibleOrGone(image.isMilestone())
                binding.flClaim.setVisibleOrGone(image.canClaimReward())
                binding.tvClaimed.setVisibleOrGone(image.isRewardClaimed())
                // The listener is set again on each bind, so a recycled holder reports the image
                // it now shows, not an earlier one.
                binding.root.isClickable = image.canClaimReward()
                binding.root.setClickListener { onClick(image) }
            }
        }
    }

    // Spacing for the three-column wall grid
    private class GridSpacingItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % 3
            // With 4dp = 12px, column 0 gets left 0 and right 8, column 1 gets 4 and 4, and column
            // 2 gets 8 and 0. Each cell loses 8px in total, the outer edges stay flush, and
            // neighbours are 12px apart.
            outRect.left = 4.dpToPxInt() * column / 3
            outRect.right = 4.dpToPxInt() - (column + 1) * 4.dpToPxInt() / 3
            // Every row after the first gets a 12dp gap above it, and the first row stays flush
            // with the top of the list.
            if (position >= 3) {
                outRect.top = 12.dpToPxInt()
            }
        }
    }
}
