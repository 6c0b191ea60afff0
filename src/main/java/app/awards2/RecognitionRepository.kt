package app.awards2

import app.core.session.BaseRepository
import app.core.session.ResourceUtils
import app.core.session.ResponseUtils
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.save_recognition.aws.SaveRecognition
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.SaveRecognitionHub
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.network.IRestApiService
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * restService serves plain REST calls; jwtRestService serves the recognition save endpoints used
 * by the flows above.
 */
class RecognitionRepository(
    val restService: IRestApiService,
    val jwtRestService: IRestAwsEnvService
) : BaseRepository() {

    /** The award list of the last successful load; reused until a forced refresh. */
    private var cachedAwards: List<TalteVan>? = null

    /** Award details by award id, with the post count they were loaded for. */
    private val awardDetails = HashMap<String, Pair<Int, TalteVan>>()

    /** The recognition feed loaded so far; a refresh starts it again from the first page. */
    private val feedItems = ArrayList<ActivityItem>()

    /**
     * Each call builds a new flow for the given feed ID; nothing is cached between calls.
     */
    fun fetchResource(feedId: String): Flow<Resource<*>> = flow<Resource<*>> { AwardByFeedFlow(this@RecognitionRepository, feedId)(this) }
        .catch(ErrorResourceFlow(this))

    /**
     * All awards: the list kept from the last load unless [forceRefresh] or nothing is kept yet,
     * then Loading and the list from the server. A failed reply or request ends in one Error.
     */
    fun fetchAwardsResource(forceRefresh: Boolean): Flow<Resource<List<TalteVan>>> = flow<Resource<List<TalteVan>>> {
        val cached = cachedAwards
        if (!forceRefresh && cached != null) {
            emit(Resource.Success(cached))
        } else {
            emit(Resource.Loading(true, ""))
            val response = jwtRestService.getAllAwards()
            val results = response.body()?.results
            if (response.isSuccessful && results != null) {
                cachedAwards = results
                emit(Resource.Success(results))
            } else {
                emit(Resource.Error(null, "error", ResponseUtils.responseToThrowable(response)))
            }
        }
    }.catch { emit(Resource.Error(null, "error", ResourceUtils.toNetworkError(it))) }

    /** Posts [postText] to the feed: Loading, then the created post or an Error. */
    fun createPost(postText: String): Flow<Resource<*>> = flow<Resource<*>> { CreatePostFlow(this@RecognitionRepository, postText)(this) }
        .catch(ErrorResourceFlow(this))

    /** Saves a recognition: the raw reply text, or an Error when the request fails. */
    fun saveRecognition(recognition: SaveRecognition): Flow<Resource<String>> = flow<Resource<String>> { SaveRecognitionFlow(this@RecognitionRepository, recognition)(this) }
        .catch(ErrorResourceFlow(this))

    /** Saves a recognition through the recognition hub endpoint; same results as [saveRecognition]. */
    fun saveRecognitionV2(hub: SaveRecognitionHub): Flow<Resource<String>> = flow<Resource<String>> { SaveRecognitionHubFlow(this@RecognitionRepository, hub)(this) }
        .catch(ErrorResourceFlow(this))

    /**
     * The detail of one award of a person's list: the kept detail while the award still counts
     * [count] posts, else the detail from the server (see [handleAwardForPeopleNetworkFirst]).
     */
    suspend fun handleAwardForPeople(awardId: String, count: Int): Resource<TalteVan?> {
        val kept = awardDetails[awardId]
        if (kept != null && kept.first == count) {
            return Resource.Success(kept.second)
        }
        return handleAwardForPeopleNetworkFirst(awardId, count)
    }

    /**
     * The detail of one award from the server, kept for later calls; when the request fails the
     * kept detail is used, and with none kept the result is an Error.
     */
    suspend fun handleAwardForPeopleNetworkFirst(awardId: String, count: Int): Resource<TalteVan?> {
        val failure: Throwable = try {
            val response = jwtRestService.getAwardById(awardId)
            val award = response.body()
            if (response.isSuccessful && award != null) {
                awardDetails[awardId] = Pair(count, award)
                return Resource.Success(award)
            }
            ResponseUtils.responseToThrowable(response)
        } catch (e: Exception) {
            ResourceUtils.toNetworkError(e)
        }
        val kept = awardDetails[awardId] ?: return Resource.Error(null, "error", failure)
        return Resource.Success(kept.second)
    }

    /**
     * The feed posts of every award the person [peopleId] has received: Loading, then the posts
     * (none when the person has no award posts), or one Error when a request fails.
     */
    fun fetchPeopleDetailResource(peopleId: String): Flow<Resource<List<FeedPost>>> = flow<Resource<List<FeedPost>>> {
        emit(Resource.Loading(true, ""))
        val awards = jwtRestService.getAwardsForPeople(peopleId)
        if (!awards.isSuccessful) {
            emit(Resource.Error(null, "error", ResponseUtils.responseToThrowable(awards)))
            return@flow
        }
        val postIds = awards.body()?.results.orEmpty().flatMap { it.postIds.orEmpty() }.distinct()
        if (postIds.isEmpty()) {
            emit(Resource.Success(emptyList()))
            return@flow
        }
        val posts = restService.getPostsByIds(postIds.joinToString(","))
        val items = posts.body()?.result?.listOfItems
        if (posts.isSuccessful && items != null) {
            emit(Resource.Success(items))
        } else {
            emit(Resource.Error(null, "error", ResponseUtils.responseToThrowable(posts)))
        }
    }.catch { emit(Resource.Error(null, "error", ResourceUtils.toNetworkError(it))) }

    /**
     * The recognition feed (direct, nomination and peer activity), one page of [FEED_PAGE_SIZE]
     * at a time: [refresh] starts again from the first page, otherwise the next page is added to
     * what was loaded. Loading, then the whole list loaded so far, or one Error.
     */
    fun fetchFeedResource(refresh: Boolean): Flow<Resource<List<ActivityItem>>> = flow<Resource<List<ActivityItem>>> {
        emit(Resource.Loading(true, ""))
        val skip = if (refresh) 0 else feedItems.size
        val types = arrayListOf("DIRECT", "NOMINATION", "PEER")
        val response = jwtRestService.getActivityResponseForRecognitionHub(types, skip, FEED_PAGE_SIZE)
        val results = response.body()?.results
        if (response.isSuccessful && results != null) {
            if (refresh) {
                feedItems.clear()
            }
            feedItems.addAll(results)
            emit(Resource.Success(ArrayList(feedItems)))
        } else {
            emit(Resource.Error(null, "error", ResponseUtils.responseToThrowable(response)))
        }
    }.catch { emit(Resource.Error(null, "error", ResourceUtils.toNetworkError(it))) }

    companion object {
        /** Activity items asked for per page of the recognition feed. */
        const val FEED_PAGE_SIZE = 10
    }
}
