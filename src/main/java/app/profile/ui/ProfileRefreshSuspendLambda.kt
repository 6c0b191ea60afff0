/*
 * Loads the profile's person from local storage and hands it to the user view model. The lookup
 * runs off the main thread, and the result is applied only when one is found.
 * ProfileRefreshSuspendLambda wraps this so it can be launched with a CoroutineScope.
 */
package app.profile.ui

import app.people8.OfflinePeopleLookup
import kotlinx.coroutines.withContext
import app.people8.PeopleViewModel
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import kotlinx.coroutines.Dispatchers
import app.ui.DrawableUtils
import app.coroutines.CoroutineLauncher

suspend fun profileRefresh(profileFragment: ProfileFragmentNew) {
    val offline = profileFragment.peopleViewModelLazy.value as PeopleViewModel
    val profileId = profileFragment.profileId
    // withContext runs the lookup on Dispatchers.IO and then resumes on the caller's dispatcher,
    // so loadPeopleData is called there.
    val peopleDataFromRoom = withContext(Dispatchers.IO) { OfflinePeopleLookup(offline, profileId)() }
    // A null result means no stored person; the view model keeps its current data.
    if (peopleDataFromRoom != null) {
        profileFragment.getUserViewModel().loadPeopleData(peopleDataFromRoom)
    }
}

/** The launchable form of [profileRefresh] for [profileFragment]. */
class ProfileRefreshSuspendLambda(
    private val profileFragment: ProfileFragmentNew,
    private val continuation: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        profileRefresh(profileFragment)
    }
}
