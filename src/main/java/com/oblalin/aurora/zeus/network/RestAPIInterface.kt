package com.oblalin.aurora.zeus.network

import app.api.response4.BaseResponse2
import app.help2.HelpFeedbackPayload
import app.home3.HomeFeedResponse
import app.autocomplete.AutoCompleteSearch
import app.cache.MediaEntry
import app.network.model2.OAuthTokenResponse
import app.response4.ApiResponse
import app.search5.PopularSearchResponse
import io.reactivex.Observable
import io.reactivex.Single
import mentions.SiteMentionResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit interface of the callback- and Rx-style requests of the second app variant (the
 * coroutine requests are IRestApiService). Where the callers hand over a JSON string it goes as the
 * form field "data"; maps of query values go as the query, request models as the JSON body. Most
 * replies are read by shared callbacks that cast the body per request code, so they stay untyped.
 * Parameter types carry no wildcards (Retrofit refuses a Map<String, ? extends Object> parameter).
 */
@JvmSuppressWildcards
interface RestAPIInterface {

    // App configuration and session

    @GET("v1/app/config")
    fun appConfig(): Call<Any>

    @GET("v1/identity/custom-fields")
    fun getCustomFieldData(): Call<Any>

    @GET("v1/identity/people/me")
    fun getProfileDetailAtLogin(): Call<Any>

    @GET("v1/app/ws-endpoint")
    fun getWsEndpoint(): Call<Any>

    @POST("v1/identity/oauth/token")
    fun getRefreshToken(@Body queryParams: Any?): Call<OAuthTokenResponse>

    @POST("v1/app/feedback")
    fun submitFeedback(@Body payload: HelpFeedbackPayload?): Observable<BaseResponse2>

    @GET("v1/app/config/changes")
    fun getAppConfigChange(@QueryMap params: Map<String, String?>?): Call<api.response2.ApiResponse>

    @GET("v1/app/org-info")
    fun getOrganisationInfo(): Call<profile.UserProfileResponse>

    @POST("v1/identity/oauth/revoke")
    fun invalidateAccessToken(): Call<Any>

    /** Revokes the token at the given address (the identity provider's revoke endpoint). */
    @POST
    fun invalidateAccessToken(@Url revokeUrl: String?, @QueryMap params: Map<String, String?>?): Call<Any>

    @POST("v1/app/push-token")
    fun sendGCMToken(@Body params: Any?): Call<Any>

    // Notifications and alerts

    @FormUrlEncoded
    @POST("v1/notifications")
    fun getNotificationListRx(@Field("data") data: String?): Call<Any>

    @POST("v1/notifications/read")
    fun markActivityNotification_AsRead(@Body params: Map<String, Any?>?): Call<Any>

    @GET("v1/content/type")
    fun getContentType(@QueryMap params: Map<String, Any?>?): Call<Any>

    @GET("v1/alerts")
    fun alertData(): Call<Any>

    /** The most searched terms of the org, stored for the search screen's suggestions. */
    @GET("v1/search/popular")
    fun getPopularSearch(): Call<PopularSearchResponse>

    @FormUrlEncoded
    @POST("v1/alerts/dismiss")
    fun alertDismissApi(@FieldMap params: Map<String, Any?>): Call<Any>

