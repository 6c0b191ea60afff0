/*
 * Passes one value to a ContentFragment by kind. For 0 it is a list handed to the adapter's
 * setData, skipped when the list or the adapter is null. Any other kind reports a Throwable
 * through ErrorHandler while the fragment has a context.
 */
package app.callbacks6

import com.oblalin.aurora.zeus.show_all.fragment.ContentFragment
import errorhandler.ErrorHandler

class ContentFragmentCallback(private val fragment: ContentFragment, private val kind: Int) :
    Function1<Any?, Unit> {

    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                val list = v as ArrayList<Any>?
                if (list != null) {
                    fragment.adapter?.setData(list)
                }
            }
            else -> {
                val e = v as Throwable
                val context = fragment.context
                if (context != null) {
                    ErrorHandler.getInstance().handleError(context, e)
                }
            }
        }
    }
}
