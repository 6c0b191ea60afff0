package app.people8

import app.database.queries.DatabaseCache
import com.oblalin.aurora.commons.database.core.tables.CustomFilterTable

class CustomPeopleAttributeFetcher {
    suspend operator fun invoke(): List<CustomFilterTable>? {
        // Throws if DatabaseCache has no instance; a null result means the DAO returned none.
        return DatabaseCache.getDatabase().peopleDao().getCustomPeopleAttibute()
    }
}
