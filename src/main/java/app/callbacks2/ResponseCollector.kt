/*
 * Applies values from the fragment's sentiment flows to the page detail screen. For action 0, a
 * sentiment result becomes the response text with the chosen option in bold, and the rating view
 * is swapped for the result view. When final results are flagged, it also opens the result dialog
 * and sends analytics. Other actions only report an analytics event when a check becomes
 * available.
 */
package app.callbacks2

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

/**
 * Action 0 handles sentiment results (SentimentCheck or null); any other action expects a
 * non-null Boolean availability flag.
 */
class ResponseCollector(
    private val fragm: PageDetailFragment,
    private val action: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (action) {
            0 -> {
                val v = value as SentimentCheck?
                fragm.progressDialog?.dismiss()
                if (v != null) {
                    // An error of "error" in any letter case leaves the screen as it was, apart
                    // from the dismissal.
                    if (!v.error.equals("error", ignoreCase = true)) {
                        val optionAnswer = v.rating?.let {
                            // The 1-based rating becomes a 0-based index into sentiment_options;
                            // for example, rating 3 gives index 2. The index is kept in pageIndex
                            // for reuse below.
                            fragm.pageIndex = (it.toInt() - 1)
                            fragm.resources.getStringArray(R.array.sentiment_options)[fragm.pageIndex]
                        }
                        val lastRated = fragm.getString(R.string.sentiment_result_chose_feedback_message,
                            optionAnswer,
                            v.ratedAtConverted)
                        val sb = SpannableString(lastRated)
                        if (optionAnswer != null) {
                            val span = StyleSpan(Typeface.BOLD)
                            // Bold covers the first occurrence of the option in the formatted
                            // message, for example "Good" at 11 gives 11..15. If the message lacks
                            // it, indexOf gives -1 and setSpan throws.
                            sb.setSpan(span,
                                lastRated.indexOf(optionAnswer),
                                ((lastRated.indexOf(optionAnswer) + optionAnswer.length)),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        }
                        (fragm.findViewCached(R.id.yourResponseWithDateTextview) as CustomTextView_Regular).text =
                            sb
                        fragm.viewModel.ratingVisibilityLive.value = View.GONE
                        fragm.viewModel.resultVisibilityLive.value = View.VISIBLE
                        if (v.showFinalResults == true) {
                            val answer =
                                fragm.resources.getStringArray(R.array.sentiment_options)[fragm.pageIndex]
                            fragm.showSentimentResultDialog(answer, v)
                            val bundle = Bundle().apply {
                                putString("content_id", fragm.requireArguments().getString("contentId"))
                                // Locale.ROOT keeps the analytics value independent of the device
                                // locale.
                                putString("content_type", fragm.contentType.lowercase(
                                    Locale.ROOT))
                                putString("sentiment_feedback",
                                    if (v.feedback.isNullOrBlank()) "no" else "yes")
                                putString("sentiment_response",
                                    fragm.resources.getStringArray(R.array.sentiment_options)[fragm.pageIndex])
                            }
                            fragm.trackSentimentResponse(bundle)
                        }
                        // The feedback sheet is closed once a result arrives, but only if one was
                        // created.
                        if (fragm.sentimentFeedbackBottomSheet != null) {
                            fragm.sentimentFeedbackDialog()?.dismiss()
                        }
                    }
                }
            }
            else -> {
                // A null value throws here; a false value sends nothing.
                val isSentimentCheckAvailable = value as Boolean
                if (isSentimentCheckAvailable) {
                    val bundle = Bundle().apply {
                        putString("content_id", fragm.requireArguments().getString("contentId"))
                        putString("content_type", fragm.contentType.lowercase(
                            Locale.ROOT))
                    }
                    fragm.trackSentimentCheckShow(bundle)
                }
            }
        }
    }
}
