/*
 * A list adapter for feed posts that picks one of six item layouts per bean from its media type
 * and image count, keyed by string tags. The resolver maps each bean to a tag, and the diff
 * callback decides which rows DiffUtil matches across submissions. An optional ItemUiConfig set
 * through setUiConfig is pushed onto each item view before the base class binds it.
 */
package com.lannevel.libfeed.widget

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import app.game.adapter.ItemViewHolder
import com.lannevel.base.widget.simpleadapter.SimpleAdapter
import com.lannevel.libfeed.bean.FeedDetailBean
import com.lannevel.libfeed.widget.item.BaseFeedItemView
import com.lannevel.libfeed.widget.item.ItemOnlyText
import com.lannevel.libfeed.widget.item.ItemWithImageEqual1
import com.lannevel.libfeed.widget.item.ItemWithImageEqual4
import com.lannevel.libfeed.widget.item.ItemWithImageLess3
import com.lannevel.libfeed.widget.item.ItemWithImageLess9
import com.lannevel.libfeed.widget.item.ItemWithVideo

class FeedListAdapter(context: Context) : SimpleAdapter<FeedDetailBean>(context) {
    companion object {
        private const val FEED_TEXT = "FEED_TEXT"
        private const val FEED_VIDEO = "FEED_VIDEO"
        private const val FEED_IMAGE_1 = "FEED_IMAGE_1"
        private const val FEED_IMAGE_3 = "FEED_IMAGE_3"
        private const val FEED_IMAGE_4 = "FEED_IMAGE_4"
        private const val FEED_IMAGE_9 = "FEED_IMAGE_9"
    }

    /**
     * Stays null until setUiConfig is called; while it is null, binding leaves each item view's
     * config as it was.
     */
    private var uiConfig: BaseFeedItemView.ItemUiConfig? = null

    init {
        registerView(FEED_TEXT, ItemOnlyText::class.java)
        registerView(FEED_VIDEO, ItemWithVideo::class.java)
        registerView(FEED_IMAGE_1, ItemWithImageEqual1::class.java)
        registerView(FEED_IMAGE_3, ItemWithImageLess3::class.java)
        registerView(FEED_IMAGE_4, ItemWithImageEqual4::class.java)
        registerView(FEED_IMAGE_9, ItemWithImageLess9::class.java)

        setAdapterCallback(object : SimpleAdapter.TagResolver<FeedDetailBean> {
            override fun resolveTag(data: FeedDetailBean): String {
                // isImage is tested before isVideo, so a bean with both flags gets an image
                // layout. For example, 1 image gives FEED_IMAGE_1, 3 gives FEED_IMAGE_3 and 4
                // gives FEED_IMAGE_4.
                return when {
                    data.isImage -> {
                        when (data.images?.size ?: 0) {
                            1 -> FEED_IMAGE_1
                            in 2..3 -> FEED_IMAGE_3
                            4 -> FEED_IMAGE_4
                            else -> {
                                // Reached for 0 or for 5 and more images, with a null list
                                // counting as 0. Seven images use the nine-grid layout, and an
                                // image post with none falls back to the text layout.
                                if ((data.images?.size ?: 0) >= 5) {
                                    FEED_IMAGE_9
                                } else {
                                    FEED_TEXT
                                }
                            }
                        }
                    }
                    data.isVideo -> FEED_VIDEO
                    else -> FEED_TEXT
                }
            }
        })
        setDiffCallback(object: DiffUtil.ItemCallback<FeedDetailBean>() {
            override fun areItemsTheSame(oldItem: FeedDetailBean, newItem: FeedDetailBean): Boolean {
                // Equal beans match first; otherwise the friendCircleId values must be equal and
                // non-null, so two unequal beans with null ids never match.
                val isSameId = oldItem == newItem || (oldItem.friendCircleId == newItem.friendCircleId && newItem.friendCircleId != null)
                val isSameContent = oldItem.isLiked == newItem.isLiked
                        && oldItem.likeCount == newItem.likeCount
                        && oldItem.isOnMic == newItem.isOnMic
                        && oldItem.nickName == newItem.nickName
                        && oldItem.avatarUrl == newItem.avatarUrl
                        && oldItem.commentCount == newItem.commentCount
                        && oldItem.auditStatus == newItem.auditStatus
                // Identity also requires these fields to match, so a changed like count makes
                // DiffUtil remove and reinsert that row rather than update it in place.
                return isSameId && isSameContent
            }

            override fun areContentsTheSame(oldItem: FeedDetailBean, newItem: FeedDetailBean): Boolean {
                // Any pair that passed areItemsTheSame is treated as unchanged, so differences in
                // other fields do not rebind the row.
                return true
            }
        })
    }

    fun setUiConfig(config: BaseFeedItemView.ItemUiConfig) {
        uiConfig = config
    }

    override fun onBindViewHolder(holder: ItemViewHolder<FeedDetailBean>, position: Int) {
        // The config is set before the base binding runs, and holders whose view is not a
        // BaseFeedItemView are skipped.
        uiConfig?.apply { (holder.itemView as? BaseFeedItemView)?.config = this }
        super.onBindViewHolder(holder, position)
    }
}
