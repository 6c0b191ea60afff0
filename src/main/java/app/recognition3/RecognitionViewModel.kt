package app.recognition3

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.shimmer.ErrorViewModel
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo
import com.oblalin.aurora.zeus.model.feed.FeedPost
import app.listing4.SortComparator
import app.events.InsetsReportHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.core.ads.ProfileUpdateEventBus
import lists.ListUtils
import app.imageload.QueuedLiveData
import app.imageload.SingleEventLiveData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.net.AppPreferences
import app.recognition.remote.RecognitionRepository
import util.AppUtils
import app.util2.FeedType2
import java.util.Random

/**
 * Holds the state for composing a recognition post. Form fields and load results live in
 * observable holders, and one-shot UI signals go through the single-event holders.
 */
class RecognitionViewModel(val repository: RecognitionRepository) : ErrorViewModel(null) {

    companion object {


        /**
         * Publishes a "failed" recognition post built from the view model's current content id,
         * site id, body text and request id. The feed listing type is chosen by
         * getFeedListingType.
         */
        @JvmStatic
        fun reportFailedPost(recognitionViewModel: RecognitionViewModel) {
            val feedPost = FeedPost()
            feedPost.response = "failed"
            feedPost.feedListingTypes = recognitionViewModel.getFeedListingType()
            feedPost.result = null
            feedPost.contentId = recognitionViewModel.contentId
            feedPost.chattergroupSiteId = recognitionViewModel.chattergroupSiteId
            feedPost.body = recognitionViewModel.recognitionBody.value
            feedPost.requestId = recognitionViewModel.requestId
            feedPost.postType = "recognition"
            InsetsReportHandler.getInstance().publish(feedPost)
        }
    }

    val pendingEvents = QueuedLiveData<String>()
    val awardsState = MutableLiveData<ArrayList<TalteVan>>()
    /** The award's posts shown on the post screen (a trailing "loadmore" post while more exist). */
    val awardsListState = MutableLiveData<ArrayList<FeedPost>>()
    /** Set once the award's posts have come back, successfully or not. */
    val isLoaded = MutableLiveData<Boolean>()
    /** How many people are picked to be recognised. */
    var recognizedUserCount: Int? = null
    val searchResults = MutableLiveData<ArrayList<TalteVan>>()
    val allAwards = MutableLiveData<List<TalteVan>>()
    private val searchText = MutableLiveData<String>()
    val selectedAwardId = MutableLiveData<TalteVan>()
    val awardsStatus = MutableLiveData<String>()
    val recognitionBody = MutableLiveData<String>()

    // One-time UI events using SingleEventLiveData
    val messageEvents = SingleEventLiveData<String>()
    val toastEvents = SingleEventLiveData<String>()
    val navigationEvents = SingleEventLiveData<String>()


    var contentId: String? = null
    var chattergroupSiteId: String? = null




    val commentText = SingleEventLiveData<String>()
    var draftText: String? = null
    val clickEvents = SingleEventLiveData<String>()
    val awardsLoading = MutableLiveData<Boolean>()
    /** The awards a person already holds, loaded for the people picker. */
    val peopleAwards = MutableLiveData<List<AwardItem>?>()
    val showEmptyState = MutableLiveData<Boolean>()
    /** Set once the recognition request has finished loading. */
    val completionSignal = MutableLiveData<Boolean>()
    var feedSource: String? = null
    /** The analytics source the screen was opened from (the "mix_panel_source" extra). */
    var mixPanelSource: String? = null
    /** Title of the site the recognition is posted in, when opened from a site. */
    var siteTitle: String? = null
    /** Whether the post button is enabled (content present, uploads done). */
    val isPostEnabled = MutableLiveData<Boolean>()
    /** Whether the form's error state shows; cleared on every content change. */
    val isErrorVisible = MutableLiveData<Boolean>()


    val awardRecipients = MutableLiveData<ArrayList<RecognitionAwardedTo>>()
    var isRefreshing: Boolean = false
    var currentPostIndex = 0
    val refreshEvents = SingleEventLiveData<String>()



    val selectedPeople = MutableLiveData<HashMap<String, PeopleItem?>>()

