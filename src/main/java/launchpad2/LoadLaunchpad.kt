package launchpad2

import app.analytics3.LaunchpadAnalyticsRequest
import app.core.state.AppPreferences
import app.data.ActionCollector
import app.factory.SaveAnalyticsFlow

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

    // The repository's only call that takes this body is the launchpad analytics save.
    SaveAnalyticsFlow(repository, body)
        .collect(ActionCollector.KIND_4)
}
