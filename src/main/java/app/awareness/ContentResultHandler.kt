package app.awareness

import android.content.Context
import app.moderation.ModerationResult2
import app.network.model.ApiResponse
import app.util.AppUtils
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetailResponse
import com.simpplr.cb.arcfield.R

/**
 * Result callbacks of [ContentDetailViewModel]'s requests; [mode] picks the call: 0 content
 * detail, 1 content detail failure, 2 content stats (the reloaded detail), 3 attendee page,
 * any other value the rejection history.
 */
class ContentResultHandler(
    private val viewModel: ContentDetailViewModel,
    private val context: Context,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                if (value is ContentDetailResponse) {
                    val message = value.message
                    // The status code is read from the message only when it names 404 or 403.
                    val code = when {
                        message == null -> 0
                        message.contains(context.getString(R.string.error_404)) -> 404
                        message.contains(context.getString(R.string.error_403)) -> 403
                        else -> 0
                    }
                    val result = value.result
                    if (!value.status.equals("error", ignoreCase = true)) {
                        if (result != null) {
                            viewModel.htmlBody = result.body ?: ""
                            viewModel.contentLoaded.value = true
                            viewModel.bindContent(result, context)
                            // The screen's detail sections show once the detail is published (as ContentDetailLambda does).
                            viewModel.contentData.value = result
                        } else {
                            viewModel.showError(context.getString(R.string.common_no_list_item), null)
                        }
                    } else if (code == 404) {
                        viewModel.showError(context.getString(R.string.error_404), context.getString(R.string.error_content_detail_not_found))
                    } else if (code == 403) {
                        viewModel.showError(context.getString(R.string.error_403), context.getString(R.string.error_content_detail_not_found))
                    } else {
                        viewModel.showError(context.getString(R.string.common_no_list_item), null)
                    }
                }
                // Reset after every response so loading never stays on.
                viewModel.isLoadingContent = false
                viewModel.isRefreshing.postValue(false)
            }
            1 -> {
                val throwable = value as? Throwable ?: Throwable("Genric")
                viewModel.isLoadingContent = false
                viewModel.isRefreshing.postValue(false)
                viewModel.errorVisibility.postValue(8)
                // 1 keeps an already shown body on screen; 0 shows the inline error.
                val bodyShown = if (AppUtils.isValidText(viewModel.htmlBody)) 1 else 0
                viewModel.showError(context, throwable, bodyShown)
            }
            2 -> {
                // The reloaded detail after an approval or publish: only its data is republished.
                if (value is ContentDetailResponse && !value.status.equals("error", ignoreCase = true)) {
                    value.result?.let { viewModel.contentData.value = it }
                }
            }
            3 -> {
                val list = json.JsonUtils.asReply(value, ApiResponse::class.java)?.result?.listOfItems
                val attendees = viewModel.attendeeList
                // Each page replaces the list, and an empty or missing page clears it.
                attendees.clear()
                if (list != null) {
                    attendees.addAll(list)
                }
                viewModel.attendeesLD.value = attendees
            }
            else -> {
                val body = value as ModerationResult2
                if (!body.status.equals("error", ignoreCase = true)) {
                    // Only the latest rejection entry is shown.
                    val item = body.result?.listOfItems?.firstOrNull()
                    if (item != null) {
                        item.user?.let { user ->
                            viewModel.authorImage.value = user.img
                            viewModel.authorName.value = user.name
                        }
                        viewModel.moderationMessage.value = item.reason
                    }
                }
            }
        }
    }
}
