/*
 * Builds the home screen feed as a cold flow that, when loadLocal is set, first emits a list
 * assembled from the local database and the repository's cached sections, then fetches the
 * consolidated home response from the network. The local list is built in a fixed order: carousel,
 * must-read/onboarding, recommended/popular, recently published, upcoming events. Local and
 * network results reach the collector as separate emissions, so a caller with loadLocal enabled
 * gets the cached list, or NoDataState, before the network result.
 */
package app.content.flow

import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.sfcore.home.model.HomeConsolidateResponse
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import base.AppContext
import kotlinx.coroutines.flow.flow
import lists.hasContent
import lists.hasItems
import app.core.state.AppPreferences
import remote.toBaseResponseResult
import remote.toNetworkError
import app.home.model.HomeContentModel
import app.home.model.HomeCarouselModel
import app.home.model.NorneToOnboardingModel
import app.home.model.RecommendedPopularModel
import app.core.base.ErrorState
import app.core.base.NoDataState
import app.core.base.SuccessState

class HomeConsolidateFlow(private val loadLocal : Boolean, private val feedRepository : HomeRepository, private val homeRepository: ContentFeedRepository, private val includeCarousel: Boolean, private val siteId : String, private val includeFixTiles: Boolean) {
    fun build() = flow {

        // The local pass runs only when requested, but the network call below runs either way.
        if (loadLocal) {
            val localList = mutableListOf<Any?>()
            val carouselData = AppDatabase.getInstance(AppContext.instance).homeDao().getAllHomeCarousalData()
            if (!carouselData.isNullOrEmpty()) {
                // The carousel's type label comes from the title of the first stored row, falling
                // back to "Standard"; the model is added only when it has items and
                // includeCarousel is true.
                val carouselModel = HomeCarouselModel(type = carouselData?.getOrNull(0)?.title ?: "Standard", items = carouselData)
                if(carouselModel.items.hasItems() && includeCarousel) {
                    localList.add(carouselModel)
                }
            }
            val mr = AppDatabase.getInstance(AppContext.instance).contentDao().getAllContentData("must_read")
            // Onboarding content is read only when the preference allows it, so oD stays null
            // otherwise and the section depends on must-read alone.
            val oD = if(AppPreferences.isOnboardingEnabled()) AppDatabase.getInstance(AppContext.instance).contentDao().getAllContentData("on_boarding") else null
            // The combined section is kept when at least one of its two lists has items, for
            // example must-read with 3 rows and no onboarding rows.
            if (!(mr.isNullOrEmpty() && oD.isNullOrEmpty())) {
                val onboardingModel  = NorneToOnboardingModel(norneTo = mr, onBoarding = oD, type = 2)
                if(onboardingModel.norneTo.hasItems() || onboardingModel.onBoarding.hasItems())  {
                    localList.add(onboardingModel)
                }
            }

            val rc = AppDatabase.getInstance(AppContext.instance).contentDao().getAllContentData("recommended")
            val rp = AppDatabase.getInstance(AppContext.instance).contentDao().getAllContentData("popular")
            if (!(rc.isNullOrEmpty() && rp.isNullOrEmpty())) {
                val recommendedModel  = RecommendedPopularModel(recommended = rc, popular = rp, type = 3)
                if(recommendedModel.recommended.hasItems() || recommendedModel.popular.hasItems())  {
                    localList.add(recommendedModel)
                }
            }

            // These come from ContentFeedRepository's own functions rather than the constructor's
            // repository, and are added only as a SuccessState whose HomeContentModel has items.
            val response =  ContentFeedRepository.recentlyPublished()
            if (response is SuccessState && (response.data as? HomeContentModel)?.items.hasItems()) {
                localList.add(response.data)
            }

            val eventsRes =  ContentFeedRepository.upcomingEvents()
            if (eventsRes is SuccessState && (eventsRes.data as? HomeContentModel)?.items.hasItems()) {
                localList.add(eventsRes.data)
            }
            if (localList.hasContent()) {
                // The "db" message marks this emission as the locally assembled list.
                emit(SuccessState(data = localList, message = "db"))
            } else {
                emit(NoDataState())
            }
        }

        // A result that is neither SuccessState nor ErrorState emits nothing from this call.
        val response = feedRepository.restService.getHomeConsolidateApi(siteId).toBaseResponseResult()
        if (response is SuccessState) {
            // The result may be null, so buildHomeContent receives a nullable response; an empty
            // siteId is passed to it as a flag.
            val data = response.data as BaseResponse<HomeConsolidateResponse>?

            return@flow emit(feedRepository.buildHomeContent(data?.result, homeRepository, siteId.isEmpty(),includeFixTiles, includeCarousel))
        } else if (response is ErrorState) {
            emit(ErrorState(null, "error", response.throwable.toNetworkError()))
        }
    }
}
