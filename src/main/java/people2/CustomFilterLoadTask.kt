/*
 * Reads custom people attributes from the local cache database on the IO dispatcher and turns each
 * one that has a field name into a FilterModel appended to the given view model's horizontal
 * filter list.
 */
package people2

import concurrency.CoroutineLauncher
import app.model.response4.FilterModel
import kotlinx.coroutines.Dispatchers
import app.database.queries2.CacheRepository

class CustomFilterLoadTask(private val repository: PeopleViewModel) {
    suspend fun run() {
        CoroutineLauncher.runOn(Dispatchers.IO) {
            val cloudFiltersAreEnabled = CoroutineLauncher.runOn(Dispatchers.IO) {
                CacheRepository.getDatabase().customFilterDao().getCustomPeopleAttribute()
            }
            val customData = CoroutineLauncher.runOn(Dispatchers.IO) {
                CacheRepository.getDatabase().customFilterDao().getCustomPeopleAttribute()
            }
            // A null result leaves the filter list untouched.
            if (customData != null) {
                // Bounded by the second lookup's size, items read from the second lookup
                for (i in 0 until customData.size) {
                    val listName = customData[i].field_name
                    // Rows without a field name are skipped, and a missing label becomes an empty
                    // string; the field name fills both the first and seventh FilterModel
                    // arguments.
                    if (listName != null) {
                        repository.listOfFiltersHorizontal.add(
                            FilterModel(
                                listName, false, "getFieldValues", "peopledataserver", "", "",
                                listName, customData[i].label ?: ""
                            )
                        )
                    }
                }
            }
        }
    }
}
