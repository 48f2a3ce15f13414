/*
 * A centred popup that loads guide content for uploading a game result and shows it. onViewCreated
 * binds the layout, creates the view model and starts observing its result. Each onShowing asks
 * the view model to load and reports an exposure event with the room id given earlier through
 * setRoomId. A result with code 0 fills the title, tips and images. Any other code shows the
 * message as a toast and closes the popup. The confirm button runs dismissCallback and then
 * dismisses.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameChannelUploadGameResultGuideBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyUploadGameResultGuideBean
import com.lannevel.porostwo.business.family.viewmodel.FamilyGameResultGuideViewModel
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter

/**
 * @Description 上传结果提示弹窗
 */
class FamilyUploadGameResultGuideDialog(context: Context) : BaseDialog(context) {

    /**
     * Created in onViewCreated; onShowing uses it, so it needs onViewCreated to have run first.
     */
    private lateinit var viewModel: FamilyGameResultGuideViewModel
    lateinit var binding: DialogGameChannelUploadGameResultGuideBinding

    /**
     * Run only by the confirm button, not when the popup closes on an error result.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * When this is null, exposure is reported with an empty room id.
     */
    private var roomId: String? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_game_channel_upload_game_result_guide)
    }

    private fun observeResult() {
        // Observed with the dialog as lifecycle owner; a null value is skipped by the early
        // return.
        viewModel.getGuideResultLiveData().observe(this, {
            handleResult(it ?: return@observe)
        })
    }

    private fun handleResult(result: FamilyUploadGameResultGuideBean) {
        if (result.code == 0) {
            // An empty title hides the view instead of leaving a blank line.
            binding.titleTv.visibility = if (result.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.titleTv.text = result.title

            binding.tipTv.visibility = if (result.desc1.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tipTv.text = result.desc1

            // desc2 and picture2 get no visibility check, so tip2Tv and icon2Iv stay visible even
            // when empty.
            binding.tip2Tv.text = result.desc2

            binding.iconIv.visibility = if (result.picture1.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The image is still loaded when picture1 is empty; only the view is hidden.
            ImageLoader.loadRounded(binding.iconIv, result.picture1, DensityUtils.dpToPxInt(24))
            ImageLoader.loadRounded(binding.icon2Iv, result.picture2, DensityUtils.dpToPxInt(24))
        } else {
            ToastUtils.showShort(result.msg)
            dismiss()
        }
    }

    override fun onShowing() {
        super.onShowing()
        viewModel.loadUploadGuide()

        // Passing false reports rtc_type "1"; true would give "2".
        GameResultReporter.reportExpose(roomId ?: "", false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogGameChannelUploadGameResultGuideBinding.bind(contentView)
        viewModel = createViewModel(FamilyGameResultGuideViewModel::class.java)

        observeResult()

        binding.sureTv.setClickListener {
            dismissCallback?.invoke()
            dismiss()
        }
    }

    object GameResultReporter {
        /**
         * 游戏结果弹窗曝光
         */
        fun reportExpose(roomId: String, isVoice: Boolean) {
            val mapAll = HashMap<String, String>()
            mapAll["room_id"] = roomId
            // The user id is sent as an empty string when no one is logged in.
            mapAll["user_id"] = AccountUtil.getUserIdOrEmpty()
            mapAll["rtc_type"] = if (isVoice) "2" else "1"
            EventReporter.reportEventWithUser("b_channel_room_game_result_guid_expose", mapAll)
        }

    }

    /**
     * Call before showing, because onShowing reads the id for the exposure event.
     */
    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }
}
