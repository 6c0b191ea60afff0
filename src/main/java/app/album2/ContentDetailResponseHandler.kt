/*
 * Handles four kinds of results for the content detail screen, chosen by kind. Kind 0 processes a
 * ContentDetailResponse, and kind 1 handles a Throwable from that load. Kind 2 fills the attendees
 * list from a raw reply, and any other kind reads a ModerationResponse. Every branch writes into
 * the shared view model, mostly through postValue. When native video is enabled and inline videos
 * are present, kind 0 does not bind the content itself: it starts a fetch whose success and
 * failure both go to ContentTokenCallback, and that callback binds the content.
 */
package app.album2

import android.content.Context
import app.data2.SettingsStore
import app.util.EventDateFormatter
import util.AppUtils
import app.ui.shimmer.ErrorViewModel
import app.cache.ApiResponse
import app.cache.AlbumListItem
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailResponse
import moderation.ModerationResponse

class ContentDetailResponseHandler(private val viewModel: ContentDetailViewModel, private val context: Context, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?): Unit = when (kind) {
        0 -> {
            val response = obj
            // Any other object skips every branch below, and only isLoading is cleared.
            if (response is ContentDetailResponse) {
                val msg = response.message
                // The status code is only read when the message mentions a known error code.
                val i = if (msg != null) {
                    // The 404 text is checked first, so a message containing both error texts
                    // yields 404. A null message yields 0.
                    val msg1 = context.getString(R.string.error_404)
                    val c = msg.contains(msg1)
                    when {
                        c -> 404
                        msg.contains(context.getString(R.string.error_403)) -> 403
                        else -> 0
                    }
                } else 0
                val response1: ContentDetailResponse = response
                // The code found above matters only when the status is "error", compared
                // case-insensitively; a successful status ignores it.
                if (!response1.status.equals("error", ignoreCase = true)) {
                    val result: ContentDetailRecord? = response1.result
                    if (result != null) {
                        viewModel.htmlBody = result.body
                        val listOfInlineVideos = result.listOfInlineVideos
                        // The deferred video path needs both the preference and at least one
                        // inline video. Otherwise the record is bound at once.
                        if (SettingsStore.getPrefsInstance().isNativeVideoEnabled && listOfInlineVideos != null && listOfInlineVideos.size > 0) {
                            val inlineVideoList = viewModel.inlineVideoList
                            if (inlineVideoList != null) {
                                // Clearing before addAll means a repeated response replaces the
                                // stored videos instead of appending to them. A null list stores
                                // nothing.
                                inlineVideoList.clear()
                            }
                            val inlineVideoList1 = viewModel.inlineVideoList
                            if (inlineVideoList1 != null) {
                                inlineVideoList1.addAll(listOfInlineVideos)
                            }
                            // The fetch runs on the io scheduler and delivers on the ui scheduler.
                            // The subscription is handed to the view model's disposables.
                            // ContentTokenCallback kind 0 receives the success and kind 1 the
                            // error, and both end by binding this record.
                            val fetchInlineVideos = viewModel.pageRepository.fetchInlineVideos()
                            val mDisposable: BaseSchedulerProvider = viewModel.schedulerProvider
                            val subscribeOn = fetchInlineVideos.subscribeOn(mDisposable.io())
                            val observeOn = subscribeOn.observeOn(mDisposable.ui())
                            viewModel.addToDisposable(observeOn.subscribe(Function1Consumer(3, ContentTokenCallback(viewModel, result, context, 0)), Function1Consumer(4, ContentTokenCallback(viewModel, result, context, 1))))
                        } else {
                            viewModel.updateContentVisibility(true)
                            viewModel.bindContentDetail(result, context)
                            viewModel.errorLive.postValue(result)
                        }
                    } else {
                        // A successful status without a result shows the generic text with no
                        // second message.
                        viewModel.showError(context.getString(R.string.common_no_list_item), null)
                    }
                } else if (i == 404) {
                    viewModel.showError(context.getString(R.string.error_404), context.getString(R.string.error_content_detail_not_found))
                } else if (i == 403) {
                    viewModel.showError(context.getString(R.string.error_403), context.getString(R.string.error_content_detail_not_found))
                } else {
                    viewModel.showError(context.getString(R.string.common_no_list_item), null)
                }
            }
            // This runs on every kind 0 path, including unrecognised objects, but the loading
            // LiveData is not posted here.
            viewModel.isLoading = false
            Unit
        }
        1 -> {
            val t = obj as Throwable
            viewModel.isLoading = false
            viewModel.loading.postValue(false)
            // Stays 1 while already loaded content can remain on screen.
            var bodyShown = 1
            // Without a valid htmlBody there is nothing on screen to keep. In that case the
            // progress and dialog are shown, the button is hidden, and null is posted to
            // errorLive.
            if (!AppUtils.isValidString(viewModel.htmlBody)) {
                viewModel.progressVisibility.postValue(0)
                viewModel.dialogVisibleLive.postValue(true)
                viewModel.buttonVisibility.postValue(8)
                viewModel.errorLive.postValue(null)
                bodyShown = 0
            }
            viewModel.shimmerVisibility.postValue(8)
            viewModel.errorVisibility.postValue(8)
            // bodyShown ends up 1 when htmlBody was valid and 0 otherwise.
            viewModel.showErrorMessage(context, t, bodyShown)
            Unit
        }
        2 -> {
            val listOfItems = obj
            // A failed conversion, a null result or a null list all fall to the final branch,
            // which posts an empty list.
            val response2 = json.JsonUtils.asReply(listOfItems, ApiResponse::class.java)
            val listOfItems1: List<AlbumListItem>? = response2?.result?.listOfItems
            val attendeesLive = viewModel.attendeesLive
            val attendeesList: MutableList<AlbumListItem> = viewModel.attendeesList
            if (listOfItems1 != null) {
                if (listOfItems1.size > 0) {
                    // The view model's own list instance is cleared and refilled, then posted
                    // itself. Observers therefore hold the same mutable list in all three
                    // branches.
                    attendeesList.clear()
                    attendeesList.addAll(listOfItems1)
                    attendeesLive.postValue(attendeesList)
                } else {
                    attendeesList.clear()
                    attendeesLive.postValue(attendeesList)
                }
            } else {
                attendeesList.clear()
                attendeesLive.postValue(attendeesList)
            }
            viewModel.isLoading = false
            Unit
        }
        else -> {
            val response3 = obj
            // Unchecked cast: any other type throws ClassCastException.
            val moderationResponse = response3 as ModerationResponse
            if (!moderationResponse.status.equals("error", ignoreCase = true)) {
                val result2 = moderationResponse.result
                if (result2 != null) {
                    val listOfItems2 = result2.listOfItems
                    if (!listOfItems2.isNullOrEmpty()) {
                        // Only the first item is used; an empty list shows nothing.
                        val moderationItem = listOfItems2[0]
                        if (moderationItem != null) {
                            val norneToMessageUser = moderationItem.user
                            // Author image and name are posted only when a user is present. The
                            // reason and date are posted either way.
                            if (norneToMessageUser != null) {
                                viewModel.authorImage.postValue(norneToMessageUser.img)
                                viewModel.authorName.postValue(norneToMessageUser.name)
                            }
                            viewModel.reason.postValue(moderationItem.reason)
                            val createdAtLive = viewModel.createdAtLive
                            // A null createdAt throws NullPointerException here, after the author
                            // and reason have already been posted.
                            val createdAt = moderationItem.createdAt!!
                            createdAtLive.postValue(EventDateFormatter(1).formatDisplayDate(context, createdAt, "", false))
                        }
                    }
                }
            }
            Unit
        }
    }
}
