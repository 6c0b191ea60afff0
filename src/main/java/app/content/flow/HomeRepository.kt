/*
 * Builds the home screen's section list from one consolidated home response and keeps the local
 * cache in step with it. buildHomeContent maps the carousel and each content list into section
 * models in a fixed order: carousel, fixed tiles, recommended and popular, recently published,
 * then upcoming events. When asked, it also writes each mapped list to the database under its
 * section key. getHomeData drives HomeConsolidateFlow and keeps the last successful list, and the
 * carousel rows can also be saved as a set or updated one at a time.
 */
package app.content.flow

import app.adapter2.MultiTypeAdapter
import app.core.base.SuccessState
import app.core.state.AppPreferences
import app.home.model.HomeCarouselModel
import app.home.model.HomeContentModel
import app.home.model.NorneToOnboardingModel
import app.home.model.RecommendedPopularModel
import app.util.AppUtils
import app.attending.ListDiffUtils
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.sfcore.home.model.HomeConsolidateResponse
import base.AppContext
import convert.DateConverter
import mapper.mapWith

class HomeRepository : BaseRepository() {
    suspend fun buildHomeContent(
        response: HomeConsolidateResponse?,
        repository: ContentFeedRepository,
        shouldSave: Boolean,
        isTablet: Boolean,
        showCarousel: Boolean,
    ): SuccessState {
        val list = ArrayList<Any?>()
        // A null response or missing carouselData gives no slides; the carousel model is
        // built from whatever it returns.
        val carousels = DateConverter(4).toCarouselItems(response?.carouselData)

        // Saving happens before any layout choice, and it happens even when showCarousel is false.
        if (shouldSave) {
            saveCarouselData(carousels)
        }

        // This is the default when the response gives no layout: Standard on tablets and Mobile on
        // phones.
        var carouselLayout = if (AppUtils.isTabletDevice()) "Standard" else "Mobile"
        val layout = response?.carouselData?.layout
        if (layout != null) {
            // When a layout is given, a tablet uses Standard only if the layout text contains
            // "Standard" and uses Showcase otherwise, so a layout of "Showcase" gives Showcase.
            // Phones always use Mobile. The choice follows AppUtils.isTabletDevice(), not the
            // isTablet argument.
            carouselLayout = if (AppUtils.isTabletDevice()) {
                if (!layout.contains("Standard")) {
                    "Showcase"
                } else {
                    "Standard"
                }
            } else {
                "Mobile"
            }
        }

        // isTablet only sets the last argument here: 5 when it is set, 2 otherwise.
        val carouselContent = HomeCarouselModel(carouselLayout, carousels, if (isTablet) 5 else 2)
        // When showCarousel is false, the carousel is still mapped and saved, and only its section
        // is left out of the list.
        if (showCarousel) list.add(carouselContent)

        val fixedTilesModel = NorneToOnboardingModel(type = 2)
        val must_read = MultiTypeAdapter(2).mapContentList("must_read", response?.norneToContentList)
        if (shouldSave) repository.replaceContentData(must_read, "must_read")
        fixedTilesModel.norneTo = must_read
        // Onboarding content is mapped and saved only when onboarding is enabled. Otherwise
        // onBoarding keeps whatever default the model has.
        if (AppPreferences.isOnboardingEnabled()) {
            val onboarding = MultiTypeAdapter(2).mapContentList("on_boarding", response?.onBoardingContentList)
            if (shouldSave) repository.replaceContentData(onboarding, "on_boarding")
            fixedTilesModel.onBoarding = onboarding
        }
        list.add(fixedTilesModel)

        val recommendedPopular = RecommendedPopularModel(type = 3)
        val recommended = MultiTypeAdapter(2).mapContentList("recommended", response?.recommendedContentList)
        if (shouldSave) repository.replaceContentData(recommended, "recommended")
        recommendedPopular.recommended = recommended

        val popular = MultiTypeAdapter(2).mapContentList("popular", response?.popularContentList)
        if (shouldSave) repository.replaceContentData(popular, "popular")
        recommendedPopular.popular = popular
        list.add(recommendedPopular)

        val recentlyPublished = MultiTypeAdapter(2).mapContentList("recently_published", response?.latestContentList)
        if (shouldSave) repository.replaceContentData(recentlyPublished, "recently_published")
        // The recently published and upcoming event sections carry no next page token.
        list.add(HomeContentModel(recentlyPublished, type = 4, nextPage = null))

        val upcomingEvents = MultiTypeAdapter(2).mapContentList("upcoming_events", response?.upcommingEventList)
        if (shouldSave) repository.replaceContentData(upcomingEvents, "upcoming_events")
        list.add(HomeContentModel(upcomingEvents, type = 5, nextPage = null))
        return SuccessState(list, null)
    }

    /**
     * The home sections of [siteId] (the home dashboard when empty), from [HomeConsolidateFlow]:
     * the cached sections are read first when [isCached] is set and no forced refresh is asked,
     * and the network result replaces them when it arrives. A failed network call leaves the
     * cached sections (or none).
     */
    suspend fun getHomeData(siteId: String, isCached: Boolean, isForcedRefresh: Boolean): List<HomeBaseModel> {
        var models: List<HomeBaseModel> = emptyList()
        // The cached sections are read only when isCached is set and no forced refresh is asked.
        // Every SuccessState replaces models, so the list returned comes from the last success,
        // and error states are ignored.
        HomeConsolidateFlow(isCached && !isForcedRefresh, this, ListDiffUtils.getContentFeedRepository(), true, siteId, AppUtils.isTabletDevice())
            .build()
            .collect { state ->
                if (state is SuccessState) {
                    // Items that are not HomeBaseModel are dropped, and null data gives an empty
                    // list.
                    models = (state.data as List<*>?).orEmpty().filterIsInstance<HomeBaseModel>()
                }
            }
        return models
    }

    suspend fun saveCarouselData(carousels: List<HomeCarousalEntity>?) {
        val appDatabase = AppDatabase.getInstance(AppContext.appContext)
        // A null list leaves the stored carousel as it is. Any non-null list, even an empty one,
        // is passed to insertAndDeleteHomeCarousalData.
        if (carousels != null) {
            appDatabase.homeDao().insertAndDeleteHomeCarousalData(carousels)
        }
    }

    /**
     * Writes one carousel row back after its share flags changed on screen.
     */
    fun updateCarousalItem(item: HomeCarousalEntity) {
        // The method is not suspending, so this DAO call runs on the caller's thread.
        AppDatabase.getInstance(AppContext.appContext).homeDao().updateCarousalEntity(item)
    }

}
