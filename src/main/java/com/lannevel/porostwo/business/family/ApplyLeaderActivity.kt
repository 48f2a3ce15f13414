/*
 * Lets the current user apply to become a leader by choosing a game rank and uploading a game
 * screenshot. onCreate sets up the views, registers observers on three GameHomeViewModel LiveData
 * streams, requests the pre-data and reports an exposure event tagged with the sourceFrom extra.
 * The pre-data fills the rank spinner. It then either replays an existing application read-only or
 * enables submitting. The image goes from the gallery through onActivityResult (request 188) to
 * the upload and then to uploadImageLiveData; submit sends the rank, on-mic duration and uploaded
 * URL, and a true result locks the form and reports success.
 */
package com.lannevel.porostwo.business.family

import analytics.EventReporter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.im.kit.R
import com.lannevel.poros.databinding.ActivityApplyLeaderBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.ApplyRecord
import com.lannevel.porostwo.business.family.viewmodel.GameHomeViewModel
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.widgets.CustomSpinner
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lannevel.base.ext.lazyNone
import image.GlideImageEngine
import app.extras.extraDelegateWithDefault

@Router(path = "/poros/apply_leader")
class ApplyLeaderActivity : BaseActivity<ActivityApplyLeaderBinding>() {
    var sourceFrom by extraDelegateWithDefault("sourceFrom", "")
    private val viewModel by lazyNone { getActivityViewModel(GameHomeViewModel::class.java) }

