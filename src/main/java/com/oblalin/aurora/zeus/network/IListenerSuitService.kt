/*
 * Declares the Retrofit suspend calls for two feedback features on a piece of content: an
 * awareness check (read its configuration, read participation, submit) and a sentiment check (read
 * its configuration, read, send). Every call puts the content id into the path and returns the raw
 * Response, so HTTP error statuses arrive as values that callers must check.
 */
package com.oblalin.aurora.zeus.network

import com.oblalin.aurora.commons.model.awareness_check.AwarenessCheckResponse
import com.oblalin.aurora.commons.model.awareness_check.AwarenessCheckSubmitResponse
import com.oblalin.aurora.commons.model.awareness_check.AwarenessParticipationResponse
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import com.oblalin.aurora.commons.model.sentiment.SentimentConfiguration

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface IListenerSuitService {

    @GET("v1/awareness/{contentId}/configuration")
    suspend fun getAwarenessCheckConfiguration(@Path("contentId") contentId: String?): Response<AwarenessCheckResponse>

    @GET("v1/awareness/{contentId}/participation")
    suspend fun getAwarenessParticipationCheck(@Path("contentId") contentId: String?): Response<AwarenessParticipationResponse>

    /**
     * Posts to the same path that getAwarenessParticipationCheck reads and is answered with that
     * same participation type.
     */
    @POST("v1/awareness/{contentId}/participation")
    suspend fun submitAwarenessCheck(@Path("contentId") contentId: String?, @Body bodyRequest: AwarenessCheckSubmitResponse): Response<AwarenessParticipationResponse>

    @GET("v1/sentiment/{contentId}/configuration")
    suspend fun getSentimentConfiguration(@Path("contentId") contentId: String?): Response<SentimentConfiguration>

    @GET("v1/sentiment/{contentId}")
    suspend fun getSentimentCheck(@Path("contentId") contentId: String?): Response<SentimentCheck>

    @POST("v1/sentiment/{contentId}")
    suspend fun sendSentimentFeedback(@Body body: SentimentCheck, @Path("contentId") contentId: String?): Response<SentimentCheck>
}
