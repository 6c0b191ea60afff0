package mention.viewmodel

import com.oblalin.aurora.commons.database.zeus.tables.RecentTopics
import app.database.queries2.CacheRepository
import app.people9.ListOfItem
import android.os.Handler
import android.os.Looper

class LoadRecentTopicsTask(private val viewModel: MentionViewModel) {
    fun load() {
        // At most 10 cached topics are loaded; the id is read from the same field that
        // saveRecentTopic writes it to.
        val recentTopics: List<RecentTopics> = CacheRepository.getDatabase().recentDao().getAllTopics(10)
        // Clearing happens even when the cache is empty, so an empty list is published and no
        // stale entries remain.
        val items = ArrayList<ListOfItem>()
        if (recentTopics.isNotEmpty()) {
            for (topic in recentTopics) {
                val lOI = ListOfItem().apply {
                    img = topic.img
                    listType = topic.type
                    name = topic.name
                    url = topic.url
                    id = topic.id
                }
                items.add(lOI)
            }
        }
        // load() runs on the IO dispatcher (prepareRecentTopics), so the list is posted to the main thread.
        Handler(Looper.getMainLooper()).post {
            viewModel.mentionList.clear()
            viewModel.mentionList.addAll(items)
            viewModel.recentTopicsLiveData.postValue(viewModel.mentionList)
        }
    }
}
