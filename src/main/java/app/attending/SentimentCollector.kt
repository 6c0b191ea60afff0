/*
 * Collects two sentiment flows of the detail fragment, one flow per instance. Index 0 takes
 * SentimentCheck responses and renders the chosen answer, while any other index takes Boolean
 * shown signals and logs an analytics event. For a response without an error, rating r selects
 * entry r-1 of sentiment_options and stores it in fragment.selectedPosition. The chosen option is
 * then bolded inside the formatted message, and the options view is swapped for the result view
 * through the view model's visibility values. Final results and the response tracking bundle
 * follow only when showFinalResults is true and a rating was present.
 */
package app.attending

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class SentimentCollector(val fragment: EventDetailFragment, val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

     when(index){
         0->{
          // Sentiment response loaded
          val sentimentResponse:SentimentCheck?=value as SentimentCheck?
          val progressDialog: Dialog? = fragment.progressDialog
          progressDialog?.dismiss()
          // A null response, or one whose error equals "error" ignoring case, leaves the views
          // untouched, although the progress dialog has already been dismissed above.
          if (sentimentResponse != null && !sentimentResponse.error.equals("error", true)) {
           var choice: String? = null
           val currentRating = sentimentResponse.rating
           val stringDate = sentimentResponse.ratedAtConverted
           val chosenPage: Int
           if (currentRating != null) {
            // Ratings are 1-based: rating 3 gives selectedPosition 2 and the third option. A
            // rating below 1 or above the array size throws on the array index.
            fragment.selectedPosition = currentRating.toInt() - 1
            chosenPage = fragment.selectedPosition
            choice = fragment.resources.getStringArray(R.array.sentiment_options)[chosenPage]

           }

           // With no rating, choice stays null, so no bold span is applied below.
           val formattedDescription: String = fragment.getString(R.string.sentiment_result_chose_feedback_message, choice, stringDate)
           val spannable = SpannableString(formattedDescription)
           if (choice != null) {
            // The span covers the first occurrence of the option text within the formatted
            // message.
            val startIndex = formattedDescription.indexOf(choice, 0)
            spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + choice.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
           }

           (fragment.findViewCached(R.id.yourResponseWithDateTextview) as CustomTextView_Regular).setText(spannable)
           fragment.viewModel.sentimentOptionsVisibility.value = View.GONE
           fragment.viewModel.sentimentResultVisibility.value = View.VISIBLE

           if (sentimentResponse.showFinalResults == true && choice != null) {
            // Runs only when this response had a rating, so selectedPosition is the one set above.
            val positionInArr: Int = fragment.selectedPosition
            val responseType = fragment.resources.getStringArray(R.array.sentiment_options)[positionInArr]
            fragment.showSentimentResultFeedback(responseType, sentimentResponse)
            val bundle = Bundle()
            // content_id is read from the fragment arguments, and content_type is lowercased with
            // Locale.ROOT so the value does not vary with the device locale.
            bundle.putString("content_id", fragment.requireArguments().getString("contentId"))
            bundle.putString("content_type", fragment.contentType.lowercase(Locale.ROOT))
            val feedback = sentimentResponse.feedback
            // Blank or missing feedback is tracked as "no", and anything else as "yes".
            bundle.putString("sentiment_feedback", if (feedback == null || feedback.isBlank()) "no" else "yes")
            val chosenPageRes = fragment.selectedPosition
            bundle.putString("sentiment_response", fragment.resources.getStringArray(R.array.sentiment_options)[chosenPageRes])
            fragment.trackSentimentResponse(bundle)
           }
           // An open feedback sheet is closed once a valid response has been rendered.
           if (fragment.sentimentFeedbackBottomSheet != null) fragment.getSentimentFeedbackDialog()?.dismiss()
          }
         }
         else ->{
          // Sentiment check shown
          val sentimentCheckGiven:Boolean = value as Boolean
          // Only a true value is tracked; false is ignored.
          if (sentimentCheckGiven) {
           val bundle = Bundle()
           bundle.putString("content_id", fragment.requireArguments().getString("contentId"))
           bundle.putString("content_type", fragment.contentType.lowercase(Locale.ROOT))
           fragment.trackSentimentCheckShow(bundle)

          }
         }
     }



    }
}
