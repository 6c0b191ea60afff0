package app.content.flow2

import app.home.model2.HomeContentListModel
import app.core.CrashReporter
import com.oblalin.aurora.commons.database.zeus.AppDatabase
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.zeus.network.IRestApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch

/**
 * Stateless repository. No pagination state.
 */
class ContentRepository(
    val restService: IRestApiService,
    val appDatabase: AppDatabase
) : CrashReporter() {

    /**
     * Creates a cold Flow wrapped with error handling.
     * All network calls are lazy (deferred until collect).
     *
     * @param siteId    site filter
     * @param nextPageToken pagination cursor
     * @param isFilterBasedOnLoggedInUserId  server-side filter
     */
    fun createContentFlow(
        siteId: String? = null,
        nextPageToken: String? = null,
        isFilterBasedOnLoggedInUserId: Boolean? = false
    ): Flow<Any?> {
        // The body runs only when collected, and again for each collector, so every collect issues
        // a fresh request.
        return flow<Any?> {
            norneToFeed(
                emitCached = false, repository = this@ContentRepository, siteId = siteId,
                pageToken = nextPageToken, filterUnread = false, onBoarding = isFilterBasedOnLoggedInUserId
            )
        }.handleError(this)
    }

    /** A failure of the flow reaches the collector as an Error resource with the mapped network error. */
    private fun Flow<Any?>.handleError(repository: CrashReporter): Flow<Any?> = catch { cause ->
        emit(Resource.Error(null, "error", CrashReporter.mapError(cause)))
    }

    // ---- Shared helpers (DB access, no network) ----

    fun getCachedUpcomingEvents(): Resource<*> {
        val data = appDatabase.getContentDao().getAllContentData("upcoming_events")
        // Null or empty rows become NoData rather than an empty Success, so callers can tell
        // "nothing cached" apart from data.
        return if (data.isNullOrEmpty()) Resource.NoData() else Resource.Success(HomeContentListModel(data, type = 5))
    }

    /**
     * Same shape as the upcoming-events read, keyed by "recently_published" and using viewType 4.
     */
    fun getCachedRecentlyPublished(): Resource<*> {
        val data = appDatabase.getContentDao().getAllContentData("recently_published")
        return if (data.isNullOrEmpty()) Resource.NoData() else Resource.Success(HomeContentListModel(data, type = 4))
    }

    /**
     * Same shape, keyed by "popular" and using viewType 15.
     */
    fun getCachedPopular(): Resource<*> {
        val data = appDatabase.getContentDao().getAllContentData("popular")
        return if (data.isNullOrEmpty()) Resource.NoData() else Resource.Success(HomeContentListModel(data, type = 15))
    }

    suspend fun replaceContentData(newContent: ArrayList<ContentEntity>, type: String) {
        // The type key limits the swap to rows of one section, leaving other sections' cached rows
        // untouched.
        appDatabase.getContentDao().insertAndDeleteContentData(newContent, type)
    }
}
