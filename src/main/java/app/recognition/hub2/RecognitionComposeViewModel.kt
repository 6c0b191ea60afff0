package app.recognition.hub2

import app.award.flow.AwardRepository
import app.common.CommonUtils
import app.core.session.SessionUtils
import app.core.state.AppPreferences
import app.imageload.QueuedLiveData
import app.imageload.SingleEventLiveData
import app.editor.TipTapJsonConverter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import comparators.SortComparator
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.Mentions
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.Message
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.model.recognition_hub.CommentItem
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.model.recognition_hub.ShowAllComments
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import error.ErrorViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.award.flow.RecognitionHubFlow
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition_hub.ActivityResponse

class RecognitionComposeViewModel(val repository: AwardRepository) : ErrorViewModel(null) {
    var isFirstLoad: Boolean = true
    val nomineeSelectedEvent = SingleEventLiveData<Any?>()
    val loginState = MutableLiveData<Any>()
    /** A failed hub request's error (its code/title and readable description) for the hub screens' toasts. */
    val errorState = MutableLiveData<RecognitionError>()
    /** The outcome of an award submit, which the hub dashboard toasts (see [AwardSubmitResult]). */
    val submitResult = MutableLiveData<AwardSubmitResult>()
    /** A failed hub load (ERROR_INTERNETCONNECTION when offline); the dashboard shows its error view for it. */
    val failureState = MutableLiveData<Throwable?>()
    /** An alert to show over the hub; while one is set, a failure is left to that alert's dialog. */
    val alertState = MutableLiveData<String?>()
    val successState = MutableLiveData<Any>()
    /** A dialog outcome: first = whether it succeeded (a reload stays pending), second = its message. */
    val dialogState = MutableLiveData<Pair<Boolean, String>>()
    /** True while a comment page loads (the hub shows its progress bar), false when it ends. */
    val progressState = MutableLiveData<Boolean>()
    val refreshState = MutableLiveData<Any>()
    val pickerState = MutableLiveData<Any>()
    val searchState = MutableLiveData<Any>()
    val selectedPeople = ArrayList<PeopleItem>()
    val peopleList = MutableLiveData<ArrayList<PeopleItem>>()
    val showEmptyHint = MutableLiveData<Boolean>()
    var mTitleChangeCause: String = ""
    val TokenHash = ArrayList<PeopleItem>()
    val callSiteAsyncEvent = QueuedLiveData<Any>()
    val appendMessageEvent = QueuedLiveData<Any>()
    val slidingPaneOpeningEvent = MutableLiveData<Any>()
    val siteHashtagState = MutableLiveData<Any>()
    val topicState = MutableLiveData<Any>()
    val authorRef = MutableLiveData<Any>()
    val mentionListState = MutableLiveData<Any>()
    val shortTokens = ArrayList<AuthoredBy>()
    /** The people, sites and topics the message mentions; the give-award screen rebuilds it from its mentions. */
    val recipients: ArrayList<AuthoredBy> get() = shortTokens

    /** The same mentioned tokens, as the give-award screen copies its mentions in before submitting. */
    val authors: ArrayList<AuthoredBy> get() = shortTokens

    /** Hands the rebuilt [recipients] to the mention list's observers. */
    fun updateRecipients() {
        mentionListState.value = ArrayList(recipients)
    }
    val isAddButtonEnabled = MutableLiveData<Boolean>(false)
    val authorsState = MutableLiveData<Any>()
    val siteTags = MutableLiveData<Any>()
    val tagListState = MutableLiveData<Any>()
    val hashTagSpaceSeparator = ArrayList<String>()
    val awardEvent = QueuedLiveData<Any>()
    val resultState = MutableLiveData<Any>()
    var selectedIndex: Int = -1
    var selectedDelegate: DelegateItem? = null
    /** The delegate the hosting screen selected, as the award tabs and nominations read it. */
    val delegateItem: DelegateItem?
        get() = selectedDelegate
    var messageText: String? = null
    var pendingRefresh: Boolean = false

