/*
 * Builds the recent-mention list from the local mentions table and publishes it. A preference flag
 * picks one of two DAO queries, and each returned row is mapped to a PeopleListItem. The shared
 * resultItems list is then replaced on the main thread and pushed through resultsLiveData.
 */
package mentions

import app.database.queries.DatabaseCache
import app.imagefile2.ImgFile2
import app.people9.PeopleListItem
import app.core.state.AppPreferences
import android.os.Handler
import android.os.Looper

fun MentionsViewModel.loadRecentMentions() {
    val items = ArrayList<PeopleListItem>()
    // When isRecentMentionsSelected is false the suggestions query runs, otherwise getAllMentions;
    // both are called with 10.
    if (!AppPreferences.getInstance().isRecentMentionsSelected) {
        DatabaseCache.getDatabase().mentionsDao().getAllMentionsSuggestions(10)
    } else {
        DatabaseCache.getDatabase().mentionsDao().getAllMentions(10)
    }.let {
        if (it.isNotEmpty()) {
            for (recentMention in it) {
                val peopleListItem = PeopleListItem()
                peopleListItem.img = recentMention.img
                // Only "sites" rows get an ImgFile2 carrying the row id; other rows leave imgFile
                // unset.
                if (recentMention.type == "sites") {
                    val imgFile = ImgFile2()
                    imgFile.id = recentMention.id
                    peopleListItem.imgFile = imgFile
                }
                // isPrivateSite is stored as an integer, and only 1 maps to true.
                peopleListItem.isPrivate = recentMention.isPrivateSite == 1
                peopleListItem.listType = recentMention.type
                peopleListItem.name = recentMention.name
                peopleListItem.url = recentMention.url
                peopleListItem.sfUserId = recentMention.userId
                peopleListItem.peopleId = recentMention.userId
                peopleListItem.id = recentMention.id
                items.add(peopleListItem)
            }
        }
    }
    // The query runs on the calling thread, but the list swap and setValue are posted to the main
    // looper, where LiveData.setValue must run.
    Handler(Looper.getMainLooper()).post {
        resultItems.clear()
        resultItems.addAll(items)
        resultsLiveData.setValue(resultItems)
    }
}
