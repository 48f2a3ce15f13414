/*
 * Tells a RecyclerView list diff which songs match: the same id means the same item, and that item
 * is unchanged only while its name, playlist membership and download flag also match.
 */
package app.ktv.music

import androidx.recyclerview.widget.DiffUtil
import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo.SongInfo

class SongDiffCallback : DiffUtil.ItemCallback<SongInfo>() {
    override fun areItemsTheSame(oldItem: SongInfo, newItem: SongInfo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SongInfo, newItem: SongInfo): Boolean {
        return oldItem.id == newItem.id &&
                oldItem.name == newItem.name &&
                oldItem.isInPlayList == newItem.isInPlayList &&
                oldItem.isDownload == newItem.isDownload
    }
}
