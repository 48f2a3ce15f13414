/*
 * Builds a Paging 3 flow of member search results. createMemberFlow wraps a Pager whose factory
 * makes a fresh MemberSearchPagingSource each time the pager asks for one, and passes the search
 * arguments through unchanged. Pages hold 20 items, and the next page loads once the user is
 * within 10 items of the end.
 */
package family.member.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.family.member.SearchMemberScene
import com.lannevel.porostwo.business.family.member.processor.MemberProcessor
import kotlinx.coroutines.flow.Flow

object MemberSearchPager {

    private fun createPagingSource(
        sceneId: String?,
        sceneType: SearchMemberScene,
        dataProcessor: MemberProcessor,
        queryName: String,
        invite: Boolean
    ): MemberSearchPagingSource {
        // The 20 here is set apart from PagingConfig's pageSize, and nothing links the two, so
        // change both together.
        return MemberSearchPagingSource(
            sceneId,
            sceneType,
            dataProcessor,
            queryName,
            invite,
            20
        )
    }

    fun createMemberFlow(
        sceneId: String?,
        sceneType: SearchMemberScene,
        dataProcessor: MemberProcessor,
        queryName: String,
        invite: Boolean
    ): Flow<PagingData<BaseBean>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 10,
        ),
        pagingSourceFactory = {
            createPagingSource(
                sceneId,
                sceneType,
                dataProcessor,
                queryName,
                invite
            )
        }
    ).flow
}
