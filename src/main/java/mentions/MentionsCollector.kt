/*
 * Stores a chosen mention as recent. It first deletes any cached entry for it, matched by id for
 * sites and by userId otherwise, and then inserts the row.
 */
package mentions

import com.oblalin.aurora.commons.database.core.tables.RecentMentions
import app.database.queries.DatabaseCache
import app.people9.PeopleListItem

fun MentionsViewModel.saveRecentMention(item: PeopleListItem, recentMention: RecentMentions) {
    if (item.listType == "sites") {
        DatabaseCache.getDatabase()
                
                .mentionsDao()
                .deleteCachedMentionSite(recentMention.id)
    } else {
        DatabaseCache.getDatabase().mentionsDao().deleteCachedMention(recentMention.userId)
    }
    DatabaseCache.getDatabase().mentionsDao().insertRecentMentions(recentMention)
}
