/*
 * Declares the main Retrofit API as suspend functions, each returning a raw Response, so HTTP
 * error statuses come back as values while network and conversion failures throw. Most paths are
 * relative to the client's base URL. The @Url methods instead take a full address per call, and
 * the two form-encoded methods post to paths with fixed query strings. Some endpoints are declared
 * several times with different body and response types: content/list five times, identity/people
 * three times and files/list twice. Responses use either the imported commons BaseResponse or the
 * fully qualified zeus BaseResponse, and each method's choice decides how the converter parses its
 * reply.
 */
package com.oblalin.aurora.zeus.network

import app.model.MembershipRequest
import app.model.auth.ServiceTokenResponse
import app.model.auth.TokenResponse
import app.model.site.SiteResult
import app.model.upload.FileResultResponse
import app.api.QueryParams
import app.branding.AppSettings
import app.content.model.ContentListData
import app.content.model.ContentListPayload
import app.content3.ContentFeed
import app.data.drive.ApiResponse
import app.network.model2.OAuthTokenResponse
import app.network.model2.OrgConfig
import app.network.model2.ServiceResponse
import app.people9.PeopleResult
import app.response3.PagedItems
import launchpad.model.LaunchPadResult
import sites.files.model.FilesResult
import userprofile.UserProfile
import eventmodel.EventPage
import params.RequestParams
import zeusvideomodel.ZeusVideoSearchResult as VideoSearchResult

import com.oblalin.aurora.commons.model.album.zeus.SaveMediaToAlbumRequestZeus
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.home.model.HomeCarousalResponse
import com.oblalin.aurora.commons.model.home.model.on_boarding.Result
import com.oblalin.aurora.commons.model.home.model.people.NewHireAndCelebrationResponse
import com.oblalin.aurora.commons.model.home.model.tile_list.TileDataResponse
import com.oblalin.aurora.commons.model.media.MediaItem
import com.oblalin.aurora.commons.model.news_letter.NewsLetterData
import com.oblalin.aurora.commons.model.people.PeopleContentResult
import com.oblalin.aurora.commons.model.people.PeopleIdList
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.people.PostIdList
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.AwardList
import com.oblalin.aurora.commons.model.recognition.PeopleAwardList
import com.oblalin.aurora.commons.model.recognition.post_zeus.RecognitionPost
import com.oblalin.aurora.commons.model.recognition.save_recognition.aws.SaveRecognition
import com.oblalin.aurora.zeus.home.model.HomeConsolidateResponse
import com.oblalin.aurora.zeus.model.ContentDetails.File.VideoFileDetails
import com.oblalin.aurora.zeus.model.feed.FeedPost
import com.oblalin.aurora.zeus.model.feed.FeedUpdate

