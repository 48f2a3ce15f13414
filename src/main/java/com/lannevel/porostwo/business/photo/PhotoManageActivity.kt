/*
 * Screen for viewing, adding, deleting and reordering the user's photos in a four-column grid. On
 * create it loads the photo info through PhotoViewModel, and its LiveData fills PhotoAdapter.
 * Upload, delete and action results each trigger a reload and set photosChanged, which onPause
 * turns into a post on RoomViewModel's flagLiveData. Adding goes through a bottom menu, a
 * permission request, and a PictureSelector launch with request code 909 for camera or 188 for
 * gallery; onActivityResult then filters by size and uploads. A drag snapshots the order when it
 * starts and calls sortPhotos only if the order differs when it ends.
 */
package com.lannevel.porostwo.business.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityPhotoManageBinding
import com.lannevel.poros.entity.UserPhotoInfoV2
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.widgets.NewCommonDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import image.GlideImageEngine
import analytics.EventReporter
import app.media.utils.RoomViewModel
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration2 as SpacingItemDecoration2
import photo.adapter.PhotoAdapter
import photo.viewmodel.PhotoViewModel
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

@Router(path = "/poros/photo_manage")
class PhotoManageActivity: BaseActivity<ActivityPhotoManageBinding>() {
    /**
     * Set to true by the upload, delete and action result observers and never reset here, so once
     * set, every later onPause posts the flag again.
     */
    private var photosChanged = false
    private var photoAdapter: PhotoAdapter? = null

    /**
     * Upper bound for one gallery pick; selectLimit is capped to this value.
     */
    private val maxPhotos = 9
    /**
     * Reused buffer that is cleared at the start of each accepted picker result before valid paths
     * are collected.
     */
    private val selectedPaths: MutableList<String> = mutableListOf()
    //备份移动相册之前的排序，通过对比移动之前的数据，判断是否需要调用排序接口
    private var photoOrder: List<String> = emptyList()
    /**
     * Recomputed in onAddPhotoClicked before the add menu opens and read only by the gallery
     * launch; the camera launch always picks 1.
     */
    private var selectLimit = maxPhotos

    private val animationStyle = PictureWindowAnimationStyle().apply {
        ofAllAnimation(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    /**
     * Built once, on first use, and reused for every add tap; the cancel entry has an empty
     * handler.
     */
    private val photoMenuPopup by lazyNone {
        QuickPopupBuilder.with(this)
            .contentView(R.layout.pop_menu_photo)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .backgroundColor(Color.parseColor("#9c000000"))
                    .withClick(R.id.mCameraTv, {
                        requestPicturePermission(true)
                    }, true)
                    .withClick(R.id.mAlbumTv, {
                        requestPicturePermission(false)
                    }, true)
                    .withClick(R.id.mCancelTv, {
                    }, true)
            )
            .build()
    }

    private val photoViewModel by lazyNone {
        getActivityViewModel(PhotoViewModel::class.java)
    }

    /**
     * Enables drag by long press only; swiping is off, and the adapter decides which positions may
     * move.
     */
    private val touchCallback = object : ItemTouchHelper.Callback() {
        override fun isItemViewSwipeEnabled(): Boolean = false

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val position = viewHolder.bindingAdapterPosition
            // A position the adapter rejects gets no movement flags, so that item cannot be
            // dragged.
            return if (photoAdapter?.isMovable(position) == true) {
                makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0
                )
            } else {
                makeMovementFlags(0, 0)
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // With no adapter this returns false, so no move happens.
            return photoAdapter?.movePhoto(
                viewHolder.bindingAdapterPosition,
                target.bindingAdapterPosition
            ) ?: false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // no-op
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // Snapshot of the order taken when a drag begins, so clearView can tell whether
                // the drop changed anything.
                photoOrder = photoAdapter?.getTopPhotoIds() ?: emptyList()
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val photoIds = photoAdapter?.getTopPhotoIds() ?: emptyList()
            // Lists are compared by content. Example: snapshot [a,b,c] dropped back as [a,b,c]
            // sends nothing, while [b,a,c] calls sortPhotos([b,a,c]). An empty list is never sent.
            if (photoIds.isNotEmpty() && photoIds != this@PhotoManageActivity.photoOrder) {
                photoViewModel.sortPhotos(photoIds)
            }
            // Cleared after every drag so the next drag starts from a fresh snapshot.
            photoOrder = emptyList()
        }
    }

