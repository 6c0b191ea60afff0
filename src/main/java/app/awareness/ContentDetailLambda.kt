/*
 * Turns the content detail screen's network results into view model state, with one instance per
 * callback and its kind fixed at construction. Content detail and related content results both
 * pass through handleContentResult, which branches on kind again. The detail branch may start two
 * follow-up requests: an inline video token request answered by RelatedVideoTokenLambda, and a
 * site detail request answered by SiteDetailHandler. Other kinds publish the attendee page, report
 * a failure, or fill the moderation fields from the first history entry. Several branches publish
 * with setValue, so those callbacks must run on the main thread.
 */
package app.awareness

import android.content.Context
import app.analytics.AnalyticsTracker
import app.api.model.GroupResponse
import com.google.gson.Gson
import app.album2.Function1Consumer as ConsumerFunction
import app.core.state.AppPreferences
import app.core.session.CommonUtils
import app.core.session.LogLevel
import base.AppContext
import app.locale.LocaleManager
import app.moderation.ModerationResult2
import app.network.model.ApiResponse
import app.util.AppUtils
import app.util.EventDateFormatter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.model.ApiError
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetailResponse
import error.ErrorViewModel
import java.io.PrintWriter
import java.io.StringWriter
import model.content.ContentListResponse

/**
 * Response and error callbacks of [ContentDetailViewModel]; [kind] selects which result is handled.
 * Kinds above [KIND_PAGE_ITEMS] handle the moderation history response.
 */
