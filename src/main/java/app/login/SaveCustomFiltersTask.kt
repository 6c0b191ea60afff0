/*
 * Saves the custom filter rows in one DAO call; LoginSuccessTask runs it on the IO dispatcher with
 * a non-empty list.
 */
package app.login

import app.database.queries.DatabaseCache
import com.oblalin.aurora.commons.database.core.tables.CustomFilterTable

internal class SaveCustomFiltersTask(private val customFilters: ArrayList<CustomFilterTable>) {
    suspend fun run() {
        DatabaseCache.getDatabase().customFilterDao().saveCustomFilterTable(customFilters)
    }
}
