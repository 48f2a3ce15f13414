/*
 * Collects a new user's gender, birthday, nickname and avatar, then passes them to the next
 * registration step through the router. On create it wires the click listeners, prefills the
 * nickname and avatar from the stored account, and asks the view model for nickname and avatar
 * configs; the observers keep the latest nickname list and uploaded image URL. An avatar comes
 * from a bottom popup, then a permission request, then the picture selector, and finally
 * onActivityResult, which uploads the image and previews it locally. Choosing a gender swaps in a
 * random preset avatar only until the user has picked their own picture.
 */
package com.lannevel.porostwo.business.login.register

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityNewerRegisterBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.login.dialog.UserInfoAgeDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.addTextChangedCallbacks as addAfterTextChangedListener
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCroppedRounded
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureWindowAnimationStyle

import com.lannevel.base.ext.lazyNone

import image.GlideImageEngine

import viewmodel.UserProfileViewModel

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

import java.util.Random

class NewerRegisterActivity : BaseActivity<ActivityNewerRegisterBinding>() {

    /**
     * 1 男 2 女
     */
    private var gender = 0
    /**
     * Stays null until the birthday dialog reports a date; registration is refused while it is
     * null or empty.
     */
    private var birthday: String? = null
    /**
     * Written by the stored account info, by a random preset on gender choice, and by the upload
     * observer, so whichever arrives last is sent on register.
     */
    private var avatarUrl: String? = null
    private var nickName: String? = null

    /** 用户是否手动从相册或相机选过图；选过后切换性别不再随机替换头像 */
    private var userPickedAvatar = false

    /**
     * Resolved on first use and scoped to the activity, so the fetches below and the observers
     * share one instance.
     */
    private val userViewModel by lazyNone {
        getActivityViewModel(UserProfileViewModel::class.java)
    }

    /**
     * Shared slide-up/slide-down animation for both the camera and gallery selectors.
     */
    private val pictureStyle = PictureWindowAnimationStyle().apply {
        ofAllAnimation(
            R.anim.picture_anim_up_in,
            R.anim.picture_anim_down_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindListeners()
        initView()

        // The requests go out before the observers attach; an observer added later still gets the
        // value already posted to the LiveData.
        userViewModel.fetchNicknameConfig()
        userViewModel.fetchAvatarConfig()

        // Replaces the whole nickname pool each time a config arrives; onSwitchNameClick triggers
        // another fetch after every switch.
        userViewModel.getNicknameConfigEvent().observe(this, Observer { userInfo ->
            nicknameList = userInfo.nicknames
        })

        // The uploaded URL overwrites avatarUrl, including a preset chosen by a gender click.
        userViewModel.getImageUrlEvent().observe(this, Observer { picUrl ->
            avatarUrl = picUrl
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks leave the avatar untouched.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 909 comes from the camera and 188 from the gallery; both need the same handling.
                188, 909 -> {
                    val result = PictureSelector.obtainMultipleResult(data)
                    var picPath = result[0].path
                    // From Android Q on, the selector's Q transform gives a usable copy in
                    // androidQToPath instead of the raw path.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        picPath = result[0].androidQToPath
                    }
                    // 选图动作只改本地展示，不立即写 [avatarUrl]；等待上传接口返回后由 imageUrlEvent 统一收敛
                    if (!picPath.isNullOrEmpty()) {
                        userViewModel.uploadImage(picPath)
                        mBinding.ivHead.loadAdaptive(picPath)
                        userPickedAvatar = true
                    }
                }
            }
        }
    }

    override fun isLightMode() = true

    /**
     * Empty until the nickname config arrives, so the switch button does nothing before then.
     */
    private var nicknameList = arrayListOf<String>()

    override fun getPageId(): String {
        return "p_newer_register"
    }

    override fun needTransparent(): Boolean {
        return true
    }

