package app.recognition

import analytics.AnalyticsTracker
import analytics2.AnalyticsEvent
import analytics2.EventTracker
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.awards2.RecognitionRepository
import app.awards2.PeerTalteVanFlow
import com.oblalin.aurora.commons.model.recognition.FeedAwardResponse
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import kotlinx.coroutines.flow.FlowCollector
import app.core.WebViewBridge
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo
import com.oblalin.aurora.commons.model.recognition_hub.FeedType
import com.oblalin.aurora.commons.model.report.ToxicityResult
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import comparators.SortComparator
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.imageload.QueuedLiveData
import app.imageload.SingleEventLiveData
import org.json.JSONObject
import app.core.state.AppPreferences
import app.core.session.SessionUtils
import app.collections.ListUtils
import app.util.AppUtils
import app.util.NavigationTab
import java.util.Random

class AwardRecognitionViewModel(val repository: RecognitionRepository) :
    ErrorViewModel(null) {

    val submitEvents = QueuedLiveData<Unit?>()
    val navigationEvents = QueuedLiveData<Boolean>()
    val awardItems = MutableLiveData<MutableList<AwardItem>?>()
    val filteredAwards = MutableLiveData<List<TalteVan>?>()
    val allAwards = MutableLiveData<List<TalteVan>?>()
    val searchInput = MutableLiveData<String>()
    /** The award chosen for the recognition (the award picker marks it, the compose step shows it). */
    val selectedPeople = MutableLiveData<TalteVan?>()
    val userFeedEvents = MutableLiveData<Boolean>()
    val errorMessage2 = MutableLiveData<String>()
    val shareEvents = SingleEventLiveData<Any?>()
    /** A failure that closes the flow, as (title, message). */
    val messageEvents = SingleEventLiveData<Pair<String?, String?>?>()
    /** The recognition was submitted for approval; carries the recipients' names (empty when unknown). */
    val pendingEvents = SingleEventLiveData<String>()
    val successEvents = SingleEventLiveData<Any?>()
    val snackbarMessage = SingleEventLiveData<Any?>()
    val dismissEvents = SingleEventLiveData<Any?>()
    /** The expertise chosen for the recognition. */
    val awardEvents = MutableLiveData<ArrayList<ExpertiseItem>>()
    val noResultsVisible = MutableLiveData<Boolean>()
    /** True while the compose step has any text, media or pending file to post. */
    val headerTitle = MutableLiveData<Boolean>()
    val pendingRequests = SingleEventLiveData<Any?>()
    val awardSelected = MutableLiveData<Boolean>()
    var currentIndex = 0
    var contentId: String? = null
    var chattergroupSiteId: String? = null
    var siteName: String? = null
    var feedName: String? = null
    val currentAward = MutableLiveData<AwardItem>()
    val requestId = Random().nextInt(9999) + 1
    var shareRequested = false
    var source: String? = null
    /** The company values chosen for the recognition. */
    val finishEvents = MutableLiveData<ArrayList<CompanyValueItem>>()
    val selectedAwardIds = MutableLiveData<ArrayList<FeedPost>>().apply { value = arrayListOf() }
    val awardsResultEvents = QueuedLiveData<Boolean>()
    val feedResultEvents = QueuedLiveData<Boolean>()
    val recognitionResultEvents = QueuedLiveData<Boolean>()
    var searchQuery: String? = null
    var previousSource: String? = null
    var feedType: FeedType? = null

    var submitting2 = false

    /** True when expertise was already chosen for this recognition, so a committed selection updates it. */
    val isUpdate: Boolean
        get() = !awardEvents.value.isNullOrEmpty()

    /** True while a recognition is being saved. */
    val isLoading = MutableLiveData<Boolean>()
    /** Shows the progress indicator while awards load. */
    val showProgress = MutableLiveData<Boolean>()
    /** Set once the award's posts have come back, successfully or not. */
    val isLoaded = MutableLiveData<Boolean>()
    /** True while the people picker is in its selecting state (the screens set and observe it). */
    val submitting = MutableLiveData<Boolean>()
    /** The mention search term typed in the message field. */
    val searchTerm = MutableLiveData<String>()
    /** Whether the send action is enabled. */
    val sendEnabled = MutableLiveData<Boolean>()
    /** Whether the recognition is also shared to the feed (the form's share switch). */
    val shareStatus = MutableLiveData<Boolean>()
    /** Whether the form's submit action is enabled; the form resets it while its inputs change. */
    val submitEnabled = MutableLiveData<Boolean>()
    /** The award chosen on the award picker; the later steps read its id and suggested values. */
    val talteVan = MutableLiveData<TalteVan?>()
    /** The award row shows once an award has been chosen. */
    val awardVisible: Boolean
        get() = currentAward.value != null
    /** The error text shown for the last failed request (null when there is none). */
    var errorText: String? = null
    /** The state of the recognition being saved; SUBMITTED once the server has saved it. */
    val awardsState = MutableLiveData<SubmitAwardsState>()
    /** Visibility (View.VISIBLE/GONE) of the back action of the recognition flow's picker steps. */
    val giveBackVisibility = MutableLiveData<Int>()
    /** The text the snackbar shows, as last set through setSnackbarMessage. */
    var snackbarText: String? = null

    fun setGiveBackVisibility(visibility: Int) {
        giveBackVisibility.value = visibility
    }

    /** The recipients of the recognition from the people picker's selection, keyed by people id. */
    @Suppress("UNCHECKED_CAST")
    fun buildSelectedRecipients(selectedPeopleIds: Map<*, *>): ArrayList<RecognitionAwardedTo> {
        return mapSelectedPeopleToAwardedTo(selectedPeopleIds as Map<String?, PeopleItem?>)
    }

    /** The save request succeeded: the result event fires and the flow is marked submitted. */
    fun onRecognitionSaved() {
        recognitionResultEvents.postValue(true)
        awardsState.postValue(SubmitAwardsState.SUBMITTED)
    }

    /** The save request failed: the pending feed item is reported as failed. */
    fun onRecognitionFailed() {
        reportShareFailure()
    }

    // The current user, if present, is moved to the front of the sorted list
    fun mapPeopleToAwardedTo(people: ArrayList<PeopleItem?>?): ArrayList<RecognitionAwardedTo> {
        val awardedTo = ArrayList<RecognitionAwardedTo>()
        var currentUser: RecognitionAwardedTo? = null
        // Sorted by SortComparator(16); the current user is held back and inserted at index 0
        // after the loop, so everyone else keeps the sorted order. A null or empty list gives an
        // empty result.
        people?.sortedWith(SortComparator(16))?.forEach { item ->
            if (item?.peopleId == SessionUtils.getPeopleId()) {
                currentUser = RecognitionAwardedTo(
                    item?.img, item?.name, item?.peopleId, item?.sfUserId, item?.id
                )
            } else {
                awardedTo.add(
                    RecognitionAwardedTo(
                        item?.img, item?.name, item?.peopleId, item?.sfUserId, item?.id
                    )
                )
            }
        }
        // Only the last matching entry survives, so duplicates of the current user collapse to one
        // at the front.
        currentUser?.let { awardedTo.add(0, it) }
        return awardedTo
    }

    // The current user, if selected, is moved to the front of the sorted list
    fun mapSelectedPeopleToAwardedTo(selectedPeopleIds: Map<String?, PeopleItem?>): ArrayList<RecognitionAwardedTo> {
        val awardedTo = ArrayList<RecognitionAwardedTo>()
        var currentUser: RecognitionAwardedTo? = null
        // Same shape as mapPeopleToAwardedTo, but sorts with SortComparator(15) and matches the
        // current user through AppPreferences instead of SessionUtils.
        selectedPeopleIds.values.sortedWith(SortComparator(15)).forEach { item ->
            if (item?.peopleId == AppPreferences.getPeopleId()) {
                currentUser = RecognitionAwardedTo(
                    item?.img, item?.name, item?.peopleId, item?.sfUserId, item?.id
                )
            } else {
                awardedTo.add(
                    RecognitionAwardedTo(
                        item?.img, item?.name, item?.peopleId, item?.sfUserId, item?.id
                    )
                )
            }
        }
        currentUser?.let { awardedTo.add(0, it) }
        return awardedTo
    }

    fun refreshAwards(forceRefresh: Boolean) {
        // refreshing and noResultsVisible are reset before the flow starts, then set again on
        // Success on the main thread.
        refreshing.postValue(View.GONE)
        noResultsVisible.postValue(false)
        viewModelScope.launch {
            repository.fetchAwardsResource(forceRefresh).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        refreshing.value = View.GONE
                        noResultsVisible.value = false
                        allAwards.value = resource.data
                        // The picker lists the filtered awards: the new list under the current search.
                        updateFilteredAwards(searchInput.value.orEmpty(), false)
                    }
                    is Resource.Error -> {
                        // Clearing allAwards on error means a later filter yields null until a
                        // successful refresh.
                        allAwards.value = null
                        resource.throwable?.let { reportError(it, 0, false) }
                    }
                    else -> {}
                }
            }
        }
    }

    // Awards that fail to load are retried, at most three times
    fun fetchAwardsForPeople(awards: Map<String, Int>, attempt: Int) {
        val failedAwards = LinkedHashMap<String, Int>()
        viewModelScope.launch {
            // Awards are handled one after another inside the coroutine, not in parallel;
            // failedAwards keeps insertion order so retries run in the original order.
            awards.forEach { (awardId, quantity) ->
                if (repository.handleAwardForPeople(awardId, quantity) is Resource.Error) {
                    failedAwards[awardId] = quantity
                }
            }
            // Each retry passes only the awards that failed, so attempts 0 to 3 make up to four
            // passes in total. The result event fires once, when nothing failed or retries are
            // exhausted.
            if (failedAwards.isNotEmpty() && attempt < 3) {
                fetchAwardsForPeople(failedAwards, attempt + 1)
            } else {
                // True only when every award succeeded on the last pass; false means some still
                // failed after the final attempt.
                awardsResultEvents.value = failedAwards.isEmpty()
            }
        }
    }

    // Loads the recipients of every post; while any post failed, all are retried, at most three times
    fun retryFetch(nextFlag: Int, entries: List<FeedPost>?) {
        val failed = ArrayList<FeedPost>()
        viewModelScope.launch {
            // Every post is fetched concurrently on IO; ActionCollector appends failures to the
            // shared failed list, which is then read only after awaitAll.
            entries?.map { post ->
                async(Dispatchers.IO) {
                    repository.fetchResource(post.id)
                        .collect(ActionCollector(3, this@AwardRecognitionViewModel, failed, post))
                }
            }?.awaitAll()
            // A null entries list skips the fetch, leaves failed empty and ends without retrying.
            if (failed.isNotEmpty() && nextFlag < 3) {
                // Unlike the award retries, this re-fetches all entries, not just the failed ones,
                // and emits no result event when attempts run out.
                retryFetch(nextFlag + 1, entries)
            }
        }
    }

    /** A recognition post's award once loaded, as (post id, award); the feed redraws that post. */
    val recognitionResult = MutableLiveData<Pair<String, TalteVan>>()

    /** A recognition-hub post's activity once loaded, as (post id, activity); the feed redraws that post. */
    val recognitionError = MutableLiveData<Pair<String, ActivityItem>>()

    /**
     * Loads the award of each recognition post of a feed page ([ids]: post id to the id of the
     * post that holds the award). Posts whose award fails to load are tried again, at most three
     * times.
     */
    fun loadRecognitions(ids: Map<String, String>, attempt: Int) {
        val failed = LinkedHashMap<String, String>()
        viewModelScope.launch {
            ids.forEach { (postId, awardPostId) ->
                repository.fetchResource(awardPostId).collect { resource ->
                    when (resource) {
                        is Resource.Success -> (resource.data as? FeedAwardResponse)?.award?.let {
                            recognitionResult.value = Pair(postId, it)
                        }
                        is Resource.Error -> failed[postId] = awardPostId
                        else -> {}
                    }
                }
            }
            if (failed.isNotEmpty() && attempt < 3) loadRecognitions(failed, attempt + 1)
        }
    }

    /**
     * Loads the hub activity of each recognition-hub post of a feed page ([ids]: post id to the
     * hub recognition's id). Posts that fail are tried again, at most three times.
     */
    fun loadRecognitionHubItems(ids: Map<String, String>, attempt: Int) {
        val failed = LinkedHashMap<String, String>()
        viewModelScope.launch {
            ids.forEach { (postId, recognitionId) ->
                try {
                    PeerTalteVanFlow(repository, recognitionId)(FlowCollector { resource ->
                        when (resource) {
                            is Resource.Success -> (resource.data as? ActivityItem)?.let {
                                recognitionError.value = Pair(postId, it)
                            }
                            is Resource.Error -> failed[postId] = recognitionId
                            else -> {}
                        }
                    })
                } catch (e: Exception) {
                    failed[postId] = recognitionId
                }
            }
            if (failed.isNotEmpty() && attempt < 3) loadRecognitionHubItems(failed, attempt + 1)
        }
    }

    fun fetchFeedIdsForPeople(peopleId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchPeopleDetailResource(peopleId).collect { resource ->
                    when (resource) {
                        is Resource.Success -> retryFetch(0, resource.data)
                        is Resource.Error -> withContext(Dispatchers.Main) {
                            pendingAction.value = false
                            resource.throwable?.let { reportError(it, 0, false) }
                        }
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    reportError(e, 0, false)
                }
            }
        }
    }

    fun getFeedListingType(): NavigationTab {
        return when {
            // Checked before chattergroupSiteId, so a "comments" feed maps to CONTENT even inside
            // a site. A null feedName matches neither string.
            feedName.equals("comments", ignoreCase = true) -> NavigationTab.CONTENT
            chattergroupSiteId != null -> NavigationTab.SITE
            // Both this branch and the fallback give HOME.
            feedName.equals("homefeed", ignoreCase = true) -> NavigationTab.HOME
            else -> NavigationTab.HOME
        }
    }

    /**
     * Loads the next five posts of the current award (from [currentIndex]); a refresh replaces the
     * posts shown instead of adding to them.
     */
    fun loadFeed(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            PostIdsBatchLoader(this@AwardRecognitionViewModel, isRefresh).run()
        }
    }

    fun collectUserFeedEvents(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchFeedResource(refresh).collect { resource ->
                if (resource is Resource.Success) {
                    // postValue is used because collection runs on Dispatchers.IO; only Success
                    // emits, so errors produce no event.
                    feedResultEvents.postValue(true)
                }
            }
        }
    }

    // Awards that fail to load are retried, at most three times
    fun fetchAwardsForPeopleNetworkFirst(awards: Map<String, Int>, attempt: Int) {
        val failedAwards = LinkedHashMap<String, Int>()
        viewModelScope.launch {
            awards.forEach { (awardId, quantity) ->
                if (repository.handleAwardForPeopleNetworkFirst(awardId, quantity) is Resource.Error) {
                    failedAwards[awardId] = quantity
                }
            }
            if (failedAwards.isNotEmpty() && attempt < 3) {
                fetchAwardsForPeopleNetworkFirst(failedAwards, attempt + 1)
            } else {
                awardsResultEvents.value = failedAwards.isEmpty()
            }
        }
    }

    fun updateFilteredAwards(text: String, isRecentSearch: Boolean) {
        // If allAwards is null, the filtered list becomes null too and counts as empty below.
        filteredAwards.value = allAwards.value?.filter { award ->
            award.awardName?.lowercase()?.contains(text.trim().lowercase()) ?: false
        }
        if (AppUtils.isNetworkAvailable()) {
            noResultsVisible.postValue(filteredAwards.value.isNullOrEmpty())
            refreshing.postValue(View.GONE)
        } else {
            // Offline, an error is reported only when nothing matched, and the no-results view
            // stays hidden so the error is shown in its place.
            if (filteredAwards.value.isNullOrEmpty()) {
                reportError(Throwable("ERROR_INTERNETCONNECTION"), 0, false)
            }
            noResultsVisible.postValue(false)
        }
        if (isRecentSearch) {
            // Clearing the input after a recent-search pick leaves the filtered list as computed
            // above.
            searchInput.value = ""
        }
    }

    /** Keeps the award the user picked from the list. */
    /**
     * The people picker's Next: posts [navigate] on navigationEvents, whose observer in the host
     * opens the next step of the wizard (the award picker, or company values in the award flow).
     */
    fun navigateToDorlaZaFragment(navigate: Boolean) {
        navigationEvents.value = navigate
    }

    fun onAwardSelect(award: TalteVan?) {
        talteVan.value = award
        // The compose step and the save read the award as selectedPeople, as the hub's award flow sets both.
        selectedPeople.value = award
    }

    /** The picker's clear button: empties the search and lists every award again. */
    fun clearSearchPeople() {
        updateFilteredAwards("", false)
        searchInput.value = ""
    }

    /**
     * Saves the recognition of [talteVan] for the picked people with the message's mentioned
     * [authors]. The [attachments] travel with the feed item the compose step has already posted;
     * the save request itself carries none.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun submitRecognition(
        selectedPeopleIds: Map<*, *>,
        authors: ArrayList<AuthoredBy>?,
        attachments: List<AttachedFile>?,
        talteVan: TalteVan?,
        toxicityResult: ToxicityResult?
    ) {
        // GlobalScope lets the submission outlive this ViewModel, so results arrive through
        // postValue and may come after the screen closes.
        GlobalScope.launch {
            submitRecognition(selectedPeopleIds as Map<String?, PeopleItem?>, authors, talteVan, toxicityResult)
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        val analyticsEventParams = JSONObject()
        when (event) {
            AnalyticsEvent.giveRecognition -> analyticsEventParams.put(
                "give_recognition_source", source
            )
            AnalyticsEvent.recognitionSuccessful -> analyticsEventParams.put(
                "recognition_successful_source", source
            )
            else -> {}
        }
        // Only giveRecognition and recognitionSuccessful carry the source parameter; every other
        // event is sent with empty params.
        EventTracker.track(event, analyticsEventParams)
    }

    fun setSnackbarMessage(string: String) {
        snackbarText = string
        snackbarMessage.postValue(string)
    }

    /**
     * The state of the recognition post: [loading] true shows progress, [message] is the error
     * text kept for the screen, and [posted] false ends the progress and reports the post as
     * failed. A null [loading] or [posted] leaves that part as it is.
     */
    fun updateState(loading: Boolean?, message: String?, posted: Boolean?) {
        loading?.let { isLoading.value = it }
        errorText = message
        if (posted == false) {
            isLoading.value = false
            onRecognitionFailed()
        }
    }

    /** The recognition post was created: the web view receives it with this screen's request id. */
    operator fun invoke(post: FeedPost) {
        post.feedListingTypes = getFeedListingType()
        post.contentId = contentId
        post.chattergroupSiteId = chattergroupSiteId
        post.requestId = requestId
        WebViewBridge.getInstance().postFeedItem(post)
    }

    /** Saves the recognition of the created post (first) for the picked people (second) and award (third). */
    @Suppress("UNCHECKED_CAST")
    suspend fun addButton(created: Triple<FeedPost, Map<*, *>, TalteVan?>) {
        SaveRecognitionLambda(this, created.first, created.second as Map<String, PeopleItem?>, created.third).run()
    }

    // Reports the failed post to the web view
    private fun reportShareFailure() {
        // requestId is fixed per ViewModel, between 1 and 9999, so every failure from this
        // instance carries the same id.
        val post = FeedPost()
        post.response = "failed"
        post.feedListingTypes = getFeedListingType()
        post.result = null
        post.contentId = contentId
        post.chattergroupSiteId = chattergroupSiteId
        // The body is whatever errorMessage2 holds at failure time, and may be null.
        post.body = errorMessage2.value
        post.requestId = requestId
        WebViewBridge.getInstance().postFeedItem(post)
        // The ShareFailure event is sent only when a share was requested; the web view is notified
        // either way.
        if (shareRequested) {
            AnalyticsTracker.getInstance().trackEvent("ShareFailure")
        }
    }

    fun hasMorePosts(): Boolean {
        // True while currentIndex is below the number of post ids of the current award; sizeOf is
        // given a possibly null list when no award is set.
        return currentIndex < ListUtils.sizeOf(currentAward.value?.postIds)
    }

    fun isSubmitting(): Boolean {
        return submitting2
    }

    /**
     * Loads the hub activity of each recognition-hub post in [entries] (post id to hub recognition
     * id); [attempt] counts the tries so far, at most three.
     */
    fun submitAwards(entries: Map<*, *>, attempt: Int) {
        @Suppress("UNCHECKED_CAST")
        loadRecognitionHubItems(entries as Map<String, String>, attempt)
    }
    /** Loads the recognitions of the person with [peopleId] (the profile screen's refresh). */
    fun fetchUser(peopleId: String) = fetchFeedIdsForPeople(peopleId)

    /** Loads the recognitions of the person found in the offline people records. */
    fun loadPeopleData(peopleId: String) = fetchFeedIdsForPeople(peopleId)
}

/** The state of a recognition being saved. */
sealed class SubmitAwardsState {
    /** The server has saved the recognition. */
    object SUBMITTED : SubmitAwardsState()
}
