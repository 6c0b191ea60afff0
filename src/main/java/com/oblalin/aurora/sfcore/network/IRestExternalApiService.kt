/*
 * Declares Retrofit calls to absolute or caller-supplied URLs outside the app's base host: raw
 * file downloads, Drive file and PDF-export fetches, a Dropbox preview form post, SharePoint
 * preview links and an HTML page fetch. Absolute URLs override the base URL, and bearer tokens are
 * passed per call in the Authorization header.
 */
package com.oblalin.aurora.sfcore.network

import app.response.ContentResponse
import app.response.ODataLinks

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface IRestExternalApiService {

    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String?): Call<ResponseBody>?

    @GET("https://www.googleapis.com/drive/v3/files/{fileId}?alt=media&supportsAllDrives=true")
    suspend fun getGoogleDrivePreview(@Path("fileId") fileId: String?, @Header("Authorization") auth: String): Response<ResponseBody>?

    @GET("https://www.googleapis.com/drive/v3/files/{fileId}/export?mimeType=application/pdf&alt=media&supportsAllDrives=true")
    suspend fun getGoogleDrivePreviewMime(@Path("fileId") fileId: String?, @Header("Authorization") auth: String): Response<ResponseBody>?

    @FormUrlEncoded
    @POST("https://services.intranet.example/upload/dropbox/get_preview.php")
    suspend fun getDropBoxPreview(@Field("drat") drat: String?, @Field("path") path: String?): Response<ContentResponse>

    /**
     * Path values bind by name, so rootDirectory fills the drive segment even though it is the
     * second argument.
     */
    @POST("https://graph.microsoft.com/beta/drives/{rootDirectory}/items/{fileId}/preview")
    suspend fun getSharePointPreview(@Path("fileId") fileId: String?, @Path("rootDirectory") rootDirectory: String?, @Header("Authorization") auth: String): Response<ODataLinks>?

    @GET()
    suspend fun getGarlanixHtml(@Url url: String): Response<ResponseBody>

}
