/*
 * Loads a union's detail, section tabs, other families and couple rooms, each posted to its own
 * live data for the screen to observe. Every load resolves the union id first: a value from
 * setUnionId wins, and otherwise the signed-in account's union_id is used, so setUnionId must come
 * before the loads to take effect. Without an id, or when a request fails, sections fall back to
 * two default tabs and families and rooms become empty lists. loadDetail is the exception and
 * posts nothing in those cases.
 */
package com.lannevel.porostwo.business.union.v2.mine

import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.MainUnionOtherFamilyInfo
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.bean.UnionSectionInfo
import com.lannevel.porostwo.business.union.rv.SectionType
import com.lannevel.porostwo.business.union.v2.family.RoomCardItem
import com.lannevel.porostwo.business.union.v2.family.RoomTabKind
import com.lannevel.porostwo.utils.subscribeWithViewModel
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback
import com.lannevel.base.ext.lazyNone
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.RequestExtensions

class MineViewModel : ViewModel() {

    val sectionsLiveData by lazyNone { MutableLiveData2<List<MineSectionTab>>() }
    val familyLiveData by lazyNone { MutableLiveData2<List<MainUnionOtherFamilyInfo>>() }
    val roomsLiveData by lazyNone { MutableLiveData2<List<RoomCardItem>>() }
    val detailLiveData by lazyNone { MutableLiveData2<UnionDetailInfoBean>() }

    /**
     * An empty string is treated the same as null here, so the account's id is used instead.
     */
    private var unionId: String? = null

    fun setUnionId(unionId: String?) {
        this.unionId = unionId
    }

    fun loadDetail() {
        val currentUnionId = resolveUnionId()
        // Returns without posting, so detail observers keep any earlier value. A failed request
        // below is also ignored.
        if (currentUnionId.isNullOrEmpty()) return
        val api = ApiClient.Api.newRequest(ApiEndpoints.unionDetailUrl())
            .addParam("union_id", currentUnionId)
        subscribeWithViewModelCallback(
            RequestExtensions.getWithToken(api),
            this,
            object : ObjectObserver<UnionDetailInfoBean>() {
                override fun success(result: UnionDetailInfoBean) {
                    detailLiveData.postValue(result)
                }

                override fun failed(result: UnionDetailInfoBean) = Unit
            }
        )
    }

    fun loadSections() {
        val currentUnionId = resolveUnionId()
        // With no union id the screen still gets the two default tabs instead of nothing.
        if (currentUnionId.isNullOrEmpty()) {
            sectionsLiveData.postValue(defaultSections())
            return
        }
        val api = ApiClient.Api.newRequest(ApiEndpoints.unionSectionUrl())
            .addParam("union_id", currentUnionId)
            .addParam("source", "UnionMineTabFragment")
        subscribeWithViewModelCallback(
            RequestExtensions.postWithToken(api),
            this,
            object : ObjectObserver<UnionSectionInfo>() {
                override fun success(result: UnionSectionInfo) {
                    sectionsLiveData.postValue(buildSections(result))
                }

                override fun failed(result: UnionSectionInfo) {
                    sectionsLiveData.postValue(defaultSections())
                }
            }
        )
    }

    fun loadFamilies() {
        val currentUnionId = resolveUnionId()
        if (currentUnionId.isNullOrEmpty()) {
            familyLiveData.postValue(emptyList())
            return
        }
        val api = ApiClient.Api.newRequest(ApiEndpoints.unionOtherFamilyUrl())
            .addParam("union_id", currentUnionId)
        subscribeWithViewModel<List<MainUnionOtherFamilyInfo>>(
            RequestExtensions.getWithToken(api),
            this,
            object : ListObjectObserver<MainUnionOtherFamilyInfo>() {
                override fun onListSuccess(result: List<MainUnionOtherFamilyInfo>, message: String) {
                    familyLiveData.postValue(result)
                }

                override fun onListFailed(result: List<MainUnionOtherFamilyInfo>?, loginInvalid: Int, message: String) {
                    familyLiveData.postValue(emptyList())
                }
            }
        )
    }