    private fun initView() {
        // A missing account or nickname leaves the field empty, and a null avatar URL is handed to
        // the rounded loader as is.
        nickName = AccountUtil.getUserInfo()?.nick_name
        avatarUrl = AccountUtil.getUserInfo()?.avatar_url
        mBinding.ivHead.loadCroppedRounded(avatarUrl)
        mBinding.tvNickName.setText(nickName ?: "")
        BarUtils.setStatusBarLightMode(this, true)
        // Pushes the title below the status bar, because the page draws under it in transparent
        // mode.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.tvTitle)
    }

    private fun onCameraClick(activity: NewerRegisterActivity, view: View) {
        activity.onCameraSelected(true)
    }

    private fun onGalleryClick(activity: NewerRegisterActivity, view: View) {
        activity.onCameraSelected(false)
    }

    private fun onPopupCancelClick(view: View) {}

    /**
     * Built once on first open and reused afterwards; each option passes true so the popup closes
     * after the click.
     */
    private val avatarPopup: QuickPopup by lazyNone {
        QuickPopupBuilder.with(this)
            .contentView(R.layout.view_bottom_select_photo)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(R.id.tv_camera, { view -> onCameraClick(this, view) }, true)
                    .withClick(R.id.tv_gallery, { view -> onGalleryClick(this, view) }, true)
                    .withClick(
                        R.id.tv_cancel,
                        { view -> onPopupCancelClick(view) },
                        true
                    )
            )
            .build()
    }

    /**
     * The camera needs the RTC permission set and the gallery needs storage access; the selector
     * only opens once all are granted.
     */
    private fun onCameraSelected(fromCamera: Boolean) {
        if (fromCamera) {
            PermissionHelper.requestRtcPermissions(this) { isGranted ->
                onCameraPermissionResult(this, isGranted)
            }
        } else {
            PermissionHelper.requestStoragePermissions(this) { isGranted ->
                onGalleryPermissionResult(this, isGranted)
            }
        }
    }

    private fun onCameraPermissionResult(activity: NewerRegisterActivity, isAllGranted: Boolean) {
        if (isAllGranted) {
            // Captures one photo cropped to a square; result code 909 must match the branch in
            // onActivityResult.
            PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .withAspectRatio(1, 1)
                .isEnableCrop(true)
                .isAndroidQTransform(true)
                .imageEngine(GlideImageEngine.getInstance())
                .setPictureWindowAnimationStyle(activity.pictureStyle)
                .forResult(909)
        } else {
            ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！")
        }
    }

    private fun onGalleryPermissionResult(activity: NewerRegisterActivity, isAllGranted: Boolean) {
        if (isAllGranted) {
            // Same square crop as the camera, but GIFs may also be picked; the result returns
            // under code 188.
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isGif(true)
                .maxSelectNum(1)
                .withAspectRatio(1, 1)
                .isEnableCrop(true)
                .isAndroidQTransform(true)
                .imageEngine(GlideImageEngine.getInstance())
                .setPictureWindowAnimationStyle(activity.pictureStyle)
                .forResult(188)
        } else {
            ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！")
        }
    }

    private fun updateNickCount(activity: NewerRegisterActivity, s: Editable?) {
        // Shows the current length against 10, for example 7 characters gives "7/10" and a null
        // text gives "0/10"; nothing here enforces the limit.
        activity.mBinding.tvEtCount.setText("${s?.length?.toString() ?: "0"}/10")
    }

    /**
     * Sets gender 2, moves the selection state, and picks a random female preset, but only when
     * the avatar config has loaded, has entries, and the user has not picked their own image.
     */
    private fun onFemaleSelected(activity: NewerRegisterActivity, v: View) {
        activity.apply {
            gender = 2
            mBinding.flMale.isSelected = false
            mBinding.flFemale.isSelected = true
            (userViewModel.getAvatarConfigEvent().value)?.let { config ->
                if (config.female.isNotEmpty() && !userPickedAvatar) {
                    config.female.random()?.also { female ->
                        avatarUrl = female
                        mBinding.ivHead.loadAdaptive(female)
                    }
                }
            }
        }
    }

    /**
     * Binds every click and text handler once from onCreate, before initView fills in the fields.
     */
    private fun bindListeners() {
        this.apply {
            mBinding.ivSwitchName.setOnClickListener { view ->
                onSwitchNameClick(this, view)
            }

            mBinding.tvNickName.addAfterTextChangedListener { s -> updateNickCount(this, s) }
            mBinding.flMale.setClickListener { view -> onMaleSelected(this, view) }
            mBinding.flFemale.setClickListener { view -> onFemaleSelected(this, view) }
            mBinding.btnRegister.setClickListener { view -> onRegisterClick(this, view) }
            mBinding.llBirth.setClickListener { view -> onBirthClick(this, view) }
            mBinding.ivHead.setClickListener { view -> onHeadClick(this, view) }
            mBinding.ivSwitchHead.setClickListener { view -> onSwitchHeadClick(this, view) }
        }
    }

    private fun onSwitchNameClick(activity: NewerRegisterActivity, view: View) {
        // nextInt(size) returns a value from 0 to size-1, so a pool of 5 gives an index from 0 to
        // 4.
        val random = Random()
        if (activity.nicknameList.size > 0) {
            val nextInt = random.nextInt(activity.nicknameList.size)
            if (nextInt < activity.nicknameList.size) {
                activity.mBinding.tvNickName.setText(activity.nicknameList[nextInt])
            }
        }
        // Refetches even when the pool was empty, so a later click can use the refreshed list.
        activity.userViewModel.fetchNicknameConfig()
    }

    private fun onHeadClick(activity: NewerRegisterActivity, view: View) {
        activity.showAvatarPopup()
    }

    private fun onSwitchHeadClick(activity: NewerRegisterActivity, view: View) {
        activity.showAvatarPopup()
    }

    private fun showAvatarPopup() {
        avatarPopup.showPopupWindow()
    }

    private fun onRegisterClick(activity: NewerRegisterActivity, view: View) {

        // Birthday is checked before gender; nickname and avatar are not checked and may be sent
        // empty.
        if (activity.birthday.isNullOrEmpty()) {
            ToastUtils.showShort("请先选择生日")
            return
        }

        if (activity.gender == 0) {
            ToastUtils.showShort("请先选择性别")
            return
        }

        activity.apply {
            // Read at click time so manual edits in the field are included, not only switched
            // names.
            nickName = mBinding.tvNickName.text.toString()
        }

        // Null values are sent as empty strings; gender is 1 or 2 here after the check above.
        AppRouter.routeToNewRegisterTag(
            activity.gender,
            activity.birthday ?: "",
            activity.nickName ?: "",
            activity.avatarUrl ?: ""
        )
    }

    private fun onBirthClick(activity: NewerRegisterActivity, view: View) {
        activity.apply {
            // Opens on the current birthday, or on 2000-01-01 when none has been chosen yet.
            val userInfoAgeDialog = UserInfoAgeDialog(
                this,
                birthday ?: "2000-01-01"
            )
            userInfoAgeDialog.dateCallback = { s1, targetAge ->
                onBirthPicked(this, s1, targetAge)
            }
            userInfoAgeDialog.selectedBirthday = ""
            userInfoAgeDialog.showPopupWindow()
        }

    }

    /**
     * targetAge is ignored; a null text clears the label and leaves birthday null, which blocks
     * registration.
     */
    private fun onBirthPicked(activity: NewerRegisterActivity, text: String?, targetAge: String) {
        activity.apply {
            mBinding.tvBirthday.setText(text)
            birthday = text
        }
    }

    /**
     * Mirror of onFemaleSelected with gender 1 and the male preset list, under the same config and
     * userPickedAvatar conditions.
     */
    private fun onMaleSelected(activity: NewerRegisterActivity, v: View) {
        activity.apply {
            gender = 1
            mBinding.flMale.isSelected = true
            mBinding.flFemale.isSelected = false
            (userViewModel.getAvatarConfigEvent().value)?.let { config ->
                if (config.male.isNotEmpty() && !userPickedAvatar) {
                    config.male.random()?.also { male ->
                        avatarUrl = male
                        mBinding.ivHead.loadAdaptive(male)
                    }
                }
            }
        }
    }
}
