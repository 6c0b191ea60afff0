/*
 * Deletes recent mentions through the cached database's mentions DAO.
 */
package mention.viewmodel

import app.database.queries2.CacheRepository

suspend fun clearRecentMentions() {
    CacheRepository.getDatabase().mentionsDao().deleteRecentMention()
}
