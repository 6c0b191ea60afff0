/*
 * Turns a consolidated home response into the ordered list of section models the home screen
 * shows, and can also write each converted list to local storage along the way. buildHomeContent
 * converts the carousel and then each content list in turn. It caches the carousel through
 * insertCarouselData and each content list through the passed ContentRepository, under the same
 * key used to convert it. The finished list is wrapped in Resource.Success. A user preference
 * decides whether the onboarding list is built at all.
 */
package app.content.flow2

import app.home.model2.HomeCarouselModel
import app.home.model2.HomeContentListModel
import app.home.model2.HomeOnboardingModel
import app.home.model2.HomeRecommendedPopularModel
import app.image2.ViewUtils
import app.core.prefs.AppPrefs
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import convert.DateConverter
import com.oblalin.aurora.commons.database.zeus.AppDatabase
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.zeus.home.model.HomeConsolidateResponse
import com.oblalin.aurora.zeus.network.IRestApiService
import app.core.session.BaseRepository

class HomeRepository(
    val restService: IRestApiService,
    val appDatabase: AppDatabase
) : BaseRepository() {
    /**
     * Does nothing when the list is null; a non-null list, even an empty one, is handed to the
     * home DAO in a single call.
     */
    suspend fun insertCarouselData(dataList: List<HomeCarousalEntity>?) {
        dataList?.let {
            appDatabase.getHomeDao().insertAndDeleteHomeCarousalData(
                it
            )
        }
    }

    suspend fun buildHomeContent(
        homeConsolidateResponse: HomeConsolidateResponse?,
        contentRepository: ContentRepository,
        shouldSaveToCache: Boolean,
        hasBanner: Boolean,
        hasCarousel: Boolean
    ): Resource<*> {
        // Sections are appended in display order: the carousel when hasCarousel is set, then
        // onboarding, recommended with popular, recently published and upcoming events, so the
        // result always holds four or five entries.
        val homeContentList = arrayListOf<Any>()
        val list: List<HomeCarousalEntity> = DateConverter(4).toCarouselItems(
            homeConsolidateResponse?.carouselData
        )
        // The carousel is still converted, and cached when asked, even when hasCarousel is false
        // and its model is left out of the result.
        if (shouldSaveToCache) insertCarouselData(list)
        // Stays "Mobile", even on a tablet, when the response, its carousel data or its layout is
        // null; on a tablet a layout such as "StandardWide" maps to "Standard", and any other
        // string, such as "Grid", maps to "Showcase".
        var layout = "Mobile"
        // Phones always use the mobile layout; tablets pick between standard and showcase
        homeConsolidateResponse?.carouselData?.layout?.let { carouselLayout ->
            if (ViewUtils.isTablet()) layout =
                if (carouselLayout.contains("Standard")) "Standard" else "Showcase"
        }
        val carouselModel = HomeCarouselModel(layout, list, if (hasBanner) 5 else 2)
        if (hasCarousel) homeContentList.add(carouselModel)
        val onboardingModel = HomeOnboardingModel(type = 2, nextPage = null)
        val norneToList = DateConverter(2).toContentList(
            "must_read",
            homeConsolidateResponse?.norneToContentList?.list
        )
        if (shouldSaveToCache) contentRepository.replaceContentData(
            norneToList,
            "must_read"
        )
        onboardingModel.norneTo = norneToList
        // With the flag off or unset, onBoarding is never assigned on the model and nothing is
        // written under the on_boarding key here.
        if (AppPrefs.userPrefs.getBoolean("isOnboardingEnabled", false)) {
            val onboardingList =
                DateConverter(2).toContentList(
                    "on_boarding",
                    homeConsolidateResponse?.onBoardingContentList?.list
                )
            if (shouldSaveToCache) contentRepository.replaceContentData(
                onboardingList,
                "on_boarding"
            )
            onboardingModel.onBoarding = onboardingList
        }

        homeContentList.add(onboardingModel)

        val recommendedPopularModel = HomeRecommendedPopularModel(type = 3, nextPage = null)
        val recommendedList = DateConverter(2).toContentList(
            "recommended",
            homeConsolidateResponse?.recommendedContentList?.list
        )
        if (shouldSaveToCache) contentRepository.replaceContentData(
            recommendedList,
            "recommended"
        )
        recommendedPopularModel.recommended = recommendedList
        val popularList =
            DateConverter(2).toContentList(
                "popular",
                homeConsolidateResponse?.popularContentList?.list
            )
        if (shouldSaveToCache) contentRepository.replaceContentData(
            popularList,
            "popular"
        )
        recommendedPopularModel.popular = popularList
        homeContentList.add(recommendedPopularModel)

        val recentList =
            DateConverter(2).toContentList(
                "recently_published",
                homeConsolidateResponse?.latestContentList?.list
            )
        if (shouldSaveToCache) contentRepository.replaceContentData(
            recentList,
            "recently_published"
        )
        homeContentList.add(HomeContentListModel(recentList, type = 4, nextPage = null))
        val eventList =
            DateConverter(2).toContentList(
                "upcoming_events",
                homeConsolidateResponse?.upcommingEventList?.list
            )
        if (shouldSaveToCache) contentRepository.replaceContentData(
            eventList,
            "upcoming_events"
        )
        homeContentList.add(HomeContentListModel(eventList, type = 5, nextPage = null))
        // Success is returned for any input; a null response just passes null lists to every
        // converter.
        return Resource.Success(homeContentList)
    }

}
