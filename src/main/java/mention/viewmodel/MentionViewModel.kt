package mention.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.h0_2
import com.oblalin.aurora.commons.database.zeus.tables.RecentMentions
import com.oblalin.aurora.commons.database.zeus.tables.RecentTopics
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import coroutines.CoroutineLauncher
import app.database.queries2.CacheRepository
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.o1_2
import app.imageload.QueuedLiveData
import app.people3.ListOfItem
import app.ui.DrawableUtils

class MentionViewModel(val mentionRepo: FollowUnfollowRepository) : ViewModel() {

    var pageNumber: Int = 0
    var pageSize: Int = 0
    var totalCount: Int = 0
    var scopeId: String? = null
    var isSearching = false
    var query: String? = null
    var pending: Boolean = false
    var searchJob: o1_2? = null
    var mentionList: ArrayList<ListOfItem?> = ArrayList()
    var selectedIndex: Int = 0

    val topicsLiveData = QueuedLiveData<Any?>()
    val peopleLiveData = QueuedLiveData<Any?>()
    val recentTopicsLiveData = QueuedLiveData<Any?>()
    val recentMentionsLiveData = QueuedLiveData<Any?>()

    val messageLiveData = h0_2<Any?>()
    val statusLiveData = h0_2<Any?>()

    val isLoading = h0_2<Boolean?>().apply { this.m(false) }

    val authoredByList = ArrayList<AuthoredBy>()

    /** Where the @mention being typed starts and ends in the text, as the edit text reports it. */
    var startMentionPosition: Int = 0
    var endMentionPosition: Int = 0

    /** Where the #topic being typed starts and ends in the text, as the edit text reports it. */
    var startHashPosition: Int = 0
    var endHashPosition: Int = 0

    /** True once the user picked a name or topic from the suggestions list. */
    var isUserSelectedFromSuggestion: Boolean = false

    /** The @mention and #topic text currently being searched for. */
    var mentionToSearchFor: String? = null
    var topicToSearchFor: String? = null

    fun addAuthoredBy(listOfItem: ListOfItem) {
        val authoredBy = AuthoredBy().apply {
            name = listOfItem.name
            url = listOfItem.url
            img = listOfItem.img
            id = listOfItem.id
            when {
                // The listType is matched to "topics" without regard to case; topics keep their
                // own id and are never flagged private.
                CoroutineLauncher.hasText(listOfItem.listType) && listOfItem.listType.equals("topics", true) -> type = "topics"
                else -> {
                    // For anything other than a topic, a non-empty peopleId replaces the item id.
                    if (CoroutineLauncher.hasNonEmptyText(listOfItem.peopleId)) id = listOfItem.peopleId
                    type = listOfItem.listType
                    isPrivateSite = if (listOfItem.isPrivate == true) 1 else 0
                }
            }
        }
        authoredByList.add(authoredBy)
    }

    fun saveRecentMention(listOfItem: ListOfItem) {
        // The key h prefers a non-empty peopleId over id; it must match what deleteCachedMention
        // is given so the old row is found.
        val recentMention = RecentMentions().apply {
            id = listOfItem.id
            if (CoroutineLauncher.hasNonEmptyText(listOfItem.peopleId)) id = listOfItem.peopleId
            url = listOfItem.url
            type = listOfItem.listType
            name = listOfItem.name
            img = listOfItem.img
            date = Date()
            // Anything not private is stored as -1, not 0; readers test for equality with 1.
            isPrivateSite = if (listOfItem.isPrivate == true) 1 else -1
        }
        // The delete runs before the insert so that a mention saved again is stored once, with the
        // new date.
        DrawableUtils.getViewModelScope(this).launch(kotlinx.coroutines.h0_2.b) {
            CacheRepository.getDatabase().recentDao().deleteCachedMention(recentMention.id)
            CacheRepository.getDatabase().recentDao().insertRecentMentions(recentMention)
        }
    }

    fun saveRecentTopic(listOfItem: ListOfItem) {
        val recentTopic = RecentTopics().apply {
            // This value is overwritten a few lines below, so h always ends up holding id.
            id = listOfItem.peopleId
            url = listOfItem.url
            type = listOfItem.listType
            name = listOfItem.name
            img = listOfItem.img
            id = listOfItem.id
            date = Date()
        }
        DrawableUtils.getViewModelScope(this).launch(kotlinx.coroutines.h0_2.b) {
            // Earlier topics are removed by name (e), not by id, so two topics sharing a name
            // replace each other.
            CacheRepository.getDatabase().recentDao().deleteCachedTopic(recentTopic.name)
            CacheRepository.getDatabase().recentDao().insertRecentTopics(recentTopic)
        }
    }
}
