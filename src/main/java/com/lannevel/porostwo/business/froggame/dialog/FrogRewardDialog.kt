/*
 * Shows a full-screen reward popup for the frog game, with a gift layout or a postcard layout
 * picked by the reward's type. A gift closes itself after a three-second countdown. A postcard
 * fills in optional text rows and lets the user save a generated image to the gallery or publish
 * it as a feed post. Both layouts play a looping PAG light animation. All async work runs in one
 * main-thread scope, and onDismiss cancels that scope, stops the animation and frees its cache.
 */
package com.lannevel.porostwo.business.froggame.dialog

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.libfeed.publish.FeedPublishViewModel
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.R
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener as onClick

import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * The reward is fixed at construction; init reads its type to pick the layout, and onViewCreated
 * reads it again to pick which card to fill.
 */
class FrogRewardDialog(context: Context, private val reward: FrogReward) : BaseDialog(context) {
    private var pagView: PAGView? = null
    /**
     * Main dispatcher so text updates, toasts and dismiss run on the UI thread, with blocking work
     * moved to IO through withContext; SupervisorJob keeps a failing child from cancelling its
     * siblings.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    companion object

    /**
     * Postcards use owner, desc1, desc2, postcardMsg and isRare; both types use name, imageUrl and
     * frogName.
     */
    data class FrogReward(
        val type: FrogRewardType,
        val name: String,
        val imageUrl: String,
        val owner: String? = null,
        val desc1: String? = null,
        val desc2: String? = null,
        val postcardMsg: String? = null,
        val isRare: Boolean = false,
        val frogName: String? = null // 青蛙名字
    )

    enum class FrogRewardType {
        GIFT, POSTCARD
    }

    /**
     * The content view is set here, before onViewCreated runs; any type other than POSTCARD falls
     * through to the gift layout, sized to the full screen.
     */
    init {
        if (reward.type == FrogRewardType.POSTCARD) {
            setContentView(R.layout.frog_layout_dialog_reward_postcard)
        } else {
            setContentView(R.layout.frog_layout_dialog_reward_gift)
        }
        setWidth(ScreenUtils.getScreenWidth())
        setHeight(ScreenUtils.getScreenHeight())
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
        setOutSideDismiss(true)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling stops the countdown and any pending save or share, so their later toasts and
        // dismiss calls do not run after the popup closes.
        scope.cancel()
        // Errors while releasing the animation are swallowed so the reference is still cleared
        // below.
        try { pagView?.stop(); pagView?.freeCache() } catch (_: Exception) {}
        pagView = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val pagOverlay = contentView.findViewById<PAGView>(R.id.pag_travel_ribbon)
        pagView = pagOverlay
        val tvItemTitle = contentView.findViewById<TextView>(R.id.tv_item_title)
        val tvFrogOwner = contentView.findViewById<TextView>(R.id.tv_frog_owner)
        tvItemTitle.text = "【${reward.name}】"
        // A null frogName leaves only the fixed suffix text.
        tvFrogOwner.text = "${reward.frogName ?: ""}带回来的"

        if (reward.type == FrogRewardType.GIFT) {
            contentView.findViewById<View>(R.id.card_reward_gift)?.visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.card_reward_postcard)?.visibility = View.GONE
            val ivGiftEmoji = contentView.findViewById<ImageView>(R.id.iv_gift_emoji)
            ivGiftEmoji.setPadding(20, 20, 20, 20)
            ivGiftEmoji.loadImage(reward.imageUrl)
            val layoutCountdown = contentView.findViewById<View>(R.id.layout_countdown)
            val tvCountdown = contentView.findViewById<TextView>(R.id.tv_countdown)
            val btnClose = contentView.findViewById<View>(R.id.btn_i_know)
            layoutCountdown?.visibility = View.VISIBLE
            btnClose?.let { it.onClick { dismiss() } }
            // Shows 3s, 2s, 1s one second apart, then dismisses after about three seconds; an
            // earlier close cancels this loop through onDismiss.
            scope.launch {
                var timeLeft = 3
                while (timeLeft > 0) {
                    tvCountdown?.text = "${timeLeft}s"
                    delay(1000)
                    timeLeft--
                }
                dismiss()
            }
        } else {
            contentView.findViewById<View>(R.id.card_reward_gift)?.visibility = View.GONE
            contentView.findViewById<View>(R.id.card_reward_postcard)?.visibility = View.VISIBLE
            contentView.findViewById<ImageView>(R.id.iv_postcard_icon)?.let { it.loadImage(reward.imageUrl) }
            // The owner falls back to the current account's nick_name, then to an empty string.
            contentView.findViewById<TextView>(R.id.tv_postcard_owner_name).text = "主人：${reward.owner ?: AccountUtil.getUserInfo()?.nick_name ?: ""}"
            setTextOrHide(contentView, R.id.tv_postcard_desc1, R.id.line1, reward.desc1)
            setTextOrHide(contentView, R.id.tv_postcard_desc2, R.id.line2, reward.desc2)
            setTextOrHide(contentView, R.id.tv_postcard_msg, R.id.line3, reward.postcardMsg)
            contentView.findViewById<ImageView>(R.id.iv_rare_flag).visibility = if (reward.isRare) View.VISIBLE else View.GONE
            val btnPublish = contentView.findViewById<View>(R.id.btn_publish)
            btnPublish.onClick { onShareToDynamics() }
            val btnGallery = contentView.findViewById<View>(R.id.btn_gallery)
            btnGallery.onClick { onSaveToAlbum() }
        }

