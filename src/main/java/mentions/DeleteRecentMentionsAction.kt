/*
 * Suspends while the recent DAO from DatabaseCache deletes the stored recent mentions.
 */
package mentions

import app.database.queries.DatabaseCache

class DeleteRecentMentionsAction {

    suspend operator fun invoke(){
        DatabaseCache.getDatabase()
            
            .recentDao()
            .deleteRecentMention()
    }
}