    /**
     * Opens the gallery for a single image. The choice arrives in onActivityResult under request
     * code 188, which must stay equal to the check there.
     */
    private fun pickImage() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .isAndroidQTransform(true)
            .imageEngine(GlideImageEngine.getInstance())
            .forResult(188)
    }

    /**
     * An ArrayAdapter that colours the dropdown row at selectedPosition with the main colour and
     * every other row with the dark text colour, so the open list marks the current choice.
     */
    class GameSpinnerAdapter<T>(
        context: Context,
        resource: Int,
        objects: Array<T>
    ) : ArrayAdapter<T>(context, resource, objects) {
        companion object {
            fun create(
                context: Context,
                strings: Array<String>,
                @LayoutRes resource: Int
            ): GameSpinnerAdapter<String> {
                return GameSpinnerAdapter(context, resource, strings)
            }
        }

        /**
         * Starts at 0 to match a spinner's initial selection of its first item; onItemSelected
         * keeps it current after that.
         */
        private var selectedPosition = 0

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
        }

        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            // The cast requires the root of the dropdown row layout to be a TextView; any other
            // view throws ClassCastException.
            val view = super.getDropDownView(position, convertView, parent) as TextView
            // 判断是否为选中项
            if (selectedPosition == position) {
                view.setTextColor(ContextCompat.getColor(context, R.color.main))
            } else {
                view.setTextColor(ContextCompat.getColor(context, R.color.color_181e25))
            }
            return view
        }
    }


    private fun setupGameSpinner(gameRankList: Array<String>) {
        val adapter = GameSpinnerAdapter.create(
            this, gameRankList, R.layout.game_spinner_item_selected_layout
        )
        adapter.setDropDownViewResource(R.layout.game_spinner_dropdown_item_layout)
        mBinding.gameSpinner.adapter = adapter

        mBinding.gameSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Without this, the dropdown would keep highlighting position 0 whatever the
                    // user picks.
                    adapter.setSelectedPosition(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // 这里可以留空，因为不需要处理没有选择的情况
                }
            }
    }

    private fun observeViewModel() {
        viewModel.uploadImageLiveData.observe(this) {
            // Only a non-null URL shows the uploaded image and hides the add placeholder; submit
            // later reads this same value.
            it.image_url?.let { imageUrl ->
                mBinding.imgGamePic.loadRounded(imageUrl, DimensionUtils.dpToPxInt(8))
                mBinding.imgGameAdd.visibility = View.GONE
            }
        }

        viewModel.applyLeaderPreDataLiveData.observe(this) {
            val gameRankList = it.gameRankList
            // 列表为空时，使用资源中的默认段位列表
            if (!gameRankList.isNullOrEmpty()) {
                setupGameSpinner(gameRankList.toTypedArray())
            } else {
                setupGameSpinner(
                    resources.getTextArray(R.array.game_rank_list)
                        .map { item -> item.toString() }.toTypedArray()
                )
            }

            it.record?.let { record ->
                // 已有申请记录：展示记录内容并禁用输入
                val rankList = gameRankList?.takeUnless { list -> list.isEmpty() }
                    ?: resources.getTextArray(R.array.game_rank_list).map { item -> item.toString() }
                // The position of the recorded rank; for example, list [Gold, Platinum, Diamond]
                // with record rank Platinum gives 1.
                val index = rankList.indexOfFirst { gameRank ->
                    gameRank == record.gameRank
                }
                // When a record exists, submit shows the status text from the pre-data, and
                // showRecord then disables it.
                mBinding.btnSubmit.text = it.status
                showRecord(record, index)
            } ?: run {
                // Submit is enabled here only when there is no earlier application.
                mBinding.btnSubmit.isEnabled = true
                mBinding.textMicTimeValue.text =
                    getString(R.string.family_leader_hour_reward, it.totalOnMicDuration)
            }

        }

        viewModel.gameHomeResultLiveData.observe(this) {
            // A false result changes nothing, so the form stays editable and the user can submit
            // again.
            if (it) {
                mBinding.gameSpinner.isEnabled = false
                mBinding.btnSubmit.isEnabled = false
                mBinding.btnSubmit.text = getString(R.string.family_leader_sending)
                mBinding.imgGamePic.isEnabled = false
                LeaderApplyTracker.trackSubmitSuccess(sourceFrom)
            }
        }
    }

    private fun initView() {
        // The header is left as laid out when no user info is available. Gender 1 picks the male
        // icon, and any other value picks the female one.
        AccountUtil.getUserInfo()?.run {
            mBinding.imgAvatar.loadAvatar(avatar_url)
            mBinding.textName.text = nick_name
            mBinding.textId.text = displayUid
            mBinding.imgGender.setImageResource(
                if (gender == 1) R.drawable.avatar_male else R.drawable.avatar_female
            )
        }
        mBinding.gameSpinner.setSpinnerEventsListener(object : CustomSpinner.SpinnerEventsListener {
            override fun onSpinnerOpened() {
                // Spinner 打开时，切换背景并将箭头旋转 180 度
                mBinding.gameSpinner.setBackgroundResource(R.drawable.bg_round_corner_223feb_r12_bg)
                mBinding.gameSpinnerArrow.rotation = 180F
            }

            override fun onSpinnerClosed() {
                // Spinner 关闭时，切换回收起时的背景并复位箭头
                mBinding.gameSpinner.setBackgroundResource(R.drawable.bg_round_corner_223feb_r12_top_bg)
                mBinding.gameSpinnerArrow.rotation = 0F
            }
        })
        mBinding.imgGamePic.setClickListener { pickImage() }

        mBinding.btnSubmit.setClickListener {
            val currentGameRank = mBinding.gameSpinner.selectedItem
            // Falls back to 0 when the pre-data has not arrived.
            val onMicTimeLong = viewModel.applyLeaderPreDataLiveData.value?.totalOnMicDuration ?: 0
            val gamePic = viewModel.uploadImageLiveData.value?.image_url
            // Only a successfully uploaded URL counts; an image that was picked but not yet
            // uploaded still triggers the missing-picture toast.
            if (gamePic.isNullOrEmpty()) {
                ToastUtils.showShort(getString(R.string.family_leader_lack_picture))
                return@setClickListener
            }

            viewModel.updateGameHome(
                currentGameRank.toString(),
                onMicTimeLong, gamePic
            )
        }
    }

    /**
     * Replays an earlier application by showing its duration, rank selection and stored image. It
     * then disables the spinner, the image and submit so the application cannot be edited.
     */
    private fun showRecord(record: ApplyRecord, index: Int) {
        mBinding.textMicTimeValue.text =
            getString(R.string.family_leader_hour_reward, record.onMicDuration)
        mBinding.gameSpinner.setSelection(index, true)
        mBinding.imgGamePic.loadRounded(record.gameHomeUrl, DimensionUtils.dpToPxInt(8))
        mBinding.imgGameAdd.visibility = View.GONE
        mBinding.gameSpinner.isEnabled = false
        mBinding.imgGamePic.isEnabled = false
        mBinding.btnSubmit.isEnabled = false
    }

    override fun getPageId(): String = "p_apply_leader"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the request code used in pickImage; cancelled picks and other requests fall
        // through.
        if (resultCode == RESULT_OK && requestCode == 188) {
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            val localMedia = selectList[0]
            // SDK 版本大于 Android 9（P）时使用 androidQToPath，否则使用 path
            val selectedImagePath = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                localMedia.androidQToPath
            } else {
                localMedia.path
            }
            // An empty or null path skips the upload and leaves the previous image in place.
            if (!selectedImagePath.isNullOrEmpty()) {
                viewModel.uploadGameHomeImage(selectedImagePath)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and observers are set up before the pre-data request, so its response is handled
        // by observers that are already registered.
        initView()
        observeViewModel()
        viewModel.loadApplyLeaderPreData()
        LeaderApplyTracker.trackExposure(sourceFrom)
    }

    /**
     * Both events send the page's sourceFrom extra under the source_from key.
     */
    object LeaderApplyTracker {
        fun trackExposure(source: String) {
            EventReporter.reportEventWithParams(
                "all_leader_apply_page_exposure",
                mapOf("source_from" to source)
            )
        }

        fun trackSubmitSuccess(source: String) {
            EventReporter.reportEventWithParams(
                "all_leader_apply_page_submit_success",
                mapOf("source_from" to source)
            )
        }
    }
}
