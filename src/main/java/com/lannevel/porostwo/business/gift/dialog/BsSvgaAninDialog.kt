package com.lannevel.porostwo.business.gift.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBsSvagAnimBinding
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * A named animation over the whole screen (SVGA, or PAG): shown once, closed when it has played.
 * Animations are read by name from the assets, "<name>.svga" or "<name>.pag"; one that can't be
 * read closes the dialog (the parse-error callback runs first). The companion plays named
 * animations in views the caller holds.
 */
class BsSvgaAninDialog(context: Context) : GiftAnimAbstract(context) {
    private lateinit var binding: DialogBsSvagAnimBinding
    private var animName: String? = null
    private var isPag = false
    private var scaleType: ImageView.ScaleType? = null
    private var onDismissCallback: (() -> Unit)? = null
    private var onAnimFinishedCallback: (() -> Unit)? = null
    private var onParseErrorCallback: (() -> Unit)? = null

    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_bs_svag_anim)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogBsSvagAnimBinding.bind(contentView)
    }

    /** The SVGA animation this dialog plays. */
    fun configure(name: String?): BsSvgaAninDialog {
        animName = name
        isPag = false
        return this
    }

    /** The PAG animation this dialog plays. */
    fun playPag(name: String?): BsSvgaAninDialog {
        animName = name
        isPag = true
        return this
    }

    fun setScaleType(type: ImageView.ScaleType?): BsSvgaAninDialog {
        scaleType = type
        return this
    }

    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    fun setOnAnimFinishedCallback(callback: (() -> Unit)?) {
        onAnimFinishedCallback = callback
    }

    fun setOnParseErrorCallback(callback: (() -> Unit)?) {
        onParseErrorCallback = callback
    }

    override fun getGiftCoin(): Int = 0

    override fun onGiftShow() {
        val name = animName
        if (name.isNullOrEmpty()) {
            onParseError()
            return
        }
        showPopupWindow()
        val finished = {
            onAnimFinishedCallback?.invoke() ?: dismiss()
            Unit
        }
        if (isPag) {
            binding.svgaAnim.visibility = View.GONE
            playPag(binding.pagAnim, name, repeat = 1, onEnd = finished, onError = { onParseError() })
        } else {
            binding.pagAnim.visibility = View.GONE
            scaleType?.let { binding.svgaAnim.scaleType = it }
            loadSvga(binding.svgaAnim, name, onError = { onParseError() }) { view, entity ->
                view.loops = 1
                view.callback = finishCallback(finished)
                view.setVideoItem(entity)
                view.startAnimation()
            }
        }
    }

    private fun onParseError() {
        onParseErrorCallback?.invoke() ?: dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissCallback?.invoke()
    }

    companion object {

        /**
         * Reads the SVGA animation "name" from the assets; on success [onLoaded] gets the view and
         * the animation (without it the view plays it, looping when [loop]).
         */
        fun loadSvga(
            view: SVGAImageView,
            name: String,
            loop: Boolean = false,
            onError: (() -> Unit)? = null,
            onLoaded: ((SVGAImageView, SVGAVideoEntity) -> Unit)? = null,
        ) {
            SVGAParser.shareParser().init(view.context)
            val asset = if (name.endsWith(".svga")) name else "$name.svga"
            SVGAParser.shareParser().decodeFromAssets(asset, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    if (onLoaded != null) {
                        onLoaded(view, videoItem)
                    } else {
                        view.loops = if (loop) 0 else 1
                        view.setVideoItem(videoItem)
                        view.startAnimation()
                    }
                }

                override fun onError() {
                    onError?.invoke()
                }
            })
        }

        /** Plays the SVGA animation "name" once in view; [callback] runs when it has played. */
        fun playSvga(view: SVGAImageView, name: String, callback: (() -> Unit)? = null) {
            loadSvga(view, name, onError = callback) { v, entity ->
                v.loops = 1
                if (callback != null) v.callback = finishCallback(callback)
                v.setVideoItem(entity)
                v.startAnimation()
            }
        }

        fun playAnimation(view: SVGAImageView, name: String) = playSvga(view, name)

        fun playSvgaAnimation(view: SVGAImageView, name: String) = playSvga(view, name)

        /** Plays "name" in view, looping; [autoClear] clears the last frame when stopped. */
        fun start(view: SVGAImageView, name: String, autoClear: Boolean = true) {
            view.clearsAfterStop = autoClear
            loadSvga(view, name, loop = true)
        }

        /**
         * Plays the PAG animation "name" from the assets in view, [repeat] times (0: for ever);
         * [onEnd] runs when it has played, [onError] when it can't be read.
         */
        fun playPag(
            view: PAGView,
            name: String?,
            repeat: Int = 0,
            onError: (() -> Unit)? = null,
            onEnd: (() -> Unit)? = null,
        ) {
            playPagAnim(view, name, repeat, onError, onEnd) {}
        }

        fun playPagAnimation(view: PAGView, name: String?) = playPag(view, name)

        /** As [playPag]; [onPagFileLoaded] may fill the file's layers before it plays. */
        fun playPagAnim(
            binding: PAGView,
            name: String?,
            repeat: Int = 1,
            onError: (() -> Unit)? = null,
            onEnd: (() -> Unit)? = null,
            onPagFileLoaded: (PAGFile) -> Unit,
        ) {
            if (name.isNullOrEmpty()) {
                onError?.invoke()
                return
            }
            val file = try {
                PAGFile.Load(binding.context.assets, if (name.endsWith(".pag")) name else "$name.pag")
            } catch (e: Throwable) {
                // no PAG file under that name, or no PAG runtime on this device
                null
            }
            if (file == null) {
                onError?.invoke() ?: onEnd?.invoke()
                return
            }
            onPagFileLoaded(file)
            binding.composition = file
            binding.setRepeatCount(repeat)
            if (onEnd != null) {
                binding.addListener(object : PAGView.PAGViewListener {
                    override fun onAnimationStart(view: PAGView) {}
                    override fun onAnimationEnd(view: PAGView) {
                        view.removeListener(this)
                        onEnd()
                    }
                    override fun onAnimationCancel(view: PAGView) {}
                    override fun onAnimationRepeat(view: PAGView) {}
                    override fun onAnimationUpdate(view: PAGView) {}
                })
            }
            binding.play()
        }

        /** A background effect ("name", SVGA or PAG) over the whole screen, played once. */
        fun showGift(context: Context, name: String?, scaleType: ImageView.ScaleType, isPag: Boolean) {
            if (name.isNullOrEmpty()) return
            val dialog = BsSvgaAninDialog(context).setScaleType(scaleType)
            (if (isPag) dialog.playPag(name) else dialog.configure(name)).show()
        }

        fun show(context: Context, name: String?, scaleType: ImageView.ScaleType, isPag: Boolean = false) =
            showGift(context, name, scaleType, isPag)

        fun showBackgroundEffect(context: Context, name: String?, scaleType: ImageView.ScaleType, isPag: Boolean) =
            showGift(context, name, scaleType, isPag)

        fun showCpHug(context: Context) = BsSvgaAninDialog(context).configure("cp_hug").show()

        fun showCpTaskFace(context: Context) = BsSvgaAninDialog(context).configure("cp_task_face").show()

        private fun finishCallback(onFinished: () -> Unit) = object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() = onFinished()
            override fun onStep(frame: Int, percentage: Double) {}
        }
    }
}
