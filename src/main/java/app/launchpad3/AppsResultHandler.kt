/*
 * Applies one load outcome to an AppsFragment, chosen by the caseIndex fixed at construction: a
 * list becomes the adapter's items, and a throwable is logged.
 */
package app.launchpad3

import app.util.ErrorReporter

import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsFragment

import java.util.ArrayList

internal class AppsResultHandler(private val fragment: AppsFragment, private val caseIndex: Int) : Function1<Any?, Unit> {
    // case 0 receives the loaded apps list, any other case a load error
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // A null list leaves the adapter untouched.
            0 -> (p1 as ArrayList<Any?>?)?.run {
                fragment.adapter?.setItems(this)
            }

            else -> (p1 as Throwable?).run {
                // Nothing is logged while the fragment has no context.
                fragment.context?.let {
                    ErrorReporter.getInstance().logError(it, this)
                }
            }
        }
    }
}
