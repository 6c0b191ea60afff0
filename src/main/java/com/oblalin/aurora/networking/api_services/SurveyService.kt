/*
 * Retrofit interface for pulse surveys: listing the user's surveys, dismissing a survey alert,
 * loading one survey instance and submitting answers for it. The relative paths resolve against
 * the client's base URL, and every method suspends and returns the raw Response, so callers check
 * success themselves.
 */
package com.oblalin.aurora.networking.api_services

import com.oblalin.aurora.commons.model.pulse_survey.SurveyDismissPayload
import com.oblalin.aurora.commons.model.pulse_survey.SurveyResponse
import com.oblalin.aurora.commons.model.pulse_survey.SurveySubmissionRequest
import com.oblalin.aurora.commons.model.pulse_survey.SurveySubmissionResponse
import com.oblalin.aurora.commons.model.pulse_survey.Surveys
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SurveyService {

    /**
     * Dismissing returns the Surveys model, the same type the listing call returns.
     */
    @POST("v1/my-surveys/dismiss")
    suspend fun dismissSurveyAlert(@Body surveyDismissPayload: SurveyDismissPayload): Response<Surveys>

    @GET("v1/my-surveys")
    suspend fun getSurveysListing(): Response<Surveys>

    /**
     * The same participation path serves reading (GET) and submitting (POST); a null
     * surveyInstanceId makes Retrofit throw, since path values may not be null.
     */
    @GET("v1/surveys/participation/{surveyInstanceId}")
    suspend fun getSurveyData(@Path("surveyInstanceId") surveyInstanceId: String?): Response<SurveyResponse>

    @POST("v1/surveys/participation/{surveyInstanceId}")
    suspend fun submitSurvey(@Path("surveyInstanceId") surveyInstanceId: String?, @Body request: SurveySubmissionRequest): Response<SurveySubmissionResponse>

}