    /** Text typed after "@" in the compose field; the screen shows the mention list for it. */
    val mentionQuery = MutableLiveData<String>()
    /** The mention picked in that list, for the compose field. */
    val mentionSelected = MutableLiveData<String>()
    /** The users picked on the user step; the screen opens the compose step with them. */
    val recognizeUsers = MutableLiveData<HashMap<String, PeopleItem?>>()
    /** Id of a user taken off the selection on the compose step. */
    val removeSelectedUser = MutableLiveData<String>()
    /** Search text typed in the people drawer. */
    val drawerSearchQuery = MutableLiveData<String>()
    /** A user taken off in the people drawer. */
    val removedUser = MutableLiveData<PeopleItem?>()

    /** Takes the user [peopleId] out of [selectedPeople] and republishes the selection. */
    fun removeUser(peopleId: String?) {
        if (peopleId == null) return
        val people = selectedPeople.value ?: return
        people.remove(peopleId)
        selectedPeople.postValue(people)
    }
    val selectedAward = MutableLiveData<AwardItem>()
    /** Whether a comment on the recognition is being edited; choosing another award ends it. */
    val isEditingComment = MutableLiveData<Boolean>()
    /**
     * Picked once per view model instance, in the range 1..9999. It is sent both with the image
     * payload and with the failure report, so both refer to the same request.
     */
    val requestId = Random().nextInt(9999) + 1
    val uploadStatus = MutableLiveData<Boolean>()
    /**
     * Starts as an empty list rather than null, so readers can add to it without a null check.
     */
    val attachedItems = MutableLiveData<ArrayList<Any>>().apply { m(ArrayList<Any>()) }
    val queuedEvents = QueuedLiveData<String>()
    var canRetry: Boolean? = null

    /**
     * Returns the recipients sorted by SortComparator(9), with the current user moved to the
     * front. An empty map gives an empty list.
     */
    fun buildAwardedToList(selectedPeopleIds: HashMap<String, PeopleItem?>): ArrayList<RecognitionAwardedTo> {
        val recipients = ArrayList<RecognitionAwardedTo>()
        var selfRecipient: RecognitionAwardedTo? = null

        for (person in selectedPeopleIds.values.sortedWith(SortComparator(9))) {
            val recipient = RecognitionAwardedTo(
                person?.profileImageUrlOriginal,
                person?.fullName(),
                person?.peopleId,
                person?.peopleId,
                person?.id
            )
            // The current user is always listed first
            if (person?.peopleId == AppPreferences.getPeopleId()) {
                selfRecipient = recipient
            } else {
                recipients.add(recipient)
            }
        }

        // Inserting at index 0 after the loop keeps the sorted order of everyone else. If the
        // current user appears more than once, only the last match is kept.
        selfRecipient?.let { recipients.add(0, it) }
        return recipients
    }


