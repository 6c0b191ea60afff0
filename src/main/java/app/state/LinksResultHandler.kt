/*
 * A callback whose mode picks its work. Mode 0 treats the result as a list of links and hands it
 * to the fragment's adapter. Any other mode treats it as a Throwable and reports it through
 * ErrorReporter with the fragment's context.
 */
package app.state

import app.link.LinkItems as BaseResponseItemModel

import app.util.ErrorReporter
import com.oblalin.aurora.sfcore.navigation_drawer.links.LinksFragment

class LinksResultHandler(
    val fragment: LinksFragment,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // A null list, or a fragment without an adapter, leaves the list untouched.
                val items = result as java.util.ArrayList<BaseResponseItemModel>?
                if (items != null) {
                    val adapter = fragment.adapter
                    @Suppress("UNCHECKED_CAST")
                    adapter?.setItems(items as java.util.ArrayList<Any>)
                }
            }
            else -> {
                // A null or non-Throwable result makes this cast throw.
                val e = result as Throwable
                // With no context, for example when the fragment is detached, the error is not
                // reported.
                fragment.context?.let {
                    ErrorReporter.getInstance().handleError(it, e)
                }
            }
        }
    }
}