        // The animation loads from assets and repeats forever (-1). A load exception makes the
        // overlay INVISIBLE, so it keeps its space; a null file leaves the overlay visible but
        // idle.
        try {
            val file = PAGFile.Load(context.assets, "pag/frog_travel_return_light.pag")
            if (file != null) {
                pagOverlay.setComposition(file)
                pagOverlay.setRepeatCount(-1)
                pagOverlay.play()
            }
        } catch (e: Exception) { pagOverlay.visibility = View.INVISIBLE }
    }

    /**
     * The text view and its divider line are shown or hidden together, so an empty or null text
     * leaves no stray divider.
     */
    private fun setTextOrHide(view: View, textId: Int, lineId: Int, text: String?) {
        val tv = view.findViewById<TextView>(textId)
        val line = view.findViewById<View>(lineId)
        if (!text.isNullOrEmpty()) {
            tv.text = text; tv.visibility = View.VISIBLE; line.visibility = View.VISIBLE
        } else {
            tv.visibility = View.GONE; line.visibility = View.GONE
        }
    }

    /**
     * The dialog closes only after a successful save; on failure it stays open and shows a toast,
     * so the user can try again.
     */
    private fun onSaveToAlbum() {
        scope.launch {
            val file = withContext(Dispatchers.IO) { FrogRewardImageMaker.createImage(context, reward, true) }
            if (file == null) { ToastUtils.showShort("生成图片失败"); return@launch }
            val ok = withContext(Dispatchers.IO) {
                try { saveImageToGallery(file) } catch (e: Throwable) { false }
            }
            ToastUtils.showShort(if (ok) context.getString(R.string.poros_feed_detail_saved_photo) else "保存失败，请稍后重试")
            if (ok) dismiss()
        }
    }

    /**
     * Upload and publish run in order, each on IO, and any exception is turned into null. Publish
     * runs only if the upload succeeded, and the dialog closes only when both succeed. Otherwise
     * the toast shows the server's msg when there is one.
     */
    private fun onShareToDynamics() {
        scope.launch {
            val file = withContext(Dispatchers.IO) { FrogRewardImageMaker.createImage(context, reward, false) }
            if (file == null) { ToastUtils.showShort("生成图片失败"); return@launch }
            // A new FeedPublishViewModel is built on every tap through NewInstanceFactory, with no
            // lifecycle owner.
            val vm = ViewModelProvider.NewInstanceFactory().create(FeedPublishViewModel::class.java)
            val upload = withContext(Dispatchers.IO) {
                try { vm.uploadImages(listOf(file.absolutePath)) } catch (e: Throwable) { null }
            }
            if (upload == null || !upload.successful()) { ToastUtils.showShort(upload?.msg ?: "上传失败"); return@launch }
            val publish = withContext(Dispatchers.IO) {
                try { vm.publishFeed(2, "", upload, "frog") } catch (e: Throwable) { null }
            }
            if (publish != null && publish.successful()) { ToastUtils.showShort("分享成功"); dismiss() } else { ToastUtils.showShort(publish?.msg ?: "发布失败") }
        }
    }

    /**
     * On Android 10 and above, a MediaStore row is created under DCIM/Camera with the file's name,
     * and the file's bytes are copied into it. If the copy throws, that row is deleted and false
     * is returned. Below Android 10, success means insertImage returned a non-empty URL string.
     */
    private fun saveImageToGallery(file: File): Boolean {
        // Android 10 及以上通过 MediaStore 相对路径写入相册
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera")
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            try { context.contentResolver.openOutputStream(uri)?.use { out -> FileInputStream(file).use { it.copyTo(out) } } ; return true } catch (e: Exception) { context.contentResolver.delete(uri, null, null); return false }
        } else {
            val url = MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, file.name, null)
            return url != null && url.isNotEmpty()
        }
    }
}