    /**
     * Hides both the empty state and the content before the payload is built on viewModelScope.
     * The JSON steps are wrapped separately, so a failure in one step does not stop the next.
     */
    fun submitRecognition(isImageFlow: Boolean)
    {
        showEmptyState.value = false
        contentVisibility.setValue(View.GONE)


        viewModelScope.launch {
            val paramObject = JSONObject()
            try {
                if (isImageFlow) {
                    val identifierObject = JSONObject()
                    identifierObject.put("id", contentId)
                    identifierObject.put("type", "pdms4content")
                    identifierObject.put("canHaveChildren", true)
                    paramObject.put("identifiers", identifierObject)
                    paramObject.put("requestId", requestId)
                    paramObject.put("message", "Added image")
                    paramObject.put("contentType", "Image")

                } else {
                    // Throws ClassCastException, not JSONException, when the body is null. That
                    // exception is not caught here.
                    paramObject.put("message", recognitionBody?.value as String)
                }

                paramObject.put("jobSudoId", null)
                paramObject.put("mediaItemId", null)
                paramObject.put("siteId", null)
            } catch (j2: JSONException) {
                j2.printStackTrace()
            }


            try {
                // Throws if no people have been selected yet.
                val items = buildAwardedToList(selectedPeople.value!!)
                // The payload has no "cards" entry at this point, so this falls back to an empty
                // array and the recipient loop is skipped.
                val cardList = paramObject.optJSONArray("cards") ?: JSONArray()
                if (cardList.length() > 0) {
                    val firstCard = cardList.getJSONObject(0)
                    val cardBody = firstCard.getJSONArray("body")
                    for (i in 0 until cardBody.length()) {
                        val bodyObj = cardBody.getJSONObject(i)
                        // Matches the card field by this exact spelling, ignoring case. Recipients
                        // are appended to the end of its existing "value" array.
                        if ("awardeTo".equals(bodyObj.optString("name"), ignoreCase = true)) {
                            for (r in items) {
                                val recipObj = JSONObject()
                                recipObj.put("id", r.id)
                                recipObj.put("name", r.name)
                                recipObj.put("profileImageUrl", r.img)
                                bodyObj.getJSONArray("value").put(bodyObj.getJSONArray("value").length(), recipObj)
                            }
                            break
                        }
                    }
                }
                paramObject.put("cards", cardList)
            } catch (e: JSONException) {
                e.printStackTrace()
            }


            try {
                val cardsArray = paramObject.optJSONArray("cards") ?: JSONArray()
                // When "cards" is empty, getJSONObject(0) throws JSONException. The catch below
                // absorbs it, so the award is never added.
                val cardBodyArray = cardsArray.getJSONObject(0).getJSONArray("body")
                for (i in 0 until cardBodyArray.length()) {
                    val cardBodyObj = cardBodyArray.getJSONObject(i)
                    if (cardBodyObj.optString("name").equals("Award", ignoreCase = true)) {
                        val valArr = cardBodyObj.getJSONArray("value")
                        val api = JSONObject()

                        val selectedAward = selectedAward.value

                        api.put("id", selectedAward?.id)
                        api.put("image", selectedAward?.awardIcon)
                        api.put("name", selectedAward?.awardName)
                        valArr.put(valArr.length(), api)
                        break
                    }
                }
                paramObject.put("cards", cardsArray)
            } catch (j2: JSONException) {
                j2.printStackTrace()
            }


        }
    }

    /**
     * Checks in order: an explicit "comments" or "homefeed" source wins, then a site id means
     * SITE, and anything else falls back to HOME.
     */
    fun getFeedListingType(): FeedType2 {

        return if ("comments" == feedSource) {
            FeedType2.CONTENT

        } else if ("homefeed" == feedSource) {
            FeedType2.HOME

        } else if (chattergroupSiteId != null) {
            FeedType2.SITE

        } else {
            FeedType2.HOME

        }


    }

    /**
     * Matches case-insensitively on the trimmed query. A blank query matches every award that has
     * a name.
     */
    fun searchAwards(query: String, isAdded: Boolean) {
        val filteredAwards = allAwards.value
            ?.filterTo(ArrayList<TalteVan>()) { it.awardName?.lowercase()?.contains(query.trim().lowercase()) == true }

        searchResults.postValue(filteredAwards)
        /*Now because we have result we need to manage views
            */
        if (AppUtils.isNetworkAvailable()) {
            // searchResults is posted, so its value here is still the earlier search's.
            showEmptyState.value = filteredAwards.isNullOrEmpty()
            contentVisibility.setValue(if (filteredAwards.isNullOrEmpty()) View.GONE else View.VISIBLE)
        } else {
            val currentList = searchResults.value
            if (currentList.isNullOrEmpty()) {
                showErrorState(Throwable("ERROR_INTERNETCONNECTION"))
            }
            showEmptyState.value = false
        }

        // Clears the stored search text once the result has been added.
        if (isAdded) {
            searchText.postValue("")
        }
    }

    /**
     * (person id, award detail) pairs for the posts the award screen lists; the screen sets the
     * award on each post it shows.
     */
    val eventBus = MutableLiveData<Pair<String?, TalteVan?>>()

    /** Loads the detail of the selected award for the person [sfUserId] and publishes it on [eventBus]. */
    fun getAwardSystemMessageData(sfUserId: String?) {
        val awardId = selectedAward.value?.id ?: return
        viewModelScope.launch {
            try {
                val response = repository.restService.getAwardById(awardId)
                if (response.isSuccessful) {
                    eventBus.postValue(Pair(sfUserId, response.body()))
                }
            } catch (e: Exception) {
                showErrorState(e)
            }
        }
    }

    /** The award list the picker shows after a pick: the current results with the picked award. */
    val selectedAwardList = MutableLiveData<ArrayList<TalteVan>>()

