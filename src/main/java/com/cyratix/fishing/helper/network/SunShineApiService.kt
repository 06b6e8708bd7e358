package com.cyratix.fishing.helper.network

import com.cyratix.fishing.bean.result.base.StringDto

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Calls on the sunshine (portal) host, HostConfig.getSunshineHost.
 */
interface SunShineApiService {

    /**
     * 上传文件，data 为文件信息的 JSON 文本
     */
    @Multipart
    @POST("/portal/api/app/v1/uploadFile")
    suspend fun uploadFile(@Part file: MultipartBody.Part): StringDto
}
