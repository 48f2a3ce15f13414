/*
 * Lets the user pick one square, cropped greeting image from the camera or gallery, preview it
 * with rounded corners, and hand its path to the host through getImagePath. onViewCreated reads
 * the summon type from the arguments, wires the container and delete clicks, then asks
 * RoomLiveViewModel for the saved greet info to preload the male or female image URL. Tapping the
 * container opens a bottom popup whose choices go through requestPermission to PictureSelector,
 * and onActivityResult writes the picked file back. imagePath is the shared state: the preload or
 * a pick sets it, and delete clears it.
 */
package com.lannevel.porostwo.business.live.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentConveneGreetImageBinding
import com.lannevel.poros.utils.ScreenUtils2
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.loadTransformedAll
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import image.GlideImageEngine
import com.lannevel.base.ext.lazyNone
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class ConveneGreetImageFragment : BaseFragment<FragmentConveneGreetImageBinding>() {

    companion object {
        private const val ARG_SUMMON_TYPE = "arg_summon_type"

        /**
         * Stores summonType in the arguments Bundle rather than a field, so the framework restores
         * it when it recreates the fragment.
         */
        fun newInstance(summonType: String): ConveneGreetImageFragment {
            return ConveneGreetImageFragment().apply {
                arguments = Bundle().apply { putString(ARG_SUMMON_TYPE, summonType) }
            }
        }
    }

    private val viewModel by lazy { getViewModel(RoomLiveViewModel::class.java) }
    private var summonType = ""
    /**
     * Null until an image is preloaded or picked; it holds either a remote URL from greet info or
     * a local file path from the selector.
     */
    private var imagePath: String? = null

    private val animationStyle = PictureWindowAnimationStyle()
        .apply { ofAllAnimation(R.anim.slide_in_from_bottom, R.anim.bottom_exit) }

    /**
     * Built on the first container tap, because requireContext throws before the fragment is
     * attached; the camera and gallery buttons call requestPermission with true and false.
     */
    private val popup by lazyNone {
        QuickPopupBuilder.with(requireContext())
            .contentView(R.layout.layout_photo_popup_window)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(R.id.tv_camera, { requestPermission(true) }, true)
                    .withClick(R.id.tv_gallery, { requestPermission(false) }, true)
                    .withClick(R.id.tv_cancel, {}, true)
            )
            .build()
    }

    override fun getPageName(): String = "ConveneGreetImageFragment"

    /**
     * Returns an empty string instead of null when nothing is set, so callers test for emptiness.
     */
    fun getImagePath(): String = imagePath.orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        summonType = arguments?.getString(ARG_SUMMON_TYPE).orEmpty()
        bindListeners()
        initData()
        afterInit()
    }

    private fun bindListeners() {
        binding.flImageContainer.setOnClickListener { popup.showPopupWindow() }
        // Delete clears only local state and the preview; the placeholder shows and the delete
        // button hides until another image arrives.
        binding.ivDelete.setOnClickListener {
            imagePath = null
            binding.ivImage.setImageResource(R.mipmap.default_image)
            binding.ivDelete.setGone()
        }
    }

    private fun initData() {
        // Any summonType other than "summon_male", including the empty default, selects the female
        // URL; a null or empty URL leaves imagePath and the preview untouched.
        viewModel.getSummonGreetInfo { data ->
            val url = if (summonType == "summon_male") {
                data.maleImgUrl
            } else {
                data.femaleImgUrl
            }
            if (!url.isNullOrEmpty()) {
                imagePath = url
                binding.ivImage.loadTransformedAll(url, RoundedCorners(ScreenUtils2.dpToPx(8f)))
                binding.ivDelete.setVisible()
            }
        }
    }

    private fun afterInit() = Unit

    /**
     * Both branches ask for a single image cropped to 1:1 and return to onActivityResult with
     * different request codes; if permission is denied, a toast is shown and the selector never
     * opens.
     */
    private fun requestPermission(isCamera: Boolean) {
        if (isCamera) {
            PermissionHelper.requestRtcPermissions(requireActivity()) onGranted@{ granted ->
                if (!granted) {
                    ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！"); return@onGranted
                }
                PictureSelector.create(this@ConveneGreetImageFragment)
                    .openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .withAspectRatio(1, 1)
                    .isEnableCrop(true)
                    .isAndroidQTransform(true)
                    .imageEngine(GlideImageEngine.getInstance())
                    .setPictureWindowAnimationStyle(animationStyle)
                    .forResult(PictureConfig.REQUEST_CAMERA)
            }
        } else {
            PermissionHelper.requestStoragePermissions(requireActivity()) onGranted@{ granted ->
                if (!granted) {
                    ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！"); return@onGranted
                }
                PictureSelector.create(this@ConveneGreetImageFragment)
                    .openGallery(PictureMimeType.ofImage())
                    .isGif(true)
                    .isCamera(false)
                    .maxSelectNum(1)
                    .withAspectRatio(1, 1)
                    .isEnableCrop(true)
                    .isAndroidQTransform(true)
                    .imageEngine(GlideImageEngine.getInstance())
                    .setPictureWindowAnimationStyle(animationStyle)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored, so the previous image stays in
        // place.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode != PictureConfig.CHOOSE_REQUEST && requestCode != PictureConfig.REQUEST_CAMERA) return

        val localMedia = PictureSelector.obtainMultipleResult(data)
        // A cropped pick uses the crop output, otherwise the original file path.
        imagePath = if (localMedia[0].isCut) localMedia[0].cutPath else localMedia[0].path
        // On API levels above P, androidQToPath replaces the crop or original path; both requests
        // enabled isAndroidQTransform.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            imagePath = localMedia[0].androidQToPath
        }
        // Uses the same 8 dp rounding as the preload, so remote and picked images look alike.
        binding.ivImage.loadTransformedAll(imagePath, RoundedCorners(ScreenUtils2.dpToPx(8f)))
        binding.ivDelete.setVisible()
    }
}