    /** Makes [award] the selected one and keeps it in the shown list, adding it when absent. */
    fun addToAwardList(award: TalteVan) {
        selectedAwardId.setValue(award)
        val list = ArrayList(searchResults.value ?: ArrayList())
        if (list.none { it.id == award.id }) {
            list.add(award)
        }
        selectedAwardList.postValue(list)
    }

    /** Awards of the person a profile shows (the results of their award list); set by [loadPeopleDetails]. */
    val awards = MutableLiveData<List<AwardItem>?>()

    /** Whether the shown profile has an expertise to list (its first expertise has a name). */
    var hasExpertise: Boolean = false

    /** Loads the awards of [peopleId] into [awards], through the people award loader. */
    fun loadPeopleDetails(peopleId: String) {
        shownPeopleId = peopleId
        viewModelScope.launch {
            PeopleLoader(this@RecognitionViewModel, peopleId).load()
        }
    }

    /** The person whose awards [loadPeopleDetails] last loaded. */
    var shownPeopleId: String? = null

    /**
     * Listens to the profile update bus until the calling coroutine is cancelled; each update
     * reloads the awards of the shown person.
     */
    suspend fun collectProfileUpdates() {
        val bus = ProfileUpdateEventBus.current() ?: return
        suspendCancellableCoroutine<Unit> { continuation ->
            val disposable = bus.updates.subscribe { shownPeopleId?.let { loadPeopleDetails(it) } }
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }

    fun setRecognizedUserCount(count: Int) {
        recognizedUserCount = count
    }

    /** Searches the awards for the text typed in the search field (the IME search action). */
    fun setEmptySearchEditText(text: String) {
        searchText.postValue(text)
        searchAwards(text, false)
    }

    fun setCommentText(comment: String) {
        commentText.value = comment
    }

    /** A feed page is being fetched; the list's scroll listener asks for no further page meanwhile. */
    val isNextCallRunning = MutableLiveData<Boolean>(false)

    fun loadFeed(isRefresh: Boolean) {
        viewModelScope.launch {
            try {

                val response = repository.loadMainFeed()

                // The result is published before the empty check, so observers also receive an
                // empty or null list.
                awardsState.postValue(response)
                isRefreshing = false

                if (response.isNullOrEmpty()) {
                    contentVisibility.setValue(View.GONE)
                    showEmptyState.value = true
                    return@launch
                }

                contentVisibility.setValue(View.VISIBLE)
                showEmptyState.value = false

                // Only a refresh resets paging to the first post and signals the UI to drop the
                // old items.
                if (isRefresh) {
                    currentPostIndex = 0

                    // Notify UI to clear old data
                    refreshEvents.value = ""
                }

            } catch (e: Exception) {
                // Failures outside a refresh are swallowed without any UI change, and isRefreshing
                // is left as it was.
                if (isRefresh) {
                    isRefreshing = false
                    showErrorState(e)
                }
            }
            finally {
                // The page fetch is over (loaded, empty or failed): the list may ask for the next.
                isNextCallRunning.setValue(false)
            }

        }

    }

    /**
     * A null award or null post id list presumably counts as size 0, which would mean no more
     * posts.
     */
    fun hasMorePosts(): Boolean {
        return currentPostIndex < ListUtils.sizeOf(selectedAward.value?.postIds)
    }




    /**
     * Loads all awards into [allAwards] and [searchResults] (the award picker's list); [isFreshData]
     * asks the server even when a list is already kept.
     */
    fun loadAwards(isFreshData: Boolean) {
        viewModelScope.launch { LoadAwardFeedCoroutine(this@RecognitionViewModel, isFreshData).load() }
    }

    /** Taps on the people step's selected count: the step shows its people list from the top. */
    val scrollToTopEvents = SingleEventLiveData<Boolean>()

    fun onSelecting() = scrollToTopEvents.setValue(true)

    /** The people step's Next: navigationEvents tells the host to open the award step (as the step's next binding does). */
    fun onSelected() = navigationEvents.setValue(null)

    /**
     * Network failures this view model reports once a list is showing (the error state's
     * networkError, always a Throwable); the compose screen shows them as a connection-error dialog.
     */
    val submitResult: androidx.lifecycle.MutableLiveData<Any?>
        get() = networkError

    /** The award search text, as typed or submitted; the award picker's search field shows it. */
    val query: MutableLiveData<String>
        get() = searchText
}