    /** True while a request started from this screen is running. */
    val isLoading = MutableLiveData<Boolean>()
    /** Set when a send, switch or delegate request starts; collectors reset it when it ends. */
    val patchPreferencesEvent = MutableLiveData<Boolean>()
    /** Whether the placeholder is shown while a request runs. */
    val showPlaceholder = MutableLiveData<Boolean>()
    /** Visibility (View.VISIBLE/GONE) of the content while a request runs. */
    val viewVisibility = MutableLiveData<Int>()
    /** Visibility (View.VISIBLE/GONE) of the progress indicator. */
    val progressVisibility = MutableLiveData<Int>()
    /** Outcome of the last recognition request: 2 when it succeeded, 3 when it failed. */
    val recognitionState = MutableLiveData<Int>()
    /** Fired when a request's result has been handled. */
    val resultEvent = MutableLiveData<HubResult?>()
    /** True while a hub request runs; the result handlers clear it. */
    val loadingState = MutableLiveData<Boolean>()
    /** Set when a delegate reload's result (success or error) has been handled. */
    val reloadState = MutableLiveData<Boolean>()
    /** The awards a show-all screen was opened with (null when it got none), shared with its parent. */
    val awardsData = MutableLiveData<ArrayList<com.oblalin.aurora.commons.model.recognition.TalteVan>?>()
    /** The colleagues a show-all screen was opened with (null when it got none), shared with its parent. */
    val colleaguesData = MutableLiveData<ArrayList<PeopleItem>?>()
    /** Cleared after each comment post result. */
    val navEvent = MutableLiveData<Boolean>()
    /** The delegate last picked or updated. */
    val attachState = MutableLiveData<DelegateItem?>()
    /** Outcome of the last delegate change: the updated delegate on success, null when it failed. */
    val delegateState = MutableLiveData<DelegateItem?>()
    /** The delegates shown in the manage list. */
    val delegateListState = MutableLiveData<ArrayList<DelegateItem>?>()
    /** True while a comment is being posted. */
    val isSubmitting = MutableLiveData<Boolean>()
    /** The award's comments held so far, newest page first. */
    val pendingIds = ArrayList<CommentItem>()
    /** The comments shown, published after each page arrives. */
    val uploadState = MutableLiveData<ArrayList<CommentItem>>()
    /** The server's total number of comments on the award. */
    val errorMessageState = MutableLiveData<Int>()
    /** Whether (and with which counts) the "show all comments" prompt shows. */
    val statusState = MutableLiveData<ShowAllComments>()
    /** Fired with an empty comment after a fresh load, so the screen clears its input. */
    val toastState = MutableLiveData<CommentItem>()
    /** Visibility (View.VISIBLE/GONE) of the list's spinner. */
    val spinnerVisibility = MutableLiveData<Int>()
    /** The next page token of the people search ("" once the last page is in). */
    var searchQuery: String = ""
    /** The people collected across pages before they are published. */
    val pendingSelections = ArrayList<PeopleItem>()
    /** The expertise chosen for the nomination. */
    val siteEvent = MutableLiveData<ArrayList<ExpertiseItem>>()
    /** The company values chosen for the nomination. */
    val topicEvent = MutableLiveData<ArrayList<CompanyValueItem>>()
    /** The people chosen as winners, current user first. */
    val awardState = MutableLiveData<ArrayList<PeopleItem>>()

    /** The hub's recognition activity, as the last page brought it. */
    val activityResults = MutableLiveData<ArrayList<ActivityItem>>()
    /** Every activity loaded so far; a full page ends with an empty placeholder item. */
    val activityItems = ArrayList<ActivityItem>()
    /** False once a page came back shorter than the page size. */
    var hasMorePages = true
    /** The number of activities shown; reset to 0 when none are. */
    val itemCount = MutableLiveData<Int>()
    /** The activity list the hub's activity tab shows. */
    val peopleState: MutableLiveData<ArrayList<ActivityItem>> get() = activityResults
    /** Set when a request of the hub, or one for colleagues, has started. */
    val requestStarted = MutableLiveData<Boolean>()
    val colleaguesRequested = MutableLiveData<Boolean>()

    /** The same choices under the names the direct award request reads them by. */
    val selectedDorlaZa: MutableLiveData<ArrayList<CompanyValueItem>> get() = topicEvent
    val selectedExpertise: MutableLiveData<ArrayList<ExpertiseItem>> get() = siteEvent
    val selectedWinners: MutableLiveData<ArrayList<PeopleItem>> get() = awardState

