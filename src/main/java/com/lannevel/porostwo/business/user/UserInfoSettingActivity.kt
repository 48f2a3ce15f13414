/*
 * Runs the profile settings screen, showing avatar, nickname, age, sex, location switch, cover
 * image and voice intro from UserInfoSettingViewModel. onCreate creates the MediaPlayer and
 * registers clicks and observers, and every onResume fetches the user center info. The profile
 * result flows into bindUserInfo, which fills the views and prepares the voice clip. Images picked
 * with PictureSelector return through onActivityResult and are uploaded, and the upload result is
 * routed by the uploadingCover flag. Voice playback shares mediaPlayer, timer, timerTask,
 * remainingSeconds, audioDuration and audioPaused, with the countdown ticking on a Timer that
 * posts to the UI thread.
 */
package com.lannevel.porostwo.business.user

import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.didi.drouter.annotation.Router
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityNewUserInfoSettingBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.base.ext.dpToPx
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.user.dialog.ChooseAgeDialog
import com.lannevel.porostwo.business.user.dialog.ChooseSexDialog
import com.lannevel.porostwo.business.user.viewmodel.UserInfoSettingViewModel
import com.lannevel.porostwo.utils.ErrorLogger
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadTransformedAll
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import image.GlideImageEngine
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import app.media.utils.RoomViewModel
import com.lannevel.base.ext.lazyNone
import java.util.Timer
import java.util.TimerTask

@Router(path = "/poros/user_info_setting")
class UserInfoSettingActivity : BaseActivity<ActivityNewUserInfoSettingBinding>() {
    /**
     * Null means no age is stored; while non-null, tapping the age row only shows the
     * can_not_change toast instead of opening the age dialog.
     */
    private var age: String? = null
    /**
     * Set only when the server gender is neither empty nor "0", or after a choice in the sex
     * dialog; while non-null, the sex row refuses edits.
     */
    private var sex: String? = null
    /**
     * Set by whichever view opened the shared popup (true for the cover, false for the avatar) and
     * read in onActivityResult to pick the upload call.
     */
    private var uploadingCover: Boolean = false
    /**
     * Latest profile from bindUserInfo; stays null until the first fetch returns, and
     * navigateToProfile does nothing until then.
     */
    private var userInfo: UserCenterInfoV3.UserInfo? = null
    /**
     * Created in onCreate and released and nulled in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Clip length in whole seconds from MediaPlayer.duration / 1000, so 12500 ms becomes 12; the
     * countdown restarts from this value.
     */
    private var audioDuration: Int = 0
    private var timer: Timer?=null
    /**
     * Seconds shown in tvAudioTimer, decremented once per timer tick.
     */
    private var remainingSeconds: Int = 0
    private var timerTask: TimerTask? = null
    /**
     * True after pauseAudio; playVoiceIntro pauses only when the player is playing and this is
     * false.
     */
    private var audioPaused: Boolean = false

    /**
     * Makes the location checkbox get its initial state and listener only on the first bind, so
     * later refetches do not re-check it or stack listeners.
     */
    private var firstBind: Boolean = true

    /**
     * Nulls both references after cancelling so the null check in startAudioTimer lets a new timer
     * be created on the next play.
     */
    private fun cancelAudioTimer() {
        timerTask?.let {
            it.cancel()
            timerTask = null
        }
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    /**
     * Shared by the camera and gallery pickers.
     */
    private val windowAnimationStyle = PictureWindowAnimationStyle().apply {
        ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)
    }

    /**
     * Created on first use; the popup and dialogs call back into this activity.
     */
    private val userInfoViewModel by lazyNone { createViewModel(this) }
    private val ageDialog by lazyNone { createAgeDialog(this) }
    private val sexDialog by lazyNone { createSexDialog(this) }
    private val avatarPopup by lazyNone { createCoverPopup(this) }

    private fun showAvatarPopup() {
        avatarPopup.showPopupWindow()
    }

