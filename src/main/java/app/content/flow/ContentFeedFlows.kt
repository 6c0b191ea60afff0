package app.content.flow

import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * One page of each content feed of [ContentFeedRepository], as the paged content screens load
 * them: network results only (no cached first emission, so a page is never added twice).
 */

/** This week's upcoming events of [siteId] (all sites when empty), from [nextPage]. */
fun ContentFeedRepository.upcomingEventsFlow(siteId: String?, nextPage: String?): Flow<AbstractRecord> =
    UpcomingEventsFlow(false, this, siteId, nextPage ?: "").build()

/** The latest content of [siteId], from [nextPage]. */
@Suppress("UNCHECKED_CAST")
fun ContentFeedRepository.latestPopularContentFlow(siteId: String, nextPage: String?): Flow<AbstractRecord> {
    val repository = this
    return flow<Any?> { LatestPopularContentFlow(this, false, repository, siteId, nextPage) } as Flow<AbstractRecord>
}

/** The future events of [siteId] within [period], from [nextPage]. */
@Suppress("UNCHECKED_CAST")
fun ContentFeedRepository.siteUpcomingEventsFlow(siteId: String?, period: String, nextPage: String?): Flow<AbstractRecord> {
    val repository = this
    return flow<Any?> { SiteUpcomingEventsFlow(this, siteId, period, nextPage, repository) } as Flow<AbstractRecord>
}

/**
 * The must-read content of [siteId], from [nextPageToken]; [offline] true asks for the site's
 * onboarding content instead (the onboarding flag of [NorneToFlow]).
 */
fun ContentFeedRepository.contentFlow(nextPageToken: String?, siteId: String, offline: Boolean?): Flow<AbstractRecord> =
    NorneToFlow(false, this, siteId, nextPageToken, offline, false).build()

/** The popular content within site [siteId], from [nextPage]. */
fun ContentFeedRepository.popularSitesFlow(siteId: String, nextPage: String?): Flow<AbstractRecord> =
    PopularSitesFlow(false, this, siteId, nextPage ?: "").build()

/** The popular content across sites, from [nextPage]. */
fun ContentFeedRepository.popularFlow(siteId: String, nextPage: String?): Flow<AbstractRecord> =
    PopularFlow(false, this, siteId, nextPage).build()

/** The onboarding content, from [nextPage]. */
fun ContentFeedRepository.onboardingFlow(siteId: String, nextPage: String?): Flow<AbstractRecord> =
    OnBoardingFlow(false, this, siteId, nextPage).build()