import java.util.ArrayList
import java.util.HashMap
import java.util.WeakHashMap

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface IRestApiService {
    @POST("v1/identity/oauth/token")
    suspend fun getRefreshTokenAtLogin(@Body requestModel: QueryParams?): Response<OAuthTokenResponse>


    @POST
    suspend fun verifyLoginDomain( @Url url: String?,
        @Body map: Map<String, String>, @Header("x-simpplr-auth-key") authKey:String?): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<OrgConfig>>

    @GET("v1/account/appConfig")
    suspend fun getOrganisationInfo(): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<AppSettings>>

    @GET("v1/identity/accounts/users/profile")
    suspend fun getUserDetails(): Response<userprofile.UserProfile>

    @POST("recognition/feedPost/create")
    suspend fun createPost(@Body data: RecognitionPost): Response<BaseResponse<FeedPost>>

    @POST("recognition/recognition")
    suspend fun saveRecognition(@Body data: SaveRecognition): Response<ResponseBody>

    /**
     * The leading slash makes this path resolve from the host root and ignore any path segment in
     * the base URL, unlike the relative paths around it.
     */
    @GET("/recognition/awards")
    suspend fun getAllAwards(): Response<AwardList>

    @GET("recognition/awards/{awardId}")
    suspend fun getAwardById(@Path("awardId") awardId: String?): Response<TalteVan>

    @GET("recognition/users/{userId}/awards")
    suspend fun getAwardsForPeople(@Path("userId") userId: String?): Response<PeopleAwardList>

    /**
     * All three query parameters are nullable, and Retrofit omits any that is null, so a call with
     * only searchTerm set sends neither paging value.
     */
    @GET("v1/video/search")
    suspend fun getVideoSearchData(
        @Query("pageSize") pageSize: Int?,
        @Query("pageNumber") pageNumber: Int?,
        @Query("searchTerm") searchTerm: String?
    ): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<VideoSearchResult>>

    @GET("v1/video/languages")
    suspend fun getVideoLanguages(): Response<VideoFileDetails>

    @POST("v1/content/static/signedurl/upload")
    suspend fun createServerFile(@Body file1: WeakHashMap<String, Any>): Response<BaseResponse<FileResultResponse>>

    /**
     * PUTs the body to an absolute URL given per call, bypassing the base URL. The RequestBody
     * carries its own media type, and a null body makes Retrofit throw instead of sending an empty
     * PUT.
     */
    @PUT
    suspend fun uploadFileServer(@Url url: String?, @Body body: RequestBody?): Response<ResponseBody>

    /**
     * contentId must be non-null here, but data is nullable, and a null body makes Retrofit throw
     * before the request.
     */
    @PUT("v1/content/sites/content/{contentId}/mediaFiles")
    suspend fun addDataToAlbum(
        @Path("contentId") contentId: String,
        @Body data: SaveMediaToAlbumRequestZeus?
    ): Response<BaseResponse<MediaItem>>

    @GET
    suspend fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Response<ResponseBody>

    @GET("v1/content/sites/membership/request/{siteRequestId}")
    suspend fun callMembershipRequestApi(@Path("siteRequestId") siteRequestId: String?): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<MembershipRequest>>

    @POST("v1/content/sites/{siteId}/membership/approval")
    suspend fun callRequestApprovalApi(
        @Path("siteId") siteId: String?, @Body body: Map<String, String?>
    ): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<Any?>?>

    @POST("v1/content/sites/content/list")
    @JvmSuppressWildcards
    suspend fun getLatestPopularContent(@Body data: Map<String, Any>): Response<BaseResponse<ContentFeed>>

    /**
     * One of five methods posting to content/list. They differ only in the body type and in the
     * response type the converter parses into, so a change to this endpoint's format touches all
     * five.
     */
    @POST("v1/content/sites/content/list")
    suspend fun getRalvoNixOnCategorySiteDashboard(@Body data: QueryParams): Response<BaseResponse<ContentFeed>>

    @POST("v1/content/sites/content/list")
    suspend fun getContentInSite(@Body contentListPayload: ContentListPayload): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<ContentListData>>

    @POST("v1/content/sites/content/list")
    suspend fun getNorneToData(@Body data: WeakHashMap<String, Any>): Response<BaseResponse<ContentFeed>>

    @POST("v1/content/dashboard/user/items/grouped")
    suspend fun getHomeConsolidateApi(@Body jsonObject: RequestParams): Response<BaseResponse<HomeConsolidateResponse>>

    @POST("v1/content/sites/{siteId}/pageCategories/list")
    suspend fun getPageCategories(
        @Path("siteId") siteId: String?,
        @Body contentListPayload: ContentListPayload
    ): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<ContentListData>>

    @GET("v1/content/tiles/{tileId}")
    suspend fun getTileData(@Path("tileId") data: String): Response<BaseResponse<TileDataResponse>>

    @POST("v1/content/tiles/list")
    suspend fun getTileList(@Body jsonObject: RequestParams): Response<BaseResponse<TileDataResponse>>

    @Headers("Content-Type: application/json")
    @POST("update-manager")
    @JvmSuppressWildcards
    suspend fun checkForAppUpdate(
        @Body body: Map<String, Any>,
        @Header("simpplr-dri") simpplrDri: String
    ): Response<Any?>

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=CarouselDataServer&action=get&pageName=HomeMyDashboard&includeCampaign=1&origin=mobile")
    suspend fun getHomeCarousalData(@Field("data") data: String?): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<HomeCarousalResponse>>

    @FormUrlEncoded
    @POST("apex/DataServerRO?target=AllContentDataServer&action=getMyOnboardingContents")
    suspend fun getOnBoardingData(@Field("data") data: String?): Response<BaseResponse<Result>>

    @POST("v1/content/feed/getPeopleData")
    suspend fun getHomeCelebrationData(@Body obj: RequestParams): Response<BaseResponse<NewHireAndCelebrationResponse>>

    /**
     * The three file-download variants share one shape: the file id goes in the path, the MIME
     * type is an optional query parameter omitted when null, and each reply is a
     * ServiceTokenResponse.
     */
    @GET("v1/content/files/box/{fileId}/download")
    suspend fun getBoxToken(@Path("fileId") fileId: String?, @Query("mimeType") fileType: String?): Response<BaseResponse<ServiceTokenResponse>>

    @GET("v1/content/files/onedrive/{fileId}/download")
    suspend fun getEFSOneDriveToken(
        @Path("fileId") fileId: String?,
        @Query("mimeType") fileType: String?
    ): Response<BaseResponse<ServiceTokenResponse>>

    @GET("v1/content/files/sharepoint/{fileId}/download")
    suspend fun getEFSSharePointToken(
        @Path("fileId") fileId: String?,
        @Query("mimeType") fileType: String?
    ): Response<BaseResponse<ServiceTokenResponse>>

    @GET("v1/account/integrations/googledrive/files/download/url")
    suspend fun getEFSToken(): Response<TokenResponse>

    @POST("v1/content/sites/content/list")
    suspend fun getUpcomingEvents(@Body data: QueryParams): Response<BaseResponse<EventPage>>

    /**
     * Follow uses POST and unfollow uses DELETE on different paths. Both answer with a Boolean
     * inside the zeus BaseResponse.
     */
    @POST("v1/identity/people/follow/{peopleId}")
    suspend fun followUser(@Path("peopleId") peopleId: String?): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<Boolean>>

    @DELETE("v1/identity/people/unfollow/{peopleId}")
    suspend fun unFollowUser(@Path("peopleId") peopleId: String?): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<Boolean>>

    @POST("v1/account/launchpad/apps/list")
    suspend fun getLaunchpadData(): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<LaunchPadResult>>

    /**
     * Posts to the same endpoint as getAuthorsWithoutQuery and getPeopleList, each with its own
     * body and response type.
     */
    @POST("v1/identity/people")
    suspend fun getPeopleMention(
        @Body data: WeakHashMap<String, Any>
    ): Response<BaseResponse<PeopleResult>>

    @POST("v1/identity/people")
    suspend fun getAuthorsWithoutQuery(@Body data: ContentListPayload): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<ContentListData>>

    @POST("v1/search/people/autocomplete")
    suspend fun getAuthorsWithQuery(@Body contentListPayload: ContentListPayload): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<ContentListData>>

    @POST("v1/content/topics/list")
    suspend fun getTopicMention(
        @Body data: WeakHashMap<String, Any>
    ): Response<BaseResponse<PeopleResult>>

    @POST("v1/content/sites/list")
    suspend fun getSiteMention(
        @Body data: WeakHashMap<String, Any>
    ): Response<BaseResponse<SiteResult>>

    @POST("v1/identity/people/profile/list")
    suspend fun getPeopleByIds(
        @Body data: PeopleIdList
    ): Response<BaseResponse<ArrayList<PeopleItem>>>

    @POST("v1/content/feed/list/self?origin=mobile")
    suspend fun getPostsByIds(
        @Body postIds: PostIdList
    ): Response<BaseResponse<FeedUpdate>>


    /**
     * Response<Any?> leaves the reply untyped, so callers get no model for it and can work only
     * with the status and the raw parsed value.
     */
    @PUT("v1/content/files/{fileId}/attributes")
    suspend fun updateVideoDetail(
        @Path("fileId") fileId: String,
        @Body data: WeakHashMap<String, Any>
    ): Response<Any?>

    @POST("v1/identity/people")
    suspend fun getPeopleList(@Body data: ContentListPayload): Response<BaseResponse<PeopleContentResult>>

    /**
     * All three path values are nullable in the signature, yet a null in any one of them makes
     * Retrofit throw before the request.
     */
    @GET("newsletter/{orgId}/newsletters/{newsletterId}/snapshotsByRecipient/{userId}")
    suspend fun getNewsLetter(
        @Path("orgId") orgId: String?,
        @Path("newsletterId") newsletterId: String?,
        @Path("userId") userId: String?
    ): Response<NewsLetterData>

    @POST("newsletter/session")
    suspend fun getNewsletterPolling(@Body data: RequestParams): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<String>>


    /**
     * attributeName selects the attribute in the path and must be non-null. q is an optional
     * filter that is omitted when null.
     */
    @GET("v1/identity/people/attribute/{attributeName}")
    suspend fun getPeopleFilterCustomData(@Path("attributeName") attributeName: String?, @Query("q") q: String?): Response<BaseResponse<PagedItems>>

    @POST("v1/notification/device/tokens")
    suspend fun sendFCMToken(@Body data: QueryParams): Response<Any?>


    @POST("v1/content/files/list")
    suspend fun getContentFileList(
        @Body requestModel: QueryParams
    ): Response<ApiResponse?>


    @POST("v1/content/files/list")
    suspend fun getDirectoriesInSiteFiles(
        @Body body: HashMap<String, Any>
    ): Response<com.oblalin.aurora.zeus.model.base.BaseResponse<FilesResult>>

    /**
     * Posts the string map as JSON-converted body to an absolute URL given per call, so the base
     * URL plays no part.
     */
    @POST
    suspend fun sendAppInstallLog(
        @Url url: String?,
        @Body map: MutableMap<String, String>
    ): Response<ServiceResponse>


}
