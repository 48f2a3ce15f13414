/*
 * Renders one row of a karaoke song-request list: a rounded cover, the name, artist and duration,
 * a request button whose state follows whether the song is already in the play list, and a
 * download progress indicator. The binding inflates the row layout into this view when it is
 * constructed. onBindData fills the row for each position and wires the button to
 * onSongRequestClick, which passes the click to the adapter's item-click listener only for songs
 * not yet in the play list.
 */
package com.lannevel.porostwo.business.live.music.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemLiveVoiceKtvSongRequestListBinding
import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.base.widget.simpleadapter.item.AbsItemView
import app.media.utils.AppUtils

class LiveVoiceSongItemView :
    AbsItemView<LiveVoiceKTVSongInfo.SongInfo> {

    /**
     * With attachToParent set to true, the layout's views become children of this item view
     * itself.
     */
    private val binding: ItemLiveVoiceKtvSongRequestListBinding =
        ItemLiveVoiceKtvSongRequestListBinding.inflate(
            this.getLayoutInflater(),
            this,
            true,
        )

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    override fun onBindData(position: Int, data: LiveVoiceKTVSongInfo.SongInfo) {
        binding.apply {
            // The cover is center-cropped and then rounded by 8dp on all four corners.
            ImageLoader.loadTransformedWithPlaceholderAll(
                ivSongPicture,
                data.coverImage,
                0,
                CenterCrop(),
                GranularRoundedCorners(
                    DensityUtils.dpToPx(8f),
                    DensityUtils.dpToPx(8f),
                    DensityUtils.dpToPx(8f),
                    DensityUtils.dpToPx(8f)
                )
            )
            tvSongName.text = data.name
            tvSongSinger.text = data.artist
            // A null duration sets the time text to null instead of leaving the previous row's
            // value.
            tvTime.text = data.duration?.let {
                AppUtils.formatDuration(it)
            }
            // Both branches set text, selected and enabled, so a reused row never keeps the state
            // of the song it showed before. A value of 1 shows the added state, and disabling the
            // button stops a second request.
            if (data.isInPlayList == 1) {
                btnSongRequest.text = context.getString(R.string.party_has_add)
                btnSongRequest.isSelected = true
                btnSongRequest.isEnabled = false
            } else {
                btnSongRequest.isSelected = false
                btnSongRequest.isEnabled = true
                btnSongRequest.text = context.getString(R.string.party_request_song)
            }
            // The progress indicator is shown only when isDownload is exactly 1.
            if (data.isDownload == 1) {
                downProgress.setVisible()
            } else {
                downProgress.setGone()
            }
            // The listener is replaced on every bind, so it captures this bind's data and
            // position.
            btnSongRequest.setDebouncedClick() {
                onSongRequestClick(data, this@LiveVoiceSongItemView, position, it)
            }
        }
    }

    /**
     * If the adapter is not an AbsSimpleAdapter or has no listener, the safe cast and null checks
     * drop the click silently.
     */
    private fun onSongRequestClick(
        data: LiveVoiceKTVSongInfo.SongInfo,
        itemView: LiveVoiceSongItemView,
        position: Int,
        btnSongRequest: TextView,
    ) {
        // Any value other than 1 forwards the click; the listener gets the item's root view, not the
        // button.
        if (data.isInPlayList != 1) {
            (itemView.adapter as? com.lannevel.porostwo.widgets.simpleadapter.AbsSimpleAdapter<LiveVoiceKTVSongInfo.SongInfo, *>)?.getListener()?.onItemClick(
                itemView.binding.root,
                position,
                data
            )
        }
    }

}
