/*
 * Reacts to values observed for a content fragment: type 0 formats a submission date string into
 * the view model, and every other type takes a state number that sets sheet dragging, logs
 * analytics and updates the awareness sheet, skipping steps whose sheet behavior or binding is
 * null.
 */
package app.contentdetail

import analytics2.AnalyticsEvent
import app.util.EventDateFormatter
import app.views.QuestionLayoutHelper
import com.oblalin.aurora.zeus.content_detail.util.BaseContentFragment

class ContentStateCallback(val fragment: BaseContentFragment, val callbackType: Int) :
        Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (callbackType) {
            0 -> {
                // The argument must be a String or null here; any other type makes the cast throw,
                // and null skips the update.
                val contentSubmissionDate: String? = p1 as String?
                contentSubmissionDate?.let {
                    fragment.awarenessViewModel.formattedSubmissionDate
                            .postValue(EventDateFormatter(1).formatLowercaseDateTime(fragment.requireContext(), it))
                }
            }
            else -> {
                val currentState: Int? = p1 as Int?
                fragment.bottomSheetBehavior?.apply {
                    // isDraggable is true only for states 0 and 2, the same states in which a click may
                    // collapse the sheet.
                    isDraggable = (currentState == 0 || currentState == 2)
                }
                // State 2 is tracked before the sheet binding is looked up, so the event is sent
                // even when the binding is null.
                if (currentState == 2) {
                    fragment.awarenessViewModel.trackEvent(AnalyticsEvent.awarenessCheckResponse, false)
                }

                with(fragment) {
                    awarenessSheetBinding()?.let {
                        when (currentState) {
                            2 -> {
                                QuestionLayoutHelper.addQuestionLayoutListener(
                                        it.thanksView.layoutSheetContentThankUAty, fragment
                                )
                            }
                            3 -> {
                                // When no error has been recorded, a generic Throwable is passed
                                // so the error view is still shown.
                                val error = fragment.awarenessViewModel.errorEvent.value
                                        ?: Throwable("Genric")

                                showErrorView(
                                        error,
                                        0,
                                        it.loaderView.rootView,
                                        it.loaderView.tvError,
                                        it.loaderView.tvError
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
