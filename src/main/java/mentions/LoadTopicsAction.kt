/*
 * Copies the rows from getAllTopics(10) into PeopleListItem objects, then on the main thread
 * replaces the view model's resultItems and publishes them.
 */
package mentions

import app.database.queries.DatabaseCache
import app.people9.PeopleListItem
import android.os.Handler
import android.os.Looper

suspend fun LoadTopicsAction(vm: MentionsViewModel) {
        val recentTopics = DatabaseCache.getDatabase().recentDao().getAllTopics(10)
        val items = ArrayList<PeopleListItem>()
        val topicsSize: Int = recentTopics.size
        if (topicsSize > 0) {
            topicsSize?.let { it ->
                for (i in 0 until it) {
                    val data = recentTopics[i]
                    val item = PeopleListItem()
                    item.img = data.img
                    item.listType = data.type
                    item.name = data.name
                    item.url = data.url
                    item.sfUserId = data.sfUserId
                    items.add(item)
                }
            }
        }
        // This is posted to the main looper because loadRecentTopics runs this action on
        // Dispatchers.IO. When there are no topics, resultItems is still cleared and an empty list
        // is published.
        Handler(Looper.getMainLooper()).post {
            vm.resultItems.clear()
            vm.resultItems.addAll(items)
            vm.resultsLiveData.postValue(vm.resultItems)
        }
    }
