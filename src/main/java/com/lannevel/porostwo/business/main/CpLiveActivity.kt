/*
 * Runs the screen where a user creates their own voice room, or goes back into one that is already
 * open. onCreate registers the view-model observers, sets up the views and binds the clicks. The
 * room-info load then fills the shared state: roomId, imRoomId, roomType, platform, isOpening and
 * roomCover. Creating a room goes through this chain: startCreateRoom, overlay permission, audio
 * permission, privacy agreement, createRoom, and then the view model. The result comes back
 * through LiveData observers, which stop the loading animation and either enter the room or show a
 * dialog that can retry. A cover is picked through the action sheet, the picture selector and
 * onActivityResult, and its upload result sets roomCover.
 */
package com.lannevel.porostwo.business.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCpLiveBinding
import com.lannevel.poros.databinding.CreateLiveRoomTypeItemViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CreateRoomTypeBean
import com.lannevel.porostwo.bean.OpenCpRoomInfo
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.main.answer.AnswerFinishDialog
import com.lannevel.porostwo.business.main.answer.DailyAnswerDialog
import com.lannevel.porostwo.business.main.dialog.CreateHomeGameTagChooseDialog
import com.lannevel.porostwo.business.main.dialog.CreateRoomManagementPracticesDialog
import com.lannevel.porostwo.business.main.viewmodel.RoomCreateViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.FloatWindowHelper
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.ext.clearTextViewRef
import com.lannevel.porostwo.widgets.ActionSheet
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.WrapStaggeredGridLayoutManager
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import analytics.EventReporter
import app.ktv.music.KtvSongManager
import image.GlideImageEngine

/**
 * Registers this activity with the router under the given path, so other code can open it by path.
 */
@Router(path = "/poros/create_live_room")
class CpLiveActivity : BaseActivity<ActivityCpLiveBinding>() {
    /**
     * Remote cover URL. It comes from the loaded room info or from an upload result, and
     * startCreateRoom refuses to continue while it is empty.
     */
    private var roomCover: String? = null
    /**
     * Local path of the last picked image. It is used only for the upload and the immediate
     * preview.
     */
    private var imagePath: String? = null
    /**
     * Stays empty until the room-info load succeeds. startCreateRoom reports the load error
     * instead of creating while it is empty.
     */
    private var roomId: String? = ""
    private var imRoomId: String? = ""
    /**
     * Agreement version from the remote config. It is compared with the stored accepted version to
     * pre-tick the checkbox, and it is saved each time a create request is sent.
     */
    private var protocolVersion: String = ""
    /**
     * Selected room type. It is -1 until room info arrives or a type row is tapped.
     */
    private var roomType: Int = -1
    /**
     * True when the loaded info says the user's room is already open. Then the start button routes
     * into that room instead of creating one.
     */
    private var isOpening: Boolean = false
    /**
     * Set only by the room-info failure observer, and shown by startCreateRoom when roomId is
     * missing.
     */
    private var errorMsg: String? = ""
    private var errorCode: Int = 0
    private var actionSheet: ActionSheet? = null
    /**
     * enterRoom clears the current KTV song only when this equals 1.
     */
    private var platform: Int = 1
    private val adapter: RoomTypeAdapter by lazy {
        RoomTypeAdapter(ArrayList())
    }
    private val practicesDialog: CreateRoomManagementPracticesDialog by lazy {
        CreateRoomManagementPracticesDialog(this)
    }

    private val viewModel: RoomCreateViewModel by lazy {
        getActivityViewModel(RoomCreateViewModel::class.java)
    }

    override fun isLightMode() = true
    override fun needTransparent() = true

