/*
 * Each request here is a JSON POST built through ApiClient to one ApiEndpoints address, with its
 * parameters added, and the ApiCall from execute() is returned unparsed. The methods that take a
 * sectionId or serverId still send it under the key union_id. The two couple-room calls share one
 * endpoint and differ only in whether they send familyId or unionId.
 */
package com.lannevel.porostwo.business.union.viewmodel

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import reactive.ApiCall

/**
 * The union page's requests, by the names its view model calls: each returns the response text
 * for the caller's observer to parse.
 */
object ApiRequest {
    fun getFamily2Info(unionId: String, familyId: String): ApiCall<String> =
        ApiClient.postJson(ApiEndpoints.getFamilyDetail())
            .addParam("union_id", unionId)
            .addParam("family_id", familyId)
            .execute()

    fun receiveCpSpecialRoom(familyId: String): ApiCall<String> =
        ApiClient.postJson(ApiEndpoints.getReceiveCpRoom())
            .addParam("family_id", familyId)
            .execute()

    fun getLatestZone(): ApiCall<String> = ApiClient.postJson(ApiEndpoints.getLatestZone()).execute()

    fun getSectionOtherFamilyId(sectionId: String): ApiCall<String> =
        ApiClient.postJson(ApiEndpoints.getOtherFamilies())
            .addParam("union_id", sectionId)
            .execute()

    fun getCarTeamList(sectionId: String): ApiCall<String> =
        ApiClient.postJson(ApiEndpoints.getCarTeamList())
            .addParam("union_id", sectionId)
            .execute()

    /**
     * Alongside the union id, this call always sends a fixed version of 6.
     */
    fun leaderPlayGame(sectionId: String): ApiCall<String> =
        ApiClient.postJson(ApiEndpoints.getLeaderPlayRooms())
            .addParam("union_id", sectionId)
            .addParam("version", 6)
            .execute()

    fun getFreePlayCarList(serverId: String): ApiCall<String> =
        ApiClient.postJson(ApiEndpoints.getFreePlayRooms())
            .addParam("union_id", serverId)
            .execute()

    /**
     * This is the same request as getFreePlayCarList, so the union id goes out as union_id.
     */
    fun getSectionFreeList(unionId: String): ApiCall<String> = getFreePlayCarList(unionId)

    /**
     * Both couple-room calls send mixRoomType ALL with camelCase keys, unlike the snake_case
     * union_id of the other calls. This one sends familyId and the next one sends unionId.
     */
    fun getUnionCoupleRoomList(familyId: String): ApiCall<String> =
        ApiClient.postJson(ApiEndpoints.getCoupleRooms())
            .addParam("mixRoomType", "ALL")
            .addParam("familyId", familyId)
            .execute()

    fun getAllUnionCoupleRooms(unionId: String): ApiCall<String> =
        ApiClient.postJson(ApiEndpoints.getCoupleRooms())
            .addParam("mixRoomType", "ALL")
            .addParam("unionId", unionId)
            .execute()
}
