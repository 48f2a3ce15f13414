/*
 * Shows the outcome of a game-result screenshot upload, picks one of four result states, sends the
 * upload to the view model, then fills in score and players when the view model's live data
 * answers. showWithData stores the inputs in fields and opens the popup. onShowing picks the state
 * into resultStatus and starts the upload. The observer set up in onViewCreated binds the returned
 * result, fires onSuccess and reports match counts. The buttons read the same fields to report
 * clicks, ask for a retry or open the feedback dialog, and every state method writes to mBinding,
 * which is only assigned in onViewCreated.
 */
package com.lannevel.porostwo.business.family.dialog

import com.lannevel.porostwo.getViewModel
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventReporter
import com.blankj.utilcode.util.StringUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPlatformFamilyGameWrongImgBinding
import com.lannevel.poros.databinding.ItemOcrPlayerBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.PlatformGameResult
import com.lannevel.porostwo.bean.User
import com.lannevel.porostwo.business.family.viewmodel.FamilyGameImageViewModel
import com.lannevel.porostwo.business.multicloud.helper.GameImageOcrHelper
import com.lannevel.porostwo.utils.ConfigOptions
import com.lannevel.porostwo.utils.DurationFormatter
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener

class PlatformFamilyGameImageOCRDialog(context: Context) : BaseDialog(context) {

    private val viewModel: FamilyGameImageViewModel = context.getViewModel(FamilyGameImageViewModel::class.java)
    private val playerAdapter = PlayerAdapter()
    private val feedbackDialog by lazy { PlatformGameImageOCRFeedbackDialog(context) }

    private lateinit var mBinding: DialogPlatformFamilyGameWrongImgBinding

