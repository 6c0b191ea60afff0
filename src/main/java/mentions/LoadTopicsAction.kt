package mentions

import app.database.queries.DatabaseCache
import app.people9.PeopleListItem

suspend fun LoadTopicsAction(vm: MentionsViewModel) {
        // At most ten recent topics are read.
        val recentTopics = DatabaseCache.getDatabase().recentDao().getAllTopics(10)
        // The shared list is cleared before refilling, so an empty table posts an empty list.
        vm.resultItems.clear()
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
                    vm.resultItems.add(item)
                }
            }
        }
        // postValue is used because this runs on the IO dispatcher.
        vm.resultsLiveData.postValue(vm.resultItems)
    }
