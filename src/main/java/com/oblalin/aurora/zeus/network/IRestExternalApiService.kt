/*
 * Declares GET calls to hosts outside the app's API: one generic authorized fetch and two Google
 * Drive v3 reads. The absolute URLs override the client's base URL, and each call passes its
 * authorization value explicitly as a header.
 */
package com.oblalin.aurora.zeus.network

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Url

interface IRestExternalApiService {
    @GET
    suspend fun getFileUrl(@Url url:String?,@Header("authorization") auth:String): Response<ResponseBody?>




    @GET("https://www.googleapis.com/drive/v3/files/{fileId}?alt=media&supportsAllDrives=true")
    suspend fun getGoogleDrivePreview(
        @Path("fileId") fileId:String?,@Header("Authorization") auth:String
    ): Response<ResponseBody?>

    /**
     * Uses the export endpoint with a fixed PDF mimeType, whereas getGoogleDrivePreview fetches
     * the file's own content.
     */
    @GET("https://www.googleapis.com/drive/v3/files/{fileId}/export?mimeType=application/pdf&alt=media&supportsAllDrives=true")
    suspend fun getGoogleDrivePreviewMime(
        @Path("fileId") fileId:String?,@Header("Authorization") auth:String
    ): Response<ResponseBody?>

}