    // Files, uploads and downloads

    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String?): Call<ResponseBody>

    @PUT
    fun uploadFilesMultipart(@Url uploadUrl: String?, @Body file: RequestBody?): Call<Any>

    /** Uploads one chunk of a video to the upload address; params go as the query. */
    @Multipart
    @POST
    fun uploadVideo(@Url uploadUrl: String?, @QueryMap params: Map<String, Any?>?, @Part file: MultipartBody.Part?): Call<app.media.UploadVideoFileResponse>

    @POST("v1/content/files/path")
    fun createFilePath(@Body params: Map<String, Any?>?): Call<Any>

    @POST("v1/content/files/{fileId}/cover-image")
    fun updateCoverImage(@Path("fileId") fileId: String?, @Body params: Any?): Call<Any>

    @GET("v1/content/files/{fileId}")
    fun getFileDetails(@Path("fileId") fileId: String?, @QueryMap params: Map<String, String?>?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/files/update")
    fun updateFileDetails(@Field("data") data: String?): Call<Any>

    @POST("v1/content/files/favorite")
    fun favoriteFile(@Body params: Map<String, Any?>?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/files/favorites")
    fun getFiles_Favourite(@Field("data") data: String?): Call<Any>

    /** The same two requests with the file query model as the JSON body (the favourites and search file screens). */
    @POST("v1/content/files/favorite")
    fun favoriteFile(@Body params: app.api.QueryParams?): Call<Any>

    @POST("v1/content/files/favorites")
    fun getFiles_Favourite(@Body queryParams: app.api.QueryParams?): Call<Any>

    @POST("v1/content/files/search")
    fun getSearchFile(@Body queryParams: Any?): Call<Any>

    @POST("v1/content/files/attachments/search")
    fun getSearchFilesAttachement(@Body queryParams: Any?): Call<Any>

    @POST("v1/content/files/intranet/search")
    fun getSearchResultsIntranetFile(@Body queryParams: Any?): Call<app.favorites2.FavoriteListing>

    // Videos and albums

    @GET
    fun getVideoFileDetails(@Url url: String?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/videos/category")
    fun addVideoToCategory(@Field("data") data: String?): Call<app.media.AddVideoToCategoryResponse>

    @POST
    fun getUploadId(@Url url: String?, @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?): Call<app.media.GetUploadedToken>

    /** Binds an uploaded token to a media entry on the video host; params go as the query. */
    @POST
    fun addContent(@Url url: String?, @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?, @Body body: Map<String, @JvmSuppressWildcards Any?>?): Call<app.media.MediaParams>

    /** Creates a media entry on the video host; params go as the query. */
    @POST
    fun addEntry(@Url url: String?, @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?, @Body body: Map<String, @JvmSuppressWildcards Any?>?): Call<app.media.GetUploadedToken>

    @GET("v1/content/videos/upload-key")
    fun getUploadKey(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>?): Call<Any>

    @POST("v1/content/videos/status")
    fun kalturaVideoStatus(@Body params: Any?): Observable<MediaEntry>

    @FormUrlEncoded
    @POST("v1/content/videos/status/update")
    fun updateVideoStatus(@Field("data") data: String?): Observable<BaseResponse2>

    @FormUrlEncoded
    @POST("v1/content/videos/norne-to")
    fun norneTo(@Field("data") data: String?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/albums/detail")
    fun getAlbumDetailCall(@Field("data") data: String?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/albums/media")
    fun getAlbumMediaFilesAPI(@Field("data") data: String?): Call<Any>

    @POST("v1/content/albums/media/like")
    fun getLikeUnlikeMediaContent(@Body params: Map<String, Any?>?): Call<Any>

    // Content and pages

    @POST("v1/content/list")
    fun getContentList(@Body params: Any?): Call<Any>

    @POST("v1/content/search")
    fun getSearchContent(@Body params: Any?): Call<Any>

    @POST("v1/content/favorite")
    fun favoriteContent(@Body params: Any?): Call<Any>

    /** The launchpad apps and links of the user's organisation (the launchpad screen's tabs). */
    @POST("v1/account/launchpad/apps/list")
    fun getLaunchpadApps(): Call<Any>

    @POST("v1/content/favorites")
    fun getFavriouteData_Content(@Body params: Any?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/favorites/first")
    fun getFavriouteData_firstTime(@Field("data") data: String?): Call<Any>

    @POST("v1/content/favorites/toggle")
    fun updateFavrioute(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>?): Call<Any>

    @POST("v1/content/like")
    fun getLikeUnlikeContent(@Body params: Any?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/user")
    fun getUserAllContentsListApi(@Field("data") data: String?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/blogs/profile")
    fun getBlogs_Profile(@Field("data") data: String?): Call<Any>

    @GET("v1/content/pages/detail")
    fun getPageDetailAPI(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>?): Call<com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetailResponse>

    @GET("v1/content/sites/{siteId}/pages/{contentId}")
    fun getPageDetailAPI(@Path("siteId") siteId: String?, @Path("contentId") contentId: String?): Call<Any>

    @POST("v1/content/pages/categories")
    fun getCategoryPageList(@Body params: Any?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/pages/category")
    fun getRalvoNixOnCategory_Site_SiteDashboard(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?,
        @Field("data") data: String?
    ): Call<Any>

    @GET
    fun getExternalLinkData(@Url url: String?, @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?): Call<Any>

    @GET
    fun getExternalLinkDataVbrick(@Url url: String?): Call<Any>

    @POST("v1/content/share")
    fun shareContent(@Body params: Map<String, Any?>?): Call<Any>

    // Sites

    @POST("v1/content/sites")
    fun getSites(@Body params: Any?): Call<Any>

    @POST("v1/content/sites/search")
    fun getSearchSites(@Body params: Any?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/sites/categories")
    fun getSiteCateogries(@Field("data") data: String?): Call<Any>

    @POST("v1/content/sites/categories")
    fun getSiteCateogries(@Body params: Any?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/sites/search/list")
    fun searchSites(@Field("data") data: String?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/sites/search/call")
    fun searchSitesCall(@Field("data") data: String?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/sites/favorites")
    fun getFavriouteTeltaVan(@Field("data") data: String?): Call<Any>

    @POST("v1/content/sites/{siteId}/follow")
    fun followUnFollowSites(@Path("siteId") siteId: String?, @Body body: Any?): Call<Any>

    @POST("v1/content/sites/{siteId}/favorite")
    fun favoriteSites(@Path("siteId") siteId: String?, @Body body: Any?): Call<Any>

    @GET("v1/content/sites/{siteId}/dashboard")
    fun getSiteDashboard(@Path("siteId") siteId: String?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/sites/dashboard/carousel")
    fun getDashboardCarousal(@Field("data") data: String?): Call<Any>

    @GET("v1/content/sites/dashboard/carousel")
    fun getDashboardCarousal(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>?): Call<Any>

    @GET("v1/content/sites/detail")
    fun getSiteDetailNewAPI(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>?): Observable<Any>

    @POST("v1/content/sites/{siteId}/members")
    fun getMembers(@Path("siteId") siteId: String?, @Body queryParams: Any?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/sites/about")
    fun getSiteAbout_Site_SiteDashboard(@QueryMap params: Map<String, Any?>?, @Field("data") data: String?): Call<Any>

    @POST("v1/content/sites/follow")
    fun followUnFollow(@Body params: Map<String, Any?>?): Call<Any>

    @POST("v1/content/sites/members/list")
    fun getMembersList(@Body params: Any?): Call<Any>

    @POST("v1/content/sites/{siteId}/membership")
    fun requestSiteMembership(@Path("siteId") siteId: String?): Observable<ApiResponse>

    /** The same membership request as a plain call, for callers that enqueue a callback. */
    @POST("v1/content/sites/{siteId}/membership")
    fun requestMembership(@Path("siteId") siteId: String?): Call<app.sites.model.MembershipRequestResponse>

    @POST("v1/content/sites/membership")
    fun requestSiteMembership(@QueryMap params: Map<String?, @JvmSuppressWildcards String?>?): Observable<BaseResponse2>

    @DELETE("v1/content/sites/{siteId}/membership")
    fun leaveSite(@Path("siteId") siteId: String?): Observable<Any>

    // Site membership change on the site data server: params carry action, siteId and sfUserId.
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=SiteDataServer&origin=mobile")
    fun becomeMember(@QueryMap params: Map<String?, @JvmSuppressWildcards Any?>?, @Field("data") data: String?): Observable<Any>

    @FormUrlEncoded
    @POST("v1/content/sites/membership/leave")
    fun leaveSite(
        @QueryMap params: Map<String?, @JvmSuppressWildcards Any?>?,
        @Field("data") data: String?
    ): Observable<BaseResponse2>

    // Feed

    @POST("v1/feed")
    fun feedList(@Body queryParams: Any?): Call<Any>

    @POST("v1/feed")
    fun feed(@Body params: Any?): Call<Any>

    @POST("v1/feed/site")
    fun feedListSite(@Body queryParams: Any?): Call<Any>

    @POST("v1/feed/search")
    fun getSearchFeed(@Body queryParams: Any?): Call<Any>

    @FormUrlEncoded
    @POST("v1/feed/interaction")
    fun interactWithFeed(@Field("data") data: String?): Call<Any>

    @POST("v1/feed/interaction")
    fun interactWithFeed(@Body params: Map<String, Any?>?): Call<Any>

    /** The feed interaction with the "deletefeed" action in [data]: deletes a post. */
    @FormUrlEncoded
    @POST("v1/feed/interaction")
    fun deletePostFeed(@Field("data") data: String?): Observable<api.ApiResponse>

    @POST("v1/feed/favorite")
    fun favoriteFeedPost(@Body params: Map<String, Any?>?): Call<Any>

    @POST("v1/feed/comments")
    fun postFeedComment(@Body params: Map<String, Any?>?, @Header("REQUEST-ID") requestNo: Int): Call<app.model.response5.FeedCommentResponse>

    @POST("v1/feed/{feedElementId}/replies")
    fun postFeedReplyComment(
        @Path("feedElementId") feedElementId: String?,
        @Body params: Map<String, Any?>?,
        @Query("commentType") commentType: Int?
    ): Call<Any>

    @POST("v1/feed/{feedElementId}/replies/more")
    fun loadMoreReplies(@Path("feedElementId") feedElementId: String?, @Body queryParams: Any?): Call<Any>

    @FormUrlEncoded
    @POST("v1/feed/comments/replies")
    fun postFeedComment_Reply(@Field("data") data: String?, @Header("REQUEST-ID") requestNo: Int?): Call<Any>

    @FormUrlEncoded
    @POST("v1/feed/poll/vote")
    fun postVoteOnPoll(@FieldMap params: Map<String, String>): Call<Any>

    // People

    @POST("v1/identity/people/search")
    fun getGlobalSearchPeople(@Body queryParams: Any?): Call<AutoCompleteSearch>

    /** The profile of one person (the JSON request as "data"); read as a ProfileResponse. */
    @FormUrlEncoded
    @POST("v1/identity/people/info")
    fun getUserInfoNewApi(@Field("data") data: String?): Call<Any>

    @POST("v1/identity/people/favorites")
    fun getFavriouteData_People(@Body params: Any?): Call<Any>

    @POST("v1/identity/people/{peopleId}/favorite")
    fun favoritePeople(@Path("peopleId") peopleId: String?, @Body queryParams: Any?): Call<Any>

    @FormUrlEncoded
    @POST("v1/identity/people/follow")
    fun followUnFollowData(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?,
        @Field("data") data: String?
    ): Call<Any>

    @POST("v1/identity/people/about")
    fun updateAboutMe(@Body params: Map<String, Any?>?): Call<Any>

    @FormUrlEncoded
    @POST("v1/identity/people/cover-image")
    fun setCoverImageId(@Field("data") data: String?, @QueryMap params: Map<String, Any?>?): Call<Any>

    @POST("v1/identity/people/endorsements/{endorsementId}/like")
    fun endorseLikeUnlike(@Path("endorsementId") endorsementId: String?, @QueryMap params: Map<String, Any?>?): Call<Any>

    @FormUrlEncoded
    @POST("v1/identity/people/list")
    fun getPeopleTabList(@Field("data") data: String?): Call<Any>

    @POST("v1/identity/people/filters")
    fun getPeopleTabFilterData(@Body params: Any?, @Query("data") data: String?): Call<Any>

    @POST("v1/identity/people/filters/custom")
    fun getPeopleTabCustomFilterData(@Body params: Any?, @Query("data") data: String?): Call<Any>

    @FormUrlEncoded
    @POST("v1/identity/people/all")
    fun getAllPeople(@Field("data") data: String?): Call<com.oblalin.aurora.commons.model.people.AllPeople>

    @FormUrlEncoded
    @POST("v1/identity/people/updated")
    fun getUpdatedPeople(@QueryMap params: Map<String, String?>?, @Field("data") data: String?): Call<app.elrenor.SyncResponse>

    @POST("v1/identity/people/{peopleId}/endorsements/{endorseType}")
    fun markEndorse(
        @Path("peopleId") peopleId: String?,
        @Path("endorseType") endorseType: String?,
        @Body params: Any?
    ): Call<Any>

    @POST("v1/identity/people/org-chart")
    fun getOrgChartData(@Body body: Any?): Call<Any>

    @POST("v1/identity/people")
    fun getPeopleMention(@Body params: Map<String, Any?>?): Single<Any>

    @POST("v1/content/sites/list")
    fun getSiteMention(@Body params: Map<String, Any?>?): Single<SiteMentionResponse>

    @POST("v1/content/topics")
    fun getHashTopicMention(@Body params: Map<String, Any?>?): Single<Any>

    // Search across connected drives

    @POST("v1/search")
    fun getGlobalSearchResults(@Body params: Any?): Call<Any>

    @POST("v1/search/external")
    fun getExternalSearchResults(@Body params: Any?): Call<Any>

    @POST("v1/search/box")
    fun getGlobalSearchResultsBoxFiles(@Body params: Any?): Call<Any>

    @POST("v1/search/crm")
    fun getGlobalSearchResultsCrmFiles(@Body params: Any?): Call<Any>

    @POST("v1/search/dropbox")
    fun getGlobalSearchResultsDropBoxFiles(@Body params: Any?): Call<Any>

    @POST("v1/search/googledrive")
    fun getGlobalSearchResultsGoogleDriveFiles(@Body params: Any?): Call<Any>

    @POST("v1/search/onedrive")
    fun getGlobalSearchResultsOneDriveFiles(@Body params: Any?): Call<Any>

    @POST("v1/search/sharepoint")
    fun getGlobalSearchResultsSharePointFiles(@Body params: Any?): Call<Any>

    // Events

    @POST("v1/content/events")
    fun getEventList(@Body queryParams: Any?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/events/calendar")
    fun getCalenderList_Calendar(@Field("data") data: String?): Call<Any>

    @FormUrlEncoded
    @POST("v1/content/sites/events")
    fun getEvents_Site_SiteDashboard(@QueryMap params: Map<String, String?>?, @Field("data") data: String?): Call<Any>

    // Content detail, approval and must-read

    @GET("v1/content/detail")
    fun getContentDetail(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?
    ): Observable<com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailResponse>

    @POST("v1/content/sites/{siteId}/content/{contentId}/approval")
    fun approveRejectContent(
        @Path("siteId") siteId: String?,
        @Path("contentId") contentId: String?,
        @Body params: Any?
    ): Observable<app.response3.ApiResponse>

    @GET("v1/content/{contentId}/norne-to/message/{messageId}")
    fun getNorneToMessage(
        @Path("contentId") contentId: String?,
        @Path("messageId") messageId: String?
    ): Observable<com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.NorneToMessageResult>

    @POST("v1/content/{contentId}/norne-to")
    fun markNorneToContent(@Path("contentId") contentId: String?): Observable<app.response3.ApiResponse>

    @POST("v1/content/events/{contentId}/rsvp")
    fun rsvpEventDetails(
        @Path("contentId") contentId: String?,
        @Body params: Map<String, @JvmSuppressWildcards Any?>?
    ): Observable<rsvp.RsvpResponse>

    @POST("v1/content/moderation/history")
    fun getRejectedHistory(@Body params: Map<String, @JvmSuppressWildcards Any?>?): Observable<moderation.ModerationResponse>

    // Content detail on the data server (sf variant): the query names target and action, the
    // "data" form field carries the request as JSON.

    @FormUrlEncoded
    @POST("apex/DataServerRW?origin=mobile")
    fun getContentDetails(
        @QueryMap query: Map<String, @JvmSuppressWildcards Any?>?,
        @Field("data") data: String?
    ): Observable<com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetailResponse>

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileContentDataServer&action=getContentStats&origin=mobile")
    fun getContentStats(
        @Field("data") data: String?
    ): Observable<com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetailResponse>

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ContentDataServer&origin=mobile")
    fun approveRejectContentData(
        @QueryMap query: Map<String, @JvmSuppressWildcards Any?>?,
        @Field("data") data: String?
    ): Observable<Any>

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ContentDataServer&action=markAsRead&origin=mobile")
    fun markNorneToContentData(@Field("data") data: String?): Observable<Any>

    @FormUrlEncoded
    @POST("apex/DataServerRW?target=EventDataServer&action=rsvp&origin=mobile")
    fun rsvpEventData(@Field("data") data: String?): Observable<Any>

    @FormUrlEncoded
    @POST("apex/DataServerRO?target=ContentDataServer&action=getModerationHistory&origin=mobile")
    fun getModerationHistory(@Field("data") data: String?): Observable<app.moderation.ModerationResult2>

    @POST("v1/content/events/{contentId}/attending")
    fun getAttendingList(@Path("contentId") contentId: String?, @Body params: Map<String, Any?>?): Observable<Any>

    @FormUrlEncoded
    @POST("v1/content/events/organizers")
    fun getEventOrganisorData(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?,
        @Field("data") data: String?
    ): Observable<Any>

    // Social campaigns and connected apps

    @POST("v1/campaigns")
    fun getCampaignData(@Body queryParams: Any?): Call<Any>

    @POST("v1/campaigns/self")
    fun getCampaignDataSelf(@Body queryParams: Any?): Call<Any>

    @GET("v1/campaigns/{campaignId}")
    fun getSingleCampaignInfo(@Path("campaignId") campaignId: String?): Call<Any>

    @POST("v1/campaigns/{campaignId}/expire")
    fun expireCampaign(@Path("campaignId") campaignId: String?, @Body params: Map<String, Any?>?): Call<app.site.model.ApiResponse>

    @POST("v1/campaigns/{campaignId}/share")
    fun campaignSharedApi(@Path("campaignId") campaignId: String?, @Body params: Map<String, Any?>?): Call<Any>

    @DELETE("v1/campaigns/{campaignId}")
    fun deleteCampaign(@Path("campaignId") campaignId: String?): Call<app.site.model.ApiResponse>

    @POST("v1/campaigns/expire")
    fun delete_expireCampaign(@Body params: Map<String, Any?>?): Call<app.site.model.ApiResponse>

    @GET("v1/campaigns/connect")
    fun connectAppApi(@Query("appName") appName: String?, @Query("state") state: String?): Call<Any>

    /** The same connect request with the app given as the JSON "data" field ({"appName": ...}). */
    @FormUrlEncoded
    @POST("v1/campaigns/connect")
    fun connectAppApi(@Field("data") data: String?): Call<Any>

    @FormUrlEncoded
    @POST("v1/campaigns/connect/token")
    fun saveConnectedAppToken(@Field("data") data: String?): Call<Any>

    @FormUrlEncoded
    @POST("v1/campaigns/linkedin/token")
    fun getLinkedinAccessToken(@Field("data") data: String?): Call<Any>

    /** The contents related to a content; the request is the JSON "data" field. */
    @FormUrlEncoded
    @POST("v1/content/related")
    fun getRelatedContent(@Field("data") data: String?): Call<Any>

    /** The languages a video file can be played in (the same path as the suspend getVideoLanguages of the zeus service). */
    @GET("v1/video/languages")
    fun getVideoFileLanguages(): Call<Any>

    /** Foreground polling: what changed in the org since the given poll timestamps (the path of the sfcore service's getPollingStatus). */
    @POST("apex/DataServerRW?target=MobileUtilityDataServer&action=getOrgChangeInfo&origin=mobile")
    fun getPollingStatus(@QueryMap map: Map<String, String>): Call<sync.SyncServerResponse>

    /** Uploads one file as a multipart part (the path of the sfcore service's uploadFilesMultipart). */
    @Multipart
    @POST("services/data/v44.0/connect/files/users/me")
    fun uploadFilesMultipart(@Part file1: MultipartBody.Part?): Call<com.oblalin.aurora.sfcore.model.feed.fileUpload.FileUploadResult>

    /** Posts a comment whose body is already JSON text (the path of postFeedComment above). */
    @POST("v1/feed/comments")
    fun postFeedComment(@Body data: okhttp3.RequestBody, @Header("REQUEST-ID") requestNo: Int?): Call<app.awards2.PostCreateResponse>

    /** Like or unlike a content of the site [siteId] (SyncServerOperations.likeContent's callers pass the content's site id). */
    @POST("v1/content/like")
    fun getLikeUnlikeContent(@Query("siteId") siteId: String?, @Body params: app.api.QueryParams?): Call<Any>

    /** A person's endorsements (expertise); the map carries peopleId and sfUserId as query values. The endorsements collection of endorseLikeUnlike's path. */
    @GET("v1/identity/people/endorsements")
    fun getUserEndorsmentsApi(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>?): Call<Any>

    /** Machine translation of the "q" text from "source" to "target" (the translation service's v2 API, on the base URL its caller sets); key is the caller's stored value. */
    @POST("language/translate/v2")
    fun getTranslationData(@QueryMap params: Map<String, String>, @Query("key") key: String?): Observable<app.language.TranslationObject>

    /** Language detection of one text on the same service; the reply lists candidate languages, best first. */
    @POST("language/translate/v2/detect")
    fun detectLanguage(@Query("q") text: String, @Query("key") key: String?): Call<app.language.LanguageDetectionData>

    /** Translation of a content's title and body into targetLangCode (body: targetLangCode, sourceLangCode, version). */
    @POST("v1/content/sites/content/{contentId}/translate")
    fun getTranslationData(@Path("contentId") contentId: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<translation.TranslationObject>

    /** The login screen's domain check with the instance's auth key, sent in the header that the coroutine twin (IRestApiService) names. */
    fun verifyLoginDomain(url: String?, params: Map<String, String?>, authKey: String?): Call<Any> =
        verifyLoginDomain(url, params, mapOf(AUTH_KEY_HEADER to (authKey ?: "")))

    @POST
    fun verifyLoginDomain(@Url url: String?, @Body params: Map<String, @JvmSuppressWildcards String?>, @HeaderMap headers: Map<String, String>): Call<Any>

    companion object {
        /** The auth-key header's name, as IRestApiService.verifyLoginDomain declares it. */
        val AUTH_KEY_HEADER: String by lazy {
            IRestApiService::class.java.methods.first { it.name == "verifyLoginDomain" }
                .parameterAnnotations.flatMap { it.toList() }.filterIsInstance<Header>().first().value
        }
    }

    /** Blocking refresh-token exchange at the org's token [url] (the login twin IRestApiService.getRefreshTokenAtLogin). */
    @POST
    fun getRefreshToken(@Url url: String?, @QueryMap map: Map<String, String>): Call<com.oblalin.aurora.commons.model.auth.AuthorizationResponse>
}
