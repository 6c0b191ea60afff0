/*
 * Returns the people id of the offline record for the given user id, or null when the database,
 * DAO or record is absent.
 */
package app.people8

import app.database.queries.DatabaseCache

class OfflinePeopleLookup(private val viewModel: PeopleViewModel, private val personId: String) {
    suspend operator fun invoke(): String? {
        return (viewModel.peopleRepo.let { DatabaseCache.getDatabase()?.peopleDao()?.getpeopleOfflineByUserId(personId)?.peopleId })
    }
}
