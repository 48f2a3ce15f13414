/*
 * Renders a list of feed messages and opens the related post when a row is tapped. bindItem fills
 * each row with the sender's avatar, gender icon, name, message text and relative time. It then
 * fills a preview area with the comment text, a media thumbnail or the post text. A row tap shows
 * the host activity's loading indicator and requests the post detail through the companion's
 * requestDetail. onDetailLoaded then hides the indicator and either opens the detail screen or
 * shows the returned message. An avatar tap opens the author's user center.
 */
package com.lannevel.libfeed.message.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.loadStyledImage
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.base.ext.thumbnailUrl
import com.lannevel.base.ext.observeOnMain
import com.lannevel.base.http.utils.observableWithToken
import com.lannevel.libfeed.R
import com.lannevel.libfeed.bean.FeedDetailBean
import com.lannevel.libfeed.bean.FeedMessageBean
import com.lannevel.libfeed.databinding.ItemFeedMessageBinding
import com.lannevel.libfeed.detail.NewFeedDetailActivity
import app.activity.BaseBindingActivity
import app.router.RouterNavigator
import app.feed2.FeedUrls
import app.http.ApiClient
import app.image.glide1.FormatUtil
import observer.ObjectObserver

class FeedMessageListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FeedSimpleRecyclerView<FeedMessageBean, ItemFeedMessageBinding>(context, attrs, defStyleAttr) {
    init {
        mBinding.emptyIcon.setImageResource(R.mipmap.empty_icon)
        // Begins with an empty list until the activity supplies data.
        setData(emptyList())
    }

    override fun bindItem(itemViewBinding: ItemFeedMessageBinding, data: FeedMessageBean, i: Int) {
        itemViewBinding.ivAvatar.loadStyledImage(data.msgUserAvatar, 0f)

        val userGender = data.msgUserGender
        // Only the value 1 picks the male icon, and every other value shows the female icon.
        if (userGender == 1) {
            itemViewBinding.ivGender.setImageResource(R.mipmap.ic_gender_male)
        } else {
            itemViewBinding.ivGender.setImageResource(R.mipmap.ic_gender_female)
        }
        itemViewBinding.tvNickname.text = data.msgUserNickname
        itemViewBinding.tvDesc.text = data.msgText
        itemViewBinding.tvTime.text = FormatUtil.formatRelativeTime(data.msgTs)

        // A non-empty comment takes precedence over the post preview, so a reply shows its text
        // while the thumbnail and video badge are hidden.
        if(!data.commentText.isNullOrEmpty()) {
            itemViewBinding.ivFeedInfo.visibility = View.GONE
            itemViewBinding.tvFeedInfo.visibility = View.VISIBLE
            itemViewBinding.ivVideoIcon.visibility = View.GONE
            itemViewBinding.tvFeedInfo.text = data.commentText
        } else {
            bindFeedInfo(itemViewBinding, data)
        }

        bindClickListeners(itemViewBinding, data)
    }

    private fun bindFeedInfo(binding: ItemFeedMessageBinding, bean: FeedMessageBean) {
        // Each branch sets all three preview views, so the result does not depend on what the row
        // showed before.
        if (bean.isVideo || bean.isImage) {
            binding.ivFeedInfo.visibility = View.VISIBLE
            binding.tvFeedInfo.visibility = View.GONE
            binding.ivVideoIcon.visibility = if (bean.isVideo) View.VISIBLE else View.GONE
            // When both flags are set, the video cover is used; otherwise the first image is used.
            val url = if (bean.isVideo) {
                bean.videoCover ?: ""
            } else {
                bean.images?.firstOrNull() ?: ""
            }

            // Transforms run in the listed order, so the 12dp rounding applies to the output of
            // CenterCrop.
            Glide.with(context)
                .load(url.thumbnailUrl())
                .placeholder(R.mipmap.placeholder)
                .transform(
                    CenterCrop(),
                    RoundedCorners(12.dpToPxInt())
                )
                .into(binding.ivFeedInfo)
        } else {
            binding.ivFeedInfo.visibility = View.GONE
            binding.tvFeedInfo.visibility = View.VISIBLE
            binding.ivVideoIcon.visibility = View.GONE
            // Posts with neither media flag show their text in the preview.
            binding.tvFeedInfo.text = bean.text
        }
    }

    private fun bindClickListeners(binding: ItemFeedMessageBinding, bean: FeedMessageBean) {
        binding.root.setClickListenerGuarded {
            (context as? BaseBindingActivity<*>)?.showLoading()
            requestDetail(bean.friendCircleId) {
                onDetailLoaded(it)
            }
        }
        binding.ivAvatar.setClickListenerGuarded {
            RouterNavigator.openUserCenter(bean.userId, true)
        }
    }

    private fun onDetailLoaded(detail: FeedDetailBean) {
        (context as? BaseBindingActivity<*>)?.hideLoading()
        // Failed requests also arrive here, so the indicator is hidden on both outcomes and
        // successful() alone decides between opening the detail screen and showing a toast.
        if (detail.successful()) {
            NewFeedDetailActivity.launch(detail)
        } else {
            ToastUtils.showShort(detail.msg)
        }
    }

    fun getLastData(): FeedMessageBean? {
        // Returns null when the list is empty; the activity reads its lastId to request the next
        // page.
        return mData.lastOrNull()
    }

    companion object {
        /**
         * The callback updates views and starts an activity, which is why delivery is routed
         * through observeOnMain before subscribing.
         */
        private fun requestDetail(friendCircleId: String?, d: (FeedDetailBean) -> Unit) {
            val url = FeedUrls.detailInfoUrl
            ApiClient.request(url)
                .add("friend_circle_id", friendCircleId)
                .observableWithToken()
                .observeOnMain()
                .subscribe(FeedDetailCallback(d))
        }

        // Both outcomes hand the bean on; the receiver checks successful().
        class FeedDetailCallback(private val onResult: (FeedDetailBean) -> Unit): ObjectObserver<FeedDetailBean>() {
            override fun onSuccess(result: FeedDetailBean) {
                onResult(result)
            }

            override fun onFailure(result: FeedDetailBean) {
                onResult(result)
            }
        }
    }

}
