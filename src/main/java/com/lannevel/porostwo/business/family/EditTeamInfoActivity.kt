/*
 * Lets the user edit the name and cover image of either a group (type 0) or a family (any other
 * type), starting from values passed as intent extras. A cover is picked and cropped through
 * PictureSelector, and the chosen local path comes back through onActivityResult. Submit is
 * enabled only while both the cover for the current type and the name field are non-empty. On
 * confirm, a cover that is already a remote URL goes straight to the matching view model update. A
 * local path is uploaded first, and the upload observer then sends the update with the returned
 * URL; the result observer shows a toast and closes the screen.
 */
package com.lannevel.porostwo.business.family

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.base.ext.addTextWatcher
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityEditTeamInfoBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel2
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.extras.extraDelegateWithDefault
import image.GlideImageEngine
import com.lannevel.base.ext.lazyNone

@Router(path = "/poros/alliance_edit_team")
class EditTeamInfoActivity: BaseActivity<ActivityEditTeamInfoBinding>() {
    /**
     * Missing extras fall back to "" or 0. Later assignments, such as the delete button clearing
     * the covers, are the values that submit and the observers read.
     */
    var groupId: String by extraDelegateWithDefault("groupId", "")
    var groupName: String by extraDelegateWithDefault("groupName", "")
    var groupCover: String by extraDelegateWithDefault("groupCover", "")
    /**
     * Value 0 selects the group fields and updateFamilyGroup; every other value selects the family
     * fields and updateFamilyInfo.
     */
    var type: Int by extraDelegateWithDefault("type", 0)
    var familyId: String by extraDelegateWithDefault("familyId", "")
    var familyName: String by extraDelegateWithDefault("familyName", "")
    var familyCover: String by extraDelegateWithDefault("familyCover", "")

    /**
     * Created on first access, which happens in observeViewModel during onCreate.
     */
    private val viewModel: FamilyViewModel2 by lazyNone { getActivityViewModel(FamilyViewModel2::class.java) }

