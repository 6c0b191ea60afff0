package app.profile.ui

import app.people.OfflinePeopleLookupSuspendLambda
import app.people8.PeopleViewModel
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import kotlinx.coroutines.h0_2
import app.ui.DrawableUtils
import app.coroutines.CoroutineLauncher

/**
 * Same steps as profileRefresh; null results are skipped, so nothing is loaded without cached
 * data.
 */
suspend fun profileReload(profileFragment: ProfileFragmentNew) {
    val offline = profileFragment.peopleViewModelLazy.value as PeopleViewModel
    val profileId = profileFragment.profileId
    // Awaiting here keeps loadPeopleData from running before the lookup result is ready.
    val peopleDataFromRoom = CoroutineLauncher.launchAsync(DrawableUtils.scopeOf(offline), h0_2.b, OfflinePeopleLookupSuspendLambda(offline, profileId, null), 2).await() as String?
    if (peopleDataFromRoom != null) {
        profileFragment.getUserViewModel().loadPeopleData(peopleDataFromRoom)
    }
}
