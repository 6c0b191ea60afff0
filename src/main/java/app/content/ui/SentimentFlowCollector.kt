/*
 * Receives values from sentiment flows on EventDetailFragment, with kind chosen at construction.
 * Kind 0 takes a nullable SentimentCheck and dismisses the progress dialog. For a result without
 * an error, it shows the chosen option and rating time, with the option in bold. It also sets the
 * rating and result visibility through the view model, may open the final-results dialog and send
 * a response bundle, and dismisses any open feedback dialog. Any other kind takes a Boolean; when
 * that value is true, it sends a show bundle with the content id and type.
 */
package app.content.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class SentimentFlowCollector(private val fragment: EventDetailFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        var str: String?
        when(kind){
            0 -> {
                // The progress dialog is dismissed for every kind 0 value, including null or error
                // results, which then return without touching the view.
                val sentimentCheck: SentimentCheck? = value as SentimentCheck?
                fragment.progressDialog.dismiss()
                // A result counts as failed when its error string contains error; a null error
                // passes.
                if (sentimentCheck != null && sentimentCheck.error?.contains("error") != true) {
                    val rating = sentimentCheck.rating
                    val ratedAtConverted = sentimentCheck.ratedAtConverted
                    if (rating != null) {
                        // Ratings are one-based: rating 3 gives poll 2, the third entry of
                        // sentiment_options, which also becomes selectedPosition.
                        val poll = rating.toInt() - 1
                        fragment.selectedPosition = poll
                        str =
                            fragment.getResources().getStringArray(R.array.sentiment_options)[poll]
                    } else {
                        // Without a rating str stays null, so the message is formatted with null
                        // for the option, no bold span is applied and the final-results branch is
                        // skipped.
                        str = null
                    }
                    val str2 = fragment.getString(
                        R.string.sentiment_result_chose_feedback_message, *arrayOf<Any?>(
                            str,
                            ratedAtConverted
                        )
                    )
                    val spannableString = SpannableString(str2)
                    if (str != null) {
                        // The span covers the first occurrence of the option text in the formatted
                        // message; for StyleSpan, 1 is Typeface.BOLD.
                        val indexOf = str2.indexOf(str, 0)
                        spannableString.setSpan(StyleSpan(1), indexOf, str.length + indexOf, 34)
                    }
                    (fragment.cachedViewById(R.id.yourResponseWithDateTextview) as CustomTextView_Regular)
                        .setText(spannableString)
                    // 8 is View.GONE, so the rating controls are hidden while the result is made
                    // visible.
                    fragment.viewModel.ratingVisibilityLive.setValue(8)
                    fragment.viewModel.resultVisibilityLive.value =
                        Integer.valueOf(android.view.View.VISIBLE)
                    // The final-results dialog runs only when a rating came, so selectedPosition
                    // is the one set above.
                    if (sentimentCheck.showFinalResults == true && str != null) {
                        val sentimentResultText =
                            fragment.resources.getStringArray(R.array.sentiment_options)[fragment.selectedPosition]
                        fragment.showSentimentResultDialog(sentimentResultText, sentimentCheck)
                        val bundle = Bundle()
                        bundle.putString(
                            "content_id",
                            fragment.requireArguments().getString("contentId")
                        )
                        // Locale.ROOT keeps the lower-casing independent of the device locale.
                        val lowerCase = fragment.contentType.lowercase(Locale.ROOT)
                        bundle.putString("content_type", lowerCase)
                        // sentiment_feedback is yes only when the feedback text has non-whitespace
                        // content; null, empty or blank feedback gives no.
                        bundle.putString(
                            "sentiment_feedback",
                            if (sentimentCheck.feedback.isNullOrBlank()) "no" else "yes"
                        )
                        bundle.putString(
                            "sentiment_response",
                            fragment.resources.getStringArray(R.array.sentiment_options)[fragment.selectedPosition]
                        )
                        fragment.sendSentimentResponse(bundle)
                    }
                    // Any open feedback dialog is closed once the result is shown; every path here
                    // ends in the same return.
                    if (fragment.sentimentFeedbackDialog() != null) {
                        val sentimentDialog = fragment.sentimentFeedbackDialog()
                        if (sentimentDialog != null) {
                            sentimentDialog.dismiss()
                            return
                        }
                        return
                    }
                    return
                }
                return
            }
            else -> {
                // Other kinds cast value to Boolean, so a non-Boolean emission throws
                // ClassCastException; false does nothing.
                if (value as Boolean) {
                    val bundle = Bundle()
                    bundle.putString(
                        "content_id",
                        fragment.requireArguments().getString("contentId")
                    )
                    bundle.putString(
                        "content_type",
                        fragment.contentType.lowercase(Locale.ROOT)
                    )
                    // The show bundle carries only content_id from the fragment arguments and the
                    // lower-cased content type, unlike the response bundle above.
                    fragment.sendSentimentShow(bundle)
                    return
                }
                return
            }
        }
    }
}
