package app.ui

import app.util.EventDateFormatter
import analytics2.AnalyticsEvent
import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment
import retrofit2.a_2

/**
 * kind 0 takes a nullable String and stores its formatted date; any other kind takes a nullable
 * Int sentiment state and updates the sheet and views.
 */
class SheetStateLambda(private val fragment: BaseContentFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when(kind) {
            0 -> {
                (event as String?)?.let {
                    fragment.awarenessCheckViewModel.formattedDate.update(
                        EventDateFormatter(0).formatLowercaseDateTime(
                            fragment.requireContext(), it
                        )
                    )
                }
            }

            else -> {
                val state = event as Int?
                fragment.bottomSheetBehavior?.apply {
                    // Dragging is allowed only for states 0 and 2, and false for null or any other
                    // state.
                    isDraggable = state == 0 || state == 2
                }

                // State 2 logs the response event before the thanks content is shown.
                if(state == 2){
                    fragment.awarenessCheckViewModel.trackEvent(AnalyticsEvent.awarenessCheckResponse, false)
                }

                fragment.awarenessBinding?.run {
                    when (state) {
                        2 -> {
                            a_2.a(
                                thanksView.layoutSheetContentThankUAty,
                                fragment,
                                false,
                                12
                            )
                        }
                        3 -> {
                            // A null error falls back to a generic Throwable so the error view
                            // always has something to show.
                            val error = fragment.awarenessCheckViewModel.errorData.value ?: Throwable("Genric")
                            fragment.showErrorView(
                                error,
                                0,
                                loaderView.rootView,
                                loaderView.tvError,
                                loaderView.tvError
                            )
                        }
                    }

                }
            }
        }
    }
}