    private fun initView() {
        val adapter = PhotoAdapter()
        photoAdapter = adapter
        adapter.setOnAddClickListener {
            onAddPhotoClicked()
        }
        adapter.setOnItemClickListener { position ->
            onPhotoClicked(position)
        }
        // Four columns with 8dp spacing between cells.
        mBinding.rvPics.layoutManager = GridLayoutManager(this, 4)
        mBinding.rvPics.addItemDecoration(
            SpacingItemDecoration2(4, SizeUtils.dp2px(8f), false)
        )
        mBinding.rvPics.adapter = adapter

        val callback = touchCallback
        val touchHelper = ItemTouchHelper(callback)
        // Attaching the helper is what turns on long-press dragging in the grid.
        touchHelper.attachToRecyclerView(mBinding.rvPics)
    }

    private fun showPhotos(userPhotoInfoV2: UserPhotoInfoV2) {
        photoAdapter?.setPhotos(userPhotoInfoV2.photos)
    }

    private fun deletePhotoById(photoId: String) {
        photoViewModel.deletePhoto(photoId)
    }

    private fun requestPicturePermission(isCamera: Boolean) {
        if (isCamera) {
            PermissionHelper.requestRtcPermissions(this@PhotoManageActivity) { areGranted ->
                if (areGranted) {
                    // Single-image camera capture; request code 909 is matched in
                    // onActivityResult.
                    PictureSelector.create(this@PhotoManageActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isAndroidQTransform(true)
                        .imageEngine(GlideImageEngine.getInstance())
                        .setPictureWindowAnimationStyle(animationStyle)
                        .forResult(909)
                } else {
                    // A denied permission only shows a toast; nothing is launched.
                    ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！")
                }
            }
        } else {
            PermissionHelper.requestStoragePermissions(this@PhotoManageActivity) { areGranted ->
                if (areGranted) {
                    // Gallery pick of up to selectLimit images; request code 188 is matched in
                    // onActivityResult.
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(selectLimit)
                        .isAndroidQTransform(true)
                        .imageEngine(GlideImageEngine.getInstance())
                        .setPictureWindowAnimationStyle(animationStyle)
                        .forResult(188)
                } else {
                    ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！")
                }
            }
        }
    }

    private fun showDeleteDialog(photoId: String) {
        val dialog = NewCommonDialog.Builder(this)
            .apply {
                title = getString(R.string.s_delete_photo)
                messageText = getString(R.string.s_delete_photo_hint)
                confirmText = getString(R.string.s_sure)
                cancelText = getString(R.string.s_cancel)
                showCloseIcon = true
                // The delete result comes back through the getDeleteResult observer, which reloads
                // the list.
                confirmCallback = {
                    deletePhotoById(photoId)
                }
            }
            .create()
        dialog.showPopupWindow()
    }

    private fun showPhotoMenu(photo: UserPhotoInfoV2.Photos) {
        // The top state is read once, when the menu is built, and decides both the label and which
        // call the first entry makes.
        val isTop = photo.is_top
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_menu_photo_item)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .backgroundColor(Color.parseColor("#9c000000"))
                    .withClick(R.id.mFirstPhotoTv, {
                        // The first-photo entry toggles: a photo already on top calls updatePhoto,
                        // any other photo calls submitPhoto.
                        if (isTop) {
                            photoViewModel.updatePhoto(photo.photo_id)
                        } else {
                            photoViewModel.submitPhoto(photo.photo_id)
                        }
                    }, true)
                    .withClick(R.id.mDeletePhotoTv, {
                        showDeleteDialog(photo.photo_id.orEmpty())
                    }, true)
                    .withClick(R.id.mItemCancelTv, {}, true)
            )
            .build()

        // The label matches the toggle: cancel first photo when already on top, otherwise set
        // first photo.
        popup.findViewById<TextView>(R.id.mFirstPhotoTv)?.setText(
            if (isTop) {
                R.string.s_cancel_first_photo
            } else {
                R.string.s_set_first_photo
            }
        )