    /**
     * The animator serves only as a repeating 200 ms timer. Its 0 to 1 value is never read, and
     * only the repeat callback does work.
     */
    private val loadingAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, 1)
    }
    /**
     * Cycled in order by the repeat callback, one entry per repeat.
     */
    private val loadingFrames = arrayOf(
        " ",
        " . ",
        " . . ",
        " . . ."
    )

    /**
     * Disables startLayout while loading, so further taps cannot start a second request. Each
     * repeat shows loadingFrames[index % 4]. For example, the fifth repeat has index 4 and shows
     * frame 0 again. The counter is local to this call, so every call starts at the first frame.
     */
    fun startLoading() {
        loadingAnimator.duration = 200
        loadingAnimator.repeatCount = ValueAnimator.INFINITE
        var index = 0
        mBinding.tvStartCpLive.setTextColor(this.resources.getColor(com.lannevel.im.kit.R.color.white))
        mBinding.startLayout.isEnabled = false
        mBinding.tvStartCpLive.text = "\u6b63\u5728\u521b\u5efa\u4e2d"
        mBinding.loadingTv.visibility = View.VISIBLE
        loadingAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                mBinding.startLayout.setBackgroundResource(R.drawable.gradient_start_live_loading)
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
                mBinding.loadingTv.text = loadingFrames[index % loadingFrames.size]
                index++
            }

        })
        loadingAnimator.start()
    }

    /**
     * Undoes startLoading: it ends the animator, re-enables the button and restores the normal
     * label, colour and background.
     */
    fun stopLoading() {
        loadingAnimator.end()
        mBinding.tvStartCpLive.setTextColor(this.resources.getColor(R.color.color_000000))
        mBinding.startLayout.isEnabled = true
        mBinding.loadingTv.visibility = View.GONE
        mBinding.tvStartCpLive.text = "\u521b\u5efa\u623f\u95f4"
        mBinding.startLayout.setBackgroundResource(R.drawable.gradient_start_live_normal)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. A cancelled pick or camera capture changes nothing.
        if (resultCode != -1) return
        if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
            // \u56fe\u7247\u9009\u62e9
            var result: List<LocalMedia>? = null
            // Only the first item is read, because both pickers are opened with maxSelectNum(1).
            result = PictureSelector.obtainMultipleResult(data)
            var path: String? = result!![0].path
            // Above Android P the copied path from isAndroidQTransform(true) is used instead of
            // the raw path.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                path = result[0].androidQToPath
            }
            if (TextUtils.isEmpty(path)) {
                return
            }
            imagePath = path;
            checkNotNull(path)
            if (path.isEmpty()) {
                return
            }
            // The upload result arrives later through uploadImageLiveData and sets roomCover. The
            // preview is drawn right away from the local file, with a 25 px corner radius.
            viewModel.uploadImage(imagePath!!)
            Glide.with(this).load(imagePath)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(25))).into(
                    mBinding.ivCpLiveCover
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.titleRl)
        // Observers are registered before initView, which is what triggers the room-info load.
        observeData()
        initView()
        bindClicks()

        // Reported after initView, so both values reflect the config-driven visibility and the
        // pre-ticked state.
        EventReporter.reportEventWithParams(
            "pro_b_voice_room_create_exposure",
            mapOf(
                "agreement_visible" to if (mBinding.privacyPolicyCl.visibility == View.VISIBLE) "yes" else "no",
                "agreement_status" to if (mBinding.privacyPolicyCb.isChecked) "yes" else "no"
            )
        )
    }


    /**
     * Assigned in setupProtocolText and released in onDestroy.
     */
    lateinit var spanUtils: SpanUtils;

    private fun initView() {
        initRoomSwitchList()

        // The title is shown only when the base config flag is exactly true. A missing config
        // hides it.
        mBinding.tvTitle.visibility =
            if (AppConfigManager.getBaseConfig()?.show_switch_room_type == true) View.VISIBLE else View.GONE

        // \u76d1\u542c\u8f93\u5165\u6846\u6587\u5b57\u6539\u53d8\uff0c\u8ba1\u7b97\u6587\u5b57\u5f53\u524d\u957f\u5ea6
        mBinding.etCpLiveDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Counts the raw, untrimmed length. applyRoomInfo counts the trimmed length
                // instead.
                mBinding.tvCpLiveDescCount.text = String.format(getString(R.string.cp_max_count),
                    mBinding.etCpLiveDesc.text.length)
            }

            override fun afterTextChanged(s: Editable) {

            }
        })


        // Room info is loaded only when a user is present. Otherwise roomId stays empty and
        // creating shows the fallback error.
        AccountUtil.getUserInfo()?.let {
            mBinding.ivUserHead.loadImage(it.avatar_url)
            mBinding.tvUserNickname.text = it.nick_name
            viewModel.loadOpenCpRoom()
        }

        mBinding.privacyPolicyCl.visibility =
            if (AccountUtil.getUserInfo()?.isShowRoomNorm == true) View.VISIBLE else View.GONE

        setupProtocolText()

        val config = AppConfigManager.getBaseConfig()
        protocolVersion = config?.protocolVersion ?: ""
        val acceptedVersion =
            MmkvUtil.decodeString("SHOW_CREATE_ROOM_PRIVACY_POLICY_LIVE_VOICE_NEW", "default")
        // The box starts ticked only when the stored accepted version equals the current one.
        // "default" is the fallback when nothing has been stored yet.
        mBinding.privacyPolicyCb.isChecked = acceptedVersion == protocolVersion
    }

    private fun setupProtocolText() {
        val protocolDetail = AppConfigManager.getBaseConfig()?.protocolDetail

        // Builds a leading text, then one blue clickable span per agreement entry that has a name.
        // Entries with a null or empty name are skipped, and a tap navigates only when the entry
        // has a URL.
        spanUtils = SpanUtils.with(null)
            .append(getString(R.string.room_create_room_privacy_policy_1))
        protocolDetail?.forEach {
            if (!it.name.isNullOrEmpty()) {
                spanUtils.append(it.name ?: "")
                    .setClickSpan(
                        ColorUtils.string2Int("#10BCFF"),
                        false
                    ) { _ ->
                        it.url?.let { url ->
                            AppRouter.navigate(url)
                        }
                    }
            }
        }
        mBinding.privacyPolicyTv.text = spanUtils.create()

        // A LinkMovementMethod is needed for the click spans to receive taps.
        if (mBinding.privacyPolicyTv.movementMethod == null) {
            mBinding.privacyPolicyTv.movementMethod = LinkMovementMethod.getInstance()
        }
        // A transparent highlight hides the press background on a tapped span.
        mBinding.privacyPolicyTv.highlightColor =
            ContextCompat.getColor(this.applicationContext, com.lannevel.im.kit.R.color.transparent)
    }

    override fun getPageId(): String {
        return "cp_live"
    }

    override fun onDestroy() {
        super.onDestroy()
        spanUtils.clearTextViewRef()
    }

    private fun bindClicks() {
        setClickListener(mBinding.ivLeft) {
            finish()
        }

        setClickListener(mBinding.ivCpLiveCover) {
            showImagePicker()
        }

        // Asks for confirmation first. closeRoomLiveData later hides the loading view, shows a
        // toast and reloads the room info, which resets the button state.
        setClickListener(mBinding.stopRoom) {
            val mConfirmDialog = CommonDialog.Builder(this)
            mConfirmDialog.setDesc("\u786e\u8ba4\u5173\u95ed\u623f\u95f4?")
            mConfirmDialog.setConfirmCallback {
                viewModel.closeRoom(roomId)
                showLoading()
            }
            mConfirmDialog.build().showPopupWindow()
        }

        setClickListener(mBinding.startLayout) {
            // The match source is set before both branches, so entering and creating are tracked
            // the same way.
            PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.HOST_STARTED_BROADCASTING
            // \u4f18\u5148\u5224\u65ad\u662f\u5426\u5f00\u8fc7\u623f\u95f4
            if (isOpening) {
                AppRouter.routeToRoomDetail(imRoomId, roomId, "self_into", isHost = true)
            } else {
                startCreateRoom()
            }
        }
    }

    /**
     * The guards run in this order: login, cover, roomId, room name, overlay permission. The first
     * failing guard shows its message or stops, and nothing is sent. fromDailyAnswerDialog is true
     * only on the retry from showAnswerFinish.
     */
    private fun startCreateRoom(fromDailyAnswerDialog: Boolean? = false) {
        if (LoginHelper.interceptIfNotLogin(this, "voice_mic")) {
            return
        }
        if (TextUtils.isEmpty(roomCover)) {
            ToastUtils.showShort("\u8bf7\u8bbe\u7f6e\u623f\u95f4\u5c01\u9762")
            return
        }
        if (TextUtils.isEmpty(roomId)) {
            // Shows the server's failure message when there is one and its code is not -1.
            // Otherwise it shows a generic network hint.
            if (!errorMsg.isNullOrEmpty() && errorCode != -1) {
                ToastUtils.showShort(errorMsg)
            } else {
                ToastUtils.showShort("\u623f\u95f4\u4fe1\u606f\u62c9\u53d6\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u5e76\u9000\u51fa\u5f53\u524d\u9875\u9762\u91cd\u8bd5")
            }
            return
        }

        val roomName = mBinding.etCpLiveDesc.text.toString().trim()

        if (TextUtils.isEmpty(roomName)) {
            ToastUtils.showShort("\u8bf7\u8bbe\u7f6e\u623f\u95f4\u540d\u79f0\uff5e")
            return
        }

        // Without overlay permission the chain stops here, and checkPermissionAndCreate is not
        // called.
        if (!FloatWindowHelper.checkOverlayPermission(this)) return
        checkPermissionAndCreate(roomName, fromDailyAnswerDialog)
    }

    private fun checkPermissionAndCreate(
        roomName: String,
        fromDailyAnswerDialog: Boolean?,
    ) {
        // When audio permission is denied, nothing further happens and no loading is shown.
        PermissionHelper.requestRecordAudioPermission(this) {
            if (it) {
                requirePrivacyAgreement {
                    createRoom(fromDailyAnswerDialog, roomName)
                }
            }
        }
    }

    private fun createRoom(
        fromDailyAnswerDialog: Boolean?,
        roomName: String,
    ) {
        // Type 8 also reports a click event before creating.
        if (roomType == 8) {
            EventTracker.trackStartClick()
        }

        startLoading()
        // Type 16 first asks for tags, unless this is the retry from the answer flow. A null flag
        // also skips the dialog, because null == false is false. Tags without an id are sent as 0.
        if (roomType == 16 && fromDailyAnswerDialog == false) {
            val dialog = CreateHomeGameTagChooseDialog(this)
            dialog.selectedTagsListener = {
                viewModel.createRoom(roomId, roomName, roomCover, roomType, it.map { tag -> tag.id ?: 0 })
                MmkvUtil.encode("SHOW_CREATE_ROOM_PRIVACY_POLICY_LIVE_VOICE_NEW", protocolVersion)
            }
            // Closing the tag dialog stops the loading animation started just above.
            dialog.dismissListener = {
                stopLoading()
            }
            dialog.showPopupWindow()
        } else {
            viewModel.createRoom(roomId, roomName, roomCover, roomType, null)
            // The accepted version is stored on every create request, so the box is pre-ticked
            // next time.
            MmkvUtil.encode("SHOW_CREATE_ROOM_PRIVACY_POLICY_LIVE_VOICE_NEW", protocolVersion)
        }
    }

    /**
     * The agreement dialog appears only when the agreement row is visible and unticked. Agreeing
     * ticks the box and continues. The lazy dialog is reused, and its listener is replaced on each
     * call, so only the latest action runs.
     */
    private fun requirePrivacyAgreement(onAgree: (() -> Unit)?) {
        if (mBinding.privacyPolicyCl.visibility == View.VISIBLE && !mBinding.privacyPolicyCb.isChecked) {
            practicesDialog.agreeListener = {
                mBinding.privacyPolicyCb.isChecked = true
                onAgree?.invoke()
            }
            practicesDialog.showPopupWindow()
        } else {
            onAgree?.invoke()
        }
    }

    /**
     * Shown when creating fails with the on-mic error. The answer text goes to the finish dialog,
     * with null turned into an empty string.
     */
    private fun showDailyAnswer() {
        DailyAnswerDialog(this).apply {
            answerCallback = {
                showAnswerFinish(it ?: "")
            }
        }.showPopupWindow()
    }

    /**
     * \u5c01\u9762\u9009\u62e9\u5f39\u7a97
     */
    private fun showImagePicker() {
        // Each item dismisses the sheet before asking for permissions. The camera item uses the
        // RTC permission set and the gallery item uses storage. Both crop to 1:1 and use the
        // request codes that onActivityResult checks.
        actionSheet =
            ActionSheet.DialogBuilder(this).setCancelText("\u53d6\u6d88")
                .setCancelTextColor(Color.parseColor("#9EA4B0"))
                .setItemTextColor(Color.parseColor("#1D1E20"))
                .addItem("\u62cd\u7167") {
                    actionSheet!!.dismiss()
                    PermissionHelper.requestRtcPermissions(this@CpLiveActivity) {
                        if (it) {
                            PictureSelector.create(this@CpLiveActivity)
                                .openCamera(PictureMimeType.ofImage()).maxSelectNum(1)
                                .withAspectRatio(1, 1).isAndroidQTransform(true).isEnableCrop(true)
                                .isAndroidQTransform(true)
                                .imageEngine(GlideImageEngine.getInstance())
                                .forResult(PictureConfig.REQUEST_CAMERA)
                        } else {
                            ToastUtils.showShort("\u6240\u9700\u6743\u9650\u672a\u6b63\u5e38\u6253\u5f00\uff0c\u90e8\u5206\u529f\u80fd\u53ef\u80fd\u65e0\u6cd5\u6b63\u5e38\u8fd0\u884c\uff01")
                        }
                    }
                }
                .addItem("\u4ece\u7167\u7247\u4e2d\u9009\u53d6") {
                    actionSheet!!.dismiss()
                    PermissionHelper.requestStoragePermissions(this@CpLiveActivity) {
                        if (it) {
                            PictureSelector.create(this@CpLiveActivity)
                                .openGallery(PictureMimeType.ofImage()).maxSelectNum(1)
                                .isAndroidQTransform(true).isEnableCrop(true)
                                .withAspectRatio(1, 1).isAndroidQTransform(true)
                                .imageEngine(GlideImageEngine.getInstance())
                                .forResult(PictureConfig.CHOOSE_REQUEST)
                        } else {
                            ToastUtils.showShort("\u6240\u9700\u6743\u9650\u672a\u6b63\u5e38\u6253\u5f00\uff0c\u90e8\u5206\u529f\u80fd\u53ef\u80fd\u65e0\u6cd5\u6b63\u5e38\u8fd0\u884c\uff01")
                        }
                    }
                }
                .setCancelListener { actionSheet!!.dismiss() }
                .create()
    }

    private fun observeData() {
        // A successful create stops the loading and then enters the room, which finishes this
        // activity.
        viewModel.createRoomMessageLiveData.observe(this) {
            stopLoading()
            enterRoom()
        }
        viewModel.closeRoomLiveData.observe(this) {
            ToastUtils.showShort("\u5173\u95ed\u6210\u529f")
            viewModel.loadOpenCpRoom()
            hideLoading()
        }
        viewModel.roomCreateFailLiveData.observe(this) {
            stopLoading()
            // The failure is tracked with the same type value that enterRoom uses for success.
            EventTracker.trackCreateResult("three", "fail")
        }
        viewModel.openCpRoomSuccessLiveData.observe(this) {
            applyRoomInfo(it)
        }
        // Only keeps the error for later. The user sees it the next time they tap to create.
        viewModel.openCpRoomFailedLiveData.observe(this) {
            errorMsg = it.msg
            errorCode = it.code
        }
        viewModel.uploadImageLiveData.observe(this) {
            roomCover = it.image_url
        }
        // A finished answer with result 200 from this dialog chain retries startCreateRoom(true).
        viewModel.roomOnMicErrorLiveData.observe(this) {
            stopLoading()
            showDailyAnswer()
        }
    }

    private fun initRoomSwitchList() {
        // Room types are laid out in a two-column vertical staggered grid.
        mBinding.rcvRoomSwitch.layoutManager = WrapStaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        mBinding.rcvRoomSwitch.adapter = adapter
    }

    /**
     * Overwrites every field that the create flow reads, so a reload after closing the room fully
     * resets the screen.
     */
    private fun applyRoomInfo(it: OpenCpRoomInfo) {
        roomType = it.room_type
        platform = it.platform
        roomId = it.room_id
        imRoomId = it.im_room_id
        isOpening = it.isIs_opening

        updateMeetingHint(roomType)

        if (isOpening) {
            mBinding.stopRoom.visibility = View.VISIBLE
            mBinding.tvStartCpLive.text = "\u56de\u5230\u623f\u95f4"
        } else {
            mBinding.stopRoom.visibility = View.GONE
            mBinding.tvStartCpLive.text = "\u521b\u5efa\u623f\u95f4"
        }

        // The type list is rebuilt from scratch on each load. Each item keeps only the name and
        // type.
        adapter.data.clear()
        it.room_types?.forEach { item ->
            adapter.data.add(CreateRoomTypeBean(item.name, item.type))
        }
        adapter.notifyDataSetChanged()

        roomCover = it.room_cover
        // \u52a0\u8f7d\u5c01\u9762
        val options = RequestOptions().placeholder(R.mipmap.img_default).error(R.mipmap.img_default)
        Glide.with(this).load(it.room_cover)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(25)))
            .apply(options).into(mBinding.ivCpLiveCover)

        // Skips an empty description and the literal text "null".
        if (!TextUtils.isEmpty(it.room_desc) && "null" != it.room_desc) {
            mBinding.etCpLiveDesc.setText(it.room_desc)
            val etCpLiveDescContent = mBinding.etCpLiveDesc.text.toString()
            mBinding.tvCpLiveDescCount.text = String.format(
                getString(R.string.cp_max_count),
                etCpLiveDescContent.trim { ch -> ch <= ' ' }.length
            )
            // The cursor goes to the trimmed length. For "abc  " the text length is 5 but the
            // cursor is placed at 3, before the trailing spaces.
            mBinding.etCpLiveDesc.setSelection(etCpLiveDescContent.trim { ch -> ch <= ' ' }.length)
        }
    }

    private fun enterRoom() {
        if (platform == 1) {
            KtvSongManager.getInstance().setCurrentSong(null)
        }
        // The room is entered as host with the ids from the last room-info load.
        AppRouter.routeToRoomDetail(imRoomId, roomId, "self_into", isHost = true)
        EventTracker.trackCreateResult("three", "success")
        finish()
    }

    private fun showAnswerFinish(content: String) {
        AnswerFinishDialog(this, content).apply {
            resultCallback = {
                if (it == 200) {
                    startCreateRoom(true)
                }
            }
        }.showPopupWindow()
    }

    private fun setRoomType(type: Int) {
        roomType = type
        updateMeetingHint(roomType)
    }

    /**
     * Types 9 and 10 each show their own hint below the type list. Every other type hides it.
     */
    private fun updateMeetingHint(type: Int) {
        when (type) {
            9 -> {
                mBinding.tvMeetingDec.visibility = View.VISIBLE
                mBinding.tvMeetingDec.text = "(\u4f1a\u8bae\u623f\u95f4\u7528\u6237\u4ec5\u53ef\u901a\u8fc7\u9080\u8bf7\u8fdb\u5165)"
            }

            10 -> {
                mBinding.tvMeetingDec.visibility = View.VISIBLE
                mBinding.tvMeetingDec.text = "(\u5c06\u4f18\u5148\u63a8\u8350\u7ed9\u5973\u5609\u5bbe)"
            }

            else -> {
                mBinding.tvMeetingDec.visibility = View.GONE
            }
        }

    }

    /**
     * An inner class, so that each row can compare itself with the activity's roomType.
     */
    inner class RoomTypeAdapter(val data: ArrayList<CreateRoomTypeBean>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            @SuppressLint("RecyclerView") position: Int,
        ) {
            val binding = CreateLiveRoomTypeItemViewBinding.bind(holder.itemView)
            val data = data[position]
            binding.apply {
                tvTypeName.text = data.name
                tvTypeTip.text = data.dec
                tvTypeTip.visibility = if (data.dec.isNullOrEmpty()) View.GONE else View.VISIBLE
                // A row is highlighted when its type equals the current roomType.
                root.isSelected = data.type == roomType
                tvTypeName.isSelected = root.isSelected
                // A tap sets the new type and rebinds every row, so the previous highlight clears.
                setClickListener(root) {
                    setRoomType(data.type)
                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val binding =
                CreateLiveRoomTypeItemViewBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false);
            return RoomTypeViewHolder(binding.root)
        }

        override fun getItemCount(): Int = data.size
    }

    /**
     * Plain holder, because the rows are re-bound from itemView in onBindViewHolder.
     */
    class RoomTypeViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout) {
    }

    object EventTracker {
        fun trackStartClick() {
            EventReporter.reportEventWithParams("pro_b_cp_pk_create_room_click", emptyMap())
        }

        /**
         * Both call sites in this class pass "three" as the type, with either "success" or "fail".
         */
        fun trackCreateResult(type: String, state: String) {
            val params = HashMap<String, String>()
            params["voice_room_type"] = type
            params["result"] = state
            EventReporter.reportEventWithParams("pro_b_create_voice_room_button_click", params)
        }
    }
}
