/*
 * Shows one family notice: it reads the familyId and noticeId extras, subscribes to the shared
 * view model's notice LiveData, and then asks the view model to load that notice. Each emitted
 * notice fills in the title, the body and up to two images. The image URLs are kept by slot so
 * that the left and right image click handlers can open a full-screen preview of their own
 * picture. The copy button copies whatever body text is currently displayed.
 */
package com.lannevel.porostwo.business.family.notice

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.poros.databinding.ActivityFamilyNoticeDetailBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyNotice
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.extras.extraDelegateWithDefault
import family.viewmodel.FamilyNoticeViewModel
import image.GlideImageEngine

@Router(path = "/poros/family_notice_detail")
class FamilyNoticeDetailActivity : BaseActivity<ActivityFamilyNoticeDetailBinding>() {

    var familyId: String by extraDelegateWithDefault("familyId", "")
    var noticeId: String by extraDelegateWithDefault("noticeId", "")
    /**
     * Holds image URLs by slot, with 0 for the left view and 1 for the right. Only bindNotice
     * fills it, and the click handlers read from it.
     */
    private val imageUrls = SparseArray<String>(2)

    private val viewModel by lazy {
        createViewModel()
    }

    private fun createViewModel() = getActivityViewModel(FamilyNoticeViewModel::class.java)

    override fun getPageId(): String {
        return "prb_family_notice_detail"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeNotice()
        viewModel.loadNoticeDetail(familyId, noticeId)
    }

    private fun initView() {
        mBinding.leftIv.setClickListener {
            // Opens a preview of the URL stored for slot 0, which bindNotice sets when the notice
            // has one or two images.
            previewImage(imageUrls[0])
        }
        mBinding.rightIv.setClickListener {
            previewImage(imageUrls[1])
        }
        mBinding.copyTv.setClickListener {
            ClipboardUtils.copyText(mBinding.contentTv.text)
            ToastUtils.showShort("公告内容已复制")
        }
    }

    /**
     * Wraps the single URL in a one-item LocalMedia list and opens the external preview at index
     * 0, its only entry.
     */
    private fun previewImage(image: String) {
        PictureSelector.create(this)
            .themeStyle(2131952442) // 主题样式设置
            .isNotPreviewDownload(true) // 预览图片长按是否可以下载
            .imageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎
            .openExternalPreview(0, arrayListOf(LocalMedia(image, 0, 0, "")))
    }

    private fun observeNotice() {
        viewModel.getNoticeLiveData().observe(this) { notice ->
            bindNotice(notice)
        }
    }

    private fun bindNotice(notice: FamilyNotice) {
        mBinding.titleContentTv.text = notice.title
        mBinding.contentTv.text = notice.content
        // A notice with exactly one image shows it on the left and makes the right view INVISIBLE,
        // so that view still takes up its layout space.
        if (notice.images?.size == 1) {
            mBinding.leftIv.visibility = View.VISIBLE
            mBinding.rightIv.visibility = View.INVISIBLE
            notice.images?.get(0)?.let {
                // The corner radius is 12dp, converted to pixels for the current screen density.
                mBinding.leftIv.loadRoundedImage(it, SizeUtils.dp2px(12f))
                imageUrls.put(0, it)
            }
        }
        // A notice with two images fills both slots. A null, empty or longer list matches neither
        // branch, so the views keep their earlier visibility and the cached URLs stay unchanged.
        if (notice.images?.size == 2) {
            mBinding.leftIv.visibility = View.VISIBLE
            mBinding.rightIv.visibility = View.VISIBLE
            notice.images?.get(0)?.let {
                mBinding.leftIv.loadRoundedImage(it, SizeUtils.dp2px(12f))
                imageUrls.put(0, it)
            }
            notice.images?.get(1)?.let {
                mBinding.rightIv.loadRoundedImage(it, SizeUtils.dp2px(12f))
                imageUrls.put(1, it)
            }
        }
    }
}
