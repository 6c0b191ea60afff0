/*
 * Declares the Retrofit endpoints the app calls on its backend, one method per request, with the
 * HTTP verb, path and fixed query parameters set in the annotations and only the variable parts
 * passed as arguments. Most requests post to a DataServerRO or DataServerRW path, where the target
 * and action query select the handler, and send their payload as a single form field named data.
 * Replies are parsed into one of two BaseResponse wrappers: the unqualified name is the commons
 * model, and the sfcore one is always written out in full. Methods taking @Url ignore the base URL
 * for that call, and the two paths that begin with a slash resolve against the host root instead
 * of under the base URL's path. Suspend methods return a Response whose success and body the
 * caller checks, while Call-returning methods must be run with execute or enqueue.
 */
package com.oblalin.aurora.sfcore.network

import com.oblalin.aurora.commons.model.auth.AuthorizationResponse
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.expertise.ExpertiseListResponse
import com.oblalin.aurora.commons.model.home.model.HomeCarousalResponse
import com.oblalin.aurora.commons.model.home.model.on_boarding.Result
import com.oblalin.aurora.commons.model.home.model.people.NewHireAndCelebrationResponse
import com.oblalin.aurora.commons.model.home.model.tile_list.TileDataResponse
import com.oblalin.aurora.commons.model.media.MediaItem
import com.oblalin.aurora.commons.model.people.PeopleContentResult
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.question.NewTeltaVanResponse
import com.oblalin.aurora.commons.model.question.SimpplrJwtResponse
import com.oblalin.aurora.commons.model.report.ToxicityResult
import com.oblalin.aurora.commons.model.token.SentimentToken
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.SearchFileResponse
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResult
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse
import com.oblalin.aurora.sfcore.home.model.HomeConsolidateResponse
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetail
import com.oblalin.aurora.sfcore.model.Favrioute.Files.FileListResult
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.model.feed.FeedSummary
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.content.ContentSearchResult
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site.SiteSearchResult
import com.oblalin.aurora.sfcore.navigation_drawer.apps.model.Apps
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentResult
import com.oblalin.aurora.sfcore.model.feed.fileUpload.FileUploadResult
import app.media.AppUpdateResult as AppUpdateInfo
import confluence.results.ConfluenceSearchResult
import model.content.ContentFeed
import contenttype.ContentTypeResponse
import app.model.auth.TokenResponse as EfsTokenResponse
import app.events6.EventPage as UpcomingEventsResult
import search.model.AutoSearchResult as ExternalSearchSuggestion
import app.analytics3.LaunchpadAnalyticsRequest as LaunchpadAnalyticsData
import app.link.LinkData as LinksSearchResult
import app.network.model2.OrgConfig as LoginDomainResponse
import site.model.PrivateSiteResult as MembershipStatus
import app.people9.PeopleResult
import app.videosearch.parcel.VideoSearchResult as NativeVideoResult
import com.oblalin.aurora.commons.model.news_letter.NewsLetterData as NewsletterSnapshot
import app.organisation2.OrganisationInfo
import app.api3.AppConfig as OrgChangeInfo
import peoplefilter.PeopleFilterResult
import pushtoken.PushTokenResponse
import com.oblalin.aurora.commons.model.question.QuestionListResponse as QuestionSearchResult
import siteabout.SiteAboutResponse
import app.files.model2.FileResult as SiteFilesResult
import app.model.site.SiteResult as SiteMentionResult
import app.api.model4.UserProfile as UserDataResult
import favorite.video.FavoriteVideoResult as VideoFavouriteResult
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.WeakHashMap
import kotlin.jvm.JvmSuppressWildcards

interface IRestApiService {
    // Dynamic urls of the instance
    @POST
    suspend fun verifyLoginDomain(@Url url: String?, @Body map: MutableMap<String, String>  , @Header("x-simpplr-auth-key") authKey: String? = null): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<LoginDomainResponse>>

    @POST
    suspend fun sendAppInstallLog(@Url  url: String?, @Body map: Map<String, String>): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<LoginDomainResponse>>


    @POST("apex/DataServerRW?target=MobileUtilityDataServer&action=getOrgChangeInfo&origin=mobile")
    suspend fun getAwards(@QueryMap map: WeakHashMap<String, Any?>): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<OrgChangeInfo>>

