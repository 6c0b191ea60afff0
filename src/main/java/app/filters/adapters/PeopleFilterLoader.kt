package app.filters.adapters

import kotlinx.coroutines.CoroutineScope
import app.filter.FilterItem
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

/**
 * Builds the people filter chips from the custom people attributes stored in the local database.
 */
class PeopleFilterLoader(private val fragment: PeopleTabFragment) : suspend (CoroutineScope) -> Unit {
    /** The form callers pass as a coroutine body, with its unused continuation slot. */
    constructor(fragment: PeopleTabFragment, continuation: Any?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = loadFilters()


    suspend fun loadFilters() {
        // Both lookups run on the dispatcher given as Dispatchers.IO; only the second result is
        // null-checked and read, while the first only sets the loop bound.
        val customAttributes = CoroutineLauncher.withContext(Dispatchers.IO) {
            CustomAttributeFetcher().fetch()
        }
        val attributes = CoroutineLauncher.withContext(Dispatchers.IO) {
            CustomAttributeFetcher().fetch()
        }
        if (attributes != null) {
            for (i in customAttributes.indices) {
                // Attributes without a plural label are skipped, so the chip list can end up
                // shorter than the attribute list.
                val displayName = attributes[i].plural
                if (displayName != null) {
                    fragment.selectedFilters.add(
                        FilterItem(
                            displayName, false,
                            "getFieldValues",
                            "peopledataserver", "",
                            "", displayName,
                            attributes[i].columnName
                        )
                    )
                }
            }
            // A full refresh is used because any number of chips, including none, may have been
            // appended.
            fragment.peopleFilterHorizontalAdapter.notifyDataSetChanged()
        }
    }
}