class ContentDetailLambda(
    val viewModel: ContentDetailViewModel,
    val context: Context,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Kinds 0 and 2 delegate with the same cast, and every branch returns Unit.
     */
    override fun invoke(arg: Any?): Any? {
        val context = context
        val viewModel = viewModel
        return when (kind) {
            KIND_CONTENT_DETAIL -> {
                handleContentResult(arg as ApiError?)
                Unit
            }

            KIND_ERROR -> {
                val throwable = arg as Throwable
                viewModel.isLoadingContent = false
                viewModel.isRefreshing.postValue(false)
                // z tells showError whether an HTML body is already held: 1 when htmlBody is valid
                // text, 0 when none was loaded.
                val z = if (AppUtils.isValidText(viewModel.htmlBody)) 1 else 0
                viewModel.updateLoadingVisibility(true)
                // 8 is the value of View.GONE.
                viewModel.errorVisibility.postValue(8)
                viewModel.showError(context, throwable, z)
                // AppContext.instance is asserted non-null, so a null instance throws here after
                // the error has already been shown.
                val featureFlags = AppContext.instance!!.featureFlags

                if (featureFlags != null && featureFlags.isEnabled("AppErrorLog")) {
                    val stringWriter = StringWriter()
                    throwable.printStackTrace(PrintWriter(stringWriter))
                    val stackTraceString = stringWriter.toString()
                    // The frame comes from the current thread's stack, not from the throwable, so
                    // the logged line, method and file belong to a caller three frames deep in
                    // this callback's own call chain.
                    val traceElement = Thread.currentThread().stackTrace[3]
                    val methodName = traceElement.methodName
                    CommonUtils.logToBugfender(traceElement.lineNumber, methodName, traceElement.fileName, LogLevel.Error, "AppError", stackTraceString)
                }
                Unit
            }

            KIND_CONTENT_LIST -> {
                handleContentResult(arg as ApiError?)
                Unit
            }

            KIND_PAGE_ITEMS -> {
                val body2 = arg as ApiResponse?
                val itemPage = body2?.result
                val list = itemPage?.listOfItems
                val itemsLiveData = viewModel.attendeesLD
                val pageItems = viewModel.attendeeList

                // A null body, result or list, or an empty list, falls to the else branch, which
                // empties the attendee list. A non-empty list replaces the old entries rather than
                // appending, so each response is a whole snapshot.
                if (list != null && body2!!.result!!.listOfItems!!.size > 0) {
                    val itemPage2 = body2.result
                    if (itemPage2 != null) {
                        val listOfItems = itemPage2.listOfItems

                        if (listOfItems != null) {
                            pageItems.clear()
                            pageItems.addAll(listOfItems)
                            // The same ArrayList instance is set each time, so observers receive
                            // the mutated list, not a copy.
                            itemsLiveData.value = pageItems
                        }
                    }
                } else {
                    pageItems.clear()
                    itemsLiveData.value = pageItems
                }

                viewModel.isLoadingContent = false
                Unit
            }

            else -> {
                // Any kind above 3 reaches this cast to ModerationResult2; an error status leaves
                // every moderation field unchanged.
                val body = arg as ModerationResult2
                // Only the first history entry is shown; an empty list shows nothing.
                if (!body.status.equals("error", ignoreCase = true)) {
                    val result = body.result

                    if (result != null) {
                        val listOfItems = result.listOfItems

                        if (listOfItems != null) {
                            val item = listOfItems.getOrNull(0)

                            if (item != null) {
                                val user = item.user

                                // Author fields are set only when the entry has a user; the reason
                                // and date are set either way.
                                if (user != null) {
                                    viewModel.authorImage.value = user.img
                                    viewModel.authorName.value = user.name
                                }
                                viewModel.moderationMessage.value = item.reason
                                val dateFormatter = viewModel.moderationDate
                                val eventDateFormatter = EventDateFormatter(0)
                                var str = item.createdAt

                                // createdAt is forced non-null, so an entry without a creation
                                // time throws here after the author and reason are already set.
                                dateFormatter.setValue(eventDateFormatter.formatDisplayDate(
                                    context,
                                    ((str) as String?)!!,
                                    "",
                                    false
                                ))
                            }
                        }
                    }
                }
                Unit
            }
        }
    }

    /**
     * Kind 0 treats the value as a content detail response and any other kind as a related content
     * list. A value of another type only clears the loading flag under kind 0 and is ignored
     * otherwise.
     */
    fun handleContentResult(apiError: ApiError?) {
        val context = context
        val viewModel = viewModel
        when (kind) {
            KIND_CONTENT_DETAIL -> {
                if (apiError is ContentDetailResponse) {
                    val message = apiError.message
                    // Error code taken from the message when it carries a 404 or 403 text.
                    var code = 0
                    // The 404 text is tested first, so a message containing both texts yields 404.
                    // A null message keeps code 0, which shows the generic error on an error
                    // status.
                    if (message != null) {
                        val string = context.getString(R.string.error_404)
                        if (message.contains(string)) {
                            // The matched text selects the code.
                            code = 404
                        } else {
                            val string2 = context.getString(R.string.error_403)
                            if (message.contains(string2)) {
                                code = 403
                            }
                        }
                    }
                    // The code derived from the message matters only when the status is "error".
                    if (!apiError.status.equals("error", ignoreCase = true)) {
                        val contentBody = apiError.result

                        if (contentBody != null) {
                            // htmlBody is stored before either display path, so a later KIND_ERROR
                            // callback sees content as already loaded.
                            viewModel.htmlBody = contentBody.body
                            val analyticsTracker = AnalyticsTracker.getInstance()
                            val e = analyticsTracker.isVideoEnabled()
                            val repository = viewModel.repository
                            val schedulerProvider = viewModel.schedulerProvider
                            // Inline videos need a player token first. With video enabled and at
                            // least one video, binding is deferred to RelatedVideoTokenLambda:
                            // kind 0 binds once a token response arrives and kind 1 binds on
                            // failure. Otherwise the content is bound at once.
                            if (e && contentBody.listOfInlineVideos != null && contentBody.listOfInlineVideos!!.size > 0) {
                                val inlineVideos = viewModel.listOfVideo
                                // listOfVideo may be null; the videos are then not copied, but the
                                // token request still starts.
                                inlineVideos?.clear()
                                inlineVideos?.addAll(contentBody.listOfInlineVideos!!)
                                val observableObserveOn = repository.createUploadObservable().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                                val lambda = RelatedVideoTokenLambda(viewModel, contentBody, context, 0)
                                val consumerFunction = ConsumerFunction(9, lambda)
                                val consumerFunction2 = ConsumerFunction(10, RelatedVideoTokenLambda(viewModel, contentBody, context, 1))
                                viewModel.addToDisposable(observableObserveOn.subscribe(consumerFunction, consumerFunction2))
                            } else {
                                viewModel.updateLoadingVisibility(true)
                                viewModel.bindContent(contentBody, context)
                                viewModel.contentData.postValue(contentBody)
                            }
                            // Site details are fetched for any content that has a site and is not
                            // a draft, whichever display path ran above.
                            if (contentBody.site != null && !contentBody.status.equals("draft", ignoreCase = true)) {
                                val str = contentBody.site!!.siteId
                                val map = LinkedHashMap<String, Any?>()
                                map["siteId"] = str
                                // The raw response is round-tripped through a Gson JSON tree to
                                // map it onto GroupResponse. SiteDetailHandler kind 0 receives the
                                // result and kind 1 the error.
                                viewModel.addToDisposable(repository.apiService.getSiteDetailNewAPI(map).map { Gson().let { gson -> gson.fromJson(gson.toJsonTree(it), GroupResponse::class.java) } }.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(ConsumerFunction(13, SiteDetailHandler(0, viewModel)), ConsumerFunction(14, SiteDetailHandler(1, viewModel))))
                            }
                        } else {
                            val string3 = context.getString(R.string.common_no_list_item)
                            viewModel.showError(string3, null)
                        }
                    } else if (code == 404) {
                        val errorMessage = context.getString(R.string.error_404)
                        val string4 = context.getString(R.string.error_content_detail_not_found)
                        viewModel.showError(errorMessage, string4)
                    } else if (code == 403) {
                        val errorMessage2 = context.getString(R.string.error_403)
                        val string5 = context.getString(R.string.error_content_detail_not_found)
                        viewModel.showError(errorMessage2, string5)
                    } else {
                        val errorMessage3 = context.getString(R.string.common_no_list_item)
                        viewModel.showError(errorMessage3, null)
                    }
                }
                // The flag is cleared on every path of this kind, even while a token or site
                // request is still pending.
                viewModel.isLoadingContent = false
                Unit
            }

            else -> {
                // relatedContents is emptied before the result is checked, but relatedLiveData is
                // set only when more than two items arrive. For example, two items clear the
                // backing list without notifying observers.
                if (apiError is ContentListResponse) {
                    val context7 = context
                    val contentItems = viewModel.relatedContents
                    contentItems.clear()
                    val result = apiError.result
                    if (result != null) {
                        val listOfItem = result.listOfItem
                        if (listOfItem != null && listOfItem.size > 2) {

                            viewModel.currentIndex.value = 0
                            // Event dates are standardized only when the user has a valid
                            // timezone. Non-event items and items without a timezone are still
                            // added unchanged, so the order and count match the response.
                            if (AppUtils.isValidText(AppPreferences.getUserTimezoneIso())) {
                                val eventDateFormatter = EventDateFormatter(0)
                                for (item in listOfItem) {
                                    if (AppUtils.isValidText(item.timezoneIso) &&
                                        item.type.equals("event", ignoreCase = true)) {
                                        item.standardizedEvent = eventDateFormatter.createEventDateInfoWithIndex(
                                            item.timezoneIso,
                                            context7,
                                            0,
                                            item.timezoneName,
                                            item.timezoneOffset.toLong(),
                                            item.startsAt,
                                            item.endsAt,
                                            item.isAllDay,
                                            item.isMultiDay,
                                            LocaleManager.getLocale(AppContext.instance),
                                            AppPreferences.getCurrentUserTimeZone().toLong()
                                        )
                                    }
                                    contentItems.add(item)
                                }
                            } else {
                                contentItems.addAll(listOfItem)
                            }

                            viewModel.relatedLiveData.value = contentItems
                        }

                    }
                }
                Unit
            }
        }
    }

    /**
     * These values select the branches of invoke and handleContentResult; any value above
     * KIND_PAGE_ITEMS means the moderation history result.
     */
    companion object {
        const val KIND_CONTENT_DETAIL = 0
        const val KIND_ERROR = 1
        const val KIND_CONTENT_LIST = 2
        const val KIND_PAGE_ITEMS = 3
    }
}
