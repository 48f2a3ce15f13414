/*
 * Collects the nickname and avatar for the new-user profile step and hands them to
 * NewComerGuideActivity.submitProfile. When the view is created, it asks the shared
 * UserProfileViewModel for nickname and avatar configs, and its observers fill in a random name
 * and a gender-matched avatar. Tapping the avatar opens a bottom popup that requests permissions,
 * opens the picture selector and, in onActivityResult, uploads the chosen image. The uploaded URL
 * comes back through the image URL event into avatarPath. avatarChanged and avatarPath are shared
 * between these paths so that a config avatar never replaces a photo the user picked.
 */
package com.lannevel.porostwo.business.login.register

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentProfileCompleteBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.UserAvatarConfigList
import com.lannevel.porostwo.bean.UserNicknameConfigList
import com.lannevel.porostwo.business.login.NewComerGuideActivity
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.addTextChangedCallbacks as addTextWatcher
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImageWithPlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.JQButton
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import image.GlideImageEngine
import com.lannevel.base.ext.lazyNone
import viewmodel.UserProfileViewModel
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import java.util.Random

class ProfileCompleteFragment : BaseFragment<FragmentProfileCompleteBinding>() {

    /**
     * Set once the user picks a photo; from then on the avatar config observer leaves ivHead and
     * avatarPath alone.
     */
    private var avatarChanged = false
    /**
     * Holds either a path picked from the avatar config or the URL delivered after an upload;
     * onStartClick sends an empty string while it is still null.
     */
    private var avatarPath: String? = null
    /**
     * Replaced as a whole by each nickname config event; randomizeNickname and the config observer
     * pick from it.
     */
    private var nicknames: ArrayList<String> = arrayListOf()

    private val viewModel by lazyNone { createViewModel() }
    private fun createViewModel(): UserProfileViewModel {
        return getActivityViewModel(UserProfileViewModel::class.java)
    }

    private val popup by lazyNone { buildPopup() }

    override fun getPageName(): String = "p_profile_complete_fragment"

    private fun onNicknameChanged(s: Editable?) {
        // Shows the current length against 10, e.g. "3/10"; a null text gives "0/10". The counter
        // only displays the length and does not cap input.
        binding.tvEtCount.text = "${s?.length ?: 0}/10"
    }

    private fun onSwitchHeadClick(it: ImageView) {
        popup.showPopupWindow()
    }

    /**
     * Picks from the list already loaded, then refetches the config. The refetched list only
     * refreshes nicknames, because the observer fills the field only when it is empty.
     */
    private fun randomizeNickname(it: ImageView) {
        if (nicknames.isNotEmpty()) {
            // For a list of 5 names, nextInt(5) yields an index from 0 to 4.
            val randomName = nicknames[Random().nextInt(nicknames.size)]
            binding.tvNickName.setText(randomName)
            binding.tvEtCount.text = binding.tvNickName.text.length.toString() + "/10"
        }
        // Runs even when the list is empty, so a failed first load can be retried by tapping
        // again.
        viewModel.fetchNicknameConfig()
    }

    private fun onAvatarClick(it: ImageView) {
        popup.showPopupWindow()
    }

    /**
     * The host activity must be NewComerGuideActivity, or the cast throws. An avatar is optional,
     * but a trimmed nickname that is empty stops submission with a toast.
     */
    private fun onStartClick(it: JQButton) {
        val nickname = binding.tvNickName.text.toString().trim()
        if (nickname.isEmpty()) {
            ToastUtils.showShort("请输入昵称")
            return
        }
        val path = avatarPath ?: ""
        (activity as NewComerGuideActivity).submitProfile(nickname, path)
    }


    /**
     * Opens single-image selection with a square crop; the result comes back to onActivityResult
     * under request code 188.
     */
    private fun openGallery(permissionStatus: Boolean) {
        if (permissionStatus) {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isGif(true)
                .maxSelectNum(1)
                .withAspectRatio(1, 1)
                .isEnableCrop(true) //是否开启裁剪功能。true or false
                .isAndroidQTransform(true)
                .imageEngine(GlideImageEngine.getInstance())
                .setPictureWindowAnimationStyle(animationStyle)
                .forResult(188)
        } else {
            ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！")
        }
    }


