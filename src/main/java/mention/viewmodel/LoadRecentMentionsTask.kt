package mention.viewmodel

import coroutines.CoroutineLauncher
import app.database.queries2.CacheRepository
import app.imagefile2.ImgFile2
import app.people9.ListOfItem
import app.net.AppPreferences
import android.os.Handler
import android.os.Looper

class LoadRecentMentionsTask(private val viewModel: MentionViewModel) {
    /**
     * Rebuilds the shared mentionList from the cache, with at most 10 rows.
     */
    fun load() {
        val items = ArrayList<ListOfItem>()
        // When recent mentions are not selected, the suggestions query is used instead.
        val recentMentions = if (!AppPreferences.isRecentMentionsSelected()) {
            CacheRepository.getDatabase().recentDao().getAllMentionsSuggestions(10)
        } else {
            CacheRepository.getDatabase().recentDao().getAllMentions(10)
        }
        if (!recentMentions.isNullOrEmpty()) {
            for (mention in recentMentions) {
                val lOI = ListOfItem().apply {
                    img = mention.img
                    // Only site rows get an imgFile, and its id is taken from id.
                    if (mention.type == "sites") imgFile = ImgFile2().apply { id = mention.id }
                    // Saved rows store 1 for private and -1 otherwise, so any value but 1 reads as
                    // not private.
                    isPrivate = mention.isPrivateSite == 1
                    listType = mention.type
                    name = mention.name
                    url = mention.url
                    id = mention.id
                    // A non-empty userId takes precedence over id.
                    if (CoroutineLauncher.hasNonEmptyText(mention.userId)) id = mention.userId
                }
                items.add(lOI)
            }
        }
        // load() runs on the IO dispatcher (prepareRecentMentions), so the list is posted to the main thread.
        Handler(Looper.getMainLooper()).post {
            viewModel.mentionList.clear()
            viewModel.mentionList.addAll(items)
            viewModel.recentMentionsLiveData.postValue(viewModel.mentionList)
        }
    }
}