    @FormUrlEncoded
    @POST("apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=Content")
    suspend fun getGlobalSearchResultsContent(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<ContentSearchResult>>


    /**
     * Returns a Call rather than suspending, so the caller runs it with execute, which blocks the
     * current thread, or with enqueue. timeStamp is sent as the _ query parameter next to the
     * fixed target and action.
     */
    @POST("apex/DataServerRO?target=UtilityDataServer&action=getJWTToken")
    fun getQuesAnsTokenSynchronized(@Query("_") timeStamp :String): Call<com.oblalin.aurora.sfcore.model.base.BaseResponse<SimpplrJwtResponse>>?

    @POST("apex/DataServerRW?action=getCacheContentById&origin=mobile&target=MobileUtilityDataServer")
    suspend fun getContentType(@QueryMap mapsiteid: Map<String, String>?): Response<ContentTypeResponse>


    //EFS ---------------------------------
    @POST("apex/DataServerRW?target=FileDataServer")
    suspend fun getEFSToken(@QueryMap map: Map<String, String>?): Response<EfsTokenResponse>

    /** An external storage access token; the map's "action" names the storage, the reply's result is the token. */
    @POST("apex/DataServerRW?target=FileDataServer")
    suspend fun getExternalAccessToken(@QueryMap map: Map<String, String>?): Response<app.response.DebugResponse>

    /**
     * Same FileDataServer search path as getDirectoriesInSiteFiles, but with no extra query
     * parameters and a different reply model.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=FileDataServer&action=search")
    suspend fun getVideoFavourite(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<VideoFavouriteResult>>

    //FileUpload
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=FileDataServer&action=search")
    suspend fun getDirectoriesInSiteFiles(@QueryMap map: Map<String, String>?, @Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<SiteFilesResult>>

    @Multipart
    @POST("services/data/v44.0/connect/files/users/me")
    suspend fun uploadFilesMultipart(@Part file1: MultipartBody.Part?): Response<FileUploadResult>

    @GET
    suspend fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Response<ResponseBody>

    //fetchListener
    @POST("apex/DataServerRO?target=UtilityDataServer&action=getListenerSuiteJwt")
    fun getSentimentTokenSynchronized(): Call<com.oblalin.aurora.sfcore.model.base.BaseResponse<SentimentToken>>?

    //fetchListener
    @POST("apex/DataServerRO?target=UtilityDataServer&action=getListenerSuiteJwt")
    suspend fun getSentimentToken(): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<SentimentToken>>

    // refresh Token - login
    @POST
    suspend fun getRefreshTokenAtLogin(@Url url: String, @QueryMap map: Map<String, String>): Response<AuthorizationResponse>

    //Report Comment
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AIDataServer&action=checkCommentToxicity")
    suspend fun checkToxicity(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<ToxicityResult>>

    //Report Comment
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AIDataServer&action=reportContent")
    suspend fun reportContent(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<ToxicityResult>>


    //On BoardingContent
    @FormUrlEncoded
    @POST("apex/DataServerRO?target=AllContentDataServer&action=getMyOnboardingContents")
    suspend fun getOnBoardingData(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<Result>>

    // Newsletter session heartbeat
    @FormUrlEncoded
    @POST("apex/DataServerRO?target=NewsletterV2DataServer&action=sessionHeartbeat&origin=mobile")
    suspend fun getNewsletterPolling(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<String>>

    /**
     * Unlike the other form calls, the id goes in a field named newsletterId rather than data.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRO?target=NewsletterV2DataServer&action=getSnapshot&origin=mobile")
    suspend fun getNewsLetter(@Field("newsletterId") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<NewsletterSnapshot>>

    //appUpdate
    @Headers("Content-Type: application/json")
    @POST("update-manager")
    @JvmSuppressWildcards
    suspend fun checkForAppUpdate(
        @Body() body: MutableMap<String, Any>,
        @Header("simpplr-dri") simpplrDri: String
    ): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<AppUpdateInfo>>?

    @POST("/analytics-launchpad/launchpad/save")
    suspend fun saveLaunchpadAnalytics(@Body data: LaunchpadAnalyticsData): Response<BaseResponse<String>>


    //Polling
    @POST("apex/DataServerRW?target=MobileUtilityDataServer&action=getOrgChangeInfo&origin=mobile")
    suspend fun getPollingStatus(@QueryMap map: WeakHashMap<String, Any?>): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<OrgChangeInfo>>

    /**
     * One of the few GET calls. Every parameter is fixed in the path, so each call sends the same
     * request.
     */
    @GET("apex/DataServerRW?target=mobileutilitydataserver&action=getBasicOrgInfo&origin=mobile")
    suspend fun getOrganisationInfo(): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<OrganisationInfo>>



    //Latest popular content
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ActivitydataServer&action=getActivity&origin=mobile&isFullModel=true")
    suspend fun getLatestPopularContent(@QueryMap mapSiteId: Map<String, String>, @Field("data") data: String): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<ContentFeed>>

    /**
     * The path fixes only origin, so any target or action query has to come from the map. Map
     * entries are appended after origin, and a duplicate origin key would send that parameter
     * twice.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?origin=mobile")
    suspend fun callRequestApprovalApi(@QueryMap map: Map<String, String>, @Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<Boolean>>

    // Get Content Page Categories
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=CategoryDataServer&action=search")
    suspend fun getContentPageCategories(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<ContentResult>>

    /**
     * The caller supplies the full address through url, so the endpoint is chosen per call, while
     * the reply is always parsed as SearchFileResponse.
     */
    @FormUrlEncoded
    @POST
    suspend fun getGlobalSearchFile(@Url url: String, @Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<SearchFileResponse>>


    /**
     * The map adds query parameters on top of the fixed getpages target and action. Retrofit
     * throws if the map itself is null, so pass an empty map when there is nothing to add.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileContentDataServer&action=getpages&origin=mobile&isFullModel=true")
    suspend fun getRalvoNixOnCategorySiteDashboard(@QueryMap mapsiteid: Map<String, String>?, @Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<ContentFeed>>

    /**
     * The reply is parsed directly as SiteAboutResponse, with no BaseResponse wrapper around it.
     */
    @FormUrlEncoded
    @POST("apex/dataserverrw?target=MobileSiteDataServer&action=getSiteDetailData&origin=mobile")
    suspend fun getSiteAboutSiteDashboard(@QueryMap mapsiteid: Map<String, String>?, @Field("data") data: String?): Response<SiteAboutResponse>

    /**
     * The arguments come in the reverse of the usual order, data first and the query map second.
     * Retrofit places each argument by its annotation, so the order matters only to Kotlin
     * callers.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileContentDataServer&action=getEvents&origin=mobile&isFullModel=true")
    suspend fun getUpcomingEvents(@Field("data") data: String?, @QueryMap mapSiteId: Map<String, String>): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<UpcomingEventsResult>>

    @FormUrlEncoded
    @POST
    suspend fun getContentInSite(@Url url: String?, @Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<ContentResult>>

    /**
     * Read-only EventDataServer search, parsed into the same ContentResult model as
     * getContentInSite and getContentPageCategories.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRO?target=EventDataServer&action=search")
    suspend fun getSiteContentEvents(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<ContentResult>>

    /**
     * Same path and ContentFeed reply as getLatestPopularContent. Only the argument types differ:
     * here the query is a WeakHashMap and json is non-null, so the field is always sent.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ActivitydataServer&action=getActivity&origin=mobile&isFullModel=true")
    suspend fun getSiteStatus(@QueryMap map: WeakHashMap<String, String>, @Field("data") json: String): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<ContentFeed>>

    /**
     * Posts the AllContentDataServer search action with only the data field, and the reply is the
     * ContentFeed model also used by the activity and page feeds.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AllContentDataServer&action=search")
    suspend fun getNorneToData(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<ContentFeed>>

    /**
     * The fixed query selects the HomeMyDashboard page with includeCampaign=1, so only data
     * changes between calls.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=CarouselDataServer&action=get&pageName=HomeMyDashboard&includeCampaign=1&origin=mobile")
    suspend fun getHomeCarousalData(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<HomeCarousalResponse>>

    /**
     * The site id is sent as its own form field named siteId, not inside data, and the path fixes
     * the dashboard to home.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=MobileUtilityDataServer&action=getDashboardTiles&dashboardId=home")
    suspend fun getHomeConsolidateApi(@Field("siteId") siteId: String): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<HomeConsolidateResponse>>

    /**
     * Takes no arguments and sends no body, and the launchpad search reply is parsed as Apps.
     */
    @POST("apex/DataServerRO?target=LaunchpadDataServer&action=search&origin=mobile")
    suspend fun getLaunchpadData(): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<Apps>>

    /**
     * Same people search action as getPeopleList, but on the DataServerRW path and parsed as
     * NewHireAndCelebrationResponse inside the sfcore wrapper.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=peopledataserver&action=search")
    suspend fun getHomeCelebrationData(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<NewHireAndCelebrationResponse>>

    /**
     * Read-only people search whose reply uses the commons BaseResponse, unlike
     * getHomeCelebrationData above, which uses the sfcore one.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRO?target=peopledataserver&action=search")
    suspend fun getPeopleList(@Field("data") data: String?): Response<BaseResponse<PeopleContentResult>>

    /**
     * Returns PeopleResult, the same model getTopicMention uses.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=peopledataserver&action=search&origin=mobile")
    suspend fun getPeopleMention(@Field("data") data: String?): Response<BaseResponse<PeopleResult>>

    /**
     * Site search used for mentions, on the DataServerRW path with origin=mobile, whereas
     * searchSites uses DataServerRO.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=SiteDataServer&action=search&origin=mobile")
    suspend fun getSiteMention(@Field("data") data: String?): Response<BaseResponse<SiteMentionResult>>

    /**
     * Mention lookup for topics, sharing the PeopleResult model with people mentions.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=TopicDataServer&action=search&origin=mobile")
    suspend fun getTopicMention(@Field("data") data: String?): Response<BaseResponse<PeopleResult>>

    /**
     * Expertise search, returned inside the commons BaseResponse wrapper.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ExpertiseDataServer&action=search")
    suspend fun getExpertiseList(@Field("data") data: String?): Response<BaseResponse<ExpertiseListResponse>>

    /**
     * data is non-null here, so the field is always present in the form body.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?action=getUser&origin=mobile&target=peopledataserver")
    suspend fun getUSerData(@Field("data") data: String): Response<BaseResponse<UserDataResult>>

    /**
     * The reply's result is a plain ArrayList of PeopleItem rather than a result object.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRO?target=peopledataserver&action=getByIds")
    suspend fun getPeopleByIds(@Field("data") data: String): Response<BaseResponse<ArrayList<PeopleItem>>>

    //Home Screen Tile
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=TileDataServer&action=getTileList&origin=mobile")
    suspend fun getTileList( @FieldMap mapSiteId: Map<String, String>): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<TileDataResponse>>

    @FormUrlEncoded
    @POST("apex/DataServerRO?target=TileDataServer&action=getTile&origin=mobile")
    suspend fun getTileData( @FieldMap data: Map<String, String>): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<TileDataResponse>>


    /**
     * Read-only site search, parsed as NewTeltaVanResponse inside the commons wrapper.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRO?target=SiteDataServer&action=search&origin=mobile")
    suspend fun searchSites(@Field("data") data: String): Response<BaseResponse<NewTeltaVanResponse>>

    /**
     * The path fixes only origin, so the map must carry target and action. This method uses
     * DataServerRO, while getPeopleFilterData below is the same call on DataServerRW.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRO?origin=mobile")
    suspend fun getPeopleFilterCustomData(@QueryMap map: WeakHashMap<String, Any?>, @Field("data") data :String): Response<BaseResponse<PeopleFilterResult>>


    /**
     * Identical to getPeopleFilterCustomData except for the DataServerRW path.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?origin=mobile")
    suspend fun getPeopleFilterData(@QueryMap map: WeakHashMap<String, Any?>, @Field("data") data :String): Response<BaseResponse<PeopleFilterResult>>

    /**
     * Uses the people search action but parses the reply as ContentResult, whereas getPeopleList
     * parses the same action as PeopleContentResult.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRO?target=peopledataserver&action=search")
    suspend fun getContentAuthor(@Field("data") data :String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<ContentResult>>

    /**
     * Fixed submitMedia action. addDataToSiteAlbumDataServer below posts to the same target with
     * an action the caller chooses.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=SiteAddAlbumDataServer&action=submitMedia&origin=mobile")
    suspend fun saveDataToSiteAlbumDataServer(@Field("data") data :String?): Response<BaseResponse<MediaItem>>

    /**
     * The action query is appended after the fixed target, so this one method covers any action of
     * this data server whose reply is a MediaItem.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=SiteAddAlbumDataServer")
    suspend fun addDataToSiteAlbumDataServer(@Query("action") action :String, @Field("data") data :String?): Response<BaseResponse<MediaItem>>


    /**
     * Sends no body, so the request id and any other parameters travel only as query parameters.
     */
    @POST("apex/DataServerRW?target=MobileSiteDataServer&action=getPrivateSiteStatus&origin=mobile")
    suspend fun callMembershipRequestApi(@QueryMap mapRequestId: Map<String, String>): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<MembershipStatus>>

    /**
     * The path fixes the target but no action, so the request is told apart only by what the data
     * field holds.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=ConnectAPIInteractionDataServer&origin=mobile")
    suspend fun createPost(@Field("data") data :String): Response<BaseResponse<FeedPost>>

    /**
     * dismissValidation, setValid and unpublish share one target and differ only in the action
     * query and, for unpublish, the reply model.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AllContentDataServer&action=dismissValidation&origin=mobile")
    suspend fun dismissContentValidation(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<Boolean>>

    /**
     * Same request shape as dismissContentValidation, with the setValid action and a Boolean
     * result.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AllContentDataServer&action=setValid&origin=mobile")
    suspend fun setContentValidation(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<Boolean>>

    /**
     * The only one of the three validation calls that takes an extra query map, and it returns a
     * ContentDetail instead of a Boolean.
     */
    @FormUrlEncoded
    @POST("apex/DataServerRW?target=AllContentDataServer&action=unpublish&origin=mobile")
    suspend fun unpublishContentValidation(@Field("data") data: String?, @QueryMap map: Map<String, String>?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<ContentDetail>>

    /**
     * No body is sent, so the map supplies every bookmark parameter as a query parameter. The
     * result is typed as Any, so its contents are not given a model here.
     */
    @POST("apex/DataServerRW?target=ToggleBookmarkDataServer&origin=mobile")
    suspend fun updateFavrioute(@QueryMap map: Map<String, String>): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<Any>>

    /**
     * Posts to RestAPIDataConsumer rather than a DataServer path, with the token details passed
     * through the query map. The reply is PushTokenResponse with no wrapper.
     */
    @POST("apex/RestAPIDataConsumer?type=android&origin=mobile&appType=native")
    suspend fun sendGCMToken(@QueryMap mapsiteid: Map<String, String>): Response<PushTokenResponse>


    //------------------------Global Search API's------------------------

    @POST("/apex/DataServerRO?target=ExternalSearchDataServer&action=externalAutoComplete&origin=mobile&isFullModel=true")
    @FormUrlEncoded
    suspend fun getExternalSearchResults(@Field("data") data: String?):  Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<ArrayList<ExternalSearchSuggestion>>>

    /**
     * Unlike the other external searches, this video search uses the DataServerRW path.
     */
    @POST("apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=NativeVideo")
    @FormUrlEncoded
    suspend fun nativeVideoData(@Field("data") data: String?):  Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<NativeVideoResult>>

    /**
     * searchForType selects the kind of result, and each kind has its own method so the reply can
     * be parsed into the matching model.
     */
    @POST("apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=Question")
    @FormUrlEncoded
    suspend fun getGlobalSearchResults_Question(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<QuestionSearchResult>>

    /**
     * Site results from the external search, parsed as SiteSearchResult.
     */
    @POST("apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=Site")
    @FormUrlEncoded
    suspend fun getGlobalSearchResultsSite(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<SiteSearchResult>>

    /**
     * File results from the external search, parsed as FileListResult, which is a different model
     * from the SearchFileResponse returned by getGlobalSearchFile.
     */
    @POST("apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=File")
    @FormUrlEncoded
    suspend fun getGlobalSearchResultsFiles(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<FileListResult>>

    /**
     * Goes to a different data server and action than the other global searches, on the
     * DataServerRW path.
     */
    @POST("apex/DataServerRW?target=AtlassianDataServer&action=searchConfluence&searchForType=Confluence")
    @FormUrlEncoded
    suspend fun getGlobalSearchResultsConfluenceFiles(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<ConfluenceSearchResult>>

    /**
     * User results from the external search, parsed as PeopleSearchResult.
     */
    @POST("apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=User")
    @FormUrlEncoded
    suspend fun getGlobalSearchResults_People(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<PeopleSearchResult>>

    /**
     * The Top search returns a TopResponse that mixes result kinds in one reply.
     */
    @POST("apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=Top")
    @FormUrlEncoded
    suspend fun getGlobalSearchResultsTop(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<TopResponse>>


    /**
     * Link results from the external search, parsed into the LinksSearchResult alias.
     */
    @POST("apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=Links")
    @FormUrlEncoded
    suspend fun getLinks(@Field("data") data: String?): Response<com.oblalin.aurora.sfcore.model.base.BaseResponse<LinksSearchResult>>

    /**
     * A GET whose fixed query includes size=15, subjectId=me and an empty term, so only postIds
     * varies. A null postIds is left out, and then only the fixed query is sent.
     */
    @GET("apex/DataServerRW?target=FeedDataServer&action=search&size=15&subjectId=me&type=FilteredMultipleRecords&term=&sort=news")
    suspend fun getPostsByIds(@Query("postIds") postIds: String?): Response<BaseResponse<FeedSummary>>

}