    /** The repository under the name the hub's request lambdas use. */
    val repository20: AwardRepository get() = repository

    /** Visibility (View.VISIBLE 0, View.GONE 8) of the activity list's next-page loader. */
    val nextPageLoadingVisibility = MutableLiveData<Int>()
    /** How many activity items are loaded: the skip of the next page request. */
    var activityOffset = 0
    /** Items asked for per page of the hub's activity tab. */
    private val activityPageSize = 10

    /**
     * Loads the hub's activity list. The first load and a pull-to-refresh ([hardRefresh]) start
     * again from the first page; a next-page request from the scroll listener ([pullToRefresh]
     * without [hardRefresh]) appends the following page to the list.
     */
    fun refreshActivities(hardRefresh: Boolean, pullToRefresh: Boolean) {
        val append = pullToRefresh && !hardRefresh
        if (!append) {
            activityOffset = 0
            hasMorePages = true
        }
        if (hardRefresh) refreshing.value = 0
        nextPageLoadingVisibility.value = if (append) 0 else 8
        loadingState.value = true
        viewModelScope.launch {
            flow<Resource<*>> { RecognitionHubFlow(repository, activityOffset, activityPageSize).invoke(this) }
                .catch { emit(Resource.Error<Any>(throwable = it)) }
                .collect { resource ->
                    when (resource) {
                        is Resource.Success<*> -> {
                            val page: ArrayList<ActivityItem> = (resource.data as ActivityResponse?)?.results ?: ArrayList()
                            val list = ArrayList<ActivityItem>()
                            if (append) activityResults.value?.let { list.addAll(it) }
                            list.addAll(page)
                            activityOffset += page.size
                            hasMorePages = page.size >= activityPageSize
                            activityResults.value = list
                            endActivityLoad()
                        }
                        is Resource.Error<*> -> {
                            endActivityLoad()
                            resource.throwable?.let { reportError(it, 0, false) }
                        }
                        else -> {}
                    }
                }
        }
    }

    private fun endActivityLoad() {
        isLoading.value = false
        refreshing.value = 8
        nextPageLoadingVisibility.value = 8
        loadingState.value = false
    }

    /** Reloads the dashboard's award activity (the first entries, through ObserveAwardLambda). */
    fun getAllAwardData() {
        viewModelScope.launch(block = ObserveAwardLambda(this))
    }

    /** Cheers ([isSelected]) or un-cheers the recognition with [id]. */
    fun updateCheer(id: String?, isSelected: Boolean) {
        viewModelScope.launch { UpdateAwardCoroutine(id, this@RecognitionComposeViewModel, isSelected).run() }
    }

    companion object {
        // Puts the current user first and the selected person second
        @JvmStatic
        fun orderPeople(viewModel: RecognitionComposeViewModel, selectedId: String?, people: ArrayList<PeopleItem>?): ArrayList<PeopleItem> {
            // Result starts empty and stays empty when people is null; entries with a null
            // peopleId are kept in the rest of the list.
            val partition = ArrayList<PeopleItem>()
            people?.sortedWith(SortComparator(29))?.let {
                // The current user is taken only when not also the selected id, so one person is
                // never added twice.
                val self = it.lastOrNull { p -> p?.peopleId != selectedId && p?.peopleId == SessionUtils.getLoggedInUserId() }
                val selected = it.lastOrNull { p -> p?.peopleId == selectedId }
                // Every match of the selected id or the current user is dropped here; only the
                // last match of each is added back at the front.
                it.forEachIndexed { index, p ->
                    when (p?.peopleId) {
                        selectedId -> {}
                        SessionUtils.getLoggedInUserId() -> {}
                        else -> partition.add(it[index])
                    }
                }
                // With both found the order is self, selected, rest; with only selected, selected
                // leads; with neither, the sorted rest is returned.
                if (self != null) {
                    partition.add(0, self)
                    // Index 1 is valid here because self was just inserted at 0.
                    selected?.let { selectedCard -> partition.add(1, selectedCard) }
                } else if (selected != null) {
                    partition.add(0, selected)
                }
            }
            return partition
        }
    }

