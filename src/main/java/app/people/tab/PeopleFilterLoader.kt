/*
 * Fills the fragment's filter list from the custom people attributes cached in the local database.
 * load must be called from a coroutine, and it runs two identical reads on the IO dispatcher. Each
 * attribute with both a label and a plural label becomes a FilterModel appended to listOfFilters,
 * and the horizontal filter adapter is refreshed once at the end.
 */
package app.people.tab

import com.oblalin.aurora.commons.database.zeus.tables.CustomFilterTableZeus
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment

import app.database.queries2.CacheRepository
import app.model.response4.FilterModel

import kotlinx.coroutines.Dispatchers

import concurrency.CoroutineLauncher
import strings.StringUtils

class PeopleFilterLoader(private val fragment: PeopleTabFragment) {

    /**
     * Holds the first read's result and stays set after load returns.
     */
    private var customFilters: List<CustomFilterTableZeus>? = null

    /**
     * Both database reads run in the coroutine context Dispatchers.IO.
     */
    suspend fun load() {
            customFilters =
                CoroutineLauncher.runInContext(Dispatchers.IO) {
                    CacheRepository.getInstance()
                    CacheRepository.getDatabase().peopleDao().customPeopleAttribute
                } as List<CustomFilterTableZeus>?

            // The attributes are read a second time: the first read gives the count, this one the entries
            val filters =
                CoroutineLauncher.runInContext(Dispatchers.IO) {
                    CacheRepository.getInstance()
                    CacheRepository.getDatabase().peopleDao().customPeopleAttribute
                } as List<CustomFilterTableZeus>?

            filters?.let {
                // Indices come from customFilters but entries come from the second read, so both
                // reads must return the same length; with three rows, i runs from 0 to 2 over both
                // lists.
                for (i in customFilters!!.indices) {
                    if (StringUtils.isNotEmpty(it[i].label) && StringUtils.isNotEmpty(
                            it[i].label_plural
                        )
                    ) {
                        val item = it[i]
                        // A null label, plural label or mapping key becomes an empty string; the
                        // other arguments are the same for every filter.
                        val filterModel = FilterModel(
                            if (item.label != null) item.label else "",
                            false,
                            "getFieldValues",
                            "peopledataserver",
                            "",
                            "",
                            if (item.label_plural != null) item.label_plural else "",
                            if (item.mapping_key != null) item.mapping_key else ""
                        )
                        fragment.listOfFilters.add(
                            filterModel
                        )
                    }
                }
                // If the second read is null, nothing is added and the adapter is not notified.
                fragment.peopleFilterHorizontalAdapter.notifyDataSetChanged()
        }
    }
}
