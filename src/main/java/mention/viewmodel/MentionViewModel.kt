package mention.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.oblalin.aurora.commons.database.zeus.tables.RecentMentions
import com.oblalin.aurora.commons.database.zeus.tables.RecentTopics
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import coroutines.CoroutineLauncher
import app.database.queries2.CacheRepository
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.o1_2
import app.imageload.QueuedLiveData
import app.people9.ListOfItem
import entities.MentionDetail
import app.ui.DrawableUtils
import kotlinx.coroutines.Dispatchers

class MentionViewModel(val mentionRepo: FollowUnfollowRepository) : ViewModel() {

    var pageNumber: Int = 0
    var pageSize: Int = 0
    var totalCount: Int = 0
    var scopeId: String? = null
    var isSearching = false
    var query: String? = null
    var pending: Boolean = false
    var searchJob: kotlinx.coroutines.Job? = null
    var mentionList: ArrayList<ListOfItem?> = ArrayList()
    var selectedIndex: Int = 0

    val topicsLiveData = QueuedLiveData<Any?>()
    val peopleLiveData = QueuedLiveData<Any?>()
    val recentTopicsLiveData = QueuedLiveData<Any?>()
    val recentMentionsLiveData = QueuedLiveData<Any?>()

    val messageLiveData = MutableLiveData<Any?>()
    val statusLiveData = MutableLiveData<Any?>()

    val isLoading = MutableLiveData<Boolean?>().apply { this.postValue(false) }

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

    /** The mention suggestions found for the text being typed (the merged people and site results). */
    val mentionsResult: QueuedLiveData<Any?> get() = recentMentionsLiveData

    /** True while a mention search runs; the write screen shows its spinner instead of the list meanwhile. */
    val isMentionsLoading = MutableLiveData<Boolean>(false)

    /** The suggestions whose name starts with the text being searched for. */
    val startsWithMentionList = ArrayList<ListOfItem?>()

    /** Set once the first "@" pick cleared the earlier search state, so later picks keep it. */
    var atMentionFlag: Boolean = false

    /** Keeps the suggestions of [items] whose name starts with the text being searched for. */
    fun loadMentionList(items: Any?) {
        startsWithMentionList.clear()
        val term = mentionToSearchFor?.trim().orEmpty()
        (items as? List<*>)?.forEach { item ->
            val listOfItem = item as? ListOfItem ?: return@forEach
            if (term.isEmpty() || listOfItem.name?.startsWith(term, true) == true) {
                startsWithMentionList.add(listOfItem)
            }
        }
        isMentionsLoading.value = false
    }

    /** The suggestions listed now (mentionList without empty rows), copied field by field (Gson) into the people list item the mention adapter takes. */
    fun getResultItems(): ArrayList<app.people9.ListOfItem> = com.google.gson.Gson().let { g ->
        ArrayList(mentionList.filterNotNull().map { g.fromJson(g.toJson(it), app.people9.ListOfItem::class.java) })
    }

    /** A text can be searched for when it holds more than blanks. */
    fun validMentionableString(text: String?): Boolean = !text.isNullOrBlank()

    /** Stops the running search and empties the listed suggestions. */
    fun clearSuggestions() {
        searchJob?.cancel()
        startsWithMentionList.clear()
        mentionList.clear()
        isMentionsLoading.value = false
        recentMentionsLiveData.setValue(mentionList)
    }

    /** Stops the running search before a new one starts, so late results do not mix in. */
    fun refreshMentionList() {
        searchJob?.cancel()
        startsWithMentionList.clear()
    }

    /** Searches people and sites for [term]; the merged list reaches [mentionsResult]. */
    fun loadMoreMentions(term: String) {
        isMentionsLoading.value = true
        searchJob = DrawableUtils.getViewModelScope(this).launch {
            loadMentions(term)
            isMentionsLoading.value = false
        }
    }

