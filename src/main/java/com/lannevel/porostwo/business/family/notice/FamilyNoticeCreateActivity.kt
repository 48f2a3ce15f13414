/*
 * Builds a notice for a community and publishes it: the user enters a title (family communities
 * only) and a required body, and may attach up to two images, one in a left slot and one in a
 * right slot. A slot button records its side in isLeftPick and opens PictureSelector. The chosen
 * file comes back through onActivityResult, which starts an upload tagged with that side. The
 * upload observer then shows the image and stores its URL in imageUrls and imageUrlMap. submit
 * validates the text and hands it with imageUrls to the publish view model; a publish result fires
 * a change event and closes the screen.
 */
package com.lannevel.porostwo.business.family.notice

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.SparseArray
import android.widget.ImageView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityFamilyNoticeCreateBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.squareroom.CommunityType
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener as bindingClick
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import event.EventCenter
import app.extras.extraDelegateWithDefault
import image.GlideImageEngine
import family.viewmodel.FamilyNoticeViewModel
import family.viewmodel.UploadImageViewModel

@Router(path = "/poros/create_family_notice")
class FamilyNoticeCreateActivity : BaseActivity<ActivityFamilyNoticeCreateBinding>() {
    var communityId by extraDelegateWithDefault("communityId", "")
    var communityType by extraDelegateWithDefault("communityType", CommunityType.FAMILY)
    /**
     * URLs sent on publish, in upload order rather than slot order; delete and re-upload remove
     * the old slot URL by value.
     */
    val imageUrls = ArrayList<String>()
    /**
     * Maps slot 0 (left) and slot 1 (right) to the uploaded URL; a deleted slot keeps its key with
     * an empty string.
     */
    val imageUrlMap = SparseArray<String>(2)
    private val uploadViewModel by lazy { getActivityViewModel(UploadImageViewModel::class.java) }
    private val publishViewModel by lazy { getActivityViewModel(FamilyNoticeViewModel::class.java) }
    /**
     * Set by the slot buttons before the picker opens, read when the result returns, and passed to
     * uploadImage so the result's first value tells which slot to fill.
     */
    private var isLeftPick = false

