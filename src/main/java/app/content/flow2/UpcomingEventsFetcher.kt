/*
 * Builds a flow for one page of upcoming events. It can emit the cached events first, then queries
 * published future events over the network and converts the page into content entities. When
 * includeDb is set, those entities replace the cached "upcoming_events" rows before the page is
 * emitted with its next-page token.
 */
package app.content.flow2

import app.api.QueryParams
import app.home.model2.HomeContentListModel
import util.AppUtils
import converters.DateConverter
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import eventmodel.EventPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import strings.StringUtils

/**
 * Fetches upcoming events, optionally emitting the cached ones first.
 * When [includeDb] is set, the fresh data replaces the cached rows.
 */
internal fun ContentRepository.fetchUpcomingEvents(
    includeDb: Boolean,
    nextPageToken: String?,
    siteId: String?
): Flow<Any?> = flow {
    // Emit cached data first
    if (includeDb) {
        // The cached resource is emitted as it is, so it can be NoData.
        emit(getCachedUpcomingEvents())
    }

    val params = QueryParams().apply {
        size = 16
        // The page token is sent as an integer.
        if (StringUtils.hasValue(nextPageToken)) this.nextPageToken = nextPageToken?.toInt()
        type = "event"
        filter = "future"
        // With a site, events are scoped to it and sorted by earliest start; without one, the
        // source is set to "all".
        if (AppUtils.isValidString(siteId)) {
            sortBy = "eventStartOldest"
            this.siteId = siteId
        } else {
            source = "all"
        }
        status = "published"
    }

    val response = restService.getUpcomingEvents(params)
    val resource = toResource(response)

    when (resource) {
        is Resource.Success -> {
            val eventPage = (resource.data as BaseResponse<*>?)?.result as EventPage?
            val entities = DateConverter.toContentEntities(eventPage, "upcoming_events")
            // The cache is rewritten only when includeDb is set, so calls without it leave the
            // stored rows unchanged.
            if (includeDb) replaceContentData(entities, "upcoming_events")

            val result = (resource.data as BaseResponse<*>?)?.result as EventPage?
            val token = result?.nextPageToken?.toString()
            emit(Resource.Success(HomeContentListModel(entities, type = 5, nextPage = token)))
        }
        is Resource.Error -> emit(Resource.Error<Any>(null, "error", mapError(resource.throwable)))
        else -> {}
    }
}