    var teamName = ""
    private var gameRecord: ConfigOptions? = null
    private var gameResult: PlatformGameResult? = null
    private var imgUrl = ""
    private var isSameSource = false
    private var gameTeamId = ""
    private var isTimeCheckPassed = false
    private var isTimeRequired = false
    private var gameTime = 0L
    /**
     * Stays 0 until onShowing picks a state; the chosen code is sent with the upload and with
     * every click report.
     */
    private var resultStatus = 0
    //1:成功 2.时间不符 3.图片错误 4.图片重复

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setOutSideTouchable(false)
        // Translucent black backdrop behind the centered, non-dismissable popup.
        setBackground(ColorDrawable(Color.parseColor("#66000000")))
        setContentView(R.layout.dialog_platform_family_game_wrong_img)
    }

    /**
     * State 4: shows the "same image" hint, loads the uploaded image with 8dp rounded corners and
     * logs "same_picture".
     */
    private fun showSameImageError() {
        resultStatus = 4
        mBinding.title.text = "上传的战绩图片不符"
        mBinding.confirm.text = "重新上传"
        mBinding.tvFailDec.visibility = View.VISIBLE
        mBinding.tvFailDec.text = "（请勿上传同一张战绩图）"
        mBinding.ivFail.isVisible = true
        mBinding.schematic.loadWithPlaceholderAndRounded(imgUrl, 0, DimensionUtils.dpToPxInt(8))
        reportEvent("same_picture")
    }

    /**
     * State 2: the hint embeds gameTime formatted by DurationFormatter as the allowed window, and
     * logs "time_err".
     */
    private fun showTimeError() {
        resultStatus = 2
        mBinding.title.text = "上传的战绩图片时间不符"
        mBinding.confirm.text = "重新上传"
        mBinding.tvFailDec.visibility = View.VISIBLE
        mBinding.tvFailDec.text =
            "（需要上传${DurationFormatter.formatDuration(gameTime)}内的游戏结果）"
        mBinding.ivFail.isVisible = true
        mBinding.schematic.loadWithPlaceholderAndRounded(imgUrl, 0, DimensionUtils.dpToPxInt(8))
        reportEvent("time_err")
    }


    /**
     * Shows at most the first 10 users, filling the 5-column grid's two rows. For example, 12
     * users become subList(0, 10) and 7 users are shown as they are. A null or empty list hides
     * the grid.
     */
    private fun bindResult(it: PlatformGameResult) {
        mBinding.tvScore.text = "${it.points}分"

        mBinding.playerRv.isVisible = !it.userList.isNullOrEmpty()
        it.userList?.let {
            val list = it.size.let { size -> if (size > 10) it.subList(0, 10) else it }
            playerAdapter.setData(list.toMutableList())
        }
    }

    /**
     * State 1 hides the fail hint and icon and logs no OCR event.
     */
    private fun showUploadSuccess() {
        resultStatus = 1

        mBinding.title.text = "上传战绩成功"
        mBinding.confirm.text = "确定"
        mBinding.tvFailDec.visibility = View.GONE
        mBinding.ivFail.isVisible = false

        mBinding.schematic.loadWithPlaceholderAndRounded(imgUrl, 0, DimensionUtils.dpToPxInt(8))
    }

    /**
     * State 3: the hint comes from gameRecord.level. Levels 2, 3 and 4 have their own strings, and
     * any other level, or a null record, uses the "zero" string.
     */
    private fun showPictureError() {
        resultStatus = 3

        mBinding.title.text = "上传的战绩图片不符"
        mBinding.confirm.text = "重新上传"
        mBinding.tvFailDec.visibility = View.VISIBLE
        mBinding.tvFailDec.text = "（${
            StringUtils.getString(
                when (gameRecord?.level) {
                    2 -> R.string.image_rules_gameTime_positive
                    3 -> R.string.image_rules_gameTime_negative
                    4 -> R.string.image_rules_lack_frame
                    else -> R.string.image_rules_gameTime_zero
                }
            )
        }）"
        mBinding.ivFail.isVisible = true
        mBinding.schematic.loadWithPlaceholderAndRounded(imgUrl, 0, DimensionUtils.dpToPxInt(8))
        reportEvent("picture_err")
    }


    /**
     * The popup is dismissed first. If the record or the view model's result has not arrived yet,
     * the returns skip the feedback dialog, so the user only sees this popup close.
     */
    private fun showFeedBackDialog() {
        dismiss()
        feedbackDialog.showFeedback(
            wzry = gameRecord ?: return,
            imgUrl = imgUrl,
            gameTeamId = gameTeamId,
            result = gameResult ?: return
        )
    }

    /**
     * A null event is logged as an empty string, always tagged with the "platform_room" source.
     */
    private fun reportEvent(event: String?) {
        GameImageOcrHelper.OcrStatReporter.logOcrResult(
            gameTeamId,
            event ?: "", imgUrl, isSameSource, "platform_room"
        )
    }

    /**
     * Trims each entry of extras; a null extras list gives null.
     */
    private fun toPlayerNames(data: ConfigOptions): List<String>? {
        val pls = data.extras?.map { it.trim() }
        return pls
    }

    /**
     * Only stores the arguments; onShowing reads them, so this must be the way the popup is
     * opened.
     */
    fun showWithData(
        wzry: ConfigOptions,
        imgUrl: String,
        gameTeamId: String,
        isTimeCheckPassed: Boolean,
        isTimeRequired: Boolean,
        isSameSource: Boolean,
        gameTime: Long
    ) {
        this.gameRecord = wzry
        this.gameTeamId = gameTeamId
        this.isSameSource = isSameSource
        this.isTimeCheckPassed = isTimeCheckPassed
        this.isTimeRequired = isTimeRequired
        this.gameTime = gameTime
        this.imgUrl = imgUrl
        showPopupWindow()
    }

    override fun onShowing() {
        super.onShowing()
        // Clears the previous showing's players before the new result arrives.
        playerAdapter.setData(mutableListOf())
        // Only an existing record with visible == false goes here, so the picture error wins over
        // the source checks. A null record falls through to them.
        if (gameRecord?.visible == false) {
            showPictureError()
        } else {
            // Worked cases: sameSource and timePassed give 4. sameSource, not timePassed and not
            // timeRequired give 2. sameSource, not timePassed but timeRequired give 1, as does any
            // case where sameSource is false.
            if (isSameSource && isTimeCheckPassed) {
                showSameImageError()
            } else if (isSameSource && !isTimeRequired) {
                showTimeError()
            } else {
                //成功上传
                showUploadSuccess()
            }
        }
        // The upload is sent for every state, errors included, with resultStatus. A null record
        // returns here and sends nothing.
        viewModel.uploadPlatformResult(
            gameTeamId,
            imgUrl,
            toPlayerNames(gameRecord ?: return),
            resultStatus,
            isSameSource
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogPlatformFamilyGameWrongImgBinding.bind(contentView)
        // Before the result arrives, the click is reported with empty id and score.
        mBinding.close.setClickListener {
            dismiss()
            ClickTracker.reportClick(
                gameResult?.recId ?: "",
                gameResult?.points ?: "",
                "close",
                resultStatus.toString()
            )
        }
        mBinding.confirm.setClickListener {
            dismiss()
            // Every state other than 1 asks the owner to retry after the popup closes.
            if (resultStatus != 1) {
                onRetry?.invoke()
            }
            ClickTracker.reportClick(
                gameResult?.recId ?: "",
                gameResult?.points ?: "",
                "confirm",
                resultStatus.toString()
            )
        }

        mBinding.toFeedbackDialog.setClickListener {
            showFeedBackDialog()
        }

        // The observer is tied to this dialog as lifecycle owner. Each delivery replaces
        // gameResult and rebinds the score and players. onSuccess fires only in state 1 with a
        // record whose visible is true.
        viewModel.getPlatformResultLiveData().observe(this) {
            gameResult = it

            bindResult(it)

            if (resultStatus == 1) {
                if (gameRecord?.visible == true) {
                    onSuccess?.invoke()
                }
            }

            reportMatchResult(it)
        }
        mBinding.playerRv.layoutManager = GridLayoutManager(context, 5)
        mBinding.playerRv.adapter = playerAdapter
    }

    var onRetry: (() -> Unit)? = null
    var onSuccess: (() -> Unit)? = null

    /**
     * Holds its own copy of the users; setData empties it, copies the new list in and redraws
     * every item.
     */
    inner class PlayerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var items = mutableListOf<User>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            PlayerViewHolder(parent.context)

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is PlayerViewHolder -> holder.bindUser(items[position])
            }
        }

        fun setData(data: List<User>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        /**
         * The item is inflated without a parent, so its layout params are set by hand to 44dp wide
         * and wrap-content high.
         */
        inner class PlayerViewHolder(
            private val context: Context,
            view: View = ItemOcrPlayerBinding.inflate(LayoutInflater.from(context)).root
        ) : RecyclerView.ViewHolder(view) {

            private val binding = ItemOcrPlayerBinding.bind(view)

            init {
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    DimensionUtils.dpToPxInt(44),
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }

            /**
             * A valid user shows the result mark and the default avatar background. An invalid
             * user gets no background and a cover overlay. The tag shows only for isBudUser;
             * gender 1 picks the male icon and any other value the female one.
             */
            fun bindUser(user: User) {
                binding.resultTv.isVisible = user.valid
                binding.tagIv.isVisible = user.isBudUser
                binding.tagIv.setImageResource(
                    if (user.gender == 1) R.drawable.icon_tag_male else R.drawable.icon_tag_female
                )
                binding.avatarIv.setBackgroundResource(if (user.valid) R.drawable.default_avatar else 0)
                binding.avatarIv.loadAdaptive(user.avatarUrl)
                binding.avatarCoverIv.isVisible = !user.valid
            }
        }
    }

    /**
     * Sends click id, score, button name and result status as one event.
     */
    object ClickTracker {
        fun reportClick(clickId: String, score: String, clickPosition: String, status: String) {
            val params = HashMap<String, String>()
            params["click_id"] = clickId
            params["score"] = score
            params["click_position"] = clickPosition
            params["status"] = status
            EventReporter.reportEventWithParams(
                "b_union_leader_upload_result_success_popup_click", params
            )
        }
    }


    /**
     * Counts how many recognized players matched. For example, 8 players with 6 valid give
     * successCount 6, failCount 2 and isAllMatchedSuccess false. An empty list gives 0, 0, 0 and
     * true, and a null list sends nothing.
     */
    private fun reportMatchResult(result: PlatformGameResult) {
        val players = result.userList ?: return
        val totalCount = players.size
        val successCount = players.count { it.valid }
        val failCount = totalCount - successCount
        val params = HashMap<String, String>()
        params["successCount"] = successCount.toString()
        params["failCount"] = failCount.toString()
        params["totalCount"] = totalCount.toString()
        params["isAllMatchedSuccess"] = (successCount == totalCount).toString()
        EventReporter.reportEventWithParams("b_platform_game_image_orc_match_result", params)
    }
}
