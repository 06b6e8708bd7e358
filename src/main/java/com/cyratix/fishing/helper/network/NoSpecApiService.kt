package com.cyratix.fishing.helper.network

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Free-form calls of the web pages' script bridge (WebAction): any path on the main host (or a
 * full address), the answer as raw JSON.
 */
interface NoSpecApiService {

    @GET
    suspend fun get(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): ResponseBody

    @POST
    suspend fun post(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): ResponseBody

    @PUT
    suspend fun put(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): ResponseBody

    @PATCH
    suspend fun patch(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): ResponseBody

    @Multipart
    @POST
    suspend fun upload(
        @Url url: String,
        @Part file: MultipartBody.Part
    ): ResponseBody
}