    /** The recipients with the signed-in person [peopleId] first, as [orderPeople] orders them. */
    fun filterRecipients(peopleId: String, recipients: ArrayList<PeopleItem>?): ArrayList<PeopleItem> =
        orderPeople(this, peopleId, recipients)

    fun orderSelectedPeople(selectedPeopleIds: ArrayList<PeopleItem>): ArrayList<PeopleItem> {
        val partition = ArrayList<PeopleItem>()
        val sortedList = selectedPeopleIds.sortedWith(SortComparator(28))
        // Matches against AppPreferences.getPeopleId(), not the session user id used by
        // orderPeople.
        val self = sortedList.lastOrNull { p -> p?.peopleId == AppPreferences.getPeopleId() }
        // Null items are dropped, so the result can be shorter than the input.
        sortedList.forEachIndexed { index, p ->
            if (p != null && p.peopleId != AppPreferences.getPeopleId()) {
                partition.add(sortedList[index])
            }
        }
        // Only the last matching self entry is put first; any earlier duplicates were already
        // filtered out.
        if (self != null) {
            partition.add(0, self)
        }
        return partition
    }

    fun loadFeed(id: String, offset: Int, limit: Int, append: Boolean) {
        // Enabled before the load starts, not when it finishes.
        isAddButtonEnabled.value = true
        viewModelScope.launch(block = LoadCommentsLambda(this, id, offset, limit, append))
    }

    /** Posts [text] with its mentions as a comment on the award; isSubmitting stays true until the result arrives. */
    fun sendComment(awardId: String, text: String, userMentionedList: ArrayList<AuthoredBy>, attachments: ArrayList<*>?) {
        isSubmitting.value = true
        viewModelScope.launch {
            PostCommentCoroutine(this@RecognitionComposeViewModel, awardId, text, userMentionedList, attachments ?: ArrayList<Any>()).run()
        }
    }

    fun sendRecognition(objectId: String, selfAward: Boolean, sharableNurtureContent: Boolean) {
        patchPreferencesEvent.value = true
        showPlaceholder.postValue(selfAward)
        // 8 is the value of View.GONE, so the view is hidden while the request runs.
        viewVisibility.postValue(8)
        viewModelScope.launch(block = ObserveDelegatesLambda(this, selfAward, sharableNurtureContent, objectId))
    }

    fun reload() {
        // 0 is the value of View.VISIBLE.
        progressVisibility.postValue(0)
        viewModelScope.launch { observeDelegateFlow() }
    }

    /**
     * A reload finished: the progress indicator (shown by [reload]) hides, and the content shows
     * again unless only a further page was being loaded.
     */
    fun updateVisibility(isLoadingMore: Boolean) {
        // 8 is View.GONE, 0 is View.VISIBLE.
        progressVisibility.postValue(8)
        if (!isLoadingMore) viewVisibility.postValue(0)
    }

    fun switchOnOff(feedType: Boolean) {
        patchPreferencesEvent.value = true
        showPlaceholder.postValue(feedType)
        viewVisibility.postValue(8)
        viewModelScope.launch { observeFlagFlow(feedType) }
    }

    fun selectPerson(peopleId: String, sharableNurtureContent: Boolean) {
        patchPreferencesEvent.value = true
        showPlaceholder.postValue(sharableNurtureContent)
        viewVisibility.postValue(8)
        viewModelScope.launch { FetchPeopleLambda(this@RecognitionComposeViewModel, peopleId)() }
    }

    /** The message of a direct award (see [buildMessage]). */
    fun getMessageText(): Message = buildMessage()

