/*
 * Runs the Top section of global search. search builds a JSON request, fetches one page on the IO
 * dispatcher, and posts the raw response to topResults before passing its items to
 * onResultsLoaded. onResultsLoaded stores the paging token and term, then buildResultList turns
 * each TopItem into a TopData row, filtered and filled by item type, with resolveImageUrl choosing
 * images for site and question rows. The outcome goes to resultState as either a list model or a
 * no-data model. searchInProgress is shared state that allows one request at a time: a call made
 * while one is pending is dropped, not queued.
 */
package app.globalsearch.top

import androidx.lifecycle.MutableLiveData
import base.AppContext
import app.core.state.AppPreferences
import app.events3.GlobalSearchTopUiModel
import app.events3.TopData
import app.locale.LocaleManager
import app.util.AppUtils
import app.util.EventDateFormatter
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopItem
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse
import maps.MapUtils
import app.content.flow.BaseRepository
import error.ErrorViewModel
import util.DrawableUtils
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The repository is a constructor parameter with a default, so another one can be passed in; only
 * its restService is used here.
 */
class TopSearchViewModel(val repo: BaseRepository = BaseRepository()) : ErrorViewModel(null) {

    /**
     * Null for the first page. Each response overwrites it, and a new search clears it before the
     * request is built.
     */
    var nextPageToken: String? = null
    /**
     * Raw result of the last request, posted even when null and before any filtering.
     */
    val topResults: MutableLiveData<TopResponse?> = MutableLiveData()

    /**
     * Holds the term of the last finished request, not the one in flight. buildResultList and
     * postEmptyResult copy it into their models.
     */
    var searchTerm: String = ""

    /**
     * Set before a request is launched and cleared when the request ends or throws. While it is
     * true, search returns at once.
     */
    var searchInProgress: Boolean = false
    val resultState: MutableLiveData<GlobalSearchTopUiModel?> = MutableLiveData()

