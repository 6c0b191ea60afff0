package launchpad2

import app.analytics3.LaunchpadAnalyticsRequest
import app.core.state.AppPreferences
import app.data.ActionCollector

/**
 * Builds a paging request from the last score and id already seen, then feeds the repository's
 * results into ActionCollector.
 */
suspend fun LaunchpadRepoViewModel.LoadLaunchpad(limit: Int, lastScore: String, lastId: String) {
    val body = LaunchpadAnalyticsRequest(
        AppPreferences.getOrgIdFromEmail(),
        lastId,
        lastScore,
        limit,
        AppPreferences.getPeopleId()
    )

    repository
        .GetMedaTabHttpRequest(body)
        .collect(ActionCollector)
}
