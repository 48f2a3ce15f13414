/*
 * Renders one photo tile. The item layout is inflated into this frame the first time mBinding is
 * read. setData loads the photo's path into ivSelect with center-crop and 6dp rounded corners, and
 * falls back to a default drawable on error. It then sets the overlays from the photo's type and
 * top flag.
 */
package com.lannevel.porostwo.business.photo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.glide.GlideApp
import com.lannevel.base.ext.lazyNone
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemPhotoManageImgBinding
import com.lannevel.poros.entity.UserPhotoInfoV2

class PhotoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bindingLazy = lazyNone {
        ItemPhotoManageImgBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val mBinding: ItemPhotoManageImgBinding get() = bindingLazy.value

    fun setData(photo: UserPhotoInfoV2.Photos) {
        GlideApp.withView(mBinding.ivSelect)
            .load(photo.path)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))
            .error(R.drawable.no_permission_photo_default)
            .into(mBinding.ivSelect)
        // Type -1 puts the tile into the gpAdd state: the image and top flag are hidden and gpAdd
        // is shown. Type 2 also shows the video cover. The top flag needs both a type other than
        // -1 and is_top.
        mBinding.tvTopFlag.visibility = if (-1 != photo.type && photo.is_top) View.VISIBLE else View.GONE
        mBinding.ivVideoCover.visibility = if (2 == photo.type) View.VISIBLE else View.GONE
        mBinding.ivSelect.visibility = if (-1 != photo.type) View.VISIBLE else View.GONE
        mBinding.gpAdd.visibility = if (-1 != photo.type) View.GONE else View.VISIBLE
    }

    companion object
}