    /**
     * Returns rows in input order, with an optional suggestion row first. Example: suggested term
     * "shoes" and items [null, a "Tile" item, a "user" item] give two rows, the suggestion and the
     * person.
     */
    fun buildResultList(suggestedTerm: String?, list: ArrayList<TopItem?>): ArrayList<TopData> {
        val results = arrayListOf<TopData>()
        // The suggestion row copies the current searchTerm, so searchTerm must be set before this
        // is called, as onResultsLoaded does.
        if (CoroutineLauncher.hasText(suggestedTerm)) {
            val suggestModel = TopData()
            suggestModel.type = "SuggestedTerm"
            suggestModel.subType = "SuggestedTerm"
            suggestModel.suggestedTem = suggestedTerm
            suggestModel.searchTerm = searchTerm
            results.add(suggestModel)
        }

        list.forEach { source ->
            if (source == null) {
                return@forEach
            }
            // Tile items never become rows, whatever their letter case.
            if (source.itemType?.lowercase() == "tile") {
                return@forEach
            }
            // Question items are kept only when AppContext reports appType 1 and AppPreferences
            // has QnA enabled.
            if (source.itemType.equals("Question", ignoreCase = true)) {
                val questionEdit = AppPreferences.isQnAEnabled()
                if (AppContext.instance.appType != 1 || !questionEdit) {
                    return@forEach
                }
            }
            val topData = TopData()
            topData.type = source.itemType
            // Default subtype from the item; every branch below overwrites it.
            topData.subType = source.item?.type ?: ""
            if (source.itemType?.equals("user", ignoreCase = true) == true) {
                // People
                topData.title = source.item?.name ?: ""
                topData.location = source.item?.location ?: ""
                topData.peopleId = source.item?.peopleId ?: ""
                topData.titleAndDesignation = source.item?.getTitleAndDesignationForPeople() ?: ""
                topData.imgUrl = source.item?.img ?: ""
                topData.subType = source.itemType
            } else if (source.itemType?.equals("Link", ignoreCase = true) == true) {
                topData.title = source.item?.name ?: ""
                topData.url = source.item?.url ?: ""
                topData.id = source.item?.id
                topData.subType = source.itemType
            } else if (source.itemType?.equals("site", ignoreCase = true) == true) {
                topData.title = source.item?.title ?: ""
                topData.id = source.item?.id
                topData.siteId = source.item?.siteId
                topData.cateGory = source.item?.category?.name ?: ""
                topData.subDescription = source.item?.description ?: ""
                topData.memberCount = source.item?.memberCount ?: 0
                topData.subType = source.itemType
                topData.access = source.item?.access ?: ""
                topData.isMandatory = source.item?.isMandatory ?: false
                topData.isManager = source.item?.isManager ?: false
                topData.isOwner = source.item?.isOwner ?: false
                // Sites take their image from resolveImageUrl, not directly from the item's img
                // field.
                topData.imgUrl = TopSearchViewModel.resolveImageUrl(source)
            } else if (source.itemType?.equals("Question", ignoreCase = true) == true) {
                topData.title = source.item?.title ?: ""
                topData.url = source.item?.url ?: ""
                topData.id = source.item?.id
                topData.titleAndDesignation = source.item?.askedBy?.name ?: ""
                // Fixed to "Question" whatever the letter case of the itemType.
                topData.subType = "Question"
                topData.siteId = source.item?.site?.siteId
                topData.hasApprovedAnswer = source.item?.hasApprovedAnswer
                topData.sitename = source.item?.site?.name
                topData.imgUrl = TopSearchViewModel.resolveImageUrl(source)
                topData.isDuplicate = source.item?.isDuplicate ?: false
                topData.answerCount = source.item?.answerCount


            } else {

                // Any type not matched above, including a null itemType, is filled as content.
                topData.title = source.item?.title ?: ""
                topData.id = source.item?.id
                topData.contentId = source.item?.contentId ?: ""
                topData.publishDate = source.item?.publishAt ?: ""
                topData.modifyDate = source.item?.modifiedAt ?: ""
                topData.subDescription = source.item?.excerpt ?: ""
                topData.isNorneTo = source.item?.isNorneTo ?: false
                topData.hasRead = source.item?.hasRead ?: false
                topData.subType = source.item?.type ?: ""
                // The image falls back from the content image to the landscape image, then to img,
                // then to an empty string.
                topData.imgUrl = source.item?.getImageUrlForContent()
                    ?: source.item?.imgLandscape ?: source.item?.img ?: ""
                if (topData.subType.equals("event", ignoreCase = true)) {
                    topData.startAt = source.item?.startsAt ?: ""
                    topData.endAt = source.item?.endsAt ?: ""
                    // Only events get dates. The model is built from the item's timezone fields,
                    // the app locale and the user's time zone from AppPreferences, with missing
                    // values replaced by empty strings, 0 or false.
                    topData.eventDateModel = EventDateFormatter().createEventDateInfo(
                        source.item?.timezoneIso ?: "",
                        source.item?.timezoneName ?: "",
                        source.item?.timezoneOffset ?: 0L,
                        source.item?.startsAt ?: "",
                        source.item?.endsAt ?: "",
                        source.item?.isAllDay ?: false,
                        source.item?.isMultiDay ?: false,
                        LocaleManager().getLocale(AppContext.instance),
                        AppPreferences.getCurrentUserTimeZone().toLong(), true

                    )
                }
                // Both spellings of blog post are shown under the single subtype "Blog".
                if (topData.subType.equals("blog_post", ignoreCase = true) ||
                    topData.subType.equals("BlogPost", ignoreCase = true)
                ) {
                    topData.subType = "Blog"
                }

            }
            results.add(topData)

        }
        return results

    }