    /** Lists the recently picked topics from the cache. */
    fun loadMoreTopics() = prepareRecentTopics()

    /** Searches topics for [term]; the topics reach recentTopicsLiveData. */
    fun nextTopicToLoad(term: String?) = searchTopics(term)

    /** Whether the suggestions list is shown, and whether the text input is shown instead. */
    val isMentionListVisible = MutableLiveData<Boolean?>().apply { this.postValue(false) }
    val isInputVisible = MutableLiveData<Boolean?>().apply { this.postValue(true) }

    /** Shows the suggestions list in place of the text input (as the recognition screen does). */
    fun showSuggestions() {
        isMentionListVisible.postValue(true)
        isInputVisible.postValue(false)
    }

    /** Lists the recently picked topics from the cache (recentTopicsLiveData). */
    fun prepareRecentTopics() {
        DrawableUtils.getViewModelScope(this).launch(Dispatchers.IO) {
            LoadRecentTopicsTask(this@MentionViewModel).load()
        }
    }

    /** Lists the recently picked people and sites from the cache (recentMentionsLiveData). */
    fun prepareRecentMentions() {
        DrawableUtils.getViewModelScope(this).launch(Dispatchers.IO) {
            LoadRecentMentionsTask(this@MentionViewModel).load()
        }
    }

    /** Searches topics for [term]; the topics reach recentTopicsLiveData. */
    fun searchTopics(term: String?) {
        // Launched on the main thread: the request suspends, and its collector sets the LiveData.
        searchJob?.cancel()
        searchJob = DrawableUtils.getViewModelScope(this).launch {
            FetchMentionsTask(this@MentionViewModel, term ?: "").fetch()
        }
    }

    /** Searches people and sites for [term]; the merged list reaches recentMentionsLiveData. */
    fun searchMentions(term: String) {
        searchJob?.cancel()
        searchJob = DrawableUtils.getViewModelScope(this).launch {
            loadMentions(term)
        }
    }

    /** Deletes the stored recent mentions. */
    fun clearRecentMentions() {
        DrawableUtils.getViewModelScope(this).launch(Dispatchers.IO) {
            mention.viewmodel.clearRecentMentions()
        }
    }

    /** The first "@" pick drops what the earlier search left. */
    fun clearAtMentionBeforeSearch() {
        searchJob?.cancel()
        startsWithMentionList.clear()
        mentionToSearchFor = null
    }

    /** Hides the suggestions: the search stops and nothing is listed or loading. */
    fun hideMentions() {
        clearSuggestions()
    }

    /** Stores a picked mention or topic among the recent ones without listing them again. */
    fun saveRecentMentionsButDontLoad(item: MentionDetail) {
        val listOfItem = toListOfItem(item)
        if (listOfItem.listType.equals("topics", true)) saveRecentTopic(listOfItem) else saveRecentMention(listOfItem)
    }

    /** Adds a picked topic to the authors the text mentions. */
    fun addSelectedTopicsLocally(item: MentionDetail) {
        addAuthoredBy(toListOfItem(item))
    }

    /** Adds a picked person or site to the authors the text mentions. */
    fun addSelectedMentionsLocally(item: MentionDetail) {
        addAuthoredBy(toListOfItem(item))
    }

    private fun toListOfItem(item: MentionDetail): ListOfItem = ListOfItem().apply {
        name = item.name
        url = item.url
        listType = item.listType ?: ""
        date = item.date
    }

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
        DrawableUtils.getViewModelScope(this).launch(Dispatchers.IO) {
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
        DrawableUtils.getViewModelScope(this).launch(Dispatchers.IO) {
            // Earlier topics are removed by name (e), not by id, so two topics sharing a name
            // replace each other.
            CacheRepository.getDatabase().recentDao().deleteCachedTopic(recentTopic.name)
            CacheRepository.getDatabase().recentDao().insertRecentTopics(recentTopic)
        }
    }
}
