package peopletab

import app.people.tab.PeopleFilterLoader
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that adds the custom people attributes to the people tab's filter row (see
 * [PeopleFilterLoader]); the second argument is the unused continuation slot of the call form.
 */
class PeopleCoroutine(
    private val fragment: PeopleTabFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PeopleFilterLoader(fragment).load()
    }
}
