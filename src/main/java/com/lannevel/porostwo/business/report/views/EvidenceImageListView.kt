/*
 * Shows up to six evidence images in a four-column grid, with an add tile at the end while there
 * is room. A tap on the add tile reaches this view through ReportViewModel.intResult and opens a
 * bottom popup offering camera or album, and each route asks for permissions before it launches
 * PictureSelector. The host hands the picker result to onPictureSelected, which filters the files,
 * shows loading and starts the upload. When the upload succeeds, the returned URLs are appended to
 * the form, and the form observer rebuilds the grid from form.imgs.
 */
package com.lannevel.porostwo.business.report.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import adapter2.BaseMixAdapter
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.widgets.WrapContentGridLayoutManager
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.report.ReportViewModel
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.showLoading
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.DimensionUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import image.GlideImageEngine
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * 证据图片列表视图组件
 * 用于展示和管理举报时添加的证据图片，支持添加图片
 */
class EvidenceImageListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    // 图片列表适配器，用于管理RecyclerView中的图片数据
    private val imagesAdapter = ImageAdapter()

    // 图片选择器窗口动画样式配置
    private val windowAnimationStyle = PictureWindowAnimationStyle().apply {
        ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)
    }

    // 获取ReportViewModel实例，使用懒加载方式创建
    private val reportViewModel by lazy {
        AppUtils.getViewModelOrNew(context, ReportViewModel::class.java)
    }

    init {
        initView()
        bindViewModel()
    }

    /**
     * 初始化视图组件
     * 包括布局管理器、适配器和间距装饰等
     */
    private fun initView() {
        // 使用自定义的GridLayoutManager，每行显示4个图片
        layoutManager = WrapContentGridLayoutManager(context, 4)
        isNestedScrollingEnabled = false
        setHasFixedSize(true)

        adapter = imagesAdapter

        addItemDecoration(
            GridSpacingItemDecoration3(
                spanCount = 4,
                columnSpacing = DimensionUtils.dpToPxInt(8),
                rowSpacing = DimensionUtils.dpToPxInt(8)
            )
        )

        // 初始时添加“添加图片”按钮
        val model = AddImageView.AddImageModel
        // Puts the add tile in place before the form first emits, so the grid is never empty.
        imagesAdapter.addData(model)
    }

    /**
     * 弹出图片来源选择弹窗
     */
    private fun showAddImagePopup() {
        // popupMenu holds the count of images already in the form, or 0 when the ViewModel or form
        // is missing.
        val popupMenu = reportViewModel?.form?.value?.imgs?.size ?: 0
        // Six is the cap that the form observer also enforces. For example, with 4 images sizeLeft
        // is 2, which becomes the gallery's maxSelectNum.
        val sizeLeft = 6 - popupMenu
        if (sizeLeft <= 0) {
            ToastUtils.showShort("已达到可上传数量上限")
            // Hides the add tile once the cap is reached, so it cannot be tapped again.
            imagesAdapter.updateAddButton(false)
            return
        }
        val quickPopupBuilder = createImagePickerPopup(sizeLeft)
        quickPopupBuilder?.showPopupWindow()
    }

    private fun createImagePickerPopup(function: Int): QuickPopup? {
        // Returns null, and no popup is shown, when the context is not an Activity that AppUtils
        // reports as alive.
        val fragmentActivity = context as? Activity
        if (AppUtils.isContextAlive(fragmentActivity).not()) return null
        // The permission helpers need a FragmentActivity. If the cast fails, the camera and album
        // handlers return early.
        val roFragmentActivity = fragmentActivity as? FragmentActivity
        val quickPopupBuilder = QuickPopupBuilder.with(fragmentActivity)
            .contentView(R.layout.popup_user_picture)
            .config(
                QuickPopupConfig().gravity(Gravity.BOTTOM)
                    .withClick(R.id.camera, { view ->
                        onCameraClick(
                            roFragmentActivity,
                            fragmentActivity,
                            this,
                            view
                        )
                    }, true)
                    .withClick(R.id.album, { view ->
                        onGalleryClick(
                            roFragmentActivity,
                            fragmentActivity,
                            function,
                            this,
                            view
                        )
                    }, true)
                    .withClick(R.id.cancel, { view -> onCancelClick(view) }, true)
                    .backgroundColor(Color.parseColor("#9c000000"))
            ).build()
        return quickPopupBuilder
    }

    private fun onCameraClick(
        act: FragmentActivity?,
        fragmentActivity: Activity?,
        self: EvidenceImageListView,
        view: View
    ) {
        // The camera always captures one image, with cropping on, whatever sizeLeft is.
        act ?: return
        PermissionHelper.requestRtcPermissions(act) { hasPermission: Boolean ->
            if (hasPermission) {
                // 使用PictureSelector打开相机，限制一张图片，启用裁剪功能
                PictureSelector.create(fragmentActivity).openCamera(
                    PictureMimeType.ofImage()
                ).maxSelectNum(1).isEnableCrop(true).isAndroidQTransform(true)
                    .imageEngine(GlideImageEngine.getInstance())
                    .setPictureWindowAnimationStyle(self.windowAnimationStyle).forResult(909)
            } else {
                ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！")
            }
        }
    }

    private fun onCancelClick(view: View) {

    }

    private fun onGalleryClick(
        act: FragmentActivity?,
        fragmentActivity: Activity?,
        sizeLeft: Int,
        self: EvidenceImageListView,
        view: View
    ) {
        // sizeLeft caps how many images the album can return, and video selection is set to 0.
        act ?: return
        PermissionHelper.requestStoragePermissions(act) { hasPermission: Boolean ->
            if (hasPermission) {
                // 从相册选择图片，限制图片数量，启用安卓Q适配
                PictureSelector.create(fragmentActivity).openGallery(
                    PictureMimeType.ofImage()
                ).maxSelectNum(sizeLeft).isAndroidQTransform(true)
                    .imageEngine(GlideImageEngine.getInstance()).maxVideoSelectNum(0)// 视频选择数量，设为0表示不允许选择
                    .setPictureWindowAnimationStyle(self.windowAnimationStyle).forResult(188)
            } else {
                ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！")
            }
        }
    }

    /**
     * ViewModel观察者绑定
     * 监听表单数据、upload结果和addButton请求
     */
    private fun bindViewModel() {
        // Observers are bound only when the context is a BaseActivity. Otherwise taps on the add
        // tile and changes to the form never reach this view.
        val ctx = context as? BaseActivity<*> ?: return

        reportViewModel?.form?.observe(ctx) { value ->
            // limit images to max 6
            val list = value.imgs
            // When there are 6 or more images, only the first 6 are shown and the add tile is
            // removed. For example, 7 URLs give 6 tiles with no add tile, and 3 URLs give 3 tiles
            // plus the add tile.
            val ifReset = list.size >= 6
            val imgs = if (ifReset) {
                list.subList(0, 6)
            } else {
                list
            }
            val listView = imgs.map { imgUrl -> EvidenceImageView.ImageInfo(imgUrl) }

            // show add button when under limit
            imagesAdapter.setData(listView)
            // setData replaces the adapter's whole list, which also drops the add tile, so the
            // tile is re-added here when there is room.
            imagesAdapter.updateAddButton(!ifReset)
        }

        reportViewModel?.uploadResult?.observe(ctx) { result ->
            ctx.hideLoading()
            if (result.successful()) {
                val form = reportViewModel?.form
                if (form != null) {
                    val waiting = form.value
                    // Adds the new URLs to the form's existing imgs list in place. A null
                    // imageUrlList adds nothing.
                    waiting?.imgs?.addAll(result.imageUrlList ?: emptyList())
                    // Posting the same form object still notifies LiveData observers, so the form
                    // observer above runs again and redraws the grid.
                    form.postValue(form.value)
                }
            } else {
                ToastUtils.showShort("上传图片失败，请重试")
            }
        }
        reportViewModel?.intResult?.observe(ctx) {
            // 处理添加按钮的点击请求
            showAddImagePopup()
        }
    }

    /**
     * 处理图片选择结果
     * @param result 图片选择的数据Intent
     */
    fun onPictureSelected(result: Intent?) {
        // Reads every selected item from whichever picker produced the Intent.
        val selectedImages = PictureSelector.obtainMultipleResult(result)

        val imagePaths = mutableListOf<CharSequence>()
        selectedImages.forEach { image ->
            if (image.size > 0 && (image.size / (1024 * 1024)) > 50) {
                ToastUtils.showShort("您选择的文件过大，请重新选择哦~")
            } else {
                // Above API 28 the path comes from androidQToPath, which both pickers fill through
                // isAndroidQTransform(true). Older versions use the plain path.
                val path = if (Build.VERSION.SDK_INT > 28) {
                    image.androidQToPath
                } else {
                    image.path
                }
                // Items without a usable path are dropped without a message.
                if (!path.isNullOrEmpty()) {
                    imagePaths.add(path)
                }
            }
        }

        // Loading is shown and the upload starts only when at least one path survives. The
        // uploadResult observer later hides the loading.
        if (imagePaths.size > 0) {
            showLoading(context, false)
            // 调用ViewModel的上传方法
            reportViewModel?.uploadImages(imagePaths.map { it.toString() })
        }
    }

    /**
     * 图片适配器类
     * 实现BaseMixAdapter，用于管理图片列表和添加按钮
     */
    class ImageAdapter : BaseMixAdapter<Any>() {

        /**
         * Registers both item views, so the list can mix ImageInfo entries with the AddImageModel
         * tile.
         */
        init {
            // 注册图片视图和添加按钮视图类型
            registerViewClass(AddImageView::class)
            registerViewClass(EvidenceImageView::class)
        }

        /**
         * 更新添加按钮的显示状态
         * @param shouldShow 是否显示添加按钮
         */
        fun updateAddButton(shouldShow: Boolean) {
            // 移除现有的添加项
            dataList.removeAll { it is AddImageView.AddImageModel }

            // 根据条件决定是否添加新的添加按钮
            if (shouldShow) {
                // Removing any earlier copy first means there is at most one add tile, always at
                // the end of the list.
                dataList.add(AddImageView.AddImageModel)
            }
            // Refreshes the whole list, because both a removal and an append may have happened.
            notifyDataSetChanged()
        }
    }
}
