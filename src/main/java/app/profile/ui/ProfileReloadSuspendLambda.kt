/*
 * Runs the same steps as profileRefresh: a local person lookup on Dispatchers.IO, then
 * loadPeopleData on the caller's dispatcher.
 */
package app.profile.ui

import app.people8.OfflinePeopleLookup
import kotlinx.coroutines.withContext
import app.people8.PeopleViewModel
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import kotlinx.coroutines.Dispatchers
import app.ui.DrawableUtils
import app.coroutines.CoroutineLauncher

suspend fun profileReload(profileFragment: ProfileFragmentNew) {
    val offline = profileFragment.peopleViewModelLazy.value as PeopleViewModel
    val profileId = profileFragment.profileId
    val peopleDataFromRoom = withContext(Dispatchers.IO) { OfflinePeopleLookup(offline, profileId)() }
    // When nothing is stored for profileId, the user view model is not touched.
    if (peopleDataFromRoom != null) {
        profileFragment.getUserViewModel().loadPeopleData(peopleDataFromRoom)
    }
}
