/*
 * Shows a centered dialog with a gallery-style banner of share poster images and two buttons that
 * each turn the currently shown image into a poster bitmap. On a button press, getPosterBitmap
 * maps the current banner page to an image URL and builds a measured invite code label. It then
 * launches a coroutine on the dialog's lifecycle that downloads and scales the background and
 * draws the label into its bottom-left corner. The finished bitmap goes either to a cache call or
 * to a file save, run on the IO dispatcher. The binding is assigned only in onViewCreated, so both
 * button paths rely on the view having been created first.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPosterShareBinding
import com.lannevel.poros.databinding.ItemPosterShareBannerBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.InviteInfoBean
import com.lannevel.porostwo.utils.BitmapUtils
import com.lannevel.porostwo.utils.BitmapUtils2
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.px
import com.lannevel.porostwo.widgets.setClickListener
import com.youth.banner.adapter.BannerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PosterShareDialog(context: Context, mShareInfo: InviteInfoBean) : BaseDialog(context) {
    private lateinit var binding: DialogPosterShareBinding
    /**
     * Created at construction and attached to the banner in onViewCreated; getPosterBitmap reads
     * the selected image URL back from it.
     */
    private val adapter = PosterBannerAdapter()
    private val inviteCode: String?
    private val shareImages: List<String>
    init {
        inviteCode = mShareInfo.inviteCode
        // A null image list becomes empty, so the banner has no pages and both buttons stop at the
        // no-photo toast.
        shareImages = mShareInfo.shareImageList.orEmpty()
        popupGravity = Gravity.CENTER
        useShortLifeCycle()
        setContentView(R.layout.dialog_poster_share)
    }

    private class PosterBannerAdapter : BannerAdapter<String, PosterBannerViewHolder>(null) {

        override fun onBindView(holder: PosterBannerViewHolder, data: String, position: Int, size: Int) {
            val iv = holder.binding.ivBanner
            ImageLoader.loadWithListener(iv, data, 0, 12.px, null)
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): PosterBannerViewHolder {
            val holder = PosterBannerViewHolder(
                ItemPosterShareBannerBinding.inflate(
                    parent.getLayoutInflater(), parent, false
                )
            )
            return holder
        }
    }

    private class PosterBannerViewHolder(
        val binding: ItemPosterShareBannerBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPosterShareBinding.bind(contentView)
        binding.ivClose.setDebouncedClick { dismiss() }
        with(binding.banner) {
            setBannerGalleryEffect(65, 0, 0.8f)
            setAdapter(this@PosterShareDialog.adapter)
            setDatas(shareImages)
        }
        /**
         * Both buttons share the same bitmap pipeline and differ only in the callback run with the
         * finished poster.
         */
        binding.btShareWx.setClickListener { getPosterBitmap { bitmap -> shareBitmap(bitmap) } }
        binding.btSave.setClickListener { getPosterBitmap { bitmap -> saveBitmapAndToast(bitmap) } }
    }

    private fun getPosterBitmap(callback: (Bitmap) -> Unit) {
        if (shareImages.isEmpty()) {
            ToastUtils.showShort(R.string.no_share_photo_tip)
            return
        }
        // The banner's currentItem is passed through getRealPosition to get an index into the
        // adapter's data before the URL is looked up.
        val index = binding.banner.adapter.getRealPosition(binding.banner.currentItem)
        val url = adapter.getData(index)
        // A null invite code still produces a label, holding only the localized prefix followed by
        // a space.
        val inviteCodeView = createInviteCodeView(inviteCode ?: "")
        // The label view is built on the calling thread before launch; the coroutine belongs to
        // the dialog's lifecycle scope, so it is cancelled when that lifecycle is destroyed.
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            val bitmap = createPosterBitmap(url!!, inviteCodeView)
            // A null result means the background could not be loaded, which gets the same toast as
            // an empty image list.
            if (bitmap == null) {
                ToastUtils.showShort(R.string.no_share_photo_tip)
            } else {
                // Both callbacks, the cache call and the file save, run on the IO dispatcher
                // rather than the main thread.
                withContext(Dispatchers.IO) {
                    callback(bitmap)
                }
            }
        }
    }

    private fun createInviteCodeView(inviteCode: String): TextView {
        val text = context.getString(R.string.my_invite_code) + " " + inviteCode

        return TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.parseColor("#ffffff"))
            setPadding(8.px, 8.px, 8.px, 8.px)
            setBackgroundResource(R.drawable.bg_poster_invite_code)
            this.text = text
            // measured against the dialog's size so the label can be drawn into the poster
            measure(
                View.MeasureSpec.makeMeasureSpec(this@PosterShareDialog.width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(this@PosterShareDialog.height, View.MeasureSpec.AT_MOST)
            )
            // Measuring and laying out gives the unattached view a real size, so captureView can
            // render it into a bitmap later.
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }

    private fun shareBitmap(bitmap: Bitmap) {
        BitmapUtils2.cacheBitmap(bitmap)
    }


    private fun saveBitmapAndToast(bitmap: Bitmap) {
        // Only a non-null result shows the success toast; a failed save is just logged.
        val result = BitmapUtils2.bitmapToFile(bitmap)
        if (result != null) {
            ToastUtils.showShort(R.string.save_success)
        } else {
            LoganLogger.CommonLog.log("", "PosterShareDialog save bitmap failed")
        }
    }

    companion object {
        /**
         * The output canvas takes the size of the background scaled to the screen width. The label
         * is drawn 20.px from the left and bottom edges: with a 1600 px tall background, a 100 px
         * tall label and a 60 px offset, its top edge lands at y = 1600 - 100 - 60 = 1440.
         */
        private suspend fun createPosterBitmap(bgUrl: String, view: TextView): Bitmap? {
            val bg = BitmapUtils.urlToBitmap(bgUrl)
            if (bg == null) {
                LoganLogger.CommonLog.log("createPosterBitmap", " bgUrl=" + bgUrl)
                return null
            }
            val screenW = ScreenUtils.getScreenWidth()
            val scaledBg = BitmapUtils.scaleBitmap(bg, screenW)
            val inviteCodeBitmap = BitmapUtils.captureView(view)
            val width = scaledBg.width
            val height = scaledBg.height
            val bagImageBitmap = Bitmap.createBitmap(width , height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bagImageBitmap)
            canvas.drawBitmap(scaledBg, 0f, 0f, null)
            // invite code label goes into the bottom-left corner
            val offset = 20.px.toFloat()
            canvas.drawBitmap(
                inviteCodeBitmap,
                offset,
                height - inviteCodeBitmap.height - offset,
                null
            )
            return bagImageBitmap
        }

        /**
         * Entry point: builds the dialog from the invite info and shows it as a popup.
         */
        fun show(context: Context, shareInfo: InviteInfoBean) {
            PosterShareDialog(context, shareInfo).showPopupWindow()
        }
    }
}