    /**
     * {@PictureWindowAnimationStyle} 默认使用
     */
    private val animationStyle: PictureWindowAnimationStyle =
        PictureWindowAnimationStyle().apply { ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out) }

    /**
     * Same crop settings as the gallery, but shoots a new photo and returns under request code
     * 909.
     */
    private fun openCamera(permissionStatus: Boolean) {
        if (permissionStatus) {
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .withAspectRatio(1, 1)
                .isEnableCrop(true) //是否开启裁剪功能。true or false
                .isAndroidQTransform(true)
                .imageEngine(GlideImageEngine.getInstance())
                .setPictureWindowAnimationStyle(animationStyle)
                .forResult(909)
        } else {
            ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！")
        }
    }

    private fun onCameraClick(it: View) {
        requestImagePermission(true)
    }

    private fun onGalleryClick(it: View) {
        requestImagePermission(false)
    }

    private fun onPopupCancelClick(it: View) {
    }

    /**
     * Each permission callback receives the grant result, and openCamera or openGallery shows a
     * toast instead of opening when it is false.
     */
    private fun requestImagePermission(camera: Boolean) {
        if (camera) {
            PermissionHelper.requestRtcPermissions(requireActivity()) { granted -> openCamera(granted) }
        } else {
            PermissionHelper.requestStoragePermissions(requireActivity()) { granted -> openGallery(granted) }
        }
    }

    /**
     * Built lazily because it needs requireActivity, so it is created on the first avatar or
     * switch-head tap, after the fragment is attached.
     */
    private fun buildPopup(): QuickPopup {
        return QuickPopupBuilder.with(requireActivity())
            .contentView(R.layout.component_popup_photo)
            .config(
                QuickPopupConfig().gravity(Gravity.BOTTOM)
                    .withClick(R.id.tv_dialog_camera, { onCameraClick(it) }, true)
                    .withClick(R.id.tv_dialog_gallery, { onGalleryClick(it) }, true)
                    .withClick(R.id.tv_dialog_cancel, { onPopupCancelClick(it) }, true)
            ).build()
    }

    /**
     * Only the first selected item is used, which matches maxSelectNum(1).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 188: 相册，909: 拍照
        if (resultCode == Activity.RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            val result = PictureSelector.obtainMultipleResult(data)
            val path = result[0].path
            // On SDK 29 and above it uses androidQToPath (the transformed copy requested by
            // isAndroidQTransform); on 28 or below it uses the raw path.
            val localPathForUpload = if (Build.VERSION.SDK_INT > 28) {
                result[0].androidQToPath
            } else {
                path
            }
            // Previews the local file at once while the upload runs; avatarPath keeps its earlier
            // value until the image URL event arrives.
            if (!localPathForUpload.isNullOrEmpty()) {
                viewModel.uploadImage(localPathForUpload)
                binding.ivHead.loadAdaptive(localPathForUpload)
                avatarChanged = true
            }
        }
    }

    companion object {
        /**
         * Arguments are an empty Bundle; the fragment reads no arguments.
         */
        fun newInstance(): ProfileCompleteFragment {
            val args = Bundle()
            val fragment = ProfileCompleteFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both requests are made before the observers below subscribe, so their results are
        // handled by those observers.
        viewModel.fetchNicknameConfig()
        viewModel.fetchAvatarConfig()
        // Gender 2 gets the female default; any other value, or no stored user, gets the male one.
        binding.ivHead.setImageResource(if (AccountUtil.getUserInfo()?.gender == 2) R.drawable.default_avatar_female else R.drawable.default_avatar_male)


        viewModel.getNicknameConfigEvent().observe(this, Observer<UserNicknameConfigList> {
            nicknames = it.nicknames
            // Fills the field only when it is empty, so a name the user typed survives later
            // config refreshes.
            if (binding.tvNickName.text.isNullOrEmpty() && nicknames.isNotEmpty()) {
                binding.tvNickName.setText(nicknames.random())
                binding.tvEtCount.text = "${binding.tvNickName.text.length}/10"
            }
        })

        viewModel.getAvatarConfigEvent().observe(this, Observer<UserAvatarConfigList> {
            // Skipped once a photo was picked or a path is already set; an empty gender list gives
            // null from randomOrNull, and ivHead keeps its default.
            if (!avatarChanged && avatarPath.isNullOrEmpty()) {
                (if (AccountUtil.getUserInfo()?.gender == 2) it.female else it.male).randomOrNull()?.let { path ->
                    avatarPath = path
                    binding.ivHead.loadImageWithPlaceholder(path)
                }
            }
        })

        // A null URL clears avatarPath, so onStartClick would then submit an empty string.
        viewModel.getImageUrlEvent().observe(this, Observer<String?> { url ->
            avatarPath = url
        })

        // 监听昵称输入变化
        binding.tvNickName.addTextWatcher(afterChange = { s -> onNicknameChanged(s) })

        // Each click handler receives the tapped view typed as its widget class.
        binding.ivSwitchName.setDebouncedClick { randomizeNickname(it) }

        binding.ivHead.setDebouncedClick { v -> onAvatarClick(v) }

        binding.ivSwitchHead.setDebouncedClick { v -> onSwitchHeadClick(v) }

        binding.btnStart.setDebouncedClick { v -> onStartClick(v) }
    }
}