    override fun getPageId(): String {
        return "prb_family_notice_create"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the picker request or request 909 is handled; index 0 is
        // the only item, because pickImage limits selection to one.
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == 909)) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            var uri =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) selectList[0].androidQToPath else selectList[0].path
            // With no usable path, no upload starts, so the loading indicator is never shown
            // without a matching hide.
            if (!uri.isNullOrEmpty()) {
                showLoading()
                uploadViewModel.uploadImage(uri, mapOf("file_dir" to "notice"), isLeftPick)
            }
        }
    }

    override fun onBackPressed() {
        confirmExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModels()
    }

    private fun initView() {
        mBinding.header.titleView.text = if (communityType == CommunityType.FAMILY) "家族公告" else "公告"
        bindingClick(mBinding.leftPickerBtn) {
            isLeftPick = true
            pickImage()
        }
        bindingClick(mBinding.rightPickerBtn) {
            isLeftPick = false
            pickImage()
        }
        bindingClick(mBinding.leftIv) {
            previewImage(imageUrlMap[0])
        }
        bindingClick(mBinding.rightIv) {
            previewImage(imageUrlMap[1])
        }
        // Deleting hides the slot and blanks its map entry, so a later upload into it removes an
        // empty string from imageUrls, not a live URL.
        bindingClick(mBinding.leftDeleteIv) {
            imageUrls.remove(imageUrlMap[0])
            imageUrlMap.put(0, "")
            mBinding.leftIvGp.isVisible = false
        }
        bindingClick(mBinding.rightDeleteIv) {
            imageUrls.remove(imageUrlMap[1])
            imageUrlMap.put(1, "")
            mBinding.rightIvGp.isVisible = false
        }
        bindingClick(mBinding.publishTv) {
            submit()
        }
        bindingClick(mBinding.cancelTv) {
            confirmExit()
        }
        bindingClick(mBinding.header.iconView) {
            confirmExit()
        }
        // The record link and title field appear only for family communities; for other types the
        // hidden title usually stays empty, which submit allows.
        mBinding.recordTv.isVisible = communityType == CommunityType.FAMILY
        bindingClick(mBinding.recordTv) {
            AppRouter.routeToFamilyNoticeRecord(communityId)
        }
        mBinding.titleTv.isVisible = communityType == CommunityType.FAMILY
        mBinding.titleEt.isVisible = communityType == CommunityType.FAMILY
        mBinding.titleNumTv.isVisible = mBinding.titleEt.isVisible
        // The filters enforce the limits shown by the counters, 10 for the title and 200 for the
        // body, so the counts never exceed them.
        mBinding.titleEt.filters = arrayOf(TitleLengthFilter())
        mBinding.titleEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding.titleNumTv.text = "${s.length}/10"
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        mBinding.contentEt.filters = arrayOf(ContentLengthFilter())
        mBinding.contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding.contentNumTv.text = "${mBinding.contentEt.text.length}/200"
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
    }

    /**
     * Closes at once when nothing was typed or attached; otherwise asks. Confirming runs submit,
     * which keeps the screen open if validation fails, so only a publish result closes it on that
     * path.
     */
    private fun confirmExit() {
        if (mBinding.titleEt.text.isEmpty()
            && mBinding.contentEt.text.isEmpty()
            && imageUrls.isEmpty()
        ) {
            finish()
            return
        }
        val builder = CommonDialog.Builder(this)
        builder.setCancelable(true)
        builder.setCancelVisible(true)
        builder.setConfirmText("提交")
        builder.setCancelText("取消")
        builder.setTitle("是否保存修改的信息？")
        builder.setConfirmCallback {
            submit()
        }
        builder.setCancelCallback {
            finish()
        }
        builder.create().showPopupWindow()
    }

    private fun pickImage() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .isAndroidQTransform(true)
            .imageEngine(GlideImageEngine.getInstance())
            .maxVideoSelectNum(1)
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Previews one image at index 0 with downloading turned off.
     */
    private fun previewImage(url: String) {
        PictureSelector.create(this)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(true)
            .imageEngine(GlideImageEngine.getInstance())
            .openExternalPreview(0, arrayListOf(LocalMedia(url, 0, 0, "")))
    }

    private fun observeViewModels() {
        uploadViewModel.getUploadImageResult().observe(this) {
            hideLoading()
            // Code 0 is success; anything else shows the server message and leaves the slot
            // unchanged.
            if (it.second.code == 0) {
                if (it.first) {
                    mBinding.leftIvGp.isVisible = true
                } else mBinding.rightIvGp.isVisible = true
                // A null URL is treated as an empty string for display and for both collections.
                loadImage(if (it.first) mBinding.leftIv else mBinding.rightIv, it.second.image_url ?: "")
                // Replaces the URL previously held by this slot, keeping imageUrls at two entries or fewer.
                imageUrls.remove(imageUrlMap[if (it.first) 0 else 1])
                imageUrls.add(it.second.image_url ?: "")
                imageUrlMap.put(if (it.first) 0 else 1, it.second.image_url ?: "")
            } else {
                ToastUtils.showShort(it.second.msg)
            }
        }
        // The emitted value is not inspected; every emission counts as a finished publish.
        publishViewModel.getBaseResultLiveData().observe(this) {
            // let other pages refresh the notice list
            EventCenter.getInstance().familyNoticeChanged().notifyChanged()
            finish()
        }
    }

    private fun loadImage(view: ImageView, url: String) {
        view.loadRoundedImage(url, radius = SizeUtils.dp2px(12f))
    }

    /**
     * Title is checked only for family communities; both checks trim first, so whitespace-only
     * text is rejected with a toast before anything is sent.
     */
    private fun submit() {
        if (communityType == CommunityType.FAMILY) {
            if (mBinding.titleEt.text.trim().isEmpty()) {
                ToastUtils.showShort("请填写标题")
                return
            }
        }
        if (mBinding.contentEt.text.trim().isEmpty()) {
            ToastUtils.showShort("请填写内容")
            return
        }
        publishViewModel.publishNotice(
            communityId,
            communityType,
            mBinding.titleEt.text.toString().trim { it <= ' ' },
            mBinding.contentEt.text.toString().trim(),
            imageUrls
        )
    }

    /**
     * Caps the body at maxLength characters by trimming inserted text to the room left.
     */
    class ContentLengthFilter(private val maxLength: Int = 200) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // An insert made of exactly one newline, as from the Enter key, is dropped; pasted
            // text containing newlines among other characters is not.
            if (source.toString().contentEquals("\n")) {
                return ""
            }
            // Room left after the replaced range is removed. Example: 195 characters, no
            // selection, inserting "abcdefgh" gives keep 5, so "abcde" is inserted.
            val keep = maxLength - (dest.length - (dend - dstart))
            if (keep <= 0) {
                return ""
            } else if (keep >= end - start) {
                return source // keep original
            } else {
                var cutEnd = start + keep
                // Avoids splitting a surrogate pair: if the last kept char is a high surrogate it
                // is dropped. With keep 1 and an emoji as source, cutEnd falls back to start and
                // nothing is inserted.
                if (Character.isHighSurrogate(source[cutEnd - 1])) {
                    --cutEnd
                    if (cutEnd == start) {
                        return ""
                    }
                }
                return source.subSequence(start, cutEnd)
            }
        }
    }

    /**
     * Same length logic as ContentLengthFilter with a limit of 10, and whitespace-only inserts are
     * also refused.
     */
    class TitleLengthFilter(private val maxLength: Int = 10) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // Refuses spaces and newlines typed alone; a deletion passes an empty source and
            // returning "" still deletes.
            if (source.toString().trim().isEmpty()) {
                return ""
            }

            if (source == " " || source.toString().contentEquals("\n")) {
                return ""
            }
            // Example: 8 characters with 2 selected for replacement gives keep = 10 - (8 - 2) = 4.
            val keep = maxLength - (dest.length - (dend - dstart))
            if (keep <= 0) {
                return ""
            } else if (keep >= end - start) {
                return source // keep original
            } else {
                var cutEnd = start + keep
                if (Character.isHighSurrogate(source[cutEnd - 1])) {
                    --cutEnd
                    if (cutEnd == start) {
                        return ""
                    }
                }
                return source.subSequence(start, cutEnd)
            }
        }
    }
}
