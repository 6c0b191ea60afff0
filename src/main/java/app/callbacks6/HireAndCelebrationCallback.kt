/*
 * Handles one value for a HireAndCelebrationFragment. Kind 0 reports a Throwable through
 * ErrorHandler when a context exists. Any other kind takes a Boolean: only true, with a scroll
 * listener present, sets its previousTotal to 0 and its loading to true. A null or false value
 * changes nothing.
 */
package app.callbacks6

import com.oblalin.aurora.zeus.show_all.fragment.HireAndCelebrationFragment
import errorhandler.ErrorHandler

class HireAndCelebrationCallback(private val fragment: HireAndCelebrationFragment, private val kind: Int) :
    Function1<Any?, Unit> {

    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                val e = v as Throwable
                val context = fragment.context
                if (context != null) {
                    ErrorHandler.getInstance().handleError(context, e)
                }
            }
            else -> {
                if ((v as Boolean?) == true) {
                    val scrollListener = fragment.scrollListener
                    if (scrollListener != null) {
                        scrollListener.previousTotal = 0
                        scrollListener.loading = true
                    }
                }
            }
        }
    }
}