        popup.showPopupWindow()
    }

    override fun getPageId(): String = "page_photo_manage"

    private fun observeViewModel() {
        photoViewModel.getUserPhotoInfo().observe(this) { info ->
            showPhotos(info)
        }
        // Each result reloads the photo info for the current user rather than patching the list
        // locally, and marks the photos as changed.
        photoViewModel.getUploadResult().observe(this) {
            photoViewModel.loadUserPhotoInfo(AccountUtil.getUserIdOrEmpty())
            photosChanged = true
        }
        photoViewModel.getDeleteResult().observe(this) {
            photoViewModel.loadUserPhotoInfo(AccountUtil.getUserIdOrEmpty())
            photosChanged = true
        }
        photoViewModel.getActionResult().observe(this) {
            photoViewModel.loadUserPhotoInfo(AccountUtil.getUserIdOrEmpty())
            photosChanged = true
        }
        // Error messages from the view model are shown as toasts.
        photoViewModel.getErrorMessage().observe(this) { error ->
            ToastUtils.showShort(error)
        }
    }

    private fun showAddMenu() {
        photoMenuPopup.showPopupWindow()
    }

    private fun onAddPhotoClicked() {
        val photos = photoAdapter?.getPhotos() ?: return
        // A trailing item of type -1 is the add entry; it counts toward size.
        val hasAdd = photos.lastOrNull()?.type == -1
        // Example: 28 photos with no add entry at the end shows the limit toast and stops.
        if (photos.size >= 28 && !hasAdd) {
            ToastUtils.showShort("已达到可上传数量上限")
            return
        }
        // Example: 27 photos plus the add entry gives size 28, so the limit is 28 − 28 + 1 = 1; 10
        // photos plus the add entry gives 28 − 11 + 1 = 18, which is capped to 9.
        selectLimit = (28 - photos.size + 1).coerceAtMost(maxPhotos)
        showAddMenu()
    }

    fun onPhotoClicked(position: Int) {
        val item = photoAdapter?.getPhotos()?.getOrNull(position) ?: return
        // Taps on the add entry are ignored here; it has its own listener.
        if (item.type == -1) return
        showPhotoMenu(item)
        // The event is reported only for taps on real photos, after their menu is shown.
        EventReporter.reportEventWithParams(
            "b_photo_manage",
            hashMapOf("type" to "photo_manage")
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results from the two picker request codes are handled; cancels and other
        // codes fall through.
        if (resultCode == Activity.RESULT_OK &&
            (requestCode == 188 || requestCode == 909)
        ) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            selectedPaths.clear()
            selectList.forEach { media ->
                val sizeMb = media.size / (1024 * 1024)
                // Integer division: a 50.9 MB file gives 50 and is accepted, while 51 MB or more
                // is rejected with one toast per file. Items reporting size 0 skip the check.
                if (media.size > 0 && sizeMb > 50) {
                    ToastUtils.showShort("您选择的文件过大，请重新选择哦~")
                } else {
                    // Above API 28 the path comes from androidQToPath, which matches
                    // isAndroidQTransform(true) set on both launches; on older versions the plain
                    // path is used. Empty paths are dropped.
                    val path = if (Build.VERSION.SDK_INT > 28) {
                        media.androidQToPath
                    } else {
                        media.path
                    }
                    if (!TextUtils.isEmpty(path)) {
                        selectedPaths.add(path)
                    }
                }
            }
            if (selectedPaths.size > 0) {
                // Uploads one batch only if at least one file passed, tagged with the user_photo
                // directory.
                photoViewModel.uploadImages(selectedPaths, mapOf("file_dir" to "user_photo"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created before the observers are attached, since showPhotos writes
        // through photoAdapter and a null adapter would drop the data.
        initView()
        observeViewModel()
        photoViewModel.loadUserPhotoInfo(AccountUtil.getUserIdOrEmpty())
    }

    override fun onPause() {
        super.onPause()

        // The flag is posted as 0 on every pause after any change, because photosChanged is never
        // cleared.
        if (photosChanged) {
            PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                .flagLiveData.postValue(0)
        }
    }


}