    /**
     * The type argument picks the edit page on the route, 0 from the name row and 3 from the audio
     * row; playback is paused before leaving.
     */
    private fun navigateToProfile(type: Int) {
        if (userInfo == null) return  // 防止空指针

        pauseAudio()

        val nickName = userInfo?.nick_name
        val coupleDesc = userInfo?.couple_desc
        val gamesStr = userInfo?.games
        val staticGameInfoArray = userInfo?.getStaticGameInfo()
        val gameInfo = userInfo?.gameInfo
        val matchControl = userInfo!!.isMatch_control
        val systemGameList = userInfo?.systemGameList
        val userPlayGameList = userInfo?.userPlayGameList


        AppRouter.routeToUpdateUserInfo(
            type,
            nickName,
            coupleDesc,
            gamesStr,
            staticGameInfoArray,
            gameInfo,
            systemGameList,
            userPlayGameList,
            matchControl
        )
    }

    /**
     * Only statuses 0 through 3 start playback and any other value does nothing; the click handler
     * passes 0 when userInfo or the status is null.
     */
    private fun handleVoiceReviewStatus(reviewStatus: Int) {
        if (reviewStatus == 0 ||
            reviewStatus == 1 ||
            reviewStatus == 2 ||
            reviewStatus == 3
        ) {
            playVoiceIntro()
        }
    }

    /**
     * The avatar and the cover share one popup, so each click sets uploadingCover to tell
     * onActivityResult which image was being changed.
     */
    private fun bindClickListeners() {
        getMBinding().ivUserHead.setDebouncedClick {
            showAvatarPopup()
            uploadingCover = false
        }
        getMBinding().userNameTv.setDebouncedClick { navigateToProfile(0) }
        getMBinding().ivLeft.setDebouncedClick { finish() }
        // Sex can be set only once, so after that the row shows a toast instead of the dialog.
        getMBinding().userSexTv.setDebouncedClick {
            if (sex != null) {
                ToastUtils.showShort(getString(R.string.can_not_change))
            } else {
                sexDialog.showPopupWindow()
            }
        }

        getMBinding().uploadCover.setDebouncedClick {
            showAvatarPopup()
            uploadingCover = true
        }
        getMBinding().userAudioTv.setDebouncedClick {
            pauseAudio()
            navigateToProfile(3)
        }
        getMBinding().ivRecordSoundIcon.setDebouncedClick {
            handleVoiceReviewStatus(userInfo?.voice_intro_review_status ?: 0)
        }
    }

    private fun observeViewModel() {
        //个人信息回调
        userInfoViewModel.userProfileLiveData.observe(this) {
            bindUserInfo(it)
        }

        // Copies only non-null avatar_url and nick_name into the cached account info before saving
        // it, then always refetches the profile, even when user_info is null.
        userInfoViewModel.userInfoLiveData.observe(this) {
            AccountUtil.run {
                val tempUserInfo=getUserInfo()
                val info=it.user_info

                if (info != null) {
                    if (info.avatar_url!=null){
                      tempUserInfo?.avatar_url=info.avatar_url
                    }
                    if (info.nick_name!=null){
                        tempUserInfo?.nick_name=info.nick_name
                    }

                    setUserInfo(tempUserInfo)
                }
            }
            userInfoViewModel.fetchUserCenterInfo(AccountUtil.getUserIdOrEmpty())

        }

        // The pair's first value echoes the uploadingCover flag sent with the upload: true shows
        // the returned path as the cover, false passes it on to updateAvatar.
        userInfoViewModel.uploadResultLiveData.observe(this) {
           if (it.first){
               showCoverImage(it.second)
           }else{
               uploadVoiceIntro(it.second)
           }
        }

        // Avatar update result: the new URL goes into the cached account, is loaded into the head
        // view, and is broadcast through the shared userInfoChanged stream.
        userInfoViewModel.avatarLiveData.observe(this) {
            AccountUtil.run {
                val tempUserInfo=getUserInfo()
                val info=it.user_info

                if (info != null) {
                    if (info.avatar_url!=null){
                        tempUserInfo?.avatar_url=info.avatar_url
                    }

                    setUserInfo(tempUserInfo)
                }
            }
            getMBinding().ivUserHead.loadImage(
                it.user_info?.avatar_url,
            )
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).userInfoChanged().postValue(0)
        }