    fun buildMessage(): Message {
        val message = Message()
        val newMentions = Mentions()
        val users = ArrayList<String>()
        val sites = ArrayList<String>()
        val topics = ArrayList<String>()

        // A null messageText is treated as empty, so the payload text is built from a leading
        // quote alone.
        val safeMessageText = CommonUtils.concat("\"", messageText ?: "", "")

        // Sort the mentioned tokens into users, sites and topics
        shortTokens.forEach { token ->
            if (token.type.equals("people", ignoreCase = true)) {
                // People tokens contribute peopleId while site and topic tokens contribute id.
                users.add(token.peopleId)
            } else if (token.type.equals("sites", ignoreCase = true)) {
                sites.add(token.id)
            } else if (token.type.equals("topics", ignoreCase = true)) {
                topics.add(token.id)
            }
        }

        newMentions.users = users
        newMentions.sites = sites
        newMentions.topics = topics

        // Build the payload text from the mentioned tokens
        val payload = TipTapJsonConverter.toTipTapJson(safeMessageText, shortTokens)

        message.payload = payload
        message.mentions = newMentions
        return message
    }

    fun submitAward() {
        // Any award type other than exactly "DIRECT", or no delegate, goes the nomination route;
        // the comparison is case sensitive.
        val isDirect = selectedDelegate?.award?.type == "DIRECT"
        patchPreferencesEvent.value = true
        
        if (isDirect) {
            viewModelScope.launch(block = PostDirectAwardLambda(this@RecognitionComposeViewModel))
        } else {
            viewModelScope.launch(block = SubmitNominationLambda(this@RecognitionComposeViewModel))
        }
    }

    /**
     * Reloads the awards delegated to the signed-in user (the hub's actions) into
     * delegateListState; a failed request is reported and leaves the list as it was.
     */
    fun getDelegateList() {
        viewModelScope.launch {
            try {
                val response = repository.service.getDelegateNominateData()
                if (response.isSuccessful) {
                    delegateListState.value = response.body()?.delegate?.let { ArrayList(it) }
                } else {
                    reportError(Throwable(response.message()), 0, false)
                }
            } catch (e: Exception) {
                reportError(e, 0, false)
            }
        }
    }

    /** The nominees of the nomination instance, as the nominations screen lists them (see [fetchNominations]). */
    val nominees: MutableLiveData<ArrayList<PeopleItem>> get() = peopleList
    /** True once the last fetch left at least one nominee (not counting the next-page loader row). */
    val hasNominee = MutableLiveData<Boolean>()
    /** Whether the signed-in user still has nominations left to make in this instance. */
    val hasRemainingNomination = MutableLiveData<Boolean>()
    /** A nominee whose row changed, so the screen redraws only that row. */
    val updatedNominee = MutableLiveData<PeopleItem>()

    /**
     * Loads the nominees of [nominationInstanceId] page by page through [FetchPageLambda]; a
     * [refresh] starts again from the first page and replaces the list, otherwise the page after
     * the last page token is appended.
     */
    fun fetchNominations(nominationInstanceId: String, refresh: Boolean) {
        if (refresh) searchQuery = ""
        viewModelScope.launch {
            FetchPageLambda(this@RecognitionComposeViewModel, nominationInstanceId, refresh)(this)
            hasNominee.value = pendingSelections.any { !it.isLoaderUi }
        }
    }

    /** The start mark of a switch's awards request, kept in [patchPreferencesEvent]. */
    val submitting: MutableLiveData<Boolean> get() = patchPreferencesEvent

    /** Loading of a switch's awards request, shown through [loadingState]. */
    val loadingLiveData: MutableLiveData<Boolean> get() = loadingState

    fun assignDelegate(delegate: DelegateItem?) {
        patchPreferencesEvent.value = true
        topicState.postValue(1)
        viewModelScope.launch { observeAwardFlow(delegate) }
    }

    /** The nominations of a delegate reload, when they (not the delegates) hold the selected id. */
    val nominationListState = MutableLiveData<List<DelegateItem?>?>()
}

/** An award submit's outcome: whether it went through, the message to show, and the delegate it was for. */
data class AwardSubmitResult(val success: Boolean, val msg: String, val item: DelegateItem? = null) {
    /** The award of the delegated item, as the show-all screens name it in their toast. */
    val awardName: String? get() = item?.award?.awardName
}

/** An error of a hub request: [error] is its short text, [description] the readable detail (the error itself when none). */
data class RecognitionError(val error: String, val description: String = error)

/** The result of a hub action: [status] true on success; [message] the text to show (or the id to send on). A null event only marks a finished load. */
data class HubResult(val status: Boolean, val message: String)
