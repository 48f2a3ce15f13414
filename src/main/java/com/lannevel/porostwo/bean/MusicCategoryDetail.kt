/*
 * Groups one playlist's details as BaseBean data: the playlist header, its songs and a request id.
 * Each song lists its singers twice, as plain names and as name-id pairs.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class MusicCategoryDetail(
        var KTVMusicInfoSet: List<KTVMusicBaseInfo>,
        var PlaylistBaseInfo: KTVPlaylistBaseInfo,
        var RequestId: String)
    : BaseBean() {

    /**
     * The two flags default to false, so callers may omit them. As constructor properties they
     * still count in equals, hashCode and copy.
     */
    data class KTVMusicBaseInfo(
            var ComposerSet: List<String>,
            var Duration: Int,
            var LyricistSet: List<String>,
            var MusicId: String,
            var Name: String,
            var SingerInfoSet: List<SingerInfoSet>,
            var SingerSet: List<String>,
            var TagSet: List<String>,
            var isSelectedBySelf: Boolean = false,
            var isNoMoreItem: Boolean = false
    )

    data class KTVPlaylistBaseInfo(
            var Description: String,
            var MusicNum: Int,
            var PlaylistId: String,
            var Title: String)

    data class SingerInfoSet(
            var Name: String,
            var SingerId: String
    )
}