        // Application-wide signal; this activity also posts to it from the avatar and cover
        // handlers, so each of those posts triggers another profile fetch here.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).userInfoChanged().observe(this) {
            userInfoViewModel.fetchUserCenterInfo(AccountUtil.getUserIdOrEmpty())
        }
    }

    /**
     * Runs on every profile result, so every view set here is refreshed on each fetch, including
     * the refetch that follows onResume.
     */
    private fun bindUserInfo(result: UserCenterInfoV3) {
        userInfo = result.user_info
        // 头像显示
        if (userInfo?.avatar_url != null) {
            getMBinding().ivUserHead.loadImage(userInfo?.avatar_url)
        }

        // 昵称显示
        if (!userInfo?.nick_name.isNullOrEmpty()) {
            getMBinding(). tvName.text = userInfo?.nick_name
            getMBinding(). tvName.setTextColor(Color.parseColor("#8f1f2333"))
        }

        // 年龄显示
        age = userInfo?.age?.ifEmpty { null }
        if (userInfo?.age?.isNotEmpty() == true) {
            getMBinding().                 tvAge.text = "${userInfo?.age}岁"
        }

        // 定位显示
        getMBinding().        locationValue.text = userInfo?.location
        // The checkbox is set before the listener is attached, so the initial state does not open
        // the dialog.
        if(firstBind){
            getMBinding(). cbLocation.isChecked = userInfo?.is_show_location == true
            // Every user toggle opens a notice dialog with no cancel button, and only its confirm
            // callback sends the new isChecked value to the server.
            getMBinding().cbLocation.setOnCheckedChangeListener { buttonView, isChecked ->
                CommonDialog.Builder(this).apply {
                    desc = "请您妥善使用关闭定位功能，如果虚构定位违法违规，平台将会扣除违规收益并封号。"
                    title = "安全中心提示"
                    confirmText = "我知道了"
                    cancelVisible = false
                    confirmCallback = {
                        onShowLocationConfirmed(isChecked)
                    }
                }.create().showPopupWindow()
            }
            firstBind=false
        }

        // 性别显示
        val gender = userInfo?.run { gender } ?: ""
        // An empty gender or "0" counts as unset; for any other value, "1" shows 男 and everything
        // else shows 女.
        if (gender.isEmpty() || gender == "0") {
            getMBinding().        tvSex.text = getString(R.string.can_not_change)

        } else {
            sex = userInfo?.run { gender }
            getMBinding().        tvSex.text=  if (userInfo?.gender == "1")"男" else "女"

        }

        // The delete-cover icon is only made visible here, never hidden.
        if (userInfo?.cover_img != null) {
            getMBinding().                 ivDelCover.setVisible()
        }

        // 封面图片显示
        getMBinding().         uploadCover.loadTransformedWithPlaceholderAll(
            if (userInfo?.cover_img.isNullOrEmpty()){userInfo?.avatar_url}else{userInfo?.cover_img},
            R.mipmap.bg_default_img,
            CenterCrop(),
            RoundedCorners(dpToPxInt(8))
        )

        // 语音显示
        bindVoiceSection()

        // 年龄
        bindAgeView(result)
    }

    /**
     * Overwrites the tvAge text set in bindUserInfo, showing can_not_change when age is null or
     * empty, and replaces the row's click listener on each bind.
     */
    private fun bindAgeView(result: UserCenterInfoV3) {

            getMBinding().         userAgeTv.text="年龄"
            getMBinding().        tvAge.text =  if (userInfo?.age.isNullOrEmpty()) getString(R.string.can_not_change) else "${userInfo?.age}岁"
            getMBinding().        userAgeTv.setClickListener {
                if (age != null) {
                    ToastUtils.showShort(getString(R.string.can_not_change))
                } else {
                    ageDialog.showPopupWindow()
                }
            }

    }

    /**
     * Works as a toggle: a tap while playing pauses, otherwise it shows the playing icon and SVGA
     * waveform and startAudioTimer restarts the clip from its start.
     */
    private fun playVoiceIntro() {
        if (mediaPlayer!=null&&mediaPlayer!!.isPlaying&&!audioPaused) {

            pauseAudio()
            return
        }

        getMBinding().        ivRecordSoundIcon.setImageResource(R.drawable.icon_audit_playing)

        SvgaLoader.loadSvga(this, getMBinding().svgaWaveform, "svga/user_setting_voice_play.svga")
        getMBinding().         svgaWaveform.setVisible()
        getMBinding().         svgaWaveform.startAnimation()
        getMBinding(). waveform.setInvisible()
        audioPaused = false
        startAudioTimer()

    }

    /**
     * With no voice clip, the recording hint shows only on the user's own profile. With a clip,
     * the player is loaded and prepared only to read its duration, not to play it.
     */
    private fun bindVoiceSection() {
        if (userInfo?.voice_intro.isNullOrEmpty()) {
            if (userInfo?.user_id == AccountUtil.getUserIdOrEmpty()) {
                getMBinding().             tvAudioHint.visibility = View.VISIBLE
                getMBinding().             llAudio.visibility = View.GONE
            } else {
                getMBinding().             tvAudioHint.visibility = View.GONE
                getMBinding().             llAudio.visibility = View.GONE
            }
        } else {
            getMBinding().             tvAudioHint.visibility = View.GONE
            getMBinding().             llAudio.visibility = View.VISIBLE
            userInfo?.let { userInfo ->
                userInfo.voice_intro?.let {
                    try {
                        mediaPlayer?.stop()
                        mediaPlayer?.reset()
                        mediaPlayer?.setDataSource(it)

                        // Runs once, since it removes itself; startAudioTimer later installs its
                        // own listener that starts playback.
                        mediaPlayer?.setOnPreparedListener {
                            try {
                                //语音总时长，用于循环播放重置使用
                                audioDuration = mediaPlayer!!.duration / 1000
                                remainingSeconds = audioDuration
                                refreshAudioTimerText()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            mediaPlayer?.setOnPreparedListener(null)
                        }
                        mediaPlayer?.prepareAsync()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Stops, resets and re-prepares the player each time, so playback always begins at the start,
     * and start() runs only once async preparation finishes.
     */
    private fun startAudioTimer() {
        userInfo?.let { userInfo ->
            if (!userInfo.voice_intro.isNullOrEmpty() && mediaPlayer != null) {
                try {
                    // 先停止和重置MediaPlayer，然后设置新的数据源
                    mediaPlayer?.stop()
                    mediaPlayer?.reset()
                    mediaPlayer?.setDataSource(userInfo.voice_intro)

                    // 设置异步准备监听器，确保在准备完成后才开始播放
                    mediaPlayer?.setOnPreparedListener {
                        try {
                            // 在准备完成后才开始播放
                            mediaPlayer?.start()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        mediaPlayer?.setOnPreparedListener(null)
                    }

                    // 异步准备MediaPlayer
                    mediaPlayer?.prepareAsync()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Only one countdown can run at a time, so a second play while ticking reuses the existing
        // timer.
        if (timer == null && timerTask == null) {
            timer = Timer()

            // Ticks after one second and then every second, switching to the UI thread before
            // touching views. With audioDuration 3 it shows 2s and 1s, then at 0 resets to 3s and
            // resetAudioUi cancels the timer.
            timerTask = object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        remainingSeconds--
                        if (remainingSeconds <= 0) {
                            remainingSeconds = audioDuration
                            resetAudioUi()
                        } else {
                            refreshAudioTimerText()
                        }
                    }
                }
            }

            timer!!.schedule(timerTask!!, 1000, 1000)
        }
    }

    /**
     * Pausing also resets the countdown to the full duration and cancels the timer, matching
     * startAudioTimer's restart from the beginning.
     */
    private fun pauseAudio() {
        audioPaused = true
        mediaPlayer!!.pause()
        getMBinding().           ivRecordSoundIcon.setImageResource(R.drawable.icon_play_record_sound)

        getMBinding().          svgaWaveform.pauseAnimation()

        getMBinding().          svgaWaveform.setGone()
        getMBinding().           waveform.setVisible()
        resetAudioUi()
    }

    /**
     * Returns early once the activity is finishing or destroyed, since a late timer tick may
     * arrive after teardown.
     */
    private fun resetAudioUi() {
        if (isDestroyed || isFinishing) return
        remainingSeconds = audioDuration
        getMBinding().            tvAudioTimer.text = "${audioDuration}s"

        getMBinding().           ivRecordSoundIcon.setImageResource(R.drawable.icon_play_record_sound)

        getMBinding().              svgaWaveform.pauseAnimation()
        getMBinding().            svgaWaveform.setGone()

        getMBinding().            waveform.setVisible()

        cancelAudioTimer()
    }

    private fun refreshAudioTimerText() {
        if (isDestroyed || isFinishing) return
        getMBinding().            tvAudioTimer.text = "${remainingSeconds}s"
    }

    override fun getPageId(): String {
       return "p_user_center_setting"
    }

    /**
     * The animation and timer are stopped before the player is released, so no tick or callback
     * works on a freed player.
     */
    override fun onDestroy() {
        super.onDestroy()

        getMBinding().svgaWaveform.stopAnimation()
        getMBinding().   svgaWaveform.clear()
        cancelAudioTimer()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Refetches on every return to the screen, such as coming back from the edit page opened by
     * navigateToProfile.
     */
    override fun onResume() {
        super.onResume()
        userInfoViewModel.fetchUserCenterInfo(AccountUtil.getUserIdOrEmpty())
    }

    /**
     * sex is set before the request, so the row is locked at once; synchronous exceptions from the
     * update call are reported and logged rather than thrown.
     */
    private fun onSexSelected(callback: String) {
        sex = callback
        try {
            userInfoViewModel.updateUserInfo(
                gender = sex
            )
        } catch (e: Throwable) {
            ErrorLogger.report(e)
            e.printStackTrace()
        }
    }

    /**
     * Stores the age first so the row locks at once, then sends only the age field.
     */
    private fun onAgeSelected(ageCallBack: String) {
        age = ageCallBack

            userInfoViewModel.updateUserInfo(
                age = age
            )


    }

    /**
     * The camera path requests the RTC permission set and the gallery path requests the storage
     * permissions; each callback receives whether they were granted.
     */
    private fun requestMediaPermission(isOpenCamera: Boolean) {
        if (isOpenCamera) {
            PermissionHelper.requestRtcPermissions(this) { openCamera(it) }
        } else {
            PermissionHelper.requestStoragePermissions(this) { openGallery(it) }
        }
    }

    /**
     * Bottom popup whose three options each dismiss it; the camera and photo options start the
     * permission flow, and the image flag is already set by the view that opened it.
     */
    private fun createCoverPopup(activity: UserInfoSettingActivity): QuickPopup =
        QuickPopupBuilder
            .with(activity)
            .contentView(R.layout.popup_change_cover)
            .config(
                QuickPopupConfig().gravity(Gravity.BOTTOM).withClick(
                    R.id.tv_open_camera,
                    {
                        requestMediaPermission(true)
                    },
                    true
                )
                    .withClick(
                        R.id.tv_open_photo,
                        {
                            requestMediaPermission(false)
                        },
                        true
                    )
                    .withClick(R.id.tv_cancel, {}, true)
            )
            .build()


    /**
     * A denied permission only shows a toast. Otherwise one photo is taken and cropped to 1:1, and
     * the result returns under request code 909.
     */
    private fun openCamera(isPermissGranted: Boolean) {
        if (!isPermissGranted) {
            ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！")
            return
        }
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .withAspectRatio(1, 1)
            .isEnableCrop(true)
            .isAndroidQTransform(true)  // 适配Android 10 ,专门处理Android Q兼容
            .imageEngine(GlideImageEngine.getInstance())
            .setPictureWindowAnimationStyle(windowAnimationStyle)
            .forResult(909)
    }

    /**
     * Same flow as the camera path, but picks one image from the gallery, including GIFs, with the
     * in-gallery camera disabled, and returns under request code 188.
     */
    private fun openGallery(isPermissGranted: Boolean) {
        if (!isPermissGranted) {
            ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！")
            return
        }

        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .isGif(true)
            .isCamera(false)
            .maxSelectNum(1)
            .withAspectRatio(1, 1)
            .isEnableCrop(true)
            .isAndroidQTransform(true)// 适配Android 10 ,专门处理Android Q兼容
            .imageEngine(GlideImageEngine.getInstance())
            .setPictureWindowAnimationStyle(windowAnimationStyle)
            .forResult(188)
    }

    /**
     * Only successful results are handled, and only the first selected item is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 相册选择(188)、拍照(909)
                188, 909 -> {
                    // 图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    var path = selectList[0].path
                    // Above Android P the androidQToPath value replaces the plain path; an empty
                    // path stops here without uploading.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        path = selectList[0].androidQToPath
                    }
                    if (path.isNullOrEmpty()) {
                        return
                    }

                    // Cover uploads send file_dir=user_cover_img, and avatar uploads send no extra
                    // parameters.
                    if (uploadingCover) {
                        userInfoViewModel.uploadImage(
                                path!!,
                                mapOf("file_dir" to "user_cover_img"), uploadingCover

                            )

                    } else {
                        userInfoViewModel.uploadImageWithoutParams(path, uploadingCover)
                    }

                }
            }
        }
    }

    /**
     * Loads the uploaded cover without a placeholder, then posts userInfoChanged, which makes the
     * observer above refetch the profile.
     */
    fun showCoverImage(path: String) {
        getMBinding().        uploadCover.loadTransformedAll(
            path,
            CenterCrop(),
            RoundedCorners(dpToPxInt(8))
        )
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).userInfoChanged().postValue(0)
    }

    /**
     * Hands the uploaded URL to updateAvatar; the response arrives on avatarLiveData.
     */
    fun uploadVoiceIntro(image_url: String) {
        userInfoViewModel.updateAvatar( image_url)
    }

    /**
     * Called only from the location dialog's confirm button, with the checkbox's new state.
     */
    private fun onShowLocationConfirmed(isShowLocation:Boolean) {
        userInfoViewModel.updateShowLocation( isShowLocation)
    }


    /**
     * The chosen age string goes straight to onAgeSelected.
     */
    private fun createAgeDialog(activity: UserInfoSettingActivity): ChooseAgeDialog {
        val ageDialog = ChooseAgeDialog(activity).apply {
            setOnAgeChosenListener { age ->
                onAgeSelected(age)
            }
        }
        return ageDialog
    }

    private fun createSexDialog(activity: UserInfoSettingActivity): ChooseSexDialog {
        val sexDialog = ChooseSexDialog(activity).apply {
            setCallback { sex -> onSexSelected(sex) }
        }
        return sexDialog
    }

    /**
     * Gets the activity-scoped view model used by every fetch and update on this screen.
     */
    private fun createViewModel(activity: UserInfoSettingActivity): UserInfoSettingViewModel {
        val viewModel = activity
            .getActivityViewModel(UserInfoSettingViewModel::class.java)
        return viewModel
    }

    /**
     * The MediaPlayer is created before the observers are registered, so bindVoiceSection has a
     * player to prepare when the first profile result arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaPlayer = MediaPlayer()
        bindClickListeners()
        observeViewModel()
    }

    companion object
}
