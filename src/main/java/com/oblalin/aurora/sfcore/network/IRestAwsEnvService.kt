/*
 * Maps each backend call behind awareness checks, the recognition hub, pulse surveys, questions
 * and answers, sentiment checks and a search token to an HTTP verb, a path and typed request and
 * response models. Retrofit builds the implementation from the annotations. No state is held here.
 * Every method is a suspend function, so it must be called from a coroutine. Each returns a
 * Retrofit Response, so an HTTP error status comes back as a non-successful Response instead of an
 * exception, while I/O failures still throw.
 */
package com.oblalin.aurora.sfcore.network

import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import com.oblalin.aurora.commons.model.sentiment.SentimentConfiguration
import app.comments.PostCommentRequest
import app.question2.PostQuestionRequest
import com.oblalin.aurora.commons.model.awareness_check.AwarenessCheckSubmitResponse

import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.company_values.CompanyValueResponse
import com.oblalin.aurora.commons.model.garlanix.GarlanixToken
import com.oblalin.aurora.commons.model.garlanix.GarlanixTokenResponse
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.pulse_survey.SurveyDismissPayload
import com.oblalin.aurora.commons.model.pulse_survey.SurveyResponse
import com.oblalin.aurora.commons.model.pulse_survey.SurveySubmissionRequest
import com.oblalin.aurora.commons.model.pulse_survey.SurveySubmissionResponse
import com.oblalin.aurora.commons.model.pulse_survey.Surveys
import com.oblalin.aurora.commons.model.question.Answer
import com.oblalin.aurora.commons.model.question.AnswerListResponse
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.commons.model.question.QuestionListRequest
import com.oblalin.aurora.commons.model.question.QuestionListResponse
import com.oblalin.aurora.commons.model.question.SimpplrJwtResponse
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.AwardList
import com.oblalin.aurora.commons.model.recognition.DorlaZaAndExpertiseConfigResponse
import com.oblalin.aurora.commons.model.recognition.FeedAwardResponse
import com.oblalin.aurora.commons.model.recognition.PeopleAwardList
import com.oblalin.aurora.commons.model.recognition.save_recognition.aws.SaveRecognition
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.SaveRecognitionHub
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.model.recognition_hub.ActivityResponse
import com.oblalin.aurora.commons.model.recognition_hub.AwardComments
import com.oblalin.aurora.commons.model.recognition_hub.ColleaguesList
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateNominate
import com.oblalin.aurora.commons.model.recognition_hub.DirectAwardPostRequest
import com.oblalin.aurora.commons.model.recognition_hub.NominateColleagueRequest
import com.oblalin.aurora.commons.model.recognition_hub.NominateColleagueResponse
import com.oblalin.aurora.commons.model.recognition_hub.NominationAwardPostRequest
import com.oblalin.aurora.commons.model.recognition_hub.NominationAwardPostResponse
import com.oblalin.aurora.commons.model.recognition_hub.NominationDetailResponse
import com.oblalin.aurora.commons.model.recognition_hub.Nominations
import com.oblalin.aurora.commons.model.recognition_hub.PersonalizeAwardRequest
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.AwarenessCheckResponse
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.AwarenessParticipationResponse
import com.oblalin.aurora.sfcore.model.ActivityList

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IRestAwsEnvService {

    /**
     * Posts to the same URL that the participation GET below reads, and both return
     * AwarenessParticipationResponse. Retrofit rejects a null path value when the call is made, so
     * contentId must be set despite its nullable type.
     */
    @POST("v1/awareness/{contentId}/participation")
    suspend fun submitAwarenessCheck(@Path("contentId") contentId: String?, @Body bodyRequest: AwarenessCheckSubmitResponse): Response<AwarenessParticipationResponse>


    @GET("v1/awareness/{contentId}/configuration")
    suspend fun getAwarenessCheckConfiguration(@Path("contentId")contentId: String?): Response<AwarenessCheckResponse>

    @GET("v1/awareness/{contentId}/participation")
    suspend fun getAwarenessParticipationCheck(@Path("contentId")contentId: String?): Response<AwarenessParticipationResponse>

    /**
     * The fixed messageType=html is kept and the dynamic values follow it. pageNo=20 and
     * pageSize=10 give recognition/hub/activity?messageType=html&skip=20&size=10, so pageNo is an
     * item offset sent as skip.
     */
    @GET("recognition/hub/activity?messageType=html")
    suspend fun getActivityData(@Query("skip")pageNo: Int, @Query("size")pageSize: Int): Response<ActivityList>

    /**
     * Response<ResponseBody> hands back the raw, unconverted body, which the caller has to read or
     * close to release the connection.
     */
    @POST("recognition/create")
    suspend fun postRecognitionHub(@Body data: SaveRecognitionHub):Response<ResponseBody>

    @POST("recognition/recognition")
    suspend fun saveRecognition(@Body data: SaveRecognition):Response<ResponseBody>

    /**
     * Leading slash: resolved from the host root, not under the base URL's path.
     */
    @GET("/recognition/awards")
    suspend fun getAllAwards():Response<AwardList>

    /**
     * Each list is expanded into repeated parameters. departmentIds ["d1","d2"] becomes
     * departmentIds=d1&departmentIds=d2, and a null list adds nothing to the query.
     */
    @GET("recognition/search/users")
    suspend fun getPeopleListFromRecognitionServer(@Query("q")searchQuery: String,
                                                   @Query("size")size: Int,
                                                   @Query("departmentIds") departmentIds: ArrayList<String>?,
                                                   @Query("locationIds") locationIds: ArrayList<String>?,
                                                   @Query("targetDefIds") targetDefIds: ArrayList<String>?): Response<BaseResponse<ArrayList<PeopleItem>>>

    @GET("recognition/users/{userId}/awards")
    suspend fun getAwardsForPeople(@Path("userId")userId: String?):Response<PeopleAwardList>

    @GET("recognition/awards/{awardId}")
    suspend fun getAwardById(@Path("awardId") awardId: String?):Response<TalteVan>

    /**
     * Shares its URL with the POST below: GET reads the direct award instance, and POST submits to
     * it.
     */
    @GET("recognition/directAwardInstance/{directAwardId}")
    suspend fun getDirectRecognitionAward(@Path("directAwardId")directAwardId: String?):Response<DelegateItem>

    /**
     * Unit as the body type means the success body is discarded, so callers can only check the
     * status.
     */
    @POST("recognition/directAwardInstance/{directAwardId}")
    suspend fun postDirectRecognitionAward(@Path("directAwardId")directAwardId: String?, @Body request: DirectAwardPostRequest):Response<Unit>

    /**
     * pageNumber is sent as the given text, unlike the Int paging on the other endpoints. The
     * leading slash roots the path at the host.
     */
    @GET("/recognition/nominationInstance/{nominationInstanceId}/nominations")
    suspend fun getListOfNominees(@Path("nominationInstanceId") nominationInstanceId: String,
                                  @Query("pageNumber")pageNo: String,
                                  @Query("pageSize") pageSize: Int): Response<Nominations>

    @POST("recognition/recognition/nomination")
    suspend fun postNominationRecognitionAward(@Body request: NominationAwardPostRequest):Response<NominationAwardPostResponse>

    /**
     * skip and size page through the entries for one user within one nomination instance.
     */
    @GET("/recognition/nominationInstance/{nominationInstanceId}/nominations/{userId}")
    suspend fun getUserListForNominee(@Path("nominationInstanceId")nominationInstanceId: String,
                                      @Path("userId")userId: String,
                                      @Query("skip")skip: Int,
                                      @Query("size")size: Int): Response<NominationDetailResponse>

    @GET("recognition/users/{userId}/colleagues")
    suspend fun getColleaguesList(@Path("userId") userId: String?): Response<ColleaguesList>

    @POST("recognition/nominationInstance/{nominationInstanceId}/nominate")
    suspend fun nominateColleague(@Path("nominationInstanceId") nominationInstanceId: String?,
                                  @Body request: NominateColleagueRequest):Response<NominateColleagueResponse>

    /**
     * Uses PUT with a leading-slash path, so it resolves from the host root.
     */
    @PUT("/recognition/nomination/{nominationId}/personalize")
    suspend fun postPersonalizeMessageForAward(@Path("nominationId") nominationId: String?,
                                               @Body request: PersonalizeAwardRequest?):Response<Unit>

    /**
     * The nullable type argument leaves room for a successful response with no body.
     */
    @GET("recognition/hub/actions")
    suspend fun getDelegateNominateData(): Response<DelegateNominate?>

    @GET("recognition/dorlaZa/search")
    suspend fun getDorlaZaList(@Query("q")query: String): Response<CompanyValueResponse>

    @GET("recognition/recognition/{awardId}?messageType=html")
    suspend fun getPeerTalteVan(@Path("awardId") awardId: String): Response<ActivityItem>

    /**
     * sort=desc and messageType=html stay fixed, and skip and size are appended per call, so pages
     * run from the newest comment.
     */
    @GET("recognition/recognition/{awardId}/comments?sort=desc&messageType=html")
    suspend fun getAwardComments(
        @Path("awardId")awardId: String,
        @Query("skip")pageNo: Int,
        @Query("size")size: Int
    ): Response<AwardComments>

    @PUT("recognition/recognition/{awardId}/comment")
    suspend fun postAwardComment(@Path("awardId")awardId: String, @Body commentPostRequest: PostCommentRequest): Response<Unit>

    /**
     * Like and unlike share one URL and differ only in verb, PUT to set and DELETE to clear.
     */
    @PUT("recognition/recognition/{awardId}/comment/{commentId}/like")
    suspend fun likeAwardComment(@Path("awardId")awardId: String,
                                @Path("commentId")commentId: String): Response<ResponseBody>

    @DELETE("recognition/recognition/{awardId}/comment/{commentId}/like")
    suspend fun unlikeAwardComment(@Path("awardId")awardId: String,
                                   @Path("commentId")commentId: String): Response<ResponseBody>

    /**
     * Cheer and un-cheer follow the same PUT and DELETE pairing on one URL.
     */
    @PUT("recognition/recognition/{awardId}/cheer")
    suspend fun cheerAward(@Path("awardId")awardId: String): Response<ResponseBody>

    @DELETE("recognition/recognition/{awardId}/cheer")
    suspend fun unCheerAward(@Path("awardId")awardId: String): Response<ResponseBody>

    /**
     * Leading slash: orgId is placed in a path rooted at the host, not under the base URL's path.
     */
    @GET("/recognition/tenant/{orgId}/config")
    suspend fun checkForCompanyValueAndExpertiseConfig(@Path("orgId") orgId: String?): Response<DorlaZaAndExpertiseConfigResponse>

    /**
     * Each entry of type becomes its own type= parameter, ahead of skip and size.
     */
    @GET("recognition/hub/activity")
    suspend fun getActivityResponseForRecognitionHub(@Query("type")type: ArrayList<String>, @Query("skip")skip: Int, @Query("size")size: Int): Response<ActivityResponse>

    @GET("/recognition/feedpost/{feedPostId}")
    suspend fun getAwardByFeedId(@Path("feedPostId") feedPostId: String?): Response<FeedAwardResponse>

    /**
     * Path values bind by name, not parameter order. awardId "7" with type "nomination" produces
     * recognition/nomination/7/skip.
     */
    @POST("recognition/{type}/{awardId}/skip")
    suspend fun callSkipAwardApi(@Path("awardId") awardId: String?,@Path("type") type: String?): Response<Unit>

    /**
     * Survey flow: list the surveys, fetch one instance by id, submit answers to the same URL by
     * POST, or dismiss an alert.
     */
    @GET("v1/my-surveys")
    suspend fun getSurveysListing(): Response<Surveys>

    @GET("v1/surveys/participation/{surveyInstanceId}")
    suspend fun getSurveyData(@Path("surveyInstanceId") surveyInstanceId: String?): Response<SurveyResponse>

    @POST("v1/surveys/participation/{surveyInstanceId}")
    suspend fun submitSurvey(@Path("surveyInstanceId") surveyInstanceId: String?, @Body request: SurveySubmissionRequest):Response<SurveySubmissionResponse>

    /**
     * A dismissal returns a Surveys listing, so the caller gets the list back from the same call.
     */
    @POST("v1/my-surveys/dismiss")
    suspend fun dismissSurveyAlert(@Body surveyDismissPayload: SurveyDismissPayload):Response<Surveys>

    /**
     * The criteria and exempt-id filters are fixed in the URL. A null term is left out of the
     * query.
     */
    @GET("qna/v1/question/search/suggestion?criteria=all&exemptQuestionId=undefined")
    suspend fun questionAutoComplete(@Query("term")term: String?): Response<BaseResponse<QuestionListResponse>>

    /**
     * Sends no body. The fixed target and action plus the "_" parameter carry the whole request.
     */
    @POST("apex/DataServerRO?target=UtilityDataServer&action=getJWTToken")
    suspend fun getSimpplrJwtToken(@Query("_")timeStamp: String): Response<BaseResponse<SimpplrJwtResponse>>

    @POST("qna/v1/question/search/listing?origin=mobile")
    suspend fun getQuestionList(@Body request: QuestionListRequest): Response<BaseResponse<QuestionListResponse>>

    /**
     * Takes the same QuestionListRequest as the search listing but hits the content-feed listing
     * path.
     */
    @POST("qna/v1/question/content-feed/listing?origin=mobile")
    suspend fun getQuestionListForContent(@Body request: QuestionListRequest): Response<BaseResponse<QuestionListResponse>>

    @POST("qna/v1/question/new?origin=mobile")
    suspend fun postQuestionRequest(@Body request: PostQuestionRequest):Response<BaseResponse<QuestionItem>>

    @GET("qna/v1/question/{quesId}/view?origin=mobile")
    suspend fun getQuestionDetail(@Path("quesId") quesId: String): Response<BaseResponse<QuestionDetailResponse>>

    /**
     * Reuses PostQuestionRequest as the answer payload.
     */
    @POST("qna/v1/answer/new?origin=mobile")
    suspend fun postAnswer(@Body request: PostQuestionRequest): Response<BaseResponse<Answer>>

    @POST("qna/v1/answer/search/listing?origin=mobile")
    suspend fun getAnswerListForQuestion(@Body request: QuestionListRequest): Response<BaseResponse<AnswerListResponse>>

    /**
     * typeOfVote is placed directly in the path, so its text selects the vote endpoint.
     */
    @POST("qna/v1/answer/{ansId}/{typeOfVote}")
    suspend fun upvoteAndDownVoteAnswer(@Path("ansId") ansId: String, @Path("typeOfVote") typeOfVote: String): Response<BaseResponse<String>>

    @GET("qna/v1/answer/{ansId}/view?origin=mobile")
    suspend fun getAnswerById(@Path("ansId") ansId: String): Response<BaseResponse<Answer>>

    /**
     * Binding is by name. ansId "a1", action "x" and type "answer" give qna/v1/answer/a1/x, so the
     * first argument lands in the middle segment.
     */
    @DELETE("qna/v1/{type}/{id}/{action}")
    suspend fun deleteQuestionOrAnswer(@Path("id") ansId: String, @Path("action")action: String, @Path("type")type: String): Response<BaseResponse<String>>

    @GET("v1/sentiment/{contentId}")
    suspend fun getSentimentCheck(@Path("contentId")contentId: String?): Response<SentimentCheck>

    @GET("v1/sentiment/{contentId}/configuration")
    suspend fun getSentimentConfigration(@Path("contentId")contentId: String?): Response<SentimentConfiguration>

    /**
     * The body comes before the path parameter here, which Retrofit allows because each argument
     * is matched by its annotation.
     */
    @POST("v1/sentiment/{contentId}")
    suspend fun sendSentimentFeedback(@Body body: SentimentCheck, @Path("contentId") contentId: String?): Response<SentimentCheck>

    @POST("v1/search/garlanix/token")
    suspend fun getGarlanixToken(@Body garlanixToken: GarlanixToken): Response<BaseResponse<GarlanixTokenResponse>>
}
