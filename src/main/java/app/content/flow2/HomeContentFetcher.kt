/*
 * Builds a flow of home screen content in up to two steps. When includeDb is set, it first gathers
 * the cached sections from the database into one list and emits it, or NoData if none has items.
 * It then requests the consolidated home content over the network and emits whatever
 * homeRepository.buildHomeContent returns, or a mapped Error. A collector can therefore receive a
 * cached payload followed by a fresh one.
 */
package app.content.flow2

import app.core.prefs.AppPrefs
import app.home.model2.HomeCarouselModel
import app.home.model2.HomeContentListModel
import app.home.model2.HomeOnboardingModel
import app.home.model2.HomeRecommendedPopularModel
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.zeus.home.model.HomeConsolidateResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lists.ListUtils
import params.FilterList
import params.RequestParams
import strings.StringUtils

/**
 * Fetches consolidated home content.
 *
 * Composes data from HomeRepository (carousel, fix tiles) and ContentRepository
 * (content sections) into a single Resource payload.
 *
 * @param isPtr          pull-to-refresh
 * @param includeDb      emit DB-cached content first
 * @param loadDbCarousel include the carousel cached in the DB
 */
internal fun ContentRepository.fetchHomeContent(
    isPtr: Boolean,
    homeRepository: HomeRepository,
    includeDb: Boolean,
    siteId: String,
    loadDbCarousel: Boolean
): Flow<Any?> = flow {
    // The database pass runs before the network call, so cached content reaches the collector
    // first; without includeDb only the network result is emitted.
    if (includeDb) {
        val payload = ArrayList<Any>()

        // Carousel from DB, only when requested
        val carouselData = homeRepository.appDatabase.getHomeDao().getAllHomeCarousalData()
        val carouselResource: Resource<*> = if (carouselData.isNullOrEmpty()) {
            Resource.NoData()
        } else {
            // The layout comes from the first cached carousel row and falls back to "Standard"
            // when that row has none.
            val layout = carouselData?.get(0)?.layout ?: "Standard"
            Resource.Success(HomeCarouselModel(layout, carouselData, state = 4))
        }
        if (carouselResource is Resource.Success) {
            // The carousel is always read from the database, but it joins the payload only when
            // loadDbCarousel is true.
            if (ListUtils.hasItems((carouselResource.data as HomeCarouselModel).items) && loadDbCarousel) {
                payload.add(carouselResource.data!!)
            }
        }

        // Must-reads + on-boarding from DB
        val norneToData = appDatabase.getContentDao().getAllContentData("must_read")
        // Onboarding rows are read only while the preference is on; otherwise the value is null
        // and the section depends on must-read rows alone.
        val onBoardingData = if (AppPrefs.prefs.getBoolean("isOnboardingEnabled", false)) {
            appDatabase.getContentDao().getAllContentData("on_boarding")
        } else {
            null
        }
        // NoData results only when both lists are null or empty, so a single non-empty list is
        // enough; for example, 3 must-reads with onboarding off still give Success.
        val onboardingResource: Resource<*> = if (norneToData.isNullOrEmpty() && onBoardingData.isNullOrEmpty()) {
            Resource.NoData()
        } else {
            Resource.Success(HomeOnboardingModel(norneToData, onBoardingData, type = 2))
        }
        if (onboardingResource is Resource.Success) {
            if (ListUtils.hasItems((onboardingResource.data as HomeOnboardingModel).norneTo)
                || ListUtils.hasItems((onboardingResource.data as HomeOnboardingModel).onBoarding)
            ) {
                payload.add(onboardingResource.data!!)
            }
        }

        // Recommended + popular from DB
        val recommendedData = appDatabase.getContentDao().getAllContentData("recommended")
        val popularData = appDatabase.getContentDao().getAllContentData("popular")
        // As with onboarding, either recommended or popular rows alone are enough to make this
        // section a Success.
        val recommendedResource: Resource<*> = if (recommendedData.isNullOrEmpty() && popularData.isNullOrEmpty()) {
            Resource.NoData()
        } else {
            Resource.Success(HomeRecommendedPopularModel(recommendedData, popularData, type = 3))
        }
        if (recommendedResource is Resource.Success) {
            if (ListUtils.hasItems((recommendedResource.data as HomeRecommendedPopularModel).recommended)
                || ListUtils.hasItems((recommendedResource.data as HomeRecommendedPopularModel).popular)
            ) {
                payload.add(recommendedResource.data!!)
            }
        }

        // Recently published from DB (via ContentRepository)
        getCachedRecentlyPublished().let { resource ->
            if (resource is Resource.Success && ListUtils.hasItems((resource.data as HomeContentListModel).items)) {
                payload.add(resource.data!!)
            }
        }

        // Upcoming events from DB
        getCachedUpcomingEvents().let { resource ->
            if (resource is Resource.Success && ListUtils.hasItems((resource.data as HomeContentListModel).items)) {
                payload.add(resource.data!!)
            }
        }

        when {
            // All the sections found are sent as one emission tagged "db", in the order they were
            // added. If none were found, NoData is emitted instead, and the network step runs
            // either way.
            ListUtils.hasAnyItems(payload) -> emit(Resource.Success(payload, "db"))
            else -> emit(Resource.NoData())
        }
    }

    // ---- Network ----
    val contentParams = RequestParams().apply {
        // siteId is sent only when it is not blank; otherwise the request carries no site filter.
        if (StringUtils.isNotBlank(siteId)) put("siteId", siteId)
        // A single request names all five home sections.
        put(FilterList().apply {
            add("must_reads")
            add("carousel")
            add("latest_content")
            add("popular_content")
            add("upcoming_events")
        }, "filter")
    }

    val response = homeRepository.restService.getHomeConsolidateApi(contentParams)
    val resource = homeRepository.toResource(response)

    if (resource is Resource.Success) {
        // The result is unwrapped from the BaseResponse; a missing body or result becomes null,
        // and that null is passed on to buildHomeContent.
        val consolidateResponse = (resource.data as BaseResponse<*>?)?.result as HomeConsolidateResponse?
        val isFirstTab = siteId.isEmpty()

        // isFirstTab is true only for an empty siteId.
        homeRepository.buildHomeContent(consolidateResponse, this@fetchHomeContent, isFirstTab, isPtr, loadDbCarousel)
            .let { emit(it) }
    } else if (resource is Resource.Error) {
        // Resources other than Success and Error emit nothing from the network step.
        emit(Resource.Error<Any>(null, "error", homeRepository.mapError(resource.throwable)))
    }
}
