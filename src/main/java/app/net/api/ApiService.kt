/*
 * Declares Retrofit calls whose address is the full url argument, which overrides any base URL.
 * Each returns an Observable that sends its request on subscription and emits the response text.
 */
package app.net.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The app's requests to its backend, each to a full address; every answer is the raw response
 * text, which the observers parse.
 */
interface ApiService {

    @GET
    fun get(@Url url: String?, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<String>

    @POST
    fun postJSON(@Url url: String?, @Body json: String?): Observable<String>

    /**
     * Retrofit builds the multipart body and its boundary from the parts given.
     */
    @Multipart
    @POST
    fun postMultipart(@Url url: String?, @Part parts: List<MultipartBody.Part>): Observable<String>

    @POST
    fun postMultipart(@Url url: String?, @Body body: MultipartBody?): Observable<String>

    @HTTP(method = "DELETE")
    fun delete(@Url url: String?, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<String>

    @HTTP(method = "DELETE", hasBody = true)
    fun delete(
        @Url url: String?,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Body body: RequestBody
    ): Observable<String>
}
