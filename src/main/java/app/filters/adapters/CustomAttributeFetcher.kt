/*
 * Returns the custom people attribute rows held by the shared database's custom filter DAO.
 */
package app.filters.adapters

import app.database.queries.DatabaseCache
import com.oblalin.aurora.commons.database.core.tables.CustomFilterTable

class CustomAttributeFetcher {
    suspend fun fetch(): List<CustomFilterTable> {
        return DatabaseCache.getDatabase().customFilterDao().customPeopleAttibute
    }
}
