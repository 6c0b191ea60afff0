package mentions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.imageload.QueuedLiveData
import app.people9.PeopleListItem
import app.group.GroupSummary
import com.oblalin.aurora.commons.database.core.tables.RecentMentions
import com.oblalin.aurora.commons.database.core.tables.RecentTopics
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import utils.hasValue
import utils.isNotNullOrEmpty
import java.util.Date
import java.util.WeakHashMap

class MentionsViewModel @JvmOverloads constructor(
    mentionRepo: MentionRepository = MentionRepository.getInstance()
) : ViewModel() {
    var searchActive = false
    var isLoading: Boolean = false
    var lastQuery: String? = null
    var searchJob: Job? = null
    /** People found by the running search. */
    val mentionsLiveData = QueuedLiveData<ArrayList<PeopleListItem>>()
    /** Sites found by the running search. */
    val topicsLiveData = QueuedLiveData<ArrayList<GroupSummary>>()
    val resultsLiveData = QueuedLiveData<ArrayList<PeopleListItem>>()
    var resultItems = ArrayList<PeopleListItem>()
    val mentionRepo = mentionRepo
    var currentTerm: String? = null
    var pageOffset: Int = 0
    var pageLimit: Int = 0
    var resultCount: Int = 0
    var loadedCount: Int = 0
    val overlayVisible = MutableLiveData<Boolean>().also { it.value = false }
    val spinnerVisible = MutableLiveData<Boolean>()
    val emptyVisible = MutableLiveData<Boolean>()
    val errorLiveData = QueuedLiveData<String?>()

    /**
     * Mentioned people and topics collected from the picked items
     */
    val authors = arrayListOf<AuthoredBy>()
    /** The people mentioned so far, as handed on to the recipients and the comment. */
    val mentionedUsers: ArrayList<AuthoredBy> get() = authors
    /** Mentions picked for the text being written; cleared once it is sent. */
    val pendingSelections: ArrayList<AuthoredBy> get() = authors
    val mentionItems: ArrayList<PeopleListItem> get() = resultItems
    /** The suggestions the mention list shows: the items the last search found. */
    val suggestionItems: ArrayList<PeopleListItem> get() = resultItems
    val currentTopicTerm: String? get() = lastQuery

    fun toAuthoredBy(item: PeopleListItem) {
        val authoredBy = AuthoredBy()

        authoredBy.name = item.name
        authoredBy.url = item.url
        authoredBy.img = item.img
        authoredBy.id = item.id
        // Topic items keep only name, url, img and id; the user, people, privacy and type fields
        // are set only for non-topic items.
        if(isNotNullOrEmpty(item.listType) && item.listType.contains("topics")) {
            authoredBy.type = "topics"
        } else {
            authoredBy.userId = item.sfUserId
            authoredBy.peopleId = item.peopleId
            authoredBy.type = item.listType
            authoredBy.isPrivateSite = if (item.isPrivate == true) 1 else 0

            // When the item has an image file id, it replaces the item id as the author id.
            item.imgFile?.id?.let {
                authoredBy.id = item.imgFile?.id ?: item.id
            }
        }
        // Each call appends, so picking the same item twice adds two authors.
        authors.add(authoredBy)
    }

    fun prefetch() {
        viewModelScope.launch(Dispatchers.IO) {
            DeleteRecentMentionsAction()()
        }
    }

    fun search(term: String) {
        // The job is kept so cancelSearch can stop it; a new search cancels the previous one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            loadMentionsLambda(this@MentionsViewModel, term)
        }
    }

    /**
     * Searches topics for [term]; the results reach resultsLiveData through the topic branch of
     * MentionsCollector, which drops them once this search job is cancelled.
     */
    fun searchTopics(term: String?) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val topicRequest = WeakHashMap<String, Any>()
            topicRequest["term"] = term ?: ""
            topicRequest["size"] = 10
            mentionRepo.getTopicMentions(topicRequest).collect(MentionsCollector(this@MentionsViewModel, 2))
        }
    }

    /** A reset of the mention query: the running search stops and the recent mentions are listed again. */
    fun clearMentionResults() {
        searchJob?.cancel()
        loadMentions()
    }

    /** A reset of the topic query: the running search stops and the recent topics are listed again. */
    fun clearTopicResults() {
        searchJob?.cancel()
        loadRecentTopics()
    }

    /** Shows the suggestion list for the items just published, or the empty view when there are none. */
    fun refreshMentionRecycler() {
        if (resultItems.isEmpty()) showEmptySuggestions() else showSuggestions()
    }

    /**
     * The job is returned so callers can wait for or cancel the recent mentions load.
     */
    fun loadMentions() : Job {
        val labml = viewModelScope.launch(Dispatchers.IO) {
            loadRecentMentions()
        }
        return labml
    }

    fun fetchSuggestions(term: String?) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            loadAllMentions(term ?: "")
        }
    }

    /**
     * setValue requires the main thread, so this must be called from there.
     */
    fun cancelSearch() {
        searchActive = false
        overlayVisible.setValue(false)
        spinnerVisible.setValue(false)
        emptyVisible.setValue(true)
        this.searchJob?.cancel()
    }

    fun saveMention(selectedItem: PeopleListItem) {
        val recentMention =  RecentMentions().also {
            it.peopleId = selectedItem.peopleId
            it.url = selectedItem.url
            it.listType = selectedItem.listType
            it.name = selectedItem.name
            it.img = selectedItem.img
            // The stored id prefers sfUserId and falls back to the item id when sfUserId has no
            // value.
            it.id = if (hasValue(selectedItem.sfUserId)) selectedItem.sfUserId else selectedItem.id
            it.date = Date()
            // Privacy is stored as 1 for private and -1 otherwise, unlike isPrivateSite, which
            // uses 0.
            it.privacy = if (selectedItem.isPrivate == true) 1 else -1
        }

        viewModelScope.launch(Dispatchers.IO) {
            saveRecentMention(selectedItem, recentMention)
        }
    }

    /**
     * Stores the picked topic among the recent topics
     */
    fun saveTopic(teacher: PeopleListItem) {
        // The date stamp records when the topic was picked, for recent ordering.
        val recentTopic = RecentTopics().also {
            it.sfUserId = teacher.sfUserId
            it.url = teacher.url
            it.type = teacher.listType
            it.name = teacher.name
            it.img = teacher.img
            it.id = teacher.id
            it.date = Date()
        }

        viewModelScope.launch(Dispatchers.IO) {
            SaveTopicAction(recentTopic)
        }
    }

    fun loadRecentTopics() {
        this.viewModelScope.launch(Dispatchers.IO) {
            LoadTopicsAction(this@MentionsViewModel)
        }
    }

    fun showSuggestions() {
        // The overlay stays visible with the spinner hidden and the empty view off.
        overlayVisible.setValue(true)
        spinnerVisible.setValue(false)
        emptyVisible.setValue(false)
    }

    fun showSuggestions(results: ArrayList<PeopleListItem>) {
        resultItems = results
        showSuggestions()
    }

    /** The overlay shows the empty view: the search ran and found nothing. */
    fun showEmptySuggestions() {
        overlayVisible.setValue(true)
        spinnerVisible.setValue(false)
        emptyVisible.setValue(true)
    }

    /**
     * Despite the name, this keeps the overlay visible and shows the spinner.
     */
    fun hideSuggestions() {
        overlayVisible.setValue(true)
        spinnerVisible.setValue(true)
        emptyVisible.setValue(false)
    }
}