    /**
     * Each returned room becomes one card. A null rooms list is posted as an empty list, the same
     * as a failure.
     */
    fun loadRooms() {
        val currentUnionId = resolveUnionId()
        if (currentUnionId.isNullOrEmpty()) {
            roomsLiveData.postValue(emptyList())
            return
        }
        val api = ApiClient.Api.newRequest(ApiEndpoints.unionCoupleRoomListUrl())
            .addParam("mixRoomType", "ALL")
            .addParam("unionId", currentUnionId)
        subscribeWithViewModelCallback(
            RequestExtensions.getWithToken(api),
            this,
            object : ObjectObserver<UnionCoupleRoomListBean>() {
                override fun success(result: UnionCoupleRoomListBean) {
                    roomsLiveData.postValue(
                        (result.rooms ?: emptyList()).map(::buildRoomItem)
                    )
                }

                override fun failed(result: UnionCoupleRoomListBean) {
                    roomsLiveData.postValue(emptyList())
                }
            }
        )
    }

    private fun buildSections(info: UnionSectionInfo): List<MineSectionTab> {
        // Keeps only entries whose id equals the ordinal of MakeCpZone or UnionOtherFamily, in
        // server order, and drops all other ids. Repeated ids give repeated tabs. A null or blank
        // name falls back to the kind's displayName: an entry with id MakeCpZone.ordinal and name
        // "" becomes a UnionCpZone tab titled with that displayName. If nothing matches, the
        // default pair is returned.
        return buildList {
            info.result?.forEach { item ->
                when (item.id) {
                    SectionType.MakeCpZone.ordinal -> {
                        val kind = MineSectionKind.UnionCpZone
                        add(MineSectionTab(kind, item.name?.takeIf { it.isNotBlank() } ?: kind.displayName))
                    }
                    SectionType.UnionOtherFamily.ordinal -> {
                        val kind = MineSectionKind.OtherFamily
                        add(MineSectionTab(kind, item.name?.takeIf { it.isNotBlank() } ?: kind.displayName))
                    }
                }
            }
        }.ifEmpty { defaultSections() }
    }

    /**
     * Fixed order: the CP zone tab first, then other families.
     */
    private fun defaultSections(): List<MineSectionTab> {
        return listOf(
            MineSectionTab(MineSectionKind.UnionCpZone, MineSectionKind.UnionCpZone.displayName),
            MineSectionTab(MineSectionKind.OtherFamily, MineSectionKind.OtherFamily.displayName)
        )
    }

    /* 头像预览最多取前 4 个。 */
    private fun buildRoomItem(info: UnionCoupleRoomListBean.UnionCoupleRoomInfo): RoomCardItem {
        // onlineCount uses the full user list, so it can exceed the 4 avatars shown.
        val users = info.roomUserList.orEmpty()
        // Null avatars are dropped before take(4), so the preview holds up to 4 non-null entries.
        // Blank strings come back unchanged from the conversion and still take a slot.
        val avatarPreview = users.mapNotNull { it.avatarUrl.toAbsoluteAvatarUrl() }.take(4)
        // The title falls back to roomDesc when roomTitle is null or blank.
        return RoomCardItem(
            tabKind = RoomTabKind.UnionCp,
            cover = info.roomCover,
            title = info.roomTitle?.takeIf { it.isNotBlank() } ?: info.roomDesc,
            onlineCount = users.size,
            avatars = avatarPreview,
            raw = info
        )
    }

    /* 不以 http 开头的头像地址补上静态资源前缀，空白地址原样返回。 */
    private fun String?.toAbsoluteAvatarUrl(): String? {
        if (this.isNullOrBlank()) return this
        // The prefix is joined with no separator, so "/a.png" gets a slash after the prefix and
        // "a.png" is glued straight on. Any value that starts with "http", including "https", is
        // left as it is.
        return if (this.startsWith("http")) this else "https://static.media-host.example/avatar$this"
    }

    /**
     * The account's union_id is returned even when it is empty, which is why every caller checks
     * isNullOrEmpty.
     */
    private fun resolveUnionId(): String? {
        return unionId?.takeIf { it.isNotEmpty() }
            ?: AccountUtil.getUserInfo()?.union_id
    }
}
