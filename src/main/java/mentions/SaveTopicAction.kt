/*
 * Stores a picked topic among the recent topics by calling deleteCachedTopic with its name, then
 * inserting the topic.
 */
package mentions

import app.database.queries.DatabaseCache
import com.oblalin.aurora.commons.database.core.tables.RecentTopics

suspend fun SaveTopicAction(capturedTopic: RecentTopics) {
    val name = capturedTopic.name
    val dao = DatabaseCache.getDatabase().recentDao()
    dao.deleteCachedTopic(name)
    val insertDao = DatabaseCache.getDatabase().recentDao()
    insertDao.insertRecentTopics(capturedTopic)
}