    /**
     * Pass isNewSearch true to start from the first page; false continues from the stored
     * nextPageToken.
     */
    fun search(searchString: String, isNewSearch: Boolean) {

        // A call made during a pending request is ignored, so its term is never searched.
        if (searchInProgress) {
            return
        }
        if (isNewSearch) {
            nextPageToken = null
        }

        searchInProgress = true;

        // Example: term "hr" on a later page with token "t1" becomes term "hr", section "Top",
        // searchSite false, isCorrectionEnabled true, nextPageToken "t1" and size 16.
        val weakMap = MapUtils.createWeakMap(
            "term", searchString, "section", "Top"
        )
        weakMap["searchSite"] = false
        weakMap["isCorrectionEnabled"] = true
        // The key is left out entirely when there is no token.
        nextPageToken?.let { weakMap["nextPageToken"] = it }
        weakMap["size"] = 16

        val requestJson: String = AppUtils.mapToJsonString(weakMap)
        val loadTop: suspend CoroutineScope.() -> Unit = {
            // Loads the requested page of top results and publishes them
            val response = try {
                // A missing body or result gives null, which is still posted and leads to the
                // no-data model.
                repo.restService.getGlobalSearchResultsTop(requestJson).body()?.result
            } catch (e: Exception) {
                // The flag is cleared before rethrowing so that a failed request does not block
                // later searches.
                searchInProgress = false
                throw e
            }
            // The search screen builds its tabs from these results.
            topResults.postValue(response)
            searchInProgress = false
            onResultsLoaded(
                response?.nextPageToken,
                searchString,
                response?.suggestedTerm,
                response?.listOfItems ?: ArrayList()
            )
        }
        // Mask 2: the given context, default start.
        CoroutineLauncher.launch(
            DrawableUtils.toEmptyResource(this),
            Dispatchers.IO,
            null,
            loadTop,
            2
        )

    }

    /**
     * Stores the paging token even when it is null, so the next search without isNewSearch asks
     * for the first page again.
     */
    fun onResultsLoaded(
        nextPage: String?,
        searchString: String,
        suggestedTerm: String?,
        topResult: ArrayList<TopItem?>
    ) {
        nextPageToken = nextPage
        // Must come before buildResultList, whose suggestion row reads this field.
        this.searchTerm = searchString
        // An empty item list goes straight to the no-data model, even when a suggested term
        // exists.
        if (topResult.size > 0) {
            val suggesSearchNeeded = CoroutineLauncher.hasText(suggestedTerm)
            val list: ArrayList<TopData> =
                buildResultList(suggestedTerm, topResult)
            // When hasText accepts the suggested term, the list holds at least the suggestion row.
            // The else branch therefore runs only when there is no suggestion and every item was
            // filtered out.
            if (list.size > 0) {
                val model = GlobalSearchTopUiModel(
                    isNeedToShowTopSection = suggesSearchNeeded,
                    suggestedString = suggestedTerm,
                    item = list,
                    searchString = searchString
                )
                resultState.postValue(model)
            } else {
                this.postEmptyResult(suggestedTerm)
            }
        } else {
            this.postEmptyResult(suggestedTerm)
        }
    }

    /**
     * Posts a model flagged as no data, with the suggested term, the stored searchTerm and no
     * items.
     */
    fun postEmptyResult(suggestedTerm: String?) {
        val model = GlobalSearchTopUiModel(
            isNoDataFound = true,
            suggestedString = suggestedTerm,
            searchString = searchTerm
        )
        resultState.postValue(model)
    }

    companion object {
        /**
         * Tries sources in a fixed order and returns the first that CoroutineLauncher.isValid
         * accepts: the image file id with a version id from its thumbnail, the site's image
         * document id, the site's title document id, img, then imgLandscape.
         */
        fun resolveImageUrl(source: TopItem): String? {


            if (CoroutineLauncher.isValid(source.item?.imgFile?.id)) {
                // Construct image URL using AppUtils
                return AppUtils.buildFileContentUrl(
                    source.item?.imgFile?.id,
                    AppUtils.getVersionIdFromUrl(source.item?.imgFile?.thumbnailImg)
                )
            } else if (CoroutineLauncher.isValid(source.item?.site?.imgContentDocumentId)) {
                return AppUtils.buildSimpleFileContentUrl(source.item?.site?.imgContentDocumentId ?: "")
            } else if (CoroutineLauncher.isValid(source.item?.site?.siteTitleContentDocumentId)) {
                return AppUtils.buildSimpleFileContentUrl(
                    source.item?.site?.siteTitleContentDocumentId
                        ?: ""
                )
            } else if (CoroutineLauncher.isValid(source.item?.img)) {
                return source.item?.img
            } else if (CoroutineLauncher.isValid(source.item?.imgLandscape)) {
                return source.item?.imgLandscape
            } else {
                // When no source is accepted, drops the last character of the base URL and appends
                // img.
                return "${
                    AppPreferences.getBaseUrl().dropLast(1)
                }${source.item?.img}"
            }
        }
    }

}