    override fun getPageId(): String = "edit_team_info"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
        // Only the exact value 1 changes the header texts, while the cover and submit logic treat
        // any non-zero type as family.
        if (type == 1) {
            mBinding.cbHead.titleView.text = "编辑家族信息"
            mBinding.tvTitle1.text = "家族名称"
        }
    }

    private fun initView() {
        if (groupCover.isNotEmpty()) {
            mBinding.ivAlbum.loadRounded(groupCover, SizeUtils.dp2px(16f))
            mBinding.ivChoose.visibility = View.GONE
            mBinding.ivAlbum.visibility = View.VISIBLE
            mBinding.ivDelete.visibility = View.VISIBLE
        }

        // If both cover extras are set, the family cover loads last and is the one shown.
        if (familyCover.isNotEmpty()) {
            mBinding.ivAlbum.loadRounded(familyCover, SizeUtils.dp2px(16f))
            mBinding.ivChoose.visibility = View.GONE
            mBinding.ivAlbum.visibility = View.VISIBLE
            mBinding.ivDelete.visibility = View.VISIBLE
        }

        if (groupName.isNotEmpty()) {
            mBinding.etTeam.setText(groupName)
        }

        // As with the covers, a non-empty family name replaces a group name already set.
        if (familyName.isNotEmpty()) {
            mBinding.etTeam.setText(familyName)
        }

        mBinding.ivChoose.setClickListener {
            openImageSelector()
        }
        // The cover shown here may be a remote URL or a local path from the picker.
        mBinding.ivAlbum.setClickListener {
            if (type == 0)
            previewImage(groupCover)
            else
            previewImage(familyCover)
        }
        // Both covers are cleared whatever the type, so typing cannot re-enable submit until a new
        // image is picked.
        mBinding.ivDelete.setClickListener {
            groupCover = ""
            familyCover = ""
            mBinding.ivChoose.visibility = View.VISIBLE
            mBinding.ivAlbum.visibility = View.GONE
            mBinding.ivDelete.visibility = View.GONE
            mBinding.tvSubmit.isEnabled = false
        }
        mBinding.etTeam.addTextWatcher {
            // For example, with an empty cover and the text "A", submit stays disabled.
            mBinding.tvSubmit.isEnabled = if (type == 0) groupCover.isNotEmpty() && mBinding.etTeam.text.isNotEmpty() else familyCover.isNotEmpty() && mBinding.etTeam.text.isNotEmpty()
        }
        mBinding.tvSubmit.setClickListener {
            val builder = CommonDialog.Builder(this)
            builder.setDesc("确认修改信息？")
            builder.setIconRes(R.mipmap.icon_pop_reminder_window_big)
            builder.setCancelVisible(true)
            builder.setConfirmCallback {
                // Both names take the field text, so the upload observer later sends the current
                // name whichever type is active.
                groupName = mBinding.etTeam.text.toString()
                familyName = mBinding.etTeam.text.toString()
                // 已是网络图片则直接提交，否则先上传
                if (type == 0) {
                    if (groupCover.startsWith("http")) {
                        viewModel.updateFamilyGroup(groupId, groupName, groupCover, familyId)
                    } else {
                        // The upload observer hides this loading indicator when a result arrives.
                        showLoading(false)
                        // The result does not come back here; the observer set up in
                        // observeViewModel receives it and makes the update call.
                        viewModel.uploadImage(groupCover, mapOf("file_dir" to "notice"))
                    }
                } else {
                    if (familyCover.startsWith("http")) {
                        viewModel.updateFamilyInfo(familyId, familyName, familyCover)
                    } else {
                        showLoading(false)
                        viewModel.uploadImage(familyCover, mapOf("file_dir" to "notice"))
                    }
                }
            }
            builder.build().showPopupWindow()
        }
    }

    private fun previewImage(cover: String) {
        // Shows a one-item preview starting at index 0. The LocalMedia is built from the cover
        // string alone, with zero numeric fields and an empty text field.
        PictureSelector.create(this).themeStyle(R.style.picture_default_style) // xml设置主题
            .isNotPreviewDownload(true) // 预览图片长按是否可以下载 ps:预览图片场景有效
            .imageEngine(GlideImageEngine.getInstance())
            .openExternalPreview(
                0, mutableListOf(
                    LocalMedia(
                        cover,
                        0,
                        0,
                        ""
                    )
                )
            )
    }

    private fun openImageSelector() {
        // Allows a single image, cropped to a 330:186 ratio. The result arrives in
        // onActivityResult with request code 188.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .isEnableCrop(true)
            .withAspectRatio(330, 186) // 裁剪比例
            .isAndroidQTransform(true)
            .imageEngine(GlideImageEngine.getInstance())
            .forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled pick leaves the cover and views unchanged.
        when(resultCode){
            Activity.RESULT_OK->{
                // Code 188 comes from openImageSelector; 909 is accepted the same way.
                if (requestCode != 909 && requestCode != 188) return

                // maxSelectNum(1) is set, and only the first entry is read.
                val selectList = PictureSelector.obtainMultipleResult(data)
                // Above API 28, the path produced by the Android Q transform is used instead of
                // the raw path.
                val picturePath = if (Build.VERSION.SDK_INT > 28) {
                    selectList[0].androidQToPath
                } else {
                    selectList[0].path
                }
                // An empty path keeps the previous cover and views as they were.
                if (picturePath.isNullOrEmpty()) {
                    return
                }
                when(type){
                    0->{
                        groupCover = picturePath
                        mBinding.ivAlbum.loadRounded(groupCover, SizeUtils.dp2px(16f))
                        mBinding.tvSubmit.isEnabled = groupCover.isNotEmpty() && mBinding.etTeam.text.isNotEmpty()
                    }
                    else->{
                        familyCover = picturePath
                        mBinding.ivAlbum.loadRounded(familyCover, SizeUtils.dp2px(16f))
                        mBinding.tvSubmit.isEnabled = familyCover.isNotEmpty() && mBinding.etTeam.text.isNotEmpty()
                    }
                }
                mBinding.ivChoose.visibility = View.GONE
                mBinding.ivAlbum.visibility = View.VISIBLE
                mBinding.ivDelete.visibility = View.VISIBLE
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getUploadLiveData().observe(this) {
            // Loading is hidden for every upload result. The update runs only when code is 0 and
            // image_url is non-empty; code 0 with an empty URL leaves the user on this screen.
            hideLoading()
            if (type == 0) {
                if (it.code == 0 && (it.image_url?.length ?: 0) > 0) {
                    viewModel.updateFamilyGroup(groupId, groupName, it.image_url, familyId)
                }
            } else {
                if (it.code == 0 && (it.image_url?.length ?: 0) > 0) {
                    viewModel.updateFamilyInfo(familyId, familyName, it.image_url)
                }
            }
        }
        // Any emission counts as success: a toast is shown, then the activity finishes.
        viewModel.getBaseResultLiveData().observe(this){
            ToastUtils.showShort("修改成功")
            finish()
        }
    }

}
