/*
 * Builds a paged stream of member search results, in which each Pager creates a new
 * MemberPagingSource from the caller's scene, processor, query and invite flag.
 */
package com.lannevel.porostwo.business.family.member.source

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.family.member.SearchMemberScene
import com.lannevel.porostwo.business.family.member.processor.MemberProcessor
import kotlinx.coroutines.flow.Flow
import family.member.search.MemberSearchPagingSource as MemberPagingSource

object MemberRepository {

    fun getMemberPagingData(sceneId: String?, sceneType: SearchMemberScene, dataProcessor: MemberProcessor, queryName: String, invite: Boolean): Flow<PagingData<BaseBean>> {
        // The page size of 20 is given to both PagingConfig and the paging source, so changing one
        // without the other makes them disagree on page length.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 10
            ),
            pagingSourceFactory = { MemberPagingSource(sceneId, sceneType, dataProcessor, queryName, invite, 20) }
        ).flow
    }

}
