/*
 * Collects coroutine flow values for the page detail screen's sentiment rating, with flowId
 * choosing how each value is handled. Id 0 takes the fetched rating result and shows the user's
 * answer with the chosen option in bold. It swaps the rating view for the result view through the
 * view model and may open the final results dialog and log the response. Any other id expects a
 * Boolean and logs that the sentiment prompt was shown when it is true.
 */
package app.pagedetail

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import kotlinx.coroutines.flow.FlowCollector

class SentimentFlowCollector(val fragment: PageDetailFragment, val flowId: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(flowId) {
            0 -> {
                // The progress dialog is dismissed first, so it closes even when the value is null
                // or marks an error.
                fragment.progressDialog.dismiss()
                if (value != null) {
                    val feedbackBean = value as SentimentCheck?
                    if (!feedbackBean!!.error.equals("error", ignoreCase = true)) {
                        val ratingString = feedbackBean.rating
                        val ratedAt = feedbackBean.ratedAtConverted
                        var ratingText: String? = null
                        if (ratingString != null) {
                            // The rating is 1-based and the option array 0-based: a rating of "3"
                            // gives selectedPosition 2, the third entry of sentiment_options. A
                            // non-numeric rating, or one past the array's end, throws.
                            fragment.selectedPosition =  ratingString.toInt() - 1
                            ratingText = fragment.resources.getStringArray(R.array.sentiment_options)[fragment.selectedPosition]
                        }

                        // With no rating the message is still built, with a null option in its
                        // slot, and no bold span is applied.
                        val strFormat = fragment.getString(R.string.sentiment_result_chose_feedback_message, ratingText, ratedAt)
                        val sbFeedBackResponse = SpannableString(strFormat)
                        if (ratingText != null) {
                            // Bolds the first place the option text appears in the message. The
                            // format must contain that text, since indexOf returns -1 otherwise
                            // and setSpan rejects a negative start.
                            val strSelectionIndex = strFormat.indexOf(ratingText)
                            sbFeedBackResponse.setSpan(
                                StyleSpan(Typeface.BOLD), strSelectionIndex,
                                strSelectionIndex + ratingText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        (fragment.findCachedViewById(
                            R.id.yourResponseWithDateTextview
                        ) as CustomTextView_Regular).text = sbFeedBackResponse
                        // Hides the rating controls and shows the result view through the view
                        // model's live values.
                        fragment.viewModel.ratingVisibilityLive.value = View.GONE
                        fragment.viewModel.resultVisibilityLive.value = View.VISIBLE

                        // The final results dialog and the analytics bundle come only when the
                        // result sets showFinalResults and a rating exists.
                        if (feedbackBean.showFinalResults == true && ratingText != null) {
                            // Runs only when a rating was fetched, so selectedPosition is the one
                            // set above.
                            val selectionText = fragment.resources.getStringArray(R.array.sentiment_options)[fragment.selectedPosition]
                            fragment.showSentimentResultDialog(selectionText, feedbackBean)
                            val bundle = Bundle()
                            bundle.putString("content_id", fragment.requireArguments().getString(
                                                    "contentId"))
                            bundle.putString("contentType", fragment.contentType.lowercase())
                            // sentiment_feedback records only whether non-blank feedback text came
                            // back, as "yes" or "no".
                            val isFeedBackEmpty = feedbackBean.feedback.isNullOrBlank()
                            bundle.putString(
                                "sentiment_feedback",
                                if (isFeedBackEmpty) "no" else "yes"
                            )
                            bundle.putString(
                                "sentiment_response",
                                fragment.resources.getStringArray(R.array.sentiment_options)[fragment.selectedPosition]
                            )
                            fragment.sendSentimentResponse(bundle)
                        }

                        // Closes a feedback dialog that is still open once the result is shown; a
                        // null dialog is skipped.
                        if (fragment.sentimentFeedbackDialog() != null) {
                            fragment.sentimentFeedbackDialog()!!.dismiss()
                        }
                    }
                }
            }
            else -> {
                // Here the value must be a Boolean, and false sends nothing.
                if (value as Boolean) {
                    val bundle = Bundle()
                    bundle.putString("content_id", fragment.requireArguments().getString("contentId"))
                    bundle.putString(
                        "contentType",
                        fragment.contentType.lowercase()
                    )
                    fragment.sendSentimentShow(bundle)
                }
            }
        }

    }
}
