package app.profile.ui

import app.people.OfflinePeopleLookupSuspendLambda
import app.people8.PeopleViewModel
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import kotlinx.coroutines.h0_2
import app.ui.DrawableUtils
import app.coroutines.CoroutineLauncher

/**
 * Reads cached people data for this profile and passes it on only when a value comes back; null
 * leaves the view model unchanged.
 */
suspend fun profileRefresh(profileFragment: ProfileFragmentNew) {
    val offline = profileFragment.peopleViewModelLazy.value as PeopleViewModel
    val profileId = profileFragment.profileId
    // The lookup runs in the people view model's scope and is awaited, so this suspends until it
    // finishes.
    val peopleDataFromRoom = CoroutineLauncher.launchAsync(DrawableUtils.scopeOf(offline), h0_2.b, OfflinePeopleLookupSuspendLambda(offline, profileId, null), 2).await() as String?
    if (peopleDataFromRoom != null) {
        profileFragment.getUserViewModel().loadPeopleData(peopleDataFromRoom)
    }
}
